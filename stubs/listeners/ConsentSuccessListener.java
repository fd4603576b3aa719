package listeners;

/** Stand-in for an ExoPlayer listener wrapper holding its player component (obfuscated name listeners.ConsentSuccessListener): holder. */
public class ConsentSuccessListener {
    public final Object holder;

    public ConsentSuccessListener(Object holder) {
        this.holder = holder;
    }
}
