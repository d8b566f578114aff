package com.sydatia.ergrammar;

import androidx.activity.o_2;

/**
 * Holds no state. Its constructor is package-private, so SplashActivity creates it.
 */
public final class SplashActivity$BackCallback extends o_2 {
    SplashActivity$BackCallback() {
        super(true);
    }

    // Back presses are ignored while the splash screen is shown.
    @Override
    public void d() {
    }
}
