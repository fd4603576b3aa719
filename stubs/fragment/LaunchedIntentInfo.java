package fragment;

/** Stand-in for the fragment library's FragmentManager.LaunchedFragmentInfo: which fragment (who) started a launch, with which request code. */
public class LaunchedIntentInfo {
    public final String who;
    public final int requestCode;

    public LaunchedIntentInfo(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
