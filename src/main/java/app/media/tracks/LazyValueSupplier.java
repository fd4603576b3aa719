package app.media.tracks;

import kotlin.jvm.functions.Function0;

import com.google.android.exoplayer2.Format;

import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.util.SparseArray;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class LazyValueSupplier extends Lambda<Object> implements Function0<Object> {

    public final int kind;
    public final Object input;
    public final Object owner;

    /**
     * Argument order is (input, kind, owner), unlike the field order.
     */
    public LazyValueSupplier(Object obj, int i, Object obj2) {
        super(0);
        this.kind = i;
        this.input = obj;
        this.owner = obj2;
    }

    @Override
    
    public final Object invoke() {
        String trackName;
        Object obj = this.owner;
        Object obj2 = this.input;
        // Only kind 0 builds a track name; every other kind takes the default branch.
        switch (kind) {
            case 0:
                String name = (String) obj2;
                // An explicit name always wins over one derived from the format.
                if (name != null) {
                    return name;
                }
                TrackInfo trackInfo = (TrackInfo) obj;
                int i = trackInfo.groupIndex;
                Format format = trackInfo.format;
                if (i == 2) {
                    // Picks the label whose height is closest to the format's height
                    trackName = (String) ((SparseArray) TrackInfo.labelsProvider.getValue()).valueAt(0);
                    int bestDistance = Math.abs(format.height - ((SparseArray) TrackInfo.labelsProvider.getValue()).keyAt(0));
                    int size = ((SparseArray) TrackInfo.labelsProvider.getValue()).size();
                    // Strict less-than keeps the smaller height on ties: height 300 is 60 from
                    // both 240 and 360, giving "240p". Height 2160 gives "1080p".
                    for (int i2 = 1; i2 < size; i2++) {
                        int distance = Math.abs(format.height - ((SparseArray) TrackInfo.labelsProvider.getValue()).keyAt(i2));
                        if (distance < bestDistance) {
                            trackName = (String) ((SparseArray) TrackInfo.labelsProvider.getValue()).valueAt(i2);
                            bestDistance = distance;
                        }
                    }
                    Intrinsics.checkNotNull(trackName);
                } else if (i == 3) {
              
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
                    trackName = "";
                }
                return trackName;
            default:
                // Here input must be a Context and owner a k0.b_2.
                Context context = (Context) obj2;
                Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                String storeName = ((k0.b_2) obj).a;
                Intrinsics.checkNotNullParameter(storeName, "name");
                String fileName = Intrinsics.stringPlus(storeName, ".preferences_pb");
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                return new File(context.getApplicationContext().getFilesDir(), Intrinsics.stringPlus("datastore/", fileName));
        }
    }
}
