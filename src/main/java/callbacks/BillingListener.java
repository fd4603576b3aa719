package callbacks;

import java.util.concurrent.Callable;

/** The splash screen's "plans loaded" callback given to b_2.w: nothing to do. */
public final class BillingListener implements Callable<Object> {
    @Override
    public Object call() {
        return null;
    }
}
