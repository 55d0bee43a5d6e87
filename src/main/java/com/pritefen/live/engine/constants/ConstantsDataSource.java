package com.pritefen.live.engine.constants;

/**
 * 直播/视频来源数据
 * Holds the id of the video a product page was opened from, so the order it leads to can carry it.
 * Cleared when a product page is opened from anywhere else and after payment.
 */
public class ConstantsDataSource {

    private static volatile ConstantsDataSource mInstance;

    private String mVideoId;

    private ConstantsDataSource() {
    }

    public static ConstantsDataSource getInstance() {
        if (mInstance == null) {
            synchronized (ConstantsDataSource.class) {
                if (mInstance == null) {
                    mInstance = new ConstantsDataSource();
                }
            }
        }
        return mInstance;
    }

    public String getVideoId() {
        return mVideoId;
    }

    public void setVideoId(String videoId) {
        mVideoId = videoId;
    }

    public void clearVideoId() {
        mVideoId = null;
    }
}
