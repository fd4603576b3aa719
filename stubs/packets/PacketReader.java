package packets;

import extractor.ContainerReader;

/** Stand-in for ExoPlayer's AdtsExtractor (obfuscated name packets.PacketReader): no media is ever extracted with it here. */
public class PacketReader implements ContainerReader {
}
