package androidx.lifecycle;

/**
 * LiveData's package-private members that the obfuscated build used by short names (a = mDataLock,
 * f = mPendingData, k = NOT_SET, e = setValue); this class sits in LiveData's package to reach them.
 */
public final class LiveDataInternals {
    public static final Object NOT_SET = LiveData.NOT_SET;

    private LiveDataInternals() {
    }

    public static Object dataLock(LiveData liveData) {
        return liveData.mDataLock;
    }

    public static Object pendingData(LiveData liveData) {
        return liveData.mPendingData;
    }

    public static void setPendingData(LiveData liveData, Object value) {
        liveData.mPendingData = value;
    }

    public static void setValue(LiveData liveData, Object value) {
        liveData.setValue(value);
    }
}
