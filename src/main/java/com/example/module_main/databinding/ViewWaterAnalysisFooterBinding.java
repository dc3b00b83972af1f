/*
 * Gives typed access to the view_water_analysis_footer layout, which has the same four child IDs
 * as the dongxiang header binding under a LinearLayout root. inflate always goes through bind.
 * bind checks the IDs in a fixed order and throws a NullPointerException naming the first one not
 * found.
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

public final class ViewWaterAnalysisFooterBinding implements ViewBinding {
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

  private ViewWaterAnalysisFooterBinding(@NonNull LinearLayout rootView,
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
  public static ViewWaterAnalysisFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWaterAnalysisFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root gets layout params that suit it, but attaching is
    // done separately through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_water_analysis_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWaterAnalysisFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in the declared order; a break jumps past the return to the error path
    // below, with id set to whichever lookup came back null.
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

      return new ViewWaterAnalysisFooterBinding((LinearLayout) rootView, analysisAddQuiet,
          itemTitle, layoutAddStillImage, rcStillImage);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the
    // missing view, such as rc_still_image, instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
