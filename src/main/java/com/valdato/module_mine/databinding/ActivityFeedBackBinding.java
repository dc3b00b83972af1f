/*
 * Binds the activity_feed_back layout's Button, EditText and TextView to typed fields around its
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up the three views by id
 * and either builds the binding or throws with the first missing id's resource name.
 */
package com.valdato.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valdato.module_mine.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final EditText etFeedBack;

  @NonNull
  public final TextView tvNumber;

  private ActivityFeedBackBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnUpload,
      @NonNull EditText etFeedBack, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.etFeedBack = etFeedBack;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root gets matching layout params. Attachment
   * happens afterwards through addView and only when attachToParent is true.
   */
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order btn_upload, et_feed_back, tv_number decides which id a failure reports; with
   * both et_feed_back and tv_number missing, the message names et_feed_back. A root that is not a
   * ConstraintLayout fails the final cast instead.
   */
  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_upload;
      Button btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.et_feed_back;
      EditText etFeedBack = rootView.findViewById(id);
      if (etFeedBack == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ActivityFeedBackBinding((ConstraintLayout) rootView, btnUpload, etFeedBack,
          tvNumber);
    }
    // Reaching this point means the labelled block was left early, so id still holds the view that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
