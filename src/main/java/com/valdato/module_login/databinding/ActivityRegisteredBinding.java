/*
 * Binds the activity_registered layout, rooted in a ConstraintLayout, to typed fields for its
 * phone and SMS-code inputs, agreement views, a CountdownView, text labels and divider views.
 * Callers inflate or pass an existing root to bind. bind looks up each id in a fixed order and
 * either builds the instance or throws, naming the first missing id. The fields are final and are
 * set once, in the private constructor.
 */
package com.valdato.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valdato.module_app.widget.CountdownView;
import com.valdato.module_login.R;

public final class ActivityRegisteredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox agreementCheckbox;

  @NonNull
  public final LinearLayout agreementLl;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final View imgLine2;

  /**
   * Typed as the module_app CountdownView rather than a framework widget, so the matching view in
   * the layout must be that class or a subclass.
   */
  @NonNull
  public final CountdownView tvGetSmsCode;

  @NonNull
  public final TextView tvLoginAgreement;

  @NonNull
  public final TextView tvPhoneArea;

  @NonNull
  public final TextView tvRegistered;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  /**
   * Reachable only from bind, which guarantees each argument was found before this runs.
   */
  private ActivityRegisteredBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox agreementCheckbox, @NonNull LinearLayout agreementLl,
      @NonNull Button btnNext, @NonNull EditText etPhone, @NonNull EditText etSmsCode,
      @NonNull View imgLine2, @NonNull CountdownView tvGetSmsCode,
      @NonNull TextView tvLoginAgreement, @NonNull TextView tvPhoneArea,
      @NonNull TextView tvRegistered, @NonNull View viewLine, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.agreementCheckbox = agreementCheckbox;
    this.agreementLl = agreementLl;
    this.btnNext = btnNext;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.imgLine2 = imgLine2;
    this.tvGetSmsCode = tvGetSmsCode;
    this.tvLoginAgreement = tvLoginAgreement;
    this.tvPhoneArea = tvPhoneArea;
    this.tvRegistered = tvRegistered;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the caller decides where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view as the layout root, and the optional attach
    // happens by hand, after inflation, on the next lines.
    View root = inflater.inflate(R.layout.activity_registered, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisteredBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call with id
    // already set to the culprit.
    missingId: {
      id = R.id.agreement_checkbox;
      CheckBox agreementCheckbox = rootView.findViewById(id);
      if (agreementCheckbox == null) {
        break missingId;
      }

      id = R.id.agreement_ll;
      LinearLayout agreementLl = rootView.findViewById(id);
      if (agreementLl == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = rootView.findViewById(id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.img_line_2;
      View imgLine2 = rootView.findViewById(id);
      if (imgLine2 == null) {
        break missingId;
      }

      id = R.id.tv_get_sms_code;
      // findViewById's generic return is cast to CountdownView here, so a view of another class
      // under this id fails with ClassCastException rather than a null result.
      CountdownView tvGetSmsCode = rootView.findViewById(id);
      if (tvGetSmsCode == null) {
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

      id = R.id.tv_registered;
      TextView tvRegistered = rootView.findViewById(id);
      if (tvRegistered == null) {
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

      // The root is cast to ConstraintLayout, so binding a view of any other type throws
      // ClassCastException at this point.
      return new ActivityRegisteredBinding((ConstraintLayout) rootView, agreementCheckbox,
          agreementLl, btnNext, etPhone, etSmsCode, imgLine2, tvGetSmsCode, tvLoginAgreement,
          tvPhoneArea, tvRegistered, viewLine, viewLine1);
    }
    // Turns the integer id left by the break into its resource name, so the exception message
    // reads like the layout's own id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
