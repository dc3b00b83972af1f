/*
 * Binds the guide screen: inflates activity_guide, then finds its join button, point container,
 * skip text and ViewPager2 by id and holds them as fields. Both inflate forms end in bind. bind
 * throws if any of the four views is absent, so a returned binding has every field set.
 */
package com.valdato.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valdato.module_app.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button joinBtn;

  @NonNull
  public final LinearLayout pointContainer;

  @NonNull
  public final TextView skipTv;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityGuideBinding(@NonNull FrameLayout rootView, @NonNull Button joinBtn,
      @NonNull LinearLayout pointContainer, @NonNull TextView skipTv,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.joinBtn = joinBtn;
    this.pointContainer = pointContainer;
    this.skipTv = skipTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand afterwards. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view.
    // The order checked is join_btn, point_container, skip_tv, view_pager.
    missingId: {
      id = R.id.join_btn;
      Button joinBtn = rootView.findViewById(id);
      if (joinBtn == null) {
        break missingId;
      }

      id = R.id.point_container;
      LinearLayout pointContainer = rootView.findViewById(id);
      if (pointContainer == null) {
        break missingId;
      }

      id = R.id.skip_tv;
      TextView skipTv = rootView.findViewById(id);
      if (skipTv == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type throws
      // ClassCastException here.
      return new ActivityGuideBinding((FrameLayout) rootView, joinBtn, pointContainer, skipTv,
          viewPager);
    }
    // For example, if skip_tv is missing, id still holds R.id.skip_tv and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
