package stream;

import app.dispatch.ReaderFactory;

import extractor.ContainerReader;

import util.TimeOffset;

/** Stand-in for ExoPlayer's TsExtractor (obfuscated name stream.TimedStreamReader): mode, timestamp adjuster and payload-reader factory. */
public class TimedStreamReader implements ContainerReader {
    public final int mode;
    public final TimeOffset timeOffset;
    public final ReaderFactory readerFactory;

    public TimedStreamReader(int mode, TimeOffset timeOffset, ReaderFactory readerFactory) {
        this.mode = mode;
        this.timeOffset = timeOffset;
        this.readerFactory = readerFactory;
    }
}
