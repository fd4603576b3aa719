package com.google.android.play.core.install;

/** Stand-in for Play Core's InstallStateUpdatedListener: told each install state. */
public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
