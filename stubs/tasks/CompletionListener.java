package tasks;

/**
 * Stand-in for the Play services tasks OnCompleteListener: told once the task completes. The
 * cancel listener shares the name: onComplete() (OnCanceledListener.onCanceled), which the
 * completion handler's posted step calls; nothing here listens for a cancel.
 */
public interface CompletionListener {
    void onComplete(Task task);

    default void onComplete() {
    }
}
