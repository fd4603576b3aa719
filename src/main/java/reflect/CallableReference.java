/*
 * Base for serializable references to named callables. It holds the receiver, owning class, name
 * and signature, plus a transient cache, reflected, that subclasses fill from computeReflected.
 */
package reflect;

import java.io.Serializable;

public abstract class CallableReference implements R7.a_2, Serializable {
    public final boolean isTopLevel;

    public final Class owner;
    public final Object receiver;
    public transient R7.a_2 reflected;
    public final String name;
    public final String signature;

    /**
     * Returns null when there is no owner. A top-level owner becomes a direct ClassReference, and
     * any other owner goes through Reflection.createReference.
     */
    public final DeclarationContainer getKotlinClass() {
        Class cls = this.owner;
        if (cls == null) {
            return null;
        }
        if (this.isTopLevel) {
            Reflection.factory.getClass();
            return new ClassReference(cls);
        }
        return Reflection.createReference(cls);
    }

    public abstract R7.a_2 computeReflected();

    public CallableReference(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }
}
