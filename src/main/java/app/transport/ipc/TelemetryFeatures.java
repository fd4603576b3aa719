/*
 * Declares one Play services Feature named CLIENT_TELEMETRY, plus a one-element array that holds
 * it.
 */
package app.transport.ipc;

import com.google.android.gms.common.Feature;

public abstract class TelemetryFeatures {

    public static final Feature telemetryFeature = new Feature("CLIENT_TELEMETRY");
    public static final Feature[] telemetryFeatures = {telemetryFeature};
}
