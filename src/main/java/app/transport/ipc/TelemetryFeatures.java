package app.transport.ipc;

public abstract class TelemetryFeatures {

    public static final v4.d telemetryFeature = new v4.d("CLIENT_TELEMETRY");
    /**
     * Holds only telemetryFeature.
     */
    public static final v4.d[] telemetryFeatures = {telemetryFeature};
}
