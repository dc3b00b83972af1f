/*
 * Binds the views of the item_main_drawer layout: a LinearLayout root holding an ImageView and a
 * TextView. inflate builds the tree and hands it to bind, which finds the two children by id and
 * wraps them. If a child is missing, bind throws a NullPointerException naming the first missing
 * id. The root is exposed twice, once through getRoot and once through the public rootView field.
 */
package com.example.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_main.R;

public final class ItemMainDrawerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind sets this field and the public rootView field to the same root view.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Public handle on the root itself, not on a child found by id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so only bind creates instances, after img_icon and tv_content are both found.
   */
  private ItemMainDrawerBinding(@NonNull LinearLayout rootView_, @NonNull ImageView imgIcon,
      @NonNull LinearLayout rootView, @NonNull TextView tvContent) {
    this.rootView_ = rootView_;
    this.imgIcon = imgIcon;
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemMainDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at inflation. When attachToParent is true,
    // addView attaches the root and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_main_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainDrawerBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it can never cause the missing-id
      // exception. A root that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast root is passed as rootView_ and the local rootView_ as rootView. Both are the
      // same object, so the two fields end up equal either way.
      return new ItemMainDrawerBinding((LinearLayout) rootView, imgIcon, rootView_, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
