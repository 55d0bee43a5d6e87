/*
 * Models a paged list of the user's videos. Data wraps the page totals and a nested list at
 * data.data, and each item is a video with URLs, title and counts kept as strings.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

/**
 * 我的视频列表
 */
public class ReseVideoMyVideoEntity extends BaseResp implements Serializable{

	public Entity data;
	public class Entity{
		public int totalCount;
		public int totalPages;
		public List<VideoEntity> data;
	}
	public class VideoEntity {
        public String videoId;
        public String playerVideoId;
        public String videoUrl;
        public String uploadTime;
        public String coverUrl;
        public String contentTitle;
        public String type;
        public String dzCount;
        public String zfCount;
		public String relationType;
		public String currentIndex;

    }
}
