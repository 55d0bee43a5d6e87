// Stand-in for SurfaceViewCameras' Cameras (com.xingaijian.surfaceviewcameras).
// Not served: no version of that library is in the registry. A plain camera preview on android.hardware.Camera.
package com.xingaijian.surfaceviewcameras;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Camera preview helpers.
 */
public class Cameras {

    /**
     * Shows the preview of the front or back camera on a SurfaceView. The camera is opened when the surface exists
     * (or on {@link #surfaceCreated()}) and released on {@link #surfaceDestroyed()}.
     */
    public static class CameraSurfaceHolder implements SurfaceHolder.Callback {

        private Context mContext;
        private SurfaceHolder mSurfaceHolder;
        private Camera mCamera;
        private int mFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
        private boolean mSurfaceReady;

        public CameraSurfaceHolder() {
        }

        public void setCameraSurfaceHolder(Context context, SurfaceView surfaceView) {
            mContext = context;
            mSurfaceHolder = surfaceView.getHolder();
            mSurfaceHolder.addCallback(this);
            mSurfaceReady = mSurfaceHolder.getSurface() != null && mSurfaceHolder.getSurface().isValid();
        }

        /** Switches the preview to the front camera. */
        public void front() {
            switchTo(Camera.CameraInfo.CAMERA_FACING_FRONT);
        }

        /** Switches the preview to the back camera. */
        public void back() {
            switchTo(Camera.CameraInfo.CAMERA_FACING_BACK);
        }

        /** Opens the camera again (after {@link #surfaceDestroyed()}) and restarts the preview. */
        public void surfaceCreated() {
            startPreview();
        }

        /** Stops the preview and releases the camera. */
        public void surfaceDestroyed() {
            releaseCamera();
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            mSurfaceReady = true;
            startPreview();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (mCamera != null) {
                mCamera.stopPreview();
                startPreviewOn(mCamera);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            mSurfaceReady = false;
            releaseCamera();
        }

        private void switchTo(int facing) {
            mFacing = facing;
            releaseCamera();
            startPreview();
        }

        private void startPreview() {
            if (mSurfaceHolder == null || !mSurfaceReady || mCamera != null) {
                return;
            }
            int cameraId = findCamera(mFacing);
            if (cameraId < 0) {
                return;
            }
            mCamera = Camera.open(cameraId);
            mCamera.setDisplayOrientation(displayOrientation(cameraId));
            startPreviewOn(mCamera);
        }

        private void startPreviewOn(Camera camera) {
            try {
                camera.setPreviewDisplay(mSurfaceHolder);
                camera.startPreview();
            } catch (IOException e) {
                releaseCamera();
            }
        }

        private void releaseCamera() {
            if (mCamera != null) {
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            }
        }

        private static int findCamera(int facing) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == facing) {
                    return i;
                }
            }
            return Camera.getNumberOfCameras() > 0 ? 0 : -1;
        }

        /** Rotation that shows the camera image upright for the activity's current screen rotation. */
        private int displayOrientation(int cameraId) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            int degrees = 0;
            if (mContext instanceof Activity) {
                switch (((Activity) mContext).getWindowManager().getDefaultDisplay().getRotation()) {
                    case Surface.ROTATION_90:
                        degrees = 90;
                        break;
                    case Surface.ROTATION_180:
                        degrees = 180;
                        break;
                    case Surface.ROTATION_270:
                        degrees = 270;
                        break;
                    default:
                        break;
                }
            }
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return (360 - (info.orientation + degrees) % 360) % 360;
            }
            return (info.orientation - degrees + 360) % 360;
        }
    }
}
