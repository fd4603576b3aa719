package app.transport.listeners;

import A1.f_2;

/**
 * Single-method interface, so a lambda can implement it.
 */
public interface UpdateListener {
    void onUpdate(f_2 update);
}
