/*
 * Binds the views of the item_wind_water_quiet layout to typed, final fields so callers can reach
 * them without doing their own lookups. Either inflate overload builds the view tree from that
 * layout and hands its root to bind. bind looks up nine child views by ID and fails fast if any
 * one is absent. Otherwise it builds the holder through the private constructor. The holder only
 * keeps references, and getRoot returns the same view that bind received.
 */
package com.example.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.module_main.R;

public final class ItemWindWaterQuietBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, as the ViewBinding interface requires. It is the view
   * given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutQuito;

  @NonNull
  public final RadioGroup otherSubItemOne;

  @NonNull
  public final RelativeLayout quietSelectRl;

  @NonNull
  public final AppCompatTextView quietSelectTv;

  @NonNull
  public final AppCompatTextView quietTv;

  @NonNull
  public final RadioButton rbRideLine;

  @NonNull
  public final RadioButton rbSingleWord;

  @NonNull
  public final LinearLayout sitLocationItemCompass;

  @NonNull
  public final ConstraintLayout sitLocationRoot;

  /**
   * Private, so instances come only from bind, which has already checked every reference for null.
   */
  private ItemWindWaterQuietBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutQuito, @NonNull RadioGroup otherSubItemOne,
      @NonNull RelativeLayout quietSelectRl, @NonNull AppCompatTextView quietSelectTv,
      @NonNull AppCompatTextView quietTv, @NonNull RadioButton rbRideLine,
      @NonNull RadioButton rbSingleWord, @NonNull LinearLayout sitLocationItemCompass,
      @NonNull ConstraintLayout sitLocationRoot) {
    this.rootView = rootView;
    this.layoutQuito = layoutQuito;
    this.otherSubItemOne = otherSubItemOne;
    this.quietSelectRl = quietSelectRl;
    this.quietSelectTv = quietSelectTv;
    this.quietTv = quietTv;
    this.rbRideLine = rbRideLine;
    this.rbSingleWord = rbSingleWord;
    this.sitLocationItemCompass = sitLocationItemCompass;
    this.sitLocationRoot = sitLocationRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWindWaterQuietBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere,
    // so the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWindWaterQuietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. The parent still supplies layout parameters for the root,
    // and the addView call below does the attaching, so the inflated root is what gets bound
    // rather than the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_wind_water_quiet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWindWaterQuietBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. After a break it is the ID that was not found, and the message
    // below reports it.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the return and lands on the
    // throw. Lookups run in a fixed order, so only the first missing ID is reported, even if later
    // ones are also absent.
    missingId: {
      id = R.id.layout_quito;
      ConstraintLayout layoutQuito = rootView.findViewById(id);
      if (layoutQuito == null) {
        break missingId;
      }

      id = R.id.other_sub_item_one;
      RadioGroup otherSubItemOne = rootView.findViewById(id);
      if (otherSubItemOne == null) {
        break missingId;
      }

      id = R.id.quiet_select_rl;
      RelativeLayout quietSelectRl = rootView.findViewById(id);
      if (quietSelectRl == null) {
        break missingId;
      }

      id = R.id.quiet_select_tv;
      AppCompatTextView quietSelectTv = rootView.findViewById(id);
      if (quietSelectTv == null) {
        break missingId;
      }

      id = R.id.quiet_tv;
      AppCompatTextView quietTv = rootView.findViewById(id);
      if (quietTv == null) {
        break missingId;
      }

      id = R.id.rb_ride_line;
      RadioButton rbRideLine = rootView.findViewById(id);
      if (rbRideLine == null) {
        break missingId;
      }

      id = R.id.rb_single_word;
      RadioButton rbSingleWord = rootView.findViewById(id);
      if (rbSingleWord == null) {
        break missingId;
      }

      id = R.id.sit_location_item_compass;
      LinearLayout sitLocationItemCompass = rootView.findViewById(id);
      if (sitLocationItemCompass == null) {
        break missingId;
      }

      id = R.id.sit_location_root;
      ConstraintLayout sitLocationRoot = rootView.findViewById(id);
      if (sitLocationRoot == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and any other root type
      // throws ClassCastException here.
      return new ItemWindWaterQuietBinding((ConstraintLayout) rootView, layoutQuito, otherSubItemOne,
          quietSelectRl, quietSelectTv, quietTv, rbRideLine, rbSingleWord, sitLocationItemCompass,
          sitLocationRoot);
    }
    // Turns the numeric ID into its resource name so the message names the view. For example, if
    // layout_quito was missing, the text ends in id/layout_quito.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
