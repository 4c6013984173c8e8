/*
 * Holds a LogisticsTrackVO and a LogisticsTrackDTOS together as one value; both references are
 * final and fixed at construction.
 */
package com.transsion.shopnc.order;

public final class LogisticsTrackPair {
    public final LogisticsTrackVO trackVo;
    public final LogisticsTrackDTOS trackDtos;

    public LogisticsTrackPair(LogisticsTrackVO trackVo, LogisticsTrackDTOS trackDtos) {
        this.trackVo = trackVo;
        this.trackDtos = trackDtos;
    }
}
