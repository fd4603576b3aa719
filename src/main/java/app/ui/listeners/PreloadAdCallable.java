/*
 * A Callable that does no work and always returns null.
 */
package app.ui.listeners;

import java.util.concurrent.Callable;

public final class PreloadAdCallable implements Callable {

    @Override
    public final Object call() {
        return null;
    }
}
