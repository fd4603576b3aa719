/** Stand-in for a library's text holder (obfuscated app.dispatch.StringHolder): value is the text; VideoTrimmer's holder constructors read it. */
package app.dispatch;

public final class StringHolder {
    public final String value;

    public StringHolder(String value, boolean flag) {
        this.value = value;
    }
}
