/*
 * Wraps the activity_preview_measure_result layout, whose root is a LinearLayout, exposing a
 * header RelativeLayout with a back image and title, a ScrollView, an XRecycleView list and an
 * AppCompatImageView named saveScreen. Both inflate overloads build the tree and call bind. bind
 * checks six ids in a fixed order and builds the instance only if all are found; the first missing
 * id becomes the exception message.
 */
package com.example.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.example.module_main.R;
import com.valdato.module_app.widget.XRecycleView;

public final class ActivityPreviewMeasureResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActionBarBack;

  /**
   * Declared as ScrollView, so bind's cast requires that class or a subclass under
   * nest_scroller_view.
   */
  @NonNull
  public final ScrollView nestScrollerView;

  /**
   * Typed as XRecycleView; the view under recycler_view must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final XRecycleView recyclerView;

  @NonNull
  public final AppCompatImageView saveScreen;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleRl;

  private ActivityPreviewMeasureResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActionBarBack, @NonNull ScrollView nestScrollerView,
      @NonNull XRecycleView recyclerView, @NonNull AppCompatImageView saveScreen,
      @NonNull TextView title, @NonNull RelativeLayout titleRl) {
    this.rootView = rootView;
    this.ivActionBarBack = ivActionBarBack;
    this.nestScrollerView = nestScrollerView;
    this.recyclerView = recyclerView;
    this.saveScreen = saveScreen;
    this.title = title;
    this.titleRl = titleRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewMeasureResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned detached, with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewMeasureResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the optional addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_preview_measure_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewMeasureResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error names it.
    int id;
    missingId: {
      id = R.id.iv_action_bar_back;
      ImageView ivActionBarBack = (ImageView) rootView.findViewById(id);
      if (ivActionBarBack == null) {
        break missingId;
      }

      id = R.id.nest_scroller_view;
      ScrollView nestScrollerView = (ScrollView) rootView.findViewById(id);
      if (nestScrollerView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      XRecycleView recyclerView = (XRecycleView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_screen;
      // The cast expects an AppCompatImageView under save_screen; another view class with this id
      // throws ClassCastException rather than the missing-view error.
      AppCompatImageView saveScreen = (AppCompatImageView) rootView.findViewById(id);
      if (saveScreen == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = (RelativeLayout) rootView.findViewById(id);
      if (titleRl == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed; a root that is not a
      // LinearLayout throws ClassCastException at this point.
      return new ActivityPreviewMeasureResultBinding((LinearLayout) rootView, ivActionBarBack,
          nestScrollerView, recyclerView, saveScreen, title, titleRl);
    }
    // Example: lookups run iv_action_bar_back, nest_scroller_view, recycler_view, save_screen,
    // title, title_rl. If save_screen and title are both missing, id stops at R.id.save_screen and
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
