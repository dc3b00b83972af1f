/*
 * A bottom share sheet with a one-row grid of icon-and-name options and a cancel button. It also
 * holds a UmengShare.ShareData whose title, description, logo and link the setters fill and
 * getShareData hands back. Tapping an option dismisses the sheet and passes its position to the
 * click listener, and the sheet itself starts no sharing. Cancel only dismisses.
 */
package com.valdato.module_app.widget.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdato.module_app.R;
import com.valdato.module_base.base.BaseDialog;
import com.valdato.module_base.callback.IClickListener;
import com.valdato.umeng.Platform;
import com.valdato.umeng.UmengShare;

import java.util.List;

/**
 * 分享面板：选项网格，点击回调选项位置；分享的内容由 ShareData 带出
 */
public final class ShareDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final UmengShare.ShareData mData;
        private IClickListener<Integer> mListener;

        public Builder(Activity activity, List<ShareBean> data) {
            super(activity);
            setContentView(R.layout.share_dialog);
            setGravity(Gravity.BOTTOM);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);
            mData = new UmengShare.ShareData(activity);
            ShareAdapter adapter = new ShareAdapter(data);
            RecyclerView list = findViewById(R.id.rv_share_list);
            // One column per option keeps all options in one row, so 4 options give 4 columns. An
            // empty list still gets 1, since a GridLayoutManager needs a span count of at least 1.
            list.setLayoutManager(new GridLayoutManager(activity, Math.max(1, data.size())));
            list.setAdapter(adapter);
            adapter.setOnItemClickListener((a, view, position) -> {
                // The listener gets only the position, which indexes the list given to the
                // constructor, for example to read that ShareBean's platform.
                dismiss();
                if (mListener != null) {
                    mListener.click(position);
                }
            });
            // Cancel is wired directly and not through ClickAction, so it does not reach onClick
            // or the click listener.
            findViewById(R.id.tv_share_cancel).setOnClickListener(v -> dismiss());
        }

        public Builder setShareTitle(String title) {
            mData.setShareTitle(title);
            return this;
        }

        public Builder setShareDescription(String description) {
            mData.setShareDescription(description);
            return this;
        }

        public Builder setShareLogo(@DrawableRes int id) {
            mData.setShareLogo(id);
            return this;
        }

        public Builder setShareUrl(String url) {
            mData.setShareUrl(url);
            return this;
        }

        public Builder setClickListener(IClickListener<Integer> listener) {
            mListener = listener;
            return this;
        }

        public UmengShare.ShareData getShareData() {
            return mData;
        }
    }

    /** 分享选项：图标、名称、平台（非分享的选项为 null） */
    public static final class ShareBean {
        private final Drawable shareIcon;
        private final String shareName;
        private final Platform sharePlatform;

        public ShareBean(Drawable icon, String name, Platform platform) {
            shareIcon = icon;
            shareName = name;
            sharePlatform = platform;
        }

        public Platform getSharePlatform() {
            return sharePlatform;
        }
    }

    private static final class ShareAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {
        ShareAdapter(List<ShareBean> data) {
            // Copies the caller's list, so later changes to that list do not change the adapter's
            // rows.
            super(R.layout.share_item, new java.util.ArrayList<>(data));
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ShareBean item) {
            holder.setImageDrawable(R.id.iv_share_image, item.shareIcon);
            holder.setText(R.id.tv_share_text, item.shareName);
        }
    }
}
