package concurrent;

import java.util.concurrent.CompletableFuture;

/** Stand-in for AndroidX concurrent's ResolvableFuture (obfuscated name concurrent.ResultFuture): set / setException complete it. */
public class ResultFuture extends CompletableFuture {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable failure) {
        return completeExceptionally(failure);
    }
}
