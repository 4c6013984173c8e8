/*
 * Declares one Play services Feature, CLIENT_TELEMETRY at version 1, and exposes it alone and in
 * the one-element array FEATURES.
 */
package app.features;

import com.google.android.gms.common.Feature;

public abstract class TelemetryFeatures {
    public static final Feature CLIENT_TELEMETRY_FEATURE = new Feature("CLIENT_TELEMETRY", 1L);
    public static final Feature[] FEATURES;

    static {
        final Feature[] features = new Feature[1];
        features[0] = TelemetryFeatures.CLIENT_TELEMETRY_FEATURE;
        FEATURES = features;
    }
}
