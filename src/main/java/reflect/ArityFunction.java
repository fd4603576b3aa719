/*
 * Kotlin function that reports its parameter count through getArity.
 */
package reflect;

public interface ArityFunction extends kotlin.Function<Object> {
    int getArity();
}
