/*
 * Wraps the base_layout_status_bar layout, whose root is itself a StatusBarView, in a typed
 * binding. The inflate methods inflate that layout and hand it to bind. bind does no child
 * lookups: it casts the root and exposes it both through getRoot and through the statusBar field.
 */
package com.valdato.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.online.base_module.widget.statusbar.StatusBarView;
import com.valdato.module_base.R;

public final class BaseLayoutStatusBarBinding implements ViewBinding {
  @NonNull
  private final StatusBarView rootView;

  @NonNull
  public final StatusBarView statusBar;

  private BaseLayoutStatusBarBinding(@NonNull StatusBarView rootView,
      @NonNull StatusBarView statusBar) {
    this.rootView = rootView;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public StatusBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attachment happens below, and
    // only when requested.
    View root = inflater.inflate(R.layout.base_layout_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutStatusBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // statusBar and rootView end up as the same object. A root of any other type throws
    // ClassCastException at this cast.
    StatusBarView statusBar = (StatusBarView) rootView;

    return new BaseLayoutStatusBarBinding((StatusBarView) rootView, statusBar);
  }
}
