/*
 * Binds the item_meausre_result layout to fields for a title, an XRecycleView list and a line
 * view. The LinearLayout root doubles as layoutItem. inflate produces the tree and passes it to
 * bind. bind resolves each id in order, reuses the root instead of searching for layoutItem, and
 * throws a NullPointerException with the resource name of the first id not found.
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

public final class ItemMeausreResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTitle;

  /**
   * This is the same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final XRecycleView rcList;

  @NonNull
  public final View viewLine;

  private ItemMeausreResultBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTitle,
      @NonNull LinearLayout layoutItem, @NonNull XRecycleView rcList, @NonNull View viewLine) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.layoutItem = layoutItem;
    this.rcList = rcList;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeausreResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeausreResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only provides layout params at this point. Attaching happens
    // below, so the returned root is the inflated item and not the parent.
    View root = inflater.inflate(R.layout.item_meausre_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeausreResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast sits after the title lookup. A missing item_title is therefore reported before a
      // root that is not a LinearLayout fails with ClassCastException.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.rc_list;
      XRecycleView rcList = rootView.findViewById(id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemMeausreResultBinding((LinearLayout) rootView, itemTitle, layoutItem, rcList,
          viewLine);
    }
    // The break leaves id at the failed lookup. For example, with item_title and rc_list present
    // but view_line absent, the message names view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
