package com.sydatia.ergrammar;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import kotlin.jvm.internal.Intrinsics;

/**
 * Set on a BaseTransientBottomBar such as a Snackbar to keep it from being swiped away.
 */
public final class NoSwipeBehavior extends BaseTransientBottomBar.Behavior {
    // No view can be swiped away.
    @Override
    public boolean canSwipeDismissView(View child) {
        Intrinsics.checkNotNullParameter(child, "child");
        return false;
    }
}
