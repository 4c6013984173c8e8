/*
 * Idle callback that switches AppUpdateState off the first time its message queue goes idle. Both
 * type branches do the same thing, and returning false removes the callback after that single run.
 */
package com.transsion.shopnc.activity;

import android.os.MessageQueue;

import state.AppUpdateState;

public final class WarmupIdleHandler implements MessageQueue.IdleHandler {
    public final int type;

    public WarmupIdleHandler(int type) {
        this.type = type;
    }

    @Override
    public final boolean queueIdle() {
        switch (type) {
            case 0:
                AppUpdateState.setEnabled(false);
                break;
            default:
                AppUpdateState.setEnabled(false);
                break;
        }
        return false;
    }
}
