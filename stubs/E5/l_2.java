package E5;

/**
 * Stand-in for Play Core's app-update service (obfuscated name E5.l_2): a = the Play Store
 * connection, e = its logger.
 */
public class l_2 {
    public static final A1.p_2 e = new A1.p_2("AppUpdateService");

    public final F5.p_2 a = new F5.p_2();
}
