package B1;

import com.google.android.gms.internal.ads.Si;
import com.jalterio.ui.MainActivity;

/** Access to the main screen's binding, and the video player's banner unit id from remote config. */
public final class SurfaceUtil {
    public static String videoPlayerBannerId = "";

    private SurfaceUtil() {
    }

    public static Si binding() {
        return MainActivity.binding;
    }
}
