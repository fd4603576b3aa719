package realtime;

import java.util.Date;

/** Stand-in for Firebase remote config's BackoffMetadata (obfuscated name realtime.BackoffState): the end of the backoff window. */
public class BackoffState {
    public final Date backoffEnd;

    public BackoffState(Date backoffEnd) {
        this.backoffEnd = backoffEnd;
    }
}
