/*
 * Mutable, serializable boolean box whose toString prints the value.
 */
package reflect;

import java.io.Serializable;

public final class BooleanRef implements Serializable {
    public boolean value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
