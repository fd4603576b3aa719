package bindings;

import android.widget.ImageView;
import android.widget.TextView;


import databinding.AdOverlayBinding;

/**
 * View binding of the image preview screen (activity_preview_image), filled by
 * PreviewImageActivity: firstImage edit, secondImage back, thirdImage delete, fourthImage the image,
 * fifthImage share, toolbar the ad-loading overlay, titleText the file name.
 */
public final class PreviewBinding {
    public ImageView firstImage;
    public ImageView secondImage;
    public ImageView thirdImage;
    public ImageView fourthImage;
    public ImageView fifthImage;
    public AdOverlayBinding toolbar;
    public TextView titleText;
}
