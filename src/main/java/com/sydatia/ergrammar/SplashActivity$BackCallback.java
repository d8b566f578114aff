package com.sydatia.ergrammar;

import androidx.activity.OnBackPressedCallback;

/**
 * Holds no state. Its constructor is package-private, so SplashActivity creates it.
 */
public final class SplashActivity$BackCallback extends OnBackPressedCallback {
    SplashActivity$BackCallback() {
        super(true);
    }

    // Back presses are ignored while the splash screen is shown.
    @Override
    public void handleOnBackPressed() {
    }
}
