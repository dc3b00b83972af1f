/*
 * Wraps the activity_main layout, whose root is a DrawerLayout, exposing an analysis button, a
 * FrameLayout, a LinearLayout, a user image, a RecyclerView and two TextViews as typed final
 * fields. Either inflate overload builds the tree and hands it to bind. bind finds each view by
 * id, stops at the first one missing, and constructs the instance only when all are present. The
 * root DrawerLayout is stored twice, as rootView and as layoutDrawer.
 */
package com.example.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.module_main.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same DrawerLayout object as layoutDrawer; bind casts the root once for each.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnAnalysis;

  @NonNull
  public final FrameLayout compassFragmentFra;

  @NonNull
  public final LinearLayout drawView;

  @NonNull
  public final ImageView imgUserHead;

  @NonNull
  public final DrawerLayout layoutDrawer;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCompassTutorial;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull Button btnAnalysis,
      @NonNull FrameLayout compassFragmentFra, @NonNull LinearLayout drawView,
      @NonNull ImageView imgUserHead, @NonNull DrawerLayout layoutDrawer,
      @NonNull RecyclerView rcList, @NonNull TextView tvAppName,
      @NonNull TextView tvCompassTutorial) {
    this.rootView = rootView;
    this.btnAnalysis = btnAnalysis;
    this.compassFragmentFra = compassFragmentFra;
    this.drawView = drawView;
    this.imgUserHead = imgUserHead;
    this.layoutDrawer = layoutDrawer;
    this.rcList = rcList;
    this.tvAppName = tvAppName;
    this.tvCompassTutorial = tvCompassTutorial;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither sized by nor added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; attaching is done by the addView call below, so attachToParent
    // true requires a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error names it.
    int id;
    missingId: {
      id = R.id.btn_analysis;
      // The cast requires a Button or subclass under btn_analysis; any other class throws
      // ClassCastException rather than the missing-view error.
      Button btnAnalysis = (Button) rootView.findViewById(id);
      if (btnAnalysis == null) {
        break missingId;
      }

      id = R.id.compass_fragment_fra;
      FrameLayout compassFragmentFra = (FrameLayout) rootView.findViewById(id);
      if (compassFragmentFra == null) {
        break missingId;
      }

      id = R.id.draw_view;
      LinearLayout drawView = (LinearLayout) rootView.findViewById(id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.img_user_head;
      ImageView imgUserHead = (ImageView) rootView.findViewById(id);
      if (imgUserHead == null) {
        break missingId;
      }

      // The drawer is the root view itself, so it needs no lookup or null check; a root that is
      // not a DrawerLayout throws ClassCastException here, before rc_list and the two TextViews
      // are checked.
      DrawerLayout layoutDrawer = (DrawerLayout) rootView;

      id = R.id.rc_list;
      // findViewById searches the root and all its descendants, so each id may sit at any depth;
      // if an id occurs more than once, the first match in traversal order is taken.
      RecyclerView rcList = (RecyclerView) rootView.findViewById(id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = (TextView) rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_compass_tutorial;
      TextView tvCompassTutorial = (TextView) rootView.findViewById(id);
      if (tvCompassTutorial == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, btnAnalysis, compassFragmentFra,
          drawView, imgUserHead, layoutDrawer, rcList, tvAppName, tvCompassTutorial);
    }
    // Lookups run btn_analysis, compass_fragment_fra, draw_view, img_user_head, rc_list,
    // tv_app_name, tv_compass_tutorial. If rc_list and tv_app_name are both absent, id stops at
    // R.id.rc_list, so only that name is reported and the later ones are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
