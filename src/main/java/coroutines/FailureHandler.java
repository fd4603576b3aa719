package coroutines;

/** Receives a failure (a Throwable) passed on by a function reference. */
public interface FailureHandler {
    void handleFailure(Throwable error);
}
