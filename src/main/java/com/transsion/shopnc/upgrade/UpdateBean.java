/*
 * Read-only holder for one app update's details. It has private fields and only getters, so its
 * values can be set only by reflection, and @Keep stops code shrinking from removing or renaming
 * it.
 */
package com.transsion.shopnc.upgrade;

import androidx.annotation.Keep;

@Keep
public class UpdateBean {

    private float fileSize;
    private String downloadUrl;
    private String notice;
    private int remindFrequency;
    /**
     * An int flag rather than a boolean.
     */
    private int forcedUpgrade;
    private String versionName;
    private int versionCode;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public float getFileSize() {
        return fileSize;
    }

    public int getForcedUpgrade() {
        return forcedUpgrade;
    }

    public String getNotice() {
        return notice;
    }

    public int getRemindFrequency() {
        return remindFrequency;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }


}
