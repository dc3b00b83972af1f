/*
 * Binds an item_purchase_record tree to final typed fields: a ConstraintLayout root holding an
 * ImageView, six TextViews and a plain View. inflate creates the tree from the layout and calls
 * bind. bind resolves the eight children by ID in a fixed order, stops at the first absent one and
 * throws a NullPointerException naming it. Otherwise it passes all eight to the private
 * constructor, and callers use the fields directly instead of calling findViewById again.
 */
package com.valdato.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valdato.module_mine.R;

public final class ItemPurchaseRecordBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It is typed ConstraintLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only ImageView in this binding. The view found with img_delete must be an ImageView or a
   * subclass for bind's cast to succeed.
   */
  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvRecordName;

  @NonNull
  public final TextView tvRecordNumber;

  @NonNull
  public final TextView tvRecordPrice;

  @NonNull
  public final TextView tvRecordStats;

  @NonNull
  public final TextView tvRecordTime;

  /**
   * Plain View, so bind accepts whatever widget carries view_line without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ItemPurchaseRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDelete, @NonNull TextView tvOrderNo, @NonNull TextView tvRecordName,
      @NonNull TextView tvRecordNumber, @NonNull TextView tvRecordPrice,
      @NonNull TextView tvRecordStats, @NonNull TextView tvRecordTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.tvOrderNo = tvOrderNo;
    this.tvRecordName = tvRecordName;
    this.tvRecordNumber = tvRecordNumber;
    this.tvRecordPrice = tvRecordPrice;
    this.tvRecordStats = tvRecordStats;
    this.tvRecordTime = tvRecordTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root is neither attached nor given
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because the root is added below
    // instead. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_purchase_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break the error path reports the view that
    // was not found. For example, if tv_record_price is absent, the first four lookups succeeded
    // and the last three are never searched.
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = (ImageView) rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = (TextView) rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_record_name;
      TextView tvRecordName = (TextView) rootView.findViewById(id);
      if (tvRecordName == null) {
        break missingId;
      }

      id = R.id.tv_record_number;
      TextView tvRecordNumber = (TextView) rootView.findViewById(id);
      if (tvRecordNumber == null) {
        break missingId;
      }

      id = R.id.tv_record_price;
      TextView tvRecordPrice = (TextView) rootView.findViewById(id);
      if (tvRecordPrice == null) {
        break missingId;
      }

      id = R.id.tv_record_stats;
      TextView tvRecordStats = (TextView) rootView.findViewById(id);
      if (tvRecordStats == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = (TextView) rootView.findViewById(id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      // No cast is needed here, since the field type is View and findViewById already returns
      // View.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemPurchaseRecordBinding((ConstraintLayout) rootView, imgDelete, tvOrderNo,
          tvRecordName, tvRecordNumber, tvRecordPrice, tvRecordStats, tvRecordTime, viewLine);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
