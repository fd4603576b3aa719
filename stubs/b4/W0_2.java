package b4;

import android.content.Context;

/** Stand-in for the mobile-ads SDK's ad-request parcel and its factory (obfuscated name b4.W0_2): a(context, request) wraps the request for the loader. */
public final class W0_2 {
    public final y0_2 request;

    private W0_2(y0_2 request) {
        this.request = request;
    }

    public static W0_2 a(Context context, y0_2 request) {
        return new W0_2(request);
    }
}
