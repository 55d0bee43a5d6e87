/*
 * Pairs a gift card view with its presenter. Each presenter method starts a request, and the
 * result comes back through a matching complete callback on the view, which takes an error flag
 * and the parsed payload.
 */
package com.pritefen.live.ui.giftcard;

import com.pritefen.live.protocol.entity.resp.RespGiftCardDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardExChangeEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardNumEntity;
import com.pritefen.live.protocol.entity.resp.RespNewGiftCardIdEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public class GiftCardContract {

    public interface View extends BaseView<Presenter> {

        void completeGiftCardNum(boolean isError, RespGiftCardNumEntity.GiftCardNum giftCardNum);

        /**
         * Paged callbacks also carry whether the load was a refresh and whether more pages remain.
         */
        void completeGiftCardTradeHistory(boolean isError, boolean isRefresh,boolean isHasMorePage, RespGiftCardDetailEntity.GiftCardDetail giftCardNum);

        void completeNewGiftCardId(boolean isError, RespNewGiftCardIdEntity respNewGiftCardIdEntity);

        void completeValidGiftCard(boolean isError, boolean isRefresh,boolean isHasMorePage, RespGiftCardEntity.GiftCard respCouponEntity);

        void completeInValidGiftCard(boolean isError, boolean isRefresh,boolean isHasMorePage, RespGiftCardEntity.GiftCard respCouponEntity);

        /**
         * msg carries text to show when the exchange does not succeed; the activity uses a fixed
         * string instead when msg is empty.
         */
        void completeExChangeGiftCard(boolean isError, RespGiftCardExChangeEntity.GiftCardExchange respCouponEntity, String msg);
    }

    public interface Presenter extends BasePresenter {

        void getGiftCardNum();

        void loadGiftCardTradeDetails(boolean isFrist, String giftCardNo);

        void getNewGiftCardId();

        void loadValidGiftCard(boolean isFrist, int page);

        void loadInvalidGiftCard(boolean isFrist, int page);

        void exChangeGiftCard(String cardNo);
    }
}
