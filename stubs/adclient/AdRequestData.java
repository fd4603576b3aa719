package adclient;

import java.util.HashSet;

/** Stand-in for the mobile-ads SDK's internal ad-request builder data under a readable name (b4.x0_2; testDeviceIds = d). */
public class AdRequestData extends b4.x0_2 {
    public final HashSet<String> testDeviceIds = d;
}
