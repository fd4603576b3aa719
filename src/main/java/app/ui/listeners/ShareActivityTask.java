/*
 * A Callable whose kind picks an action on the share screen. Kind 0 hands off to
 * ShareActivity.markSeenAndGoBack, kind 1 finishes the activity, and any other value calls
 * setSeen(true) on the activity's preferences and then finishes. ShareButtonListener passes kinds
 * 1 and 2 to showAdThen, and call returns null on every normal path.
 */
package app.ui.listeners;

import com.jalterio.ui.ShareActivity;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;
import prefs.AppPreferences;

public final class ShareActivityTask implements Callable {
    public final int kind;
    public final ShareActivity activity;

    public ShareActivityTask(ShareActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object call() {
        ShareActivity activity = this.activity;
        switch (kind) {
            case 0:
                ShareActivity.markSeenAndGoBack(activity);
                return null;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return null;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AppPreferences preference = activity.sharedPreference;
                // If sharedPreference is unset the call throws before finish, so the activity
                // stays open.
                if (preference != null) {
                    preference.setSeen(true);
                    activity.finish();
                    return null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                throw null;
        }
    }
}
