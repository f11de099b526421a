/*
 * Checks that an app-open ad appears on first launch and appears again after the app goes to the
 * background and comes back.
 */
package com.zalvetro.girlsgenerationkeyboard;

import androidx.startup.InitializationProvider;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    @Test
    public void appOpenAdShowsEachTimeTheAppComesToTheForeground() {
        // Installs androidx startup so ProcessLifecycleOwner initializes and sends process events.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.zalvetro.girlsgenerationkeyboard.androidx-startup");
        ActivityController<MainActivity> app = MainActivityTest.start();
        MainActivityTest.closeAd();

        app.pause().stop();
        // ProcessLifecycleOwner sends ON_STOP 700 ms after the last activity stops.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        // Without the ON_STOP waited for above, this restart would not count as a new foreground
        // and no second ad would load.
        app.start().resume();
        MainActivityTest.closeAd();
    }
}
