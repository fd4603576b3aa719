package providers;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for Firebase's LazySet (obfuscated name providers.LazySetHolder): providers queued until values exist. */
public class LazySetHolder {
    public Set values;
    public final Set providers = new HashSet();
}
