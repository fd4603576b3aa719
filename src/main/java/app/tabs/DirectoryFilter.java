/*
 * Kotlin function object that answers whether a File is a directory. Its two shared instances
 * differ only in kind, built with arity 1 for the single File argument. Both kinds run the same
 * check, so either filter accepts exactly the directories.
 */
package app.tabs;

import java.io.File;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DirectoryFilter extends Lambda<Boolean> implements Function1<File, Boolean> {
    public static final DirectoryFilter TRIMMED_DIRECTORY_FILTER = new DirectoryFilter(1, 0);
    public static final DirectoryFilter RECORDINGS_DIRECTORY_FILTER = new DirectoryFilter(1, 1);
    public final int kind;

    public DirectoryFilter(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Boolean invoke(File file) {
        // Each branch rejects a null file through checkNotNullParameter before asking isDirectory.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(file, "it");
                return Boolean.valueOf(file.isDirectory());
            default:
                Intrinsics.checkNotNullParameter(file, "it");
                return Boolean.valueOf(file.isDirectory());
        }
    }
}
