package metadata.id3;

/** Stand-in for a one-argument transform (obfuscated name metadata.id3.ValueTransform): apply(value). */
public interface ValueTransform {
    Object apply(Object value);
}
