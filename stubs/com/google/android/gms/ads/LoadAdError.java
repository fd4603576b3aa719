package com.google.android.gms.ads;

/** Stand-in for the mobile-ads SDK's LoadAdError: getCode() = error code, getMessage() = its message. */
public class LoadAdError {
    /** error code: 0 internal error, 1 invalid request, 2 network error, 3 no fill */
    private final int code;
    private final String message;

    public LoadAdError(int code) {
        this.code = code;
        switch (code) {
            case 0:
                this.message = "Internal error.";
                break;
            case 1:
                this.message = "Invalid request.";
                break;
            case 2:
                this.message = "Network error.";
                break;
            case 3:
                this.message = "No fill.";
                break;
            default:
                this.message = "Error code " + code + ".";
                break;
        }
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LoadAdError(" + code + ", " + message + ")";
    }
}
