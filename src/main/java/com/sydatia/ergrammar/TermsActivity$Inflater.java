package com.sydatia.ergrammar;

import android.view.LayoutInflater;

import app.ui.binding.TermsBinding;

import r5.k_2;
import r5.l_2;

/**
 * Builds the TermsBinding for TermsActivity from a LayoutInflater. The single INSTANCE is passed
 * to the BaseActivity constructor.
 */
final class TermsActivity$Inflater extends l_2 implements q5.l_2 {
    public static final TermsActivity$Inflater INSTANCE = new TermsActivity$Inflater();

    TermsActivity$Inflater() {
        super(1);
    }

    public final TermsBinding inflate(LayoutInflater layoutInflater) {
        k_2.e(layoutInflater, "it");
        TermsBinding binding = TermsBinding.inflate(layoutInflater);
        k_2.d(binding, "inflate(...)");
        return binding;
    }

    @Override
    public Object f(Object o) {
        return inflate((LayoutInflater) o);
    }
}
