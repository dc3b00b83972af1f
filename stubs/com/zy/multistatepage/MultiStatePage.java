/*
 * The container gets the target's index and layout params, and the target fills it; with no
 * parent, nothing is swapped.
 */
package com.zy.multistatepage;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for MultiStatePage (not served): wraps a view in a {@link MultiStateContainer} that
 * takes its place in the parent.
 */
public final class MultiStatePage {

    static MultiStateConfig config = new MultiStateConfig.Builder().build();

    private MultiStatePage() {
    }

    public static void config(MultiStateConfig multiStateConfig) {
        config = multiStateConfig;
    }

    public static MultiStateContainer bindMultiState(View target) {
        return bindMultiState(target, null);
    }

    public static MultiStateContainer bindMultiState(View target, OnRetryEventListener listener) {
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        MultiStateContainer container = new MultiStateContainer(target.getContext(), target, listener);
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeViewAt(index);
            parent.addView(container, index, params);
        }
        container.addView(target, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return container;
    }
}
