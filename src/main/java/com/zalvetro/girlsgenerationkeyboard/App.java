/*
 * Builds the app-open ad manager at process start; it registers itself, so no reference is kept.
 */
package com.zalvetro.girlsgenerationkeyboard;

import android.app.Application;

import com.zalvetro.girlsgenerationkeyboard.util.AppOpenManager;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        new AppOpenManager(this);
    }
}
