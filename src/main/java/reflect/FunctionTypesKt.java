package reflect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class FunctionTypesKt {
    public static final void checkFunctionType(int arity, Object value) {
        // null always passes. Anything else must be a function of exactly arity. throwCastError
        // always throws, and throw null only ends the branch.
        if (value != null && !isFunctionOfArity(arity, value)) {
            throwCastError(value, "kotlin.jvm.functions.Function" + arity);
            throw null;
        }
    }

    public static final boolean isFunctionOfArity(int expected, Object value) {
        if (!(value instanceof kotlin.Function)) {
            return false;
        }
        // Arity comes from getArity if available. Otherwise the first matching FunctionN interface gives
        // 0 to 3, and no match gives -1.
        int arity = value instanceof ArityFunction ? ((ArityFunction) value).getArity() : value instanceof Function0 ? 0 : value instanceof Function1 ? 1 : value instanceof Function2 ? 2 : value instanceof Function3 ? 3 : -1;
        return arity == expected;
    }

    public static final void throwCastError(Object value, String className) {
        String typeName;
        if (value == null) {
            typeName = "null";
        } else {
            typeName = value.getClass().getName();
        }
        ClassCastException exception = new ClassCastException(typeName + " cannot be cast to " + className);
        StackTraceSanitizer.sanitizeStackTrace(exception, FunctionTypesKt.class.getName());
        throw exception;
    }
}
