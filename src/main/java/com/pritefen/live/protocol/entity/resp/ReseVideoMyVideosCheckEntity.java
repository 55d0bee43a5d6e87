/*
 * Models a paged list of the user's videos under review. Each item carries its audit state code,
 * rejection reason and a commit-source code alongside the video's URLs and title.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

/**
 * 我的视频的审核申请
 */
public class ReseVideoMyVideosCheckEntity extends BaseResp implements Serializable{

	public Entity data;
	public class Entity{
		public int totalCount;
		public int totalPages;
		public List<VideoEntity> data;
	}
	public class VideoEntity {
        public String videoId;
        public String videoUrl;
        public String uploadTime;
        public String coverUrl;
        public String contentTitle;
		public int auditType;//1: '营销文案审核中',2: '审核没有通过',3: '内容不能为空',
		public String rejectReason;
		public int commitType;//1：APP端作品 2：网页端作品（删除按钮）
    }
}
