package player;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;

import app.media.tracks.TrackEntity;
import app.media.tracks.TrackInfo;
import app.player.binding.PlayerBinderFunction;

import engine.PlayerDependencies;

import tracks.TrackSelectorProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The player screen's subtitle view model: lists the player's text tracks (the params' subtitles once the
 * player has loaded them) as options and makes a chosen one the shown subtitle. Made after the session has
 * built the player, whose track changes it follows.
 */
public final class PlaylistViewModel extends ViewModel implements IndexSelectionHandler, Player.Listener {
    public final List<SubtitleParams> subtitles;
    public final TrackSelectorProvider trackSelectorProvider;
    public final PlayerDependencies dependencies;

    public final MutableLiveData<List<TrackEntity>> subtitleOptions = new MutableLiveData<>(Collections.emptyList());
    /** The position of the last subtitle chosen (an event: the screen closes its option list). */
    public final MutableLiveData<Integer> subtitleSelected = new MutableLiveData<>();

    private final Player player;
    private List<TrackInfo> subtitleTracks = Collections.emptyList();

    public PlaylistViewModel(List<SubtitleParams> subtitles, TrackSelectorProvider trackSelectorProvider,
            PlayerDependencies dependencies) {
        this.subtitles = subtitles;
        this.trackSelectorProvider = trackSelectorProvider;
        this.dependencies = dependencies;
        this.player = dependencies.getPlayer();
        if (player != null) {
            player.addListener(this);
        }
        updateSubtitles();
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        updateSubtitles();
    }

    /** Lists the text tracks as options, each row calling onIndexSelected with its position. */
    public void updateSubtitles() {
        subtitleTracks = trackSelectorProvider.getTracks(C.TRACK_TYPE_TEXT);
        List<TrackEntity> options = new ArrayList<>();
        for (int i = 0; i < subtitleTracks.size(); i++) {
            TrackInfo track = subtitleTracks.get(i);
            PlayerBinderFunction onItemClick = new PlayerBinderFunction(1, this, IndexSelectionHandler.class,
                    "onIndexSelected", "onIndexSelected(I)V", 0, 5);
            options.add(new TrackEntity((String) track.trackName.getValue(), i, trackSelectorProvider.isSelected(track),
                    onItemClick::invoke));
        }
        subtitleOptions.setValue(options);
    }

    @Override
    public void onIndexSelected(int index) {
        trackSelectorProvider.select(subtitleTracks.get(index));
        updateSubtitles();
        subtitleSelected.setValue(index);
    }

    @Override
    protected void onCleared() {
        if (player != null) {
            player.removeListener(this);
        }
    }
}
