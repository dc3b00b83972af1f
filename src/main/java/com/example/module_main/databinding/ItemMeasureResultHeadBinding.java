/*
 * Wraps the inflated item_measure_result_head layout and keeps direct references to its icon and
 * two text views, so callers do not repeat lookups. Callers get an instance from inflate, which
 * builds the view tree and passes it to bind, or from bind on a tree they already have. The
 * private constructor is reached only from bind. bind throws a NullPointerException naming the
 * first required id it cannot find.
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

public final class ItemMeasureResultHeadBinding implements ViewBinding {
  /**
   * This is the same object as layoutItem, because bind passes the cast root for both. getRoot
   * exposes it as the ViewBinding contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final TextView tvLabelOne;

  @NonNull
  public final TextView tvLabelTwo;

  private ItemMeasureResultHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutItem, @NonNull ImageView resultIcon,
      @NonNull TextView tvLabelOne, @NonNull TextView tvLabelTwo) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.resultIcon = resultIcon;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelTwo = tvLabelTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeasureResultHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeasureResultHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params. The view is
    // added by hand below, so parent must be non-null whenever attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.item_measure_result_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeasureResultHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared throw, and id always
    // holds the last id tried. The root is cast first, so a root that is not a ConstraintLayout
    // throws ClassCastException before any lookup.
    missingId: {
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.result_icon;
      ImageView resultIcon = rootView.findViewById(id);
      if (resultIcon == null) {
        break missingId;
      }

      id = R.id.tv_label_one;
      TextView tvLabelOne = rootView.findViewById(id);
      if (tvLabelOne == null) {
        break missingId;
      }

      id = R.id.tv_label_two;
      TextView tvLabelTwo = rootView.findViewById(id);
      if (tvLabelTwo == null) {
        break missingId;
      }

      return new ItemMeasureResultHeadBinding((ConstraintLayout) rootView, layoutItem, resultIcon,
          tvLabelOne, tvLabelTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
