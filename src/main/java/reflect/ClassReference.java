/*
 * Wraps a Java class as a DeclarationContainer, with equality and hash taken from the wrapped
 * class. The constructor rejects null.
 */
package reflect;

import kotlin.jvm.internal.Intrinsics;

public final class ClassReference implements DeclarationContainer {
    public final Class jClass;

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ClassReference) && Intrinsics.areEqual(this.jClass, ((ClassReference) obj).jClass);
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        // For String this gives "class java.lang.String (Kotlin reflection is not available)".
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }

    @Override
    public final Class getJavaClass() {
        return this.jClass;
    }

    public ClassReference(Class jClass) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.jClass = jClass;
    }

}
