package V3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the mobile-ads SDK's RequestConfiguration (obfuscated name V3.m_2): a = child-directed tag,
 * b = under-age-of-consent tag, c = max ad content rating, d = test device ids, e = personalization state.
 */
public final class m_2 {
    public final int a;
    public final int b;
    public final String c;
    public final List<String> d;
    public final int e;

    public m_2(int childDirectedTag, int underAgeOfConsentTag, String maxAdContentRating, ArrayList<String> testDeviceIds, int personalizationState) {
        this.a = childDirectedTag;
        this.b = underAgeOfConsentTag;
        this.c = maxAdContentRating;
        this.d = Collections.unmodifiableList(new ArrayList<>(testDeviceIds));
        this.e = personalizationState;
    }
}
