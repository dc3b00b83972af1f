/*
 * Holds the views of an item_history_case tree: a LinearLayout root with a RelativeLayout, a
 * nested LinearLayout and three TextViews, each reached by ID. inflate creates the tree,
 * optionally adds it to a parent and passes it to bind. bind checks each child in turn and throws
 * a NullPointerException naming the first ID it cannot find; otherwise it builds the binding.
 * Because the fields are final, a binding stays tied to the one tree it was built from.
 */
package com.valdato.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valdato.module_mine.R;

public final class ItemHistoryCaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTime;

  /**
   * The view with ID content must be a RelativeLayout; any other class makes the cast in bind
   * throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final TextView tvCaseName;

  @NonNull
  public final TextView tvTowards;

  private ItemHistoryCaseBinding(@NonNull LinearLayout rootView, @NonNull TextView addTime,
      @NonNull RelativeLayout content, @NonNull LinearLayout right, @NonNull TextView tvCaseName,
      @NonNull TextView tvTowards) {
    this.rootView = rootView;
    this.addTime = addTime;
    this.content = content;
    this.right = right;
    this.tvCaseName = tvCaseName;
    this.tvTowards = tvTowards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params here. The explicit addView below attaches
    // the root when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryCaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters. On the first null, id still
      // holds that view's ID for the error message.
      id = R.id.add_time;
      TextView addTime = (TextView) rootView.findViewById(id);
      if (addTime == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = (RelativeLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = (LinearLayout) rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.tv_case_name;
      TextView tvCaseName = (TextView) rootView.findViewById(id);
      if (tvCaseName == null) {
        break missingId;
      }

      id = R.id.tv_towards;
      TextView tvTowards = (TextView) rootView.findViewById(id);
      if (tvTowards == null) {
        break missingId;
      }

      // Every argument is non-null by this point, and the root is cast to LinearLayout.
      return new ItemHistoryCaseBinding((LinearLayout) rootView, addTime, content, right,
          tvCaseName, tvTowards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
