/*
 * Wraps the activity_full_screen_compass layout so callers reach its cancel and save buttons, the
 * compass FrameLayout, the bottom LinearLayout and the included toolbar through typed final fields
 * instead of repeated lookups. Both inflate overloads produce a view tree and pass it to bind.
 * bind resolves every id and is the only path to the private constructor. It can also be called
 * directly on a tree inflated elsewhere. Once built, the instance keeps exactly the views found at
 * bind time.
 */
package com.example.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.module_main.R;
import com.valdato.module_base.databinding.BaseLayoutToolbarBinding;

public final class ActivityFullScreenCompassBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as the ViewBinding interface requires; layoutContent holds this
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final FrameLayout compassFragment;

  /**
   * Holds the nested toolbar binding built from the included view rather than the raw view, so the
   * toolbar's children are reached through this field.
   */
  @NonNull
  public final BaseLayoutToolbarBinding layoutActionBar;

  @NonNull
  public final LinearLayout layoutBottomTab;

  /**
   * Not found by id: bind assigns the root itself here, so layoutContent and getRoot return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final Button saveButton;

  private ActivityFullScreenCompassBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull FrameLayout compassFragment,
      @NonNull BaseLayoutToolbarBinding layoutActionBar, @NonNull LinearLayout layoutBottomTab,
      @NonNull ConstraintLayout layoutContent, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.compassFragment = compassFragment;
    this.layoutActionBar = layoutActionBar;
    this.layoutBottomTab = layoutBottomTab;
    this.layoutContent = layoutContent;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenCompassBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached; the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attach, so parent only supplies layout params; attaching
    // happens through addView below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_full_screen_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenCompassBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error names it.
    int id;
    missingId: {
      id = R.id.cancel_button;
      // Each cast assumes the id names a view of that class or a subclass; a view of another class
      // with this id throws ClassCastException instead of the missing-view error.
      Button cancelButton = (Button) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.compass_fragment;
      FrameLayout compassFragment = (FrameLayout) rootView.findViewById(id);
      if (compassFragment == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Runs before the bottom tab and save button are checked, so any exception from the toolbar
      // binding surfaces ahead of those lookups.
      BaseLayoutToolbarBinding binding_layoutActionBar = BaseLayoutToolbarBinding.bind(layoutActionBar);

      id = R.id.layout_bottom_tab;
      LinearLayout layoutBottomTab = (LinearLayout) rootView.findViewById(id);
      if (layoutBottomTab == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, before save_button
      // is looked up.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.save_button;
      Button saveButton = (Button) rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      return new ActivityFullScreenCompassBinding((ConstraintLayout) rootView, cancelButton,
          compassFragment, binding_layoutActionBar, layoutBottomTab, layoutContent, saveButton);
    }
    // Example: if cancel_button exists but compass_fragment does not, the break leaves id at
    // R.id.compass_fragment, getResourceName returns a name ending in id/compass_fragment, and
    // only that first missing id in lookup order appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
