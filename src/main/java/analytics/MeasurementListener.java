/*
 * Empty interface extending m3_2 that adds no methods of its own.
 */
package analytics;

import com.google.android.gms.measurement.internal.m3_2;

public interface MeasurementListener extends m3_2 {
}
