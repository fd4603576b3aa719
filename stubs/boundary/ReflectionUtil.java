package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/** Stand-in for androidx.webkit's BoundaryInterfaceReflectionUtil: castTo = castToSuppLibClass, a proxy of the interface over the handler (null stays null). */
public final class ReflectionUtil {
    private ReflectionUtil() {
    }

    public static <T> T castTo(Class<T> clazz, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return clazz.cast(Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz}, handler));
    }
}
