package scope;

/** Stand-in for a library wrapper that marks its task finished after running it (obfuscated name scope.ScopedRunnable). */
public class ScopedRunnable {
    public boolean finished;

    public void finish() {
        finished = true;
    }
}
