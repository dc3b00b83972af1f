/*
 * Binds the item_meausre_child_two_result layout and exposes two text views and one image view as
 * fields. inflate creates the view tree and passes it to bind. bind resolves the three ids in
 * order and throws a NullPointerException naming the first one not found. The root is cast to
 * LinearLayout only when the binding is built, after every lookup has succeeded.
 */
package com.example.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_main.R;

public final class ItemMeausreChildTwoResultBinding implements ViewBinding {
  /**
   * This layout has no field for the root other than this private one, so getRoot is the only way
   * to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView duanYu;

  @NonNull
  public final ImageView imgLucky;

  @NonNull
  public final TextView kouJue;

  private ItemMeausreChildTwoResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView duanYu, @NonNull ImageView imgLucky, @NonNull TextView kouJue) {
    this.rootView = rootView;
    this.duanYu = duanYu;
    this.imgLucky = imgLucky;
    this.kouJue = kouJue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeausreChildTwoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeausreChildTwoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_meausre_child_two_result, parent, false);
    // The view is attached after inflation so that the value passed to bind stays the item root
    // and not the parent. A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeausreChildTwoResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.duan_yu;
      TextView duanYu = rootView.findViewById(id);
      if (duanYu == null) {
        break missingId;
      }

      id = R.id.img_lucky;
      ImageView imgLucky = rootView.findViewById(id);
      if (imgLucky == null) {
        break missingId;
      }

      id = R.id.kou_jue;
      TextView kouJue = rootView.findViewById(id);
      if (kouJue == null) {
        break missingId;
      }

      // The cast comes last, so a missing child is reported as a NullPointerException even when
      // the root is also the wrong type.
      return new ItemMeausreChildTwoResultBinding((LinearLayout) rootView, duanYu, imgLucky,
          kouJue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
