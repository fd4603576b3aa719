package tasks;

/** One thumb of RangeSeekBarView: value in percent of the video (0..100), position in pixels. */
public final class RangeThumb {
    public float value;
    public float position;
}
