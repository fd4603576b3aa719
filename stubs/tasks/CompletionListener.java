package tasks;

/** Stand-in for Play services' OnCompleteListener as a completion handler holds it (obfuscated name tasks.CompletionListener): onComplete(). */
public interface CompletionListener {
    void onComplete();
}
