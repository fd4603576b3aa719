/*
 * Performs one action chosen by kind. Kind 0 opens an image from the images list in
 * ScreenShortEdit, kind 1 opens a screen recording in VideoTrimActivity and kind 2 opens a trimmed
 * video there. Any other kind fetches a result for a LottieAnimationView through m_2. The
 * row-based kinds read the owner adapter's list at the stored position and return null; only the
 * last kind returns a value.
 */
package app.recordings;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.airbnb.lottie.LottieAnimationView;
import com.jalterio.ui.ScreenShortEdit;
import com.jalterio.ui.VideoTrimActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import m1.m_2;
import app.model.GalleryImage;

public final class TaskCallable implements Callable {
    public final int kind;
    public final Object owner;
    /**
     * A row index into the owner's list for kinds 0 to 2; for any other kind, a resource id passed
     * to m_2.
     */
    public final int position;

    public TaskCallable(Object owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                ImagesListAdapter imagesListAdapter = (ImagesListAdapter) this.owner;
                Intrinsics.checkNotNullParameter(imagesListAdapter, "this$0");
                GalleryImage galleryImage = (GalleryImage) imagesListAdapter.images.get(this.position);
                // The image is passed under the "image" extra as the string form of
                // GalleryImage.file.
                String uri = galleryImage.file.toString();
                Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
                Context context = imagesListAdapter.context;
                Intent intent = new Intent(context, ScreenShortEdit.class);
                intent.putExtra("image", uri);
                // There is no try here, so a bad index or a failed start escapes call(), unlike
                // kinds 1 and 2.
                context.startActivity(intent);
                return null;
            case 1:
                int recordingPosition = this.position;
                ScreenRecordingAdapter screenRecordingAdapter = (ScreenRecordingAdapter) this.owner;
                Intrinsics.checkNotNullParameter(screenRecordingAdapter, "this$0");
                Context recordingContext = screenRecordingAdapter.context;
                try {
                    String moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString();
                    ArrayList arrayList = screenRecordingAdapter.fileNames;
                    Intrinsics.checkNotNull(arrayList);
                    // Example: the name "clip.mp4" gives <Movies>/ScreenRecorder/clip.mp4, sent as
                    // EXTRA_VIDEO_PATH with "clip" as VIDEO_NAME. The path is built from
                    // fileNames, not the adapter's files list, so it assumes the recording is in
                    // that folder.
                    File file = new File(moviesDir + "/ScreenRecorder/" + arrayList.get(recordingPosition));
                    String absolutePath = file.getAbsolutePath();
                    Intent recordingIntent = new Intent(recordingContext, VideoTrimActivity.class);
                    recordingIntent.putExtra("EXTRA_VIDEO_PATH", absolutePath);
                    recordingIntent.putExtra("VIDEO_NAME", FilesKt.getNameWithoutExtension(file));
                    recordingContext.startActivity(recordingIntent);
                    return null;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            case 2:
                int trimmedPosition = this.position;
                TrimmedVideoAdapter trimmedVideoAdapter = (TrimmedVideoAdapter) this.owner;
                Intrinsics.checkNotNullParameter(trimmedVideoAdapter, "this$0");
                Context trimmedContext = trimmedVideoAdapter.context;
                try {
                    String moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString();
                    ArrayList trimmedNames = trimmedVideoAdapter.fileNames;
                    Intrinsics.checkNotNull(trimmedNames);
                    // The same as kind 1, but under the Trimmed folder.
                    File file = new File(moviesDir + "/Trimmed/" + trimmedNames.get(trimmedPosition));
                    String absolutePath = file.getAbsolutePath();
                    Intent trimmedIntent = new Intent(trimmedContext, VideoTrimActivity.class);
                    trimmedIntent.putExtra("EXTRA_VIDEO_PATH", absolutePath);
                    trimmedIntent.putExtra("VIDEO_NAME", FilesKt.getNameWithoutExtension(file));
                    trimmedContext.startActivity(trimmedIntent);
                    return null;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            default:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.owner;
                // The field m decides whether m_2.e receives a second value from m_2.j or null
                // instead.
                if (lottieAnimationView.m) {
                    Context lottieContext = lottieAnimationView.getContext();
                    int resId = this.position;
                    return m_2.e(lottieContext, resId, m_2.j(lottieContext, resId));
                }
                return m_2.e(lottieAnimationView.getContext(), this.position, null);
        }
    }
}
