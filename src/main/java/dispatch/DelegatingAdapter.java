/*
 * Adapts one wrapped object to many unrelated callback, stream and writer interfaces: each
 * constructor stores the object in target and sets kind, either fixed or passed in, and each
 * method casts target to the type it needs and then forwards the call or adds its own logic. Only
 * get and toString branch on kind, so every other method relies on the caller having built the
 * adapter around a compatible target. The groups are protobuf-style field writers over a z0_2
 * output, byte reading and skipping over an InputStream, Glide stream encoding and transcoding,
 * Firebase token-refresh backoff, analytics logging and a one-way Binder telemetry call.
 */
package dispatch;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.bumptech.glide.load.resource.bitmap.j_2;
import com.bumptech.glide.load.resource.bitmap.t_2;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.firebase_auth_api.a8_2;
import com.google.android.gms.internal.firebase_auth_api.d0_2;
import com.google.android.gms.internal.firebase_auth_api.d2_2;
import com.google.android.gms.internal.firebase_auth_api.ka;
import com.google.android.gms.internal.firebase_auth_api.l;
import com.google.android.gms.internal.firebase_auth_api.o1_2;
import com.google.android.gms.internal.firebase_auth_api.o2_2;
import com.google.android.gms.internal.firebase_auth_api.oc;
import com.google.android.gms.internal.firebase_auth_api.p_2;
import com.google.android.gms.internal.firebase_auth_api.r0_2;
import com.google.android.gms.internal.firebase_auth_api.r9_2;
import com.google.android.gms.internal.firebase_auth_api.t7_2;
import com.google.android.gms.internal.firebase_auth_api.z0_2;
import com.google.android.gms.internal.firebase_auth_api.zzadg;
import com.google.android.gms.internal.firebase_auth_api.zzaff;
import com.google.android.gms.measurement.internal.d3_2;
import com.google.android.gms.measurement.internal.f5_2;
import com.google.android.gms.measurement.internal.i5_2;
import com.google.android.gms.measurement.internal.j2_2;
import com.google.android.gms.measurement.internal.l2_2;
import com.google.android.gms.measurement.internal.m2_2;
import com.google.android.gms.measurement.internal.y2_2;
import com.google.android.gms.measurement.internal.z3_2;
import com.google.firebase.FirebaseNetworkException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.NoSuchPaddingException;

import api.ApiClient;
import api.BaseClient;
import binder.BinderProxy;
import callbacks.RefreshListener;
import digest.DigestHolder;
import encoding.DataEncoder;
import encoding.EncodeOptions;
import hooks.LayoutCallback;
import inject.ValueProvider;
import ipc.ParcelHelper;
import logging.LogWrapper;
import pool.CrashHandler;
import refresh.LayoutRunnable;
import rewind.Rewinder;
import security.FipsCheck;
import stream.StreamHandle;
import tasks.FailureListener;
import tasks.ResultSource;
import tasks.TaskContinuation;
import com.google.android.gms.tasks.Task;
import telemetry.TelemetryClient;
import telemetry.TelemetryService;
import token.TokenRefreshHolder;
import transcode.ResourceConverter;
import util.StringUtils;
import widget.RadioGroupCheckListener;

/**
 * Wraps a single target object; {@link #kind} selects what the shared methods do with it.
 */
public final class DelegatingAdapter implements CrashHandler, StreamHandle, DataEncoder, j_2, ResourceConverter, Rewinder,
        com.google.android.datatransport.runtime.dagger.internal.b_2, RadioGroupCheckListener, d0_2, a8_2, oc, p_2,
        i5_2, m2_2, FailureListener, TaskContinuation, RefreshListener, LayoutCallback {
    /**
     * Set by each constructor and read only by get and toString; it is public and not final, so
     * outside code can change which branch they take.
     */
    public int kind;
    /**
     * The single wrapped object; a method called on an adapter whose target has a different type
     * fails with ClassCastException at its cast.
     */
    public final Object target;

    public DelegatingAdapter(com.facebook.login.widget.k_2 target) {
        kind = 18;
        this.target = target;
    }

    /**
     * Accepts only base64 image data URLs: for "data:image/png;base64,QUJD" the metadata is
     * "data:image/png;base64" and the body "QUJD" is decoded into the returned stream.
     */
    public static ByteArrayInputStream decodeDataUrl(String dataUrl) {
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }

        // The first comma splits metadata from body, so any later comma stays in the body and
        // reaches the decoder.
        int commaIdx = dataUrl.indexOf(',');
        if (commaIdx == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }

        String meta = dataUrl.substring(0, commaIdx);
        if (!meta.endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }

        String base64Body = dataUrl.substring(commaIdx + 1);
        // Flag 0 is Base64.DEFAULT; malformed base64 makes Base64.decode throw
        // IllegalArgumentException, the same type as the checks above.
        byte[] raw = Base64.decode(base64Body, 0);

        return new ByteArrayInputStream(raw);
    }

    /**
     * Sends the raw IEEE-754 bit pattern through the same 64-bit call as writeFixed64, so every
     * bit is kept, NaN payloads included.
     */
    public void writeDouble(int fieldNumber, double value) {
        ((z0_2) target).j(fieldNumber, Double.doubleToRawLongBits(value));
    }

    /**
     * Shares its call with writeEnum and applies no zigzag step, unlike writeSInt32, so negative
     * values pass through unchanged.
     */
    public void writeInt32(int fieldNumber, int value) {
        ((z0_2) target).l(fieldNumber, value);
    }

    @Override
    public void onFailure(Exception exception) {
        // Only network failures are rescheduled; any other exception is ignored and no retry is
        // planned.
        if (exception instanceof FirebaseNetworkException) {
            com.google.firebase.auth.internal.b_2.e.log("Failure to refresh token; scheduling refresh after failure");

            com.google.firebase.auth.internal.b_2 refresher =
                    (com.google.firebase.auth.internal.b_2) ((TokenRefreshHolder) this.target).refresher;
            int interval = (int) refresher.b;
            // Backoff in seconds: 30, 60, 120, 240 and 480 double, 960 stays 960, and any other
            // stored value restarts at 30; e.g. 240 becomes 480, 480 becomes 960, and 960 then
            // repeats.
            long next = 30;
            if (interval == 30 || interval == 60 || interval == 120 || interval == 240 || interval == 480) {
                next = refresher.b + refresher.b;
            } else if (interval == 960) {
                next = 960;
            }
            refresher.b = next;
            long delaySeconds = refresher.b;

            long currentTimeMillis = System.currentTimeMillis();
            // refresher.a holds the wall-clock time of the next refresh: with a 60-second delay at
            // 1000000 ms it becomes 1060000.
            refresher.a = currentTimeMillis + (delaySeconds * 1000);

            LogWrapper logger = com.google.firebase.auth.internal.b_2.e;
            long nextRefreshAt = refresher.a;
            logger.log(StringUtils.concat("Scheduling refresh for ", nextRefreshAt));

            // The posted delay and the logged time both come from the same delaySeconds value, so
            // they stay consistent.
            refresher.c.postDelayed(refresher.d, delaySeconds * 1000);
        }
    }

    @Override
    public Object b_4(String input) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((com.facebook.login.widget.k_2) target).k(input, null);
    }

    @Override
    public void cleanup() {
        ((t_2) target).b();
    }

    @Override
    public boolean encode(Object data, File file, EncodeOptions options) {
        // data must be an InputStream and target the array pool; the stream is read to its end but
        // not closed here.
        InputStream inputStream = (InputStream) data;
        com.bumptech.glide.load.engine.bitmap_recycle.g_2 bitmapPool =
                (com.bumptech.glide.load.engine.bitmap_recycle.g_2) target;
        // Borrows a 65536-byte array from the pool; the finally block hands it back on every path,
        // even when writing fails.
        byte[] buffer = (byte[]) bitmapPool.d(65536, byte[].class);
        boolean success = false;
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(file);
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, read);
            }
            // If this close throws, success stays false; the close in finally repeats it and
            // ignores any error.
            fos.close();
            success = true;
        } catch (IOException e) {
            // Level 3 is Log.DEBUG; the failure is only logged, and the caller learns of it from
            // the false result.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            bitmapPool.h(buffer);
        }

        return success;
    }

    @Override
    public void onRefresh(SmartRefreshLayout layout) {
        // Throws NullPointerException for a null layout before anything is posted.
        layout.getClass();

        Runnable task = new LayoutRunnable(layout, true, 1);
        // Schedules the LayoutRunnable built with true and 1 to run on the layout 2000 ms later,
        // so onRefresh itself returns at once.
        layout.postDelayed(task, 2000);
    }

    @Override
    public void f(Bundle bundle, String str) {
        // TextUtils.isEmpty treats null and "" alike: both log an "_err" event with origin "auto",
        // both flags true and the current wall-clock time.
        if (TextUtils.isEmpty(str)) {
            z3_2 client = (z3_2) target;
            ((d3_2) client.b_3).x.getClass();
            client.D("auto", "_err", bundle, true, true, System.currentTimeMillis());
            return;
        }

        z3_2 otherClient = (z3_2) target;
        otherClient.getClass();

        // Every non-empty string is rejected; the client is only null-checked first.
        throw new IllegalStateException("Unexpected call on client side");
    }

    @Override
    public Object then(Task task) {
        // Ignores the task and returns null whatever its outcome.
        return null;
    }

    @Override
    public Object get() {
        switch (kind) {
            // Kind 10 resolves a Context from the wrapped provider and returns its package name,
            // failing on null; every other kind returns target itself.
            case 10: {
                String packageName = ((Context) ((ValueProvider) target).get()).getPackageName();
                if (packageName == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return packageName;
            }
            default:
                return target;
        }
    }

    @Override
    public void h(String eventName, int flags, Throwable error, byte[] payload, Map params) {
        ((f5_2) target).l(eventName, flags, error, payload, params);
    }

    @Override
    public com.bumptech.glide.load.engine.Resource transcode(com.bumptech.glide.load.engine.Resource resource) {
        Resources resources = (Resources) target;
        return new com.bumptech.glide.load.resource.bitmap.c_2(resources, resource);
    }

    @Override
    public Object create() {
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public l l(r0_2 r0_2Var, CharSequence input) {
        ka encoder = (ka) target;
        r9_2 reader = encoder.zza(input);

        l wrapper = new l(r0_2Var, input, reader);
        return wrapper;
    }

    @Override
    public int m() throws IOException {
        // Reads two bytes big-endian: 0x12 then 0x34 gives 0x1234. At end of stream read returns
        // -1, which the masks turn into 0xFF00 and 0xFF, so an exhausted stream yields 0xFFFF.
        int high = ((InputStream) target).read();
        int low = ((InputStream) target).read();
        return ((high << 8) & 0xFF00) | (low & 0xFF);
    }

    @Override
    public Object rewindAndGet() throws IOException {
        t_2 inputStream = (t_2) target;
        // Rewinds to the mark set by the InputStream constructor, which allowed 5242880 bytes (5
        // MiB) to be read before the mark may be lost.
        inputStream.reset();
        return inputStream;
    }

    @Override
    public int o() throws IOException {
        InputStream in = (InputStream) target;
        // Returns one byte as 0 to 255, or -1 at end of stream.
        return in.read();
    }

    @Override
    public void p(com.google.android.gms.internal.firebase_auth_api.j_2 message) {
        // The cast to zzadg runs before the callback, so any other message type fails here with
        // ClassCastException.
        zzadg response = (zzadg) message;

        p_2 callback = (p_2) target;
        callback.p(response);
    }

    @Override
    public void accept(ApiClient apiClient, Object obj) {
        try {
            TelemetryData telemetry = (TelemetryData) this.target;
            BaseClient client = (TelemetryClient) apiClient;
            ResultSource source = (ResultSource) obj;

            BinderProxy stub = (TelemetryService) client.getService();

            Parcel request = Parcel.obtain();
            // Request layout: interface token, then 0 when there is no telemetry, or 1 followed by
            // the parcelled TelemetryData.
            request.writeInterfaceToken(stub.descriptor);

            int access = ParcelHelper.marker;
            if (telemetry == null) {
                request.writeInt(0);
            } else {
                request.writeInt(1);
                telemetry.writeToParcel(request, 0);
            }

            try {
                // Transaction code 1 with flags 1, Binder's one-way flag, and a null reply, so the
                // call does not wait for a result; the parcel is recycled even if transact throws.
                stub.remote.transact(1, request, null, 1);
            } finally {
                request.recycle();
            }

            // The task completes with null only after the request has been sent.
            source.setResult(null);
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable unchanged, so a checked RemoteException
            // from transact escapes without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Loops because one read may return fewer bytes than asked; fills buffer from index 0 and
     * returns the count, e.g. length 10 with reads of 4 then 6 returns 10, while end of stream
     * after 4 returns 4.
     */
    public int readFully(int length, byte[] buffer) throws IOException {
        int remaining = length;
        while (remaining > 0) {
            InputStream in = (InputStream) target;
            int nread = in.read(buffer, length - remaining, remaining);
            if (nread == -1) {
                break;
            }
            remaining -= nread;
        }
        return length - remaining;
    }

    @Override
    public long skip(long n) throws IOException {
        // A negative count skips nothing and returns 0.
        if (n < 0L) {
            return 0L;
        }

        long remaining = n;
        while (remaining > 0L) {
            InputStream in = (InputStream) this.target;
            long skipped = in.skip(remaining);
            if (skipped > 0L) {
                remaining -= skipped;
                continue;
            }

            // InputStream.skip may return 0 without being at the end, so one byte is read to tell
            // a stall from end of stream; n = 100 with skips of 60 then 0 reads one byte and
            // continues with 39 left.
            if (in.read() == -1) {
                break;
            }
            remaining--;
        }
        // The result is below n only when the stream ended early.
        return n - remaining;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 8:
                // Kind 8 appends the wrapped fragment to the default description; every other kind
                // uses Object.toString alone.
                return super.toString() + "{fragment=" + (SupportRequestManagerFragment) target + "}";
            default:
                return super.toString();
        }
    }

    public void writeBool(int fieldNumber, boolean value) {
        ((z0_2) target).f(fieldNumber, value);
    }

    public void writeBytes(int fieldNumber, zzaff value) {
        ((z0_2) target).g(fieldNumber, value);
    }

    public void writeFixed32(int fieldNumber, int value) {
        ((z0_2) target).h(fieldNumber, value);
    }

    public void writeFixed64(int fieldNumber, long value) {
        ((z0_2) target).j(fieldNumber, value);
    }

    /**
     * Sends the float's raw 32-bit pattern through the same call as writeFixed32.
     */
    public void writeFloat(int fieldNumber, float value) {
        ((z0_2) target).h(fieldNumber, Float.floatToRawIntBits(value));
    }

    public void writeGroup(int fieldNumber, o2_2 schema, Object value) {
        z0_2 writer = (z0_2) target;
        d2_2 message = (d2_2) value;

        // Brackets the nested message between two tags on the same field number, 3 before and 4
        // after; when built with the z0_2 constructor, writer.a is this adapter, so the schema
        // writes the nested fields back through these methods.
        writer.p(fieldNumber, 3);
        schema.c(message, writer.a);
        writer.p(fieldNumber, 4);
    }

    public void writeEnum(int fieldNumber, int value) {
        ((z0_2) target).l(fieldNumber, value);
    }

    public void writeUInt64(int fieldNumber, long value) {
        ((z0_2) target).s(fieldNumber, value);
    }

    public void writeMessage(int fieldNumber, o2_2 schema, Object value) {
        z0_2 writer = (z0_2) target;
        writer.n(fieldNumber, (d2_2) value, schema);
    }

    public void writeSFixed32(int fieldNumber, int value) {
        ((z0_2) target).h(fieldNumber, value);
    }

    public void writeSFixed64(int fieldNumber, long value) {
        ((z0_2) target).j(fieldNumber, value);
    }

    /**
     * Zigzag mapping keeps small magnitudes small: 0 to 0, -1 to 1, 1 to 2, -2 to 3; value + value
     * is a left shift by one, and the shift by 31 gives all ones for negatives.
     */
    public void writeSInt32(int fieldNumber, int value) {
        ((z0_2) target).q(fieldNumber, (value >> 31) ^ (value + value));
    }

    /**
     * The same zigzag step on 64 bits, shifting by 63; e.g. -3 becomes 5.
     */
    public void writeSInt64(int fieldNumber, long value) {
        ((z0_2) target).s(fieldNumber, (value >> 63) ^ (value + value));
    }

    public void writeUInt32(int fieldNumber, int value) {
        ((z0_2) target).q(fieldNumber, value);
    }

    public void writeInt64(int fieldNumber, long value) {
        ((z0_2) target).s(fieldNumber, value);
    }

    public DelegatingAdapter(p_2 callback) {
        kind = 20;
        target = callback;
    }

    @Override
    public void b(String str) {
        ((p_2) target).b(str);
    }

    /**
     * The caller picks kind, which matters only to get and toString; the Boolean constructor uses
     * this with 12.
     */
    public DelegatingAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DelegatingAdapter(z0_2 output) {
        kind = 14;
        Charset charset = o1_2.a;
        target = output;
        // Links the writer back to this adapter, which writeGroup later receives as writer.a.
        output.a = this;
    }

    public DelegatingAdapter(t7_2 prf) throws GeneralSecurityException {
        kind = 16;
        // Construction fails with GeneralSecurityException when FipsCheck.isCompatible(1) is
        // false, so no instance then wraps prf.
        if (!FipsCheck.isCompatible(1)) {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        }
        target = prf;
    }

    public DelegatingAdapter(Boolean value) {
        this(value, 12);
    }

    public DelegatingAdapter(InputStream stream, com.bumptech.glide.load.engine.bitmap_recycle.g_2 arrayPool) {
        kind = 2;
        // Wraps the stream with the pool and marks it at once, so rewindAndGet can reset after up
        // to 5242880 bytes have been read.
        target = new t_2(stream, arrayPool);
        ((t_2) target).mark(5242880);
    }

    public DelegatingAdapter() {
        kind = 9;
        // Wraps a new empty ConcurrentHashMap, which get returns as is.
        target = new ConcurrentHashMap<>();
    }

    public DelegatingAdapter(Resources resources) {
        kind = 7;
        target = resources;
    }

    public DelegatingAdapter(Field field) {
        kind = 27;
        // Rejects a null field with NullPointerException before it is stored.
        field.getClass();
        target = field;
    }

    public void logEvent(int variant, String eventName, List params, boolean hasParams, boolean isActivityCallback) {
        y2_2 delegate = (y2_2) target;
        // variant is one-based: variant - 1 of 0 uses x, 1 uses h, g or p, 3 uses y, 4 uses u, t
        // or v, and any other value, 2 included, uses w.
        int group = variant - 1;

        j2_2 logger;
        if (group == 0) {
            // Each branch calls d3_2.k on the monitor before taking one of its loggers.
            l2_2 monitor = ((d3_2) delegate.b_3).p;
            d3_2.k(monitor);
            logger = monitor.x;
        } else if (group == 1) {
            // In groups 1 and 4 hasParams wins when both flags are true; variant 2 with both set
            // uses h.
            if (hasParams) {
                l2_2 monitor = ((d3_2) delegate.b_3).p;
                d3_2.k(monitor);
                logger = monitor.h;
            } else if (isActivityCallback) {
                l2_2 monitor = ((d3_2) delegate.b_3).p;
                d3_2.k(monitor);
                logger = monitor.g;
            } else {
                l2_2 monitor = ((d3_2) delegate.b_3).p;
                d3_2.k(monitor);
                logger = monitor.p;
            }
        } else if (group == 3) {
            l2_2 monitor = ((d3_2) delegate.b_3).p;
            d3_2.k(monitor);
            logger = monitor.y;
        } else if (group == 4) {
            if (hasParams) {
                l2_2 monitor = ((d3_2) delegate.b_3).p;
                d3_2.k(monitor);
                logger = monitor.u;
            } else if (isActivityCallback) {
                l2_2 monitor = ((d3_2) delegate.b_3).p;
                d3_2.k(monitor);
                logger = monitor.t;
            } else {
                l2_2 monitor = ((d3_2) delegate.b_3).p;
                d3_2.k(monitor);
                logger = monitor.v;
            }
        } else {
            l2_2 monitor = ((d3_2) delegate.b_3).p;
            d3_2.k(monitor);
            logger = monitor.w;
        }

        // One to three params pick a matching logger call, each with its own argument order; zero
        // or more than three log eventName alone and drop the params.
        int count = params.size();
        if (count != 1) {
            if (count != 2) {
                if (count != 3) {
                    logger.b(eventName);
                } else {
                    logger.e(params.get(0), params.get(1), params.get(2), eventName);
                }
            } else {
                logger.d(eventName, params.get(0), params.get(1));
            }
        } else {
            logger.c(params.get(0), eventName);
        }
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so it never fails; the declared RuntimeException return lets callers
        // write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
