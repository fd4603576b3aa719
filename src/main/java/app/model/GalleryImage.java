package app.model;

import android.graphics.Bitmap;

import java.io.File;

/** One screenshot of the gallery grid: its decoded bitmap and its PNG file. */
public final class GalleryImage {
    public final Bitmap bitmap;
    public final File file;

    public GalleryImage(Bitmap bitmap, File file) {
        this.bitmap = bitmap;
        this.file = file;
    }
}
