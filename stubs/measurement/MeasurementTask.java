package measurement;

/** Stand-in for Firebase measurement (Google Analytics for Firebase) internals: a task run on its own thread (obfuscated name measurement.MeasurementTask): kind and target; nothing is registered here. */
public class MeasurementTask implements Runnable {
    public final int kind;
    public Object target;

    public MeasurementTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
