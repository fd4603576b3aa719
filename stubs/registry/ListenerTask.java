package registry;

/** Stand-in for ExoPlayer's DefaultDrmSessionManager.PreacquiredSessionReference (obfuscated name registry.ListenerTask). */
public class ListenerTask {
    public final ListenerRegistry registry;
    public final Object dispatcher;
    public boolean released;
    public Object session;

    /**
     * Fields only here; ExoPlayer's class also has acquire and release methods.
     */
    public ListenerTask(ListenerRegistry registry, Object dispatcher) {
        this.registry = registry;
        this.dispatcher = dispatcher;
    }
}
