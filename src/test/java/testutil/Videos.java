package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.tracks.TextTrackImpl;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helpers: small MP4 files placed in Movies/<folder>, waiting for the app's IO loads, laying out lists. */
public final class Videos {
    private Videos() {
    }

    /** A 2 s MP4 (one text track, made with mp4parser) at Movies/folder/name; the device reports durationMs for it. */
    public static File put(String folder, String name, long durationMs, long modified) throws Exception {
        phoneStorage();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        TextTrackImpl text = new TextTrackImpl();
        text.getSubs().add(new TextTrackImpl.Line(0, 1000, "one"));
        text.getSubs().add(new TextTrackImpl.Line(1000, 2000, "two"));
        Movie movie = new Movie();
        movie.addTrack(text);
        Container container = new DefaultMp4Builder().build(movie);
        try (FileOutputStream out = new FileOutputStream(file)) {
            container.writeContainer(out.getChannel());
        }
        file.setLastModified(modified);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        return file;
    }

    /**
     * On a phone the public folders (Movies ...) lie in the external storage directory, which the app's FileProvider
     * ("external-path") serves; Robolectric keeps the two apart unless told.
     */
    public static void phoneStorage() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("").toPath());
        // each test is a new process: FileProvider must not keep the folders of an earlier one
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Runs the main looper until done holds (the app loads lists and renames files on Dispatchers.IO; ExoPlayer
     * works on its own thread, by the device clock, which advances 10 ms a step).
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!done.getAsBoolean()) {
            throw new AssertionError("condition not met");
        }
    }

    /** Lets the 1 s click debounce of the rows pass. */
    public static void pass() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    public static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    public static View row(RecyclerView list, int position) {
        return layout(list).findViewHolderForAdapterPosition(position).itemView;
    }
}
