/*
 * A shared dialog builder on top of BaseDialog.Builder. It inflates a layout with a title, a
 * container for caller content, and cancel and confirm views, and wires both button clicks to this
 * builder. The setters fill or hide those views and return the builder as B, so subclass chains
 * keep their own methods. Clicks reach the onClick inherited from ClickAction, which does nothing
 * unless a subclass overrides it, and such an override can call autoDismiss to honour
 * setAutoDismiss.
 */
package com.valdato.module_app.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.valdato.module_app.R;
import com.valdato.module_base.base.BaseDialog;

/**
 * 项目通用的对话框：标题、自定义内容、取消与确定
 */
public final class CommonDialog {

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> extends BaseDialog.Builder<B> {

        private boolean mAutoDismiss = true;

        private final ViewGroup mContainerLayout;
        private final TextView mTitleView;
        private final TextView mCancelView;
        private final TextView mConfirmView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.common_dialog);
            mContainerLayout = findViewById(R.id.ll_ui_container);
            mTitleView = findViewById(R.id.tv_ui_title);
            mCancelView = findViewById(R.id.tv_ui_cancel);
            mConfirmView = findViewById(R.id.tv_ui_confirm);
            setOnClickListener(mCancelView, mConfirmView);
        }

        public B setCustomView(@LayoutRes int id) {
            // Inserts at index 1, directly after the container's first child, so the container
            // must already have at least one child or addView throws.
            mContainerLayout.addView(LayoutInflater.from(getContext()).inflate(id, mContainerLayout, false), 1);
            return (B) this;
        }

        public B setTitle(CharSequence text) {
            mTitleView.setText(text);
            mTitleView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
            return (B) this;
        }

        public B setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return (B) this;
        }

        /** 传 null 隐藏取消按钮 */
        public B setCancel(CharSequence text) {
            mCancelView.setText(text);
            mCancelView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
            return (B) this;
        }

        public B setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return (B) this;
        }

        /** 允许自动关闭时关闭对话框 */
        public B autoDismiss() {
            // Dismisses only while auto-dismiss is on, which is the default until
            // setAutoDismiss(false).
            if (mAutoDismiss) {
                dismiss();
            }
            return (B) this;
        }
    }
}
