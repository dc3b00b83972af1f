/*
 * Builds a dialog with a message line and one text field whose entry goes back through OnListener.
 * When the dialog shows, the keyboard is requested after a 500 ms delay. Pressing Done on the
 * keyboard goes through the same click handling as the confirm button. Confirm calls autoDismiss
 * only when the field has text, but always passes the text, even when empty, to the listener.
 * Cancel calls autoDismiss and then reports.
 */
package com.valdato.module_app.widget.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.valdato.module_app.R;
import com.valdato.module_app.widget.SmartTextView;
import com.valdato.module_base.base.BaseDialog;
import com.valdato.module_base.widget.RegexEditText;

public final class InputDialog {

    public static final class Builder
            extends CommonDialog.Builder<Builder>
            implements BaseDialog.OnShowListener, TextView.OnEditorActionListener {

        private final RegexEditText mInputView;
        private final SmartTextView mMessageView;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.dialog_input);
            mInputView = findViewById(R.id.tv_input_message);
            mMessageView = findViewById(R.id.tv_message);
            // The builder handles the keyboard action itself; see onEditorAction.
            mInputView.setOnEditorActionListener(this);

            addOnShowListener(this);
        }

        public Builder setHint(@StringRes int id) {
            return setHint(getResourceStringById(id));
        }

        public Builder setHint(CharSequence hint) {
            mInputView.setHint(hint);
            return this;
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setInputType(int type){
           mInputView.setInputType(type);
           return this;
        }

        public Builder setInputFilter(InputFilter[]filters){
            // An empty array is ignored, so the existing filters stay in place. A null array
            // throws NullPointerException when its length is read.
            if (filters.length==0){
                return this;
            }else {
                mInputView.setFilters(filters);
                return this;
            }
        }

        public Builder setContent(@StringRes  int id) {
            return setContent(getResourceStringById(id));
        }

        public Builder setContent(CharSequence text) {
            mInputView.setText(text);
            // The length is read back from the field, so filters set earlier can shorten it. For
            // "abc" the cursor goes to position 3, after the last character.
            int textLength=mInputView.getText().toString().length();
            if (textLength>0){
                mInputView.requestFocus();
                mInputView.setSelection(textLength);
            }
            return this;
        }

        public Builder addTextChangedListener(TextWatcher watcher){
            if (watcher != null) {
                mInputView.addTextChangedListener(watcher);
            }
            return this;
        }

        public EditText getInputText(){
            return mInputView;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onShow(BaseDialog dialog) {
            postDelayed(() -> showKeyboard(mInputView), 500);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();

            if (id == R.id.tv_ui_confirm) {

                String name = mInputView.getText().toString();
                // With an empty field the dialog stays open, yet the listener below still receives
                // an empty string.
                if (!TextUtils.isEmpty(name)){
                    autoDismiss();
                }
                if (mListener != null) {
                    mListener.onConfirm(getDialog(), name);
                }

            } else if (id == R.id.tv_ui_cancel) {

                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Passing the real confirm view makes its id match the confirm branch of onClick.
            // Returning true consumes the action.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // 模拟点击确认按钮
                onClick(findViewById(R.id.tv_ui_confirm));
                return true;
            }
            return false;
        }
    }

    public interface OnListener {
        void onConfirm(BaseDialog dialog, String content);
        /**
         * The default does nothing, so callers may implement only onConfirm.
         */
        default void onCancel(BaseDialog dialog) {}
    }
}
