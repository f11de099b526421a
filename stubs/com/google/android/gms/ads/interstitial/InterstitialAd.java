// A stand-in for the ads SDK (see README).
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest,
            InterstitialAdLoadCallback loadCallback) {
        // The ad unit ID and the request are ignored here.
        FullScreenAd.load(context, new InterstitialAd(), loadCallback);
    }
}
