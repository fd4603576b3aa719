package app.ui.listeners;

import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.jalterio.ui.MainActivity;

import app.bridge.ProxyHelper;
import navigation.NavigationMenuCallback;
import screens.NavItemListener;

/**
 * MainActivity's listener: kind 0 is the bottom navigation, whose item logic lives in
 * ProxyHelper.onMenuItemSelected; kinds 1 and 2 take the results of the two launchers MainActivity
 * registers, which it never launches.
 */
public final class MainNavigationListener implements NavigationBarView.OnItemSelectedListener, ActivityResultCallback<Object>,
        NavigationMenuCallback, NavItemListener {
    public final MainActivity activity;
    public final int kind;

    public MainNavigationListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        MenuBuilder menu = (MenuBuilder) ((BottomNavigationView) MainActivity.binding.bottomNavigation).getMenu();
        // ProxyHelper answers false when it leaves the selection to the menu, so the item is shown selected.
        return !new ProxyHelper(this).onMenuItemSelected(menu, item);
    }

    @Override
    public void onActivityResult(Object result) {
    }

    @Override
    public Object getSelectedListener() {
        return this;
    }

    @Override
    public MainActivity getActivity() {
        return activity;
    }
}
