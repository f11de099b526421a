package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK, which is not served: see README. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
