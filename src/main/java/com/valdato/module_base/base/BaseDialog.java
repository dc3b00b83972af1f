/*
 * A dialog built through a fluent Builder. The builder collects a content view, window animation,
 * gravity, cancelability, background dim and show listeners, and create turns them into a
 * BaseDialog with a configured window. show creates the dialog on first use and reuses it
 * afterwards, and dismiss and getDialog act on that same instance. The dialog forwards its
 * platform show event to every listener added to it, so several listeners can observe one show.
 */
package com.valdato.module_base.base;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.valdato.module_base.R;
import com.valdato.module_base.action.AnimAction;
import com.valdato.module_base.action.ClickAction;
import com.valdato.module_base.action.HandlerAction;
import com.valdato.module_base.action.KeyboardAction;
import com.valdato.module_base.action.ResourcesAction;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：对话框基类，由 {@link Builder} 构建
 */
public class BaseDialog extends AppCompatDialog implements AnimAction, DialogInterface.OnShowListener {

    private final List<OnShowListener> mShowListeners = new ArrayList<>();

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Takes the dialog's single platform show listener for itself. A later setOnShowListener
        // call would replace it and stop the forwarding done in onShow.
        super.setOnShowListener(this);
    }

    public void addOnShowListener(OnShowListener listener) {
        mShowListeners.add(listener);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        for (OnShowListener listener : mShowListeners) {
            listener.onShow(this);
        }
    }

    public interface OnShowListener {
        void onShow(BaseDialog dialog);
    }

    /**
     * B is the concrete builder type, and each setter casts this to B so a subclass chain keeps
     * returning the subclass.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>>
            implements ClickAction, ResourcesAction, KeyboardAction, HandlerAction {

        private final Context mContext;
        private BaseDialog mDialog;
        private View mContentView;
        private int mAnimStyle = ANIM_IOS;
        private int mGravity = Gravity.CENTER;
        private boolean mCancelable = true;
        private boolean mBackgroundDimEnabled = true;
        private final List<OnShowListener> mShowListeners = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(@LayoutRes int id) {
            // Inflates against a throwaway FrameLayout without attaching, so the layout root's
            // layout_ attributes are kept as FrameLayout params instead of being dropped.
            return setContentView(LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false));
        }

        public B setContentView(View view) {
            mContentView = view;
            return (B) this;
        }

        public B setAnimStyle(int id) {
            mAnimStyle = id;
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            // Also updates an already created dialog. Animation, gravity, dim and show listeners
            // are read only in create.
            if (mDialog != null) {
                mDialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public B setBackgroundDimEnabled(boolean enabled) {
            mBackgroundDimEnabled = enabled;
            return (B) this;
        }

        public B addOnShowListener(OnShowListener listener) {
            mShowListeners.add(listener);
            return (B) this;
        }

        public B setTextColor(@IdRes int id, @ColorInt int color) {
            ((TextView) findViewById(id)).setTextColor(color);
            return (B) this;
        }

        public B setVisibility(@IdRes int id, int visibility) {
            findViewById(id).setVisibility(visibility);
            return (B) this;
        }

        public BaseDialog create() {
            if (mContentView == null) {
                throw new IllegalArgumentException("are you ok?");
            }
            // Each call builds a new dialog and replaces mDialog, so a second create leaves the
            // first dialog out of reach of show, dismiss and getDialog.
            mDialog = new BaseDialog(mContext, R.style.BaseDialogStyle);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            for (OnShowListener listener : mShowListeners) {
                mDialog.addOnShowListener(listener);
            }
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(mAnimStyle);
                window.setGravity(mGravity);
                WindowManager.LayoutParams params = window.getAttributes();
                // Top or bottom dialogs span the full width and any other gravity wraps its
                // content. For example, BOTTOM gives MATCH_PARENT, while CENTER, or BOTTOM |
                // CENTER_HORIZONTAL (not equal to BOTTOM), gives WRAP_CONTENT.
                params.width = mGravity == Gravity.BOTTOM || mGravity == Gravity.TOP
                        ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
                // The dim flag is set or cleared explicitly, so the window follows the builder and
                // not whatever the theme set.
                if (mBackgroundDimEnabled) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }
            return mDialog;
        }

        public BaseDialog show() {
            // Creates lazily, so repeated show calls on one builder display the same dialog.
            if (mDialog == null) {
                create();
            }
            mDialog.show();
            return mDialog;
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        @NonNull
        @Override
        public Context getContext() {
            return mContext;
        }

        @Override
        public <V extends View> V findViewById(@IdRes int id) {
            // Searches the content view, so it throws NullPointerException if called before
            // setContentView.
            return mContentView.findViewById(id);
        }
    }
}
