/*
 * Binds the select_dialog layout: an ImageView under close_img, a Button under confirm_button, a
 * RecyclerView under rv_select_list and a SmartTextView under title, all below a LinearLayout
 * root. Both inflate overloads build the tree and hand it to bind. bind checks the four ids in
 * that order and builds the instance only when all are present, so each public field is non-null.
 * Callers read the fields directly, and the instance cannot be pointed at another tree.
 */
package com.valdato.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valdato.module_app.R;
import com.valdato.module_app.widget.SmartTextView;

public final class SelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImg;

  /**
   * Typed as android.widget.Button, so the view with id confirm_button must be a Button or a
   * subclass of it, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final RecyclerView rvSelectList;

  @NonNull
  public final SmartTextView title;

  private SelectDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImg,
      @NonNull Button confirmButton, @NonNull RecyclerView rvSelectList,
      @NonNull SmartTextView title) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.confirmButton = confirmButton;
    this.rvSelectList = rvSelectList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the dialog root rather than the parent;
    // attachToParent true then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Checks stop at the first failure, so a layout missing both confirm_button and title reports
    // confirm_button.
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = rootView.findViewById(id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.rv_select_list;
      RecyclerView rvSelectList = rootView.findViewById(id);
      if (rvSelectList == null) {
        break missingId;
      }

      id = R.id.title;
      SmartTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after every child was found, so a wrong root
      // type surfaces as ClassCastException rather than a missing-id error.
      return new SelectDialogBinding((LinearLayout) rootView, closeImg, confirmButton, rvSelectList,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
