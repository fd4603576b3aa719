package com.google.android.play.core.install;

/** Stand-in for Play Core's InstallState: installStatus() (11 = downloaded). */
public class InstallState {
    private final int installStatus;

    public InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    public int installStatus() {
        return installStatus;
    }
}
