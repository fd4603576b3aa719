/*
 * Wraps the DefaultTrackSelector the player is built with and lists or forces tracks of one
 * renderer type. getTracks flattens every mapped renderer of that type into one TrackInfo per
 * track, each carrying a SelectionOverride for its group and track index. isSelected compares that
 * override with the selector's current parameters, and select writes it back as the override.
 * Until the selector has mapped track info, getTracks returns an empty list, so callers must list
 * again once tracks change.
 */
package tracks;

import android.content.Context;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import app.media.tracks.TrackInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the track selector the player is built with; lists the tracks of one type (C.TRACK_TYPE_VIDEO 2 for
 * qualities, C.TRACK_TYPE_TEXT 3 for subtitles) as TrackInfo and makes a chosen one the selection.
 */
public final class TrackSelectorProvider {
    public final DefaultTrackSelector trackSelector;

    public TrackSelectorProvider(Context context) {
        this.trackSelector = new DefaultTrackSelector(context);
    }

    public List<TrackInfo> getTracks(int trackType) {
        List<TrackInfo> tracks = new ArrayList<>();
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            return tracks;
        }
        // All renderers of the type are walked in order, so a list position stands for a
        // (renderer, group, track) triple. For example, one video renderer with a single group of
        // three tracks gives positions 0 to 2 with overrides (0,0), (0,1) and (0,2).
        for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
            if (mappedTrackInfo.getRendererType(rendererIndex) != trackType) {
                continue;
            }
            TrackGroupArray groups = mappedTrackInfo.getTrackGroups(rendererIndex);
            for (int groupIndex = 0; groupIndex < groups.length; groupIndex++) {
                TrackGroup group = groups.get(groupIndex);
                for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                    // The override's group index counts within this renderer's TrackGroupArray,
                    // which is why that array is stored with it; select and isSelected both need
                    // the pair.
                    tracks.add(new TrackInfo(new DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex), groups,
                            group.getFormat(trackIndex), rendererIndex, trackType, null));
                }
            }
        }
        return tracks;
    }

    public boolean isSelected(TrackInfo track) {
        // getSelectionOverride returns null when no override is set, and equals(null) is false. A
        // track therefore counts as selected only after select has forced it, not when the player
        // picked it by default.
        return track.selectionOverride.equals(trackSelector.getParameters().getSelectionOverride(track.rendererIndex, track.trackGroups));
    }

    public void select(TrackInfo track) {
        // Re-enables the renderer in case it was turned off, and replaces any earlier override for
        // the same renderer and groups. At most one forced track per renderer is in effect.
        trackSelector.setParameters(trackSelector.buildUponParameters()
                .setRendererDisabled(track.rendererIndex, false)
                .setSelectionOverride(track.rendererIndex, track.trackGroups, track.selectionOverride));
    }
}
