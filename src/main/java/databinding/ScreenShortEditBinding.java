package databinding;

/**
 * View binding of the screenshot edit screen (activity_screen_short_edit): root, optionTwo (delete),
 * ivPreview (the image), optionOne (share), cardPreview (the image's card); kind is the binding's
 * number (19).
 */
public final class ScreenShortEditBinding {
    public final Object root;
    public final Object optionTwo;
    public final Object ivPreview;
    public final Object optionOne;
    public final Object cardPreview;
    public final int kind;

    public ScreenShortEditBinding(Object root, Object optionTwo, Object ivPreview, Object optionOne, Object cardPreview, int kind) {
        this.root = root;
        this.optionTwo = optionTwo;
        this.ivPreview = ivPreview;
        this.optionOne = optionOne;
        this.cardPreview = cardPreview;
        this.kind = kind;
    }
}
