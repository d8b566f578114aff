package com.sydatia.ergrammar;

import android.view.LayoutInflater;

import app.ui.binding.WebViewBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Builds the WebViewBinding for JafeelTimeWebViewActivity from a LayoutInflater. The single
 * INSTANCE is passed to the BaseActivity constructor.
 */
final class JafeelTimeWebViewActivity$Inflater extends Lambda implements Function1 {
    public static final JafeelTimeWebViewActivity$Inflater INSTANCE = new JafeelTimeWebViewActivity$Inflater();

    JafeelTimeWebViewActivity$Inflater() {
        super(1);
    }

    public final WebViewBinding inflate(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "it");
        WebViewBinding binding = WebViewBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public Object invoke(Object o) {
        return inflate((LayoutInflater) o);
    }
}
