/*
 * Binds the item_wind_water_time layout's four child views to typed, final fields. inflate builds
 * the tree from the layout and calls bind. bind looks each view up by ID in a fixed order and then
 * passes them, with the root cast to ConstraintLayout, to the private constructor. A missing view
 * ends binding with a NullPointerException naming its resource.
 */
package com.example.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.module_main.R;

public final class ItemWindWaterTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView timeTitle;

  @NonNull
  public final AppCompatTextView tvUnit;

  /**
   * An EditText, so its text can be changed by the user as well as by code.
   */
  @NonNull
  public final EditText year;

  @NonNull
  public final LinearLayout yearOfBirthRoot;

  private ItemWindWaterTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView timeTitle, @NonNull AppCompatTextView tvUnit,
      @NonNull EditText year, @NonNull LinearLayout yearOfBirthRoot) {
    this.rootView = rootView;
    this.timeTitle = timeTitle;
    this.tvUnit = tvUnit;
    this.year = year;
    this.yearOfBirthRoot = yearOfBirthRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWindWaterTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWindWaterTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching happens through addView, so a
    // true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.item_wind_water_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWindWaterTimeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks to the throw with id still set to the view that was
    // missing. Later IDs are not checked, so only the first absent view is named.
    missingId: {
      id = R.id.time_title;
      AppCompatTextView timeTitle = rootView.findViewById(id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.year;
      EditText year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      id = R.id.year_of_birth_root;
      LinearLayout yearOfBirthRoot = rootView.findViewById(id);
      if (yearOfBirthRoot == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemWindWaterTimeBinding((ConstraintLayout) rootView, timeTitle, tvUnit, year,
          yearOfBirthRoot);
    }
    // Resolves the integer ID to a resource name, so a missing year view produces a message ending
    // in id/year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
