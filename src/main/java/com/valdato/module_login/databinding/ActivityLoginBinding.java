/*
 * Gives typed access to the views of the activity_login layout, whose root is a LinearLayout, so
 * callers use fields instead of repeated id lookups. Both inflate overloads build the view tree
 * and pass its root to bind. bind resolves each required id under that root and throws, naming the
 * first id it cannot find. Only bind calls the private constructor, which just stores what bind
 * found.
 */
package com.valdato.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valdato.module_login.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout agreementLl;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  /**
   * Declared as plain View, so the binding offers no widget-specific methods for this view;
   * callers must cast if they need more.
   */
  @NonNull
  public final View imgLine2;

  @NonNull
  public final ImageView imgLoginSwitch;

  @NonNull
  public final View imgSubscript;

  @NonNull
  public final CheckBox loginCheck;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLoginAgreement;

  @NonNull
  public final TextView tvPhoneArea;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final ImageView wechatLogin;

  /**
   * Private, so every instance comes from bind, and every field is non-null because bind only
   * constructs once all lookups succeed.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout agreementLl,
      @NonNull Button btnLogin, @NonNull EditText etPassword, @NonNull EditText etPhone,
      @NonNull View imgLine2, @NonNull ImageView imgLoginSwitch, @NonNull View imgSubscript,
      @NonNull CheckBox loginCheck, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvLoginAgreement, @NonNull TextView tvPhoneArea, @NonNull TextView tvSignUp,
      @NonNull TextView tvWelcome, @NonNull View viewLine, @NonNull View viewLine1,
      @NonNull ImageView wechatLogin) {
    this.rootView = rootView;
    this.agreementLl = agreementLl;
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.imgLine2 = imgLine2;
    this.imgLoginSwitch = imgLoginSwitch;
    this.imgSubscript = imgSubscript;
    this.loginCheck = loginCheck;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLoginAgreement = tvLoginAgreement;
    this.tvPhoneArea = tvPhoneArea;
    this.tvSignUp = tvSignUp;
    this.tvWelcome = tvWelcome;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.wechatLogin = wechatLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from the root's
    // layout attributes, and the returned tree stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand below makes inflate return the layout's own root
    // rather than parent, while a non-null parent still supplies layout params of the right type.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, and it sees the same subtree either way because findViewById
    // searches from root downward.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so when a lookup returns null the break leaves id
    // holding that view's id for the message after the block. Lookups run in this fixed order and
    // stop at the first miss.
    missingId: {
      id = R.id.agreement_ll;
      LinearLayout agreementLl = rootView.findViewById(id);
      if (agreementLl == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.img_line_2;
      View imgLine2 = rootView.findViewById(id);
      if (imgLine2 == null) {
        break missingId;
      }

      id = R.id.img_login_switch;
      ImageView imgLoginSwitch = rootView.findViewById(id);
      if (imgLoginSwitch == null) {
        break missingId;
      }

      id = R.id.img_subscript;
      View imgSubscript = rootView.findViewById(id);
      if (imgSubscript == null) {
        break missingId;
      }

      id = R.id.login_check;
      CheckBox loginCheck = rootView.findViewById(id);
      if (loginCheck == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_login_agreement;
      TextView tvLoginAgreement = rootView.findViewById(id);
      if (tvLoginAgreement == null) {
        break missingId;
      }

      id = R.id.tv_phone_area;
      TextView tvPhoneArea = rootView.findViewById(id);
      if (tvPhoneArea == null) {
        break missingId;
      }

      id = R.id.tv_sign_up;
      TextView tvSignUp = rootView.findViewById(id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = rootView.findViewById(id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.wechat_login;
      ImageView wechatLogin = rootView.findViewById(id);
      if (wechatLogin == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, agreementLl, btnLogin, etPassword,
          etPhone, imgLine2, imgLoginSwitch, imgSubscript, loginCheck, tvForgetPassword,
          tvLoginAgreement, tvPhoneArea, tvSignUp, tvWelcome, viewLine, viewLine1, wechatLogin);
    }
    // getResourceName gives the full package:type/entry name. If agreement_ll is found but
    // btn_login is not, the message names btn_login rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
