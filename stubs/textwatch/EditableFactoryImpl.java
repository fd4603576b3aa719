package textwatch;

import android.text.Editable;

/** Stand-in for emoji2's EmojiEditableFactory (package-private in the library): the shared instance, its lock and the DynamicLayout watcher class; editables are the platform's. */
public class EditableFactoryImpl extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile EditableFactoryImpl instance;
    public static Class<?> watcherClass;
}
