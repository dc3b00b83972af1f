/*
 * Shows a centred, modal agreement prompt that closes only through its two buttons. onCreateDialog
 * builds a dialog with no title around the view from onCreateDialogView, blocks touches outside it
 * and the back key, and sizes its window. onStart then sets the window's gravity and size again
 * each time the fragment starts. In the agreement text, the two bracketed titles are styled as
 * clickable links that open a web page activity. The accept button calls the optional
 * OnClickEnsure callback and then dismisses the dialog. The decline button calls finishAllActivity
 * on ActivityManager.
 */
package com.valdato.module_login.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valdato.module_app.ui.WebViewNoX5Activity;
import com.valdato.module_base.util.ActivityManager;
import com.valdato.module_base.util.TextSpannable;
import com.valdato.module_login.R;

import kotlin.text.Regex;

public class UserAgreementDialog extends DialogFragment {

    /**
     * Optional. It must be set with setOnClickEnsure before the user taps accept; if it is null,
     * the accept button only dismisses the dialog.
     */
    private OnClickEnsure onClickEnsure;

    private TextView tvRules;

    public UserAgreementDialog() {
    }


    public void setOnClickEnsure(OnClickEnsure onClickEnsure) {
        this.onClickEnsure = onClickEnsure;
    }

    /**
     * Runs after onCreateDialog, so the MATCH_PARENT width set here replaces the width of the
     * screen less 20 dp chosen there.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(onCreateDialogView());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            // Consumes both the down and the up event of the back key, so back never cancels the
            // dialog; every other key returns false and is handled normally.
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK)
                    return true;
                return false;
            }
        });
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The screen width minus 20 dp converted to pixels, truncated to an int. For example, 1080
        // px at density 3.0 gives 1080 - 60 = 1020 px.
        layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels - (20 * getResources().getDisplayMetrics().density));
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        return dialog;
    }


    public View onCreateDialogView() {
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.user_agreement_dialog, null);
        tvRules = layout.findViewById(R.id.profile_tv_dialog_group_notice_content);
        tvRules.setText("        为切实保护三僚罗盘用户个人信息，未经您同意，我们不会从第三方获取、共享或对外提供您的信息，\n" +
                "        摄像头，相册等敏感权限均不会默认开启，只有经过授权才会在使用功能时打开。\n" +
                "        请您在使用（或继续使用）我们的产品或服务前仔细阅读《用户协议》和《隐私协议》。\n" +
                "        您点击”同意”，即表示您已阅读并同意上述条款。我们将保障您的合法权益与信息安全，并继续为您提供服务。");

        // Colours every match of the regex in tvRules with main_color, sets font size 13f and
        // makes each match clickable. The Java lambdas return null because the Kotlin function
        // types they implement return Unit.
        TextSpannable.Companion.getInstance().invoke().builder(builder -> {
            builder.setActivity(getActivity());
            builder.setColor(R.color.main_color);
            builder.setRegular(new Regex("《隐私协议》|《用户协议》"));
            builder.setTargetView(tvRules);
            builder.setFontSize(13f);
            builder.setClick(true);
            return null;
        }).onClick(s -> {
            if ("《隐私协议》".equals(s)) {
                startActivity(new Intent(getActivity(), WebViewNoX5Activity.class)
                        .putExtra("title", "隐私协议")
                        .putExtra("url", "https://agreements.example/privacyPolicy/index.html")
                );
            }
            if ("《用户协议》".equals(s)) {
                startActivity(new Intent(getActivity(), WebViewNoX5Activity.class)
                        .putExtra("title", "用户协议")
                        .putExtra("url", "https://agreements.example/userAgreement/index.html")
                );
            }
            return null;
        }).toSpannable();
        // Declining does not call the callback or dismiss. It only calls finishAllActivity on
        // ActivityManager.
        layout.findViewById(R.id.tv_out).setOnClickListener(v -> {
            ActivityManager.getActivityManager().finishAllActivity();
        });
        // The callback runs before dismiss, so it executes while the dialog is still showing.
        layout.findViewById(R.id.tv_in).setOnClickListener(v -> {
            if (onClickEnsure != null) {
                onClickEnsure.onClick();
            }
            dismiss();
        });
        return layout;
    }

    public interface OnClickEnsure {
        void onClick();
    }
}
