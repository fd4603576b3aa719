package databinding;

/**
 * View binding of the screenshot edit screen (activity_screen_short_edit): root, deleteOption,
 * previewImage, shareOption, cardPreview (the image's card); kind is the binding's
 * number (19).
 */
public final class ScreenShortEditBinding {
    public final Object root;
    public final Object deleteOption;
    public final Object previewImage;
    public final Object shareOption;
    public final Object cardPreview;
    public final int kind;

    public ScreenShortEditBinding(Object root, Object deleteOption, Object previewImage, Object shareOption, Object cardPreview, int kind) {
        this.root = root;
        this.deleteOption = deleteOption;
        this.previewImage = previewImage;
        this.shareOption = shareOption;
        this.cardPreview = cardPreview;
        this.kind = kind;
    }
}
