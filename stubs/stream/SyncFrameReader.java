package stream;

import extractor.ContainerReader;

/** Stand-in for ExoPlayer's Ac4Extractor (obfuscated name stream.SyncFrameReader): no media is ever extracted with it here. */
public class SyncFrameReader implements ContainerReader {
}
