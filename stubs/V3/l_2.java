package V3;

import java.util.ArrayList;

/**
 * Stand-in for the mobile-ads SDK's RequestConfiguration.Builder (obfuscated name V3.l_2): a = child-directed tag,
 * b = under-age-of-consent tag, c = personalization state, d = max ad content rating, e = test device ids;
 * h = setTagForChildDirectedTreatment, g = setMaxAdContentRating.
 */
public final class l_2 {
    public int a = -1;
    public int b = -1;
    public int c = 0;
    public String d = null;
    public final ArrayList<String> e = new ArrayList<>();

    /** setTagForChildDirectedTreatment: -1, 0 or 1; anything else is logged and ignored */
    public l_2 h(int tag) {
        if (tag == -1 || tag == 0 || tag == 1) {
            this.a = tag;
        } else {
            f4.g_2.g("Invalid value passed to setTagForChildDirectedTreatment: " + tag);
        }
        return this;
    }

    /** setMaxAdContentRating: null or "" clears it; G, PG, T, MA are kept; anything else is logged and ignored */
    public l_2 g(String rating) {
        if (rating == null || rating.isEmpty()) {
            this.d = null;
        } else if (rating.equals("G") || rating.equals("PG") || rating.equals("T") || rating.equals("MA")) {
            this.d = rating;
        } else {
            f4.g_2.g("Invalid value passed to setMaxAdContentRating: " + rating);
        }
        return this;
    }
}
