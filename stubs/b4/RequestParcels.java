package b4;

import android.content.Context;

/** Stand-in for the mobile-ads SDK's ad-request parcel factory under a readable name (create = b4.W0_2.a). */
public final class RequestParcels {
    private RequestParcels() {
    }

    public static W0_2 create(Context context, NativeAdRequest request) {
        return W0_2.a(context, request);
    }
}
