package com.prirato.sdk.core.s;

import android.view.View;

/**
 * Puts the helper's view into the activity's content, placed by createLayoutParams(). Runs on the UI
 * thread.
 */
public class InitViewRunnable implements Runnable {
    private final LayoutHelper helper;
    private final View view;

    public InitViewRunnable(LayoutHelper helper, View view) {
        this.helper = helper;
        this.view = view;
    }

    @Override
    public void run() {
        helper.view = view;
        helper.parent = helper.activity.findViewById(android.R.id.content);
        helper.parent.addView(view, helper.createLayoutParams());
    }
}
