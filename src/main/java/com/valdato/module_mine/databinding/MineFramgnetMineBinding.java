/*
 * Binds the mine_framgnet_mine layout, a LinearLayout root with one TextView, to typed fields.
 * inflate builds the tree and hands it to bind, which finds the TextView by ID and throws a
 * NullPointerException naming that ID if it is absent.
 */
package com.valdato.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valdato.module_mine.R;

public final class MineFramgnetMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view looked up: it is found by ID mine and cast to TextView.
   */
  @NonNull
  public final TextView mine;

  private MineFramgnetMineBinding(@NonNull LinearLayout rootView, @NonNull TextView mine) {
    this.rootView = rootView;
    this.mine = mine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFramgnetMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFramgnetMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. The if below adds the root to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.mine_framgnet_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFramgnetMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mine;
      TextView mine = (TextView) rootView.findViewById(id);
      if (mine == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new MineFramgnetMineBinding((LinearLayout) rootView, mine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
