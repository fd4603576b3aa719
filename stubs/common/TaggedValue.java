package common;

/** Stand-in for a small library value triple under one obfuscated name (common.TaggedValue): value, tag, extra. */
public class TaggedValue {
    public final Object value;
    public final int tag;
    public final Object extra;

    public TaggedValue(Object value, int tag, Object extra) {
        this.value = value;
        this.tag = tag;
        this.extra = extra;
    }
}
