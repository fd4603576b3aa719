/*
 * Mutable, serializable int box whose toString prints the value.
 */
package reflect;

import java.io.Serializable;

public final class IntRef implements Serializable {
    public int value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
