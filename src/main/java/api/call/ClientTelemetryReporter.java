/*
 * Builds a MethodInvocation record when a task finishes and posts it, wrapped in a
 * TelemetryPayload, to the manager's handler as message 18. onComplete reports nothing in three
 * cases: the manager has reporting off, the root configuration disables it, or no
 * BaseClient-backed connection is registered for the key. Batch size, upload interval and event
 * cap come from the root configuration. The per-connection configuration, which getTelemetryConfig
 * filters by method id and invocation count, can override the event cap or stop the report. Fixed
 * defaults apply when no root configuration exists.
 */
package api.call;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.zzj;

import apiclient.BaseClient;
import apiclient.TelemetryConfigManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Reports a {@link MethodInvocation} to the manager when a {@link Task} completes.
 */
public final class ClientTelemetryReporter implements TaskListener {

    /**
     * Id recorded in the MethodInvocation and checked against the connection's allow and deny
     * lists.
     */
    public final int methodId;
    public final AthenaParams apiKey;
    /**
     * A positive value marks the call as timed; zero or less means every timing field is reported
     * as empty.
     */
    public final long durationMillis;
    /**
     * Elapsed-realtime start point, subtracted from the elapsed realtime at completion to give the
     * attempt duration.
     */
    public final long startElapsedMillis;
    public final ReportCallback manager;

    /**
     * Constructor below.
     *
     * @param manager        specified {@link ReportCallback}.
     * @param methodId       method id reported with the invocation.
     * @param apiKey         specified {@link AthenaParams}
     * @param durationMillis  duration in milliseconds.
     * @param startElapsedMillis elapsed realtime at which the call started.
     */
    public ClientTelemetryReporter(ReportCallback manager, int methodId, AthenaParams apiKey,
                            long durationMillis, long startElapsedMillis) {
        this.manager = manager;
        this.methodId = methodId;
        this.apiKey = apiKey;
        this.durationMillis = durationMillis;
        this.startElapsedMillis = startElapsedMillis;
    }

    /**
     * Get {@link ConnectionTelemetryConfiguration} after checking specified methodId against
     * the allowed or excluded methodIds.
     *
     * @return {@link ConnectionTelemetryConfiguration} if the method may be reported, else null.
     */
    public static ConnectionTelemetryConfiguration getTelemetryConfig(FilterPopupHolder client, BaseClient apiClient,
                                                                       int methodId) {
        // Without client telemetry info there is no connection config, so the method returns null.
        zzj telemetryConfig = apiClient.telemetryInfo;
        ConnectionTelemetryConfiguration config =
                telemetryConfig == null ? null : telemetryConfig.d;
        // When config.b is false the method returns null whatever the lists contain.
        if (config != null && config.b) {
            int[] allowList = config.d;
            // An allow list takes precedence: when it is present the deny list is never consulted,
            // and the id must appear in it, e.g. allow list {3, 7} with id 5 returns null.
            if (allowList != null) {
                boolean isAllowed = false;
                for (int i : allowList) {
                    if (i == methodId) {
                        isAllowed = true;
                        break;
                    }
                }
                if (!isAllowed) {
                    return null;
                }
            } else {
                // Consulted only when there is no allow list; a null deny list lets every id
                // through.
                int[] denyList = config.f;
                if (denyList != null) {
                    boolean isDenied = false;
                    for (int i : denyList) {
                        if (i == methodId) {
                            isDenied = true;
                            break;
                        }
                    }
                    if (isDenied) {
                        return null;
                    }
                }
            }
            // Only report while the client's invocation count is below the limit.
            if (client.invocationCount < config.e) {
                return config;
            }
        }
        // Reached when the config is missing or switched off, the id is filtered out, or the count
        // has hit the limit (e.g. count 100 against a limit of 100).
        return null;
    }

    /**
     * Called when the task completes.
     *
     * @param result the completed {@link Task}.
     */
    @Override
    public final void onComplete(Task result) {
        long totalAttemptDurationMillis;
        int statusCode;
        int connectionResultCode;
        long currentTimeMillis;
        long startRealtimeMillis;

        ReportCallback manager = this.manager;
        // Nothing is reported while the manager has reporting switched off.
        if (!manager.isReportingEnabled()) {
            return;
        }

        // A root configuration whose b flag is false disables reporting entirely; a missing root
        // configuration does not.
        RootTelemetryConfiguration config = TelemetryConfigManager.getInstance().rootConfig;
        if (config != null && !config.b) {
            return;
        }

        AthenaParams apiKey = this.apiKey;
        // The connection is looked up by the API key; connections whose client is not a BaseClient
        // are skipped without a report.
        FilterPopupHolder connection = (FilterPopupHolder) manager.connections.get(apiKey);
        if (connection != null
                && connection.client instanceof BaseClient) {
            BaseClient apiClient = (BaseClient) connection.client;

            long durationMillis = this.durationMillis;
            boolean isValidCompleteTask;
            int clientVersion = apiClient.clientVersion;
            // Only a positive duration counts as timed, e.g. a duration of 0 leaves every timing
            // field zeroed below.
            final boolean isInProgress = durationMillis > 0;
            int millisUploadInterval;
            int maxNumOfMethodsInbatch;
            int maxNumOfEvents;
            if (config != null) {
                // The root config's c flag must also allow timing.
                isValidCompleteTask = isInProgress & config.c;
                boolean clientTelemetryEnabled =
                        apiClient.telemetryInfo != null;
                millisUploadInterval = config.d;
                maxNumOfMethodsInbatch = config.a;
                // The per-method config is consulted only when the client has telemetry info and
                // is not connecting; if that config filters the method out, nothing is reported.
                if (clientTelemetryEnabled && !apiClient.isConnecting()) {
                    final int currentMethod = this.methodId;
                    final ConnectionTelemetryConfiguration effectiveMethodConfig = getTelemetryConfig(connection, apiClient, currentMethod);
                    boolean shouldTelemetryTasked;
                    if (effectiveMethodConfig != null) {
                        shouldTelemetryTasked = effectiveMethodConfig.c && isInProgress;
                    } else {
                        return;
                    }
                    isValidCompleteTask = shouldTelemetryTasked;
                    // The per-method event cap replaces the root one, while batch size and upload
                    // interval still come from the root.
                    maxNumOfEvents = effectiveMethodConfig.e;
                } else {
                    maxNumOfEvents = config.e;
                }
            } else {
                // Without a root configuration, timing follows the duration alone and fixed limits
                // apply.
                isValidCompleteTask = isInProgress;
                millisUploadInterval = 5000;
                maxNumOfMethodsInbatch = 0;
                maxNumOfEvents = 100;
            }

            // Status code is 0 for success, 100 for cancelled, the ApiException's status code for
            // API failures, or 101 for any other exception. The connection result code is -1
            // unless a failed status carries a ConnectionResult.
            if (result.isSuccessful()) {
                connectionResultCode = 0;
                statusCode = 0;

            } else if (result.isCanceled()) {
                statusCode = 100;
                connectionResultCode = -1;
            } else {
                Exception exception = result.getException();
                if (exception instanceof ApiException) {
                    Status status = ((ApiException) exception).getStatus();
                    statusCode = status.b;
                    ConnectionResult connectionResult = status.e;
                    if (connectionResult != null) {
                        connectionResultCode = connectionResult.b;
                    } else {
                        connectionResultCode = -1;
                    }
                } else {
                    statusCode = 101;
                    connectionResultCode = -1;
                }
            }
            // Untimed calls zero every timing field, and -1 minus 0 makes the reported attempt
            // duration -1.
            if (isValidCompleteTask) {
                currentTimeMillis = System.currentTimeMillis();
                // Holds the current elapsed realtime; minus the stored start it gives the attempt
                // duration, e.g. 12500 - 12000 = 500 ms.
                totalAttemptDurationMillis = SystemClock.elapsedRealtime();
                startRealtimeMillis = this.startElapsedMillis;
            } else {
                currentTimeMillis = 0;
                totalAttemptDurationMillis = -1;
                startRealtimeMillis = 0;
                durationMillis = 0L;
            }
            // The attempt duration is narrowed to int when the record is built.
            final MethodInvocation methodInvocation = new MethodInvocation(this.methodId,
                    statusCode,
                    connectionResultCode,
                    durationMillis,
                    currentTimeMillis,
                    null,
                    null,
                    clientVersion,
                    (int) (totalAttemptDurationMillis - startRealtimeMillis));
            final TelemetryPayload telemetryConfiguration = new TelemetryPayload(methodInvocation,
                    maxNumOfMethodsInbatch,
                    millisUploadInterval,
                    maxNumOfEvents);
            Handler handler = manager.handler;
            // The payload is handed to the manager's thread as message 18 rather than reported on
            // the completing thread.
            handler.sendMessage(handler.obtainMessage(18, telemetryConfiguration));
        }
    }
}
