package app.config;

import java.util.LinkedHashMap;

/** Stand-in for a library builder mapping types to their handler (obfuscated name app.config.HandlerRegistryBuilder): register(type, handler). */
public class HandlerRegistryBuilder {
    public final LinkedHashMap<Class, Object> handlers = new LinkedHashMap<>();

    public void register(Class type, Object handler) {
        handlers.put(type, handler);
    }
}
