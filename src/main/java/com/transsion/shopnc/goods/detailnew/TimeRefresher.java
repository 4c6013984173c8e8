/*
 * Runs a repeating background task on behalf of a TimerListener. Building one sets a one-second
 * interval, creates a main-looper Handler and starts the timer at once. startTimer cancels any
 * running timer and task. It then schedules a new RequestTracker on a fresh daemon Timer with no
 * initial delay.
 */
package com.transsion.shopnc.goods.detailnew;

import android.util.Log;

import callbacks.RequestTracker;

import java.util.Timer;

public final class TimeRefresher {


    public long intervalMs = 1000; //定长更新频率
    public final android.os.Handler updateHandler;

    public Timer timer;
    public RequestTracker timerTask;
    public final TimerListener listener;

    public TimeRefresher(TimerListener listener) {
        this(listener, 0);
    }

    public TimeRefresher(TimerListener listener, int flags) {
        this.updateHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        this.intervalMs = 1000;
        this.listener = listener;
        startTimer();
    }

    public final void startTimer() {

        if (listener == null) {
            Log.e("TimeRefresher", "startTimer  listener == null >> return;");
            return;
        }
        // A cancelled Timer or TimerTask cannot be scheduled again, so both are replaced rather
        // than reused.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        if (this.timerTask != null) {
            this.timerTask.cancel();
            this.timerTask = null;
        }
        if (timer == null) {
            timer = new Timer(true);
        }
        //timerTask在子线程执行
        if (timerTask == null) {
            this.timerTask = new RequestTracker(this, 1);
        }
        timer.schedule(timerTask, 0, intervalMs);

    }

}
