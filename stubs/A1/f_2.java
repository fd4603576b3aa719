package A1;

/**
 * Stand-in for the billing library's BillingResult (obfuscated name A1.f_2): b = response code,
 * c = debug message. f_2.b() gives a builder (itself an f_2) whose a() builds the result.
 */
public class f_2 {
    public int b;
    public String c = "";

    public f_2() {
    }

    public f_2(int responseCode, String debugMessage) {
        this.b = responseCode;
        this.c = debugMessage;
    }

    /** newBuilder */
    public static f_2 b() {
        return new f_2();
    }

    /** build */
    public f_2 a() {
        return new f_2(this.b, this.c);
    }

    @Override
    public String toString() {
        return "Response Code: " + b + ", Debug Message: " + c;
    }
}
