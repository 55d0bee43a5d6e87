/*
 * Holds home-page banner data: a list of images with links, a list of presentations, a list of top
 * sellers, a total count and an int flag.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

/**
 * 首页轮播
 */


public class RespCarouselEntity extends BaseResp {

	public CarouselEntity data;

	public class CarouselEntity {
		public int total;
		public List<Carousel> carousel;// :轮播信息
		public List<Presentation> presentation;
		public List<Topsalers> topsalers;
		public int salerpostmaterial;
	}

	public class Presentation {

		/*presentationid*/
		public String presentationid;
		/*标题*/
		public String title;
		/*sellerid*/
		public String sellerid;
		/*merchandiseid*/
		public String merchandiseid;
		/*pstnstatus*/
		public String pstnstatus;
		/*userid*/
		public String userid;
		/*description*/
		public String description;
		/*images*/
		public String images;
		/*startdateline*/
		public String startdateline;
		/*isSell*/
		public String isSell;
		/*pmstatus*/
		public String pmstatus;
		/*online*/
		public String online;
		/*popularity*/
		public String popularity;
	}

	/**
	 * The only static nested type here, so it can be created without an enclosing response
	 * instance.
	 */
	public static class Topsalers {
		/*userid*/
		public String userid;
		public String username;
		public String avatar;
	}

	public class Carousel {
		/**
		 * As the sample value shows, the image can be a relative path rather than a full URL.
		 */
		public String image;//: "seller/wl/2.png",
		public String url;//: ""
	}
}
