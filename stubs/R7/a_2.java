package R7;

/** Kotlin runtime under its obfuscated name: the kotlin.reflect.KCallable marker that reflect.* implements. */
public interface a_2 {
}
