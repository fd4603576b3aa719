/*
 * Launch screen that installs the androidx splash screen, turns off AppCompat's default night mode
 * for the whole app, and at once starts SplashActivity and finishes itself.
 */
package com.jalterio.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import adapter.SwitchDispatcher;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.splashscreen.SplashScreen;

public final class Splash extends Activity {
    /**
     * The empty body means back presses are ignored while this screen is shown.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // On any exception, SplashActivity is still started and this activity finished, so startup
        // never stops on this screen; the superclass creation still runs once.
        boolean created = false;
        try {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            // installSplashScreen runs before super.onCreate, the order the splash-screen library
            // requires.
            SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
            super.onCreate(savedInstanceState);
            created = true;
            // Both splash conditions come from SwitchDispatcher, with codes 22 and 23.
            splashScreen.setKeepOnScreenCondition(new SwitchDispatcher(22));
            splashScreen.setOnExitAnimationListener(new SwitchDispatcher(23));
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            if (!created) {
                super.onCreate(savedInstanceState);
            }
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        }
    }
}
