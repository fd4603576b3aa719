package app.player.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * View binding of activity_player (built by PlayerActivityLambda kind 0, in its argument order): the banner
 * container (id reelsOverlay) and its loading placeholder (id topLeftActions), the top bar (topActions) and the
 * loading spinner (flashSeekForward).
 */
public final class ActivityPlayerBinding {
    public final CoordinatorLayout root;
    public final ConstraintLayout content;
    public final PlayerView playerView;
    public final FrameLayout adContainer;
    public final LinearLayout adPlaceholder;
    public final LinearLayout topActions;
    public final ProgressBar progressBar;

    public ActivityPlayerBinding(CoordinatorLayout root, ConstraintLayout content, PlayerView playerView, FrameLayout adContainer,
            LinearLayout adPlaceholder, LinearLayout topActions, ProgressBar progressBar) {
        this.root = root;
        this.content = content;
        this.playerView = playerView;
        this.adContainer = adContainer;
        this.adPlaceholder = adPlaceholder;
        this.topActions = topActions;
        this.progressBar = progressBar;
    }
}
