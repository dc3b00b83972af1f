/*
 * Binds six views of the activity_invite_friends layout to typed fields around its LinearLayout
 * root: two ImageViews, three LinearLayouts and a TextView. Both inflate overloads end in bind,
 * which checks all six ids in turn and returns a binding only if every view is present. Otherwise
 * it throws an exception whose message carries the resource name of the first id it could not
 * find.
 */
package com.valdato.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valdato.module_mine.R;

public final class ActivityInviteFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imfContent;

  @NonNull
  public final ImageView imfQrCode;

  /**
   * shareAlbum, shareItemConstraint and shareWechat are typed as LinearLayout, so the views with
   * those ids must be LinearLayouts or the lookup's cast fails.
   */
  @NonNull
  public final LinearLayout shareAlbum;

  @NonNull
  public final LinearLayout shareItemConstraint;

  @NonNull
  public final LinearLayout shareWechat;

  @NonNull
  public final TextView tvAppName;

  private ActivityInviteFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imfContent, @NonNull ImageView imfQrCode,
      @NonNull LinearLayout shareAlbum, @NonNull LinearLayout shareItemConstraint,
      @NonNull LinearLayout shareWechat, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.imfContent = imfContent;
    this.imfQrCode = imfQrCode;
    this.shareAlbum = shareAlbum;
    this.shareItemConstraint = shareItemConstraint;
    this.shareWechat = shareWechat;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so the root gets layout params that suit it, but
   * attachment is left to addView, which runs only when attachToParent is true.
   */
  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in the order imf_content, imf_qr_code, share_album, share_item_constraint,
   * share_wechat, tv_app_name. If share_album and tv_app_name were both missing, the exception
   * would name share_album. The root is cast to LinearLayout only after all six lookups succeed.
   */
  @NonNull
  public static ActivityInviteFriendsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imf_content;
      ImageView imfContent = rootView.findViewById(id);
      if (imfContent == null) {
        break missingId;
      }

      id = R.id.imf_qr_code;
      ImageView imfQrCode = rootView.findViewById(id);
      if (imfQrCode == null) {
        break missingId;
      }

      id = R.id.share_album;
      LinearLayout shareAlbum = rootView.findViewById(id);
      if (shareAlbum == null) {
        break missingId;
      }

      id = R.id.share_item_constraint;
      LinearLayout shareItemConstraint = rootView.findViewById(id);
      if (shareItemConstraint == null) {
        break missingId;
      }

      id = R.id.share_wechat;
      LinearLayout shareWechat = rootView.findViewById(id);
      if (shareWechat == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      return new ActivityInviteFriendsBinding((LinearLayout) rootView, imfContent, imfQrCode,
          shareAlbum, shareItemConstraint, shareWechat, tvAppName);
    }
    // id still holds the last id that was tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
