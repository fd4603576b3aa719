/*
 * Property reference compared by owner class, name, signature and receiver, and hashed from
 * signature, owner and name. It prints through its reflected form. useSelf is always false, so
 * getReflected calls computeReflected once and caches the result in reflected.
 */
package reflect;

import kotlin.jvm.internal.Intrinsics;

public abstract class PropertyReference extends CallableReference implements R7.c_2 {
    public final boolean useSelf;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PropertyReference) {
            PropertyReference propertyReference = (PropertyReference) obj;
            // getKotlinClass is dereferenced directly here, so this comparison needs a non-null
            // owner.
            return getKotlinClass().equals(propertyReference.getKotlinClass()) && this.name.equals(propertyReference.name) && this.signature.equals(propertyReference.signature) && Intrinsics.areEqual(this.receiver, propertyReference.receiver);
        }
        // Other R7.c_2 values are compared against this reference's reflected form, not against
        // its fields.
        if (obj instanceof R7.c_2) {
            return obj.equals(getReflected());
        }
        return false;
    }

    public final R7.a_2 getReflected() {
        if (this.useSelf) {
            return this;
        }
        R7.a_2 computed = this.reflected;
        if (computed == null) {
            computed = computeReflected();
            this.reflected = computed;
        }
        return computed;
    }

    @Override
    public final int hashCode() {
        // With an owner hash of 3, a name hash of 5 and a signature hash of 7, the result is
        // (3*31+5)*31+7 = 3045.
        return this.signature.hashCode() + (getKotlinClass().hashCode() * 31 + this.name.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        R7.a_2 reflected = getReflected();
        if (reflected != this) {
            return reflected.toString();
        }
        // Reached only when the reflected form is this reference itself.
        return "property " + this.name + " (Kotlin reflection is not available)";
    }

    public PropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.useSelf = false;
    }
}
