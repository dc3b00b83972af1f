/*
 * Binds the activity_history_case layout's SmartRefreshLayout and RecyclerView to typed fields
 * next to its ConstraintLayout root. Both inflate overloads end in bind, which returns a binding
 * only when both views are found and otherwise throws with the missing view's resource name.
 */
package com.valdato.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdato.module_mine.R;

public final class ActivityHistoryCaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView rcList;

  private ActivityHistoryCaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout layoutRefresh, @NonNull RecyclerView rcList) {
    this.rootView = rootView;
    this.layoutRefresh = layoutRefresh;
    this.rcList = rcList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation, but the inflater never attaches the root.
   * addView does so only when attachToParent is true.
   */
  @NonNull
  public static ActivityHistoryCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_history_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * layout_refresh is looked up before rc_list, so if both are absent the exception names
   * layout_refresh. If the root is not a ConstraintLayout, both lookups succeed and the cast on
   * return fails.
   */
  @NonNull
  public static ActivityHistoryCaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.layout_refresh;
      SmartRefreshLayout layoutRefresh = rootView.findViewById(id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = rootView.findViewById(id);
      if (rcList == null) {
        break missingId;
      }

      return new ActivityHistoryCaseBinding((ConstraintLayout) rootView, layoutRefresh, rcList);
    }
    // Only a failed lookup reaches this point, and id still holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
