package app.dispatch;

/**
 * Stand-in for ExoPlayer's DefaultTsPayloadReaderFactory (obfuscated name app.dispatch.ReaderFactory):
 * flags, closed-caption formats and stream-type count as given; it makes no readers here.
 */
public class ReaderFactory {
    public final int flags;
    public final Object closedCaptionFormats;
    public final int kind;

    public ReaderFactory(int flags, Object closedCaptionFormats, int kind) {
        this.flags = flags;
        this.closedCaptionFormats = closedCaptionFormats;
        this.kind = kind;
    }
}
