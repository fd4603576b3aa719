package measurement;

/** Stand-in for Firebase measurement (Google Analytics for Firebase) internals: the measurement runtime (obfuscated name measurement.MeasurementRuntime): config, trigger components, logger. */
public class MeasurementRuntime {
    public final Config config = new Config();
    public TriggerEligibility triggerEligibility;
    public TriggerRegistrar triggerRegistrar;
    public MeasurementLogger logger = new MeasurementLogger();

    public static void checkComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkRegistrar(Object registrar) {
        checkComponent(registrar);
    }

    public static void checkLogger(Object logger) {
        checkComponent(logger);
    }

    /** The measurement config: collection is restricted here, and no flag is on. */
    public static class Config {
        public boolean isRestricted() {
            return true;
        }

        public boolean isEnabled(Object scope, String flag) {
            return false;
        }
    }
}
