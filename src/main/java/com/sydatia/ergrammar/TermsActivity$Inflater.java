package com.sydatia.ergrammar;

import android.view.LayoutInflater;

import app.ui.binding.TermsBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Builds the TermsBinding for TermsActivity from a LayoutInflater. The single INSTANCE is passed
 * to the BaseActivity constructor.
 */
final class TermsActivity$Inflater extends Lambda implements Function1 {
    public static final TermsActivity$Inflater INSTANCE = new TermsActivity$Inflater();

    TermsActivity$Inflater() {
        super(1);
    }

    public final TermsBinding inflate(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "it");
        TermsBinding binding = TermsBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public Object invoke(Object o) {
        return inflate((LayoutInflater) o);
    }
}
