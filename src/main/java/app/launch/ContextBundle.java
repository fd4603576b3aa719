/*
 * Immutable pair that carries an Android Context and a Bundle together as one value.
 */
package app.launch;

import android.content.Context;
import android.os.Bundle;

public final class ContextBundle {
    public final Context context;
    public final Bundle bundle;

    public ContextBundle(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = bundle;
    }
}
