package fragment;

import android.content.Intent;

import result.ResultRegistryOwner;

/** Stand-in for the fragment library's Fragment as its result glue sees it: host, requireActivity (throws when not attached), onActivityResult (does nothing by default). */
public class HostedFragment {
    public Object host;
    public ResultRegistryOwner.RegistryHolder activity;

    public ResultRegistryOwner.RegistryHolder requireActivity() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
