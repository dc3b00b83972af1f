/*
 * Binds the five child views of the view_main_draw_layout_footer layout to typed, final fields
 * under a LinearLayout root. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each view by ID and constructs the holder only when all five exist. Otherwise
 * it throws a NullPointerException naming the first ID it could not find.
 */
package com.example.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_main.R;

public final class ViewMainDrawLayoutFooterBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOutLogin;

  /**
   * Typed as plain View, so the lookup accepts whatever view type carries this ID.
   */
  @NonNull
  public final View newVersionHint;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView versionHint;

  @NonNull
  public final LinearLayout versionLl;

  /**
   * Private, so only bind creates instances, after every reference has been found.
   */
  private ViewMainDrawLayoutFooterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOutLogin, @NonNull View newVersionHint, @NonNull TextView tvAppVersion,
      @NonNull TextView versionHint, @NonNull LinearLayout versionLl) {
    this.rootView = rootView;
    this.btnOutLogin = btnOutLogin;
    this.newVersionHint = newVersionHint;
    this.tvAppVersion = tvAppVersion;
    this.versionHint = versionHint;
    this.versionLl = versionLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainDrawLayoutFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainDrawLayoutFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the result while the parent still provides layout
    // parameters. When attachToParent is true, the root is added explicitly, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_main_draw_layout_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainDrawLayoutFooterBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on failure it holds the ID that was not found.
    int id;
    // A null lookup breaks out of this block to the throw. Because lookups run in order, a missing
    // btn_out_login is reported even if later views are also absent.
    missingId: {
      id = R.id.btn_out_login;
      Button btnOutLogin = rootView.findViewById(id);
      if (btnOutLogin == null) {
        break missingId;
      }

      id = R.id.new_version_hint;
      View newVersionHint = rootView.findViewById(id);
      if (newVersionHint == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.version_hint;
      TextView versionHint = rootView.findViewById(id);
      if (versionHint == null) {
        break missingId;
      }

      id = R.id.version_ll;
      LinearLayout versionLl = rootView.findViewById(id);
      if (versionLl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new ViewMainDrawLayoutFooterBinding((LinearLayout) rootView, btnOutLogin,
          newVersionHint, tvAppVersion, versionHint, versionLl);
    }
    // Gives the message a resource name, for example one ending in id/version_ll, rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
