/*
 * Builds the height-to-label table that TrackInfo.labelsProvider caches. It is a SparseArray
 * mapping six video heights in pixels, from 144 to 1080, to labels such as "720p".
 */
package app.media.tracks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import android.util.SparseArray;

public final class ResolutionLabels extends Lambda<Object> implements Function0<Object> {

    /**
     * Singleton passed to LazyKt.lazy. Each call to invoke allocates a new array, so the Lazy
     * wrapper keeps the single shared copy.
     */
    public static final ResolutionLabels instance = new ResolutionLabels(0);

    public ResolutionLabels(int i) {
        super(i);
    }

    @Override
    
    public final Object invoke() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(144, "144p");
        sparseArray.put(240, "240p");
        sparseArray.put(360, "360p");
        sparseArray.put(480, "480p");
        sparseArray.put(720, "720p");
        sparseArray.put(1080, "1080p");
        return sparseArray;
    }

}
