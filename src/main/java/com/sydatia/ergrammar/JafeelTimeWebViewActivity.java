package com.sydatia.ergrammar;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.sydatia.ergrammar.free.R;

import java.util.Random;

import base.BaseActivity;
import app.ui.binding.WebViewBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the page at url in a web view, with a progress bar, a banner and an occasional
 * interstitial ad.
 */
public final class JafeelTimeWebViewActivity extends BaseActivity {
    // Goes back in the web view history before leaving the screen.
    private final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (((WebViewBinding) JafeelTimeWebViewActivity.this.getBinding()).webView.canGoBack()) {
                ((WebViewBinding) JafeelTimeWebViewActivity.this.getBinding()).webView.goBack();
            } else {
                JafeelTimeWebViewActivity.this.finish();
            }
        }
    };
    private final String url = "https://grammar-pages.example/";

    public JafeelTimeWebViewActivity() {
        super(JafeelTimeWebViewActivity$Inflater.INSTANCE);
    }

    /**
     * The action bar back button closes the screen at once, without stepping back through the web
     * history the way the system back press does.
     */
    private static final void onBackClicked(JafeelTimeWebViewActivity jafeelTimeWebViewActivity, View view) {
        Intrinsics.checkNotNullParameter(jafeelTimeWebViewActivity, "this$0");
        jafeelTimeWebViewActivity.finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupScreen();
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setDisplayOptions(androidx.appcompat.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        androidx.appcompat.app.ActionBar actionBar2 = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar2);
        actionBar2.setCustomView(R.layout.custom_abs);
        View titleView = findViewById(R.id.abs_title);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        final TextView textView = (TextView) titleView;
        View backButton = findViewById(R.id.layout_left);
        Intrinsics.checkNotNullExpressionValue(backButton, "findViewById(...)");
        ((FrameLayout) backButton).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                JafeelTimeWebViewActivity.onBackClicked(JafeelTimeWebViewActivity.this, view);
            }
        });
        textView.setText("자극이 필요할 때");
        ((WebViewBinding) getBinding()).webView.setWebViewClient(new WebViewClient() {
            // The bar is hidden once a page finishes.
            @Override
            public void onPageFinished(WebView view, String url) {
                ((WebViewBinding) JafeelTimeWebViewActivity.this.getBinding()).progressBar.setVisibility(View.GONE);
            }

            // This runs on every page start, so the ad chance applies per navigation, not once
            // per screen.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                ((WebViewBinding) JafeelTimeWebViewActivity.this.getBinding()).progressBar.setVisibility(View.VISIBLE);
                // Shows an interstitial ad on about one in five page loads.
                if (new Random().nextInt(5) == 0) {
                    JafeelTimeWebViewActivity.this.showInterstitialAd("INTERSTITIAL_AD_UNIT_ID");
                }
            }
        });
        // JavaScript is enabled for the loaded pages. Pinch zoom works, but the on-screen zoom
        // buttons stay hidden.
        WebSettings settings = ((WebViewBinding) getBinding()).webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "getSettings(...)");
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        ((WebViewBinding) getBinding()).webView.loadUrl(this.url);
        getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);
        FrameLayout frameLayout = ((WebViewBinding) getBinding()).adViewContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "adViewContainer");
        loadBannerAd(this, frameLayout, "WEBVIEW_BANNER_AD_UNIT_ID");
    }
}
