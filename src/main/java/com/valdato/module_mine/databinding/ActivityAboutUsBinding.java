/*
 * Binds the activity_about_us layout's logo ImageView and three TextViews to typed fields around
 * its ConstraintLayout root. Both inflate overloads end in bind. bind returns a binding only when
 * all four views are found; otherwise it throws with the missing view's resource name.
 */
package com.valdato.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valdato.module_mine.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvVersionNumber;

  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLogo,
      @NonNull TextView tvAgreement, @NonNull TextView tvContent,
      @NonNull TextView tvVersionNumber) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.tvAgreement = tvAgreement;
    this.tvContent = tvContent;
    this.tvVersionNumber = tvVersionNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed at inflation while attachment stays off, so the root takes layout params
   * from that parent. addView then attaches it only when attachToParent is true.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order img_logo, tv_agreement, tv_content, tv_version_number decides which id the
   * exception names when several views are absent. A root that is not a ConstraintLayout passes
   * the lookups and fails at the cast on return.
   */
  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_version_number;
      TextView tvVersionNumber = rootView.findViewById(id);
      if (tvVersionNumber == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((ConstraintLayout) rootView, imgLogo, tvAgreement,
          tvContent, tvVersionNumber);
    }
    // getResourceName gives the full package:type/entry name, so a missing tv_content produces a
    // message ending in id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
