package com.pritefen.live.protocol;

import com.pritefen.live.enviroment.ConstantsURL;
import com.pritefen.live.protocol.entity.ReqShareOrderEvaluateSettingEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqAddressListHistoryIdCardEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqAfterSaleApplyEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqBalancepayEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCheckExpirationEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCompensateStatusEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqConfirmGoodsEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqDiscountEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqEvaluateEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqEvaluateInfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqGiftCardDetailEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqGiftCardEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqGiftCardExchangeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqGiftCardNum;
import com.pritefen.live.protocol.entity.reqeust.ReqGoldAmount;
import com.pritefen.live.protocol.entity.reqeust.ReqGoldTradeHistoryEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqListRevokeReasonEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLogisticsInfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMessageCenterListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMessageCenterTitleEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqOrderRevokeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqOrderShareEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqOrderStatusEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPayOrderGetVipResultEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPayReasonEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPayStatusEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPayTradeOrderEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPayorderDetailEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPayorderToPayEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqReportReadEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqRevenueDetailsEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqRevokeOrderStatusEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShareorderExistsShareEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqTaskIsOpenBarEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqTaskLimitEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqTaskListPayorderEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqTaskSaleLimitTimeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqUnReadMessageCountEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqVerifySaveIdInfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqWalletInfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqWalletSummary;
import com.pritefen.live.protocol.entity.resp.ReseAddressListhistoryIdCardEntity;
import com.pritefen.live.protocol.entity.resp.ReseBalancepayEntity;
import com.pritefen.live.protocol.entity.resp.ReseShareorderEvaluationSettingEntity;
import com.pritefen.live.protocol.entity.resp.ReseTaskSaleLimitTimeEntity;
import com.pritefen.live.protocol.entity.resp.ReseVerifySaveIdInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespAfterSaleInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespBalanceNote;
import com.pritefen.live.protocol.entity.resp.RespCheckExpirationEntity;
import com.pritefen.live.protocol.entity.resp.RespCommitAfterSaleEntity;
import com.pritefen.live.protocol.entity.resp.RespCommitEvaluateInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespConfirmGoodsEntity;
import com.pritefen.live.protocol.entity.resp.RespDiscountInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespEvaluateDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespGetUnReadMessageCountEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardExChangeEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardNumEntity;
import com.pritefen.live.protocol.entity.resp.RespGoldAmountEntity;
import com.pritefen.live.protocol.entity.resp.RespGoldDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespLogisticsInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespMessageCenterListEntity;
import com.pritefen.live.protocol.entity.resp.RespMessageCenterTitleEntity;
import com.pritefen.live.protocol.entity.resp.RespNewGiftCardIdEntity;
import com.pritefen.live.protocol.entity.resp.RespOderShareEntity;
import com.pritefen.live.protocol.entity.resp.RespOrderRevokeEntity;
import com.pritefen.live.protocol.entity.resp.RespOrderStatusEntity;
import com.pritefen.live.protocol.entity.resp.RespPayGetResultEntity;
import com.pritefen.live.protocol.entity.resp.RespPayOrderDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespPayReasonEntity;
import com.pritefen.live.protocol.entity.resp.RespPayStatusEntity;
import com.pritefen.live.protocol.entity.resp.RespPayTradeOrderEntity;
import com.pritefen.live.protocol.entity.resp.RespReportMessageReadEntity;
import com.pritefen.live.protocol.entity.resp.RespRevenueDetailsEntity;
import com.pritefen.live.protocol.entity.resp.RespRevokeOrderEntity;
import com.pritefen.live.protocol.entity.resp.RespRevokeOrderStatusEntity;
import com.pritefen.live.protocol.entity.resp.RespShareorderExistsShareEntity;
import com.pritefen.live.protocol.entity.resp.RespTaskIsOpenBarEntity;
import com.pritefen.live.protocol.entity.resp.RespTaskListOderEntity;
import com.pritefen.live.protocol.entity.resp.RespTasklimitEntity;
import com.pritefen.live.protocol.entity.resp.RespWalletDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespWalletSummaryEntity;
import com.pritefen.live.utils.GsonUtils;

/**
 * Static helpers that send order, payment, gift card, wallet, message and task
 * requests through RequestInsert, each paired with a ResponseCallback for its listener.
 */
public class RequestHandler {

    /**
     * Every method in this class builds a fresh ResponseCallback around lis and forwards tag
     * unchanged. The type argument given to ResponseCallback always matches the listener's, so the
     * two must be changed together.
     */
    public static void orderStatus(ReqOrderStatusEntity reqOrderStatusEntity,
                                   HttpTaskListener<RespOrderStatusEntity> lis, Object tag) {

        // Methods here pass true, false or nothing as the flag before tag, and the choice differs
        // from endpoint to endpoint. When copying a method, keep its overload and flag value
        // instead of taking them from a neighbour.
        RequestInsert.insertTask(ConstantsURL.ORDER_LIST_STATUS, reqOrderStatusEntity, new ResponseCallback<RespOrderStatusEntity>(lis), false, tag);

    }

    public static void commitAfterSaleInfo(ReqAfterSaleApplyEntity reqAfterSaleApplyEntity, HttpTaskListener<RespCommitAfterSaleEntity> lis, Object tag) {

        // Uses the insertTask overload without the flag, like the gift card, gold and most payment
        // queries. Passing a value here would change which overload is called.
        RequestInsert.insertTask(ConstantsURL.COMMIT_AFTER_SALE_INFO, reqAfterSaleApplyEntity, new ResponseCallback<RespCommitAfterSaleEntity>(lis), tag);

    }


    public static void getPayReason(ReqPayReasonEntity reqPayReasonEntity, HttpTaskListener<RespPayReasonEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.AFTER_SALE_PAY_REASON, reqPayReasonEntity, new ResponseCallback<RespPayReasonEntity>(lis), false, tag);

    }


    /**
     * Takes the same request type as getPayReason, ReqPayReasonEntity, but sends it to a different
     * endpoint. A field added to that class goes out with both requests.
     */
    public static void getAfterSaleInfo(ReqPayReasonEntity reqPayReasonEntity, HttpTaskListener<RespAfterSaleInfoEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.GET_AFTER_SALE_INFO,reqPayReasonEntity, new ResponseCallback<RespAfterSaleInfoEntity>(lis), false, tag);

    }

    /**
     * Shares GET_GIFT_CARD_INFO with DiscountInfo, which sends ReqDiscountEntity and parses
     * RespDiscountInfoEntity from the same endpoint.
     */
    public static void GiftCardInfo(ReqGiftCardEntity reqGiftCardEntity, HttpTaskListener<RespGiftCardEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.GET_GIFT_CARD_INFO, reqGiftCardEntity, new ResponseCallback<RespGiftCardEntity>(lis), tag);

    }

    public static void GiftCardTradeDetail(ReqGiftCardDetailEntity reqGiftCardEntity, HttpTaskListener<RespGiftCardDetailEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.GET_GIFT_CARD_INFO_HISTORY, reqGiftCardEntity, new ResponseCallback<RespGiftCardDetailEntity>(lis), tag);

    }

    public static void GiftCardExchange(ReqGiftCardExchangeEntity reqGiftCardExchangeEntity, HttpTaskListener<RespGiftCardExChangeEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.GET_GIFT_CARD_EXCHANGE, reqGiftCardExchangeEntity, new ResponseCallback<RespGiftCardExChangeEntity>(lis), tag);

    }

    public static void GoldTradeDetail(ReqGoldTradeHistoryEntity reqGoldEntity, HttpTaskListener<RespGoldDetailEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.GET_GOLD_TRADE_HISTORY, reqGoldEntity, new ResponseCallback<RespGoldDetailEntity>(lis), tag);

    }


    public static void GoldAmount(ReqGoldAmount reqGoldAmount, HttpTaskListener<RespGoldAmountEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.GET_GOLD_AMOUNT, reqGoldAmount, new ResponseCallback<RespGoldAmountEntity>(lis), tag);

    }

    public static void DiscountInfo(ReqDiscountEntity reqGiftCardEntity, HttpTaskListener<RespDiscountInfoEntity> lis, Object tag) {

        // This sends to GET_GIFT_CARD_INFO, the same endpoint GiftCardInfo uses. Only the request
        // and response types differ, so changing that constant changes both calls.
        RequestInsert.insertTask(ConstantsURL.GET_GIFT_CARD_INFO, reqGiftCardEntity, new ResponseCallback<RespDiscountInfoEntity>(lis), tag);

    }


    public static void GiftCardNum(ReqGiftCardNum reqGiftCardNum, HttpTaskListener<RespGiftCardNumEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.GET_GIFT_CARD_NUM, reqGiftCardNum, new ResponseCallback<RespGiftCardNumEntity>(lis), tag);

    }

    /**
     * Shares ReqGiftCardNum with GiftCardNum but uses a different endpoint and response type. It
     * passes false explicitly, while GiftCardNum uses the overload without the flag.
     */
    public static void NewGiftCardId(ReqGiftCardNum reqGiftCardNum, HttpTaskListener<RespNewGiftCardIdEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.GET_GIFT_CARD_BUY_NEW_ID, reqGiftCardNum, new ResponseCallback<RespNewGiftCardIdEntity>(lis), false, tag);

    }

    public static void payStatus(ReqPayStatusEntity reqPayStatusEntity, HttpTaskListener<RespPayStatusEntity> lis, Object tag) {

        // Sends ReqPayStatusEntity to PAYORDER_LIST, so the list endpoint is reached through a
        // method named for status. Search for this constant rather than the method name when
        // changing that endpoint.
        RequestInsert.insertTask(ConstantsURL.PAYORDER_LIST, reqPayStatusEntity, new ResponseCallback<RespPayStatusEntity>(lis), tag);

    }

    public static void confirmgoods(ReqConfirmGoodsEntity reqConfirmGoodsEntity, HttpTaskListener<RespConfirmGoodsEntity> lis, Object tag) {
        // The JSON string is built from the entity as it stands at this point. Every request field
        // has to be set before this method is called; a field changed afterwards is not reflected
        // in json. The assignment happens after toJson returns, so the new string is never nested
        // inside itself.
        reqConfirmGoodsEntity.json = GsonUtils.toJson(reqConfirmGoodsEntity);

        // This goes through insertJSONTask, not insertTask, and the entity reaches it with json
        // already filled. Keep the assignment above this call, or the task receives whatever json
        // held before.
        RequestInsert.insertJSONTask(ConstantsURL.PAYORDER_CONFIRMGOODS, reqConfirmGoodsEntity, new ResponseCallback<RespConfirmGoodsEntity>(lis), true, tag);

    }

    public static void revokeorder(ReqOrderRevokeEntity reqOrderRevokeEntity, HttpTaskListener<RespOrderRevokeEntity> lis, Object tag) {
        // Same ordering rule as in confirmgoods. Set all request fields first, because the JSON is
        // taken here, before the task is queued.
        reqOrderRevokeEntity.json = GsonUtils.toJson(reqOrderRevokeEntity);

        // Like confirmgoods, this uses insertJSONTask with true and relies on json having been
        // assigned on the line above.
        RequestInsert.insertJSONTask(ConstantsURL.REVOKEORDER_REVOKEORDER, reqOrderRevokeEntity, new ResponseCallback<RespOrderRevokeEntity>(lis), true, tag);

    }

    public static void payTrdeOrder(ReqPayTradeOrderEntity reqPayTradeOrderEntity, HttpTaskListener<RespPayTradeOrderEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.ORDER_PAY_TRADE_ORDER, reqPayTradeOrderEntity, new ResponseCallback<RespPayTradeOrderEntity>(lis), tag);

    }

    /**
     * The reply is parsed as RespPayTradeOrderEntity, the same response type as payTrdeOrder,
     * although the request type and endpoint differ. Changes to that response class affect both
     * payment calls.
     */
    public static void payOrderTo(ReqPayorderToPayEntity reqPayTradeOrderEntity, HttpTaskListener<RespPayTradeOrderEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.ORDER_PAY_TO_PAY, reqPayTradeOrderEntity, new ResponseCallback<RespPayTradeOrderEntity>(lis), tag);

    }

    public static void payDetail(ReqPayorderDetailEntity reqPayorderDetailEntity, HttpTaskListener<RespPayOrderDetailEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.ORDER_PAY_DETAIL, reqPayorderDetailEntity, new ResponseCallback<RespPayOrderDetailEntity>(lis), tag);

    }

    public static void checkExpiration(ReqCheckExpirationEntity reqPayorderDetailEntity, HttpTaskListener<RespCheckExpirationEntity> lis, Object tag) {

        // Passes false explicitly, like orderRevokeReason and payVIPGetResult. The neighbouring
        // payDetail and revokeOrderStatus use the overload without the flag.
        RequestInsert.insertTask(ConstantsURL.CHECK_EXPIRATION, reqPayorderDetailEntity, new ResponseCallback<RespCheckExpirationEntity>(lis), false, tag);

    }

    public static void orderRevokeReason(ReqListRevokeReasonEntity reqPayorderDetailEntity, HttpTaskListener<RespRevokeOrderEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.ORDER_REVOKE_REASON, reqPayorderDetailEntity, new ResponseCallback<RespRevokeOrderEntity>(lis), false, tag);

    }

    public static void revokeOrderStatus(ReqRevokeOrderStatusEntity reqPayorderDetailEntity, HttpTaskListener<RespRevokeOrderStatusEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.ORDER_REVOKE_STATUS, reqPayorderDetailEntity, new ResponseCallback<RespRevokeOrderStatusEntity>(lis), tag);

    }

    /**
     * Passes true, as the wallet, revenue, ID verification and balance check calls do. Among the
     * after-sale and evaluation calls, only this one and getCompensateStatus use true.
     */
    public static void commitEvaluateInfo(ReqEvaluateEntity reqEvaluateEntity, HttpTaskListener<RespCommitEvaluateInfoEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.COMMIT_EVALUATE_INFO, reqEvaluateEntity, new ResponseCallback<RespCommitEvaluateInfoEntity>(lis), true, tag);

    }

    public static void evaluateDetail(ReqEvaluateInfoEntity reqEvaluateInfoEntity, HttpTaskListener<RespEvaluateDetailEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.EVALUATE_DETAIL, reqEvaluateInfoEntity, new ResponseCallback<RespEvaluateDetailEntity>(lis), tag);

    }

    public static void payVIPGetResult(ReqPayOrderGetVipResultEntity reqPayorderDetailEntity, HttpTaskListener<RespPayGetResultEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.PAYORDERGETVIPBUYRESULT, reqPayorderDetailEntity, new ResponseCallback<RespPayGetResultEntity>(lis), false, tag);

    }

    public static void shareOrderEvaluationSetting(ReqShareOrderEvaluateSettingEntity entity, HttpTaskListener<ReseShareorderEvaluationSettingEntity> lis, Object tag) {

        // The response type begins with Rese rather than Resp, as do several others here. Search
        // for both prefixes when looking for the response classes of this file.
        RequestInsert.insertTask(ConstantsURL.SHAREORDER_EVALUATION_SETTING, entity, new ResponseCallback<ReseShareorderEvaluationSettingEntity>(lis), tag);

    }

    public static void logisticsInfo(ReqLogisticsInfoEntity entity, HttpTaskListener<RespLogisticsInfoEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.LOGISTICS_INFO, entity, new ResponseCallback<RespLogisticsInfoEntity>(lis), tag);

    }

    public static void shareorderExistsshare(ReqShareorderExistsShareEntity entity, HttpTaskListener<RespShareorderExistsShareEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.SHAREORDER_EXISTSSHARE, entity, new ResponseCallback<RespShareorderExistsShareEntity>(lis), tag);

    }

    /**
     * 获取售后状态
     */
    public static void getCompensateStatus(ReqCompensateStatusEntity entity, HttpTaskListener<RespAfterSaleInfoEntity> lis, Object tag) {

        // The reply is parsed into RespAfterSaleInfoEntity, the same response type as
        // getAfterSaleInfo. Any change to that class has to fit the replies of both endpoints.
        RequestInsert.insertTask(ConstantsURL.GET_COMPENSATE_STATUS, entity, new ResponseCallback<RespAfterSaleInfoEntity>(lis), true, tag);

    }

    public static void getWalletSummary(ReqWalletSummary entity, HttpTaskListener<RespWalletSummaryEntity> lis, Object tag) {

        // The wallet calls, getRevenueDetails, the ID card calls and balancepayCheckBalance all
        // pass true. Changing one of them to another overload makes it differ from the rest of
        // that group.
        RequestInsert.insertTask(ConstantsURL.GET_ACCOUNT_WALLET_SUMMARY, entity, new ResponseCallback<RespWalletSummaryEntity>(lis), true, tag);

    }

    public static void getWalletInfoList(ReqWalletInfoEntity entity, HttpTaskListener<RespWalletDetailEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.GET_ACCOUNT_WALLET_LIST, entity, new ResponseCallback<RespWalletDetailEntity>(lis), true, tag);

    }

    public static void userVerifySaveIdInfo(ReqVerifySaveIdInfoEntity entity, HttpTaskListener<ReseVerifySaveIdInfoEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.USER_VERIFY_SAVE_ID_INFO, entity, new ResponseCallback<ReseVerifySaveIdInfoEntity>(lis), true, tag);

    }

    public static void address_list_history_idcard(ReqAddressListHistoryIdCardEntity entity, HttpTaskListener<ReseAddressListhistoryIdCardEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.ADDRESS_LIST_HISTORY_IDCARD, entity, new ResponseCallback<ReseAddressListhistoryIdCardEntity>(lis), true, tag);

    }

    public static void getRevenueDetails(ReqRevenueDetailsEntity entity, HttpTaskListener<RespRevenueDetailsEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.GET_REVENUE_DETAIL, entity, new ResponseCallback<RespRevenueDetailsEntity>(lis), true, tag);

    }

    /**
     * The message center calls (title list, item list, read report and unread count) all pass
     * false. Keep new message endpoints consistent with this group.
     */
    public static void getMessageCenterTitleList(ReqMessageCenterTitleEntity entity, HttpTaskListener<RespMessageCenterTitleEntity> lis, Object tag) {
        RequestInsert.insertTask(ConstantsURL.GET_MESSAGE_CENTER_TITLE, entity, new ResponseCallback<RespMessageCenterTitleEntity>(lis), false, tag);
    }

    public static void getMessageCenterItemList(ReqMessageCenterListEntity entity, HttpTaskListener<RespMessageCenterListEntity> lis, Object tag) {
        RequestInsert.insertTask(ConstantsURL.GET_MESSAGE_CENTER_ITEM, entity, new ResponseCallback<RespMessageCenterListEntity>(lis), false, tag);
    }

    public static void balancepayCheckBalance(ReqBalancepayEntity entity, HttpTaskListener<ReseBalancepayEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.BALANCEPAY_CHECK_BALANCE, entity, new ResponseCallback<ReseBalancepayEntity>(lis), true, tag);

    }

    public static void reportMessageRead(ReqReportReadEntity entity, HttpTaskListener<RespReportMessageReadEntity> lis, Object tag) {
        RequestInsert.insertTask(ConstantsURL.REPORT_MESSAGE_READ, entity, new ResponseCallback<RespReportMessageReadEntity>(lis), false, tag);
    }


    /**
     * Shares ReqGoldAmount with GoldAmount but uses a different endpoint and response type. It
     * passes false explicitly, while GoldAmount omits the flag.
     */
    public static void balancePayNote(ReqGoldAmount reqGoldAmount, HttpTaskListener<RespBalanceNote> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.BALANCE_PAY_NOTE, reqGoldAmount, new ResponseCallback<RespBalanceNote>(lis), false, tag);

    }

    public static void gerUnReadMessageCount(ReqUnReadMessageCountEntity entity, HttpTaskListener<RespGetUnReadMessageCountEntity> lis, Object tag) {
        RequestInsert.insertTask(ConstantsURL.GET_UNREAD_MESSAGE_COUNT, entity, new ResponseCallback<RespGetUnReadMessageCountEntity>(lis), false, tag);
    }
    public static void taskIsOpenTaskBar(ReqTaskIsOpenBarEntity entity, HttpTaskListener<RespTaskIsOpenBarEntity> lis, Object tag) {
        // The task calls, from taskIsOpenTaskBar through orderShare, all pass false.
        RequestInsert.insertTask(ConstantsURL.TASK_IS_OPEN_TASK_BAR, entity, new ResponseCallback<RespTaskIsOpenBarEntity>(lis), false, tag);
    }


    public static void taskListLimit(ReqTaskLimitEntity entity, HttpTaskListener<RespTasklimitEntity> lis, Object tag) {
        RequestInsert.insertTask(ConstantsURL.TASK_LIST_SALER_LIMIT_TASKING, entity, new ResponseCallback<RespTasklimitEntity>(lis), false, tag);
    }


    public static void payordersFortask(ReqTaskListPayorderEntity entity, HttpTaskListener<RespTaskListOderEntity> lis, Object tag) {
        RequestInsert.insertTask(ConstantsURL.LIST_SALER_PAYORDERS_FORTASK, entity, new ResponseCallback<RespTaskListOderEntity>(lis), false, tag);
    }

    public static void taskCountSaleLimitTime(ReqTaskSaleLimitTimeEntity entity, HttpTaskListener<ReseTaskSaleLimitTimeEntity> lis, Object tag) {
        RequestInsert.insertTask(ConstantsURL.TASK_COUNT_SALER_SALE_LIMIT_TIME, entity, new ResponseCallback<ReseTaskSaleLimitTimeEntity>(lis), false, tag);
    }

    public static void orderShare(ReqOrderShareEntity entity, HttpTaskListener<RespOderShareEntity> lis, Object tag) {
        // Uses the constant TASK_ORDER_SHARE with RespOderShareEntity. The response class name is
        // spelled as it stands, so search for that spelling when tracing it.
        RequestInsert.insertTask(ConstantsURL.TASK_ORDER_SHARE, entity, new ResponseCallback<RespOderShareEntity>(lis), false, tag);
    }
}
