/*
 * Links process-wide foreground events to app-open ads. It listens to ProcessLifecycleOwner for
 * the process ON_START and to every activity start to learn where an ad can be shown. Each
 * ON_START requests a fresh ad, and the load callback shows it on whichever activity started most
 * recently. A failed load is only logged.
 */
package com.zalvetro.girlsgenerationkeyboard.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.zalvetro.girlsgenerationkeyboard.R;

/** Shows an app-open ad each time the app comes to the foreground. */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private final Application myApplication;
    /**
     * The last activity to reach onStart; it is only ever overwritten, never cleared.
     */
    private Activity currentActivity;

    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        // The process lifecycle and the application now hold this object, so the caller does not
        // need to keep it.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * ON_START is process-wide: it fires when the first activity starts, and again only after
     * every activity has stopped and ON_STOP has been sent.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        AppOpenAd.load(myApplication, myApplication.getString(R.string.APP_OPEN_AD_PUB_ID), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd appOpenAd) {
                        // The ad goes to the activity recorded when the load finishes, not when it
                        // was requested; no ad is cached between foregrounds.
                        appOpenAd.show(currentActivity);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Nothing retries after a failure; the next attempt comes with the next
                        // ON_START.
                        Log.i("AD_TAG", loadAdError.getMessage());
                    }
                });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    /**
     * These callbacks exist only to satisfy the interface and do nothing.
     */
    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
