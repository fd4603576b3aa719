package chunks;

import extractor.ContainerReader;

/** Stand-in for ExoPlayer's Mp3Extractor (obfuscated name chunks.ChunkReader): no media is ever extracted with it here. */
public class ChunkReader implements ContainerReader {
}
