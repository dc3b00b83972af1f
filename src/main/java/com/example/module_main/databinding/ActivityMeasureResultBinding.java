/*
 * Wraps the activity_measure_result layout, whose root is a LinearLayout, exposing a
 * RelativeLayout header group, a title, a back image, a close text and its container, a share
 * image, a save control and a RecyclerView. Both inflate overloads end in bind. bind looks up
 * eight ids in a fixed order and constructs the immutable instance only if all of them resolve;
 * otherwise it throws with the first missing name.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.module_main.R;

public final class ActivityMeasureResultBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; there is no separate field for the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final LinearLayout closeTvLl;

  @NonNull
  public final ImageView ivActionBarBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as AppCompatTextView, not Button, so the layout must declare that class or a subclass
   * under save_btn for the cast in bind to pass.
   */
  @NonNull
  public final AppCompatTextView saveBtn;

  @NonNull
  public final AppCompatImageView shareImg;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleRl;

  private ActivityMeasureResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeTv, @NonNull LinearLayout closeTvLl,
      @NonNull ImageView ivActionBarBack, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView saveBtn, @NonNull AppCompatImageView shareImg,
      @NonNull TextView title, @NonNull RelativeLayout titleRl) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.closeTvLl = closeTvLl;
    this.ivActionBarBack = ivActionBarBack;
    this.recyclerView = recyclerView;
    this.saveBtn = saveBtn;
    this.shareImg = shareImg;
    this.title = title;
    this.titleRl = titleRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false for the inflater; when attachToParent is true the root is added
    // through addView instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_measure_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error names it.
    int id;
    missingId: {
      id = R.id.close_tv;
      // The cast assumes a TextView under close_tv; a view of another class with this id throws
      // ClassCastException, not the missing-view error.
      TextView closeTv = (TextView) rootView.findViewById(id);
      if (closeTv == null) {
        break missingId;
      }

      // closeTv and its container are both searched from the root, so their nesting in the layout
      // makes no difference to bind.
      id = R.id.close_tv_ll;
      LinearLayout closeTvLl = (LinearLayout) rootView.findViewById(id);
      if (closeTvLl == null) {
        break missingId;
      }

      id = R.id.iv_action_bar_back;
      ImageView ivActionBarBack = (ImageView) rootView.findViewById(id);
      if (ivActionBarBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_btn;
      AppCompatTextView saveBtn = (AppCompatTextView) rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.share_img;
      AppCompatImageView shareImg = (AppCompatImageView) rootView.findViewById(id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.title;
      // If more than one view carried this id, findViewById would return the first in traversal
      // order, and that is the one bound.
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = (RelativeLayout) rootView.findViewById(id);
      if (titleRl == null) {
        break missingId;
      }

      // The root itself is cast only here, after all eight lookups succeed; a root that is not a
      // LinearLayout throws ClassCastException at this last step.
      return new ActivityMeasureResultBinding((LinearLayout) rootView, closeTv, closeTvLl,
          ivActionBarBack, recyclerView, saveBtn, shareImg, title, titleRl);
    }
    // Example: with close_tv and close_tv_ll present but iv_action_bar_back absent, id holds
    // R.id.iv_action_bar_back at the break, and the message ends with its resource name;
    // recycler_view and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
