package app.registry;

/** Stand-in for the second type the library registers with its default handler (obfuscated name app.registry.EventEntry). */
public class EventEntry {
}
