/*
 * Binds the activity_retrieve_password layout, rooted in a ConstraintLayout, to nine typed view
 * fields: two EditText inputs, a CountdownView, a Button, text labels and divider views. inflate
 * creates the tree and hands it to bind. bind resolves every id under the root and either builds
 * the instance or throws, naming the first id it could not find.
 */
package com.valdato.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valdato.module_app.widget.CountdownView;
import com.valdato.module_login.R;

public final class ActivityRetrievePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final View imgLine2;

  /**
   * Must be a CountdownView in the layout; any other class under this id fails the typed
   * assignment in bind.
   */
  @NonNull
  public final CountdownView tvGetSmsCode;

  @NonNull
  public final TextView tvPhoneArea;

  @NonNull
  public final TextView tvRegistered;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  /**
   * Private; bind calls it only after all nine lookups have returned non-null views.
   */
  private ActivityRetrievePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull EditText etPhone, @NonNull EditText etSmsCode,
      @NonNull View imgLine2, @NonNull CountdownView tvGetSmsCode, @NonNull TextView tvPhoneArea,
      @NonNull TextView tvRegistered, @NonNull View viewLine, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.imgLine2 = imgLine2;
    this.tvGetSmsCode = tvGetSmsCode;
    this.tvPhoneArea = tvPhoneArea;
    this.tvRegistered = tvRegistered;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Exposes the ConstraintLayout root that was passed to bind, typed more narrowly than the
    // ViewBinding interface requires.
    return rootView;
  }

  @NonNull
  public static ActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so nothing is attached and the root's
    // layout attributes get no container-specific params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root itself, and attaching, if requested, happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_retrieve_password, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetrievePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break from any step carries that step's id to the
    // error path after the block.
    missingId: {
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
      CountdownView tvGetSmsCode = rootView.findViewById(id);
      if (tvGetSmsCode == null) {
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

      // Reached only when every lookup succeeded; rootView must be a ConstraintLayout or the cast
      // throws.
      return new ActivityRetrievePasswordBinding((ConstraintLayout) rootView, btnNext, etPhone,
          etSmsCode, imgLine2, tvGetSmsCode, tvPhoneArea, tvRegistered, viewLine, viewLine1);
    }
    // For example, if only view_line_1 is absent, the loop-free chain stops there and the message
    // carries that id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
