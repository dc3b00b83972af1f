/*
 * Binds the view_main_draw_layout_head layout's five child views to typed, final fields under a
 * LinearLayout root. inflate creates the view tree from the layout resource, optionally attaches
 * it, and passes the root to bind. bind looks up every view by ID and builds the holder through
 * the private constructor. Binding stops at the first absent view with a NullPointerException that
 * carries the view's resource name.
 */
package com.example.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_main.R;

public final class ViewMainDrawLayoutHeadBinding implements ViewBinding {
  /**
   * Returned as is by getRoot. Adding or removing this view moves the whole head layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout historyLl;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final LinearLayout onlineClass;

  /**
   * Declared as plain View, so any view type with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so instances exist only through bind and every field is non-null.
   */
  private ViewMainDrawLayoutHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout historyLl, @NonNull LinearLayout layoutUser,
      @NonNull TextView nickNameTv, @NonNull LinearLayout onlineClass, @NonNull View viewLine) {
    this.rootView = rootView;
    this.historyLl = historyLl;
    this.layoutUser = layoutUser;
    this.nickNameTv = nickNameTv;
    this.onlineClass = onlineClass;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainDrawLayoutHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainDrawLayoutHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root rather than the parent. The optional attach is done
    // by addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_main_draw_layout_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainDrawLayoutHeadBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID, so the throw below can name whichever one failed.
    int id;
    // Each null result breaks straight to the throw, skipping the return, and later lookups are
    // never attempted.
    missingId: {
      id = R.id.history_ll;
      LinearLayout historyLl = rootView.findViewById(id);
      if (historyLl == null) {
        break missingId;
      }

      id = R.id.layout_user;
      LinearLayout layoutUser = rootView.findViewById(id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.nick_name_tv;
      TextView nickNameTv = rootView.findViewById(id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.online_class;
      LinearLayout onlineClass = rootView.findViewById(id);
      if (onlineClass == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewMainDrawLayoutHeadBinding((LinearLayout) rootView, historyLl, layoutUser,
          nickNameTv, onlineClass, viewLine);
    }
    // For example, a missing nick_name_tv yields a message ending in id/nick_name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
