/*
 * Binds the item_water_analysis_quiet layout, which has the same radio group, radio buttons and
 * text views as the item_water_analysis binding. It adds footer containers and a
 * sit_location_item_compass container. inflate creates the tree and hands the root to bind. bind
 * resolves eight child ids in a fixed order, reuses the LinearLayout root as layoutItem, and
 * throws a NullPointerException naming the first id that is not found. All fields are final and
 * assigned once by the private constructor.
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

public final class ItemWaterAnalysisQuietBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind also passes it as layoutItem, so both fields name one
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout footerOtherSub;

  @NonNull
  public final RelativeLayout footerOtherSubItemTwo;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final AppCompatTextView otherItemTwoTv;

  @NonNull
  public final RadioGroup otherSubItemOne;

  @NonNull
  public final AppCompatTextView otherSubTitleTv;

  @NonNull
  public final RadioButton rbRideLine;

  @NonNull
  public final RadioButton rbSingleWord;

  /**
   * This view is looked up last in bind, so when several ids are missing it is reported only if
   * all the others are present.
   */
  @NonNull
  public final LinearLayout sitLocationItemCompass;

  private ItemWaterAnalysisQuietBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout footerOtherSub, @NonNull RelativeLayout footerOtherSubItemTwo,
      @NonNull LinearLayout layoutItem, @NonNull AppCompatTextView otherItemTwoTv,
      @NonNull RadioGroup otherSubItemOne, @NonNull AppCompatTextView otherSubTitleTv,
      @NonNull RadioButton rbRideLine, @NonNull RadioButton rbSingleWord,
      @NonNull LinearLayout sitLocationItemCompass) {
    this.rootView = rootView;
    this.footerOtherSub = footerOtherSub;
    this.footerOtherSubItemTwo = footerOtherSubItemTwo;
    this.layoutItem = layoutItem;
    this.otherItemTwoTv = otherItemTwoTv;
    this.otherSubItemOne = otherSubItemOne;
    this.otherSubTitleTv = otherSubTitleTv;
    this.rbRideLine = rbRideLine;
    this.rbSingleWord = rbSingleWord;
    this.sitLocationItemCompass = sitLocationItemCompass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterAnalysisQuietBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root in the XML have nothing to resolve
    // against, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterAnalysisQuietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_water_analysis_quiet, parent, false);
    // Adding the view here rather than through inflate keeps root pointing at the item view that
    // bind expects. attachToParent true with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterAnalysisQuietBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.footer_other_sub;
      LinearLayout footerOtherSub = rootView.findViewById(id);
      if (footerOtherSub == null) {
        break missingId;
      }

      id = R.id.footer_other_sub_item_two;
      RelativeLayout footerOtherSubItemTwo = rootView.findViewById(id);
      if (footerOtherSubItemTwo == null) {
        break missingId;
      }

      // The cast is taken after the two footer lookups. A missing footer id is therefore reported
      // before a root that is not a LinearLayout fails with ClassCastException.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.other_item_two_tv;
      AppCompatTextView otherItemTwoTv = rootView.findViewById(id);
      if (otherItemTwoTv == null) {
        break missingId;
      }

      id = R.id.other_sub_item_one;
      RadioGroup otherSubItemOne = rootView.findViewById(id);
      if (otherSubItemOne == null) {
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

      id = R.id.sit_location_item_compass;
      LinearLayout sitLocationItemCompass = rootView.findViewById(id);
      if (sitLocationItemCompass == null) {
        break missingId;
      }

      return new ItemWaterAnalysisQuietBinding((LinearLayout) rootView, footerOtherSub,
          footerOtherSubItemTwo, layoutItem, otherItemTwoTv, otherSubItemOne, otherSubTitleTv,
          rbRideLine, rbSingleWord, sitLocationItemCompass);
    }
    // This code runs only after a break. With footer_other_sub present but
    // footer_other_sub_item_two absent, the message ends in the resource name of
    // footer_other_sub_item_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
