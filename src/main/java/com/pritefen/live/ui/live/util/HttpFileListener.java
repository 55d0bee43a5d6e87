/*
 * Callbacks for saving a downloaded file: failure with its cause, success, progress updates and
 * end of processing.
 */
package com.pritefen.live.ui.live.util;

import java.io.File;

public interface HttpFileListener {

    //文件保存
    public void onSaveFailed(File file, Exception e);

    public void onSaveSuccess(File file);

    public void onProgressUpdate(int curProgress);

    public void onProcessEnd();

}
