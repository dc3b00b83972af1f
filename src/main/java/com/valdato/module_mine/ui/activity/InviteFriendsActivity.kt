/*
 * Shows a QR code for the path from QrCodeDownLoad and offers two actions by view id in onClick:
 * sharing that path as a link to the WECHAT platform, or saving the QR image to the album once
 * storage permission is granted. The CustomAdapt overrides set how the layout scales, and every
 * activity result is handed on to UmengClient.
 */
package com.valdato.module_mine.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.View
import com.hjq.permissions.Permission
import com.valdato.module_app.manager.ThreadPoolManager
import com.valdato.module_app.ui.AppActivity
import com.valdato.module_app.util.QrCodeDownLoad
import com.valdato.module_app.util.ScreenHostUtils
import com.valdato.module_base.extend.getDp
import com.valdato.module_base.extend.showToast
import com.valdato.module_base.util.AppUtil
import com.valdato.module_base.util.BitmapUtil
import com.valdato.module_base.util.PermissionsUtils
import com.valdato.module_mine.R
import com.valdato.module_mine.databinding.ActivityInviteFriendsBinding
import com.valdato.module_mine.viewmodel.MineViewModel
import com.valdato.umeng.Platform
import com.valdato.umeng.UmengClient
import com.valdato.umeng.UmengShare
import me.jessyan.autosize.internal.CustomAdapt

/**
 * @Description 邀请好友
 */
class InviteFriendsActivity : AppActivity<ActivityInviteFriendsBinding, MineViewModel>(), CustomAdapt {

    override fun onSettingUpData() {
        super.onSettingUpData()

        initTitleBar("邀请好友")
        // Width and height both come from getDp(160), so the code is drawn square at 160dp
        // whatever the screen density.
        viewBinding.imfQrCode.setImageBitmap(BitmapUtil.createQRCodeBitmap(QrCodeDownLoad().path(), getDp(160).toInt(), getDp(160).toInt(), "UTF-8", "L", "1",
                Color.BLACK, Color.WHITE))

        setOnClickListener(R.id.share_wechat,R.id.share_album)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.share_wechat -> {
                // The shared link is built from the same path as the QR code, so both lead to the
                // same place.
                val data = UmengShare.ShareData(this).apply {
                    setShareUrl(QrCodeDownLoad().path())
                    setShareLogo(R.drawable.logo)
                    setShareDescription("${AppUtil.getAppName(this@InviteFriendsActivity)}分享")
                    setShareTitle(AppUtil.getAppName(this@InviteFriendsActivity))
                }

                UmengClient.shareLink(this@InviteFriendsActivity, Platform.WECHAT, data, object : UmengShare.OnShareListener {
                    override fun onCancel(platform: Platform?) {
                        showToast("分享取消")
                    }

                    override fun onSucceed(platform: Platform?) {
                        showToast("分享成功")
                    }

                    override fun onError(platform: Platform?, t: Throwable?) {
                        showToast("分享错误")
                    }
                })
            }
            R.id.share_album -> {
                PermissionsUtils.instant().addObserver(lifecycle).build {
                    // From API 28 (P) up, the request is for MANAGE_EXTERNAL_STORAGE alone, and
                    // below that the whole storage group is requested; savePhoto runs only from
                    // the success callback.
                    permissionList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        arrayListOf(Permission.MANAGE_EXTERNAL_STORAGE)
                    } else {
                        Permission.Group.STORAGE.toMutableList()
                    }
                    context = this@InviteFriendsActivity
                }.success { savePhoto() }
            }
        }

    }

    private fun savePhoto() {
        // Capturing, compressing and writing the bitmap run on a pool thread. The toast is posted
        // back with runOnUiThread because toasts must be shown from the main thread.
        ThreadPoolManager.getInstance().execute {
            ScreenHostUtils.savePic(ScreenHostUtils.compressImage(ScreenHostUtils.getBitmapByView(viewBinding.imfQrCode)), this)
            runOnUiThread {
                showToast("已保存到相册中")
            }
        }
    }

    /**
     * Returning false makes the scaling use screen height as its baseline, with getSizeInDp
     * supplying a 667dp design height.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 667f
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded after the default handling, whatever its request code.
        UmengClient.onActivityResult(this, requestCode, resultCode, data)
    }
}
