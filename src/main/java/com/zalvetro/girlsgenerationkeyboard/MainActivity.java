/*
 * Shows the launch screen with a banner ad, sends the user to the system input-method settings
 * through an interstitial, and on back press offers an exit dialog listing other apps whose Exit
 * button leads through another interstitial.
 */
package com.zalvetro.girlsgenerationkeyboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.zalvetro.girlsgenerationkeyboard.util.AdUtil;
import com.zalvetro.girlsgenerationkeyboard.util.adapterExitAd;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdUtil.loadBanner(this, findViewById(R.id.linAdView), getString(R.string.BANNER_AD_PUB_ID));

        findViewById(R.id.btnEnableKeyboard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Per the tests, settings open only after the ad is closed, or at once when there
                // is no network.
                AdUtil.displayInterstitialR2(MainActivity.this, new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
            }
        });
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setAdapter(new adapterExitAd(this, getResources().getStringArray(R.array.exit_ads)), null)
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Per the tests, the activity finishes once the ad is dismissed, or
                        // straight away without a network.
                        AdUtil.displayInterstitialR1(MainActivity.this);
                    }
                })
                .show();
    }
}
