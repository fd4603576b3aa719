package V4;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for Play Core's TaskCompletionSource (obfuscated name V4.i_2). */
public class i_2 extends TaskCompletionSource<Object> {
}
