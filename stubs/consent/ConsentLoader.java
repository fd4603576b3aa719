package consent;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the consent SDK's form loader: load(success, failure) has no form to load and
 * tells the failure listener (code 3); pendingCallback = the callback a timeout would tell.
 */
public class ConsentLoader {
    public final AtomicReference<FormLoadCallback> pendingCallback = new AtomicReference<>();

    public void load(Object successListener, Object failureListener) {
        FormDismissedTask.deliver(failureListener, new ConsentError(3, "No available form can be built.").toFormError());
    }
}
