/*
 * Wraps the activity_wind_water_analysis layout, whose root is a LinearLayout, exposing an
 * AppCompatTextView and a RecyclerView. Both inflate overloads produce the tree and hand it to
 * bind. bind checks the two ids in order and builds the immutable instance only when both are
 * found.
 */
package com.example.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.module_main.R;

public final class ActivityWindWaterAnalysisBinding implements ViewBinding {
  /**
   * Returned by getRoot; the root has no field of its own beyond this.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed AppCompatTextView, not Button, so bind's cast needs that class or a subclass under
   * btn_qi_analysis.
   */
  @NonNull
  public final AppCompatTextView btnQiAnalysis;

  @NonNull
  public final RecyclerView rcList;

  private ActivityWindWaterAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnQiAnalysis, @NonNull RecyclerView rcList) {
    this.rootView = rootView;
    this.btnQiAnalysis = btnQiAnalysis;
    this.rcList = rcList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWindWaterAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWindWaterAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; addView attaches when requested, so a non-null parent is needed
    // in that case.
    View root = inflater.inflate(R.layout.activity_wind_water_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWindWaterAnalysisBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error names it.
    int id;
    missingId: {
      id = R.id.btn_qi_analysis;
      AppCompatTextView btnQiAnalysis = (AppCompatTextView) rootView.findViewById(id);
      if (btnQiAnalysis == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = (RecyclerView) rootView.findViewById(id);
      if (rcList == null) {
        break missingId;
      }

      // The root LinearLayout cast runs only after both lookups succeed and throws
      // ClassCastException for any other root class.
      return new ActivityWindWaterAnalysisBinding((LinearLayout) rootView, btnQiAnalysis, rcList);
    }
    // Example: if both ids are absent, id is still R.id.btn_qi_analysis at the break, so only that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
