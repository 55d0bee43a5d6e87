/*
 * Plain data holder for one video's ID, title, path, size and duration.
 */
package com.pritefen.live.ui.chat.domain;

/**
 * 视频实体类
 */
public class VideoEntity {
    public int ID;
    public String title;
    public String filePath;
    public int size;
    public int duration;

}
