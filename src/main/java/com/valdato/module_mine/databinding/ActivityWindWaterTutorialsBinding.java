/*
 * Binds the activity_wind_water_tutorials layout, whose root is cast to ConstraintLayout, to two
 * typed fields: a SmartRefreshLayout and a RecyclerView. inflate builds the tree and calls bind,
 * which looks up both views by ID and throws a NullPointerException naming the first one not
 * found.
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

public final class ActivityWindWaterTutorialsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * SmartRefreshLayout comes from the external refresh library. bind checks this ID first, so if
   * both views are absent the error names layout_Refresh.
   */
  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView rcList;

  private ActivityWindWaterTutorialsBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityWindWaterTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWindWaterTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the optional addView below is the only place the root joins
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wind_water_tutorials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWindWaterTutorialsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_Refresh;
      SmartRefreshLayout layoutRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = (RecyclerView) rootView.findViewById(id);
      if (rcList == null) {
        break missingId;
      }

      // Only reached once both lookups have returned non-null views.
      return new ActivityWindWaterTutorialsBinding((ConstraintLayout) rootView, layoutRefresh,
          rcList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
