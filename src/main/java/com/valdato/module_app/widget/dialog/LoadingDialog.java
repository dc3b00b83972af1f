/*
 * Builds a loading dialog with a wait message that can be hidden. The dialog cannot be cancelled,
 * does not dim the background and uses the toast window animation.
 */
package com.valdato.module_app.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.valdato.module_app.R;
import com.valdato.module_base.base.BaseDialog;

public class LoadingDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mMessageView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_loading);
            setAnimStyle(android.R.style.Animation_Toast);
            setBackgroundDimEnabled(false);
            setCancelable(false);

            mMessageView = findViewById(R.id.tv_wait_message);
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getResourceStringById(id));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            // Null or empty text sets the message view to GONE, so it takes no space in the
            // layout. Any other text shows it again.
            mMessageView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

    }
}
