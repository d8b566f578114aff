// Stand-in for the Google Mobile Ads SDK (not served here; an ad service is not rebuilt): it fills nothing.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
