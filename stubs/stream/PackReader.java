package stream;

import extractor.ContainerReader;

/** Stand-in for ExoPlayer's PsExtractor (obfuscated name stream.PackReader): no media is ever extracted with it here. */
public class PackReader implements ContainerReader {
}
