package A7;

/** Kotlin runtime under its obfuscated name: the kotlin.Function marker. */
public interface a_2 extends kotlin.Function<Object> {
}
