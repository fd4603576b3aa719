package stream;

import extractor.ContainerReader;

/** Stand-in for ExoPlayer's AmrExtractor (obfuscated name stream.HeaderFrameReader): no media is ever extracted with it here. */
public class HeaderFrameReader implements ContainerReader {
}
