package result;

import androidx.activity.result.ActivityResultRegistry;

/** Stand-in for a fragment host that is an androidx ActivityResultRegistryOwner: its activity holds the result registry. */
public interface ResultRegistryOwner {
    RegistryHolder getActivity();

    /** An activity as the fragment glue sees it: the owner of an ActivityResultRegistry. */
    interface RegistryHolder {
        ActivityResultRegistry getResultRegistry();
    }
}
