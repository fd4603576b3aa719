/*
 * Function reference with a fixed arity. Equality compares name, signature, flags, arity, receiver
 * and owning class, and the hash combines signature, owner and name. computeReflected returns the
 * reference itself, so toString falls back to a plain function or constructor description.
 */
package reflect;

import kotlin.jvm.internal.Intrinsics;

public abstract class FunctionReference extends CallableReference implements ArityFunction, R7.a_2, kotlin.Function<Object> {
    public final int arity;
    public final int flags;

    @Override
    public final R7.a_2 computeReflected() {
        Reflection.factory.getClass();
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof FunctionReference) {
            FunctionReference functionReference = (FunctionReference) obj;
            return this.name.equals(functionReference.name) && this.signature.equals(functionReference.signature) && this.flags == functionReference.flags && this.arity == functionReference.arity && Intrinsics.areEqual(this.receiver, functionReference.receiver) && Intrinsics.areEqual(getKotlinClass(), functionReference.getKotlinClass());
        }
        if (obj instanceof FunctionReference) {
            R7.a_2 computed = this.reflected;
            if (computed == null) {
                computed = computeReflected();
                this.reflected = computed;
            }
            return obj.equals(computed);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The owner contributes its hash times 31, or 0 when there is no owner, before the name is
        // added. For example, with no owner, a name hash of 5 and a signature hash of 7, the
        // result is 5*31+7 = 162.
        return this.signature.hashCode() + ((getKotlinClass() == null ? 0 : getKotlinClass().hashCode() * 31) + this.name.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        R7.a_2 computed = this.reflected;
        if (computed == null) {
            computed = computeReflected();
            this.reflected = computed;
        }
        if (computed != this) {
            return computed.toString();
        }
        // "<init>" is the JVM name for a constructor.
        if ("<init>".equals(this.name)) {
            return "constructor (Kotlin reflection is not available)";
        }
        return "function " + this.name + " (Kotlin reflection is not available)";
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    public FunctionReference(int arity, Class owner, String name, String signature, int flags) {
        // Without a receiver, the shared NoReceiver.INSTANCE is stored, so two unbound references
        // to the same function match on receiver.
        this(arity, NoReceiver.INSTANCE, owner, name, signature, flags);
    }

    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        // The flags parameter is read only for bit 0, which marks the owner as top-level.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.arity = arity;
        this.flags = 0;
    }
}
