package reflect;

import M7.i_2;

public abstract class FunctionTypesKt {
    public static final void checkFunctionType(int i, Object obj) {
        // null always passes. Anything else must be a function of exactly arity i. throwCastError
        // always throws, and throw null only ends the branch.
        if (obj != null && !isFunctionOfArity(i, obj)) {
            throwCastError(obj, "kotlin.jvm.functions.Function" + i);
            throw null;
        }
    }

    public static final boolean isFunctionOfArity(int i, Object obj) {
        if (!(obj instanceof A7.a_2)) {
            return false;
        }
        // Arity comes from getArity if available. Otherwise the first matching L7 interface gives
        // 0 to 3, and no match gives -1.
        int arity = obj instanceof ArityFunction ? ((ArityFunction) obj).getArity() : obj instanceof L7.a_2 ? 0 : obj instanceof L7.l_2 ? 1 : obj instanceof L7.p_2 ? 2 : obj instanceof L7.q_2 ? 3 : -1;
        return arity == i;
    }

    public static final void throwCastError(Object obj, String str) {
        String str2;
        if (obj == null) {
            str2 = "null";
        } else {
            str2 = obj.getClass().getName();
        }
        ClassCastException exception = new ClassCastException(B0.a_2.e(str2, " cannot be cast to ", str));
        i_2.sanitizeStackTrace(exception, FunctionTypesKt.class.getName());
        throw exception;
    }
}
