/*
 * Binds the views of the dialog_fragment_share layout, whose RelativeLayout root holds two images
 * and three LinearLayouts. inflate builds the tree and hands it to bind, which finds the five
 * children by id and returns them as public final fields. If any one is absent, no binding is made
 * and a NullPointerException names that id.
 */
package com.example.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_main.R;

public final class DialogFragmentShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView screenImg;

  @NonNull
  public final LinearLayout wechatCircle;

  @NonNull
  public final LinearLayout wechatLl;

  /**
   * Private, and bind calls it only after all five lookups succeed.
   */
  private DialogFragmentShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeImg,
      @NonNull LinearLayout content, @NonNull ImageView screenImg,
      @NonNull LinearLayout wechatCircle, @NonNull LinearLayout wechatLl) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.content = content;
    this.screenImg = screenImg;
    this.wechatCircle = wechatCircle;
    this.wechatLl = wechatLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters during inflation. When attachToParent is true,
    // addView attaches the root and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_fragment_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentShareBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block and is reported by its resource name.
    int id;
    // Lookups run in the fixed order close_img, content, screen_img, wechat_circle, wechat_ll, and
    // only the first missing one is reported. With both screen_img and wechat_ll absent, the
    // message names screen_img.
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = rootView.findViewById(id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.screen_img;
      ImageView screenImg = rootView.findViewById(id);
      if (screenImg == null) {
        break missingId;
      }

      id = R.id.wechat_circle;
      LinearLayout wechatCircle = rootView.findViewById(id);
      if (wechatCircle == null) {
        break missingId;
      }

      id = R.id.wechat_ll;
      LinearLayout wechatLl = rootView.findViewById(id);
      if (wechatLl == null) {
        break missingId;
      }

      // The cast is unchecked, so the layout's root must be a RelativeLayout or this line throws
      // ClassCastException.
      return new DialogFragmentShareBinding((RelativeLayout) rootView, closeImg, content, screenImg,
          wechatCircle, wechatLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
