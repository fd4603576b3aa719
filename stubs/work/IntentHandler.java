package work;

import android.content.Intent;

/** Stand-in for a library handler of a delivered Intent (obfuscated name work.IntentHandler): handle(intent) does nothing here. */
public class IntentHandler {
    public static void handle(Intent intent) {
    }
}
