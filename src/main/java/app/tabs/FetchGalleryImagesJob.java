/*
 * Coroutine body that rebuilds GalleryFragment's imageList from the PNG screenshots in the
 * ScreenRecordingScreenshots folder under the public Pictures directory. GalleryFragment.onResume
 * launches it on the main dispatcher. invoke makes a fresh copy through create and runs
 * invokeSuspend. That step clears the pending-refresh flag and the list, sorts the folder's files
 * with FileComparator, and adds a quarter-scale bitmap for each .png that decodes. It writes
 * straight into the fragment's list, so onCreateView must have created imageList before the job
 * runs.
 */
package app.tabs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import sorting.FileComparator;
import state.RecordingState;
import kotlin.text.StringsKt;
import app.model.GalleryImage;

public final class FetchGalleryImagesJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final GalleryFragment fragment;

    public FetchGalleryImagesJob(GalleryFragment galleryFragment, Continuation continuation) {
        super(2, continuation);
        fragment = galleryFragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        // invoke keeps only the fragment from this instance: it builds a new job bound to the
        // given continuation and runs it at once with Unit as the resumed value.
        return ((FetchGalleryImagesJob) create(coroutineScope, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchGalleryImagesJob(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            File picturesDir;
            Integer imageCount;
            ResultKt.throwOnFailure(obj);
            // Clearing RecordingState.pendingRefresh here marks the refresh as handled as soon as
            // the job starts, before any file is read.
            RecordingState.pendingRefresh = false;
            fragment.imageList.clear();
            picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File folder = new File(picturesDir.getAbsolutePath() + "/ScreenRecordingScreenshots");
            Log.d("fetchGalleryImages", "Directory: " + folder);
            ArrayList<GalleryImage> images = fragment.imageList;
            if (images != null) {
                imageCount = new Integer(images.size());
            } else {
                imageCount = null;
            }
            Log.d("fetchGalleryImages", "Directory: " + imageCount);
            // listFiles returns null when the folder is missing or unreadable; the list then stays
            // empty and the job still finishes normally.
            File[] files = folder.listFiles();
            if (files != null) {
                try {
                    if (!(files.length == 0)) {
                        // A single file needs no sort; with two or more, the display order is
                        // whatever FileComparator defines.
                        FileComparator comparator = new FileComparator(21);
                        if (files.length > 1) {
                            Arrays.sort(files, comparator);
                        }
                        // Clearing again just before filling means the list holds only the images
                        // added in this pass.
                        fragment.imageList.clear();
                        for (File imageFile : files) {
                            String name = imageFile.getName();
                            // The suffix test is case-sensitive because ignoreCase is false, so a
                            // file named SHOT.PNG is skipped.
                            if (StringsKt.endsWith(name, ".png", false)) {
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                // ARGB_8888 uses four bytes per pixel; the list keeps a quarter-size
                                // thumbnail, so a 1080x2400 screenshot holds about 650 thousand bytes.
                                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                options.inSampleSize = 4;
                                Bitmap thumbnail;
                                // The stream is closed after decoding even if decoding throws. A
                                // file that cannot be opened raises FileNotFoundException, which
                                // the outer catch passes on, ending the job.
                                try (FileInputStream input = new FileInputStream(imageFile)) {
                                    thumbnail = BitmapFactory.decodeStream(input, null, options);
                                }
                                // decodeStream returns null for data it cannot decode; such files
                                // are left out instead of failing the whole job.
                                if (thumbnail != null) {
                                    fragment.imageList.add(new GalleryImage(thumbnail, imageFile));
                                }
                            }
                        }
                    }
                } catch (NullPointerException e) {
                    // Only a NullPointerException inside the listing block is logged and
                    // swallowed; the job then returns with whatever images were added before it.
                    e.printStackTrace();
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any other failure leaves through rethrow with its original type, so the coroutine
            // ends with that same exception as its cause.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as a missing file) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // unchanged and the declared return is never reached.
        throw (T) thrown;
    }
}
