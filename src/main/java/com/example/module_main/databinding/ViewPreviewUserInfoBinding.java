/*
 * Binds the seven child views of the view_preview_user_info layout to typed, final fields under a
 * LinearLayout root. Either inflate overload creates the view tree from the layout resource and
 * passes the root to bind. bind finds each view by ID in a fixed order and, only if all are
 * present, builds the holder through the private constructor. The first absent view stops binding
 * with a NullPointerException naming its resource. The holder keeps references to views it did not
 * create, and getRoot returns the same root it was bound to.
 */
package com.example.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.example.module_main.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewPreviewUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bgRl;

  /**
   * A Material ShapeableImageView, so the lookup fails with ClassCastException if a plain
   * ImageView carries this ID.
   */
  @NonNull
  public final ShapeableImageView customBg;

  @NonNull
  public final AppCompatImageView iconImg;

  @NonNull
  public final ImageView imfQrCode;

  @NonNull
  public final ImageView imgSelectPhoto;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances come only from bind, which guarantees that every argument is non-null.
   */
  private ViewPreviewUserInfoBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bgRl,
      @NonNull ShapeableImageView customBg, @NonNull AppCompatImageView iconImg,
      @NonNull ImageView imfQrCode, @NonNull ImageView imgSelectPhoto, @NonNull TextView titleTv,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.bgRl = bgRl;
    this.customBg = customBg;
    this.iconImg = iconImg;
    this.imfQrCode = imfQrCode;
    this.imgSelectPhoto = imgSelectPhoto;
    this.titleTv = titleTv;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreviewUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and with no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreviewUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the result while the parent still provides layout
    // parameters. Attaching is done by addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_preview_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreviewUserInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it holds the missing ID when a break reaches the throw.
    int id;
    // Labeled block: any null lookup jumps to the throw below. Because bg_rl is checked first, it
    // is reported ahead of any other absent view.
    missingId: {
      id = R.id.bg_rl;
      RelativeLayout bgRl = rootView.findViewById(id);
      if (bgRl == null) {
        break missingId;
      }

      id = R.id.custom_bg;
      ShapeableImageView customBg = rootView.findViewById(id);
      if (customBg == null) {
        break missingId;
      }

      id = R.id.icon_img;
      AppCompatImageView iconImg = rootView.findViewById(id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.imf_qr_code;
      ImageView imfQrCode = rootView.findViewById(id);
      if (imfQrCode == null) {
        break missingId;
      }

      id = R.id.img_select_photo;
      ImageView imgSelectPhoto = rootView.findViewById(id);
      if (imgSelectPhoto == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ViewPreviewUserInfoBinding((LinearLayout) rootView, bgRl, customBg, iconImg,
          imfQrCode, imgSelectPhoto, titleTv, userName);
    }
    // Turns the integer ID into a resource name, so a missing user_name yields a message ending in
    // id/user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
