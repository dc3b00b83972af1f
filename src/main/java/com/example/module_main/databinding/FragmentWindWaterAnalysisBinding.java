/*
 * Binds the views of the fragment_wind_water_analysis layout: a ConstraintLayout root with a
 * RecyclerView and a TextView. inflate creates the tree and passes it to bind. bind finds both
 * children by id and returns them in final fields, or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.example.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.module_main.R;

public final class FragmentWindWaterAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private, so instances come only from bind, after both lookups succeed.
   */
  private FragmentWindWaterAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcList, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rcList = rcList;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWindWaterAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWindWaterAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. When attachToParent is true, addView
    // attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wind_water_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWindWaterAnalysisBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block and is reported by its resource name.
    int id;
    // rc_list is checked before tv_no_data, so if both are missing the message names rc_list.
    missingId: {
      id = R.id.rc_list;
      RecyclerView rcList = rootView.findViewById(id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast is unchecked, so a root of another type throws ClassCastException here even
      // though both children were found.
      return new FragmentWindWaterAnalysisBinding((ConstraintLayout) rootView, rcList, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
