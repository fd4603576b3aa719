package player;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;

import app.media.tracks.TrackEntity;
import app.media.tracks.TrackInfo;
import app.player.binding.PlayerBinderFunction;

import engine.PlayerDependencies;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import playback.PlaybackState;

import tracks.TrackSelectorProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The player screen's view model: builds the ExoPlayer for the params' video (PreparePlayerContinuation),
 * publishes the player, its PlaybackState, the mute flag and the video-quality options, applies a chosen
 * quality and releases the player when the screen is gone.
 */
public final class PlayerSession extends IndexSelectionModel {
    public final PlayerParams playerParams;
    public final PlayerDependencies playerDependencies;

    public final MutableLiveData<Player> playerData = new MutableLiveData<>();
    public final MutableLiveData<PlaybackState> playbackState = new MutableLiveData<>(PlaybackState.LOADING);
    public final MutableLiveData<Boolean> muted = new MutableLiveData<>(false);
    public final MutableLiveData<List<TrackEntity>> qualities = new MutableLiveData<>(Collections.emptyList());
    /** The position of the last quality chosen (an event: the screen closes its option list). */
    public final MutableLiveData<Integer> qualitySelected = new MutableLiveData<>();

    public final PlayerListener playerListener = new PlayerListener(this);

    private List<TrackInfo> qualityTracks = Collections.emptyList();

    public PlayerSession(PlayerParams playerParams, PlayerDependencies playerDependencies) {
        this.playerParams = playerParams;
        this.playerDependencies = playerDependencies;
    }

    /** Builds and starts the player on the main thread (once per session). */
    public void preparePlayer(Context context) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new PreparePlayerContinuation(this, context, null));
    }

    /** Lists the video tracks as quality options, each row calling onIndexSelected with its position. */
    public void updateQualities() {
        TrackSelectorProvider trackSelectorProvider = playerDependencies.trackSelectorProvider;
        qualityTracks = trackSelectorProvider.getTracks(C.TRACK_TYPE_VIDEO);
        List<TrackEntity> options = new ArrayList<>();
        for (int i = 0; i < qualityTracks.size(); i++) {
            TrackInfo track = qualityTracks.get(i);
            PlayerBinderFunction onItemClick = new PlayerBinderFunction(1, this, IndexSelectionModel.class,
                    "onIndexSelected", "onIndexSelected(Lplayer/IndexSelectionModel;I)V", 0, 3);
            options.add(new TrackEntity((String) track.trackName.getValue(), i, trackSelectorProvider.isSelected(track),
                    onItemClick::invoke));
        }
        qualities.setValue(options);
    }

    @Override
    public void onIndexSelected(int index) {
        playerDependencies.trackSelectorProvider.select(qualityTracks.get(index));
        updateQualities();
        qualitySelected.setValue(index);
    }

    @Override
    protected void onCleared() {
        Player player = playerData.getValue();
        if (player != null) {
            player.removeListener(playerListener);
            player.release();
        }
    }
}
