/*
 * Holds the content of a link share and the callbacks that a share reports. ShareData is built
 * around an activity and then filled through setters; until they are set, its URL, title and
 * description are null and its logo is 0.
 */
package com.valdato.umeng;

import android.app.Activity;

import androidx.annotation.DrawableRes;

/**
 * 第三方分享
 */
public final class UmengShare {

    private UmengShare() {
    }

    /** 链接分享的内容 */
    public static final class ShareData {
        /**
         * Fixed at construction, while the other fields can be replaced at any time.
         */
        private final Activity activity;
        private String shareUrl;
        private String shareTitle;
        private String shareDescription;
        private int shareLogo;

        public ShareData(Activity activity) {
            this.activity = activity;
        }

        public Activity getActivity() {
            return activity;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String url) {
            shareUrl = url;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String title) {
            shareTitle = title;
        }

        public String getShareDescription() {
            return shareDescription;
        }

        public void setShareDescription(String description) {
            shareDescription = description;
        }

        public int getShareLogo() {
            return shareLogo;
        }

        public void setShareLogo(@DrawableRes int id) {
            shareLogo = id;
        }
    }

    /**
     * Each of the three callbacks has an empty default, so a listener overrides only the outcomes
     * it handles.
     */
    public interface OnShareListener {
        default void onSucceed(Platform platform) {
        }

        default void onError(Platform platform, Throwable t) {
        }

        default void onCancel(Platform platform) {
        }
    }
}
