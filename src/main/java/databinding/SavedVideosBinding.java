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
    public final View primaryIcon;
    /** Starts or stops a recording. */
    public final View secondaryIcon;
    /** Cancels a recording. */
    public final View tertiaryIcon;
    /** The floating-widget switch. */
    public final View controlView;
    public final View loadingView;
    /** Opens the screenshot screen. */
    public final View actionIcon;
    public final View recyclerView;

    public SavedVideosBinding(View root, View emptyStateLayout, View primaryIcon, View secondaryIcon, View tertiaryIcon,
                              View controlView, View loadingView, View actionIcon, View recyclerView) {
        this.root = root;
        this.emptyStateLayout = emptyStateLayout;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.tertiaryIcon = tertiaryIcon;
        this.controlView = controlView;
        this.loadingView = loadingView;
        this.actionIcon = actionIcon;
        this.recyclerView = recyclerView;
    }
}
