package b4;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Stand-in for the mobile-ads SDK's internal ad-request data (obfuscated name b4.y0_2), built from b4.x0_2: keeps the test device ids. */
public class y0_2 {
    public final Set<String> d;

    public y0_2(x0_2 builder) {
        this.d = Collections.unmodifiableSet(new HashSet<>(builder.d));
    }
}
