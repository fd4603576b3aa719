package b4;

/** Stand-in for the mobile-ads SDK's internal ad-request data under a readable name (b4.y0_2), built from b4.AdRequestData. */
public class AdRequestInfo extends y0_2 {
    public AdRequestInfo(AdRequestData builder) {
        super(builder);
    }
}
