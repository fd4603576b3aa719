package app.registry;

/** Stand-in for the library's shared default handler (obfuscated name app.registry.DefaultEventHandler): INSTANCE. */
public final class DefaultEventHandler {
    public static final DefaultEventHandler INSTANCE = new DefaultEventHandler();

    private DefaultEventHandler() {
    }
}
