package com.sydatia.ergrammar;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import r5.k_2;

/**
 * Set on a BaseTransientBottomBar such as a Snackbar to keep it from being swiped away.
 */
public final class NoSwipeBehavior extends BaseTransientBottomBar.Behavior {
    // No view can be swiped away.
    @Override
    public boolean J(View child) {
        k_2.e(child, "child");
        return false;
    }
}
