package b4;

/** Stand-in for the mobile-ads SDK's internal ad-request data under a readable name (b4.y0_2), built from b4.RequestBuilder. */
public class NativeAdRequest extends y0_2 {
    public NativeAdRequest(RequestBuilder builder) {
        super(builder);
    }
}
