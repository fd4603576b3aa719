package reflect;

/** Stand-in for kotlin.jvm.internal.ReflectionFactory, whose renderLambdaToString the real class offers only for Kotlin's own Lambda. */
public class ReflectionFactory {
    public static String renderLambdaToString(Object lambda) {
        String type = lambda.getClass().getGenericInterfaces()[0].toString();
        return type.startsWith("kotlin.jvm.functions.") ? type.substring("kotlin.jvm.functions.".length()) : type;
    }
}
