package V3;

/** Stand-in for the mobile-ads SDK's LoadAdError (obfuscated name V3.i_2): a = error code, c = message. */
public class i_2 {
    /** error code: 0 internal error, 1 invalid request, 2 network error, 3 no fill */
    public final int a;
    /** message */
    public final String c;

    public i_2(int code) {
        this.a = code;
        switch (code) {
            case 0:
                this.c = "Internal error.";
                break;
            case 1:
                this.c = "Invalid request.";
                break;
            case 2:
                this.c = "Network error.";
                break;
            case 3:
                this.c = "No fill.";
                break;
            default:
                this.c = "Error code " + code + ".";
                break;
        }
    }

    @Override
    public String toString() {
        return "LoadAdError(" + a + ", " + c + ")";
    }
}
