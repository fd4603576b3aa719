/** Stand-in for a media library's byte reader (obfuscated parsing.BitReader) as VideoTrimmer.parseCodec reads a codec record: skipBytes, readUnsignedByte. */
package parsing;

public final class BitReader {
    public final byte[] data;
    public int position;

    public BitReader(byte[] data) {
        this.data = data;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xff;
    }
}
