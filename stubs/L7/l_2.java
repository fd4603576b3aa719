package L7;

import kotlin.jvm.functions.Function1;

/** Kotlin runtime under its obfuscated name: kotlin.jvm.functions.Function1, invoke = a; kept for the billing callers (BillingCallback and what it is handed), which are not touched. */
public interface l_2 extends Function1<Object, Object> {
    Object a(Object p1);

    @Override
    default Object invoke(Object p1) {
        return a(p1);
    }
}
