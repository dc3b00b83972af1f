/*
 * Binds the activity_setting_password layout, rooted in a ConstraintLayout, to seven typed fields:
 * two password EditTexts, a Button, two TextViews and two divider views. inflate builds the view
 * tree, then bind checks each id under the root in order. bind constructs the binding only if all
 * ids resolve, and otherwise throws with the missing id's name.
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

import com.valdato.module_login.R;

public final class ActivitySettingPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * Shares a type with etPassword, so bind tells the two apart only by id. Swapping the ids in the
   * layout would swap the fields without any error.
   */
  @NonNull
  public final EditText etNextPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final View imgLine2;

  @NonNull
  public final TextView tvLabelPassword;

  @NonNull
  public final TextView tvRegistered;

  @NonNull
  public final View viewLine1;

  /**
   * Only bind calls this, once every view has been found, so no field is left null.
   */
  private ActivitySettingPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLogin, @NonNull EditText etNextPassword, @NonNull EditText etPassword,
      @NonNull View imgLine2, @NonNull TextView tvLabelPassword, @NonNull TextView tvRegistered,
      @NonNull View viewLine1) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etNextPassword = etNextPassword;
    this.etPassword = etPassword;
    this.imgLine2 = imgLine2;
    this.tvLabelPassword = tvLabelPassword;
    this.tvRegistered = tvRegistered;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that bind received.
    return rootView;
  }

  @NonNull
  public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root instead of the parent; attaching is done
    // manually afterwards when requested.
    View root = inflater.inflate(R.layout.activity_setting_password, parent, false);
    // A true flag with a null parent fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still holding the missing view's id, skipping
    // construction and falling through to the throw.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_next_password;
      EditText etNextPassword = rootView.findViewById(id);
      if (etNextPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.img_line_2;
      View imgLine2 = rootView.findViewById(id);
      if (imgLine2 == null) {
        break missingId;
      }

      id = R.id.tv_label_password;
      TextView tvLabelPassword = rootView.findViewById(id);
      if (tvLabelPassword == null) {
        break missingId;
      }

      id = R.id.tv_registered;
      TextView tvRegistered = rootView.findViewById(id);
      if (tvRegistered == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so binding a root of another view type throws
      // ClassCastException here.
      return new ActivitySettingPasswordBinding((ConstraintLayout) rootView, btnLogin,
          etNextPassword, etPassword, imgLine2, tvLabelPassword, tvRegistered, viewLine1);
    }
    // Resolves the leftover id to its full resource name so that the NullPointerException names
    // the missing view, such as tv_label_password, rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
