/*
 * Runs one of about thirty unrelated jobs, chosen by the int kind, with the two untyped slots
 * target and payload reinterpreted per job. The jobs cover applying downloaded per-tid and global
 * report settings from JSON, messenger IPC connect and time-out handling, client connection and
 * sign-in results, intent-service timing, app-measurement start-up, task continuation and listener
 * delivery, running a Callable into a completion source, and a Firebase ID-token refresh. run()
 * switches on kind and casts target and payload to the types that job needs, so the constructor
 * must pair each kind with matching objects. Of the four constructors, two take kind, target and
 * payload in opposite orders, and two fix the kind at 29 or 18.
 */
package app.crashreport;

import app.common.MultiTypeHolder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import app.image.transcode.SwitchingCallback;
import app.track.RemoteConfig;
import app.track.ReportConfig;
import app.track.RolloutRule;
import app.track.TidConfig;
import app.callback.ArgChecks;
import app.callback.ListUtils;
import app.support.SupportHolder;
import app.support.SupportSender;
import storage.CacheHolder;
import storage.LogBuilderUtil;
import logging.LoggerHolder;
import share.ShopNavigator;
import dispatch.DelegatingAdapter;
import api.call.ClientEntry;
import api.call.ClientKey;
import api.call.ClientManager;
import api.call.LifecycleDialogCallback;
import api.call.OperationQueue;
import api.call.SignInClient;
import c.FeatureStore;
import h1.TaskRequest;
import i3.ClientBuilder;
import j.AppContextHolder;
import n3.ConnectionTask;
import n3.MessengerConnection;
import n3.PendingRequest;
import q0.TaskScheduler;
import app.util.UploadSettings;
import q3.AccountAccessor;
import q3.AccountAccessorBinder;
import q3.AccountAccessorProxy;
import host.HostConfig;
import unnamed.StringUtils;
import v4.FirebaseListener;
import x9.BinderMessenger;

import com.blankj.utilcode.util.a0_2;
import com.google.android.gms.cloudmessaging.zzq;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.firebase_auth_api.bd;
import com.google.android.gms.internal.firebase_auth_api.n;
import com.google.android.gms.internal.firebase_auth_api.zzadg;
import com.google.android.gms.internal.measurement.a8_2;
import com.google.android.gms.internal.measurement.b8_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.v6_2;
import com.google.android.gms.internal.measurement.zzcl;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.a2_2;
import com.google.android.gms.measurement.internal.a5_2;
import com.google.android.gms.measurement.internal.c2_2;
import com.google.android.gms.measurement.internal.c3_2;
import com.google.android.gms.measurement.internal.d2_2;
import com.google.android.gms.measurement.internal.d3_2;
import com.google.android.gms.measurement.internal.e4_2;
import com.google.android.gms.measurement.internal.f2;
import com.google.android.gms.measurement.internal.f5_2;
import com.google.android.gms.measurement.internal.h_2;
import com.google.android.gms.measurement.internal.j2_2;
import com.google.android.gms.measurement.internal.j3_2;
import com.google.android.gms.measurement.internal.j5_2;
import com.google.android.gms.measurement.internal.l2_2;
import com.google.android.gms.measurement.internal.l3_2;
import com.google.android.gms.measurement.internal.n3_2;
import com.google.android.gms.measurement.internal.o2_2;
import com.google.android.gms.measurement.internal.o3_2;
import com.google.android.gms.measurement.internal.p2_2;
import com.google.android.gms.measurement.internal.p4_2;
import com.google.android.gms.measurement.internal.q4_2;
import com.google.android.gms.measurement.internal.r2_2;
import com.google.android.gms.measurement.internal.s2_2;
import com.google.android.gms.measurement.internal.s4_2;
import com.google.android.gms.measurement.internal.t2_2;
import com.google.android.gms.measurement.internal.y2_2;
import com.google.android.gms.measurement.internal.z3_2;
import com.google.android.gms.measurement.internal.z4_2;
import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.signin.internal.zak;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.transsion.ga.ErrorTracker;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.b0_2;

import org.json.JSONArray;
import org.json.JSONObject;

import p4.ActionClickListener;
import p4.CompletionSource;
import p4.DirectExecutor;
import p4.FailureListener;
import p4.RequestTracker;
import p4.SendCodeTimer;
import p4.SuccessContinuation;
import p4.SuccessListener;
import p4.TaskListener;
import com.google.android.gms.tasks.Task;

public final class TaskRunnable implements Runnable {
    // Selects which of the tasks below run() performs.
    public final int kind;
    /**
     * Main object the job acts on; its runtime type depends on kind and is cast in run(), so an
     * object of the wrong type raises ClassCastException only when the job runs.
     */
    public final Object target;
    /**
     * Second argument of the job; some kinds swap roles, e.g. kind 18 keeps the service here and
     * the Runnable in target.
     */
    public final Object payload;

    /**
     * Kind 4: target is the request that waited too long and payload its connection. The request
     * is looked up again by id, so one that was already answered or removed is not found and
     * nothing happens; otherwise it is removed, failed with a zzq error and the connection is
     * asked to disconnect if idle.
     */
    private final void timeOutRequest() {
        MessengerConnection connection = (MessengerConnection) this.payload;
        int requestId = ((PendingRequest) this.target).requestId;
        // Kind 3 locks the same connection, so lookup, removal and the idle check happen as one
        // step with respect to that code.
        synchronized (connection) {
            PendingRequest request = (PendingRequest) connection.pendingRequests.get(requestId);
            if (request != null) {
                // 31 is only the builder's starting capacity; a longer message just makes it grow.
                Log.w("MessengerIpcClient", new StringBuilder(31).append("Timing out request: ").append(requestId).toString());
                connection.pendingRequests.remove(requestId);
                request.fail(new zzq(3, "Timed out waiting for response", null));
                // Runs after the removal, so the request that timed out no longer counts as
                // pending here.
                connection.disconnectIfIdle();
            }
        }
    }

    /**
     * Kind 14: finds the stored session id and sends it to the payload callback through U. Every
     * path that finds none (the a2_2.p0 check fails, analytics-storage consent is denied, H is
     * true for the current time, or the stored value is 0) ends in o(null) instead.
     */
    private final void replySessionId() {
        z3_2 analytics = (z3_2) this.target;
        z4_2 sessionManager = ((d3_2) analytics.b_3).u;
        d3_2.j(sessionManager);
        ((b8_2) a8_2.b.a.zza()).getClass();
        d3_2 measurement = (d3_2) sessionManager.b_3;
        Long sessionId = null;
        // When this check fails, only a log line is written and the id stays null.
        if (measurement.g.G(null, a2_2.p0)) {
            s2_2 storage = measurement.h;
            d3_2.i(storage);
            if (!storage.D().f(zzah.ANALYTICS_STORAGE)) {
                l2_2 logger = measurement.p;
                d3_2.k(logger);
                logger.v.b("Analytics storage consent denied; will not get session id");
            } else {
                s2_2 storage2 = measurement.h;
                d3_2.i(storage2);
                measurement.x.getClass();
                // If H returns true for the current time, the stored id is not used and null is
                // reported.
                if (!storage2.H(System.currentTimeMillis())) {
                    s2_2 storage3 = measurement.h;
                    d3_2.i(storage3);
                    // A stored 0 counts as no id, so the callback gets null rather than 0.
                    if (storage3.z.a() != 0L) {
                        s2_2 storage4 = measurement.h;
                        d3_2.i(storage4);
                        sessionId = Long.valueOf(storage4.z.a());
                    }
                } else {
                    sessionId = null;
                }
            }
        } else {
            l2_2 logger = measurement.p;
            d3_2.k(logger);
            logger.v.b("getSessionId has been disabled.");
        }
        // The early return keeps the null reply below from being sent as well.
        if (sessionId != null) {
            j5_2 utils = ((d3_2) analytics.b_3).v;
            d3_2.i(utils);
            utils.U((j0_2) this.payload, sessionId.longValue());
            return;
        }
        // Null reply for the no-id case; a RemoteException from the callback is only logged.
        try {
            ((j0_2) this.payload).o(null);
        } catch (RemoteException e) {
            l2_2 logger = ((d3_2) analytics.b_3).p;
            d3_2.k(logger);
            logger.g.c(e, "getSessionId failed with exception");
        }
    }

    /**
     * Kind 16: passes the current screen (payload, may be null) and the package name to the remote
     * interface held in the target's field e. With no remote, a failure is logged and nothing is
     * sent.
     */
    private final void sendCurrentScreen() {
        q4_2 service = (q4_2) this.target;
        c2_2 remote = service.e;
        Object measurement = service.b_3;
        if (remote == null) {
            l2_2 logger = ((d3_2) measurement).p;
            d3_2.k(logger);
            logger.g.b("Failed to send current screen to service");
            return;
        }
        try {
            e4_2 screen = (e4_2) this.payload;
            if (screen == null) {
                // A null screen is sent as 0 with two nulls in place of the screen's c, a and b
                // fields.
                remote.b(0L, null, null, ((d3_2) measurement).a.getPackageName());
            } else {
                remote.b(screen.c, screen.a, screen.b, ((d3_2) measurement).a.getPackageName());
            }
            // I() runs only after a send that did not throw.
            service.I();
        } catch (RemoteException e) {
            l2_2 logger = ((d3_2) service.b_3).p;
            d3_2.k(logger);
            logger.g.c(e, "Failed to send current screen to the service");
        }
    }

    /**
     * Kind 18, built by the two-argument constructor: appends the target Runnable to the service's
     * list z and then calls t().
     */
    private final void queueRunnable() {
        f5_2 service = (f5_2) this.payload;
        service.b();
        service.a().x();
        // The list is created on first use, so z stays null until something is queued.
        if (service.z == null) {
            service.z = new ArrayList<>();
        }
        service.z.add((Runnable) this.target);
        service.t();
    }

    /**
     * Kind 19: creates the service's components one at a time, calling z() on each before storing
     * it in its field, and then reports start-up.
     */
    private final void initMeasurement() {
        f5_2 service = (f5_2) this.target;
        service.a().x();
        service.u = new t2_2(service);
        h_2 database = new h_2(service);
        database.z();
        service.c = database;
        com.google.android.gms.measurement.internal.d_2 config = service.J();
        y2_2 configStore = service.a;
        b0_2.k(configStore);
        config.d = configStore;
        s4_2 sessionStore = new s4_2(service);
        sessionStore.z();
        service.p = sessionStore;
        com.google.android.gms.measurement.internal.b_2 auditStore = new com.google.android.gms.measurement.internal.b_2(service);
        auditStore.z();
        service.f = auditStore;
        o2_2 networkState = new o2_2(service, 1);
        networkState.z();
        service.h = networkState;
        a5_2 uploader = new a5_2(service);
        uploader.z();
        service.e = uploader;
        service.d = new p2_2(service);
        // H and J are only compared here; a mismatch is logged with both values and start-up still
        // goes on.
        if (service.H != service.J) {
            service.d().g.d("Not all upload components initialized", service.H, service.J);
        }
        // w becomes true only once all the fields above are assigned.
        service.w = true;
        service.a().x();
        h_2 database2 = service.c;
        f5_2.H(database2);
        database2.g0();
        // A stored 0 means no time has been recorded, so only the first run writes the current
        // time; later runs keep the first value.
        if (service.p.h.a() == 0L) {
            r2_2 firstRun = service.p.h;
            ((AppContextHolder) service.e()).getClass();
            firstRun.b(System.currentTimeMillis());
        }
        // C() runs last, after the database from g0() and the flags above are in place.
        service.C();
    }

    /**
     * Kind 20: installs the payload as the event interceptor of the analytics object held by the
     * target service.
     */
    private final void setEventInterceptor() {
        z3_2 analytics = ((AppMeasurementDynamiteService) this.target).a.z;
        d3_2.j(analytics);
        MultiTypeHolder interceptor = (MultiTypeHolder) this.payload;
        analytics.x();
        analytics.y();
        // The condition passed to b0_2.l with "EventInterceptor already set." is false only when a
        // different non-null interceptor is already installed; null or the same object skip the
        // check, and the assignment follows in every case.
        if (!(interceptor == null || interceptor == analytics.e)) {
            b0_2.l("EventInterceptor already set.", analytics.e == null);
        }
        analytics.e = interceptor;
    }

    /**
     * Kind 21: runs the timer's continuation on the finished payload task and completes the
     * timer's completion source with its return value, its exception, or cancellation.
     */
    private final void completeTaskResult() {
        Task task = (Task) this.payload;
        // A cancelled task cancels the completion without calling the continuation.
        if (task.isCanceled()) {
            ((SendCodeTimer) this.target).completion.setCanceled();
            return;
        }
        Object result;
        try {
            result = ((SendCodeTimer) this.target).continuation.then(task);
        } catch (RuntimeExecutionException e) {
            // RuntimeExecutionException is what Task.getResult throws for a failed task; its cause
            // is unwrapped, e.g. a continuation that reads a task failed with IOException makes
            // the completion fail with that IOException, not the wrapper.
            if (e.getCause() instanceof Exception) {
                ((SendCodeTimer) this.target).completion.setException((Exception) e.getCause());
            } else {
                ((SendCodeTimer) this.target).completion.setException(e);
            }
            return;
        } catch (Exception e) {
            ((SendCodeTimer) this.target).completion.setException(e);
            return;
        }
        ((SendCodeTimer) this.target).completion.setResult(result);
    }

    /**
     * Kind 22: like kind 21, but the continuation returns another Task, and the timer is chained
     * to that task instead of completing at once.
     */
    private final void chainContinuation() {
        Task then;
        try {
            then = (Task) ((SendCodeTimer) this.target).continuation.then((Task) this.payload);
        } catch (RuntimeExecutionException e) {
            if (e.getCause() instanceof Exception) {
                ((SendCodeTimer) this.target).completion.setException((Exception) e.getCause());
            } else {
                ((SendCodeTimer) this.target).completion.setException(e);
            }
            return;
        } catch (Exception e) {
            ((SendCodeTimer) this.target).completion.setException(e);
            return;
        }
        // A null task cannot be chained, so the timer is failed with a NullPointerException.
        if (then == null) {
            ((SendCodeTimer) this.target).fail(new NullPointerException("Continuation returned null"));
            return;
        }
        // All three registrations use the same timer, so it receives the returned task's success,
        // failure and completion.
        DirectExecutor executor = RequestTracker.DIRECT;
        SendCodeTimer timer = (SendCodeTimer) this.target;
        then.addOnSuccessListener(executor, timer);
        then.addOnFailureListener(executor, timer);
        then.addOnCompleteListener(executor, timer);
    }

    /**
     * Kind 23: under the target's guard lock, passes the finished payload task to the complete
     * listener if one is still set; a null listener is skipped.
     */
    private final void notifyComplete() {
        synchronized (((ActionClickListener) this.target).guard) {
            Object listener = ((ActionClickListener) this.target).listener;
            if (listener != null) {
                ((TaskListener) listener).onComplete((Task) this.payload);
            }
        }
    }

    /**
     * Kind 24: under the guard lock, hands the payload task's exception to the failure listener,
     * if one is set.
     */
    private final void notifyFailure() {
        synchronized (((ActionClickListener) this.target).guard) {
            Object listener = ((ActionClickListener) this.target).listener;
            if (listener != null) {
                Exception exception = ((Task) this.payload).getException();
                // The exception goes through b0_2.k before onFailure is called.
                b0_2.k(exception);
                ((FailureListener) listener).onFailure(exception);
            }
        }
    }

    /**
     * Kind 25: under the guard lock, hands the payload task's result to the success listener, if
     * one is set.
     */
    private final void notifySuccess() {
        synchronized (((ActionClickListener) this.target).guard) {
            Object listener = ((ActionClickListener) this.target).listener;
            if (listener != null) {
                ((SuccessListener) listener).onSuccess(((Task) this.payload).getResult());
            }
        }
    }

    /**
     * Kind 26: here the guard field holds the SuccessContinuation; it receives the payload task's
     * result, and the task it returns is chained back to the target.
     */
    private final void chainSuccessContinuation() {
        Task then;
        try {
            then = ((SuccessContinuation) ((ActionClickListener) this.target).guard).then(((Task) this.payload).getResult());
        } catch (RuntimeExecutionException e) {
            if (e.getCause() instanceof Exception) {
                ((ActionClickListener) this.target).fail((Exception) e.getCause());
            } else {
                ((ActionClickListener) this.target).fail(e);
            }
            return;
        } catch (CancellationException e) {
            ((ActionClickListener) this.target).cancel();
            return;
        } catch (Exception e) {
            ((ActionClickListener) this.target).fail(e);
            return;
        }
        // A null task cannot be chained, so the target fails with a NullPointerException.
        if (then == null) {
            ((ActionClickListener) this.target).fail(new NullPointerException("Continuation returned null"));
            return;
        }
        DirectExecutor executor = RequestTracker.DIRECT;
        ActionClickListener listener = (ActionClickListener) this.target;
        then.addOnSuccessListener(executor, listener);
        then.addOnFailureListener(executor, listener);
        then.addOnCompleteListener(executor, listener);
    }

    /**
     * Kind 27: calls the target Callable and stores the result or error in the payload completion
     * source.
     */
    private final void runCallable() {
        try {
            ((CompletionSource) this.payload).setResult(((Callable) this.target).call());
        } catch (Exception e) {
            ((CompletionSource) this.payload).setException(e);
        } catch (Throwable t) {
            ((CompletionSource) this.payload).setException(new RuntimeException(t));
        }
    }

    /**
     * Kind 29 and any unlisted kind: looks up FirebaseAuth for the app named by the payload and,
     * only when a user is signed in, sends a token request built from the user's stored token
     * string. The same listener fills both callback fields of the request.
     */
    private final void refreshToken() {
        FirebaseAuth instance = FirebaseAuth.getInstance(ArgChecks.getApp((String) this.payload));
        FirebaseUser firebaseUser = instance.f;
        if (firebaseUser != null) {
            zzadg tokenResponse = firebaseUser.i0();
            // d0() is called on the response before its token string a is read.
            tokenResponse.d0();
            String tokenValue = tokenResponse.a;
            FirebaseListener listener = new FirebaseListener(instance, 1);
            com.google.android.gms.internal.firebase_auth_api.a_2 api = instance.e;
            api.getClass();
            n request = new bd(tokenValue);
            request.c(instance.a);
            request.d = firebaseUser;
            request.e = listener;
            request.f = listener;
            CompletionSource task = api.b(request);
            com.google.firebase.auth.internal.b_2.e.e("Token refreshing started");
            // The adapter gets this runnable and 24, and is registered for failures on the
            // main-thread executor.
            DelegatingAdapter failureListener = new DelegatingAdapter(this, 24);
            task.getClass();
            task.addOnFailureListener(RequestTracker.MAIN_THREAD, failureListener);
        }
    }

    /**
     * Argument order is kind, target, payload; the constructor at the end takes payload and target
     * first and kind last.
     */
    public TaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Each case returns at once; any kind with no case, including 29 from the two-argument
        // constructor, falls to default and refreshes the token.
        switch (this.kind) {
            case 0: {
                // Kind 0 applies one per-tid config pull. A callback of type 0 carries the JSON in
                // its target; type 1 only sets the next pull time; any other type just increments
                // retryCount.
                SwitchingCallback interpCallback = (SwitchingCallback) this.payload;
                int type = interpCallback.type;
                boolean success;
                if (type != 0) {
                    if (type != 1) {
                        ((ExpandInfoSpan) this.target).reportConfig.retryCount++;
                    } else {
                        ExpandInfoSpan expandInfoSpan = (ExpandInfoSpan) this.target;
                        ReportConfig reportConfig = expandInfoSpan.reportConfig;
                        reportConfig.dimension = expandInfoSpan.dimension;
                        reportConfig.updateNextPullTime(System.currentTimeMillis() + expandInfoSpan.retryDelay);
                    }
                    // Only type 0 counts as success for the sample-rate update below.
                    success = false;
                } else {
                    LoggerHolder.Logger2.info(LogBuilderUtil.builder("appConfig = ").append((String) interpCallback.target).toString());
                    ExpandInfoSpan expandInfoSpan = (ExpandInfoSpan) this.target;
                    ConfigReporter reporting = expandInfoSpan.reporting;
                    String json = (String) interpCallback.target;
                    reporting.getClass();
                    // Fields are written to reportConfig as they are parsed, so on a parse error
                    // the values set before it stay and the later ones keep their old values.
                    try {
                        JSONObject object = new JSONObject(json);
                        boolean hasVersion = object.has("ver");
                        ReportConfig reportConfig = expandInfoSpan.reportConfig;
                        if (hasVersion) {
                            reportConfig.version = object.getLong("ver");
                        }
                        if (object.has("data")) {
                            JSONArray data = object.getJSONArray("data");
                            // An empty data array changes nothing; without this check
                            // getJSONObject(0) would throw.
                            if (data.length() > 0) {
                                // The first entry's settings are the defaults for all entries.
                                JSONObject defaults = data.getJSONObject(0).getJSONObject("cfg");
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject entryConfig = data.getJSONObject(i).getJSONObject("cfg");
                                    JSONArray tids = data.getJSONObject(i).getJSONArray("tids");
                                    for (int k = 0; k < tids.length(); k++) {
                                        long tid = tids.getLong(k);
                                        // Finds an existing entry or adds a new one, so a tid
                                        // listed in several entries is updated each time and the
                                        // last entry wins.
                                        TidConfig tidConfig = reportConfig.findTid(tid);
                                        if (tidConfig == null) {
                                            tidConfig = new TidConfig();
                                            tidConfig.tid = tid;
                                            reportConfig.tids.add(tidConfig);
                                        }
                                        // Each key is read from the defaults first and replaced by
                                        // the entry's own value when present; e.g. defaults
                                        // {"cv":5} with an entry lacking cv gives 5.
                                        int cacheValidity = defaults.optInt("cv", 0);
                                        if (entryConfig.has("cv")) {
                                            cacheValidity = entryConfig.getInt("cv");
                                        }
                                        RolloutRule rule = tidConfig.rule;
                                        long cacheInterval = cacheValidity;
                                        // Only positive values are converted from minutes: cv 5
                                        // gives 300000 ms, while 0 or a negative value is stored
                                        // unchanged.
                                        if (cacheValidity > 0) {
                                            cacheInterval *= 60000L;
                                        }
                                        rule.cacheInterval = cacheInterval;
                                        int minGroup = defaults.optInt("gmin", 0);
                                        if (entryConfig.has("gmin")) {
                                            minGroup = entryConfig.getInt("gmin");
                                        }
                                        rule.minGroup = minGroup;
                                        // With no value in either object, gmax is 100 and gmin 0.
                                        int maxGroup = defaults.optInt("gmax", 100);
                                        if (entryConfig.has("gmax")) {
                                            maxGroup = entryConfig.getInt("gmax");
                                        }
                                        rule.maxGroup = maxGroup;
                                        int count = defaults.optInt("num", 0);
                                        if (entryConfig.has("num")) {
                                            count = entryConfig.getInt("num");
                                        }
                                        rule.count = count;
                                        int sendMinutes = defaults.optInt("s", 10);
                                        if (entryConfig.has("s")) {
                                            sendMinutes = entryConfig.getInt("s");
                                        }
                                        // s is in minutes with 10 when missing, so the default
                                        // send interval is 600000 ms.
                                        rule.sendInterval = sendMinutes * 60000L;
                                        int initialWait = defaults.optInt("iw", 0);
                                        if (entryConfig.has("iw")) {
                                            initialWait = entryConfig.getInt("iw");
                                        }
                                        rule.initialWait = initialWait;
                                        int uploadRate = defaults.optInt("ur", 100);
                                        if (entryConfig.has("ur")) {
                                            uploadRate = entryConfig.getInt("ur");
                                        }
                                        rule.uploadRate = uploadRate;
                                        int frequency = defaults.optInt("frq", 0);
                                        if (entryConfig.has("frq")) {
                                            frequency = entryConfig.getInt("frq");
                                        }
                                        // frq is also in minutes, e.g. 2 gives 120000 ms.
                                        rule.frequency = frequency * 60 * 1000;
                                        int stats = defaults.optInt("stats", 0);
                                        if (entryConfig.has("stats")) {
                                            stats = entryConfig.getInt("stats");
                                        }
                                        rule.stats = stats;
                                    }
                                }
                            }
                        }
                        if (object.has("table")) {
                            JSONObject table = object.getJSONObject("table");
                            for (TidConfig tidConfig : (CopyOnWriteArrayList<TidConfig>) reportConfig.tids) {
                                // Table keys are tids written as strings; a missing or empty name
                                // keeps the current tableName.
                                String tableName = table.optString(String.valueOf(tidConfig.tid), "");
                                if (tableName.length() > 0) {
                                    tidConfig.tableName = tableName;
                                }
                            }
                        }
                        ReportConfig defaultConfig = ((MultiTypeHolder) reporting.holder).getReportConfig(HostConfig.DEFAULT);
                        if (defaultConfig != null) {
                            CopyOnWriteArrayList defaultTids = defaultConfig.tids;
                            long interval;
                            if (ListUtils.isEmpty(defaultTids)) {
                                interval = 0L;
                            } else {
                                // The first tid of the default host config sets the global minimum
                                // upload interval; an empty list gives 0.
                                interval = ((TidConfig) defaultTids.get(0)).rule.sendInterval;
                            }
                            // The interval is never below 30000 ms: 0 becomes 30000, while s=10
                            // (600000 ms) is kept.
                            UploadSettings.minUploadInterval = interval < 30000L ? 30000L : interval;
                        }
                    } catch (Exception e) {
                        LoggerHolder.Logger2.error(Log.getStackTraceString(e));
                        ErrorTracker.report("updateAppConfig", e);
                    }
                    ReportConfig reportConfig = expandInfoSpan.reportConfig;
                    reportConfig.dimension = expandInfoSpan.dimension;
                    reportConfig.updateNextPullTime(System.currentTimeMillis() + expandInfoSpan.retryDelay);
                    success = true;
                }
                // Runs for every callback type, with success showing whether the JSON branch ran.
                ExpandInfoSpan expandInfoSpan3 = (ExpandInfoSpan) this.target;
                SupportHolder support = expandInfoSpan3.support;
                if (support != null) {
                    int sampleRate = expandInfoSpan3.reportConfig.sampleRate;
                    SupportSender sender = support.sender;
                    try {
                        // Only a positive sample rate is passed on; errors from the sender are
                        // logged and do not stop the code below.
                        if (sampleRate > 0) {
                            SupportSender.updateSampleRate(sender, sampleRate, success);
                        } else {
                            sender.getClass();
                        }
                    } catch (Exception e) {
                        LoggerHolder.Logger2.error(Log.getStackTraceString(e));
                    }
                }
                ((AtomicInteger) expandInfoSpan3.reporting.pendingCount).decrementAndGet();
                return;
            }
            case 1: {
                // Kind 1 applies a global config pull in the same way: type 0 parses the JSON,
                // type 1 schedules the next pull and resets retryType, and other types increment
                // retryType.
                SwitchingCallback interpCallback2 = (SwitchingCallback) this.payload;
                int type = interpCallback2.type;
                if (type != 0) {
                    if (type != 1) {
                        ((TrackContentSpan) this.target).remoteConfig.retryType++;
                    } else {
                        TrackContentSpan trackContentSpan = (TrackContentSpan) this.target;
                        RemoteConfig remoteConfig = trackContentSpan.remoteConfig;
                        long now = System.currentTimeMillis();
                        remoteConfig.nextPullTime = trackContentSpan.remoteConfig.pullInterval + now;
                        remoteConfig.retryType = 0;
                    }
                } else {
                    LoggerHolder.Logger2.info("globalConfig success");
                    TrackContentSpan trackContentSpan = (TrackContentSpan) this.target;
                    ConfigReporter reporting = trackContentSpan.reporting;
                    String json = (String) interpCallback2.target;
                    reporting.getClass();
                    try {
                        // The parsed values go into the holder's RemoteConfig, while the next pull
                        // time below is taken from the span's remoteConfig.
                        RemoteConfig remoteConfig = (RemoteConfig) ((MultiTypeHolder) reporting.holder).remoteConfig;
                        JSONObject object = new JSONObject(json);
                        // cv is in hours here, not minutes: cv 2 gives 7200000 ms. cv, threshold
                        // and once are required; a missing key throws and skips all the fields
                        // after it.
                        remoteConfig.pullInterval = object.getLong("cv") * 60L * 60L * 1000L;
                        long threshold = object.getLong("threshold");
                        // A zero or negative threshold keeps the old value.
                        if (threshold > 0L) {
                            remoteConfig.threshold = threshold;
                        }
                        remoteConfig.once = object.getInt("once") == 1;
                        if (object.has("networks")) {
                            JSONObject networks = object.getJSONObject("networks");
                            remoteConfig.networkUrl = networks.getString("url");
                            remoteConfig.networkTids = networks.getJSONObject("tids");
                        }
                        if (object.has("p")) {
                            remoteConfig.setPolicies(object.getJSONArray("p"));
                        }
                        if (object.has("ver")) {
                            remoteConfig.version = object.getLong("ver");
                        }
                        if (object.has("delays")) {
                            // Expects "min,max", e.g. "5,30" gives the pair (5, 30); a value
                            // without a comma or with a non-number throws, which the catch below
                            // handles.
                            String[] parts = object.getString("delays").split(",");
                            int minDelay = Integer.parseInt(parts[0]);
                            int maxDelay = Integer.parseInt(parts[1]);
                            remoteConfig.delays = new Pair<>(minDelay, maxDelay);
                        }
                        if (object.has("tz")) {
                            remoteConfig.timeZone = object.getString("tz");
                        }
                        int geo = object.optInt("geo", 6);
                        // Only 1 to 11 is accepted; 0, 12 or a missing value give 6.
                        remoteConfig.geoPrecision = geo > 0 && geo < 12 ? geo : 6;
                    } catch (Exception e) {
                        LoggerHolder.Logger2.error(Log.getStackTraceString(e));
                        ErrorTracker.report("updateGlobalConfig", e);
                    }
                    RemoteConfig remoteConfig = trackContentSpan.remoteConfig;
                    long now = System.currentTimeMillis();
                    // Uses the pull interval just parsed, or the old one if parsing failed before
                    // cv.
                    remoteConfig.nextPullTime = trackContentSpan.remoteConfig.pullInterval + now;
                    remoteConfig.retryType = 0;
                    SupportHolder support = trackContentSpan.support;
                    if (support != null) {
                        SupportSender sender = support.sender;
                        try {
                            sender.getClass();
                        } catch (Exception e) {
                            LoggerHolder.Logger2.error(Log.getStackTraceString(e));
                        }
                    }
                }
                // Runs for every callback type, so the holder is serialized and saved even after a
                // failed pull.
                TrackContentSpan trackContentSpan3 = (TrackContentSpan) this.target;
                ConfigReporter reporting = trackContentSpan3.reporting;
                ((FeatureStore) reporting.prefs).save(((MultiTypeHolder) reporting.holder).serialize());
                ((AtomicInteger) trackContentSpan3.reporting.pendingCount).decrementAndGet();
                return;
            }
            case 2:
                ((TaskScheduler) this.target).schedule((TaskRequest) this.payload);
                return;
            case 3: {
                // Kind 3: attaches the service binder (target) to the payload connection under its
                // lock.
                MessengerConnection connection = (MessengerConnection) this.payload;
                IBinder iBinder = (IBinder) this.target;
                synchronized (connection) {
                    if (iBinder == null) {
                        connection.fail(0, "Null service connection");
                    } else {
                        try {
                            // A RemoteException from the BinderMessenger constructor fails the
                            // connection, and the return leaves before the state is changed.
                            connection.messenger = new BinderMessenger(iBinder);
                        } catch (RemoteException e) {
                            connection.fail(0, e.getMessage());
                            return;
                        }
                        // The state is set before the follow-up task is queued, so that task finds
                        // the connection already in state 2.
                        connection.state = 2;
                        ((ScheduledExecutorService) connection.client.executor).execute(new ConnectionTask(connection, 1));
                    }
                }
                return;
            }
            case 4:
                timeOutRequest();
                return;
            case 5: {
                // Kind 5: delivers a connection result to the client entry for the queue's key; if
                // no entry is registered the result is dropped.
                OperationQueue operationQueue = (OperationQueue) this.target;
                ClientEntry clientEntry = (ClientEntry) ((ClientManager) operationQueue.executor).clients.get((ClientKey) operationQueue.queueKey);
                if (clientEntry != null) {
                    ConnectionResult connectionResult = (ConnectionResult) this.payload;
                    if (connectionResult.b == 0) {
                        // The flag is set before the call below, and kind 6 checks it: whichever
                        // of the two cases runs second, given both flag and accessor, makes the
                        // a(accessor, scopes) call.
                        operationQueue.firebaseUi = true;
                        if (((com.google.android.gms.common.api.b_2) operationQueue.preferences).e()) {
                            if (operationQueue.firebaseUi) {
                                AccountAccessor accessor = (AccountAccessor) operationQueue.separator;
                                // The accessor is stored only by a successful kind 6 sign-in, so
                                // until then nothing is called here.
                                if (accessor != null) {
                                    ((com.google.android.gms.common.api.b_2) operationQueue.preferences).a(accessor, (Set) operationQueue.queue);
                                }
                            }
                        } else {
                            try {
                                Object client = operationQueue.preferences;
                                ((com.google.android.gms.common.api.b_2) client).a(null, ((com.google.android.gms.common.api.b_2) client).b());
                            } catch (SecurityException e) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                ((com.google.android.gms.common.api.b_2) operationQueue.preferences).c("Failed to get service from broker.");
                                // A SecurityException becomes a connection failure built with code
                                // 10 after c() gets the message.
                                clientEntry.handleConnectionFailure(new ConnectionResult(10), null);
                            }
                        }
                    } else {
                        // Any result other than 0 goes straight to the entry's failure handler.
                        clientEntry.handleConnectionFailure(connectionResult, null);
                    }
                }
                return;
            }
            case 6: {
                // Kind 6: handles the sign-in response in the payload; every path ends by
                // disconnecting the sign-in client.
                SignInClient signInClient = (SignInClient) this.target;
                zak response = (zak) this.payload;
                ClientBuilder clientBuilder = SignInClient.CLIENT_BUILDER;
                ConnectionResult result = response.b;
                if (result.b == 0) {
                    zav resolveResponse = response.c;
                    b0_2.k(resolveResponse);
                    ConnectionResult resolveResult = resolveResponse.c;
                    // The outer result can be 0 while the resolve result is not; that case is
                    // logged, sent to signInFailed and disconnected here.
                    if (resolveResult.b != 0) {
                        String valueOf = String.valueOf(resolveResult);
                        Exception exception = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(valueOf), exception);
                        signInClient.resultDispatcher.signInFailed(resolveResult);
                        signInClient.signInClient.disconnect();
                        return;
                    }
                    OperationQueue dispatcher = signInClient.resultDispatcher;
                    IBinder binder = resolveResponse.b;
                    AccountAccessor accessor;
                    if (binder == null) {
                        accessor = null;
                    } else {
                        int binderVersion = AccountAccessorBinder.VERSION;
                        // Standard Binder lookup: an object in the same process is used directly,
                        // otherwise calls go through an AccountAccessorProxy.
                        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        accessor = queryLocalInterface instanceof AccountAccessor ? (AccountAccessor) queryLocalInterface : new AccountAccessorProxy(binder);
                    }
                    dispatcher.getClass();
                    Set scopes;
                    // A missing accessor or missing scopes fails sign-in with a result built with
                    // code 4.
                    if (accessor != null && (scopes = signInClient.scopes) != null) {
                        dispatcher.separator = accessor;
                        dispatcher.queue = scopes;
                        // The call is made here only if kind 5 has already set the flag; otherwise
                        // kind 5 makes it later with the stored accessor and scopes.
                        if (dispatcher.firebaseUi) {
                            ((com.google.android.gms.common.api.b_2) dispatcher.preferences).a(accessor, scopes);
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        dispatcher.signInFailed(new ConnectionResult(4));
                    }
                } else {
                    signInClient.resultDispatcher.signInFailed(result);
                }
                signInClient.signInClient.disconnect();
                return;
            }
            case 7:
                ((LifecycleDialogCallback) this.target).getClass();
                return;
            case 8: {
                // Kind 8: logs that the payload intent is taking too long and calls a() on the
                // target.
                String action = ((Intent) this.payload).getAction();
                // 61 is the total length of the two fixed pieces of the message (41 and 20
                // characters) added to the action.
                int capacity = StringUtils.lengthPlus(action, 61);
                Log.w("EnhancedIntentService", new StringBuilder(capacity).append("Service took too long to process intent: ").append(action).append(" App may get closed.").toString());
                ((com.google.android.gms.iid.d_2) this.target).a();
                return;
            }
            case 9:
                // Kind 9: handles the intent held by the payload and then calls a() on it, the
                // same call kind 8 makes on its target.
                if (Log.isLoggable("EnhancedIntentService", 3)) {
                    Log.d("EnhancedIntentService", "bg processing of the intent starting now");
                }
                ((com.google.android.gms.iid.e_2) this.target).a.handleIntent(((com.google.android.gms.iid.d_2) this.payload).a);
                ((com.google.android.gms.iid.d_2) this.payload).a();
                return;
            case 10: {
                ((l3_2) this.payload).h();
                if (!ShopNavigator.isMainThread()) {
                    // Reading c before clearing it means b() runs for a nonzero value only, e.g. 5
                    // triggers b() and 0 does not.
                    boolean scheduled = ((com.google.android.gms.measurement.internal.i) this.target).c != 0L;
                    ((com.google.android.gms.measurement.internal.i) this.target).c = 0L;
                    if (scheduled) {
                        ((com.google.android.gms.measurement.internal.i) this.target).b();
                    }
                    return;
                }
                ((l3_2) this.payload).a().F(this);
                return;
            }
            case 11: {
                // Kind 11: starts the measurement object from the payload's parameters, then sets
                // consent, first-open time, stored app ids and collection flags, and finally marks
                // done through prefs.x.a(true).
                d3_2 measurement = (d3_2) this.target;
                o3_2 initParams = (o3_2) this.payload;
                c3_2 scheduler = measurement.t;
                d3_2.k(scheduler);
                scheduler.x();
                com.google.android.gms.measurement.internal.d_2 config = measurement.g;
                ((d3_2) config.b_3).getClass();
                com.google.android.gms.measurement.internal.j_2 tracker = new com.google.android.gms.measurement.internal.j_2(measurement);
                tracker.A();
                measurement.N = tracker;
                d2_2 idInfo = new d2_2(measurement, initParams.f);
                idInfo.z();
                measurement.O = idInfo;
                f2 eventStore = new f2(measurement);
                eventStore.z();
                measurement.L = eventStore;
                q4_2 service = new q4_2(measurement);
                service.z();
                measurement.M = service;
                j5_2 utils = measurement.v;
                // Each of the three components has its own c flag, so a second run of this case
                // throws IllegalStateException at the first guard.
                if (utils.c) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.b0();
                ((d3_2) utils.b_3).b();
                utils.c = true;
                s2_2 storage = measurement.h;
                if (storage.c) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                storage.C();
                ((d3_2) storage.b_3).b();
                storage.c = true;
                d2_2 registeredIdInfo = measurement.O;
                if (registeredIdInfo.c) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                registeredIdInfo.B();
                ((d3_2) registeredIdInfo.b_3).b();
                registeredIdInfo.c = true;
                l2_2 logger = measurement.p;
                d3_2.k(logger);
                config.C();
                Long version = 74029L;
                j2_2 infoLog = logger.w;
                infoLog.c(version, "App measurement initialized, version");
                d3_2.k(logger);
                infoLog.b("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String appId = idInfo.C();
                if (TextUtils.isEmpty(measurement.b)) {
                    if (utils.g0(appId)) {
                        d3_2.k(logger);
                        infoLog.b("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        d3_2.k(logger);
                        infoLog.b("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ".concat(String.valueOf(appId)));
                    }
                }
                d3_2.k(logger);
                logger.x.b("Debug-level message logging enabled");
                // W and X are only compared for this log; a mismatch does not stop start-up.
                int expectedCount = measurement.W;
                AtomicInteger initializedCount = measurement.X;
                if (expectedCount != initializedCount.get()) {
                    d3_2.k(logger);
                    Integer expected = measurement.W;
                    Integer initialized = initializedCount.get();
                    logger.g.d("Not all components initialized", expected, initialized);
                }
                measurement.P = true;
                zzcl initConfig = initParams.g;
                c3_2 scheduler2 = measurement.t;
                d3_2.k(scheduler2);
                scheduler2.x();
                s2_2 prefs = measurement.h;
                d3_2.i(prefs);
                com.google.android.gms.measurement.internal.e_2 consent = prefs.D();
                prefs.x();
                // 100 is used when no consent source has been stored.
                int consentSource = prefs.B().getInt("consent_source", 100);
                com.google.android.gms.measurement.internal.d_2 settings = measurement.g;
                Boolean adStorage = settings.F("google_analytics_default_allow_ad_storage");
                Boolean analyticsStorage = settings.F("google_analytics_default_allow_analytics_storage");
                long firstOpenTime = measurement.Y;
                z3_2 analytics = measurement.z;
                // -10 stays the source only on the branch that builds consent from the manifest
                // default flags.
                int newSource = -10;
                com.google.android.gms.measurement.internal.e_2 newConsent;
                // Consent comes from the default flags only when at least one is set and I(-10) is
                // true; otherwise the checks below pick a value or leave the stored consent.
                if (adStorage == null && analyticsStorage == null || !prefs.I(-10)) {
                    if (!TextUtils.isEmpty(measurement.p().D())
                            && (consentSource == 0 || consentSource == 30 || consentSource == 10 || consentSource == 30 || consentSource == 30 || consentSource == 40)) {
                        d3_2.j(analytics);
                        analytics.L(com.google.android.gms.measurement.internal.e_2.b, -10, firstOpenTime);
                        newConsent = null;
                        newSource = 100;
                    } else if (TextUtils.isEmpty(measurement.p().D()) && initConfig != null) {
                        Bundle consentBundle = initConfig.g;
                        if (consentBundle != null && prefs.I(30)) {
                            newConsent = com.google.android.gms.measurement.internal.e_2.a(consentBundle);
                            if (!newConsent.equals(com.google.android.gms.measurement.internal.e_2.b)) {
                                newSource = 30;
                            } else {
                                newConsent = null;
                                newSource = 100;
                            }
                        } else {
                            newConsent = null;
                            newSource = 100;
                        }
                    } else {
                        newConsent = null;
                        newSource = 100;
                    }
                } else {
                    newConsent = new com.google.android.gms.measurement.internal.e_2(adStorage, analyticsStorage);
                }
                if (newConsent != null) {
                    d3_2.j(analytics);
                    analytics.L(newConsent, newSource, firstOpenTime);
                    consent = newConsent;
                }
                d3_2.j(analytics);
                // M gets the stored consent or the new consent chosen above.
                analytics.M(consent);
                r2_2 firstOpen = prefs.f;
                long storedFirstOpen = firstOpen.a();
                l2_2 logger2 = measurement.p;
                // A stored 0 means first open was never saved, so only the first run writes the
                // time from Y.
                if (storedFirstOpen == 0L) {
                    d3_2.k(logger2);
                    Long firstOpenValue = firstOpenTime;
                    logger2.y.c(firstOpenValue, "Persisting first open");
                    firstOpen.b(firstOpenTime);
                }
                d3_2.j(analytics);
                n3_2 consentHelper = analytics.y;
                if (consentHelper.c() && consentHelper.d()) {
                    s2_2 helperPrefs = consentHelper.a.h;
                    d3_2.i(helperPrefs);
                    helperPrefs.N.l(null);
                }
                boolean enabled = measurement.g();
                j5_2 utils2 = measurement.v;
                // With measurement off, missing permissions and components are logged only when
                // f() is true, and nothing else is set up.
                if (!enabled) {
                    if (measurement.f()) {
                        d3_2.i(utils2);
                        if (!utils2.f0("android.permission.INTERNET")) {
                            d3_2.k(logger2);
                            logger2.g.b("App is missing INTERNET permission");
                        }
                        if (!utils2.f0("android.permission.ACCESS_NETWORK_STATE")) {
                            d3_2.k(logger2);
                            logger2.g.b("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        Context context = measurement.a;
                        // The receiver and service checks are skipped for instant apps and when
                        // K() is true.
                        if (!CacheHolder.getCache(context).isInstantApp() && !settings.K()) {
                            if (!j5_2.l0(context)) {
                                d3_2.k(logger2);
                                logger2.g.b("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!j5_2.m0(context)) {
                                d3_2.k(logger2);
                                logger2.g.b("AppMeasurementService not registered/enabled");
                            }
                        }
                        d3_2.k(logger2);
                        logger2.g.b("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    boolean noGmpAppId = TextUtils.isEmpty(measurement.p().D());
                    FeatureStore appInstanceIdPref = prefs.g;
                    appIdCheck: {
                        // With no gmp app id and no admob id, the whole id block is skipped.
                        if (noGmpAppId) {
                            d2_2 ids = measurement.p();
                            ids.y();
                            if (TextUtils.isEmpty(ids.x)) {
                                break appIdCheck;
                            }
                        }
                        d3_2.i(utils2);
                        String gmpAppId = measurement.p().D();
                        prefs.x();
                        String storedGmpAppId = prefs.B().getString("gmp_app_id", null);
                        d2_2 ids2 = measurement.p();
                        ids2.y();
                        String admobAppId = ids2.x;
                        prefs.x();
                        String storedAdmobAppId = prefs.B().getString("admob_app_id", null);
                        utils2.getClass();
                        // When n0 reports a change between the current and stored ids, all prefs
                        // are cleared; the measurement-enabled value is read first and written
                        // back, so it is the only stored value kept.
                        if (j5_2.n0(gmpAppId, storedGmpAppId, admobAppId, storedAdmobAppId)) {
                            d3_2.k(logger2);
                            logger2.w.b("Rechecking which service to use due to a GMP App Id change");
                            prefs.x();
                            Boolean measurementEnabled = prefs.E();
                            SharedPreferences.Editor edit = prefs.B().edit();
                            edit.clear();
                            edit.apply();
                            if (measurementEnabled != null) {
                                prefs.F(measurementEnabled);
                            }
                            measurement.q().C();
                            measurement.M.N();
                            measurement.M.M();
                            firstOpen.b(firstOpenTime);
                            appInstanceIdPref.set(null);
                        }
                        // The current ids are written on every pass through this block, so the
                        // next start compares against them.
                        String currentGmpAppId = measurement.p().D();
                        prefs.x();
                        SharedPreferences.Editor edit2 = prefs.B().edit();
                        edit2.putString("gmp_app_id", currentGmpAppId);
                        edit2.apply();
                        d2_2 ids3 = measurement.p();
                        ids3.y();
                        String currentAdmobAppId = ids3.x;
                        prefs.x();
                        SharedPreferences.Editor edit3 = prefs.B().edit();
                        edit3.putString("admob_app_id", currentAdmobAppId);
                        edit3.apply();
                    }
                    // Without analytics-storage consent the stored app instance id is cleared
                    // before it is read below.
                    if (!prefs.D().f(zzah.ANALYTICS_STORAGE)) {
                        appInstanceIdPref.set(null);
                    }
                    d3_2.j(analytics);
                    String appInstanceId = appInstanceIdPref.get();
                    analytics.h.set(appInstanceId);
                    v6_2.b.zza().getClass();
                    if (settings.G(null, a2_2.c0)) {
                        d3_2.i(utils2);
                        // The class is only loaded as a check; if it is missing, stored feature
                        // rollouts are dropped.
                        try {
                            ((d3_2) utils2.b_3).a.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                        } catch (ClassNotFoundException e) {
                            FeatureStore rollouts = prefs.M;
                            if (!TextUtils.isEmpty(rollouts.get())) {
                                d3_2.k(logger2);
                                logger2.t.b("Remote config removed with active feature rollouts");
                                rollouts.set(null);
                            }
                        }
                    }
                    if (TextUtils.isEmpty(measurement.p().D())) {
                        d2_2 ids4 = measurement.p();
                        ids4.y();
                        // With neither id, the done flag is set here and the case returns before
                        // collection and remote setup.
                        if (TextUtils.isEmpty(ids4.x)) {
                            prefs.x.a(true);
                            return;
                        }
                    }
                    boolean collectionEnabled = measurement.f();
                    SharedPreferences sharedPreferences = prefs.d;
                    // The deferred flag is written only when it has not been stored yet and I() is
                    // false, with the opposite of f().
                    if ((sharedPreferences == null || !sharedPreferences.contains("deferred_analytics_collection")) && !settings.I()) {
                        prefs.G(!collectionEnabled);
                    }
                    if (collectionEnabled) {
                        d3_2.j(analytics);
                        analytics.V();
                    }
                    z4_2 sessionManager = measurement.u;
                    d3_2.j(sessionManager);
                    sessionManager.e.u();
                    measurement.t().O(new AtomicReference<>());
                    q4_2 remoteService = measurement.t();
                    Bundle bundle = prefs.P.j();
                    remoteService.x();
                    remoteService.y();
                    com.google.android.gms.measurement.internal.zzq appInfo = remoteService.G(false);
                    // The queued task gets the app info from G(false) and the bundle read from
                    // prefs.P.
                    remoteService.J(new a0_2(remoteService, 13, appInfo, bundle));
                }
                prefs.x.a(true);
                return;
            }
            case 12: {
                // Kind 12: with the service's app info for zzac's app id, passes zzac to n when
                // b0() of zzac.c returns null and to q otherwise; without app info nothing is
                // passed.
                j3_2 j3Handler = (j3_2) this.target;
                j3Handler.a.b();
                zzac zzac = (zzac) this.payload;
                if (zzac.c.b0() == null) {
                    f5_2 service = j3Handler.a;
                    service.getClass();
                    String appId = zzac.a;
                    b0_2.k(appId);
                    com.google.android.gms.measurement.internal.zzq appInfo = service.y(appId);
                    if (appInfo != null) {
                        service.n(zzac, appInfo);
                    }
                } else {
                    f5_2 service = j3Handler.a;
                    service.getClass();
                    String appId = zzac.a;
                    b0_2.k(appId);
                    com.google.android.gms.measurement.internal.zzq appInfo = service.y(appId);
                    if (appInfo != null) {
                        service.q(zzac, appInfo);
                    }
                }
                return;
            }
            case 13: {
                // Kind 13: stores the target string in idInfo.H and calls E() only when an earlier
                // non-null value differs, e.g. null then "a" does not call it, "a" then "b" does.
                z3_2 analytics = (z3_2) this.payload;
                String value = (String) this.target;
                d2_2 idInfo = ((d3_2) analytics.b_3).p();
                String previous = idInfo.H;
                boolean changed = previous != null && !previous.equals(value);
                idInfo.H = value;
                if (changed) {
                    ((d3_2) analytics.b_3).p().E();
                }
                return;
            }
            case 14:
                replySessionId();
                return;
            case 15:
                ((z3_2) this.target).Q((Boolean) this.payload, true);
                return;
            case 16:
                sendCurrentScreen();
                return;
            case 17:
                // Kind 17: passes the payload component name and the target's c to q4_2.L.
                q4_2.L(((p4_2) this.target).c, (ComponentName) this.payload);
                return;
            case 18:
                queueRunnable();
                return;
            case 19:
                initMeasurement();
                return;
            case 20:
                setEventInterceptor();
                return;
            case 21:
                completeTaskResult();
                return;
            case 22:
                chainContinuation();
                return;
            case 23:
                notifyComplete();
                return;
            case 24:
                notifyFailure();
                return;
            case 25:
                notifySuccess();
                return;
            case 26:
                chainSuccessContinuation();
                return;
            case 27:
                runCallable();
                return;
            case 28:
                ((com.google.common.util.concurrent.d0_2) this.target).a = false;
                ((Runnable) this.payload).run();
                return;
            default:
                refreshToken();
                return;
        }
    }

    /**
     * Fixes kind 29, which has no case and so runs refreshToken; b0_2.g checks the app name before
     * it is stored.
     */
    public TaskRunnable(com.google.firebase.auth.internal.b_2 tokenRefresher, String appName) {
        this.kind = 29;
        this.target = tokenRefresher;
        b0_2.g(appName);
        this.payload = appName;
    }

    /**
     * Fixes kind 18; service goes in payload and runnable in target, as queueRunnable reads them.
     */
    public TaskRunnable(f5_2 service, Runnable runnable) {
        this.kind = 18;
        this.payload = service;
        this.target = runnable;
    }

    /**
     * Same fields as the first constructor, with the arguments in the opposite order (payload,
     * target, kind).
     */
    public TaskRunnable(Object payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }
}
