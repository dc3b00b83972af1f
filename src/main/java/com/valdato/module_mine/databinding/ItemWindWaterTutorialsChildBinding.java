/*
 * Wraps the item_wind_water_tutorials_child layout in final typed fields: a ConstraintLayout root
 * holding two TextViews and a JzCustomVideo. inflate creates the tree and optionally attaches it
 * before calling bind. bind looks up the three children by ID in order and throws a
 * NullPointerException with the first absent ID's resource name; otherwise it constructs the
 * binding.
 */
package com.valdato.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valdato.module_mine.R;
import com.valdato.module_mine.ui.widget.JzCustomVideo;

public final class ItemWindWaterTutorialsChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitleContent;

  @NonNull
  public final TextView tvViewGraphicTutorials;

  /**
   * JzCustomVideo comes from this module's widget package. bind casts the video_jz view to it, so
   * a view of a different class raises ClassCastException.
   */
  @NonNull
  public final JzCustomVideo videoJz;

  private ItemWindWaterTutorialsChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitleContent, @NonNull TextView tvViewGraphicTutorials,
      @NonNull JzCustomVideo videoJz) {
    this.rootView = rootView;
    this.tvTitleContent = tvTitleContent;
    this.tvViewGraphicTutorials = tvViewGraphicTutorials;
    this.videoJz = videoJz;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWindWaterTutorialsChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWindWaterTutorialsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the root here. The addView below does the attaching
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_wind_water_tutorials_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWindWaterTutorialsChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title_content;
      TextView tvTitleContent = (TextView) rootView.findViewById(id);
      if (tvTitleContent == null) {
        break missingId;
      }

      id = R.id.tv_view_graphic_tutorials;
      TextView tvViewGraphicTutorials = (TextView) rootView.findViewById(id);
      if (tvViewGraphicTutorials == null) {
        break missingId;
      }

      id = R.id.video_jz;
      JzCustomVideo videoJz = (JzCustomVideo) rootView.findViewById(id);
      if (videoJz == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views. The root must be a
      // ConstraintLayout for this cast.
      return new ItemWindWaterTutorialsChildBinding((ConstraintLayout) rootView, tvTitleContent,
          tvViewGraphicTutorials, videoJz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
