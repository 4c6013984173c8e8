/*
 * A single class whose kind field picks the role an instance plays and whose target field holds
 * the one object that role works on. Most methods cast target to the type they need, so a method
 * only works on an instance built around that type. Roles include choosing a crypto provider,
 * chaining a reCAPTCHA task, building scheduler settings per priority, polling for this process's
 * ANR and reporting it, reading package and multi-factor data, pooling items, mapping a content
 * query, starting analytics sessions and writing a message to a stream. Constructors differ in
 * argument order and in what they store; the int-only and (limit, bytes) constructors create the
 * target themselves.
 */
package app.support;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.manager.RequestManagerFragment;
import com.facebook.login.widget.k_2;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig$Flag;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.a8_2;
import com.google.android.gms.internal.firebase_auth_api.j_2;
import com.google.android.gms.internal.firebase_auth_api.m;
import com.google.android.gms.internal.firebase_auth_api.n;
import com.google.android.gms.internal.firebase_auth_api.oc;
import com.google.android.gms.internal.firebase_auth_api.p_2;
import com.google.android.gms.internal.firebase_auth_api.pc;
import com.google.android.gms.internal.firebase_auth_api.qc;
import com.google.android.gms.internal.firebase_auth_api.r0_2;
import com.google.android.gms.internal.firebase_auth_api.tb;
import com.google.android.gms.internal.firebase_auth_api.wc;
import com.google.android.gms.internal.firebase_auth_api.y0_2;
import com.google.android.gms.internal.firebase_auth_api.z0_2;
import com.google.android.gms.internal.measurement.d8_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.v6_2;
import com.google.android.gms.measurement.internal.a2_2;
import com.google.android.gms.measurement.internal.d3_2;
import com.google.android.gms.measurement.internal.l2_2;
import com.google.android.gms.measurement.internal.s2_2;
import com.google.android.gms.measurement.internal.v2_2;
import com.google.android.gms.measurement.internal.z3_2;
import com.google.android.gms.measurement.internal.z4_2;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.internal.zzbe;
import com.google.firebase.auth.internal.zzbn;
import com.google.firebase.auth.internal.zzz;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.transsion.athena.data.TrackData;
import com.transsion.shopnc.base.mvvm.sample.MVVMSampleViewModel;
import com.transsion.shopnc.databinding.ActivityMvvmSampleBindingImpl;

import analytics.AnalyticsEventLogger;
import anr.AnrError;
import anr.AnrListener;
import app.util.AppInfoUtils;
import autherrors.AuthErrors;
import authlog.AuthLogger;
import clock.Clock;
import completion.CompletionCallback;
import connector.AnalyticsConnector;
import connector.AnalyticsConnectorImpl;
import convert.DataConverter;
import app.crashreport.CrashReportingSupport;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import holder.ValueHolder;
import host.HostConfig;
import inject.ValueProvider;
import storage.LogBuilderUtil;
import logging.LoggerHolder;
import network.NetUtils;
import pool.PooledItem;
import refresh.FinishRefreshRunnable;
import refreshapi.RefreshDelegate;
import scheduling.ConfigValue;
import scheduling.SchedulerSettings;
import source.ValueSource;
import tasks.TaskCallback;
import tasks.TaskContinuation;
import com.google.android.gms.tasks.Task;
import text.CharTables;
import app.util2.AthenaConfig;
import tracking.AthenaTracker;
import app.util2.LoginNavigator;
import kotlinx.coroutines.b0_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.logging.Logger;

import javax.crypto.NoSuchPaddingException;
import javax.net.ssl.SSLSocketFactory;

/**
 * Implements many unrelated callback interfaces so one instance can be passed wherever any of them
 * is expected; which one makes sense depends on what target holds.
 */
public final class CompositeHelper implements DataConverter, ValueSource, CompletionCallback,
        com.google.android.datatransport.runtime.dagger.internal.b_2,
        a8_2, oc, p_2, TaskCallback,
        AnalyticsEventLogger, TaskContinuation, RefreshDelegate, OnRefreshListener, AnrListener, InverseBindingListener {
    /**
     * Set by every constructor; among the methods only toString reads it, adding the fragment when
     * it is 7.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast in whichever method is called, otherwise that method
     * throws ClassCastException.
     */
    public Object target;

    public CompositeHelper(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Kind 15 with the value wc.a returns for the bytes as target; size2 later reads the length of
     * that value's a array.
     */
    public static CompositeHelper wrap(byte[] bytes) {
        return new CompositeHelper(wc.a(bytes), 15);
    }

    /**
     * Reports InputStream as the type that newInputStream produces.
     */
    @Override
    public Class getType(){
        return InputStream.class;
    }

    /**
     * Looks up the two named providers in order, skipping any not installed, and asks the target
     * for str from each in turn. An exception from one provider moves on to the next. Only when
     * every found provider fails, or none is installed, is the lookup repeated with null in place
     * of a provider, and an exception from that call propagates.
     */
    @Override
    public Object b_4(String str) throws NoSuchAlgorithmException, NoSuchPaddingException {
        String[] strArr = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        pc defaults = pc.b;
        ArrayList arrayList = new ArrayList();
        for (int index = 0; index < 2; index++) {
            Provider provider = Security.getProvider(strArr[index]);
            if (provider != null) {
                arrayList.add(provider);
            }
        }
        // try the preferred providers in order, then fall back to the default lookup
        for (Provider provider : (ArrayList<Provider>) arrayList) {
            try {
                return ((k_2) (qc) this.target).k(str, provider);
            } catch (Exception e) {
            }
        }
        return ((k_2) (qc) this.target).k(str, null);
    }

    @Override
    public void onComplete() {
    }

    /**
     * The getClass call throws NullPointerException on a null layout before anything is posted;
     * the runnable is posted to run 3000 ms later instead of finishing the refresh now.
     */
    @Override
    public void finishRefreshDelayed(SmartRefreshLayout smartRefreshLayout){
        smartRefreshLayout.getClass();
        smartRefreshLayout.postDelayed(new FinishRefreshRunnable(smartRefreshLayout, true, 0), 3000);
    }

    /**
     * Every kind except 25 gets an empty ArrayDeque as target, the queue that recycle offers items
     * to; kind 25 starts with a null target.
     */
    public CompositeHelper(int kind) {
        this.kind = kind;
        if (kind != 25) {
            char[] chars = CharTables.chars;
            this.target = new ArrayDeque(0);
        } else {
            this.target = null;
        }
    }

    /**
     * Passes the bundle to the connector held in target together with "clx" and "_ae".
     */
    @Override
    public void logAppEvent(Bundle bundle) {
        ((AnalyticsConnectorImpl) ((AnalyticsConnector) this.target)).logEvent(bundle, "clx", "_ae");
    }

    /**
     * Same as the (kind, obj) constructor with the arguments swapped.
     */
    public CompositeHelper(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * The third argument is not stored.
     */
    public CompositeHelper(Object obj, int kind, int unused) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Flags come first here, the reverse of PackageManager's order; NameNotFoundException
     * propagates for an unknown package.
     */
    public ApplicationInfo getApplicationInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return ((Context) this.target).getPackageManager().getApplicationInfo(packageName, flags);
    }

    /**
     * On success the stored RecaptchaAction runs on the client the task produced, and that new
     * task is returned. On failure a zzbn exception is logged at INFO (level 4) when logging
     * allows it and becomes a task already completed with an empty string, so the chain goes on.
     * Any other exception becomes a failed task.
     */
    @Override
    public Object process(Task task) {
        Task result;
        if (task.isSuccessful()) {
            result = ((RecaptchaTasksClient) task.getResult()).executeTask((RecaptchaAction) this.target);
        } else {
            Exception exception = task.getException();
            b0_2.k(exception);
            if (exception instanceof zzbn) {
                if (Log.isLoggable("RecaptchaHandler", 4)) {
                    Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - ".concat(String.valueOf(exception.getMessage())));
                }
                result = AppInfoUtils.completedTask("");
            } else {
                result = AppInfoUtils.failedTask(exception);
            }
        }
        return result;
    }

    /**
     * Builds scheduler settings from the clock supplied by target, with one config for each of
     * DEFAULT, HIGHEST and VERY_LOW. A null clock throws NullPointerException, and a map missing
     * any Priority constant throws IllegalStateException.
     */
    @Override
    public Object get() {
        Clock clock = (Clock) ((ValueProvider) this.target).get();
        ValueHolder configHolder = new ValueHolder(6);
        Priority priority = Priority.DEFAULT;
        CrashReportingSupport builder = new CrashReportingSupport(1);
        Set emptySet = Collections.emptySet();
        if (emptySet != null) {
            builder.third = emptySet;
            // DEFAULT gets 30000 ms (30 s) and 86400000 ms (one day).
            builder.first = (long) 30000;
            builder.second  = (long) 86400000;
            ConfigValue defaultConfig = builder.buildSettings();
            ((Map) configHolder.map).put(priority, defaultConfig);
            Priority priority2 = Priority.HIGHEST;
            CrashReportingSupport builder2 = new CrashReportingSupport(1);
            Set emptySet2 = Collections.emptySet();
            if (emptySet2 != null) {
                builder2.third = emptySet2;
                // HIGHEST gets 1000 ms and one day.
                builder2.first = (long) 1000;
                builder2.second  = (long) 86400000;
                ConfigValue highestConfig = builder2.buildSettings();
                ((Map) configHolder.map).put(priority2, highestConfig);
                Priority priority3 = Priority.VERY_LOW;
                CrashReportingSupport builder3 = new CrashReportingSupport(1);
                Set emptySet3 = Collections.emptySet();
                if (emptySet3 != null) {
                    builder3.third = emptySet3;
                    // VERY_LOW gets one day for both values.
                    builder3.first = (long) 86400000;
                    builder3.second  = (long) 86400000;
                    SchedulerConfig$Flag schedulerConfig$Flag = SchedulerConfig$Flag.DEVICE_IDLE;
                    // The empty flag set set above is replaced with one holding only DEVICE_IDLE
                    // before VERY_LOW is built.
                    Set unmodifiableSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(new SchedulerConfig$Flag[]{schedulerConfig$Flag})));
                    if (unmodifiableSet != null) {
                        builder3.third = unmodifiableSet;
                        ConfigValue veryLowConfig = builder3.buildSettings();
                        ((Map) configHolder.map).put(priority3, veryLowConfig);
                        configHolder.value = clock;
                        if (clock == null) {
                            throw new NullPointerException("missing required property: clock");
                        } else if (((Map) configHolder.map).keySet().size() >= Priority.values().length) {
                            // The filled map goes to the settings and the holder gets a fresh
                            // HashMap, so later use of the holder cannot change the returned
                            // settings.
                            Map map = (Map) configHolder.map;
                            configHolder.map = new HashMap();
                            return new SchedulerSettings((Clock) configHolder.value, map);
                        } else {
                            throw new IllegalStateException("Not all priorities have been configured");
                        }
                    } else {
                        throw new NullPointerException("Null flags");
                    }
                } else {
                    throw new NullPointerException("Null flags");
                }
            } else {
                throw new NullPointerException("Null flags");
            }
        } else {
            throw new NullPointerException("Null flags");
        }
    }

    @Override
    public Object newInputStream(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    /**
     * Ignores the Void result and returns a task already completed with true.
     */
    @Override
    public Task toBooleanTask(Object obj) {
        Void unused = (Void) obj;
        return AppInfoUtils.completedTask(Boolean.TRUE);
    }

    /**
     * Returns at once if an ANR was already reported for this tracker. Otherwise it polls the
     * activity manager for an error-state entry with this pid. On a match it keeps the entry's tag
     * and the CPU text read from its long message. If a report was marked, it sends a count event
     * and then a full event with pid, process name, cpu, tag, free memory and the encoded stack
     * trace.
     */
    @Override
    public void checkAnr(AnrError anrError) {
        String cpuInfo = "";
        if (((AthenaTracker) this.target).anrReported) {
            return;
        }
        String tag = "";
        // A labelled block, so a match can leave both loops at once and skip the reset of tag
        // below.
        search:
        {
            try {
                int myPid = android.os.Process.myPid();
                ActivityManager activityManager = (ActivityManager) ((AthenaTracker) this.target).context.getSystemService("activity");
                // poll up to 20 times, half a second apart, until this process is reported as not responding
                for (int attempt = 0; attempt < 20L; attempt++) {
                    List<ActivityManager.ProcessErrorStateInfo> processesInErrorState = activityManager.getProcessesInErrorState();
                    if (processesInErrorState != null && processesInErrorState.size() > 0) {
                        for (ActivityManager.ProcessErrorStateInfo next : processesInErrorState) {
                            // Condition 2 is ProcessErrorStateInfo.NOT_RESPONDING, and only this
                            // process's own entry counts.
                            if (next.pid == myPid && next.condition == 2) {
                                ((AthenaTracker) this.target).anrReported = true;
                                tag = next.tag;
                                if (tag == null) {
                                    tag = "";
                                }
                                cpuInfo = AthenaTracker.readCpuUsage((AthenaTracker) this.target, next.longMsg);
                                break search;
                            }
                        }
                    }
                    // An interrupted sleep is ignored, so an interrupt only cuts that one wait
                    // short; 20 waits of 500 ms give about 10 s in all.
                    try {
                        Thread.sleep(500);
                    } catch (Exception unused) {
                    }
                }
                // Reached only when no attempt matched.
                tag = "";
            } catch (Exception e) {
                LoggerHolder.Logger2.error(Log.getStackTraceString(anrError));
            }
        }
        if (((AthenaTracker) this.target).anrReported) {
            long trackerId = HostConfig.appId;
            AthenaConfig config = AthenaConfig.getInstance(trackerId);
            TrackData countData = new TrackData();
            countData.putInt(1, 1, "count");
            config.track("athena_anr_simple", countData, trackerId);
            String stackTraceString = Log.getStackTraceString(anrError);
            SSLSocketFactory socketFactory = NetUtils.sslSocketFactory;
            String encodedTrace;
            try {
                // Flag 2 is Base64.NO_WRAP, which gives a single line. A failure leaves
                // encodedTrace null, so only the count event goes out and the trace is logged.
                encodedTrace = Base64.encodeToString(NetUtils.encodeBytes(stackTraceString.getBytes("UTF-8")), 2);
            } catch (Exception e) {
                LoggerHolder.Logger2.error(Log.getStackTraceString(e));
                encodedTrace = null;
            }
            if (encodedTrace != null) {
                TrackData trackData = new TrackData();
                trackData.putInt(android.os.Process.myPid(), 0, "pid");
                trackData.putString("process", LoginNavigator.getProcessName(((AthenaTracker) this.target).context));
                trackData.putString("cpu", cpuInfo);
                trackData.putString("tag", tag);
                Context context = ((AthenaTracker) this.target).context;
                // Stays -1 as the fmem value when memory info cannot be read.
                long freeMemoryMb = -1L;
                try {
                    ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    activityManager.getMemoryInfo(memoryInfo);
                    // Bytes become megabytes by two divisions by 1024, e.g. 3221225472 bytes gives
                    // 3072.
                    freeMemoryMb = memoryInfo.availMem / 1024L / 1024L;
                } catch (Exception unused) {
                }
                trackData.putLong(freeMemoryMb, "fmem");
                trackData.putString("stackTrace", encodedTrace);
                AthenaConfig.getInstance(trackerId).track("athena_anr_full", trackData, trackerId);
            } else {
                LoggerHolder.Logger2.error(Log.getStackTraceString(anrError));
            }
        }
    }

    /**
     * Looks up ApplicationInfo with flags 0 and then asks for its label. An unknown package throws
     * NameNotFoundException.
     */
    public CharSequence getAppLabel(String packageName) throws PackageManager.NameNotFoundException {
        return ((Context) this.target).getPackageManager().getApplicationLabel(((Context) this.target).getPackageManager().getApplicationInfo(packageName, 0));
    }

    /**
     * Copies each element of the zzbe value held by the user into a new list, casting each to
     * PhoneMultiFactorInfo. When that value is null the result is an empty list. Each call returns
     * a list of its own.
     */
    public ArrayList getEnrolledFactors() {
        ArrayList arrayList;
        zzbe multiFactor = ((zzz) this.target).v;
        if (multiFactor != null) {
            arrayList = new ArrayList();
            for (PhoneMultiFactorInfo phoneMultiFactorInfo : (List<PhoneMultiFactorInfo>) multiFactor.a) {
                arrayList.add(phoneMultiFactorInfo);
            }
        } else {
            arrayList = new ArrayList();
        }
        return arrayList;
    }

    /**
     * Compares remaining() minus index against 2 and only then reads a short at absolute index in
     * the buffer's byte order; otherwise it returns -1. For example, with remaining 10, index 8
     * reads and index 9 gives -1.
     */
    public short readShort(int index) {
        boolean hasRoom;
        if (((ByteBuffer) this.target).remaining() - index >= 2) {
            hasRoom = true;
        } else {
            hasRoom = false;
        }
        return hasRoom ? ((ByteBuffer) this.target).getShort(index) : -1;
    }

    @Override
    public Object getValue() {
        return this.target;
    }

    /**
     * Any Throwable, including the checked NameNotFoundException, is rethrown unchanged through
     * rethrowUnchecked, so this method needs no throws clause.
     */
    public PackageInfo getPackageInfo2(int flags, String packageName){
        try {
            return ((Context) this.target).getPackageManager().getPackageInfo(packageName, flags);
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * The cast to T is erased at runtime, so t is thrown as it is and the compiler treats it as
     * unchecked. The declared RuntimeException return is never reached.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T)t;
    }

    /**
     * Two-way binding listener that copies the second edit text's current text into the view
     * model's title LiveData. It does nothing when the view model or that LiveData is null.
     */
    @Override
    public void onChange() {
        String textString = TextViewBindingAdapter.getTextString(((ActivityMvvmSampleBindingImpl) this.target).secondEditText);
        MVVMSampleViewModel mVVMSampleViewModel = ((ActivityMvvmSampleBindingImpl) this.target).viewModel;
        boolean isTrue = true;
        boolean present = false;
        if ((mVVMSampleViewModel != null ? true : present) != false) {
            MutableLiveData<String> mutableLiveData = mVVMSampleViewModel.titleLiveData;
            if (mutableLiveData != null) {
                present = isTrue;
            }
            if (present) {
                mutableLiveData.setValue(textString);
            }
        }
    }

    /**
     * The response goes to a_2.n first. callbacks.getClass() throws NullPointerException early for
     * a null target. A RemoteException from the calls below is logged through the callbacks'
     * logger instead of being thrown.
     */
    @Override
    public void p(j_2 response) {
        com.github.renvivia.impl.plugins.bmp.a_2.n(response);
        r0_2 callbacks = (r0_2) this.target;
        callbacks.getClass();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            n call = ((m) (com.google.android.gms.internal.firebase_auth_api.b_2) callbacks.b).a;
            call.a();
            b0_2.l("no success or failure set on method implementation", call.i);
        } catch (RemoteException e) {
            ((AuthLogger) callbacks.c).error("RemoteException when sending get recaptcha config response.", e);
        }
    }

    /**
     * Kind 18; the service is passed to b0_2.k before it is stored.
     */
    public CompositeHelper(v2_2 service) {
        this.kind = 18;
        b0_2.k(service);
        this.target = service;
    }

    /**
     * Kind 20; stores the user whose multi-factor data getEnrolledFactors reads.
     */
    public CompositeHelper(zzz user) {
        this.kind = 20;
        b0_2.k(user);
        this.target = user;
    }

    /**
     * A call from this same uid is checked directly on the context. A call from a different uid is
     * checked by its package name, but only when b0_2.u() holds. An unresolved name or a false u()
     * gives false.
     */
    public boolean isCallerInstantApp() {
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return LogBuilderUtil.isInstantApp((Context) this.target);
        }
        if (b0_2.u()) {
            String nameForUid = ((Context) this.target).getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return ((Context) this.target).getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }

    /**
     * Clears both references so a pooled item holds nothing, then returns it to the queue. The
     * method is synchronized because ArrayDeque is not thread-safe.
     */
    public synchronized void recycle(PooledItem item) {
        item.first = null;
        item.second = null;
        ((Queue) this.target).offer(item);
    }

    /**
     * Length of the array inside the target built by wrap.
     */
    public int size2() {
        return ((wc) this.target).a.length;
    }

    /**
     * Queries with the loader's fields and projection k3_2.i and maps column 0 to column 1 for
     * each row. A null cursor or zero rows give an immutable empty map. The cursor is closed in
     * finally on every other path.
     */
    public Object queryToMap() {
        k3_2 loader = (k3_2) this.target;
        Cursor query = loader.a.query(loader.b, k3_2.i, (String) null, (String[]) null, (String) null);
        if (query == null) {
            return Collections.emptyMap();
        }
        try {
            int count = query.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            Map map;
            // small results use the more compact ArrayMap
            if (count <= 256) {
                map = new ArrayMap(count);
            } else {
                // Capacity count with load factor 1.0 avoids rehashing: 300 rows round up to 512
                // buckets with threshold 512.
                map = new HashMap(count, 1.0f);
            }
            // A repeated key keeps the value from the later row.
            while (query.moveToNext()) {
                map.put(query.getString(0), query.getString(1));
            }
            return map;
        } finally {
            query.close();
        }
    }

    /**
     * Kind 7 appends the target as a fragment; every other kind uses Object's form.
     */
    @Override
    public String toString() {
        switch(kind){
            case 7:
                return super.toString() + "{fragment=" + ((RequestManagerFragment) target) + "}";
            default: return super.toString();
        }
    }

    /**
     * When the stored state's H check passes for the current time, it calls v.a(true) on that
     * state. If the process is also in the foreground, a session starts now with inBackground
     * false.
     */
    public void checkForegroundSession() {
        ((z4_2) this.target).x();
        s2_2 persisted = ((d3_2) ((z4_2) this.target).b_3).h;
        d3_2.i(persisted);
        ((d3_2) ((z4_2) this.target).b_3).x.getClass();
        if (persisted.H(System.currentTimeMillis())) {
            s2_2 persisted2 = ((d3_2) ((z4_2) this.target).b_3).h;
            d3_2.i(persisted2);
            persisted2.v.a(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // 100 means the process is in the foreground
            if (runningAppProcessInfo.importance == 100) {
                l2_2 log = ((d3_2) ((z4_2) this.target).b_3).p;
                d3_2.k(log);
                log.y.b("Detected application was in foreground");
                ((d3_2) ((z4_2) this.target).b_3).x.getClass();
                startSession(System.currentTimeMillis(), false);
            }
        }
    }

    /**
     * When H passes for timestamp, it calls v.a(true) and runs an extra step if flag i0 is on. The
     * timestamp is then stored. startSession runs whenever v.b() holds; startSession itself calls
     * v.a(false).
     */
    public void handleActivity(long timestamp, boolean inBackground) {
        ((z4_2) this.target).x();
        ((z4_2) this.target).B();
        s2_2 persisted = ((d3_2) ((z4_2) this.target).b_3).h;
        d3_2.i(persisted);
        if (persisted.H(timestamp)) {
            s2_2 persisted2 = ((d3_2) ((z4_2) this.target).b_3).h;
            d3_2.i(persisted2);
            persisted2.v.a(true);
            d8_2.b();
            if (((d3_2) ((z4_2) this.target).b_3).g.G((String) null, a2_2.i0)) {
                ((d3_2) ((z4_2) this.target).b_3).p().E();
            }
        }
        s2_2 persisted3 = ((d3_2) ((z4_2) this.target).b_3).h;
        d3_2.i(persisted3);
        persisted3.y.b(timestamp);
        s2_2 persisted4 = ((d3_2) ((z4_2) this.target).b_3).h;
        d3_2.i(persisted4);
        if (persisted4.v.b()) {
            startSession(timestamp, inBackground);
        }
    }

    /**
     * Does nothing unless f() holds. The session id is the timestamp in whole seconds. It is
     * passed to eventLogger.O as _sid, stored, and sent in the _s event. _aib 1 is added when flag
     * Z is on and inBackground is true. A non-empty stored referrer is also sent as _ssr under
     * _ffr when flag c0 is on.
     */
    public void startSession(long timestamp, boolean inBackground) {
        ((z4_2) this.target).x();
        if (((d3_2) ((z4_2) this.target).b_3).f()) {
            s2_2 persisted = ((d3_2) ((z4_2) this.target).b_3).h;
            d3_2.i(persisted);
            persisted.y.b(timestamp);
            ((d3_2) ((z4_2) this.target).b_3).x.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            l2_2 log = ((d3_2) ((z4_2) this.target).b_3).p;
            d3_2.k(log);
            log.y.c(Long.valueOf(elapsedRealtime), "Session started, time");
            // Integer division truncates, e.g. 5999 ms gives session id 5.
            long sessionId = timestamp / 1000;
            z3_2 eventLogger = ((d3_2) ((z4_2) this.target).b_3).z;
            d3_2.j(eventLogger);
            eventLogger.O(timestamp, Long.valueOf(sessionId), "auto", "_sid");
            s2_2 persisted2 = ((d3_2) ((z4_2) this.target).b_3).h;
            d3_2.i(persisted2);
            persisted2.z.b(sessionId);
            s2_2 persisted3 = ((d3_2) ((z4_2) this.target).b_3).h;
            d3_2.i(persisted3);
            persisted3.v.a(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId);
            if (((d3_2) ((z4_2) this.target).b_3).g.G((String) null, a2_2.Z) && inBackground) {
                bundle.putLong("_aib", 1);
            }
            z3_2 eventLogger2 = ((d3_2) ((z4_2) this.target).b_3).z;
            d3_2.j(eventLogger2);
            eventLogger2.F(timestamp, bundle, "auto", "_s");
            v6_2.b.zza().getClass();
            if (((d3_2) ((z4_2) this.target).b_3).g.G((String) null, a2_2.c0)) {
                s2_2 persisted4 = ((d3_2) ((z4_2) this.target).b_3).h;
                d3_2.i(persisted4);
                String referrer = persisted4.M.k();
                if (!TextUtils.isEmpty(referrer)) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("_ffr", referrer);
                    z3_2 eventLogger3 = ((d3_2) ((z4_2) this.target).b_3).z;
                    d3_2.j(eventLogger3);
                    eventLogger3.F(timestamp, bundle2, "auto", "_ssr");
                }
            }
        }
    }

    /**
     * Writes message to the target stream through a y0_2 whose buffer is the message's o() size
     * capped at 4096 bytes, e.g. 10000 becomes 4096 and 200 stays 200. output.x() runs when
     * output.f is positive. The stream is closed in finally even on failure, so an instance can
     * write only once.
     */
    public void writeTo(tb message) throws IOException {
        try {
            OutputStream outputStream = (OutputStream) this.target;
            message.getClass();
            int bufferSize = message.o();
            Logger logger = z0_2.b;
            if (bufferSize > 4096) {
                bufferSize = 4096;
            }
            y0_2 output = new y0_2(outputStream, bufferSize);
            message.i(output);
            if (output.f > 0) {
                output.x();
            }
        } finally {
            ((OutputStream) this.target).close();
        }
    }

    /**
     * Converts the error text to a Status with AuthErrors and passes it to the target's n.
     */
    @Override
    public void b(String error) {
        Status status = AuthErrors.toStatus(error);
        ((r0_2) this.target).n(status);
    }

    /**
     * Kind 5. ByteBuffer.wrap shares the array without copying, the order is set to big-endian,
     * and limit caps the readable bytes. A limit above bytes.length throws
     * IllegalArgumentException.
     */
    public CompositeHelper(int limit, byte[] bytes) {
        this.kind = 5;
        Buffer buffer = ((Buffer) ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN)).limit(limit);
        this.target = (ByteBuffer) buffer;
    }
}
