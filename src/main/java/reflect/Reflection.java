package reflect;

import M7.r_2;

public abstract class Reflection {
    public static final r_2 factory;

    public static ClassReference createReference(Class jClass) {
        factory.getClass();
        return new ClassReference(jClass);
    }

    static {
        // Uses the full reflection implementation when it loads. Any of the four caught failures
        // falls back to a plain r_2, so factory is never null.
        r_2 reflectionFactory;
        try {
            reflectionFactory = (r_2) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException unused) {
            reflectionFactory = null;
        } catch (ClassNotFoundException unused2) {
            reflectionFactory = null;
        } catch (InstantiationException unused3) {
            reflectionFactory = null;
        } catch (IllegalAccessException unused4) {
            reflectionFactory = null;
        }
        if (reflectionFactory == null) {
            reflectionFactory = new r_2();
        }
        factory = reflectionFactory;
    }
}
