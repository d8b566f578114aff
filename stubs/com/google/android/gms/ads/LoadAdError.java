// Stand-in for the Google Mobile Ads SDK (not served here; an ad service is not rebuilt): it fills nothing.
package com.google.android.gms.ads;

public class LoadAdError {
}
