package V4;

import com.google.android.gms.tasks.OnSuccessListener;

/** Stand-in for Play Core's OnSuccessListener (obfuscated name V4.e_2): onSuccess(result). */
public interface e_2 extends OnSuccessListener<Object> {
}
