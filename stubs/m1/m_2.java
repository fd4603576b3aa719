/** Stand-in for Lottie's LottieCompositionFactory (obfuscated m1.m_2): e = fromRawResSync (no composition without Lottie), j = rawResCacheKey. */
package m1;

import android.content.Context;

public final class m_2 {
    private m_2() {
    }

    public static Object e(Context context, int rawRes, String cacheKey) {
        return null;
    }

    public static String j(Context context, int rawRes) {
        return "rawRes_" + rawRes;
    }
}
