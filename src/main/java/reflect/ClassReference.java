package reflect;

import M7.i_2;

/**
 * Wraps a Java class. Equality, hash and getJavaClass all follow the wrapped class.
 */
public final class ClassReference implements DeclarationContainer {
    public final Class jClass;

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ClassReference) && i_2.a(this.jClass, ((ClassReference) obj).jClass);
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }

    @Override
    public final Class getJavaClass() {
        return this.jClass;
    }

    public ClassReference(Class jClass) {
        // jClass must be non-null. It is checked before being stored.
        i_2.e(jClass, "jClass");
        this.jClass = jClass;
    }

}
