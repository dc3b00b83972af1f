/*
 * Holds typed references to the views of the item_meausre_child_result layout: a title, an
 * XRecycleView list and two plain Views. inflate builds the tree and hands its root to bind. bind
 * looks up each required child by id in a fixed order, then either constructs the binding or
 * throws a NullPointerException naming the first missing id. The root itself is used as
 * layoutItem, so the layout's root must be a LinearLayout.
 */
package com.example.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_main.R;
import com.valdato.module_app.widget.XRecycleView;

public final class ItemMeausreChildResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final XRecycleView rcList;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field is typed only as View, so only View-level operations such as visibility are
   * available without a cast.
   */
  @NonNull
  public final View viewCommentLine;

  @NonNull
  public final View viewCommentLineTop;

  private ItemMeausreChildResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItem, @NonNull XRecycleView rcList, @NonNull TextView tvTitle,
      @NonNull View viewCommentLine, @NonNull View viewCommentLineTop) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.rcList = rcList;
    this.tvTitle = tvTitle;
    this.viewCommentLine = viewCommentLine;
    this.viewCommentLineTop = viewCommentLineTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeausreChildResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Use this when there is no parent: the view gets no parent layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeausreChildResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_meausre_child_result, parent, false);
    // The view is added here rather than through inflate's own attach flag. With that flag,
    // inflate would return the parent, and bind needs the inflated item root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeausreChildResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself is used as layoutItem, so no lookup is needed. A root of another type
      // fails here with ClassCastException.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.rc_list;
      XRecycleView rcList = rootView.findViewById(id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_comment_line;
      View viewCommentLine = rootView.findViewById(id);
      if (viewCommentLine == null) {
        break missingId;
      }

      id = R.id.view_comment_line_top;
      View viewCommentLineTop = rootView.findViewById(id);
      if (viewCommentLineTop == null) {
        break missingId;
      }

      return new ItemMeausreChildResultBinding((LinearLayout) rootView, layoutItem, rcList, tvTitle,
          viewCommentLine, viewCommentLineTop);
    }
    // Execution reaches this point only through a break, and id then holds the first id whose
    // lookup returned null. For example, if the list is absent, the message names rc_list even
    // when later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
