/*
 * A menu dialog that lists strings vertically with a cancel entry, centred by default or sliding
 * up from the bottom. Tapping an item dismisses the dialog (unless auto-dismiss is off) and then
 * reports the dialog, the position and the string to the listener. Tapping cancel does the same
 * but calls onCancel instead.
 */
package com.valdato.module_app.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdato.module_app.R;
import com.valdato.module_base.base.BaseDialog;

import java.util.List;

/**
 * 菜单选择框：一列选项加取消
 */
public final class MenuDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private boolean mAutoDismiss = true;
        private OnListener mListener;
        private final MenuAdapter mAdapter = new MenuAdapter();

        /** @param bottom 从底部弹出（否则居中） */
        public Builder(Context context, boolean bottom) {
            super(context);
            setContentView(R.layout.menu_dialog);
            if (bottom) {
                setGravity(Gravity.BOTTOM);
                setAnimStyle(BaseDialog.ANIM_BOTTOM);
            }
            RecyclerView list = findViewById(R.id.rv_menu_list);
            list.setLayoutManager(new LinearLayoutManager(context));
            list.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (mAutoDismiss) {
                    // Dismissal comes before the callback. getDialog still returns the dialog
                    // afterwards, because dismiss does not clear it.
                    dismiss();
                }
                if (mListener != null) {
                    mListener.onSelected(getDialog(), position, mAdapter.getItem(position));
                }
            });
            // The cancel view is the only view wired to this builder's onClick, so every click
            // handled there is a cancel.
            setOnClickListener(findViewById(R.id.tv_menu_cancel));
        }

        public Builder setList(List<String> data) {
            mAdapter.setList(data);
            return this;
        }

        public Builder setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return this;
        }

        public Builder setListener(OnListener<?> listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            if (mAutoDismiss) {
                dismiss();
            }
            if (mListener != null) {
                mListener.onCancel(getDialog());
            }
        }
    }

    private static final class MenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        MenuAdapter() {
            super(R.layout.menu_item);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String item) {
            holder.setText(R.id.tv_menu_text, item);
            // Hides the divider under the last row only. For example, with 3 items the row at
            // position 2 has no line.
            holder.setGone(R.id.v_menu_line, holder.getLayoutPosition() == getItemCount() - 1);
        }
    }

    public interface OnListener<T> {
        void onSelected(BaseDialog dialog, int position, T data);

        /**
         * Empty by default, so callers need implement only onSelected.
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
