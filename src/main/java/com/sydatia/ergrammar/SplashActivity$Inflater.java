package com.sydatia.ergrammar;

import android.view.LayoutInflater;

import app.ui.binding.SplashBinding;

import r5.k_2;
import r5.l_2;

/**
 * Builds the SplashBinding for SplashActivity from a LayoutInflater. The single INSTANCE is passed
 * to the BaseActivity constructor.
 */
final class SplashActivity$Inflater extends l_2 implements q5.l_2 {
    public static final SplashActivity$Inflater INSTANCE = new SplashActivity$Inflater();

    SplashActivity$Inflater() {
        super(1);
    }

    public final SplashBinding inflate(LayoutInflater layoutInflater) {
        k_2.e(layoutInflater, "it");
        SplashBinding binding = SplashBinding.inflate(layoutInflater);
        k_2.d(binding, "inflate(...)");
        return binding;
    }

    @Override
    public Object f(Object o) {
        return inflate((LayoutInflater) o);
    }
}
