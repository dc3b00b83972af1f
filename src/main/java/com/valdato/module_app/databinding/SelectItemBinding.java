/*
 * Binds the select_item layout, a LinearLayout root holding an AppCompatTextView under
 * tv_select_text. The root is exposed twice: through getRoot and through the public field
 * rootView, which bind fills with the same object. inflate builds the tree and delegates to bind,
 * which checks only the one id.
 */
package com.valdato.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valdato.module_app.R;

public final class SelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  /**
   * Always the same LinearLayout as rootView_, as bind passes one object for both.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvSelectText;

  private SelectItemBinding(@NonNull LinearLayout rootView_, @NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvSelectText) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tvSelectText = tvSelectText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static SelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before tv_select_text is checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_select_text;
      // Searches the parameter rootView, the same object as rootView_, so the lookup covers the
      // root and its descendants.
      AppCompatTextView tvSelectText = rootView.findViewById(id);
      if (tvSelectText == null) {
        break missingId;
      }

      return new SelectItemBinding(rootView_, rootView_, tvSelectText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
