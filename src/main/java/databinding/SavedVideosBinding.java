package databinding;

import android.view.View;

/**
 * View binding of fragment_saved_videos (the Trimmed tab): the views SavedVideosFragment looks up, in its
 * constructor order.
 */
public final class SavedVideosBinding {
    public final View root;
    /** Shown when the list is empty. */
    public final View emptyStateLayout;
    /** Opens the recording widget. */
    public final View widgetButton;
    /** Starts or stops a recording. */
    public final View recordButton;
    /** Cancels a recording. */
    public final View cancelButton;
    /** The floating-widget switch. */
    public final View widgetSwitch;
    public final View loadingView;
    /** Opens the screenshot screen. */
    public final View screenshotButton;
    public final View recyclerView;

    public SavedVideosBinding(View root, View emptyStateLayout, View widgetButton, View recordButton, View cancelButton,
                              View widgetSwitch, View loadingView, View screenshotButton, View recyclerView) {
        this.root = root;
        this.emptyStateLayout = emptyStateLayout;
        this.widgetButton = widgetButton;
        this.recordButton = recordButton;
        this.cancelButton = cancelButton;
        this.widgetSwitch = widgetSwitch;
        this.loadingView = loadingView;
        this.screenshotButton = screenshotButton;
        this.recyclerView = recyclerView;
    }
}
