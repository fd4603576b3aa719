package adclient;

/** Stand-in for the mobile-ads SDK's internal ad-request data under a readable name (b4.y0_2), built from adclient.AdRequestData. */
public class AdRequestParams extends b4.y0_2 {
    public AdRequestParams(AdRequestData builder) {
        super(builder);
    }
}
