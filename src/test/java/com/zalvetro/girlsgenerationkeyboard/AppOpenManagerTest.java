package com.zalvetro.girlsgenerationkeyboard;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import androidx.startup.InitializationProvider;

import com.squareup.picasso.PicassoProvider;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The app's start in its host: the providers, App, then MainActivity created, started and resumed. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    @Test
    public void appOpenAdShowsEachTimeTheAppComesToTheForeground() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.zalvetro.girlsgenerationkeyboard.com.squareup.picasso");
        Robolectric.setupContentProvider(InitializationProvider.class, "com.zalvetro.girlsgenerationkeyboard.androidx-startup");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivityTest.closeAd();

        toBackgroundAndBack(controller);
        MainActivityTest.closeAd();

        MainActivityTest.noNetwork(controller.get());
        toBackgroundAndBack(controller);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static void toBackgroundAndBack(ActivityController<MainActivity> controller) {
        controller.pause().stop();
        // ProcessLifecycleOwner sends ON_STOP 700 ms after the last activity stops.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(700));
        controller.start().resume();
        shadowOf(getMainLooper()).idle();
    }
}
