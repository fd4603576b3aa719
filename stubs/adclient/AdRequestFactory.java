package adclient;

import android.content.Context;

/** Stand-in for the mobile-ads SDK's ad-request parcel factory under a readable name (create = b4.W0_2.a). */
public final class AdRequestFactory {
    private AdRequestFactory() {
    }

    public static b4.W0_2 create(Context context, AdRequestParams request) {
        return b4.W0_2.a(context, request);
    }
}
