package com.zy.multistatepage;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** Stand-in for MultiStatePage: a state page that shows an icon over a message. */
public abstract class MessageState extends MultiState {
    private TextView textView;

    protected abstract String message();

    protected abstract int icon(MultiStateConfig config);

    /** The error page asks the container's retry listener to load again when tapped. */
    protected boolean retryOnClick() {
        return false;
    }

    @Override
    protected View onCreateView(Context context, MultiStateContainer container) {
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText(message());
        int icon = icon(MultiStatePage.config);
        if (icon != 0) textView.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        if (retryOnClick() && container.retryListener != null) {
            textView.setOnClickListener(v -> container.retryListener.onRetryEvent(container));
        }
        return textView;
    }

    protected void setText(String text) {
        if (textView != null) textView.setText(text);
    }
}
