package functions;

/** Kotlin runtime under an obfuscated name: kotlin.jvm.functions.Function2 as the decompiled coroutine bodies implement it. */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
