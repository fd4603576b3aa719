package app.transport.listeners;

import app.dispatch.FormError;

/**
 * Single-method interface, so a lambda can implement it.
 */
public interface ResultListener {
    void onResult(FormError result);
}
