/*
 * Receives ANR watchdog reports and ignores them, so a detected freeze triggers nothing.
 */
package com.transsion.shopnc.env;

import com.github.anrwatchdog.ANRError;
import com.github.anrwatchdog.ANRWatchDog;

public final class NoopAnrListener implements ANRWatchDog.ANRListener {

    @Override
    public void onAppNotResponding(ANRError error) {

    }
}
