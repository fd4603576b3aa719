package http;

/**
 * A file format identified by its file extension.
 */
public enum FileFormat {
    /**
     * A file in JSON format.
     */
    JSON(".json"),
    /**
     * A file containing a Zip archive.
     */
    ZIP(".zip");

    public final String extension;

    private FileFormat(String extension) {
        this.extension = extension;
    }

    /**
     * Returns the extension with its dot, so "data" + ZIP gives "data.zip".
     */
    @Override
    public final String toString() {
        return this.extension;
    }
}
