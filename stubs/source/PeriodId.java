package source;

/** Stand-in for ExoPlayer's MediaSource.MediaPeriodId (obfuscated name source.PeriodId): uid and the ad group it plays (-1 = content). */
public class PeriodId {
    public final Object uid;
    public final int adGroupIndex;

    public PeriodId(Object uid, int adGroupIndex) {
        this.uid = uid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PeriodId && ((PeriodId) other).uid.equals(uid) && ((PeriodId) other).adGroupIndex == adGroupIndex;
    }

    @Override
    public int hashCode() {
        return uid.hashCode() * 31 + adGroupIndex;
    }
}
