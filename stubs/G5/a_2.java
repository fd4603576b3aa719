package G5;

/** Stand-in for Play Core's InstallException (obfuscated name G5.a_2): carries the error code. */
public class a_2 extends RuntimeException {
    public final int errorCode;

    public a_2(int errorCode) {
        super("Install Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }
}
