package R7;

/** Kotlin runtime under its obfuscated name: the kotlin.reflect.KProperty marker that reflect.* implements. */
public interface c_2 extends a_2 {
}
