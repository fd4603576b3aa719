package helpers;

import databinding.MainBinding;
import com.jalterio.ui.MainActivity;

/** Access to the main screen's binding, and the video player's banner unit id from remote config. */
public final class MainScreen {
    public static String videoPlayerBannerId = "";

    private MainScreen() {
    }

    public static MainBinding binding() {
        return MainActivity.binding;
    }
}
