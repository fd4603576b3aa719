package fragment;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the fragment library's FragmentManager as its result glue sees it: the queue of pending launches and the store of active fragments by "who". */
public class FragmentController {
    public final ArrayDeque<LaunchedIntentInfo> launchedIntents = new ArrayDeque<>();
    public final FragmentStore fragmentStore = new FragmentStore();

    /** Stand-in for FragmentStore: the active fragments keyed by their "who" id. */
    public static class FragmentStore {
        public final Map<String, HostedFragment> fragments = new HashMap<>();

        public HostedFragment findFragmentByWho(String who) {
            return fragments.get(who);
        }
    }
}
