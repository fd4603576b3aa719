package navigation;

/** The bottom navigation's menu callback: hands the picked item to its selected-item listener. */
public interface NavigationMenuCallback {
    Object getSelectedListener();
}
