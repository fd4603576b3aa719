/*
 * Single-method callback that is handed a ConsentForm from the User Messaging Platform library.
 */
package app.transport.listeners;

import com.google.android.ump.ConsentForm;

public interface EventListener {
    void onEvent(ConsentForm event);
}
