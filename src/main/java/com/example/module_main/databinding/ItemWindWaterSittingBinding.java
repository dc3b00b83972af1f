/*
 * Binds the views of the item_wind_water_sitting layout to typed, final fields. inflate creates
 * the view tree from the layout resource and passes its root to bind. bind resolves seven child
 * views by ID and, if all are found, builds the holder through the private constructor. A missing
 * view stops binding with a NullPointerException that names the resource, so callers never receive
 * a holder with null fields.
 */
package com.example.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.module_main.R;

public final class ItemWindWaterSittingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns this exact view, so callers add or remove the
   * whole item through it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout sitLocationItemCompass;

  @NonNull
  public final RelativeLayout sitLocationItemOne;

  @NonNull
  public final AppCompatTextView sitLocationItemOneTv;

  @NonNull
  public final RelativeLayout sitLocationItemTwo;

  @NonNull
  public final AppCompatTextView sitLocationItemTwoTv;

  /**
   * A LinearLayout found by ID like the other fields. It is a separate lookup from rootView, which
   * is a ConstraintLayout.
   */
  @NonNull
  public final LinearLayout sitLocationRoot;

  @NonNull
  public final AppCompatTextView sitLocationTv;

  /**
   * Private, so the only way to get an instance is bind, which supplies non-null, already-resolved
   * views.
   */
  private ItemWindWaterSittingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout sitLocationItemCompass, @NonNull RelativeLayout sitLocationItemOne,
      @NonNull AppCompatTextView sitLocationItemOneTv, @NonNull RelativeLayout sitLocationItemTwo,
      @NonNull AppCompatTextView sitLocationItemTwoTv, @NonNull LinearLayout sitLocationRoot,
      @NonNull AppCompatTextView sitLocationTv) {
    this.rootView = rootView;
    this.sitLocationItemCompass = sitLocationItemCompass;
    this.sitLocationItemOne = sitLocationItemOne;
    this.sitLocationItemOneTv = sitLocationItemOneTv;
    this.sitLocationItemTwo = sitLocationItemTwo;
    this.sitLocationItemTwoTv = sitLocationItemTwoTv;
    this.sitLocationRoot = sitLocationRoot;
    this.sitLocationTv = sitLocationTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWindWaterSittingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root is detached and has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWindWaterSittingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, with layout parameters
    // taken from parent when one is given. Attaching is left to addView, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_wind_water_sitting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWindWaterSittingBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a failed lookup it still holds the offending ID for
    // the error message.
    int id;
    // break leaves this block and reaches the throw below. Normal completion never reaches the
    // throw because the block ends in a return.
    missingId: {
      id = R.id.sit_location_item_compass;
      // Each lookup is assigned to a typed local. If the view with this ID is of another type, the
      // assignment throws ClassCastException instead of breaking.
      LinearLayout sitLocationItemCompass = rootView.findViewById(id);
      if (sitLocationItemCompass == null) {
        break missingId;
      }

      id = R.id.sit_location_item_one;
      RelativeLayout sitLocationItemOne = rootView.findViewById(id);
      if (sitLocationItemOne == null) {
        break missingId;
      }

      id = R.id.sit_location_item_one_tv;
      AppCompatTextView sitLocationItemOneTv = rootView.findViewById(id);
      if (sitLocationItemOneTv == null) {
        break missingId;
      }

      id = R.id.sit_location_item_two;
      RelativeLayout sitLocationItemTwo = rootView.findViewById(id);
      if (sitLocationItemTwo == null) {
        break missingId;
      }

      id = R.id.sit_location_item_two_tv;
      AppCompatTextView sitLocationItemTwoTv = rootView.findViewById(id);
      if (sitLocationItemTwoTv == null) {
        break missingId;
      }

      id = R.id.sit_location_root;
      LinearLayout sitLocationRoot = rootView.findViewById(id);
      if (sitLocationRoot == null) {
        break missingId;
      }

      id = R.id.sit_location_tv;
      AppCompatTextView sitLocationTv = rootView.findViewById(id);
      if (sitLocationTv == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a ConstraintLayout.
      return new ItemWindWaterSittingBinding((ConstraintLayout) rootView, sitLocationItemCompass,
          sitLocationItemOne, sitLocationItemOneTv, sitLocationItemTwo, sitLocationItemTwoTv,
          sitLocationRoot, sitLocationTv);
    }
    // The resource name gives a readable ID, such as one ending in id/sit_location_tv, in place of
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
