package meter;

/** Stand-in for a callback taking one int (obfuscated name meter.IntConsumer): accept(value). */
public interface IntConsumer {
    void accept(int value);
}
