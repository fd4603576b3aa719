package com.google.android.ump;

/** Stand-in for the consent SDK's ConsentRequestParameters, made by ConsentRequestParameters.Builder.build() (no settings are read). */
public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    /** Stand-in for the SDK's ConsentRequestParameters.Builder. */
    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
