package extractor;

/** Stand-in for ExoPlayer's Extractor (obfuscated name extractor.ContainerReader): a reader of one container format. */
public interface ContainerReader {
}
