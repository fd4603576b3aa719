package listeners;

/**
 * Stand-in for the listener the splash gives its consent manager (new ConsentFormListener(24)).
 * Held by the manager; no consent form is shown, so it is never told anything.
 */
public final class ConsentFormListener {
    public final int kind;

    public ConsentFormListener(int kind) {
        this.kind = kind;
    }
}
