/*
 * Shared marker stored as the receiver of unbound callable references.
 */
package reflect;

import java.io.Serializable;

public final class NoReceiver implements Serializable {
    public static final NoReceiver INSTANCE = new NoReceiver();
}
