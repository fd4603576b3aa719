package app.transport.listeners;

import M4.j_2;

/**
 * Single-method interface, so a lambda can implement it.
 */
public interface EventListener {
    void onEvent(j_2 event);
}
