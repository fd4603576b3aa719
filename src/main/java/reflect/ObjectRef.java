/*
 * Mutable, serializable object box whose toString prints the value, or "null".
 */
package reflect;

import java.io.Serializable;

public final class ObjectRef implements Serializable {
    public Object value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
