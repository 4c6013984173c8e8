/*
 * Turns an uncaught exception into a crash report: the message and stack traces are gathered into
 * one string, passed through ShopApplicationLike.buildCrashInfo, written with writeCrashLog and
 * logged, then the crash goes on to the handler given at construction.
 */
package com.transsion.shopnc.env;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {

    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final ShopApplicationLike app;

    public CrashReportHandler(ShopApplicationLike app, Thread.UncaughtExceptionHandler defaultHandler) {
        this.app = app;
        this.defaultHandler = defaultHandler;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Any exception raised while building or writing the report is caught and logged here, so
        // the handler given at construction is still reached.
        try {
            StringWriter stringWriter = new StringWriter();
            PrintWriter writer = new PrintWriter(stringWriter);
            writer.append(e.getMessage());
            e.printStackTrace(writer);
            String stackTraceAsString = Log.getStackTraceString(e);
            Throwable cause = e.getCause();
            // Walks the cause chain outward, printing one trace per cause, until getCause returns
            // null.
            while (cause != null) {
                cause.printStackTrace(writer);
                cause = cause.getCause();
            }
            String errInfo = stringWriter.toString();
            errInfo = ShopApplicationLike.buildCrashInfo(app, errInfo);
            writer.close();
            ShopApplicationLike.writeCrashLog(app, errInfo);
            Log.e("ShopApplicationLike", "crash!!!", e);
        } catch (Exception e1) {
            e1.printStackTrace();
            Log.e("ShopApplicationLike", "oops!", e1);
        }
        if (defaultHandler != null) {
            // pass the crash on to the previously installed handler
            defaultHandler.uncaughtException(t, e);
        }
    }
}
