/*
 * Defines the contract between the fans and follow screen and its presenter. The presenter loads
 * paged lists and sends follow or unfollow requests for a user id. The view receives the loaded
 * page with a flag for whether more pages exist, plus a success flag for each follow change. It
 * also declares video-list loading and its callbacks.
 */
package com.pritefen.live.ui.fansfavorite;

import com.pritefen.live.protocol.entity.resp.ReseVideoMyVideoEntity;
import com.pritefen.live.protocol.entity.resp.ReseVideoMyVideosCheckEntity;
import com.pritefen.live.protocol.entity.resp.RespListSubscribersEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public class FansManagerContract {

	public interface View extends BaseView<Presenter> {

		/**
		 * Overloaded with completeSubscribe(boolean): this one delivers a page of followed users,
		 * the other reports a follow request's result.
		 */
		void completeSubscribe(boolean isLoad,boolean hasMore,RespListSubscribersEntity entity);
		void completeFans(boolean isLoad,boolean hasMore,RespListSubscribersEntity entity);

		void completeSubscribe(boolean isSubscribe);
		void completeCancelSubscribe(boolean isSubscribe);

		void completeVerifyVideos(boolean isLoad,boolean hasMore,ReseVideoMyVideosCheckEntity entity);
		void completeVideos(boolean isLoad,boolean hasMore,ReseVideoMyVideoEntity entity);
	}

	public interface Presenter extends BasePresenter {
		 /**
		  * true reloads from the first page; false appends the next page.
		  */
		 void loadSubscribe(boolean loadType);
		 void loadFans(boolean loadType);

		 void subscribes(String userId);
		 void cancelSubscribe(String userId);

		void verifyVideos(boolean isLanding);
		void myVideos(boolean isLanding,final int totalCount,final int totalPage);

	}
}
