/*
 * Builds a bottom-anchored dialog that lets the user pick one or more entries from a list. The
 * Builder puts a SelectAdapter into a RecyclerView. The adapter keeps a map from row position to
 * item and calls back through OnClickListener after each tap. In single-select mode that callback
 * confirms at once; otherwise the confirm button calls selectItem. selectItem enforces the minimum
 * count, may dismiss, and hands the adapter's map to OnListener. After each setList, a one-shot
 * layout listener posts run(), which caps the list at half the screen height.
 */
package com.valdato.module_app.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdato.module_app.R;
import com.valdato.module_base.base.BaseDialog;
import com.valdato.module_base.util.toast.ToastUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 *    desc   : 列表选择对话框
 */
public class SelectDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements View.OnLayoutChangeListener, Runnable {

        /**
         * Read by both the confirm and close paths, so turning it off keeps the dialog open after
         * either one and leaves dismissal to the listener.
         */
        private boolean mAutoDismiss = true;

        private final TextView mTitleView;
        private final RecyclerView mRecyclerView;
        private final SelectAdapter mAdapter;
        private OnListener mListener;

        /**
         * Every findViewById call has to come after setContentView, because the lookups search the
         * layout set there.
         */
        public Builder(Context context, int themeResId) {
            super(context);

            setContentView(R.layout.select_dialog);
            // 设置重心
            setGravity(Gravity.BOTTOM);

            mTitleView = findViewById(R.id.title);
            mRecyclerView = findViewById(R.id.rv_select_list);
            // 关闭条目动画
            mRecyclerView.setItemAnimator(null);
            mAdapter = new SelectAdapter();
            findViewById(R.id.confirm_button).setOnClickListener(this);
            findViewById(R.id.close_img).setOnClickListener(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mAdapter);
            // 单选时点选即确认；多选由确认按钮提交
            mAdapter.setOnSelectListener(() -> {
                // The adapter returns before calling back when a single-select user taps the row
                // that is already selected, so that tap does not confirm.
                if (mAdapter.isSingleSelect()) selectItem();
            });
        }

        /**
         * Resolves each string resource id to its text and forwards the list to setList(List); no
         * ids gives an empty list.
         */
        public Builder setList(@StringRes int... ids) {
            List<Object> data = new ArrayList<>(ids.length);

            for (int id : ids) {
                data.add(getResourceStringById(id));
            }
            return setList(data);
        }

        public Builder setList(String... strings) {
            return setList(Arrays.asList(strings));
        }

        public Builder setTitle(String title) {
            mTitleView.setText(title);
            return this;
        }

        /**
         * addData appends, so repeated calls add to the rows already shown. Each call re-arms the
         * layout listener so the height cap is recomputed for the new content.
         */
        public Builder setList(List list) {
            mAdapter.addData(list);
            // 设置布局改变监听
            mRecyclerView.addOnLayoutChangeListener(this);
            return this;
        }

        /**
         * Positions become map keys, and their values are read with getItem, so call this after
         * setList has supplied the data.
         */
        public Builder setSelect(@IntRange(from = 0) int... positions) {
            mAdapter.setSelect(positions);
            return this;
        }

        public Builder setMaxSelect(@IntRange(from = 1) int count) {
            mAdapter.setMaxSelect(count);
            return this;
        }

        public Builder setMinSelect(@IntRange(from = 1) int count) {
            mAdapter.setMinSelect(count);
            return this;
        }

        /**
         * Sets max and min to 1, which is exactly the pair isSingleSelect tests for.
         */
        public Builder setSingleSelect() {
            mAdapter.setSingleSelect();
            return this;
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            this.mAutoDismiss = autoDismiss;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // Both buttons are wired to this builder in the constructor, so the view id decides
            // which path runs.
            int i = view.getId();
            if (i == R.id.confirm_button) {
                selectItem();
            }else if (i==R.id.close_img){
                // Cancelling reports no selection; the listener gets only the dialog.
                if (mAutoDismiss) {
                    dismiss();
                }

                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }

        private void selectItem() {
            // This is the adapter's live map, not a copy, so later taps change what a listener
            // kept.
            HashMap<Integer, Object> set = mAdapter.getSelectSet();
            // 检查当前选中的数量是否达到最少数量，没有达到则提示
            if (set.size() < mAdapter.getMinSelect()) {
                // Example: with minimum 2 and one row picked, the formatted hint is shown, the
                // method returns, and the dialog stays open with no callback.
                ToastUtils.show(String.format(getResourceStringById(R.string.select_min_hint), mAdapter.getMinSelect()));
                return;
            }

            if (mAutoDismiss) {
                dismiss();
            }

            if (mListener != null) {
                mListener.onSelected(getDialog(), set);
            }
        }

        /**
         * Removes itself first, so the height check runs once per setList. post defers run() until
         * this layout pass ends, so getHeight then reflects the measured list.
         */
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // 移除布局变化监听
            mRecyclerView.removeOnLayoutChangeListener(this);
            // 延迟执行，最多占用屏幕 1/2 的高度
            post(this);
        }

        @Override
        public void run() {
            ViewGroup.LayoutParams recyclerViewParams = mRecyclerView.getLayoutParams();
            // 占用屏幕 1/2
            int maxHeight = getScreenHeight() / 2;

            // Example: a 2000 px screen gives maxHeight 1000. A list measured at 1400 is fixed at
            // 1000 and scrolls; one at 600 goes back to wrap_content. The params are written only
            // when they differ, which avoids needless relayouts.
            if (mRecyclerView.getHeight() > maxHeight) {
                if (recyclerViewParams.height != maxHeight) {
                    recyclerViewParams.height = maxHeight;
                    mRecyclerView.setLayoutParams(recyclerViewParams);
                }
            } else {
                if (recyclerViewParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    recyclerViewParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mRecyclerView.setLayoutParams(recyclerViewParams);
                }
            }
        }

        private int getScreenHeight() {
            // 屏幕的高度
            return getContext().getResources().getDisplayMetrics().heightPixels;
        }
    }

    /**
     * Keys are row positions and values are the items. The Builder stores the raw type, so T is
     * whatever objects were passed to setList.
     */
    public interface OnListener<T> {
        void onSelected(BaseDialog dialog, HashMap<Integer, T> data);
        default void onCancel(BaseDialog dialog) {}
    }

    private static final class SelectAdapter
            extends BaseQuickAdapter<Object, BaseViewHolder>
            implements OnItemClickListener {
        // 最大可选值
        private int mMaxSelect = Integer.MAX_VALUE;
        // 最小可选值
        private int mMinSelect = 1;
        /**
         * Position-to-item map shared with the Builder by reference. It drives both row
         * highlighting and the reported result.
         */
        private final HashMap<Integer, Object> mSelectSet = new HashMap<>();
        public OnClickListener onSelectListener;

        private SelectAdapter() {
            super(R.layout.select_item);

            setOnItemClickListener(this);
        }

        public void setOnSelectListener(OnClickListener onSelectListener) {
            this.onSelectListener = onSelectListener;
        }

        /**
         * Negative positions are skipped. The whole list is redrawn because any row may have
         * changed.
         */
        private void setSelect(@IntRange(from = 0) int... positions) {
            for (int position : positions) {
                // 通过角标获取选中条目的数据，然后添加到集合
                if (position >= 0) {
                    mSelectSet.put(position, getItem(position));
                }
            }
            notifyDataSetChanged();
        }

        private void setMaxSelect(@IntRange(from = 1) int count) {
            mMaxSelect = count;
        }

        private void setMinSelect(@IntRange(from = 1) int count) {
            mMinSelect = count;
        }

        private int getMinSelect() {
            return mMinSelect;
        }

        private void setSingleSelect() {
            setMaxSelect(1);
            setMinSelect(1);
        }

        /**
         * Needs both limits at 1. onItemClick clears earlier picks whenever max is 1, but locks
         * deselection only in this stricter case.
         */
        private boolean isSingleSelect() {
            return mMaxSelect == 1 && mMinSelect == 1;
        }

        private HashMap<Integer, Object> getSelectSet() {
            return mSelectSet;
        }

        @Override
        protected void convert(@NonNull @NotNull BaseViewHolder holder, Object o) {
            TextView textView = holder.getView(R.id.tv_select_text);
            textView.setText(o.toString());
            holder.setText(R.id.tv_select_text, o.toString());
            // The highlight is chosen by layout position, which matches how onItemClick keys the
            // map.
            if (mSelectSet.containsKey(holder.getLayoutPosition())) {
                holder.setBackgroundResource(R.id.root_view,R.drawable.water_analysis_select_item_bg);
                textView.setTextColor(ContextCompat.getColor(getContext(),R.color.main_color));
            } else {
                holder.setBackgroundResource(R.id.root_view, R.drawable.water_analysis_normal_select_item_bg);
                textView.setTextColor(ContextCompat.getColor(getContext(),R.color.black_32));
            }

            if (mMaxSelect == 1) {
                textView.setClickable(false);
            }else {
                textView.setEnabled(false);
            }

        }

        /**
         * Example in multi mode with max 3 and picks {0,2,5}: tapping 2 removes it, and tapping 7
         * shows the max hint because size 3 is not below 3. In single mode with {1}, tapping 4
         * clears, then stores 4.
         */
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // 如果该条目之前已经选中，则就是取消选中
            if (mSelectSet.containsKey(position)) {
                // 如果是单选模式，就不能取消选中
                if (isSingleSelect()) {
                    return;
                }
                mSelectSet.remove(position);
                notifyItemChanged(position);
            } else {
                // 如果是单选模式，就清空之前已选择的选项
                if (mMaxSelect == 1) {
                    mSelectSet.clear();
                    // The clear also un-highlights every other row, so the full list is refreshed
                    // rather than only the tapped row.
                    notifyDataSetChanged();
                }

                // 检查当前选中的数量是否达到最大数量
                if (mSelectSet.size() < mMaxSelect) {
                    // 直接添加到选中的条目集合中
                    mSelectSet.put(position, getItem(position));
                    notifyItemChanged(position);
                } else {
                    ToastUtils.show(String.format(getContext().getString(R.string.select_max_hint), mMaxSelect));
                }
            }

            // Reached after add, remove or rejection alike. The only exit before it is the
            // single-select re-tap.
            if (onSelectListener != null) {
                onSelectListener.select();
            }
        }
    }

    /**
     * Bridge from adapter taps back to the Builder, which decides whether a tap confirms.
     */
    public interface OnClickListener{
        public abstract void select();
    }
}
