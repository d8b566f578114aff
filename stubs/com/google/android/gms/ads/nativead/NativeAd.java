// Stand-in for the Google Mobile Ads SDK (not served here; an ad service is not rebuilt): it fills nothing.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/** No native ad is ever made; this is the type the code holds them by. */
public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    public abstract Image getIcon();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract Double getStarRating();

    public abstract void destroy();
}
