/*
 * Binds the views of the compass_dialog layout. Its FrameLayout root holds a container
 * FrameLayout, a close image, title and bottom rows, a title text and two text buttons. inflate
 * creates the tree and passes it to bind. bind looks up each required child by id in a fixed order
 * and either returns a binding with all of them or throws a NullPointerException naming the first
 * id not found. The root also serves as layoutDialog, so getRoot and that field return the same
 * view.
 */
package com.example.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.example.module_main.R;

public final class CompassDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final FrameLayout compassFragment;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Holds the root FrameLayout itself rather than a child found by id; bind fills it by casting
   * the root.
   */
  @NonNull
  public final FrameLayout layoutDialog;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final AppCompatTextView measureTitle;

  @NonNull
  public final TextView saveButton;

  /**
   * Private, and only bind calls it, after all seven lookups succeed, so no field is ever null.
   */
  private CompassDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelButton,
      @NonNull FrameLayout compassFragment, @NonNull ImageView imgClose,
      @NonNull LinearLayout layoutBottom, @NonNull FrameLayout layoutDialog,
      @NonNull LinearLayout layoutTitle, @NonNull AppCompatTextView measureTitle,
      @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.compassFragment = compassFragment;
    this.imgClose = imgClose;
    this.layoutBottom = layoutBottom;
    this.layoutDialog = layoutDialog;
    this.layoutTitle = layoutTitle;
    this.measureTitle = measureTitle;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompassDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompassDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout parameters. When attachToParent is true, addView
    // attaches the root afterwards. When the flag is false, a null parent is never used beyond
    // inflation.
    View root = inflater.inflate(R.layout.compass_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompassDialogBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block and is reported by its resource name.
    int id;
    // Seven ids are searched, cancel_button through save_button. layout_dialog is not among them
    // because it is taken from the root.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.compass_fragment;
      FrameLayout compassFragment = rootView.findViewById(id);
      if (compassFragment == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      // There is no lookup and no break here: the root is cast and used directly. A missing
      // layout_dialog id can therefore never be reported, and a root that is not a FrameLayout
      // throws ClassCastException instead.
      FrameLayout layoutDialog = (FrameLayout) rootView;

      id = R.id.layout_title;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.measure_title;
      AppCompatTextView measureTitle = rootView.findViewById(id);
      if (measureTitle == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      return new CompassDialogBinding((FrameLayout) rootView, cancelButton, compassFragment, imgClose,
          layoutBottom, layoutDialog, layoutTitle, measureTitle, saveButton);
    }
    // getResourceName turns the integer id back into its package:type/entry name. For example, a
    // missing save_button gives a message ending in id/save_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
