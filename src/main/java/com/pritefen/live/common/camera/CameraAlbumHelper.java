/*
 * Lets an activity get an image from the camera or the gallery, then crop it. getCameraAlbumImage
 * stores the crop size in pickedWh and pickedHh and shows a two-option SelectDialogFragment with
 * this helper as its listener. onDialogSelectClick hands the choice to PictureSelectUtil. Once the
 * activity has a file path, it passes the path to resultPhotoCrop, which starts a system crop
 * intent that writes to a temp file on external storage. The size fields are read in
 * onDialogSelectClick and startCrop, so the getCameraAlbumImage overload that sets them must run
 * first.
 */
package com.pritefen.live.common.camera;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.utils.ImageUtils;
import com.pritefen.live.utils.PictureSelectUtil;
import com.pritefen.live.utils.SDCardUtil;
import com.pritefen.live.view.SelectDialogFragment;

import java.io.File;
import java.io.IOException;
import java.util.TreeMap;

/**
 * Implements the dialog listener so the option chosen in the dialog shown by getCameraAlbumImage
 * comes back through onDialogSelectClick.
 */
public class CameraAlbumHelper implements SelectDialogFragment.SelectDialogListener {

    //拍照
    public static final int CAMERA_WITH_DATA = 1;
    //图库
    public static final int PHOTO_PICKED_WITH_DATA = 2;
    //裁剪
    public static final int PHOTO_CUT_DATA = 3;

    /**
     * Used both as the tag passed to the dialog and as the fragment tag of the transaction that
     * adds it.
     */
    private static final String SELECT_CAMERA_TAG = "getCameraPic";
    /**
     * The two keys are the map keys passed to the dialog, and onDialogSelectClick switches on the
     * key it gets back.
     */
    private static final String SELECT_CAMERA_KEY = "camera";
    private static final String SELECT_ALBUM_KEY = "album";

    private static final String TAG = "CameraAlbumHelper";

    private FragmentActivity activity;
    //拍照的临时图片路径
    private static final String TEMP_PHOTO_FILE = "tempimg.jpg";

    /**
     * Width is sent as the crop outputX and defaults to 1000, while height defaults to 0, so with
     * no height set the sized camera and album overloads are not used and the crop outputY is 0.
     */
    private int pickedWh = 1000;
    private int pickedHh = 0;


    public CameraAlbumHelper(FragmentActivity activity) {
        this.activity = activity;
    }


    /**
     * 开启对话框选择拍照还是相册 默认是一张长宽的裁剪
     */
    public synchronized void getCameraAlbumImage(int pickedWh) {
        // Zero or a negative width keeps the value from an earlier call instead of resetting it.
        if (pickedWh > 0) {
            this.pickedWh = pickedWh;
        }

        // A TreeMap keeps its keys sorted, so "album" comes before "camera" in the map given to
        // the dialog.
        TreeMap<String, String> map = new TreeMap<>();
        map.put(SELECT_CAMERA_KEY, activity.getString(R.string.dialog_upload_img_photograph));
        map.put(SELECT_ALBUM_KEY, activity.getString(R.string.dialog_upload_img_album));

        // No fragment is added to a finishing activity, and commitAllowingStateLoss avoids the
        // exception a plain commit throws after the activity state is saved.
        if (!activity.isFinishing()) {
            activity.getSupportFragmentManager().beginTransaction().add(SelectDialogFragment.newInstance(activity.getString(R.string.dialog_upload_img_title), map, SELECT_CAMERA_TAG, this), SELECT_CAMERA_TAG).commitAllowingStateLoss();
        }
    }

    public synchronized void getCameraAlbumImage(int pickedWh, int pickedHh) {
        if (pickedWh > 0) {
            this.pickedWh = pickedWh;
            // A positive width also becomes the height, so a lone width gives a square: (800, 0)
            // yields 800x800, while (800, 600) is overridden below to 800x600.
            this.pickedHh = pickedWh;
        }
        if (pickedHh > 0) {
            this.pickedHh = pickedHh;
        }

        TreeMap<String, String> map = new TreeMap<>();
        map.put(SELECT_CAMERA_KEY, activity.getString(R.string.dialog_upload_img_photograph));
        map.put(SELECT_ALBUM_KEY, activity.getString(R.string.dialog_upload_img_album));

        if (!activity.isFinishing()) {
            activity.getSupportFragmentManager().beginTransaction().add(SelectDialogFragment.newInstance(activity.getString(R.string.dialog_upload_img_title), map, SELECT_CAMERA_TAG, this), SELECT_CAMERA_TAG).commitAllowingStateLoss();
        }
    }


    @Override
    public void onDialogSelectClick(CharSequence title, CharSequence key, String tag) {
        // The key is cast to String, and only the two map keys lead to an action.
        switch ((String) key) {
            case SELECT_CAMERA_KEY:
                // Called only for its side effect of creating the temp file; the returned Uri is
                // dropped.
                getTempUri();
                // A positive height selects the sized overload; otherwise the plain one is used.
                if (pickedHh > 0) {
                    PictureSelectUtil.toCamera(activity, pickedHh);
                } else {
                    PictureSelectUtil.toCamera(activity);
                }
                break;
            case SELECT_ALBUM_KEY:
                // The album call likewise adds pickedHh only when a height has been set.
                if (pickedHh > 0) {
                    PictureSelectUtil.toAlbum(activity, 1, true, pickedHh);
                } else {
                    PictureSelectUtil.toAlbum(activity, 1, true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 读拍照
     */
    private void readCameraPic() {
        if (SDCardUtil.SDCardExists()) {
            doTakePhoto();
        } else {
            ToastUtils.showToast(R.string.dialog_upload_img_sd_empty);
        }
    }


    /**
     * 读取图片，选择的方式,重新选择图片的方式
     */
    private void readPhotoGraph() {
        if (SDCardUtil.SDCardExists()) {
            doPickPhotoFromGallery();
        } else {
            ToastUtils.showToast(R.string.dialog_upload_img_sd_empty);
        }
    }


    /**
     * 打开系统相机
     */
    private void doTakePhoto() {
        try {
            // The camera is told through EXTRA_OUTPUT to write the full image to this file in the
            // external storage root, the same file startCrop later uses as its output.
            File file = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            activity.startActivityForResult(intent, CAMERA_WITH_DATA);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(R.string.dialog_upload_img_photograph_error);
        }
    }

    /**
     * 选择图库
     */
    private void doPickPhotoFromGallery() {
        try {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            activity.startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(R.string.dialog_upload_img_album_error);
        }
    }


    /**
     * Camera and gallery results are handled alike: the path becomes a file Uri and cropping
     * starts. Other request codes do nothing, and null is always returned, since the cropped image
     * comes back later under PHOTO_CUT_DATA in the temp file.
     */
    public Uri resultPhotoCrop(int requestCode, String path) throws Exception {
        switch (requestCode) {
            case CAMERA_WITH_DATA:
                Uri cameraFileUri = Uri.fromFile(new File(path));
                startCrop(cameraFileUri);
                break;
            case PHOTO_PICKED_WITH_DATA:
                Uri uri = Uri.fromFile(new File(path));
                startCrop(uri);
                break;
        }
        return null;
    }


    private void startCrop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        try {
            intent.setDataAndType(uri, "image/*");
        } catch (Exception e) {
            e.printStackTrace();
        }
        intent.putExtra("crop", "true");
        // The aspect ratio is fixed at 1:1 whatever sizes are set, and the output size comes from
        // the stored fields.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", pickedWh);
        intent.putExtra("outputY", pickedHh);

        intent.putExtra("noFaceDetection", true);
        // With return-data false, the crop app writes the image to the EXTRA_OUTPUT Uri rather
        // than returning a bitmap in the result intent.
        intent.putExtra("return-data", false);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, getTempUri());
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // A chooser wraps the crop intent so the user can pick a crop app, and the result comes
        // back to the activity under PHOTO_CUT_DATA.
        activity.startActivityForResult(Intent.createChooser(intent, "裁剪"), PHOTO_CUT_DATA);
    }


    /**
     * 获取Uri路径
     */
    public Uri getTempUri() {
        File f = getTempFile();
        // Null when SDCardUtil reports no SD card.
        if (f == null) {
            return null;
        }
        Uri imgUri = Uri.fromFile(f);
        return imgUri;
    }

    /**
     * 获取临时图片文件
     */
    private File getTempFile() {
        if (SDCardUtil.SDCardExists()) {
            File f = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE);
            try {
                // createNewFile leaves an existing file untouched. On an IOException it shows a
                // toast, yet the File is still returned.
                f.createNewFile();
            } catch (IOException e) {
                ToastUtils.showToast(R.string.dialog_upload_img_sd_empty);
            }
            return f;
        } else {
            return null;
        }
    }

    /**
     * 通过URI获得文件地址
     */
    public String getPath(Uri photoUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        // managedQuery ties the cursor to the activity's lifecycle, and the path read is the DATA
        // column of the first row.
        Cursor cursor = activity.managedQuery(photoUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * 是否有录音权限
     */
    public boolean isHavePermission() {
        // Checks the RECORD_AUDIO permission for the package name given in this call and shows the
        // camera-permission toast when it is not granted.
        boolean result = (AppContext.getApp().getPackageManager().checkPermission(Manifest.permission.RECORD_AUDIO, "com.bjzcht.lovebeequick") == PackageManager.PERMISSION_GRANTED);
        if (result == false) {
            ToastUtils.showToast(R.string.no_camera_permission);
        }
        return result;
    }

    public boolean checkImagePath(String path) {
        // A null or empty path shows the upload-error toast and fails at once.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showToast(R.string.result_upload_img_error);
            return false;
        }
        File file = new File(path);
        // Only the file name is checked, through ImageUtils. Whether the file exists is not
        // checked.
        if (ImageUtils.checkFileName(file.getName())) {
            return true;
        }
        ToastUtils.showToast(R.string.img_filename_extension_error);
        return false;
    }
}
