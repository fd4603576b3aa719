package L7;

import kotlin.jvm.functions.Function0;

/** Kotlin runtime under its obfuscated name: kotlin.jvm.functions.Function0, invoke = b. */
public interface a_2 extends Function0<Object> {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
