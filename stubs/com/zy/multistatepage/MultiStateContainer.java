package com.zy.multistatepage;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.zy.multistatepage.state.SuccessState;

/**
 * Stand-in for MultiStatePage's container: shows the wrapped content for {@link SuccessState},
 * otherwise the view of the requested state over it.
 */
public class MultiStateContainer extends FrameLayout {

    private final View content;
    final OnRetryEventListener retryListener;
    private View stateView;

    MultiStateContainer(Context context, View content, OnRetryEventListener retryListener) {
        super(context);
        this.content = content;
        this.retryListener = retryListener;
    }

    public <T extends MultiState> void show(Class<T> clazz, OnNotifyListener<T> listener) {
        T state;
        try {
            state = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz + " needs a public no-arg constructor", e);
        }
        if (stateView != null) {
            removeView(stateView);
            stateView = null;
        }
        if (state instanceof SuccessState) {
            content.setVisibility(VISIBLE);
        } else {
            content.setVisibility(INVISIBLE);
            stateView = state.onCreateView(getContext(), this);
            stateView.setAlpha(0f);
            addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            stateView.animate().alpha(1f).setDuration(MultiStatePage.config.alphaDuration);
        }
        if (listener != null) listener.onNotify(state);
    }
}
