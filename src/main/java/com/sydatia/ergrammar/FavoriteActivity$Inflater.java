package com.sydatia.ergrammar;

import android.view.LayoutInflater;

import app.ui.binding.FavoriteBinding;

import r5.k_2;
import r5.l_2;

/**
 * Builds the FavoriteBinding for FavoriteActivity from a LayoutInflater. The single INSTANCE is
 * passed to the BaseActivity constructor.
 */
final class FavoriteActivity$Inflater extends l_2 implements q5.l_2 {
    public static final FavoriteActivity$Inflater INSTANCE = new FavoriteActivity$Inflater();

    FavoriteActivity$Inflater() {
        super(1);
    }

    public final FavoriteBinding inflate(LayoutInflater layoutInflater) {
        k_2.e(layoutInflater, "it");
        FavoriteBinding binding = FavoriteBinding.inflate(layoutInflater);
        k_2.d(binding, "inflate(...)");
        return binding;
    }

    @Override
    public Object f(Object o) {
        return inflate((LayoutInflater) o);
    }
}
