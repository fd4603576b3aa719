package extractor;

/** Stand-in for ExoPlayer's ExtractorsFactory (obfuscated name extractor.VideoListFragment): createReaders() = createExtractors(). */
public interface VideoListFragment {
    ContainerReader[] createReaders();
}
