/*
 * Handles taps on the player controls of one activity, with kind choosing the action: back,
 * play/pause toggle, mute toggle, or replay/retry. The player actions read the activity's lazily
 * created session and act on the player it holds. The mute action also publishes the new state to
 * the session's muted value.
 */
package app.player.binding;

import android.view.View;

import com.arezoonazer.player.view.PlayerActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import engine.PlayerDependencies;
import playback.PlaybackState;
import player.EnumSwitchMap;
import player.PlayerSession;

public final class PlayerControlClickListener implements View.OnClickListener {

   public final int kind;
   public final PlayerActivity activity;

    public PlayerControlClickListener(PlayerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

   @Override
   public final void onClick(View view) {
       PlayerActivity hostActivity = this.activity;
       switch (this.kind) {
           case 0: //back
               hostActivity.onBackPressed();
               break;

           case 1: //play / pause
               PlayerSession session = (PlayerSession) hostActivity.sessionLazy.getValue();
               Object playerState = session.playbackState.getValue();

               // In the error state the tap does nothing; otherwise playWhenReady is flipped, so a
               // paused player starts and a playing one pauses.
               if (playerState != PlaybackState.ERROR) {
                   Player player = session.playerDependencies.getPlayer();
                   boolean isCurrentlyPlaying = session.playerDependencies.getPlayer().getPlayWhenReady();
                   player.setPlayWhenReady(!isCurrentlyPlaying);
               }
               break;

           case 2: //volume
               PlayerSession sessionSe = (PlayerSession) hostActivity.sessionLazy.getValue();
               PlayerDependencies dependenciesSe = sessionSe.playerDependencies;
               ExoPlayer exoPlayer = (ExoPlayer) dependenciesSe.getPlayer();
               float currentVolume = exoPlayer.getVolume();

               // Only an exact zero counts as muted, so a volume of 0.4 becomes 0, and 0 becomes
               // full volume 1 rather than the earlier level.
               float targetVolume = currentVolume == 0.0F ? 1.0F : 0.0F;
               exoPlayer.setVolume(targetVolume);

               // The volume is read back so the published mute flag follows the player's actual
               // value, not the requested one.
               boolean muted = exoPlayer.getVolume() == 0.0F;
               sessionSe.muted.setValue(muted);
               break;

           default: //replay / retry
               PlayerSession sess = (PlayerSession) hostActivity.sessionLazy.getValue();
               PlaybackState stat = (PlaybackState) sess.playbackState.getValue();
               PlayerDependencies dependencies = sess.playerDependencies;
               // A null state maps to -1, and like any state the map does not list, it falls
               // through with no action.
               switch (stat == null ? -1 : EnumSwitchMap.$SwitchMap$playback$PlaybackState[stat.ordinal()]) {
                   case 1:
                       Player playerRe = dependencies.getPlayer();
                       playerRe.prepare();
                       playerRe.setPlayWhenReady(true);
                       break;
                   case 2:
                       Player basePlayer = dependencies.getPlayer();
                       // seek to the default position of the current item (unset start time)
                       basePlayer.seekTo(basePlayer.getCurrentMediaItemIndex(), -9223372036854775807L);
                       break;
               }
       }

   }
}
