/*
 * Binds the web page screen: inflates activity_web_view_kt and keeps its close text, back icon,
 * share icon, title, title bar and WebView as fields. The WebView is the com.tencent.smtt.sdk
 * class, not android.webkit, so the layout must declare that class. Both inflate forms end in
 * bind, which throws unless all six views are found.
 */
package com.valdato.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.smtt.sdk.WebView;
import com.valdato.module_app.R;

public final class ActivityWebViewKtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final ImageView ivActionBarBack;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityWebViewKtBinding(@NonNull LinearLayout rootView, @NonNull TextView closeTv,
      @NonNull ImageView ivActionBarBack, @NonNull ImageView shareImg, @NonNull TextView title,
      @NonNull RelativeLayout titleRl, @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.ivActionBarBack = ivActionBarBack;
    this.shareImg = shareImg;
    this.title = title;
    this.titleRl = titleRl;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewKtBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewKtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, not by inflate, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view_kt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewKtBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from close_tv to web_view, and each stores its id first; a break
    // leaves id on the first view not found.
    missingId: {
      id = R.id.close_tv;
      TextView closeTv = rootView.findViewById(id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.iv_action_bar_back;
      ImageView ivActionBarBack = rootView.findViewById(id);
      if (ivActionBarBack == null) {
        break missingId;
      }

      id = R.id.share_img;
      ImageView shareImg = rootView.findViewById(id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = rootView.findViewById(id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.web_view;
      // findViewById is generic, so the view is cast to the SDK WebView on assignment. Any other
      // class under web_view throws ClassCastException here.
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityWebViewKtBinding((LinearLayout) rootView, closeTv, ivActionBarBack,
          shareImg, title, titleRl, webView);
    }
    // getResourceName turns the id into its full package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
