/*
 * Shows an app-update dialog that lists the release notes, downloads the APK, and installs it. The
 * update button first requests storage permission; once everything is granted it either installs
 * the file at apkPath or calls downloadApk. The download callbacks update the progress views and
 * two shared flags, mDownloading and mDownloadComplete. The update-button handler reads those
 * flags to decide what a later tap does. A forced update hides the close button and blocks
 * cancellation. setApkPath and setDownloadUrl must be called before the user taps update, because
 * downloading and installing both read them.
 */
package com.valdato.module_app.widget.dialog;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.valdato.module_app.R;
import com.valdato.module_app.adapter.StringAdapter;
import com.valdato.module_base.action.ToastAction;
import com.valdato.module_base.base.BaseDialog;
import com.valdato.module_base.util.AppUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *    desc   : App 更新对话框
 */
public class UpdateDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements ToastAction {

        /**
         * Serves as both the download target and the file checked and installed afterwards.
         */
        private String apkPath;  //apk包本地存储路径
        private boolean mDownloadComplete; //下载是否完成

        private final RecyclerView mContentView;
        private final ProgressBar mProgressView;
        private final TextView mUpdateView;
        private final TextView mNetSpeedView;
        private  boolean mDownloading;//当前是否正在下载
        private String mDownloadUrl;
        private final ImageView mCloseView;
        private OnListener mListener;
        private final LinearLayout updateProgressLL;

        //是否是强制更新
        private boolean mForceUpdate;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_update);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);
            // Starts non-cancelable; only setForceUpdate(false) or a finished non-forced download
            // turns cancellation back on.
            setCancelable(false);

            mContentView = findViewById(R.id.recycler_view);
            mContentView.setLayoutManager(new LinearLayoutManager(context));

            mProgressView = findViewById(R.id.pb_update_progress);
            mUpdateView = findViewById(R.id.tv_update_update);
            mNetSpeedView = findViewById(R.id.net_speed);
            mCloseView = findViewById(R.id.update_close_img);
            updateProgressLL = findViewById(R.id.update_progress);

            // Routes taps on both views to onClick below.
            setOnClickListener(mUpdateView, mCloseView);
        }

        public Builder setUpdateLog(CharSequence updateLog) {
            String log = updateLog.toString();
            // Example: "fix A\nfix B" becomes two rows, "fix A" becomes one row, and an empty log
            // hides the list. String.split drops trailing empty parts, so "fix A\n" also gives one
            // row.
            if (log.contains("\n")) {
                String[] split = updateLog.toString().split("\n");
                mContentView.setAdapter(new StringAdapter(Arrays.asList(split)));
            } else {
                if (updateLog.length() != 0) {
                    List<String> data = new ArrayList<>();
                    data.add(log);
                    mContentView.setAdapter(new StringAdapter(data));
                }else {
                    mContentView.setVisibility(View.GONE);
                }
            }
            return this;
        }

        public Builder setForceUpdate(boolean force) {
            mForceUpdate = force;
            // Forced mode hides the close button and blocks back/outside cancellation, so the
            // dialog can only be left through the update flow.
            mCloseView.setVisibility(force ? View.GONE : View.VISIBLE);
            setCancelable(!force);
            return this;
        }


        public Builder setApkPath(String path) {
            apkPath = path;
            return this;
        }

        public Builder setDownloadUrl(String downloadUrl){
            mDownloadUrl = downloadUrl;
            return this;
        }


        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // The listener is told before dismissal, for both forced and optional dialogs,
            // whenever the close button is visible.
            if (v == mCloseView) {
                if (mListener != null) {
                    mListener.onClose();
                }
                dismiss();
            } else if (v == mUpdateView ) {
                XXPermissions xxPermissions = XXPermissions.with(getContext());
                // 申请存储卡读写权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // 申请单个权限
                    xxPermissions.permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                }else {
                    xxPermissions.permission(Permission.Group.STORAGE);
                }
                xxPermissions.request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant does nothing, and the button stays as it was.
                        if (!all) {
                            return;
                        }

                        // After a finished download the existing file is installed. If the file
                        // has disappeared, the APK is downloaded again.
                        if (mDownloadComplete) {
                            updateProgressLL.setVisibility(View.GONE);
                            mUpdateView.setVisibility(View.VISIBLE);
                            //直接判断有没有下载好，有的话直接安装App
                            File file = new File(apkPath);
                            if (file.isFile()) {
                                AppUtil.installApp(file);
                            } else {
                                downloadApk();
                            }
                        } else if (!mDownloading) {
                            // 执行下载任务
                            mUpdateView.setVisibility(View.GONE);
                            updateProgressLL.setVisibility(View.VISIBLE);
                            // Stays indeterminate until connected reports a total size.
                            mProgressView.setIndeterminate(true);
                            downloadApk();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            showToast("被永久拒绝授权，请手动授予存储权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(getContext(), permissions);
                        } else {
                            showToast("获取存储权限失败");
                        }
                    }
                });
            }
        }

        /**
         * 下载 APK
         */
        private void downloadApk() {
            // 在线更新
            FileDownloader.setup(getContext());
            // Sets up a FileDownloader task from mDownloadUrl into apkPath. Its callbacks drive
            // the UI state that onClick reads.
            Log.e("TAG", "mDownloadUrl = " + mDownloadUrl);
            // 文件下载
            FileDownloader.getImpl().create(mDownloadUrl)
                    .setPath(apkPath)
                    .setListener(new FileDownloadSampleListener() {

                        @Override
                        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                            super.progress(task, soFarBytes, totalBytes);
                            if (totalBytes == -1) {
                                // chunked transfer encoding data
                                mProgressView.setIndeterminate(true);
                            } else {
                                // With a known length, the bar's maximum is the total bytes, so
                                // progress values map directly to bytes received.
                                mProgressView.setIndeterminate(false);
                                mProgressView.setMax(totalBytes);
                                mProgressView.setProgress(soFarBytes);
                            }
                            // Marking the download as running makes further update taps do
                            // nothing. The close button is hidden even for optional updates while
                            // bytes arrive.
                            mDownloading = true;
                            mDownloadComplete = false;
                            mCloseView.setVisibility(View.GONE);
                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            super.progress(task, soFarBytes, totalBytes);
                            float speed = task.getSpeed() / 1000f;
                            mNetSpeedView.setText(String.format("%sMB/s", speed));
                            // The maximum is reset on every tick along with the progress, in case
                            // the total changes after connected.
                            mProgressView.setProgress(soFarBytes);
                            mProgressView.setMax(totalBytes);
                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            super.completed(task);
                            // With this flag set, the next permitted tap takes the install branch
                            // in onClick instead of downloading.
                            mDownloadComplete = true;
                            // 更新界面
                            updateProgressLL.setVisibility(View.GONE);
                            mProgressView.setProgress(0);
                            mDownloading = false;
                            // Cancellation and the close button come back only for optional
                            // updates; forced ones stay locked.
                            if (!mForceUpdate) {
                                setCancelable(true);
                                mCloseView.setVisibility(View.VISIBLE);
                            }
                            mUpdateView.setText("立即安装");
                            mUpdateView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            super.error(task, e);
                            mUpdateView.setText("下载失败");
                            if (!mForceUpdate) {
                                mCloseView.setVisibility(View.VISIBLE);
                            }
                            // Both flags are cleared, so tapping the button (now labelled as
                            // failed) passes the !mDownloading check and starts a fresh download.
                            mDownloading = false;
                            mDownloadComplete = false;
                            updateProgressLL.setVisibility(View.GONE);
                            mUpdateView.setVisibility(View.VISIBLE);
                        }

                    }).start();
        }
    }

    /**
     * Called only when the close button is tapped. Completion and failure are not reported here.
     */
    public interface OnListener {
        /**
         * 点击关闭时回调
         */
        void onClose();
    }
}
