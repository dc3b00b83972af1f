/*
 * Binds the views of the activity_wind_water_analysis_tab layout, which is a ConstraintLayout root
 * holding an XTabLayout and a ViewPager. Both inflate methods build the tree from that layout and
 * pass it to bind. bind looks up each child by id and returns an object that keeps them in final
 * fields. bind can also be called on a tree inflated elsewhere. A failed lookup ends with a
 * NullPointerException, so an instance exists only with every field set.
 */
package com.example.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.example.module_main.R;

public final class ActivityWindWaterAnalysisTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTabLayout layoutTab;

  @NonNull
  public final ViewPager viewPage;

  /**
   * Private, so bind is the only way to create an instance, and every field comes from a
   * successful lookup.
   */
  private ActivityWindWaterAnalysisTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTabLayout layoutTab, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.layoutTab = layoutTab;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWindWaterAnalysisTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWindWaterAnalysisTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout parameters
    // that suit the parent. When asked, attaching is done separately by addView, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_wind_water_analysis_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWindWaterAnalysisTabBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.layout_tab;
      XTabLayout layoutTab = rootView.findViewById(id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a ConstraintLayout throws ClassCastException
      // here even after both children were found.
      return new ActivityWindWaterAnalysisTabBinding((ConstraintLayout) rootView, layoutTab,
          viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
