package input;

/** Stand-in for ExoPlayer's Id3Decoder.FramePredicate (obfuscated name input.EventFilter): accept = evaluate(majorVersion, id0..id3). */
public interface EventFilter {
    boolean accept(int majorVersion, int id0, int id1, int id2, int id3);
}
