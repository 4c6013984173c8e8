/*
 * BACK has ordinal 0 and FRONT has ordinal 1, in declared order.
 */
package com.transsion.shopnc.zxing.camera.open;

/**
 * Which way an opened camera faces.
 */
public enum CameraFacing {
    BACK,
    FRONT
}
