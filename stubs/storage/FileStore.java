package storage;

import java.io.File;

/** Stand-in for Crashlytics' FileStore: filesDir is its files directory. */
public class FileStore {
    public final File filesDir;

    public FileStore(File filesDir) {
        this.filesDir = filesDir;
    }
}
