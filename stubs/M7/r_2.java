package M7;

/** Kotlin runtime under its obfuscated name: kotlin.jvm.internal.ReflectionFactory (a = renderLambdaToString). */
public class r_2 {
    public static String a(Object lambda) {
        String type = lambda.getClass().getGenericInterfaces()[0].toString();
        return type.startsWith("kotlin.jvm.functions.") ? type.substring("kotlin.jvm.functions.".length()) : type;
    }
}
