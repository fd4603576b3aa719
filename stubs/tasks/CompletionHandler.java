package tasks;

/** Stand-in for Play services' task completion handler (obfuscated name tasks.CompletionHandler): lock and the OnCanceledListener it calls. */
public class CompletionHandler {
    public final Object lock = new Object();
    public Object listener;
}
