/*
 * Gives typed access to the view_wind_water_tutorials_head layout, whose ConstraintLayout root
 * holds an image, a nested ConstraintLayout and three text views. Instances come only from bind,
 * called directly or through inflate. bind looks up the five children by ID in a fixed order and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.example.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.module_main.R;

public final class ViewWindWaterTutorialsHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTutorialsContent;

  /**
   * A nested container separate from rootView; both are ConstraintLayouts, but getRoot returns the
   * outer one.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView tvTutorialsDescribe;

  @NonNull
  public final TextView tvTutorialsName;

  @NonNull
  public final TextView tvTutorialsReadingVolume;

  private ViewWindWaterTutorialsHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTutorialsContent, @NonNull ConstraintLayout layoutContent,
      @NonNull TextView tvTutorialsDescribe, @NonNull TextView tvTutorialsName,
      @NonNull TextView tvTutorialsReadingVolume) {
    this.rootView = rootView;
    this.imgTutorialsContent = imgTutorialsContent;
    this.layoutContent = layoutContent;
    this.tvTutorialsDescribe = tvTutorialsDescribe;
    this.tvTutorialsName = tvTutorialsName;
    this.tvTutorialsReadingVolume = tvTutorialsReadingVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWindWaterTutorialsHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWindWaterTutorialsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here. attachToParent is honoured by the addView call
    // below instead, so the value returned is the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.view_wind_water_tutorials_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWindWaterTutorialsHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup so that, when a break leaves this block, it still holds
    // the ID that was not found.
    missingId: {
      id = R.id.img_tutorials_content;
      ImageView imgTutorialsContent = rootView.findViewById(id);
      if (imgTutorialsContent == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_tutorials_describe;
      TextView tvTutorialsDescribe = rootView.findViewById(id);
      if (tvTutorialsDescribe == null) {
        break missingId;
      }

      id = R.id.tv_tutorials_name;
      TextView tvTutorialsName = rootView.findViewById(id);
      if (tvTutorialsName == null) {
        break missingId;
      }

      id = R.id.tv_tutorials_reading_volume;
      TextView tvTutorialsReadingVolume = rootView.findViewById(id);
      if (tvTutorialsReadingVolume == null) {
        break missingId;
      }

      // Unchecked cast: rootView must itself be a ConstraintLayout, or this throws
      // ClassCastException even though all five children were found.
      return new ViewWindWaterTutorialsHeadBinding((ConstraintLayout) rootView,
          imgTutorialsContent, layoutContent, tvTutorialsDescribe, tvTutorialsName,
          tvTutorialsReadingVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
