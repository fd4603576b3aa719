package listeners;

/** A list screen that plays the video of a tapped row (the Recordings and Trimmed tabs). */
public interface ItemClickCallback {
    void playVideo(int position);
}
