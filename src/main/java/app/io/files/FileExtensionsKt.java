/*
 * Splits a File's name at its last dot into a base name and an extension. Both methods work only
 * on the name string from getName and never read the file system.
 */
package app.io.files;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.io.File;

public abstract class FileExtensionsKt {

    public static String fileNameWithoutExtension(File file) {
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");

        int startIndex = StringsKt.getLastIndex(name);
        Intrinsics.checkNotNullParameter(name, "<this>");
        Intrinsics.checkNotNullParameter(".", "string");
        // Searching backwards from the last index finds the final dot, so "a.tar.gz" gives "a.tar"
        // and ".bashrc" gives an empty string. An empty name gives a start index of -1, finds
        // nothing and is returned unchanged.
        int lastIndexOf = name.lastIndexOf(".", startIndex);

        if (lastIndexOf != -1) {
            name = name.substring(0, lastIndexOf);
            Intrinsics.checkNotNullExpressionValue(name, "substring(...)");
        }

        return name;
    }

    public static String fileExtension(File file) {

        Intrinsics.checkNotNullParameter(file, "<this>");

        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");

        // When there is no dot, the missing-delimiter value "" is returned, so "README" gives ""
        // and "a.tar.gz" gives "gz".
        return StringsKt.substringAfterLast(name, '.', "");
    }
}
