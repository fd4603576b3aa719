package extras;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for AndroidX lifecycle's CreationExtras (obfuscated name extras.Extras): its map of keys to values. */
public abstract class Extras {
    public final Map map = new LinkedHashMap();
}
