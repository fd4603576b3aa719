package measurement;

/** Stand-in for Firebase measurement (Google Analytics for Firebase) internals: a component that must run on the measurement worker thread (obfuscated base of the names below). */
public class WorkerComponent {
    public void checkOnWorkerThread() {
    }
}
