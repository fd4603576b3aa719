/*
 * Builds, once at class load, a shared ProxyHelper whose builder maps both EventRegistry and
 * EventEntry to the one DefaultEventHandler instance.
 */
package app.registry;

import app.bridge.ProxyHelper;
import app.config.HandlerRegistryBuilder;

public abstract class EventRegistry {
    public static final ProxyHelper registry;

    static {
        HandlerRegistryBuilder builder = new HandlerRegistryBuilder();
        Class<EventRegistry> type = EventRegistry.class;
        DefaultEventHandler handler = DefaultEventHandler.INSTANCE;
        builder.register(type, handler);
        builder.register(EventEntry.class, handler);
        registry = new ProxyHelper(builder);
    }
}
