package com.google.android.play.core.install.model;

/** Stand-in for Play Core's InstallStatus: the install states the app tells apart. */
public @interface InstallStatus {
    int DOWNLOADING = 2;
    int DOWNLOADED = 11;
}
