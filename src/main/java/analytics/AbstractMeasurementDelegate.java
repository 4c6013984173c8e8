/*
 * Empty abstract base over a4_2; concrete subclasses must implement all its methods.
 */
package analytics;

import com.google.android.gms.measurement.internal.a4_2;

public abstract class AbstractMeasurementDelegate implements a4_2 {
}
