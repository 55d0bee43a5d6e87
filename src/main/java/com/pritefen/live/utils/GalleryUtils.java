/*
 * Registers files with the Android media store so gallery apps can see them. updateMedia takes a
 * MIME type from the path's extension and scans the file through one shared MediaScannerConnection
 * held in a static field. The first call creates and connects that connection and scans once the
 * service binds. The completion callback for the same path then disconnects it and clears the
 * field. insertVideoMedia instead inserts a row straight into the external video table, with the
 * values built by getVideoContentValues.
 */
package com.pritefen.live.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.pritefen.live.AppContext;
import com.pritefen.live.common.logger.Logger;

import java.io.File;

public class GalleryUtils {

	/**
	 * Shared by all calls: non-null from the moment a connection is requested until the scan of
	 * the path that created it completes.
	 */
	private static MediaScannerConnection mScanner;
	
	public static void refreshGallery(String imgPath) {
		
	}
	
	/**
	 * 更新图库，调用多媒体接口
	 */
	public static void updateMedia(Context context, final String fPath) {
		
		if( context==null || TextUtils.isEmpty(fPath)) {
			return;
		}

		try {
			// With "a/b.jpg" the extension is "jpg"; with no dot at all, lastIndexOf gives -1 and
			// the whole path is used.
			final String extension = fPath.substring(fPath.lastIndexOf(".") + 1);
		// Unknown extensions map to null, which is passed on to scanFile unchanged.
		final String tType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		
		// Only one scanner connection is kept. The first call connects and scans from
		// onMediaScannerConnected. Later calls reuse the shared connection when it is bound.
		if (mScanner == null) {
			MediaScannerConnection scanner = new MediaScannerConnection(context, new MediaScannerConnection.MediaScannerConnectionClient() {
				
				@Override
				public void onMediaScannerConnected() {

					// The anonymous client cannot refer to the local it is part of, so it reaches
					// the connection through the static field assigned after connect().
					if (mScanner != null) {
						try {
							mScanner.scanFile(fPath, tType);
						} catch (Exception e) {
							Logger.exception(e);
						}
					}
				}
				
				@Override
				public void onScanCompleted(String path, Uri uri) {

					try {
						// Only the scan of the path that opened this connection tears it down;
						// other paths scanned on the shared connection leave it open.
						if (path.equals(fPath)) {
							if (mScanner != null) {	
								mScanner.disconnect();
								mScanner = null;
							}
						}
					} catch (Exception e) {
						Logger.exception(e);
					}
				}
			});
			try {
				scanner.connect();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Stored even if connect() threw, so later calls see a non-null but unbound connection
			// and fall back to the one-shot scan below.
			mScanner = scanner;
		} else {
			// 连接可能尚未绑定或已断开，此时单独扫描
			if (mScanner != null && mScanner.isConnected()) {
				mScanner.scanFile(fPath, tType);
			} else {
				// The static scanFile opens its own short-lived connection, so it also works while
				// the shared one is still binding.
				MediaScannerConnection.scanFile(context, new String[] { fPath }, new String[] { tType }, null);
			}
		}
		} catch (Exception e) {
			Logger.exception(e);
		}
	}
	
	public static boolean insertMedia(String url, String fPath) {
		try {
			updateMedia(AppContext.getApp(), url);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static boolean insertVideoMedia(String url, String fPath) {

		if ( TextUtils.isEmpty(url) || TextUtils.isEmpty(fPath)) {
			return false;
		}
		
		try {
			ContentResolver cr = AppContext.getApp().getContentResolver();
			Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
			
			long now = System.currentTimeMillis();
			// url is used as the parent directory and fPath as the child file name.
			ContentValues values = getVideoContentValues(new File(url, fPath), now);
			
			cr.insert(uri, values);
		} catch (Exception e) {
			Logger.exception(e);
		}
		return true;
	}
	
	/**
	 * All three timestamps get the same time value; the size comes from File.length, which is 0
	 * for a missing file.
	 */
	public static ContentValues getVideoContentValues(File videoFile, long time) {
		ContentValues values = new ContentValues();
		values.put("title", videoFile.getName());
		values.put("_display_name", videoFile.getName());
		values.put("mime_type", "video/3gp");
		values.put("datetaken", Long.valueOf(time));
		values.put("date_modified", Long.valueOf(time));
		values.put("date_added", Long.valueOf(time));
		values.put("_data", videoFile.getAbsolutePath());
		values.put("_size", Long.valueOf(videoFile.length()));
		return values;
	}
}
