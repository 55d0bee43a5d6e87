/*
 * Declares the two sides of the seek screens' view–presenter pairing. View receives one callback
 * per loaded resource, such as the carousel, merchandise, merchandise list, seller story, seller
 * lists and story creation. Presenter starts those loads and the picture and video uploads. An
 * activity such as PublishProductSeekActivity implements View and drives a Presenter. It calls a
 * load method and then waits for the matching complete callback.
 */
package com.pritefen.live.ui.seek;

import com.pritefen.live.protocol.entity.resp.RespCarouselEntity;
import com.pritefen.live.protocol.entity.resp.RespCreatestoryEntity;
import com.pritefen.live.protocol.entity.resp.RespMerchlistEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;
import com.pritefen.live.ui.video.bean.Video;

import java.util.List;

public class SeekContract {
    public interface View extends BaseView<Presenter> {

        void completeCarousel(boolean isFirstLoad, RespCarouselEntity.CarouselEntity carouselEntity);

        /**
         * hasMore tells the view whether another page can be requested for the same id.
         */
        void completeMerchandise(boolean isRefresh, boolean hasMore, RespSellerMerchandiseEntity.SellerMerchandiseEntity merchandiseEntity);

        /**
         * PublishProductSeekActivity treats a null entity as "nothing to show" and displays its
         * empty prompt.
         */
        void completeMerchlist(boolean isRefresh, RespMerchlistEntity merchlistEntity);

        void completeSellerStory(boolean isRefresh, boolean hasMore, RespSellerStoryEntity.ResSellerStory sellerStory);

        void completeSellerLists(boolean isFirstLoad, RespSellerListsEntity sellerListsEntity);

        void completeCreatestory(RespCreatestoryEntity createstoryEntity);
    }

    public interface Presenter extends BasePresenter {
        void loadSellerCarousel(boolean isFirstLoad);

        void loadMerchandise(boolean isRefresh, String id);

        /**
         * PublishProductSeekActivity passes true both for its first load and for pull-to-refresh.
         */
        void loadmerchlist(boolean isFirstLoad);

        void loadSellerStory(boolean isRefresh, String type, String userId);

        void loadSellerLists(boolean isFirstLoad);

        /**
         * The imageList and the video fields describe the same story; merchandiseId links it to
         * the product picked in PublishProductSeekActivity.
         */
        void createstory(String videopath, String videoimg, String content, final List<String> imageList, String merchandiseId);

        void uploadPictures(final List<String> imageList);

        void uploadVideo(Video video);
    }
}
