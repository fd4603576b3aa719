package measurement;

/** Stand-in for Firebase measurement (Google Analytics for Firebase) internals: whether the app may register triggers (obfuscated name measurement.TriggerEligibility); status 1 = eligible, never here. */
public class TriggerEligibility extends WorkerComponent {
    public int getEligibilityStatus() {
        return 0;
    }
}
