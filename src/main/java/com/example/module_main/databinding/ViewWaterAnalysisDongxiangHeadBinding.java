/*
 * Gives typed access to the view_water_analysis_dongxiang_head layout: a LinearLayout root holding
 * an image view, a title text view, a RelativeLayout and a RecyclerView. Both inflate overloads
 * end in bind, which looks up each child by ID once, so callers never call findViewById
 * themselves. bind fails fast with a NullPointerException that names the first ID it cannot find.
 */
package com.example.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.module_main.R;

public final class ViewWaterAnalysisDongxiangHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView analysisAddQuiet;

  @NonNull
  public final AppCompatTextView itemTitle;

  @NonNull
  public final RelativeLayout layoutAddStillImage;

  @NonNull
  public final RecyclerView rcStillImage;

  /**
   * Private, so an instance can only come from bind, which has already checked that every view is
   * non-null.
   */
  private ViewWaterAnalysisDongxiangHeadBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView analysisAddQuiet, @NonNull AppCompatTextView itemTitle,
      @NonNull RelativeLayout layoutAddStillImage, @NonNull RecyclerView rcStillImage) {
    this.rootView = rootView;
    this.analysisAddQuiet = analysisAddQuiet;
    this.itemTitle = itemTitle;
    this.layoutAddStillImage = layoutAddStillImage;
    this.rcStillImage = rcStillImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWaterAnalysisDongxiangHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWaterAnalysisDongxiangHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the value returned is the
    // layout's own root rather than the parent; it is then added by hand. Passing true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.view_water_analysis_dongxiang_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWaterAnalysisDongxiangHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing ID,
    // so one error path serves all four checks.
    missingId: {
      id = R.id.analysis_add_quiet;
      AppCompatImageView analysisAddQuiet = rootView.findViewById(id);
      if (analysisAddQuiet == null) {
        break missingId;
      }

      id = R.id.item_title;
      AppCompatTextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.layout_add_still_image;
      RelativeLayout layoutAddStillImage = rootView.findViewById(id);
      if (layoutAddStillImage == null) {
        break missingId;
      }

      id = R.id.rc_still_image;
      RecyclerView rcStillImage = rootView.findViewById(id);
      if (rcStillImage == null) {
        break missingId;
      }

      // The root is cast without a check; binding a view whose root is not a LinearLayout throws
      // ClassCastException.
      return new ViewWaterAnalysisDongxiangHeadBinding((LinearLayout) rootView, analysisAddQuiet,
          itemTitle, layoutAddStillImage, rcStillImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
