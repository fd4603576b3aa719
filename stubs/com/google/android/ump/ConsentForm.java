package com.google.android.ump;

import android.app.Activity;

/** Stand-in for the consent SDK's ConsentForm: show(activity, dismissed-listener); it dismisses at once with no error. */
public class ConsentForm {
    public void show(Activity activity, Object dismissedListener) {
        consent.MainThread.handler.post(new consent.FormDismissedTask(dismissedListener, -1));
    }
}
