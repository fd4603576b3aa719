package r0;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * AndroidX under an obfuscated name: a fragment transaction (BackStackRecord) on a FragmentManager;
 * addOperation(..., 2) = replace, commitTransaction(true) = commitAllowingStateLoss, (false) = commit.
 */
public final class FragmentTransaction {
    private final androidx.fragment.app.FragmentTransaction transaction;

    public FragmentTransaction(FragmentManager manager) {
        this.transaction = manager.beginTransaction();
    }

    public void addOperation(int containerViewId, Fragment fragment, String tag, int command) {
        if (command == 2) {
            transaction.replace(containerViewId, fragment, tag);
        } else {
            transaction.add(containerViewId, fragment, tag);
        }
    }

    public int commitTransaction(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
