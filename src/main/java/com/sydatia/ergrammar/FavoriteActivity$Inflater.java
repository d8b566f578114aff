package com.sydatia.ergrammar;

import android.view.LayoutInflater;

import app.ui.binding.FavoriteBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Builds the FavoriteBinding for FavoriteActivity from a LayoutInflater. The single INSTANCE is
 * passed to the BaseActivity constructor.
 */
final class FavoriteActivity$Inflater extends Lambda implements Function1 {
    public static final FavoriteActivity$Inflater INSTANCE = new FavoriteActivity$Inflater();

    FavoriteActivity$Inflater() {
        super(1);
    }

    public final FavoriteBinding inflate(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "it");
        FavoriteBinding binding = FavoriteBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public Object invoke(Object o) {
        return inflate((LayoutInflater) o);
    }
}
