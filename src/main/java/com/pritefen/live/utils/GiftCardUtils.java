/*
 * Picks which gift cards to apply against a price and announces the outcome as a GiftCardMsg
 * event. getEntity walks the cards in list order, summing balances until the total reaches the
 * price. It then publishes type 3 with the chosen ids joined by commas, type 2 when the price is
 * zero or the list is empty, and type 1 when there is no list at all. publishGiftMsg keeps the
 * last message it builds in mSendMsg and publishes only type 1.
 */
package com.pritefen.live.utils;

import com.pritefen.live.common.event.msg.GiftCardMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.entity.resp.RespGiftCardEntity;

import java.util.ArrayList;
import java.util.List;

public class GiftCardUtils {
    public static final String TAG ="GiftCardUtils";
    public static GiftCardMsg mSendMsg;
    public final static int type1 = 1;
    public final static int type2 = 2;
    public final static int type3 = 3;
    public static List<RespGiftCardEntity.GiftCardEntity> getEntity(String Price,String totalPrice,List<RespGiftCardEntity.GiftCardEntity> cards,boolean isUseGiftCard){
        List<RespGiftCardEntity.GiftCardEntity> tempList = new ArrayList<>();
        if(cards!=null){
            if(BigDecimalUtils.compareTo(Price,String.valueOf(0))!=0){
                String money = "0";
                for (RespGiftCardEntity.GiftCardEntity entity:cards) {
                    // The card that brings the total to or past the price is still taken, then the
                    // loop stops. With price 50 and balances 30 and 40, both cards are taken and
                    // money ends at 70.
                    money = BigDecimalUtils.add(money,entity.balance);
                    if(BigDecimalUtils.compareTo(money,Price)==1 || BigDecimalUtils.compareTo(money,Price)==0){
                        tempList.add(entity);
                        break;
                    }else {
                        tempList.add(entity);
                    }
                }

                if(tempList.size()!=0){
                    // True only when Price is below money, so the published amount is the smaller
                    // of the two: 50 against 70 gives 50, while cards totalling 20 against 50 give
                    // 20.
                    if(BigDecimalUtils.compareTo(Price,money)!=1 && BigDecimalUtils.compareTo(Price,money)!=0){

                        new GiftCardMsg(false,cards, Price,getGiftCardId(tempList),isUseGiftCard,type3).publish();
                    }else {

                        new GiftCardMsg(false,cards, money,getGiftCardId(tempList),isUseGiftCard,type3).publish();
                    }

                }else {

                    // Reached only with an empty card list, since every loop pass adds a card.
                    new GiftCardMsg(false,cards, String.valueOf(0),"",isUseGiftCard,type2).publish();
                }
            }else {

                new GiftCardMsg(false,cards, String.valueOf(0),"",isUseGiftCard,type2).publish();
                // A zero price returns null rather than an empty list.
                return null;
            }
        }else {
            Logger.d(TAG,"无可用礼品卡");

            List<RespGiftCardEntity.GiftCardEntity> tempCards = new ArrayList<>();
            // A null list publishes an empty list with isNull set and returns null.
            new GiftCardMsg(true, tempCards, String.valueOf(0),"",isUseGiftCard,type1).publish();
            return null;
        }
        return tempList;
    }

    /**
     * cards must be non-null; balances are summed as strings through BigDecimalUtils.
     */
    public static String calculateTotal(List<RespGiftCardEntity.GiftCardEntity> cards){
        String money = "0";
        for (RespGiftCardEntity.GiftCardEntity entity:cards) {
            money = BigDecimalUtils.add(money,entity.balance);
        }
        return money;
    }

    public static String getGiftCardId(List<RespGiftCardEntity.GiftCardEntity> cards){
        if(cards.size()<=0){
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (RespGiftCardEntity.GiftCardEntity entity:cards){
            sb.append(entity.usercouponId);
            sb.append(",");
        }

        if(sb.length()<=0){
            return "";
        }
        // Drops the trailing comma: ids 7 and 9 build "7,9," and return "7,9".
        return sb.substring(0,sb.length()-1);
    }

    public static void publishGiftMsg(boolean isNull,List<RespGiftCardEntity.GiftCardEntity> cards, String Price,String usercouponIds,boolean ischeck,int type){
      mSendMsg = new GiftCardMsg(isNull,cards, Price,usercouponIds,ischeck,type);
      if(type==1){
          mSendMsg.publish();
      }

    }
}
