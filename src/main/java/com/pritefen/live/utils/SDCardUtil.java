/*
 * Static helpers for external storage: a mount check, directory and file creation that treat an
 * existing target as success, and JPEG saving of bitmaps that reports failure by throwing
 * IOException.
 */
package com.pritefen.live.utils;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 外部存储：目录、文件和图片保存
 */
public class SDCardUtil {

    /**
     * 外部存储是否已挂载可写
     */
    public static boolean SDCardExists() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 创建目录（含上级目录），已存在也返回 true
     */
    public static boolean createDir(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return false;
        }
        File dir = new File(dirPath);
        if (dir.isDirectory()) {
            return true;
        }
        // mkdirs returns false when the directory cannot be created, including when a plain file
        // already holds the path.
        return dir.mkdirs();
    }

    /**
     * 在目录下创建空文件，已存在也返回 true
     */
    public static boolean createFile(String dirPath, String fileName) throws IOException {
        // The result is ignored; if the directory is still missing, createNewFile throws
        // IOException instead.
        createDir(dirPath);
        File file = new File(dirPath, fileName);
        if (file.exists()) {
            return true;
        }
        return file.createNewFile();
    }

    /**
     * 以 JPEG 保存图片，失败时抛出异常（调用方据此判断是否成功）
     */
    public static void saveBitmap(String filePath, Bitmap bitmap) throws IOException {
        if (bitmap == null || bitmap.isRecycled()) {
            throw new IOException("bitmap is null or recycled");
        }
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The mkdirs result is not checked; if the parent is still missing, the
            // FileOutputStream constructor throws FileNotFoundException, which is an IOException.
            parent.mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            // Quality is 100; JPEG drops any alpha channel.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("compress failed: " + filePath);
            }
            out.flush();
        } finally {
            out.close();
        }
    }

    /**
     * 保存后回收图片
     */
    public static void saveBitmapRecycle(String filePath, Bitmap bitmap) throws IOException {
        try {
            // The finally block recycles the bitmap whether saving succeeded or threw, so callers
            // must not use it afterwards.
            saveBitmap(filePath, bitmap);
        } finally {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}
