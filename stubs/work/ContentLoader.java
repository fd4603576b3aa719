package work;

/** Stand-in for a library loader whose load() runs on a background thread (obfuscated name work.ContentLoader): nothing to load here. */
public class ContentLoader {
    public Object load() throws Exception {
        return null;
    }
}
