/*
 * Binds the mine_activity_setting layout to final typed fields: a LinearLayout root holding an
 * AppCompatTextView and four SettingBar widgets. inflate creates the tree and calls bind. bind
 * finds the five children by ID in order, throws a NullPointerException naming the first absent
 * ID, and otherwise passes them to the private constructor. The fields never change afterward, so
 * the binding stays tied to the tree it was built from.
 */
package com.valdato.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valdato.module_app.widget.SettingBar;
import com.valdato.module_mine.R;

public final class MineActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed AppCompatTextView rather than TextView, so the view with ID phone must be that class or
   * a subclass for bind's cast to succeed.
   */
  @NonNull
  public final AppCompatTextView phone;

  /**
   * SettingBar comes from the module_app widget package. Each of the four SettingBar fields is
   * cast from the view found by its own ID.
   */
  @NonNull
  public final SettingBar sbClearAccount;

  @NonNull
  public final SettingBar sbSettingNickname;

  @NonNull
  public final SettingBar sbSettingPassword;

  @NonNull
  public final SettingBar sbSettingPhone;

  private MineActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView phone, @NonNull SettingBar sbClearAccount,
      @NonNull SettingBar sbSettingNickname, @NonNull SettingBar sbSettingPassword,
      @NonNull SettingBar sbSettingPhone) {
    this.rootView = rootView;
    this.phone = phone;
    this.sbClearAccount = sbClearAccount;
    this.sbSettingNickname = sbSettingNickname;
    this.sbSettingPassword = sbSettingPassword;
    this.sbSettingPhone = sbSettingPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params. Attaching happens in the if below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.mine_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // phone is checked first and sb_setting_phone last, so when several views are absent the
      // error names the earliest in this order.
      id = R.id.phone;
      AppCompatTextView phone = (AppCompatTextView) rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.sb_clear_account;
      SettingBar sbClearAccount = (SettingBar) rootView.findViewById(id);
      if (sbClearAccount == null) {
        break missingId;
      }

      id = R.id.sb_setting_nickname;
      SettingBar sbSettingNickname = (SettingBar) rootView.findViewById(id);
      if (sbSettingNickname == null) {
        break missingId;
      }

      id = R.id.sb_setting_password;
      SettingBar sbSettingPassword = (SettingBar) rootView.findViewById(id);
      if (sbSettingPassword == null) {
        break missingId;
      }

      id = R.id.sb_setting_phone;
      SettingBar sbSettingPhone = (SettingBar) rootView.findViewById(id);
      if (sbSettingPhone == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a LinearLayout for the
      // cast.
      return new MineActivitySettingBinding((LinearLayout) rootView, phone, sbClearAccount,
          sbSettingNickname, sbSettingPassword, sbSettingPhone);
    }
    // Converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
