package screens;

import com.jalterio.ui.MainActivity;

/** The main screen's bottom-navigation listener, which knows its activity. */
public interface NavItemListener {
    MainActivity getActivity();
}
