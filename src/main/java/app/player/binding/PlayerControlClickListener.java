package app.player.binding;

import android.view.View;

import com.arezoonazer.player.view.PlayerActivity;

import engine.Player;
import engine.PlayerEngine;
import engine.VolumeChangeEvent;
import playback.PlaybackState;
import player.EnumSwitchMap;
import player.PlayerSession;
import playerbase.BasePlayer;
import provider.PlayerDependencies;
import util.Numbers;

/**
 * kind 0 is back, 1 is play/pause, 2 is mute toggle, and any other value is replay/retry.
 */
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

               // In ERROR, play/pause does nothing; recovery goes through the replay/retry branch.
               if (playerState != PlaybackState.ERROR) {
                   Player player = session.dependencies.getPlayer();
                   boolean isCurrentlyPlaying = ((PlayerEngine) session.dependencies.getPlayer()).getPlayWhenReady();
                   ((PlayerEngine) player).setPlayWhenReady(!isCurrentlyPlaying);
               }
               break;

           case 2: //volume
               PlayerSession sessionSe = (PlayerSession) hostActivity.sessionLazy.getValue();
               PlayerDependencies dependenciesSe = sessionSe.dependencies;
               Player playerSe = dependenciesSe.getPlayer();
               PlayerEngine exoPlayer = (PlayerEngine) dependenciesSe.getPlayer();
               exoPlayer.verifyApplicationThread();
               float currentVolume = exoPlayer.volume;

               // Only an exact 0 unmutes, to full volume 1.0. Any other level, e.g. 0.4, mutes to
               // 0, so the earlier level is not restored.
               float targetVolume = currentVolume == 0.0F ? 1.0F : 0.0F;


               PlayerEngine exoPlayerSe = (PlayerEngine) playerSe;
               exoPlayerSe.verifyApplicationThread();
               float volume = Numbers.clamp(targetVolume, 0.0F, 1.0F);
               // Nothing is sent or fired when the volume is unchanged.
               if (exoPlayerSe.volume != volume) {
                   exoPlayerSe.volume = volume;
                   // Renderers get the volume scaled by the audio focus multiplier, e.g. 0.2 × 1.0
                   // = 0.2, while the volume field keeps the unscaled 1.0.
                   exoPlayerSe.sendRendererMessage(1, exoPlayerSe.audioFocusManager.volumeMultiplier * volume, 2);
                   VolumeChangeEvent event = new VolumeChangeEvent(volume);
                   // notify listeners of the volume change
                   exoPlayerSe.listeners.sendEvent(22, event);
               }

               PlayerEngine exoPlayerSess = (PlayerEngine) dependenciesSe.getPlayer();
               exoPlayerSess.verifyApplicationThread();
               // Muted is read back from the player after the update, so the UI follows the
               // player's actual volume.
               boolean muted = exoPlayerSess.volume == 0.0F;
               sessionSe.muted.setValue(muted);
               break;

           default: //replay / retry
               PlayerSession sess = (PlayerSession) hostActivity.sessionLazy.getValue();
               PlaybackState stat = (PlaybackState) sess.playbackState.getValue();
               PlayerDependencies dependencies = sess.dependencies;
               // A null state maps to -1, which matches no case, so nothing happens. Mapped value
               // 1 re-prepares and starts playing, and 2 restarts the current item.
               switch (stat == null ? -1 : EnumSwitchMap.$SwitchMap$playback$PlaybackState[stat.ordinal()]) {
                   case 1:
                       Player playerRe = dependencies.getPlayer();
                       ((PlayerEngine) playerRe).prepare();
                       ((PlayerEngine) playerRe).setPlayWhenReady(true);
                       break;
                   case 2:
                       BasePlayer basePlayer = (BasePlayer) dependencies.getPlayer();
                       // seek to the default position of the current item (unset start time)
                       basePlayer.seekTo(((PlayerEngine) basePlayer).getCurrentMediaItemIndex(), -9223372036854775807L, false);
                       break;
               }
       }

   }
}
