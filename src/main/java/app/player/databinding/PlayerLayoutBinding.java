/*
 * Holds the player layout's root view, its control widgets and the two reels overlays. Each field
 * is set once, in constructor argument order, and none is checked for null.
 */
package app.player.databinding;

import android.view.View;
import android.widget.FrameLayout;

import app.player.controls.ControlViews;

/** View binding of the player part of activity_player (built by PlayerActivityLambda kind 1). */
public final class PlayerLayoutBinding {
    public final View root;
    public final ControlViews controls;
    public final FrameLayout reelsVolumeOverlay;
    public final View reelsControlOverlay;

    public PlayerLayoutBinding(View root, ControlViews controls, FrameLayout reelsVolumeOverlay, View reelsControlOverlay) {
        this.root = root;
        this.controls = controls;
        this.reelsVolumeOverlay = reelsVolumeOverlay;
        this.reelsControlOverlay = reelsControlOverlay;
    }
}
