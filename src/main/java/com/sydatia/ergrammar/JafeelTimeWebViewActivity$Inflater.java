package com.sydatia.ergrammar;

import android.view.LayoutInflater;

import app.ui.binding.WebViewBinding;

import r5.k_2;
import r5.l_2;

/**
 * Builds the WebViewBinding for JafeelTimeWebViewActivity from a LayoutInflater. The single
 * INSTANCE is passed to the BaseActivity constructor.
 */
final class JafeelTimeWebViewActivity$Inflater extends l_2 implements q5.l_2 {
    public static final JafeelTimeWebViewActivity$Inflater INSTANCE = new JafeelTimeWebViewActivity$Inflater();

    JafeelTimeWebViewActivity$Inflater() {
        super(1);
    }

    public final WebViewBinding inflate(LayoutInflater layoutInflater) {
        k_2.e(layoutInflater, "it");
        WebViewBinding binding = WebViewBinding.inflate(layoutInflater);
        k_2.d(binding, "inflate(...)");
        return binding;
    }

    @Override
    public Object f(Object o) {
        return inflate((LayoutInflater) o);
    }
}
