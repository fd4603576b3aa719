/*
 * Zero-argument Kotlin lambda whose invoke result depends on kind: kind 0 computes a display name
 * for a track, and any other kind builds the path of a preferences datastore file. TrackInfo
 * creates it with kind 0 and itself as owner, and wraps it in a Lazy so that invoke runs on the
 * first read of trackName.
 */
package app.media.tracks;

import kotlin.jvm.functions.Function0;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;

import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.util.SparseArray;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class LazyValueSupplier extends Lambda<Object> implements Function0<Object> {

    /**
     * Selects the branch in invoke. The input and owner fields are cast to different types in each
     * branch, so they must match the chosen kind.
     */
    public final int kind;
    public final Object input;
    public final Object owner;

    public LazyValueSupplier(Object input, int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.input = input;
        this.owner = owner;
    }

    @Override
    
    public final Object invoke() {
        String trackName;
        switch (kind) {
            case 0:
                String name = (String) input;
                // An explicit name takes priority over anything derived from the format, so the
                // format is only read when no name was given.
                if (name != null) {
                    return name;
                }
                TrackInfo trackInfo = (TrackInfo) owner;
                int trackType = trackInfo.trackType;
                Format format = trackInfo.format;
                if (trackType == C.TRACK_TYPE_VIDEO) {
                    // Picks the label whose height is closest to the format's height
                    trackName = (String) ((SparseArray) TrackInfo.labelsProvider.getValue()).valueAt(0);
                    int bestDistance = Math.abs(format.height - ((SparseArray) TrackInfo.labelsProvider.getValue()).keyAt(0));
                    int size = ((SparseArray) TrackInfo.labelsProvider.getValue()).size();
                    // Only a strictly smaller distance replaces the current best, so on a tie the
                    // lower height wins, because SparseArray keeps its keys in ascending order. A
                    // 400-pixel format is 40 from 360 and 80 from 480, so it gives "360p". Heights
                    // above 1080 always map to "1080p".
                    for (int index = 1; index < size; index++) {
                        int distance = Math.abs(format.height - ((SparseArray) TrackInfo.labelsProvider.getValue()).keyAt(index));
                        if (distance < bestDistance) {
                            trackName = (String) ((SparseArray) TrackInfo.labelsProvider.getValue()).valueAt(index);
                            bestDistance = distance;
                        }
                    }
                    Intrinsics.checkNotNull(trackName);
                } else if (trackType == C.TRACK_TYPE_TEXT) {
              
                    String primary = format.language;
                    // Falls back from the language to the label, then to an empty name when both are
                    // null.
                    if (primary == null) {
                        String fallback = format.label;
                        if (fallback == null) {
                            trackName = "";
                        } else {
                            trackName = fallback;
                        }
                    } else {
                        trackName = primary;
                    }
                } else {
                    // Tracks that are neither video nor text get an empty name.
                    trackName = "";
                }
                return trackName;
            default:
                // The file sits in the application's files directory under datastore/, named after
                // the owner's a string plus ".preferences_pb". For example, "settings" becomes
                // datastore/settings.preferences_pb.
                Context context = (Context) input;
                Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                String storeName = ((k0.b_2) owner).a;
                Intrinsics.checkNotNullParameter(storeName, "name");
                String fileName = Intrinsics.stringPlus(storeName, ".preferences_pb");
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                return new File(context.getApplicationContext().getFilesDir(), Intrinsics.stringPlus("datastore/", fileName));
        }
    }
}
