/*
 * Grid click handler for GalleryFragment. It looks up the GalleryImage at the tapped position in
 * the fragment's imageList and starts PreviewImageActivity with that file's path under "imagePath"
 * and its file name under "name". Taps are ignored while imageList is null or empty.
 */
package app.tabs;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalterio.ui.PreviewImageActivity;

import java.io.File;

import app.model.GalleryImage;
import kotlin.jvm.internal.Intrinsics;

public final class GridItemClickListener implements AdapterView.OnItemClickListener {

    public final GalleryFragment fragment;

    public GridItemClickListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GalleryFragment self = this.fragment;
        Intrinsics.checkNotNullParameter(self, "this$0");
        if (self.imageList != null && !self.imageList.isEmpty()) {
            // The position comes from the grid's adapter, which ShowGalleryGridJob builds over
            // this same imageList, so the index matches an entry in the list.
            String path = self.imageList.get(position).file.getPath();
            Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
            // getName keeps only the last path segment, so
            // /dir/ScreenRecordingScreenshots/shot.png gives shot.png.
            String name = new File(path).getName();
            System.out.println((Object) ("Image Name: " + name));
            Intrinsics.checkNotNull(name);
            Intent intent = new Intent(self.context, PreviewImageActivity.class);
            GalleryImage galleryImage = self.imageList.get(position);
            intent.putExtra("imagePath", galleryImage.file.getPath());
            intent.putExtra("name", name);
            self.startActivity(intent);
        }
    }
}
