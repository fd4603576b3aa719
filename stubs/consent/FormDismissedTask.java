package consent;

import java.lang.reflect.Method;

/**
 * Stand-in for the consent SDK's "form dismissed" runnable: tells the
 * dismissed-listener the outcome for code: -1 no error, 0 no consent information, 1 privacy
 * options form not required, 2 consent required, 3 no form available.
 */
public class FormDismissedTask implements Runnable {
    public final Object listener;
    public final int code;

    public FormDismissedTask(Object listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public void run() {
        deliver(listener, code < 0 ? null : new com.google.android.ump.FormError(code, message(code)));
    }

    private static String message(int code) {
        switch (code) {
            case 0:
                return "No consent information is available.";
            case 1:
                return "Privacy options form is not required.";
            case 2:
                return "Consent is required; the privacy options form is not shown.";
            default:
                return "No available form can be built.";
        }
    }

    /**
     * Hands arg to the listener's one-argument callback (the app's listener interfaces differ in
     * name and parameter type, so it is looked up by shape: a public one-argument method, not from
     * Object, that accepts arg; "onResult" first).
     */
    public static void deliver(Object listener, Object arg) {
        if (listener == null) {
            return;
        }
        Method chosen = null;
        for (Method method : listener.getClass().getMethods()) {
            if (method.getDeclaringClass() == Object.class || method.getParameterCount() != 1 || method.isBridge()) {
                continue;
            }
            Class<?> type = method.getParameterTypes()[0];
            if (type.isPrimitive() || (arg != null && !type.isInstance(arg))) {
                continue;
            }
            if (chosen == null || method.getName().equals("onResult")) {
                chosen = method;
            }
        }
        if (chosen == null) {
            return;
        }
        try {
            chosen.invoke(listener, arg);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
