package b4;

import java.util.HashSet;

/** Stand-in for the mobile-ads SDK's internal ad-request builder data (obfuscated name b4.x0_2): d = test device ids. */
public class x0_2 {
    public final HashSet<String> d = new HashSet<>();
}
