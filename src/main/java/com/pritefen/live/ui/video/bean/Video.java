/*
 * Holds the details of a picked local video: a type code, a cover image path, the file path, its
 * size and its duration. The object implements Serializable, and the static builderSize helper
 * computes the size argument from a path.
 */
package com.pritefen.live.ui.video.bean;

import java.io.File;
import java.io.Serializable;

/**
 * 选中的本地视频: 文件路径、封面(相册图)、大小和时长
 */
public class Video implements Serializable {

    private int type;
    private String album;
    private String path;
    private long size;
    private long duration;

    /**
     * @param album    封面图路径
     * @param path     视频文件路径
     * @param size     文件大小(字节), 见 builderSize
     * @param duration 时长(毫秒)
     */
    public Video(int type, String album, String path, long size, long duration) {
        this.type = type;
        this.album = album;
        this.path = path;
        this.size = size;
        this.duration = duration;
    }

    /**
     * 文件大小(字节), 文件不存在时为 0
     */
    public static long builderSize(String path) {
        // A null path returns 0 here and never reaches the File constructor, which throws on a
        // null string.
        if (path == null) {
            return 0;
        }
        File file = new File(path);
        // A missing file also gives 0, so a result of 0 does not tell a missing file apart from an
        // empty one.
        return file.exists() ? file.length() : 0;
    }

    public int getType() {
        return type;
    }

    public String getAlbum() {
        return album;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public long getDuration() {
        return duration;
    }
}
