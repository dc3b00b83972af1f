/*
 * Binds the item_wind_water_analysis layout and exposes an icon, its name label and the layoutItem
 * container. inflate builds the tree and calls bind. bind finds each of the three ids in order,
 * then either constructs the binding or throws a NullPointerException naming the first missing id.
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

public final class ItemWindWaterAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  /**
   * This field is found by id instead of being taken from the root, so it need not be the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView tvIconName;

  private ItemWindWaterAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIcon, @NonNull ConstraintLayout layoutItem,
      @NonNull TextView tvIconName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.layoutItem = layoutItem;
    this.tvIconName = tvIconName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWindWaterAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWindWaterAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is always inflated unattached. Attaching it afterwards keeps the returned view as
    // the item root, and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_wind_water_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWindWaterAnalysisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      // If layout_item is absent, the message names it even though img_icon was already found. No
      // partial binding is ever returned.
      id = R.id.layout_item;
      ConstraintLayout layoutItem = rootView.findViewById(id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tv_icon_name;
      TextView tvIconName = rootView.findViewById(id);
      if (tvIconName == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups have succeeded.
      return new ItemWindWaterAnalysisBinding((ConstraintLayout) rootView, imgIcon, layoutItem,
          tvIconName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
