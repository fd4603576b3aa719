/*
 * Single-method callback that receives a FormError from the User Messaging Platform library as its
 * result.
 */
package app.transport.listeners;

import com.google.android.ump.FormError;

public interface ResultListener {
    void onResult(FormError result);
}
