package L7;

import kotlin.jvm.functions.Function3;

/** Kotlin runtime under its obfuscated name: kotlin.jvm.functions.Function3 (only tested with instanceof). */
public interface q_2 extends Function3<Object, Object, Object, Object> {
}
