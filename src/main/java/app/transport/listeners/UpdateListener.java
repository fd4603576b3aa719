/*
 * Single-method callback that receives a FormError from the User Messaging Platform library as an
 * update.
 */
package app.transport.listeners;

import com.google.android.ump.FormError;

public interface UpdateListener {
    void onUpdate(FormError update);
}
