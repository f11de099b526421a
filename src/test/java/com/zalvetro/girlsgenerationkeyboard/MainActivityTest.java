/*
 * Drives MainActivity under Robolectric with the stub ads SDK, whose full-screen ads are alert
 * dialogs reading "Test ad". It checks the banner, both interstitial paths with and without a
 * network, and the exit list. The static helpers are shared with AppOpenManagerTest.
 */
package com.zalvetro.girlsgenerationkeyboard;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

// InitializationProvider is left to AppOpenManagerTest: ProcessLifecycleOwner is process-wide.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Each test gets a freshly built and set-up activity, created during field initialization
     * before the test body runs.
     */
    private final MainActivity activity = start().get();

    static ActivityController<MainActivity> start() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.zalvetro.girlsgenerationkeyboard.com.squareup.picasso");
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static AlertDialog latestDialog() {
        // Idling first runs posted work, such as the stub's load result and ad display, so the
        // newest dialog exists when it is read.
        shadowOf(getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Asserts that the newest dialog is a showing stub ad, then clicks Close, which dismisses it
     * and queues its dismiss callback.
     */
    static void closeAd() {
        AlertDialog ad = latestDialog();
        assertTrue(ad.isShowing());
        assertEquals("Test ad", shadowOf(ad).getMessage());
        ad.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private void noNetwork() {
        // With no active network, the stub's next load reports failure when the looper is idled.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    private String nextStarted() {
        shadowOf(getMainLooper()).idle();
        // Each call consumes the started intent, so a second call returns the next one; toUri(0)
        // gives the string the tests compare.
        return shadowOf(activity).getNextStartedActivity().toUri(0);
    }

    @Test
    @Config(qualifiers = "w411dp-xxhdpi")
    public void bannerTakesTheScreenWidthInDp() {
        // At w411dp with xxhdpi, the width must be 411 dp, not 411 × 3 pixels.
        AdView adView = (AdView) ((ViewGroup) activity.findViewById(R.id.linAdView)).getChildAt(0);
        assertEquals("ca-app-pub-3940256099942544/6300978111", adView.getAdUnitId());
        assertEquals(411, adView.getAdSize().getWidth());
    }

    @Test
    public void interstitialShowsBeforeTheKeyboardSettingsOpen() {
        String settings = "#Intent;action=android.settings.INPUT_METHOD_SETTINGS;end";
        activity.findViewById(R.id.btnEnableKeyboard).performClick();
        // The progress dialog appears on the click itself, before any idling; the ad dialog comes
        // after the looper runs.
        AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please wait", shadowOf(progress).getTitle());
        closeAd();
        // The dismiss callback has not run yet because it waits on the looper, so no activity has
        // started until nextStarted idles it.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(settings, nextStarted());
        assertFalse(progress.isShowing());

        // Second pass: the load fails, no ad dialog appears, and settings still open.
        noNetwork();
        activity.findViewById(R.id.btnEnableKeyboard).performClick();
        assertEquals(settings, nextStarted());
    }

    private static void exit(MainActivity activity) {
        activity.onBackPressed();
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void interstitialShowsBeforeTheAppCloses() {
        exit(activity);
        closeAd();
        // Finishing waits for the ad's dismiss callback, which runs only once the looper is idled
        // below.
        assertFalse(activity.isFinishing());
        latestDialog();
        assertTrue(activity.isFinishing());

        noNetwork();
        // A second activity is needed because the first is already finishing.
        MainActivity second = Robolectric.setupActivity(MainActivity.class);
        exit(second);
        latestDialog();
        assertTrue(second.isFinishing());
    }

    @Test
    public void exitListOpensTheStorePageOfTheRowClicked() {
        activity.onBackPressed();
        ViewGroup list = latestDialog().getListView();
        String labels = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            labels += ((TextView) list.getChildAt(i).findViewById(R.id.txtAdText)).getText() + ";";
        }
        // The rows appear in the order of the exit_ads array; clicking the second one should open
        // that app's store link.
        assertEquals("Emoji;Photo;Neon;", labels);
        list.getChildAt(1).performClick();
        // ACTION_VIEW is left out of the URI.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.photo", nextStarted());
    }
}
