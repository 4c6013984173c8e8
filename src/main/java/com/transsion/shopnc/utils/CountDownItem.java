package com.transsion.shopnc.utils;

/**
 * The interface fixes no time unit for curr, max, min or interval.
 */
public interface CountDownItem {
    /**
     * @param curr 当前的时间戳.
     * @param max  最大的倒计时时间戳.
     * @param min  最小的倒计时时间戳.
     */
    void setRange(long curr, long max, long min, long interval);

    long getCurrentTime();

    void reset();
}
