package b4;

import java.util.HashSet;

/** Stand-in for the mobile-ads SDK's internal ad-request builder data under a readable name (b4.x0_2; deviceIds = d). */
public class RequestBuilder extends x0_2 {
    public final HashSet<String> deviceIds = d;
}
