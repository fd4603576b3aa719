package stream;

import extractor.ContainerReader;

/** Stand-in for ExoPlayer's Ac3Extractor (obfuscated name stream.FrameReader): no media is ever extracted with it here. */
public class FrameReader implements ContainerReader {
}
