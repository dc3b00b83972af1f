/*
 * Connects the gif_dialog layout to typed references: inflate builds the view tree from the
 * layout, and bind finds the confirm button, the content text and the image inside it. The private
 * constructor then stores them with the LinearLayout root. Both inflate overloads end in bind, so
 * every instance comes from a tree that was checked to hold all three views. The fields are final
 * and public, so callers read them directly, and one instance stays tied to one inflated tree.
 */
package com.valdato.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valdato.module_app.R;
import com.valdato.module_app.widget.SmartTextView;

public final class GifDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView confirmBtn;

  @NonNull
  public final SmartTextView content;

  @NonNull
  public final ImageView gif;

  private GifDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView confirmBtn, @NonNull SmartTextView content,
      @NonNull ImageView gif) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.content = content;
    this.gif = gif;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GifDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout attributes are ignored until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's own root rather
    // than the parent, while a non-null parent still supplies layout params. Attaching is then
    // done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.gif_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.confirm_btn;
      AppCompatTextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.content;
      SmartTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.gif;
      ImageView gif = rootView.findViewById(id);
      if (gif == null) {
        break missingId;
      }

      return new GifDialogBinding((LinearLayout) rootView, confirmBtn, content, gif);
    }
    // The id left in place is the first one whose lookup failed, in the order confirm_btn,
    // content, gif. If both content and gif are absent, the message names content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
