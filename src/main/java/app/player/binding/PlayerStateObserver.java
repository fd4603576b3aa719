/*
 * Observes the player session's values for one activity and updates its views, with kind choosing
 * what is handled. Kind 0 attaches the player to the player view. Kind 1 reflects a playback state
 * on the spinner, play/pause button, controls and replay button. Any other kind forwards the event
 * to the activity's onPlayerEvent.
 */
package app.player.binding;

import android.view.View;

import com.arezoonazer.player.view.PlayerActivity;

import controls.PlayerControls;
import com.google.android.exoplayer2.Player;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import layout.ControlsLayoutBinding;
import playback.PlaybackState;

public final class PlayerStateObserver extends Lambda implements Function1 {
   public final int kind;
   public final PlayerActivity activity;

   public PlayerStateObserver(PlayerActivity activity, int kind) {
      super(1);
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      Unit unitReact = Unit.INSTANCE;
      PlayerActivity hostActivity = activity;
      switch (kind) {
         case 0:
            Player player = (Player) value;
            hostActivity.getBinding().playerView.setPlayer(player);
            return unitReact;

         case 1:
            PlaybackState playerState = (PlaybackState) value;
            View progressBar = hostActivity.getBinding().progressBar;
            // The spinner is VISIBLE only in LOADING and GONE in every other state.
            progressBar.setVisibility(playerState == PlaybackState.LOADING ? View.VISIBLE : View.GONE);
            ControlsLayoutBinding view = ((PlayerControls) hostActivity.controlsLazy.getValue()).binding;
            view.playPauseButton.setState(playerState);
            // playerState must not be null here, since calling ordinal() on null throws
            // NullPointerException.
            int ordinal = playerState.ordinal();
            View replayButton = view.replayButton;
            // ordinals 1-2 reveal the controls, 3-4 reveal the replay button
            if (ordinal != 1 && ordinal != 2) {
               if (ordinal == 3 || ordinal == 4) {
                  replayButton.setVisibility(View.VISIBLE);
                  return unitReact;
               }
            } else {
               View root = view.root;
               root.setVisibility(View.VISIBLE);
            }
            // This is reached for ordinals 1 and 2 after the controls are shown, and for every
            // ordinal outside 1 to 4. So ordinal 0, for example, leaves the controls root
            // untouched and hides the replay button.
            replayButton.setVisibility(View.GONE);
            return unitReact;

         case 2:
            hostActivity.onPlayerEvent();
            return unitReact;

         default:
            hostActivity.onPlayerEvent();
            return unitReact;
      }
   }
}
