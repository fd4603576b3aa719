package reflect;

public abstract class Reflection {
    public static final ReflectionFactory factory;

    public static ClassReference createReference(Class jClass) {
        factory.getClass();
        return new ClassReference(jClass);
    }

    static {
        // Uses the full reflection implementation when it loads. Any of the four caught failures
        // falls back to a plain ReflectionFactory, so factory is never null.
        ReflectionFactory reflectionFactory;
        try {
            reflectionFactory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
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
            reflectionFactory = new ReflectionFactory();
        }
        factory = reflectionFactory;
    }
}
