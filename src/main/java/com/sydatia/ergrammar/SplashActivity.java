package com.sydatia.ergrammar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"CustomSplashScreen"})
public final class SplashActivity extends BaseActivity {
    public Handler mHandler;
    public Runnable mRunnable;
    private final SplashActivity$BackCallback backCallback = new SplashActivity$BackCallback();

    public SplashActivity() {
        super(SplashActivity$Inflater.INSTANCE);
    }

    private static final void onDelayElapsed(SplashActivity splashActivity) {
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        // The runnable is posted only once. If isReady() is false at that moment, this call does
        // not open MainActivity.
        if (splashActivity.isReady()) {
            splashActivity.goToMain();
        }
    }

    private final void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // finish() keeps the splash off the back stack, so going back from MainActivity does not
        // return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.hide();
        // API 30 and up hides the status bar through the insets controller. Older versions use the
        // full-screen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setMRunnable(new Runnable() {
            public final void run() {
                SplashActivity.onDelayElapsed(SplashActivity.this);
            }
        });
        // Posting on the main looper keeps goToMain() on the UI thread.
        setMHandler(new Handler(Looper.getMainLooper()));
        getMHandler().postDelayed(getMRunnable(), 1000);
        getOnBackPressedDispatcher().addCallback(this, this.backCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending runnable, so a destroyed splash cannot still start MainActivity.
        getMHandler().removeCallbacks(getMRunnable());
    }

    public final Handler getMHandler() {
        Handler handler = this.mHandler;
        if (handler != null) {
            return handler;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mHandler");
        return null;
    }

    public final Runnable getMRunnable() {
        Runnable runnable = this.mRunnable;
        if (runnable != null) {
            return runnable;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mRunnable");
        return null;
    }

    public final void setMHandler(Handler handler) {
        Intrinsics.checkNotNullParameter(handler, "<set-?>");
        this.mHandler = handler;
    }

    public final void setMRunnable(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "<set-?>");
        this.mRunnable = runnable;
    }
}
