/*
 * Builds a confirm/cancel dialog around a message text. Both buttons call autoDismiss and then
 * pass the dialog to the optional listener.
 */
package com.valdato.module_app.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.valdato.module_app.R;
import com.valdato.module_base.base.BaseDialog;

public class MessageDialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final TextView mMessageView;

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.message_dialog);
            mMessageView = findViewById(R.id.tv_message_message);
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getResourceStringById(id));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public BaseDialog create() {
            // create refuses to build without message text. setMessage must be called with
            // non-empty text first, or IllegalArgumentException is thrown. Null passed to
            // setMessage also ends up as an empty string in the TextView and fails here.
            if ("".equals(mMessageView.getText().toString())) {
                throw new IllegalArgumentException("Dialog message not null");
            }
            return super.create();
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();

            if (id == R.id.tv_ui_confirm) {

                // Dismissal is requested before the listener runs, so the listener gets the dialog
                // that is closing.
                autoDismiss();
                if (mListener != null) {
                    mListener.onConfirm(getDialog());
                }

            } else if (id == R.id.tv_ui_cancel) {

                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }

    public interface OnListener {
        void onConfirm(BaseDialog dialog);
        /**
         * The default does nothing, so callers may handle only confirm.
         */
        default void onCancel(BaseDialog dialog) {}
    }
}
