package com.sydatia.ergrammar;

import android.view.LayoutInflater;

import app.ui.binding.SplashBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Builds the SplashBinding for SplashActivity from a LayoutInflater. The single INSTANCE is passed
 * to the BaseActivity constructor.
 */
final class SplashActivity$Inflater extends Lambda implements Function1 {
    public static final SplashActivity$Inflater INSTANCE = new SplashActivity$Inflater();

    SplashActivity$Inflater() {
        super(1);
    }

    public final SplashBinding inflate(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "it");
        SplashBinding binding = SplashBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public Object invoke(Object o) {
        return inflate((LayoutInflater) o);
    }
}
