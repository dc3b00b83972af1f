/*
 * Binds the views of the dialog_user_guidance layout: a ConstraintLayout root with two buttons, an
 * image and a text. inflate produces the tree and passes it to bind. bind resolves each child by
 * id and builds the binding only when all four are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.example.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.module_main.R;

public final class DialogUserGuidanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button finish;

  @NonNull
  public final ImageView guide;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView skipTv;

  /**
   * Private, so only bind builds instances, once finish, guide, next and skip_tv have all been
   * found.
   */
  private DialogUserGuidanceBinding(@NonNull ConstraintLayout rootView, @NonNull Button finish,
      @NonNull ImageView guide, @NonNull Button next, @NonNull TextView skipTv) {
    this.rootView = rootView;
    this.finish = finish;
    this.guide = guide;
    this.next = next;
    this.skipTv = skipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at inflation. When attachToParent is true,
    // addView attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserGuidanceBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block and is reported by its resource name.
    int id;
    // Each id is written to id before its lookup, so after a break the code below reports the view
    // that failed. For example, it names guide when finish was found but guide was not.
    missingId: {
      id = R.id.finish;
      Button finish = rootView.findViewById(id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.guide;
      ImageView guide = rootView.findViewById(id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.skip_tv;
      TextView skipTv = rootView.findViewById(id);
      if (skipTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and the cast is not checked first.
      return new DialogUserGuidanceBinding((ConstraintLayout) rootView, finish, guide, next, skipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
