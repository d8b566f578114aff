// Stand-in for the Google Mobile Ads SDK (not served here; an ad service is not rebuilt): it fills nothing.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/** No interstitial is ever loaded: every load fails. */
public abstract class InterstitialAd {
    public static void load(Context context, String unitId, AdRequest request, InterstitialAdLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError());
    }

    public abstract void show(Activity activity);
}
