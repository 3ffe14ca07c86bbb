package com.prirato.sdk.core.s;

/**
 * Places the helper's view again after its position or offsets changed. Runs on the UI thread.
 */
public class UpdateLayoutRunnable implements Runnable {
    private final LayoutHelper helper;

    public UpdateLayoutRunnable(LayoutHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.view.setLayoutParams(helper.createLayoutParams());
    }
}
