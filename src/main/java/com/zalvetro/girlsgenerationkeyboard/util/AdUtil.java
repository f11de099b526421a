/*
 * Shows Google Mobile Ads banners and interstitials for the app's activities. A banner is created
 * inside a given layout and loaded at an adaptive size matching the screen width in dp. An
 * interstitial is loaded and shown as soon as it arrives. Afterwards displayInterstitialR2 starts
 * a given intent, and displayInterstitialR1 finishes the activity. Either one happens whether the
 * ad is dismissed, fails to show or fails to load. Static fields hold the current activity, ad and
 * progress dialog, which the calls and their callbacks share, so each new call overwrites what the
 * previous one stored.
 */
package com.zalvetro.girlsgenerationkeyboard.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zalvetro.girlsgenerationkeyboard.R;

public class AdUtil {
    /**
     * Set by the public loadBanner before the private overload reads it; the private loadBanner
     * would fail on a null view if called first.
     */
    private static AdView adView;
    /**
     * Activity that ads are shown on and that callbacks later start from or finish; replaced on
     * every display call.
     */
    private static Activity mainCont;
    private static InterstitialAd mInterstitialAd;
    /**
     * Dialog shown by displayInterstitialR2, dismissed in each path that goes on to start the
     * intent.
     */
    private static ProgressDialog progress;

    /**
     * Loads the banner stored in adView with a default request, sized by getAdSize.
     */
    private static void loadBanner(Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize(context);
        adView.setAdSize(adSize);

        adView.loadAd(adRequest);
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException, which the public
     * loadBanner catches and prints.
     */
    private static AdSize getAdSize(Context context) {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp with truncation, e.g. 1080 px at density 2.75 gives 392.7, cast to
        // 392.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * Builds a fresh AdView each call, replacing the static reference, and adds it to the layout
     * before loading. Any exception is printed and swallowed, so the caller gets no signal of
     * failure.
     */
    public static void loadBanner(Context context, LinearLayout linAdView, String banner_id) {
        try {
            adView = new AdView(context);
            adView.setAdUnitId(banner_id);
            linAdView.addView(adView);
            AdUtil.loadBanner(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks the screen with a dialog while an interstitial loads. Once the ad is dismissed, fails
     * to show or fails to load, it dismisses the dialog and starts the intent, so navigation never
     * depends on the ad.
     */
    public static void displayInterstitialR2(Context context, final Intent intent) {
        mainCont = (Activity) context;
        // Indeterminate and not cancelable, so the user waits for one of the callbacks below.
        progress = ProgressDialog.show(mainCont, "Please wait",
                "Loading...", true);
        progress.setCancelable(false);

        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id is looked up with getString on the activity.
        InterstitialAd.load(mainCont, mainCont.getString(R.string.INTRESTITIAL_AD_PUB_ID), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;

                        mInterstitialAd.show(mainCont);

                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                progress.dismiss();

                                // Navigation runs only after the user closes the ad.
                                mainCont.startActivity(intent);
                                Log.d("AD_TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("AD_TAG", "The ad failed to show.");
                                progress.dismiss();
                                mainCont.startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Drops the stored ad once it is on screen; the dismiss callback
                                // on this object still runs later.
                                mInterstitialAd = null;
                                Log.d("AD_TAG", "The ad was shown.");
                            }
                        });
                        Log.i("AD_TAG", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load still dismisses the dialog and continues to the intent.
                        Log.i("AD_TAG", loadAdError.getMessage());
                        mInterstitialAd = null;
                        progress.dismiss();
                        mainCont.startActivity(intent);
                    }
                });
    }

    /**
     * Loads and shows an interstitial with no dialog; every outcome, whether dismissal, failure to
     * show or failure to load, ends by finishing the activity.
     */
    public static void displayInterstitialR1(Context context) {
        mainCont = (Activity) context;
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(mainCont, mainCont.getString(R.string.INTRESTITIAL_AD_PUB_ID), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;

                        mInterstitialAd.show(mainCont);

                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                mainCont.finish();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                mainCont.finish();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                mInterstitialAd = null;
                                Log.d("AD_TAG", "The ad was shown.");
                            }
                        });
                        Log.i("AD_TAG", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("AD_TAG", loadAdError.getMessage());
                        // Without an ad the activity finishes at once.
                        mInterstitialAd = null;
                        mainCont.finish();
                    }
                });
    }
}
