// Stand-in for the B4A Camera2 library class Camera2 (anywheresoftware.b4a.objects.Camera2): written
// from its only caller (qrcodereader), which lists the device's cameras.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import anywheresoftware.b4a.BA;

public class Camera2 {
    private CameraManager manager;

    public void Initialize(BA ba, String eventName) {
        manager = (CameraManager) ba.getContext().getSystemService(Context.CAMERA_SERVICE);
    }

    /** The ids of the device's cameras (none when the device has no camera service). */
    public String[] getCameraIDs() {
        if (manager == null) {
            return new String[0];
        }
        try {
            return manager.getCameraIdList();
        } catch (CameraAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** Nothing is opened by this stand-in, so there is nothing to close. */
    public void Stop() {
    }
}
