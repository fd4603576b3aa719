package playback;

/**
 * The player screen's state. The order counts: the controls show in PLAYING and PAUSED (ordinals 1-2), the
 * replay button in ERROR and COMPLETE (3-4), and player.EnumSwitchMap maps ERROR to re-prepare and COMPLETE to
 * restart.
 */
public enum PlaybackState {
    LOADING,
    PLAYING,
    PAUSED,
    ERROR,
    COMPLETE
}
