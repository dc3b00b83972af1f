/*
 * Previews a screenshot passed in as image bytes, with rounded corners, and lets the user share it
 * or close the dialog. getInstance stores the bytes under the "bitmap" argument key. onViewCreated
 * reads them back into bitmapBytes and loads the preview, and the share buttons hand those same
 * bytes to UmengClient.shareImg. Share results go to the OnShareListener set by the caller; close
 * notifies the INormalClickListener before dismissing.
 */
package com.example.module_main.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.module_main.R;
import com.example.module_main.databinding.DialogFragmentShareBinding;
import com.valdato.module_base.base.BaseDialogFragment;
import com.valdato.module_base.callback.INormalClickListener;
import com.valdato.module_base.util.ContextUtil;
import com.valdato.module_base.util.GlideUtils;
import com.valdato.module_base.util.SizeUtils;
import com.valdato.umeng.Platform;
import com.valdato.umeng.UmengClient;
import com.valdato.umeng.UmengShare;

public class ScreenshotShareDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private DialogFragmentShareBinding dialogFragmentShareBinding;
    private UmengShare.OnShareListener onShareListener;
    public INormalClickListener normalClickListener;

    public void setOnShareListener(UmengShare.OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    private byte[] bitmapBytes;

    /**
     * The bytes go into the arguments Bundle rather than a field, so getArguments returns them
     * again when the fragment is recreated.
     */
    public static ScreenshotShareDialogFragment getInstance(byte[] bitmap) {
        ScreenshotShareDialogFragment fragment = new ScreenshotShareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putByteArray("bitmap", bitmap);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialogFragmentShareBinding = DialogFragmentShareBinding.bind(inflater.inflate(R.layout.dialog_fragment_share, container, false));
        return dialogFragmentShareBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // The key must match the one written in getInstance. Without arguments, bitmapBytes
            // stays null, and the share calls pass null.
            bitmapBytes = arguments.getByteArray("bitmap");
            GlideUtils.loadRound(ContextUtil.getContext(), bitmapBytes, SizeUtils.dp2px(8.0F), dialogFragmentShareBinding.screenImg);
        }
        dialogFragmentShareBinding.closeImg.setOnClickListener(this);
        dialogFragmentShareBinding.wechatLl.setOnClickListener(this);
        dialogFragmentShareBinding.wechatCircle.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The listener runs before dismiss, so it fires while the dialog is still showing.
        if (v.getId() == R.id.close_img) {
            if (normalClickListener != null) {
                normalClickListener.click();
            }
            dismiss();
        } else if (v.getId() == R.id.wechat_ll) {
            // Both share buttons pass the same bytes and listener and differ only in the Platform
            // constant; the dialog stays open after either one.
            UmengClient.shareImg(getActivity(), Platform.WECHAT, bitmapBytes, onShareListener);


        } else if (v.getId() == R.id.wechat_circle) {
            UmengClient.shareImg(getActivity(), Platform.CIRCLE, bitmapBytes, onShareListener);


        }
    }

    public void setNormalClickListener(INormalClickListener iClickListener) {
        this.normalClickListener = iClickListener;
    }
}
