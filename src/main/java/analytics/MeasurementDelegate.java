/*
 * Wraps another a4_2 and passes each overridden call straight to it with the same arguments,
 * returning its result unchanged. The class keeps no state of its own beyond the wrapped object
 * and adds no checks or logic. Its behaviour is therefore entirely that of the delegate given at
 * construction.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.a4_2;
import com.google.android.gms.measurement.internal.m3_2;

import java.util.List;
import java.util.Map;

public final class MeasurementDelegate extends AbstractMeasurementDelegate {

    /**
     * Set once in the constructor and read by every forwarding method.
     */
    public final a4_2 delegate;

    /**
     * The delegate is not checked for null; a null delegate makes each later call throw
     * NullPointerException.
     */
    public MeasurementDelegate(a4_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String a() {
        return delegate.a();
    }

    @Override
    public final int b(String str) {
        return delegate.b(str);
    }

    @Override
    public final void c(String str) {
        delegate.c(str);
    }

    @Override
    public final List d(String str, String str2) {
        return delegate.d(str, str2);
    }

    @Override
    public final void e(m3_2 listener) {
        delegate.e(listener);
    }

    @Override
    public final void f(Bundle bundle, String str, String str2) {
        delegate.f(bundle, str, str2);
    }

    @Override
    public final Map g(String str, String str2, boolean b) {
        return delegate.g(str, str2, b);
    }

    @Override
    public final void h(String str) {
        delegate.h(str);
    }

    @Override
    public final String i() {
        return delegate.i();
    }

    @Override
    public final void j(Bundle bundle) {
        delegate.j(bundle);
    }

    @Override
    public final void k(m3_2 listener) {
        delegate.k(listener);
    }

    @Override
    public final void l(Bundle bundle, String str, String str2) {
        delegate.l(bundle, str, str2);
    }

    @Override
    public final long zzb() {
        return delegate.zzb();
    }

    @Override
    public final String zzh() {
        return delegate.zzh();
    }

    @Override
    public final String zzk() {
        return delegate.zzk();
    }
}
