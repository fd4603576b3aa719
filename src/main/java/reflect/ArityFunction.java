package reflect;

/**
 * A function object that reports its parameter count, for arity checks.
 */
public interface ArityFunction extends A7.a_2 {
    int getArity();
}
