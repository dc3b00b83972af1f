/*
 * Binds the view_measure_result_head layout's two child views, a CardView and an XRecycleView, to
 * typed, final fields under a LinearLayout root. inflate builds the tree and calls bind. bind
 * resolves both views by ID and constructs the holder, or throws a NullPointerException naming the
 * first ID it could not find.
 */
package com.example.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.module_main.R;
import com.valdato.module_app.widget.XRecycleView;

public final class ViewMeasureResultHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cdBasicInformation;

  /**
   * The lookup assigns to XRecycleView, so a view of another type under this ID throws
   * ClassCastException.
   */
  @NonNull
  public final XRecycleView headRecycler;

  private ViewMeasureResultHeadBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cdBasicInformation, @NonNull XRecycleView headRecycler) {
    this.rootView = rootView;
    this.cdBasicInformation = cdBasicInformation;
    this.headRecycler = headRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMeasureResultHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMeasureResultHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching uses addView below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_measure_result_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMeasureResultHeadBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks to the throw with id still naming it, and cd_basic_information is
    // checked first.
    missingId: {
      id = R.id.cd_basic_information;
      CardView cdBasicInformation = rootView.findViewById(id);
      if (cdBasicInformation == null) {
        break missingId;
      }

      id = R.id.head_recycler;
      XRecycleView headRecycler = rootView.findViewById(id);
      if (headRecycler == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout.
      return new ViewMeasureResultHeadBinding((LinearLayout) rootView, cdBasicInformation,
          headRecycler);
    }
    // Converts the ID to its resource name, such as one ending in id/head_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
