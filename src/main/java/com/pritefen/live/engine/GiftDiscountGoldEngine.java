/*
 * Caches the user's discounts, gift cards and gold balance, filled by three asynchronous requests.
 * Each load clears its own cache first and refills it in its callback only when the status
 * succeeds, the code is COMPLETE and data is present. The getters read whatever is cached at that
 * moment and fall back to "0" or 0. release empties all three. The fields are public and are
 * changed from callbacks, so readers may see a cleared cache while a request is still pending.
 */
package com.pritefen.live.engine;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqDiscountEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqGiftCardEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqGoldAmount;
import com.pritefen.live.protocol.entity.resp.RespDiscountInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardEntity;
import com.pritefen.live.protocol.entity.resp.RespGoldAmountEntity;

import java.util.ArrayList;
import java.util.List;

public class GiftDiscountGoldEngine {
   private volatile static GiftDiscountGoldEngine mInstance;

   /**
    * The lists start empty and the gold null, so the first isEmptyGold() asks for the gold.
    */
   public List<RespGiftCardEntity.GiftCardEntity> mGiftCardEntity = new ArrayList<>();
   /**
    * Unlike the gift list, this reference is replaced by the server's list on a successful load,
    * so a list fetched earlier through getDiscountEntity is not updated.
    */
   public List<RespDiscountInfoEntity.DiscountInfoEntity> mDiscountEntity = new ArrayList<>();
   /**
    * Null until a gold response arrives. It is reset to null by loadGold and by release.
    */
   public RespGoldAmountEntity mGoldEntity;

    public static GiftDiscountGoldEngine getInstance(){
        if (mInstance == null) {
            synchronized (GiftDiscountGoldEngine.class) {
                if (mInstance == null) {
                    mInstance = new GiftDiscountGoldEngine();
                }
            }
        }
        return mInstance;
    }

    private GiftDiscountGoldEngine(){

    }

    /**
     * Reloads the discounts, gift cards and gold.
     */
    public void request(){
        // Each load clears its cache as soon as it is called, so right after this call the counts
        // read "0" and isEmptyGold is true until replies arrive.
        loadDiscount();
        loadGift();
        loadGold();
    }

    /**
     * While the lists are still the non-null ones created at construction, this depends only on
     * the gold entity.
     */
    public boolean isEmpty(){
        return mGoldEntity == null || mDiscountEntity == null || mGiftCardEntity == null;
    }


    /**
     * A null list and an empty list both count as empty.
     */
    public boolean isEmptyGift(){
        return mGiftCardEntity == null || mGiftCardEntity.size() <= 0;
    }

    public boolean isEmptyGifts(){
        return mGiftCardEntity == null;
    }

    public boolean isEmptyDiscount(){
        return mDiscountEntity == null || mDiscountEntity.size() <= 0;
    }

    public boolean isEmptyGold(){
        return mGoldEntity == null;
    }


    private void loadGift(){
        // The old list is cleared before the request and refilled in place, so a page holding it
        // sees the new cards. A response with no items leaves it empty.
        mGiftCardEntity.clear();
        // Size is set to 100 after construction, on top of the two constructor arguments.
        ReqGiftCardEntity requestEntity = new ReqGiftCardEntity(1, 1);
        requestEntity.size=100;
        RequestHandler.GiftCardInfo(requestEntity, new HttpTaskListener<RespGiftCardEntity>(RespGiftCardEntity.class) {
            @Override
            public void onResponse(RespGiftCardEntity giftCardEntity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    //成功
                    if(ResponseStatus.isSucceed(status) && giftCardEntity.code == Constants.COMPLETE && giftCardEntity.data!=null){
                        if(giftCardEntity.data.items.size()>0){
                            mGiftCardEntity.clear();
                            mGiftCardEntity.addAll(giftCardEntity.data.items);
                        }
                    }
                }
            }
        }, mInstance);
    }

    private void loadDiscount(){
        mDiscountEntity.clear();
        RequestHandler.DiscountInfo(new ReqDiscountEntity(1,1,1), new HttpTaskListener<RespDiscountInfoEntity>(RespDiscountInfoEntity.class) {
            @Override
            public void onResponse(RespDiscountInfoEntity discountInfoEntity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    //成功
                    if(ResponseStatus.isSucceed(status) && discountInfoEntity.code == Constants.COMPLETE && discountInfoEntity.data != null){
                        if(discountInfoEntity.data.items.size()>0){
                            // After this assignment the field is non-null, so the
                            // setDiscountEntity call that follows simply stores the same list
                            // again.
                            mDiscountEntity = discountInfoEntity.data.items;
                            setDiscountEntity(discountInfoEntity.data.items);
                        }
                    }
                }
            }
        }, mInstance);
    }


    private void loadGold(){
        // Cleared before the request so that isEmptyGold reports true while the reply is pending.
        mGoldEntity = null;
        RequestHandler.GoldAmount(new ReqGoldAmount(), new HttpTaskListener<RespGoldAmountEntity>(RespGoldAmountEntity.class) {
            @Override
            public void onResponse(RespGoldAmountEntity mGoldAmountEntity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    //成功
                    if ( ResponseStatus.isSucceed(status) && mGoldAmountEntity.code == Constants.COMPLETE && mGoldAmountEntity.data != null) {
                        mGoldEntity = mGoldAmountEntity;
                        // The field was just set, so setGoldAmount takes its non-null branch and
                        // reassigns the same object rather than reloading.
                        setGoldAmount(mGoldEntity);
                    }
                }
            }
        }, mInstance);
    }

    public String getGold() {
        // A missing entity, missing data and a zero total all give "0". For example, a totalGold
        // of 250 gives "250".
        if (mGoldEntity != null && mGoldEntity.data != null && mGoldEntity.data.totalGold != 0) {
            return "" + mGoldEntity.data.totalGold;
        }
        return "0";
    }
    public int getIntegerGold() {
        if (mGoldEntity != null && mGoldEntity.data != null && mGoldEntity.data.totalGold != 0) {
            return mGoldEntity.data.totalGold;
        }
        return 0;
    }
    /**
     * This is the number of cached discount entries as text, not a money amount. For example,
     * three entries give "3".
     */
    public String getDiscountAmount() {
        if (mDiscountEntity == null)
            return "0";
        return mDiscountEntity.size() + "";
    }
    public String getGiftCardAmount() {
        if (mGiftCardEntity == null)
            return "0";
        return mGiftCardEntity.size() + "";
    }


    /**
     * With nothing cached, this stores and returns a fresh entity with totalGold set to 0, after
     * which isEmptyGold returns false.
     */
    public RespGoldAmountEntity getGoldAmount() {
        if(mGoldEntity !=null){
            return mGoldEntity;
        }else{
            mGoldEntity =new RespGoldAmountEntity();
            mGoldEntity.data.totalGold=0;
        }
        return mGoldEntity;
    }

    /**
     * When nothing is cached, the argument is ignored and the gold is requested again.
     */
    public void setGoldAmount(RespGoldAmountEntity goldAmount) {
        if(mGoldEntity != null){
            mGoldEntity = goldAmount;
        }else{
            loadGold();
        }
    }

    /**
     * The returned list is the live cache that loadGift clears and refills in place, so its
     * contents change when responses arrive.
     */
    public List<RespGiftCardEntity.GiftCardEntity> getGiftCardList() {
        if(mGiftCardEntity != null){
            return mGiftCardEntity;
        }else{
            mGiftCardEntity = new ArrayList<RespGiftCardEntity.GiftCardEntity>();
            loadGift();
        }
        return mGiftCardEntity;
    }

    /**
     * When the cache is null, the argument is ignored and gift cards are requested again.
     */
    public void setGiftCardList(List<RespGiftCardEntity.GiftCardEntity> mGiftCardList) {
        if(mGiftCardEntity != null){
            mGiftCardEntity = mGiftCardList;
        }else{
            loadGift();
        }

    }

    public List<RespDiscountInfoEntity.DiscountInfoEntity> getDiscountEntity() {
        if(mDiscountEntity != null){
            return mDiscountEntity;
        }else{
            mDiscountEntity = new ArrayList<RespDiscountInfoEntity.DiscountInfoEntity>();
            loadDiscount();
        }
        return mDiscountEntity;
    }

    /**
     * Called by loadDiscount's callback after the field is already set, so that call always takes
     * the assigning branch.
     */
    public void setDiscountEntity(List<RespDiscountInfoEntity.DiscountInfoEntity> mDiscountList) {
        if(mDiscountEntity != null){
            mDiscountEntity = mDiscountList;
        }else{
            loadDiscount();
        }
    }


    /**
     * The lists are cleared in place, so any list reference held elsewhere also becomes empty. The
     * gold entity is dropped.
     */
    public void release(){
        mGiftCardEntity.clear();
        mDiscountEntity.clear();
        mGoldEntity=null;
    }
}
