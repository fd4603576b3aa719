/*
 * Single-method callback that receives a change value of type f_2 from whoever calls it.
 */
package app.transport.listeners;

import A1.f_2;

public interface ChangeListener {
    void onChange(f_2 change);
}
