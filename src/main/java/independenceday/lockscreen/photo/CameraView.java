/*
 * Takes one still with the front camera, with no user input, and writes it to disk. onCreate only
 * registers for the surface. surfaceCreated then opens the camera, starts a preview on that
 * surface and asks for a JPEG, and onPictureTaken writes the bytes into the snap folder, releases
 * the camera and closes the activity. The camera field is shared by these callbacks and
 * releaseCamera, which nulls it so a second release does nothing.
 */
package independenceday.lockscreen.photo;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.GalleryLoader;

/**
 * Intruder snap: started for result by a lock screen after repeated wrong tries. As soon as its
 * (tiny) preview surface exists it takes one front-camera photo, saves it in the snap folder that
 * SnapGallary lists, and closes.
 */
@SuppressWarnings("deprecation")
public class CameraView extends Activity implements SurfaceHolder.Callback, Camera.PictureCallback {
    public Camera camera;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_view);
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.camera_surface);
        surfaceView.getHolder().addCallback(this);
    }

    /**
     * Opens the first front camera, or null if there is none or it can't be opened.
     */
    public static Camera openFrontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Returns at the first front-facing camera; if opening it throws, for example while
        // another app holds it, null comes back and no other camera is tried.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                try {
                    return Camera.open(i);
                } catch (RuntimeException e) {
                    return null;
                }
            }
        }
        return null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        camera = openFrontCamera();
        // With no front camera, the activity closes with no result set.
        if (camera == null) {
            finish();
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // The preview must run before takePicture; passing this as the third callback makes it
            // receive the JPEG bytes.
            camera.takePicture(null, null, this);
        } catch (Exception e) {
            e.printStackTrace();
            releaseCamera();
            finish();
        }
    }

    @Override
    public void onPictureTaken(byte[] data, Camera cam) {
        File folder = GalleryLoader.getSnapFolder(this);
        folder.mkdirs();
        try {
            // The millisecond time in the name keeps snaps from overwriting each other.
            FileOutputStream out = new FileOutputStream(new File(folder, "snap_" + System.currentTimeMillis() + ".jpg"));
            out.write(data);
            out.close();
            // RESULT_OK is set only after the bytes are written; a failed write leaves the result
            // unset.
            setResult(RESULT_OK);
        } catch (Exception e) {
            e.printStackTrace();
        }
        releaseCamera();
        finish();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    public void releaseCamera() {
        // When surfaceDestroyed runs after onPictureTaken has already released the camera, this
        // check makes the call do nothing.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
