package widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/** Stand-in for appcompat's ActionMenuPresenter as its popup callback sees it: its menu, its outer callback and the id of the open submenu's item. */
public class ActionMenuController {
    public MenuBuilder menu;
    public MenuPresenter.Callback callback;
    public int openSubMenuId;
}
