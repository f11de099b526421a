package com.zalvetro.girlsgenerationkeyboard;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        // The host's part. InitializationProvider is left to AppOpenManagerTest: ProcessLifecycleOwner
        // is process-wide and would carry one test's app into the next.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.zalvetro.girlsgenerationkeyboard.com.squareup.picasso");
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    /** The "Test ad" that is on top is closed as a user would. */
    static void closeAd() {
        shadowOf(getMainLooper()).idle();
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());
        assertEquals("Test ad", shadowOf(ad).getMessage());
        ad.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static void noNetwork(MainActivity activity) {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    @Config(qualifiers = "w411dp-xxhdpi")
    public void bannerTakesTheScreenWidthInDp() {
        AdView adView = (AdView) ((LinearLayout) activity.findViewById(R.id.linAdView)).getChildAt(0);
        assertEquals("ca-app-pub-3940256099942544/6300978111", adView.getAdUnitId());
        assertEquals(411, adView.getAdSize().getWidth());
        assertEquals("Test ad", adView.getText().toString());
    }

    @Test
    public void interstitialShowsBeforeTheKeyboardSettingsOpen() {
        activity.findViewById(R.id.btnEnableKeyboard).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals("Please wait", shadowOf((AlertDialog) progress).getTitle());
        closeAd();
        assertFalse(progress.isShowing());
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        noNetwork(activity);
        activity.findViewById(R.id.btnEnableKeyboard).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    private static void exit(MainActivity activity) {
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void interstitialShowsBeforeTheAppCloses() {
        exit(activity);
        shadowOf(getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        closeAd();
        assertTrue(activity.isFinishing());

        noNetwork(activity);
        MainActivity second = Robolectric.setupActivity(MainActivity.class);
        exit(second);
        shadowOf(getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(second.isFinishing());
    }

    @Test
    public void exitListOpensTheStorePageOfTheRowClicked() {
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        ListView list = (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(R.id.txtAdText)).getText().toString());
        }
        assertEquals(Arrays.asList("Emoji Keyboard", "Photo Keyboard", "Neon Keyboard"), labels);

        list.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.photokeyboard", intent.getDataString());

        // A recycled row opens the entry it is bound to now.
        list.getAdapter().getView(2, list.getChildAt(0), list).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.neonkeyboard",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
