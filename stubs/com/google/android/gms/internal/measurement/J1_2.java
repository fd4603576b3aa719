package com.google.android.gms.internal.measurement;

import android.util.Log;
import android.view.View;

import androidx.core.splashscreen.SplashScreenViewProvider;

/**
 * Stand-in for one obfuscated name that several libraries' classes share (J1_2):
 * - the billing library's logger (BillingClient.f): C(entry) writes the entry to android.util.Log;
 * - androidx core-splashscreen's splash view holder (SplashScreenViewProvider's impl): k() = the
 *   splash view, onAnimationFinished() = remove();
 * - the RTSP client's session callback (c = the client; l, p, q, s, t = description, options,
 *   setup, play and session answers): no RTSP session is ever opened, so these do nothing.
 */
public class J1_2 implements AnimationTarget {
    public final SplashScreenViewProvider provider;
    public Object c;

    public J1_2() {
        this(null);
    }

    public J1_2(SplashScreenViewProvider provider) {
        this.provider = provider;
    }

    public void C(Object entry) {
        Log.d("BillingClient", String.valueOf(entry));
    }

    public View k() {
        return provider.getView();
    }

    @Override
    public void onAnimationFinished() {
        provider.remove();
    }

    public void l(Object description) {
    }

    public void p(Object options) {
    }

    public void q() {
    }

    public void s(Object playResponse) {
    }

    public void t(Object setupResponse) {
    }
}
