/*
 * Binds the views of the fragment_compass layout, a LinearLayout root holding text views, image
 * views, nested LinearLayouts and a CompassView. Both inflate methods build the tree and pass it
 * to bind, which can also be called on a tree inflated elsewhere. bind makes twenty id lookups in
 * a fixed order and stops at the first one that returns null. It then throws a
 * NullPointerException whose message carries that view's resource name. Only when every lookup
 * succeeds does it call the private constructor, so a binding always has all twenty-one fields
 * set. One of those fields, layoutContent, is the root itself.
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
import com.valdato.module_app.widget.compass.CompassView;

public final class FragmentCompassBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView bottomCompassMainDes;

    @NonNull
    public final TextView bottomCompassSubDes;

    @NonNull
    public final LinearLayout changeModelLl;

    @NonNull
    public final LinearLayout compassCenterLl;

    @NonNull
    public final TextView compassMainDes;

    @NonNull
    public final ImageView compassModel;

    @NonNull
    public final LinearLayout compassModelLl;

    @NonNull
    public final TextView compassSubDes;

    @NonNull
    public final CompassView compassView;

    @NonNull
    public final ImageView imgChangeCompassMode;

    @NonNull
    public final ImageView imgScreenshots;

    @NonNull
    public final LinearLayout layoutBottomLock;

    @NonNull
    public final LinearLayout layoutBottomTab;

    /**
     * Same object as the root returned by getRoot. bind assigns the root here rather than
     * searching for it by id.
     */
    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final ImageView lockImg;

    @NonNull
    public final ImageView screenModelImg;

    @NonNull
    public final LinearLayout screenModelLl;

    @NonNull
    public final TextView screenModelTv;

    @NonNull
    public final LinearLayout screenshots;

    @NonNull
    public final TextView tvChangeCompassMode;

    @NonNull
    public final TextView tvScreenshots;

    private FragmentCompassBinding(@NonNull LinearLayout rootView,
            @NonNull TextView bottomCompassMainDes,
            @NonNull TextView bottomCompassSubDes,
            @NonNull LinearLayout changeModelLl,
            @NonNull LinearLayout compassCenterLl,
            @NonNull TextView compassMainDes,
            @NonNull ImageView compassModel,
            @NonNull LinearLayout compassModelLl,
            @NonNull TextView compassSubDes,
            @NonNull CompassView compassView,
            @NonNull ImageView imgChangeCompassMode,
            @NonNull ImageView imgScreenshots,
            @NonNull LinearLayout layoutBottomLock,
            @NonNull LinearLayout layoutBottomTab,
            @NonNull LinearLayout layoutContent,
            @NonNull ImageView lockImg,
            @NonNull ImageView screenModelImg,
            @NonNull LinearLayout screenModelLl,
            @NonNull TextView screenModelTv,
            @NonNull LinearLayout screenshots,
            @NonNull TextView tvChangeCompassMode,
            @NonNull TextView tvScreenshots) {
        this.rootView = rootView;
        this.bottomCompassMainDes = bottomCompassMainDes;
        this.bottomCompassSubDes = bottomCompassSubDes;
        this.changeModelLl = changeModelLl;
        this.compassCenterLl = compassCenterLl;
        this.compassMainDes = compassMainDes;
        this.compassModel = compassModel;
        this.compassModelLl = compassModelLl;
        this.compassSubDes = compassSubDes;
        this.compassView = compassView;
        this.imgChangeCompassMode = imgChangeCompassMode;
        this.imgScreenshots = imgScreenshots;
        this.layoutBottomLock = layoutBottomLock;
        this.layoutBottomTab = layoutBottomTab;
        this.layoutContent = layoutContent;
        this.lockImg = lockImg;
        this.screenModelImg = screenModelImg;
        this.screenModelLl = screenModelLl;
        this.screenModelTv = screenModelTv;
        this.screenshots = screenshots;
        this.tvChangeCompassMode = tvChangeCompassMode;
        this.tvScreenshots = tvScreenshots;
    }

    /**
     * Returns the LinearLayout root, the same object held in layoutContent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout parameters from a container and nothing is attached.
     */
    @NonNull
    public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCompassBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give the root layout parameters
        // that suit the parent without adding it. Attaching is left to the addView below.
        View root = inflater.inflate(R.layout.fragment_compass, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCompassBinding bind(@NonNull View rootView) {
        // The first view that is not found ends the block and is reported by its resource name.
        int id;
        // The twenty lookups run from bottom_compass_main_des to tv_screenshots, and only the
        // first missing id is reported. If both compass_model and lock_img are absent, the message
        // names compass_model and lock_img is never searched.
        missingId: {
            id = R.id.bottom_compass_main_des;
            TextView bottomCompassMainDes = rootView.findViewById(id);
            if (bottomCompassMainDes == null) {
                break missingId;
            }

            id = R.id.bottom_compass_sub_des;
            TextView bottomCompassSubDes = rootView.findViewById(id);
            if (bottomCompassSubDes == null) {
                break missingId;
            }

            id = R.id.change_model_ll;
            LinearLayout changeModelLl = rootView.findViewById(id);
            if (changeModelLl == null) {
                break missingId;
            }

            id = R.id.compass_center_ll;
            LinearLayout compassCenterLl = rootView.findViewById(id);
            if (compassCenterLl == null) {
                break missingId;
            }

            id = R.id.compass_main_des;
            TextView compassMainDes = rootView.findViewById(id);
            if (compassMainDes == null) {
                break missingId;
            }

            id = R.id.compass_model;
            ImageView compassModel = rootView.findViewById(id);
            if (compassModel == null) {
                break missingId;
            }

            id = R.id.compass_model_ll;
            LinearLayout compassModelLl = rootView.findViewById(id);
            if (compassModelLl == null) {
                break missingId;
            }

            id = R.id.compass_sub_des;
            TextView compassSubDes = rootView.findViewById(id);
            if (compassSubDes == null) {
                break missingId;
            }

            id = R.id.compass_view;
            // findViewById is generic, so the result is cast to CompassView at this assignment. A
            // view under compass_view of another type fails with ClassCastException rather than
            // being reported as missing.
            CompassView compassView = rootView.findViewById(id);
            if (compassView == null) {
                break missingId;
            }

            id = R.id.img_change_compass_mode;
            ImageView imgChangeCompassMode = rootView.findViewById(id);
            if (imgChangeCompassMode == null) {
                break missingId;
            }

            id = R.id.img_screenshots;
            ImageView imgScreenshots = rootView.findViewById(id);
            if (imgScreenshots == null) {
                break missingId;
            }

            id = R.id.layout_bottom_lock;
            LinearLayout layoutBottomLock = rootView.findViewById(id);
            if (layoutBottomLock == null) {
                break missingId;
            }

            id = R.id.layout_bottom_tab;
            LinearLayout layoutBottomTab = rootView.findViewById(id);
            if (layoutBottomTab == null) {
                break missingId;
            }

            // This field has no lookup and no break: the root is cast and used directly.
            // layout_content therefore never appears in the missing-id message, and a root that is
            // not a LinearLayout throws ClassCastException instead.
            LinearLayout layoutContent = (LinearLayout) rootView;

            id = R.id.lock_img;
            ImageView lockImg = rootView.findViewById(id);
            if (lockImg == null) {
                break missingId;
            }

            id = R.id.screen_model_img;
            ImageView screenModelImg = rootView.findViewById(id);
            if (screenModelImg == null) {
                break missingId;
            }

            id = R.id.screen_model_ll;
            LinearLayout screenModelLl = rootView.findViewById(id);
            if (screenModelLl == null) {
                break missingId;
            }

            id = R.id.screen_model_tv;
            TextView screenModelTv = rootView.findViewById(id);
            if (screenModelTv == null) {
                break missingId;
            }

            id = R.id.screenshots;
            LinearLayout screenshots = rootView.findViewById(id);
            if (screenshots == null) {
                break missingId;
            }

            id = R.id.tv_change_compass_mode;
            TextView tvChangeCompassMode = rootView.findViewById(id);
            if (tvChangeCompassMode == null) {
                break missingId;
            }

            id = R.id.tv_screenshots;
            TextView tvScreenshots = rootView.findViewById(id);
            if (tvScreenshots == null) {
                break missingId;
            }

            // Arguments are positional, and many share a type such as TextView or LinearLayout.
            // Their order must match the constructor's parameter order, or views land in the wrong
            // fields without any error.
            return new FragmentCompassBinding((LinearLayout) rootView, bottomCompassMainDes,
                    bottomCompassSubDes, changeModelLl, compassCenterLl, compassMainDes,
                    compassModel, compassModelLl, compassSubDes, compassView, imgChangeCompassMode,
                    imgScreenshots, layoutBottomLock, layoutBottomTab, layoutContent, lockImg,
                    screenModelImg, screenModelLl, screenModelTv, screenshots, tvChangeCompassMode,
                    tvScreenshots);
        }
        // getResourceName maps the stored integer id back to its package:type/entry name. For
        // example, a missing tv_screenshots gives a message ending in id/tv_screenshots.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
