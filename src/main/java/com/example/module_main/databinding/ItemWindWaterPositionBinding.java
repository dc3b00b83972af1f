/*
 * Binds the item_wind_water_position layout, which holds a ConstraintLayout root and seven views
 * inside it: two LinearLayout containers, two RelativeLayout containers and three
 * AppCompatTextView labels. Callers get an instance from inflate, which builds the tree and
 * delegates to bind, or call bind directly on an existing tree. bind resolves the seven ids in a
 * fixed order. It either builds the binding through the private constructor or throws a
 * NullPointerException naming the first id not found.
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

public final class ItemWindWaterPositionBinding implements ViewBinding {
  /**
   * This private field is separate from sitLocationRoot. bind looks up sitLocationRoot by id
   * rather than reusing the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout sitLocationPositionCompass;

  @NonNull
  public final RelativeLayout sitLocationPositionOne;

  @NonNull
  public final AppCompatTextView sitLocationPositionOneTv;

  @NonNull
  public final AppCompatTextView sitLocationPositionTv;

  @NonNull
  public final RelativeLayout sitLocationPositionTwo;

  @NonNull
  public final AppCompatTextView sitLocationPositionTwoTv;

  /**
   * This view is looked up by id like the other children. The layout must give a LinearLayout in
   * the tree the sit_location_root id, or bind either throws on a null lookup or fails the
   * assignment with ClassCastException.
   */
  @NonNull
  public final LinearLayout sitLocationRoot;

  private ItemWindWaterPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout sitLocationPositionCompass,
      @NonNull RelativeLayout sitLocationPositionOne,
      @NonNull AppCompatTextView sitLocationPositionOneTv,
      @NonNull AppCompatTextView sitLocationPositionTv,
      @NonNull RelativeLayout sitLocationPositionTwo,
      @NonNull AppCompatTextView sitLocationPositionTwoTv, @NonNull LinearLayout sitLocationRoot) {
    this.rootView = rootView;
    this.sitLocationPositionCompass = sitLocationPositionCompass;
    this.sitLocationPositionOne = sitLocationPositionOne;
    this.sitLocationPositionOneTv = sitLocationPositionOneTv;
    this.sitLocationPositionTv = sitLocationPositionTv;
    this.sitLocationPositionTwo = sitLocationPositionTwo;
    this.sitLocationPositionTwoTv = sitLocationPositionTwoTv;
    this.sitLocationRoot = sitLocationRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWindWaterPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout_ attributes get no parent params to resolve
    // against, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWindWaterPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wind_water_position, parent, false);
    // Attaching after inflation keeps root as the item view for bind. When attachToParent is true,
    // parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWindWaterPositionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups follow field order. A tree missing both sit_location_position_one and
      // sit_location_root reports only sit_location_position_one.
      id = R.id.sit_location_position_compass;
      LinearLayout sitLocationPositionCompass = rootView.findViewById(id);
      if (sitLocationPositionCompass == null) {
        break missingId;
      }

      id = R.id.sit_location_position_one;
      RelativeLayout sitLocationPositionOne = rootView.findViewById(id);
      if (sitLocationPositionOne == null) {
        break missingId;
      }

      id = R.id.sit_location_position_one_tv;
      AppCompatTextView sitLocationPositionOneTv = rootView.findViewById(id);
      if (sitLocationPositionOneTv == null) {
        break missingId;
      }

      id = R.id.sit_location_position_tv;
      AppCompatTextView sitLocationPositionTv = rootView.findViewById(id);
      if (sitLocationPositionTv == null) {
        break missingId;
      }

      id = R.id.sit_location_position_two;
      RelativeLayout sitLocationPositionTwo = rootView.findViewById(id);
      if (sitLocationPositionTwo == null) {
        break missingId;
      }

      id = R.id.sit_location_position_two_tv;
      AppCompatTextView sitLocationPositionTwoTv = rootView.findViewById(id);
      if (sitLocationPositionTwoTv == null) {
        break missingId;
      }

      id = R.id.sit_location_root;
      LinearLayout sitLocationRoot = rootView.findViewById(id);
      if (sitLocationRoot == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes only after every lookup, so a missing child is reported
      // before a root of the wrong type.
      return new ItemWindWaterPositionBinding((ConstraintLayout) rootView,
          sitLocationPositionCompass, sitLocationPositionOne, sitLocationPositionOneTv,
          sitLocationPositionTv, sitLocationPositionTwo, sitLocationPositionTwoTv, sitLocationRoot);
    }
    // getResourceName turns the int id back into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
