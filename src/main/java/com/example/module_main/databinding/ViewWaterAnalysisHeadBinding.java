/*
 * Gives typed access to the view_water_analysis_head layout: an icon, a title text view and a
 * RecyclerView under a LinearLayout root. inflate passes its result to bind. bind looks up the
 * three children by ID in order and fails with a NullPointerException that names the first missing
 * one.
 */
package com.example.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.module_main.R;

public final class ViewWaterAnalysisHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView analysisIcon;

  @NonNull
  public final AppCompatTextView analysisTitle;

  @NonNull
  public final RecyclerView rcWindWaterList;

  /**
   * Reachable only from bind, so every stored view has been found before the object is built.
   */
  private ViewWaterAnalysisHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView analysisIcon, @NonNull AppCompatTextView analysisTitle,
      @NonNull RecyclerView rcWindWaterList) {
    this.rootView = rootView;
    this.analysisIcon = analysisIcon;
    this.analysisTitle = analysisTitle;
    this.rcWindWaterList = rcWindWaterList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWaterAnalysisHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWaterAnalysisHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating and attaching are split: the root is inflated unattached against parent, then
    // added with addView only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_water_analysis_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWaterAnalysisHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks to the shared error path with id left at the ID that failed; for
    // example, a layout lacking analysis_title stops here before rc_wind_water_list is searched.
    missingId: {
      id = R.id.analysis_icon;
      ImageView analysisIcon = rootView.findViewById(id);
      if (analysisIcon == null) {
        break missingId;
      }

      id = R.id.analysis_title;
      AppCompatTextView analysisTitle = rootView.findViewById(id);
      if (analysisTitle == null) {
        break missingId;
      }

      id = R.id.rc_wind_water_list;
      RecyclerView rcWindWaterList = rootView.findViewById(id);
      if (rcWindWaterList == null) {
        break missingId;
      }

      // Casts the root to LinearLayout without checking, so binding a view with a different root
      // type throws ClassCastException.
      return new ViewWaterAnalysisHeadBinding((LinearLayout) rootView, analysisIcon, analysisTitle,
          rcWindWaterList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
