/*
 * Wraps the views of the activity_sensor layout in one object, so callers reach them through typed
 * final fields instead of repeated lookups. The static inflate methods build the view tree and
 * hand it to bind. bind finds each of fourteen child views by ID and throws a NullPointerException
 * naming the first ID it cannot find. When all are found, it passes them to the private
 * constructor, and the references never change after that.
 */
package com.valdato.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.valdato.module_mine.R;

/**
 * Implements ViewBinding so that code working with any binding can reach its root through getRoot.
 */
public final class ActivitySensorBinding implements ViewBinding {
  /**
   * The top of the tree that bind received. It is private, exposed only through getRoot, and typed
   * LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Guideline from the ConstraintLayout library. bind casts the view it finds, so a view with
   * this ID of another class raises ClassCastException there.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView item3;

  @NonNull
  public final TextView item4;

  @NonNull
  public final TextView itemOne;

  /**
   * Typed as plain View, so bind accepts any widget class carrying this ID; the same holds for
   * line2 and line3.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView magneticFieldComponent;

  @NonNull
  public final TextView magneticFieldDirection;

  @NonNull
  public final TextView magneticFieldIntensity;

  @NonNull
  public final TextView sensorCurrentResult;

  /**
   * The view with this ID must be an AppCompatButton or a subclass of it, or the cast in bind
   * fails.
   */
  @NonNull
  public final AppCompatButton showDemoVideo;

  /**
   * Private, so every instance comes through bind, which guarantees that no argument is null.
   */
  private ActivitySensorBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull TextView item2, @NonNull TextView item3,
      @NonNull TextView item4, @NonNull TextView itemOne, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull TextView magneticFieldComponent,
      @NonNull TextView magneticFieldDirection, @NonNull TextView magneticFieldIntensity,
      @NonNull TextView sensorCurrentResult, @NonNull AppCompatButton showDemoVideo) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.itemOne = itemOne;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.magneticFieldComponent = magneticFieldComponent;
    this.magneticFieldDirection = magneticFieldDirection;
    this.magneticFieldIntensity = magneticFieldIntensity;
    this.sensorCurrentResult = sensorCurrentResult;
    this.showDemoVideo = showDemoVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is left
   * unattached.
   */
  @NonNull
  public static ActivitySensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent is used only to build layout params for the root,
    // and attaching is done below, so bind sees the same tree either way.
    View root = inflater.inflate(R.layout.activity_sensor, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in field order. The labelled block lets any failed lookup jump past the
   * constructor call to the error path.
   */
  @NonNull
  public static ActivitySensorBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.item2;
      TextView item2 = (TextView) rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      TextView item3 = (TextView) rootView.findViewById(id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      TextView item4 = (TextView) rootView.findViewById(id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item_one;
      TextView itemOne = (TextView) rootView.findViewById(id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.magnetic_field_component;
      TextView magneticFieldComponent = (TextView) rootView.findViewById(id);
      if (magneticFieldComponent == null) {
        break missingId;
      }

      id = R.id.magnetic_field_direction;
      TextView magneticFieldDirection = (TextView) rootView.findViewById(id);
      if (magneticFieldDirection == null) {
        break missingId;
      }

      id = R.id.magnetic_field_intensity;
      TextView magneticFieldIntensity = (TextView) rootView.findViewById(id);
      if (magneticFieldIntensity == null) {
        break missingId;
      }

      id = R.id.sensor_current_result;
      TextView sensorCurrentResult = (TextView) rootView.findViewById(id);
      if (sensorCurrentResult == null) {
        break missingId;
      }

      id = R.id.show_demo_video;
      AppCompatButton showDemoVideo = (AppCompatButton) rootView.findViewById(id);
      if (showDemoVideo == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivitySensorBinding((LinearLayout) rootView, guideline, guideline2, item2, item3,
          item4, itemOne, line1, line2, line3, magneticFieldComponent, magneticFieldDirection,
          magneticFieldIntensity, sensorCurrentResult, showDemoVideo);
    }
    // getResourceName turns the integer ID into its full package:type/entry name; for example, an
    // absent item3 gives a message ending in id/item3.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
