/*
 * Anything that can report the Java class behind a declaration.
 */
package reflect;

public interface DeclarationContainer {
    Class getJavaClass();
}
