/*
 * Wraps a SelectLanguage activity in a Callable whose call starts MainActivity and then calls
 * finishAffinity on that activity, closing it and the activities below it in its task that share
 * its affinity. It returns null. Both branches of the switch do the same thing, so kind does not
 * change the outcome.
 */
package app.ui.listeners;

import android.content.Intent;

import com.jalterio.ui.MainActivity;
import com.jalterio.ui.SelectLanguage;

import java.util.concurrent.Callable;

/**
 * Part of Callable classes for the Language activity
 * <p>
 * This separate class navigates to the main activity
 */
public final class MainNavigationCallable implements Callable {
    public final int kind;
    public final SelectLanguage activity;

    public MainNavigationCallable(SelectLanguage activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object call() {
        SelectLanguage owner = this.activity;
        int kind = this.kind;
        // The value 0 and every other kind run the same two steps.
        switch (kind) {
            case 0:
                owner.startActivity(new Intent(owner, MainActivity.class));
                owner.finishAffinity();
                return null;
            default:
                owner.startActivity(new Intent(owner, MainActivity.class));
                owner.finishAffinity();
                return null;
        }
    }
}
