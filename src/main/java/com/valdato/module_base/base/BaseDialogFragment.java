/*
 * DialogFragment base that applies a no-title style when created. On each start it sizes its
 * window to the screen width with wrap-content height, 15dp side padding and the ANIM_IOS
 * animation. show() sets two private DialogFragment flags by reflection and then adds itself with
 * a commit that tolerates state loss. dismiss() also tolerates state loss, so both calls work
 * after the host has saved its state.
 */
package com.valdato.module_base.base;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valdato.module_base.R;
import com.valdato.module_base.action.AnimAction;
import com.valdato.module_base.util.ScreenUtils;
import com.valdato.module_base.util.SizeUtils;

import java.lang.reflect.Field;

/**
 * 描述：对话框基类
 *
 */

public class BaseDialogFragment extends DialogFragment implements AnimAction {


    @Override
    public void onStart() {
        // The window is adjusted before super.onStart(), which shows the dialog, so the size and
        // animation are set when it appears.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setWindowAnimations(ANIM_IOS);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
                // setLayout replaces the MATCH_PARENT width set just above with the screen width
                // in pixels. The decor padding then insets the content by 15dp on each side.
                window.setLayout(ScreenUtils.getScreenWidth(requireContext()), WindowManager.LayoutParams.WRAP_CONTENT);
                window.getDecorView().setPadding(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15), 0);
            }
        }
        super.onStart();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstance) {
        super.onCreate(savedInstance);
        // setStyle has to run before the dialog is built, so it is called here, ahead of
        // onCreateDialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.fragment_dialog);
    }

    /**
     * Call only after the dialog exists, from onStart onwards, because getDialog() is used here
     * without a null check.
     */
    public void setGravity(int gravity) {
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // A destroyed manager cannot take a transaction, so the show request is silently dropped.
        if (manager.isDestroyed()) {
            return;
        }

        try {
            Class<?> cls = Class.forName("androidx.fragment.app.DialogFragment");

            // This override does not call super.show(), so the private mDismissed and mShownByMe
            // fields of androidx DialogFragment are written here directly.
            Field mDismissedField = cls.getDeclaredField("mDismissed");
            mDismissedField.setAccessible(true);
            mDismissedField.set(this, false);

            Field mShownByMeField = cls.getDeclaredField("mShownByMe");
            mShownByMeField.setAccessible(true);
            mShownByMeField.set(this, false);

            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            // Committing with state loss allowed means showing after the state is saved does not
            // throw. If the flags cannot be reset, the dialog is still added; any other exception
            // in this block is only printed.
            ft.commitAllowingStateLoss();
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
            // A fresh transaction is started because the failure may have happened before ft was
            // created.
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }
}
