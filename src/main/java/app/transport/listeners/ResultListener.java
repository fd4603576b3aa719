package app.transport.listeners;

import A1.f_2;

/**
 * Single-method interface, so a lambda can implement it.
 */
public interface ResultListener {
    void onResult(f_2 result);
}
