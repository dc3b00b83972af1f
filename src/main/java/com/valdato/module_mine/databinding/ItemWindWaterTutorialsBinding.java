/*
 * Binds the item_wind_water_tutorials layout, a ConstraintLayout root, to an XRecycleView and a
 * TextView label. inflate builds the tree and calls bind, which finds both views by ID and throws
 * a NullPointerException naming the first absent ID. On success, the private constructor stores
 * both views in final fields.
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

import com.valdato.module_app.widget.XRecycleView;
import com.valdato.module_mine.R;

public final class ItemWindWaterTutorialsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the XRecycleView widget from module_app. The view with ID rc_list must be that class,
   * or bind's cast fails with ClassCastException.
   */
  @NonNull
  public final XRecycleView rcList;

  @NonNull
  public final TextView tvTutorialsLabel;

  private ItemWindWaterTutorialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull XRecycleView rcList, @NonNull TextView tvTutorialsLabel) {
    this.rootView = rootView;
    this.rcList = rcList;
    this.tvTutorialsLabel = tvTutorialsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWindWaterTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWindWaterTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only when attachToParent is true, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_wind_water_tutorials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWindWaterTutorialsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rc_list is checked first, so if both views are absent the message names rc_list.
      id = R.id.rc_list;
      XRecycleView rcList = (XRecycleView) rootView.findViewById(id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.tv_tutorials_label;
      TextView tvTutorialsLabel = (TextView) rootView.findViewById(id);
      if (tvTutorialsLabel == null) {
        break missingId;
      }

      return new ItemWindWaterTutorialsBinding((ConstraintLayout) rootView, rcList,
          tvTutorialsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
