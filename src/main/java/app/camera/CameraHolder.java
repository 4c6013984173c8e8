/*
 * Immutable record of an opened Camera with its id, facing and orientation. toString formats it;
 * for example, id 1 with orientation 270 gives "Camera #1 : <facing>,270".
 */
package app.camera;

import android.hardware.Camera;

import com.transsion.shopnc.zxing.camera.open.CameraFacing;

public final class CameraHolder {
    public final int cameraId;
    public final Camera camera;
    public final CameraFacing facing;
    public final int orientation;

    public CameraHolder(int cameraId, Camera camera, CameraFacing facing, int orientation) {
        this.cameraId = cameraId;
        this.camera = camera;
        this.facing = facing;
        this.orientation = orientation;
    }

    @Override
    public final String toString() {
        return "Camera #" + this.cameraId + " : " + this.facing + ',' + this.orientation;
    }
}
