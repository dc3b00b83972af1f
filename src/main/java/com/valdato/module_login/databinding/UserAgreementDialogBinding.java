/*
 * Binds the three text views of the user_agreement_dialog layout to typed fields, keeping them
 * together with its LinearLayout root. Both inflate overloads end in bind, which looks up each
 * view by id and either returns a complete binding or throws an exception naming the first id it
 * could not find.
 */
package com.valdato.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valdato.module_login.R;

public final class UserAgreementDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView profileTvDialogGroupNoticeContent;

  @NonNull
  public final TextView tvIn;

  @NonNull
  public final TextView tvOut;

  private UserAgreementDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView profileTvDialogGroupNoticeContent, @NonNull TextView tvIn,
      @NonNull TextView tvOut) {
    this.rootView = rootView;
    this.profileTvDialogGroupNoticeContent = profileTvDialogGroupNoticeContent;
    this.tvIn = tvIn;
    this.tvOut = tvOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so the root gets layout params that suit that parent, but
   * the inflater never attaches it. When attachToParent is true, addView attaches the root after
   * inflation.
   */
  @NonNull
  public static UserAgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_agreement_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in field order, so when several are absent the exception names
   * profile_tv_dialog_group_notice_content before tv_in and tv_in before tv_out. The root is cast
   * to LinearLayout only at the end, so a root of another type fails there with a cast error.
   */
  @NonNull
  public static UserAgreementDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.profile_tv_dialog_group_notice_content;
      TextView profileTvDialogGroupNoticeContent = rootView.findViewById(id);
      if (profileTvDialogGroupNoticeContent == null) {
        break missingId;
      }

      id = R.id.tv_in;
      TextView tvIn = rootView.findViewById(id);
      if (tvIn == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = rootView.findViewById(id);
      if (tvOut == null) {
        break missingId;
      }

      return new UserAgreementDialogBinding((LinearLayout) rootView,
          profileTvDialogGroupNoticeContent, tvIn, tvOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
