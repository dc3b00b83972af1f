/*
 * Binds the item_water_analysis layout and gives typed access to a radio group, two radio buttons,
 * two text views and the containers around them. The LinearLayout root is also exposed as
 * layoutItem. inflate creates the tree and calls bind. bind casts the root, resolves the remaining
 * seven ids in a fixed order, and either builds the binding or throws a NullPointerException
 * naming the first id it could not find. Every field is final and set once in the private
 * constructor, so a binding never changes which views it points to.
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
import androidx.viewbinding.ViewBinding;

import com.example.module_main.R;

public final class ItemWaterAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final AppCompatTextView otherItemTwoTv;

  @NonNull
  public final LinearLayout otherSub;

  @NonNull
  public final RadioGroup otherSubItemOne;

  @NonNull
  public final RelativeLayout otherSubItemTwo;

  @NonNull
  public final AppCompatTextView otherSubTitleTv;

  @NonNull
  public final RadioButton rbRideLine;

  @NonNull
  public final RadioButton rbSingleWord;

  private ItemWaterAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItem, @NonNull AppCompatTextView otherItemTwoTv,
      @NonNull LinearLayout otherSub, @NonNull RadioGroup otherSubItemOne,
      @NonNull RelativeLayout otherSubItemTwo, @NonNull AppCompatTextView otherSubTitleTv,
      @NonNull RadioButton rbRideLine, @NonNull RadioButton rbSingleWord) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.otherItemTwoTv = otherItemTwoTv;
    this.otherSub = otherSub;
    this.otherSubItemOne = otherSubItemOne;
    this.otherSubItemTwo = otherSubItemTwo;
    this.otherSubTitleTv = otherSubTitleTv;
    this.rbRideLine = rbRideLine;
    this.rbSingleWord = rbSingleWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the item root. Because of that, the addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_water_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterAnalysisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // instead of the missing-id error.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.other_item_two_tv;
      AppCompatTextView otherItemTwoTv = rootView.findViewById(id);
      if (otherItemTwoTv == null) {
        break missingId;
      }

      id = R.id.other_sub;
      LinearLayout otherSub = rootView.findViewById(id);
      if (otherSub == null) {
        break missingId;
      }

      id = R.id.other_sub_item_one;
      RadioGroup otherSubItemOne = rootView.findViewById(id);
      if (otherSubItemOne == null) {
        break missingId;
      }

      id = R.id.other_sub_item_two;
      RelativeLayout otherSubItemTwo = rootView.findViewById(id);
      if (otherSubItemTwo == null) {
        break missingId;
      }

      id = R.id.other_sub_title_tv;
      AppCompatTextView otherSubTitleTv = rootView.findViewById(id);
      if (otherSubTitleTv == null) {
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

      return new ItemWaterAnalysisBinding((LinearLayout) rootView, layoutItem, otherItemTwoTv,
          otherSub, otherSubItemOne, otherSubItemTwo, otherSubTitleTv, rbRideLine, rbSingleWord);
    }
    // id holds the last value assigned before the break. For example, if other_sub exists but
    // other_sub_item_one does not, the message names other_sub_item_one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
