/*
 * Wraps the activity_web_history_case layout, whose root is a ConstraintLayout, exposing a share
 * button, close text and its container, an edit image, a back image, a title, a header
 * RelativeLayout and an X5WebView. Both inflate overloads create the tree and call bind. bind
 * looks up eight ids in a fixed order, throws on the first absent one, and otherwise constructs
 * the immutable instance.
 */
package com.example.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.module_main.R;
import com.valdato.module_base.util.X5WebView;

public final class ActivityWebHistoryCaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final LinearLayout closeTvLl;

  @NonNull
  public final AppCompatImageView imgEditCase;

  @NonNull
  public final ImageView ivActionBarBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleRl;

  /**
   * The cast in bind requires the view under web_view to be an X5WebView or a subclass.
   */
  @NonNull
  public final X5WebView webView;

  private ActivityWebHistoryCaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnShare, @NonNull TextView closeTv, @NonNull LinearLayout closeTvLl,
      @NonNull AppCompatImageView imgEditCase, @NonNull ImageView ivActionBarBack,
      @NonNull TextView title, @NonNull RelativeLayout titleRl, @NonNull X5WebView webView) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.closeTv = closeTv;
    this.closeTvLl = closeTvLl;
    this.imgEditCase = imgEditCase;
    this.ivActionBarBack = ivActionBarBack;
    this.title = title;
    this.titleRl = titleRl;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebHistoryCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebHistoryCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so when attachToParent is true, which therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_history_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebHistoryCaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error names it.
    int id;
    missingId: {
      id = R.id.btn_share;
      // Every cast in this block assumes the id's view has the declared class or a subclass; a
      // mismatch throws ClassCastException, not the missing-view error.
      Button btnShare = (Button) rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.close_tv;
      TextView closeTv = (TextView) rootView.findViewById(id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.close_tv_ll;
      LinearLayout closeTvLl = (LinearLayout) rootView.findViewById(id);
      if (closeTvLl == null) {
        break missingId;
      }

      id = R.id.img_edit_case;
      AppCompatImageView imgEditCase = (AppCompatImageView) rootView.findViewById(id);
      if (imgEditCase == null) {
        break missingId;
      }

      id = R.id.iv_action_bar_back;
      ImageView ivActionBarBack = (ImageView) rootView.findViewById(id);
      if (ivActionBarBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = (RelativeLayout) rootView.findViewById(id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.web_view;
      // Last lookup, so a missing web_view is reported only when all seven earlier views are
      // present.
      X5WebView webView = (X5WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only after all lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityWebHistoryCaseBinding((ConstraintLayout) rootView, btnShare, closeTv,
          closeTvLl, imgEditCase, ivActionBarBack, title, titleRl, webView);
    }
    // Example: if btn_share is present but close_tv and web_view are both absent, id is
    // R.id.close_tv at the break, so the message names close_tv and the web view is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
