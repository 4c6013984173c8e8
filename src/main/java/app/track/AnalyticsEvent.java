/*
 * Builds one named tracking event: parameters collect in a TrackData, and send hands it to the
 * AthenaConfig instance chosen by trackId.
 */
package app.track;

import android.os.Bundle;

import app.util2.AthenaConfig;

import com.transsion.athena.data.TrackData;

/**
 * Wrapper for com.transsion.athena.data.TrackData.
 */
public final class AnalyticsEvent {

    public String eventName;
    /**
     * Used both to pick the AthenaConfig instance and as the id passed to track, so set it before
     * calling send.
     */
    public long trackId = 7216;
    public Object trackData;

    public AnalyticsEvent(String eventName) {
        this.eventName = eventName;
        this.trackData = new TrackData();
    }

    /**
     * Send 操作
     */
    public final void send() {
        AthenaConfig.getInstance(trackId).track(eventName, (TrackData) trackData, trackId);
    }

    public final void putParams(Bundle params) {
        TrackData trackData = (TrackData) this.trackData;
        trackData.putBundle(0, "eparam", params);
    }
}
