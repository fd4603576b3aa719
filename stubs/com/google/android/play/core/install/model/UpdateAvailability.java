package com.google.android.play.core.install.model;

/** Stand-in for Play Core's UpdateAvailability. */
public @interface UpdateAvailability {
    int UPDATE_NOT_AVAILABLE = 1;
    int UPDATE_AVAILABLE = 2;
}
