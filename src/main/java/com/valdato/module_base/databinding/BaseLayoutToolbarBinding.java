/*
 * Gives typed access to the base_layout_toolbar views: a RelativeLayout root that is also exposed
 * as actionBar, a back image, two right-side images, a right-side text and a title text. The
 * inflate methods inflate the layout and pass it to bind. bind resolves every child once by id and
 * stores each in a final field. A binding is returned only when all five children are found;
 * otherwise a NullPointerException names the first one missing.
 */
package com.valdato.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valdato.module_base.R;

public final class BaseLayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView ivActionBarBack;

  @NonNull
  public final ImageView ivActionBarRight;

  @NonNull
  public final ImageView ivActionBarRight1;

  @NonNull
  public final TextView tvActionBarRight;

  @NonNull
  public final TextView tvActionBarTitle;

  private BaseLayoutToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView ivActionBarBack,
      @NonNull ImageView ivActionBarRight, @NonNull ImageView ivActionBarRight1,
      @NonNull TextView tvActionBarRight, @NonNull TextView tvActionBarTitle) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.ivActionBarBack = ivActionBarBack;
    this.ivActionBarRight = ivActionBarRight;
    this.ivActionBarRight1 = ivActionBarRight1;
    this.tvActionBarRight = tvActionBarRight;
    this.tvActionBarTitle = tvActionBarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater but is not attached here. The view is
    // added to parent afterwards if attachToParent is true.
    View root = inflater.inflate(R.layout.base_layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    RelativeLayout actionBar = (RelativeLayout) rootView;

    int id;
    // Lookups run in this order: back image, right image, right_1 image, right text, title. id
    // keeps the current one, so the exception names the first missing view. For example, a layout
    // lacking only the title reports tv_action_bar_title.
    missingId: {
      id = R.id.iv_action_bar_back;
      ImageView ivActionBarBack = rootView.findViewById(id);
      if (ivActionBarBack == null) {
        break missingId;
      }

      id = R.id.iv_action_bar_right;
      ImageView ivActionBarRight = rootView.findViewById(id);
      if (ivActionBarRight == null) {
        break missingId;
      }

      id = R.id.iv_action_bar_right_1;
      ImageView ivActionBarRight1 = rootView.findViewById(id);
      if (ivActionBarRight1 == null) {
        break missingId;
      }

      id = R.id.tv_action_bar_right;
      TextView tvActionBarRight = rootView.findViewById(id);
      if (tvActionBarRight == null) {
        break missingId;
      }

      id = R.id.tv_action_bar_title;
      TextView tvActionBarTitle = rootView.findViewById(id);
      if (tvActionBarTitle == null) {
        break missingId;
      }

      return new BaseLayoutToolbarBinding((RelativeLayout) rootView, actionBar, ivActionBarBack,
          ivActionBarRight, ivActionBarRight1, tvActionBarRight, tvActionBarTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
