package L7;

import kotlin.jvm.functions.Function2;

/** Kotlin runtime under its obfuscated name: kotlin.jvm.functions.Function2, invoke = g. */
public interface p_2 extends Function2<Object, Object, Object> {
    Object g(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return g(p1, p2);
    }
}
