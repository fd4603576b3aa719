package app.io.files;

import M7.i_2;

import kotlin.text.StringsKt;

import java.io.File;

public abstract class FileExtensionsKt {

    /**
     * Operates on the last path component only; parent directories are ignored.
     */
    public static String fileNameWithoutExtension(File file) {
        String name = file.getName();
        i_2.d(name, "getName(...)");

        int startIndex = StringsKt.getLastIndex(name);
        i_2.e(name, "<this>");
        i_2.e(".", "string");
        int lastIndexOf = name.lastIndexOf(".", startIndex);

        // Without a dot, the full name is returned. A dot found at index 0 yields an empty name.
        if (lastIndexOf != -1) {
            name = name.substring(0, lastIndexOf);
            i_2.d(name, "substring(...)");
        }

        return name;
    }

    /**
     * Reads only the name, never the parent path.
     */
    public static String fileExtension(File file) {

        i_2.e(file, "<this>");

        String name = file.getName();
        i_2.d(name, "getName(...)");

        return StringsKt.substringAfterLast(name, '.', "");
    }
}
