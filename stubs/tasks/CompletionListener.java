package tasks;

/** Stand-in for the Play services tasks OnCompleteListener: told once the task completes. */
public interface CompletionListener {
    void onComplete(Task task);
}
