package bindings;

import android.widget.ImageView;
import android.widget.TextView;


import databinding.AdOverlayBinding;

/**
 * View binding of the image preview screen (activity_preview_image), filled by
 * PreviewImageActivity: its fields are named by the layout's view ids.
 */
public final class PreviewBinding {
    public ImageView editImg;
    public ImageView imgBack;
    public ImageView imgDelete;
    public ImageView ivPreview;
    public ImageView imgShare;
    public AdOverlayBinding loadingAdLayout;
    public TextView imageTitle;
}
