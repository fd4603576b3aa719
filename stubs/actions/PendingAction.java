package actions;

/** Stand-in for a library action posted to run later (obfuscated name actions.PendingAction): execute(). */
public interface PendingAction {
    void execute();
}
