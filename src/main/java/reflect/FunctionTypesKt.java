package reflect;

import M7.i_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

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
        if (!(obj instanceof kotlin.Function)) {
            return false;
        }
        // Arity comes from getArity if available. Otherwise the first matching FunctionN interface gives
        // 0 to 3, and no match gives -1.
        int arity = obj instanceof ArityFunction ? ((ArityFunction) obj).getArity() : obj instanceof Function0 ? 0 : obj instanceof Function1 ? 1 : obj instanceof Function2 ? 2 : obj instanceof Function3 ? 3 : -1;
        return arity == i;
    }

    public static final void throwCastError(Object obj, String str) {
        String str2;
        if (obj == null) {
            str2 = "null";
        } else {
            str2 = obj.getClass().getName();
        }
        ClassCastException exception = new ClassCastException(str2 + " cannot be cast to " + str);
        i_2.sanitizeStackTrace(exception, FunctionTypesKt.class.getName());
        throw exception;
    }
}
