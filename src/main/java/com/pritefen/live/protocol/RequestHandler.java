/*
 * Turns each server call the app makes into one static method that passes a ConstantsURL endpoint,
 * a request entity and a listener to RequestInsert, which does the transport. A caller fills a
 * Req… entity and calls a method here. The reply later reaches the caller's HttpTaskListener
 * through onResponse, and most methods wrap that listener in a ResponseCallback first. The class
 * keeps no state; the only thing that ties calls together is the tag object most requests carry,
 * which cancalTag also hands to RequestInsert.cancel. The methods differ in the RequestInsert
 * entry point they use (insertTask, insertPostBodyJSON, insertJSONTask, insertTaskGet and a few
 * special ones), the endpoint constant and the boolean flag, and those three choices are what to
 * keep intact when editing.
 */
package com.pritefen.live.protocol;

import com.pritefen.live.enviroment.ConstantsURL;
import com.pritefen.live.im.bean.ReqImShareFocuseEntity;
import com.pritefen.live.im.bean.RespGenImSignEntity;
import com.pritefen.live.protocol.entity.ReqConfigEntity;
import com.pritefen.live.protocol.entity.ReqShareOrderEvaluateSettingEntity;
import com.pritefen.live.protocol.entity.RespProductDetailEntity;
import com.pritefen.live.protocol.entity.RespYHDXHXMessageEntity;
import com.pritefen.live.protocol.entity.reqeust.BaseRequestEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqAddAddressEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqAddressCategoryEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqAddressDetailEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqAddressListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqAddressListHistoryIdCardEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqAddressShoppingEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqAddressShoppingListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqAfterSaleApplyEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqAppdetailEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqApprovalListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqAuthenticationEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqBalancepayEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqBindGuideSalerEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqBindingEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqBindingWechatEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCallbackMessageEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCanVIPUpgrade;
import com.pritefen.live.protocol.entity.reqeust.ReqCancelSubscribeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCarPromoteEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCarouselEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCategoryContentEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCategoryEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqChatMaterialInfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqChatMessageEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqChatroomCloseEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqChatroomDisableEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqChatroomGetuserEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqChatroomGoingDetailEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqChatroomGoingEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqChatroomStartupEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqChatroomhistoryEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCheckExpirationEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCheckPopUpEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCityEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCloseLiveEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqClosegrouponEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCompensateStatusEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCompleteRequestEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqConfirmGoodsEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCouponcodeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCouponcodedetailntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCreategrouponEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCreatestoryEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqDefaultAddressEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqDeleteAddressEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqDeleteLiveManagerEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqDeleteSeekEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqDiscountEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqDiscountTagEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqEditAddressEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqEditInfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqEditdescriptionEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqEditgrouponEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqEditmobileEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqEvaluateEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqEvaluateInfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqExclusiveRedemptionCodeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqFindShopInfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqFirstordersendEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqFloatingLayerEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqFloorListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqGetAiAddressEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqGetGuideSalerEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqGetMessageCountEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqGetVerificationEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqGiftCardDetailEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqGiftCardEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqGiftCardExchangeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqGiftCardNum;
import com.pritefen.live.protocol.entity.reqeust.ReqGoldAmount;
import com.pritefen.live.protocol.entity.reqeust.ReqGoldTradeHistoryEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqGrownInfoListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqHomePromotionEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqHomeRecommendEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqHomeSearchEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqHomeShareEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqInternshipApprovalStatusEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqInternshipRecordEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqIntershipDetailInfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqInviteCenterEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqInviteCodeBindEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqInviteCodeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqInviteImageQrcodeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqInviteSelectionOrMemberEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqInviteShareEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqInviteVIPListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqInvitedSuperVipEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLeaderListSalesEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqListPCDEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqListRevokeReasonEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveBannerEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveCommodityEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveCreateanchorEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveFindanchorEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveGoShoppingEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveManagerEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveRoomInfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLocationCoordinateEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLogisticsInfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqManagerChangeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMaterialListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMaterialOfficialCollectionEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMerchandiseCategoryEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMerchandiseCommentsEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMerchandiseEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMerchdetailEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMerchlistEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMerchtagsEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMessageCenterListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMessageCenterTitleEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMessageListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMessageTypelistsEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMySelectLeadercategorylistEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMySelectRecommendEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMySelectUserInfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMyVideosEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMyteamamountEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqNavigationEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqNewLiveManagerEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqNullEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqOrderMerchandiseEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqOrderReceiptEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqOrderRevokeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqOrderShareEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqOrderStatusEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPackagesEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPassWordEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPasswordMobileCode;
import com.pritefen.live.protocol.entity.reqeust.ReqPasswordMobileVerify;
import com.pritefen.live.protocol.entity.reqeust.ReqPayOrderCarEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPayOrderEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPayOrderGetVipResultEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPayReasonEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPayStatusEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPayTradeOrderEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPayorderDetailEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPayorderToPayEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPersonHomeTopHeaderEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPracticeSelectionOneShareEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPracticeTaskEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPresentationEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPrivilegeInformationEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqProductDetail;
import com.pritefen.live.protocol.entity.reqeust.ReqProductDetails;
import com.pritefen.live.protocol.entity.reqeust.ReqProductShareEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqProductSpecifyEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqProductSubscribeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqProductVideoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPromotionEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqReceiverCouponEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqRecommendEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqRecommendMerchandiseEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqRecommendPostEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqRecommendToYouEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqRecommendmonthlistEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqReduceEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqRefreshTokenEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqRegisterEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqReportReadEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqRevenueDetailsEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqRevokeOrderStatusEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqRightsEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSearchProductEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSelectionWXEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSelectorInvitedRecordEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSelectorOrderListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSellerListsEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSellerMerchandiseEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSellerSingleEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSellerStoryEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSellerStoryMaterialEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShareJsApp;
import com.pritefen.live.protocol.entity.reqeust.ReqShareMatListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShareMerchandiseEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShareSubjectEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShareTypeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShareorderExistsShareEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShoppingCartCheckEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShoppingCartCountEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShoppingCartOrderEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShoppingCartPushEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShoppingCartRemoveEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShoppingCartSelectEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShoppingCartSetaddressEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShoppingCartShowEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShoppingCartUpdateEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqStartLiveManagerEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqStartReMinderEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqStoryCreateFavorEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqStoryDeleteEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqStoryFavorstatusEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqStoryUnfavorEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqStorydetailEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSubjectDetailEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSubjectEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSubjectShareMiniProgramEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSubscribersEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSubscribesEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqTaskIsOpenBarEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqTaskLimitEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqTaskListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqTaskListPayorderEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqTaskSaleLimitTimeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqTeamDetailsEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqTeamVipEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqTeamsEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqTeamuserinfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqUnReadMessageCountEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqUpgradeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqUseTaskEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqUserAttentionLiveEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqUserCenterGalleryEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqUserInfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqUserListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqUserSubscribeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqUserSubscribeListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqVerificationEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqVerifySaveIdInfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqVideoDetailEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqVideoListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqVideoMyVideosEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqVideoSearchEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqVideoShareEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqVideoVoteEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqVipMerchandiseEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqWalletInfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqWalletSummary;
import com.pritefen.live.protocol.entity.reqeust.ReqWechatAuthEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqWechatUserInfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqWithdrawBindingEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqWithdrawHistoryEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqWithdrawPostEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqWithdrawUnBindingEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqWithdrawUserInfoEntity;
import com.pritefen.live.protocol.entity.resp.BaseResp;
import com.pritefen.live.protocol.entity.resp.ReqMaterialCollectionEntity;
import com.pritefen.live.protocol.entity.resp.ReqProductMiniQrcodeEntity;
import com.pritefen.live.protocol.entity.resp.ResCategoryListEntity;
import com.pritefen.live.protocol.entity.resp.ResClassificationContentBean;
import com.pritefen.live.protocol.entity.resp.ResClassificationContentEntity;
import com.pritefen.live.protocol.entity.resp.ResClassificationEntity;
import com.pritefen.live.protocol.entity.resp.ResCloseLive;
import com.pritefen.live.protocol.entity.resp.ResFirstordersendEntity;
import com.pritefen.live.protocol.entity.resp.ResFloorEntity;
import com.pritefen.live.protocol.entity.resp.ResGetTralBroadcastEntity;
import com.pritefen.live.protocol.entity.resp.ResLiveCouponEntity;
import com.pritefen.live.protocol.entity.resp.ResStartReminder;
import com.pritefen.live.protocol.entity.resp.ResSubscribeEntity;
import com.pritefen.live.protocol.entity.resp.ResUseTaskEntity;
import com.pritefen.live.protocol.entity.resp.ResWithReduceGoodsEntity;
import com.pritefen.live.protocol.entity.resp.ReseAddressListhistoryIdCardEntity;
import com.pritefen.live.protocol.entity.resp.ReseAuthenticationEntity;
import com.pritefen.live.protocol.entity.resp.ReseBalancepayEntity;
import com.pritefen.live.protocol.entity.resp.ReseBindGuideSalerEntity;
import com.pritefen.live.protocol.entity.resp.ReseCommodityEntity;
import com.pritefen.live.protocol.entity.resp.ReseDeleteLiveEntity;
import com.pritefen.live.protocol.entity.resp.ReseGetGuideSalerEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveBannerEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveCreateanchorEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveFindanchorEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveManagerEntity;
import com.pritefen.live.protocol.entity.resp.ReseNewLiveEntity;
import com.pritefen.live.protocol.entity.resp.ReseOrderMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.ReseOrderReceiptEntity;
import com.pritefen.live.protocol.entity.resp.ResePackagesEntity;
import com.pritefen.live.protocol.entity.resp.ResePracticeShareMatListEntity;
import com.pritefen.live.protocol.entity.resp.ResePracticeTaskEntity;
import com.pritefen.live.protocol.entity.resp.ResePrivilegeInformationEntity;
import com.pritefen.live.protocol.entity.resp.ReseProductSubscribeEntity;
import com.pritefen.live.protocol.entity.resp.ReseRecommendMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.ReseRefreshTokenEntity;
import com.pritefen.live.protocol.entity.resp.ReseShareMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.ReseShareorderEvaluationSettingEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingCartCountEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingCheckEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingCheckSubmitEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingOrderEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingPushEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingRemoveEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingSelectEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingSetaddressEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingShowEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingUpdateEntity;
import com.pritefen.live.protocol.entity.resp.ReseStartLiveManagerEntity;
import com.pritefen.live.protocol.entity.resp.ReseTaskSaleLimitTimeEntity;
import com.pritefen.live.protocol.entity.resp.ReseVIPMerchadniseEntity;
import com.pritefen.live.protocol.entity.resp.ReseVerifySaveIdInfoEntity;
import com.pritefen.live.protocol.entity.resp.ReseVideoMyVideoEntity;
import com.pritefen.live.protocol.entity.resp.ReseVideoMyVideosCheckEntity;
import com.pritefen.live.protocol.entity.resp.RespActivesalerEntity;
import com.pritefen.live.protocol.entity.resp.RespAddAddressEntity;
import com.pritefen.live.protocol.entity.resp.RespAddressCategoryEntity;
import com.pritefen.live.protocol.entity.resp.RespAddressDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespAddressListEntity;
import com.pritefen.live.protocol.entity.resp.RespAfterSaleInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespAppdetailEntity;
import com.pritefen.live.protocol.entity.resp.RespApplyPracticeSelectionEntity;
import com.pritefen.live.protocol.entity.resp.RespAttentionLiveEntity;
import com.pritefen.live.protocol.entity.resp.RespAttentionTabEntity;
import com.pritefen.live.protocol.entity.resp.RespBalanceNote;
import com.pritefen.live.protocol.entity.resp.RespBindingEntity;
import com.pritefen.live.protocol.entity.resp.RespBindingWechatEntity;
import com.pritefen.live.protocol.entity.resp.RespCallbackMessageEntity;
import com.pritefen.live.protocol.entity.resp.RespCarPromoteEntity;
import com.pritefen.live.protocol.entity.resp.RespCarouselEntity;
import com.pritefen.live.protocol.entity.resp.RespChatMaterialiInfo;
import com.pritefen.live.protocol.entity.resp.RespChatMessageEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomCloseEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomDisableEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomGetuserEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomGoingEntity;
import com.pritefen.live.protocol.entity.resp.RespCheckExpirationEntity;
import com.pritefen.live.protocol.entity.resp.RespCheckRightCenterEntity;
import com.pritefen.live.protocol.entity.resp.RespCityEntity;
import com.pritefen.live.protocol.entity.resp.RespClosegrouponEntity;
import com.pritefen.live.protocol.entity.resp.RespCommitAfterSaleEntity;
import com.pritefen.live.protocol.entity.resp.RespCommitEvaluateInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespCommonVerificationEntity;
import com.pritefen.live.protocol.entity.resp.RespCompleteTaskEntity;
import com.pritefen.live.protocol.entity.resp.RespConfigEntity;
import com.pritefen.live.protocol.entity.resp.RespConfirmGoodsEntity;
import com.pritefen.live.protocol.entity.resp.RespCouponcodeEntity;
import com.pritefen.live.protocol.entity.resp.RespCouponcodedetailEntity;
import com.pritefen.live.protocol.entity.resp.RespCreategrouponEntity;
import com.pritefen.live.protocol.entity.resp.RespCreatestoryEntity;
import com.pritefen.live.protocol.entity.resp.RespDefaultAddressEntity;
import com.pritefen.live.protocol.entity.resp.RespDeleteAddressEntity;
import com.pritefen.live.protocol.entity.resp.RespDeleteSeekEntity;
import com.pritefen.live.protocol.entity.resp.RespDeliveryIntro;
import com.pritefen.live.protocol.entity.resp.RespDiscountInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespDiscountTagEntity;
import com.pritefen.live.protocol.entity.resp.RespEditAddressEntity;
import com.pritefen.live.protocol.entity.resp.RespEditdescriptionEntity;
import com.pritefen.live.protocol.entity.resp.RespEditgrouponEntity;
import com.pritefen.live.protocol.entity.resp.RespEditinfoEntity;
import com.pritefen.live.protocol.entity.resp.RespEvaluateDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespExclusiveMemberRightsEntity;
import com.pritefen.live.protocol.entity.resp.RespExclusiveRedemptionCodeEntity;
import com.pritefen.live.protocol.entity.resp.RespFindShopEntity;
import com.pritefen.live.protocol.entity.resp.RespFocusUserListEntity;
import com.pritefen.live.protocol.entity.resp.RespGetAddressShoppingEntity;
import com.pritefen.live.protocol.entity.resp.RespGetAddressShoppingListEntity;
import com.pritefen.live.protocol.entity.resp.RespGetAiAddressEntity;
import com.pritefen.live.protocol.entity.resp.RespGetMessageCountEntity;
import com.pritefen.live.protocol.entity.resp.RespGetUnReadMessageCountEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardExChangeEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardNumEntity;
import com.pritefen.live.protocol.entity.resp.RespGoldAmountEntity;
import com.pritefen.live.protocol.entity.resp.RespGoldDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespGrowUpEntity;
import com.pritefen.live.protocol.entity.resp.RespGrownInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespGrownPersonalEntity;
import com.pritefen.live.protocol.entity.resp.RespHomeFloatViewEntity;
import com.pritefen.live.protocol.entity.resp.RespHomeHeadEntity;
import com.pritefen.live.protocol.entity.resp.RespHomeSearchEntity;
import com.pritefen.live.protocol.entity.resp.RespHomeShareEntity;
import com.pritefen.live.protocol.entity.resp.RespInternShipUserInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespInternshipApprovalListEntity;
import com.pritefen.live.protocol.entity.resp.RespInternshipShareItem;
import com.pritefen.live.protocol.entity.resp.RespIntershipApprovalStatusEntity;
import com.pritefen.live.protocol.entity.resp.RespIntershipSelectorShareItemEntity;
import com.pritefen.live.protocol.entity.resp.RespInviteCenterEntity;
import com.pritefen.live.protocol.entity.resp.RespInviteCodeBindEntity;
import com.pritefen.live.protocol.entity.resp.RespInviteCodeEntity;
import com.pritefen.live.protocol.entity.resp.RespInviteListEntity;
import com.pritefen.live.protocol.entity.resp.RespInviteSVipShareItem;
import com.pritefen.live.protocol.entity.resp.RespInviteSelectionOrMemberEntity;
import com.pritefen.live.protocol.entity.resp.RespInviteSelectorImageEntity;
import com.pritefen.live.protocol.entity.resp.RespInviteSelectorPosterEntity;
import com.pritefen.live.protocol.entity.resp.RespInviteShareEntity;
import com.pritefen.live.protocol.entity.resp.RespInvitedMemberInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespInvitedRecordEntity;
import com.pritefen.live.protocol.entity.resp.RespLeaderSalesEntity;
import com.pritefen.live.protocol.entity.resp.RespLeadercategorylistEntity;
import com.pritefen.live.protocol.entity.resp.RespListSubscribersEntity;
import com.pritefen.live.protocol.entity.resp.RespLiveBannerEntity;
import com.pritefen.live.protocol.entity.resp.RespLiveCouponEntity;
import com.pritefen.live.protocol.entity.resp.RespLiveListEntity;
import com.pritefen.live.protocol.entity.resp.RespLivePosterEntity;
import com.pritefen.live.protocol.entity.resp.RespLiveRoomCloseInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespLiveRoomInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespLiveTimeline;
import com.pritefen.live.protocol.entity.resp.RespLocationCoordinateEntity;
import com.pritefen.live.protocol.entity.resp.RespLogisticsInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespMaterialListEntity;
import com.pritefen.live.protocol.entity.resp.RespMaterialOfficialEntity;
import com.pritefen.live.protocol.entity.resp.RespMaterialTopicListEntity;
import com.pritefen.live.protocol.entity.resp.RespMerchandiseCategoryEntity;
import com.pritefen.live.protocol.entity.resp.RespMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.RespMerchdetailEntity;
import com.pritefen.live.protocol.entity.resp.RespMerchlistEntity;
import com.pritefen.live.protocol.entity.resp.RespMerchtagsEntity;
import com.pritefen.live.protocol.entity.resp.RespMessageCenterListEntity;
import com.pritefen.live.protocol.entity.resp.RespMessageCenterTitleEntity;
import com.pritefen.live.protocol.entity.resp.RespMessageListsEntity;
import com.pritefen.live.protocol.entity.resp.RespMessageTypelistsEntity;
import com.pritefen.live.protocol.entity.resp.RespMySelectRecommentdEntity;
import com.pritefen.live.protocol.entity.resp.RespMySelectUserInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespMyTeamInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespMyTemamountEntity;
import com.pritefen.live.protocol.entity.resp.RespMyVipEntity;
import com.pritefen.live.protocol.entity.resp.RespNavigationEntity;
import com.pritefen.live.protocol.entity.resp.RespNewGiftCardIdEntity;
import com.pritefen.live.protocol.entity.resp.RespNewProductEntity;
import com.pritefen.live.protocol.entity.resp.RespNullEntity;
import com.pritefen.live.protocol.entity.resp.RespOderShareEntity;
import com.pritefen.live.protocol.entity.resp.RespOrderRevokeEntity;
import com.pritefen.live.protocol.entity.resp.RespOrderStatusEntity;
import com.pritefen.live.protocol.entity.resp.RespPCDEntity;
import com.pritefen.live.protocol.entity.resp.RespPassWordEntity;
import com.pritefen.live.protocol.entity.resp.RespPasswordCode;
import com.pritefen.live.protocol.entity.resp.RespPayGetResultEntity;
import com.pritefen.live.protocol.entity.resp.RespPayOrderCarEntity;
import com.pritefen.live.protocol.entity.resp.RespPayOrderDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespPayOrderEntity;
import com.pritefen.live.protocol.entity.resp.RespPayReasonEntity;
import com.pritefen.live.protocol.entity.resp.RespPayStatusEntity;
import com.pritefen.live.protocol.entity.resp.RespPayTradeOrderEntity;
import com.pritefen.live.protocol.entity.resp.RespPersonHomeTopEntity;
import com.pritefen.live.protocol.entity.resp.RespPopUpWindowCheckEntity;
import com.pritefen.live.protocol.entity.resp.RespPracticeSelectionOneShareEntity;
import com.pritefen.live.protocol.entity.resp.RespPracticeSelectionProgressEntity;
import com.pritefen.live.protocol.entity.resp.RespPracticeSelectionShareGoodStuffEntity;
import com.pritefen.live.protocol.entity.resp.RespPresentationEntity;
import com.pritefen.live.protocol.entity.resp.RespProductChooseEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailBasicEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailMaterialEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailPageEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailsComments;
import com.pritefen.live.protocol.entity.resp.RespProductMiniQrcodeEntity;
import com.pritefen.live.protocol.entity.resp.RespProductShareEntity;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.protocol.entity.resp.RespPromotionEntity;
import com.pritefen.live.protocol.entity.resp.RespReceiverCouponEntity;
import com.pritefen.live.protocol.entity.resp.RespRecommendEntity;
import com.pritefen.live.protocol.entity.resp.RespRecommendMerchandiseNewEntity;
import com.pritefen.live.protocol.entity.resp.RespRecommendMonthiEntity;
import com.pritefen.live.protocol.entity.resp.RespReportMessageReadEntity;
import com.pritefen.live.protocol.entity.resp.RespRevenueDetailsEntity;
import com.pritefen.live.protocol.entity.resp.RespRevokeOrderEntity;
import com.pritefen.live.protocol.entity.resp.RespRevokeOrderStatusEntity;
import com.pritefen.live.protocol.entity.resp.RespRightsCalculatorEntity;
import com.pritefen.live.protocol.entity.resp.RespRightsEntity;
import com.pritefen.live.protocol.entity.resp.RespSearchHotWorldEntity;
import com.pritefen.live.protocol.entity.resp.RespSearchProductEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectRecordEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectionRightsEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectionTaskEntranceEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectionWXCardEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectorInternshipRecordEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectorIntershipDetailsEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectorOrderDetailsEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectorOrderNumEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerSingleEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryMaterialEntity;
import com.pritefen.live.protocol.entity.resp.RespShareDetailsEntity;
import com.pritefen.live.protocol.entity.resp.RespShareSubjectEntity;
import com.pritefen.live.protocol.entity.resp.RespShareorderExistsShareEntity;
import com.pritefen.live.protocol.entity.resp.RespStoryCreatefavorEntity;
import com.pritefen.live.protocol.entity.resp.RespStoryDeleteEntity;
import com.pritefen.live.protocol.entity.resp.RespStoryFavorStatusEntity;
import com.pritefen.live.protocol.entity.resp.RespStoryUnfavorEntity;
import com.pritefen.live.protocol.entity.resp.RespSubjectDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespSubjectEntity;
import com.pritefen.live.protocol.entity.resp.RespSubjectMiniProgramEntity;
import com.pritefen.live.protocol.entity.resp.RespTaskIsOpenBarEntity;
import com.pritefen.live.protocol.entity.resp.RespTaskListEntity;
import com.pritefen.live.protocol.entity.resp.RespTaskListOderEntity;
import com.pritefen.live.protocol.entity.resp.RespTaskTitleEntity;
import com.pritefen.live.protocol.entity.resp.RespTasklimitEntity;
import com.pritefen.live.protocol.entity.resp.RespTeamDetailsEntity;
import com.pritefen.live.protocol.entity.resp.RespTeamUserInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespTeamsEntity;
import com.pritefen.live.protocol.entity.resp.RespUpgradeEntity;
import com.pritefen.live.protocol.entity.resp.RespUploadVideoEntity;
import com.pritefen.live.protocol.entity.resp.RespUploadingEntity;
import com.pritefen.live.protocol.entity.resp.RespUserCenterGalleryEntity;
import com.pritefen.live.protocol.entity.resp.RespUserEntity;
import com.pritefen.live.protocol.entity.resp.RespUserInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespUserInfoWechatEntity;
import com.pritefen.live.protocol.entity.resp.RespUserVideoListEntity;
import com.pritefen.live.protocol.entity.resp.RespVerficationEntity;
import com.pritefen.live.protocol.entity.resp.RespVideoDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespVideoIndexListEntity;
import com.pritefen.live.protocol.entity.resp.RespVideoListEntity;
import com.pritefen.live.protocol.entity.resp.RespVideoVoteEntity;
import com.pritefen.live.protocol.entity.resp.RespWalletDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespWalletSummaryEntity;
import com.pritefen.live.protocol.entity.resp.RespWithdrawBindingEntity;
import com.pritefen.live.protocol.entity.resp.RespWithdrawHistoryEntity;
import com.pritefen.live.protocol.entity.resp.RespWithdrawPostEntity;
import com.pritefen.live.protocol.entity.resp.RespWithdrawUnBindingEntity;
import com.pritefen.live.protocol.entity.resp.RespWithdrawUserInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespYIGuanBean;
import com.pritefen.live.protocol.entity.resp.RespinvteShareJsAppEntity;
import com.pritefen.live.ui.material.youshi.bean.ReqMaterialDeleteEntity;
import com.pritefen.live.ui.material.youshi.bean.ReqMaterialEntity;
import com.pritefen.live.ui.material.youshi.bean.ReqMaterialPublishEntity;
import com.pritefen.live.ui.material.youshi.bean.ReqStatisticEntity;
import com.pritefen.live.ui.material.youshi.bean.ReqUploadMaterialEntity;
import com.pritefen.live.ui.material.youshi.bean.RespMaterialPublishEntity;
import com.pritefen.live.ui.material.youshi.bean.RespMaterialYsEntity;
import com.pritefen.live.ui.material.youshi.bean.RespRushiShuoEntity;
import com.pritefen.live.ui.partner.bean.ReqPartnerProductEntity;
import com.pritefen.live.ui.partner.bean.ReqShowCaseEntity;
import com.pritefen.live.ui.partner.bean.RespPartnerProductEntity;
import com.pritefen.live.ui.product.bean.ReqRushiVideoEntity;
import com.pritefen.live.ui.productlive.bean.ReqLiveRoomProductEntity;
import com.pritefen.live.ui.productlive.bean.ReqProductEntity;
import com.pritefen.live.ui.productlive.bean.ReqSelectedProductEntity;
import com.pritefen.live.ui.productlive.bean.ReqStickyEntity;
import com.pritefen.live.ui.productlive.bean.RespProductEntity;
import com.pritefen.live.ui.productlive.bean.RespProductRelatedEntity;
import com.pritefen.live.ui.productlive.bean.RespProductSelectItemEntity;
import com.pritefen.live.ui.productlive.bean.RespRelatedTopEntity;
import com.pritefen.live.ui.task.entity.ResultDataBean;
import com.pritefen.live.ui.task.entity.TaskAnswerInfoBean;
import com.pritefen.live.ui.ugcupload.bean.ReqUgcUploadEntity;
import com.pritefen.live.utils.GsonUtils;
import com.pritefen.live.utils.ShoppingCarUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Declares no fields, so no call can affect another through this class. No constructor is
 * declared, so Java adds a public no-argument one, but no instance is needed because every member
 * is static.
 */
public class RequestHandler {

    /**
     * 取消请求
     *
     * @param tag
     */
    public static void cancalTag(Object tag) {
        // Pass the same object that was given as the tag argument of a request method, whether
        // that parameter is named tag, entityTag, person, mContext or callBackTag. It goes to
        // RequestInsert.cancel unchanged and is not transformed here.
        RequestInsert.cancel(tag);
    }

    /**
     * 获取验证码
     *
     * @param reqEntity
     */
    public static void getVerification(ReqGetVerificationEntity reqEntity, final HttpTaskListener<RespVerficationEntity> taskListener, Object tag) {
        // Uses the five-argument insertTask with false in the flag slot. getLoginVerification
        // sends the same ReqGetVerificationEntity type through insertPostBodyJSON with true, so
        // the request class does not decide the transport; the method chosen here does.
        RequestInsert.insertTask(ConstantsURL.GETVERIFICATIONCODE,
                reqEntity, new ResponseCallback(taskListener), false, tag);
    }
    /**
     * 获取登录验证码
     *
     * @param reqEntity
     * @param taskListener
     * @param tag
     */
    public static void getLoginVerification(ReqGetVerificationEntity reqEntity, final HttpTaskListener<RespCommonVerificationEntity> taskListener, Object tag) {
        // Takes the same request class as getVerification but uses a different endpoint, entry
        // point and flag value (true). The listener is typed for RespCommonVerificationEntity
        // instead of RespVerficationEntity, so the two verification flows need different handlers.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_LOGIN_VERIFICATION_CODE,
                reqEntity, new ResponseCallback(taskListener), true, tag);
    }
    /**
     * 绑定或更换手机号码时的获取验证码
     *
     * @param reqEntity
     * @param taskListener
     * @param tag
     */
    public static void getBindOrUpdatePhoneNumberVerification(ReqGetVerificationEntity reqEntity, final HttpTaskListener<RespCommonVerificationEntity> taskListener, Object tag) {
        // Shares its request type and its RespCommonVerificationEntity listener type with
        // getLoginVerification and getWithdrawVerification. This one and the withdraw variant go
        // through insertTask with false, while the login variant uses insertPostBodyJSON.
        RequestInsert.insertTask(ConstantsURL.BIND_UPDATE_PHONE_NUM_VERIFICATION_CODE,
                reqEntity, new ResponseCallback(taskListener), false, tag);
    }

    /**
     * 提现时的获取验证码
     *
     * @param reqEntity
     * @param taskListener
     * @param tag
     */
    public static void getWithdrawVerification(ReqGetVerificationEntity reqEntity, final HttpTaskListener<RespCommonVerificationEntity> taskListener, Object tag) {
        // Has the same shape as the bind-or-update variant above and differs only in the endpoint
        // constant, so the server tells the two purposes apart by URL, not by any field set here.
        RequestInsert.insertTask(ConstantsURL.WITHDRAW_VERIFICATION_CODE,
                reqEntity, new ResponseCallback(taskListener), false, tag);
    }


    /**
     * 验证
     *
     * @param verificationEntity
     */
    public static void verification(ReqVerificationEntity verificationEntity, final HttpTaskListener<RespUserEntity> taskListener, Object tag) {
        // The result comes back as RespUserEntity, the listener type that register, authWechat and
        // editmobile also use, so one handler class can serve all four flows.
        RequestInsert.insertPostBodyJSON(ConstantsURL.VERIFICATION, verificationEntity, new ResponseCallback(taskListener), true, tag);
    }


    /**
     * 注册
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void register(ReqRegisterEntity reqEntity, final HttpTaskListener<RespUserEntity> taskListener, Object entityTag) {
        // The last parameter is named entityTag rather than tag, but it fills the same tag slot as
        // the tag parameter of the other methods.
        RequestInsert.insertPostBodyJSON(ConstantsURL.BINGD_REGISTER, reqEntity, new ResponseCallback(taskListener), true, entityTag);
    }

    /**
     * Has no doc comment. getShopInfoByInviteCode posts to the same GET_SHOP_INFO endpoint with
     * the same entry point and flag, and differs only in expecting RespSelectionWXCardEntity
     * instead of RespFindShopEntity.
     */
    public static void findShopInfo(ReqFindShopInfoEntity reqEntity, final HttpTaskListener<RespFindShopEntity> taskListener, Object entityTag) {
        // ResponseCallback is used as a raw type here and in many methods below. No generic check
        // ties the listener's type to the callback at compile time, so a mismatched listener type
        // is not caught by the compiler.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_SHOP_INFO, reqEntity, new ResponseCallback(taskListener), true, entityTag);
    }

    /**
     * 首页
     *
     * @param taskListener
     * @param entityTag
     */
    public static void recommend(ReqRecommendEntity reqRecommendEntity, final HttpTaskListener<RespRecommendEntity> taskListener, Object entityTag) {
        // The endpoint here is RECOMMEND, which is a different constant from the
        // RECOMMEND_MERCHANDISE used by recommend_merchandise and its two siblings further down.
        RequestInsert.insertTask(ConstantsURL.RECOMMEND, reqRecommendEntity, new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 绑定手机号码
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void bindingMobile(final ReqBindingEntity reqEntity, final HttpTaskListener<RespBindingEntity> taskListener
            , Object entityTag) {
        // Uses the four-argument insertTask and passes no boolean at all, so whatever that
        // RequestInsert overload does without a flag applies to this call.
        RequestInsert.insertTask(ConstantsURL.BINDING_MOBILE,
                reqEntity, new ResponseCallback(taskListener), entityTag);
    }

    /**
     * 绑定微信
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void bindingWechat(final ReqBindingWechatEntity reqEntity,
                                     final HttpTaskListener<RespBindingWechatEntity> taskListener, Object entityTag) {
        // Goes through insertPostBodyJSON with true, unlike bindingMobile just above, which uses
        // insertTask with no flag. Keep each method on the entry point shown, because the two
        // binding calls do not share one.
        RequestInsert.insertPostBodyJSON(ConstantsURL.BINGD_WECHAT,
                reqEntity, new ResponseCallback(taskListener), true, entityTag);
    }

    /**
     * 微信认证接口
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void authWechat(final ReqWechatAuthEntity reqEntity, final HttpTaskListener<RespUserEntity> taskListener
            , Object entityTag) {
        // The reply is a RespUserEntity, so a successful authWechat result feeds the same
        // user-handling code as verification and register.
        RequestInsert.insertTask(ConstantsURL.WECHAT_AUTH,
                reqEntity, new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 微信用户接口
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void loadWechatUserInfo(final ReqWechatUserInfoEntity reqEntity, final HttpTaskListener<RespUserInfoWechatEntity> taskListener
            , Object entityTag) {
        // This is the only method that expects RespUserInfoWechatEntity. It and authWechat both
        // use insertTask with false but reach different constants.
        RequestInsert.insertTask(ConstantsURL.WECHAT_USERINFO,
                reqEntity, new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 导购信息
     *
     * @param taskListener
     * @param entityTag
     */
    public static void activesaler(ReqRecommendPostEntity reqRecommendPostEntity, final HttpTaskListener<RespActivesalerEntity> taskListener,
                                   Object entityTag) {
        // Java picks between the two activesaler overloads by the static types of the arguments.
        // This one takes a ReqRecommendPostEntity, reaches ACTIVESALER and uses the four-argument
        // insertTask with no flag.
        RequestInsert.insertTask(ConstantsURL.ACTIVESALER, reqRecommendPostEntity, new ResponseCallback(taskListener), entityTag);
    }

    /**
     * 商品列表
     *
     * @param taskListener
     * @param entityTag
     */
    public static void activesaler(ReqMerchandiseEntity reqRecommendEntity, final HttpTaskListener<RespMerchandiseEntity> taskListener,
                                   Object entityTag) {
        // Shares its name with the overload above but has a different endpoint (MERCHANDISE), uses
        // the five-argument insertTask with false, and returns RespMerchandiseEntity instead of
        // RespActivesalerEntity.
        RequestInsert.insertTask(ConstantsURL.MERCHANDISE, reqRecommendEntity, new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 商品列表分类
     *
     * @param taskListener
     * @param entityTag
     */
    public static void activesalerCategory(ReqMerchandiseCategoryEntity reqMerchandiseCategoryEntity, final HttpTaskListener<RespMerchandiseCategoryEntity> taskListener,
                                           Object entityTag) {
        // MERCHANDISE_CATEGORY is a separate request from the MERCHANDISE list above. A screen
        // that shows both starts two independent requests and must combine the replies itself.
        RequestInsert.insertTask(ConstantsURL.MERCHANDISE_CATEGORY, reqMerchandiseCategoryEntity, new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 商品导航分类
     *
     * @param reqNavigationEntity
     * @param taskListener
     * @param entityTag
     */
    public static void navigationProduct(ReqNavigationEntity reqNavigationEntity, final HttpTaskListener<RespNavigationEntity> taskListener,
                                         Object entityTag) {

        // Navigation categories come from MERCHANDISE_CLASSLISTS. getClassificationList and
        // categoryList reach other constants, so the three category results cannot be swapped for
        // one another.
        RequestInsert.insertTask(ConstantsURL.MERCHANDISE_CLASSLISTS, reqNavigationEntity, new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 商品搜索
     *
     * @param reqSearchProductEntity
     * @param taskListener
     * @param entityTag
     */
    public static void searchProduct(ReqSearchProductEntity reqSearchProductEntity, final HttpTaskListener<RespSearchProductEntity> taskListener,
                                     Object entityTag) {

        // searchProduct and homeProductSearch both search products but use different endpoints,
        // request classes and response classes, so changing one leaves the other untouched.
        RequestInsert.insertTask(ConstantsURL.SEARCH_PRODUCT, reqSearchProductEntity, new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 商品详情
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void merchdetail(ReqMerchdetailEntity reqEntity, final HttpTaskListener<RespMerchdetailEntity> taskListener,
                                   Object entityTag) {
        // Takes a ReqMerchdetailEntity and returns RespMerchdetailEntity. The newer product detail
        // calls such as getProductDetail and getProductDetailBasic use separate request classes
        // and constants.
        RequestInsert.insertTask(ConstantsURL.MERCHANDISE_MERCHDETAIL, reqEntity,
                new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 商品概要Tag标签
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void merchtags(ReqMerchtagsEntity reqEntity, final HttpTaskListener<RespMerchtagsEntity> taskListener,
                                 Object entityTag) {
        // Tags are fetched by a call separate from merchdetail. A detail screen that needs both
        // must start both requests and merge the results in its own code.
        RequestInsert.insertTask(ConstantsURL.MERCHANDISE_MERCHTAGS, reqEntity,
                new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 发起拼团
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void creategroupon(ReqCreategrouponEntity reqEntity, final HttpTaskListener<RespCreategrouponEntity> taskListener
            , Object entityTag) {
        // creategroupon, closegroupon and editgroupon have the same shape: insertTask, a false
        // flag, and a dedicated request and response pair. Only the endpoint differs.
        RequestInsert.insertTask(ConstantsURL.CREATEGROUPON, reqEntity,
                new ResponseCallback(taskListener), false, entityTag);
    }


    /**
     * 取消拼团
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void closegroupon(ReqClosegrouponEntity reqEntity, final HttpTaskListener<RespClosegrouponEntity> taskListener
            , Object entityTag) {
        // Passes false like creategroupon. The two calls share no state here, so which group is
        // closed depends only on what the caller put into ReqClosegrouponEntity.
        RequestInsert.insertTask(ConstantsURL.CLOSEGROUPON, reqEntity,
                new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 按月分享
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void shareorders(ReqProductShareEntity reqEntity, final HttpTaskListener<RespProductShareEntity> taskListener
            , Object entityTag) {
        // The request and response classes are named ProductShare but the endpoint is SHAREORDERS.
        // The constant, not the class name, decides which server call runs.
        RequestInsert.insertTask(ConstantsURL.SHAREORDERS, reqEntity,
                new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * Has no doc comment and follows the same pattern as its neighbours: ReqAppdetailEntity goes
     * to APPDETAIL through insertTask with false.
     */
    public static void appdetail(ReqAppdetailEntity reqEntity, final HttpTaskListener<RespAppdetailEntity> taskListener
            , Object entityTag) {
        RequestInsert.insertTask(ConstantsURL.APPDETAIL, reqEntity,
                new ResponseCallback(taskListener), false, entityTag);
    }


    /**
     * Takes the file URL as a plain String and a library FileCallBack, with no tag and no
     * HttpTaskListener. The reply is not wrapped in ResponseCallback, so the caller's FileCallBack
     * receives it directly.
     */
    public static void donwloadFile(String file, final FileCallBack taskListener) {
        // This is the only call in the class that goes through RequestInsert.donwloadFile; the
        // image variant below uses insertTask instead.
        RequestInsert.donwloadFile(file, taskListener);
    }

    /**
     * Reuses the generic insertTask path for an image. The caller's URL takes the place of an
     * endpoint constant, and an empty BaseRequestEntity adds no request parameters.
     */
    public static void donwloadImage(String file, final BitmapCallback taskListener) {
        // The BitmapCallback is passed straight through with no ResponseCallback wrapper and the
        // flag is false. The tag is a fixed string, so callers cannot supply their own tag object
        // for this request.
        RequestInsert.insertTask(file, new BaseRequestEntity(), taskListener, false, "");
    }

    /**
     * Has no doc comment and is the third group call after creategroupon and closegroupon. It uses
     * the constant MERCHANDISE_EDITGROUPON, which, unlike the other two, carries the MERCHANDISE
     * prefix.
     */
    public static void editgroupon(ReqEditgrouponEntity reqEntity, final HttpTaskListener<RespEditgrouponEntity> taskListener
            , Object entityTag) {
        RequestInsert.insertTask(ConstantsURL.MERCHANDISE_EDITGROUPON, reqEntity,
                new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 检测更新
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void checkUpgrade(ReqUpgradeEntity reqEntity, final HttpTaskListener<RespUpgradeEntity> taskListener
            , Object entityTag) {
        // Update checks send a ReqUpgradeEntity through insertTask with false, and the
        // RespUpgradeEntity reply reaches the caller's listener; nothing about the version is
        // evaluated here.
        RequestInsert.insertTask(ConstantsURL.CHECK_UPGRADE, reqEntity,
                new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 获取导购信息
     *
     * @param reqUserInfoEntity
     * @param taskListener
     * @param entityTag
     */
    public static void salerInfo(ReqUserInfoEntity reqUserInfoEntity, final HttpTaskListener<RespUserInfoEntity> taskListener,
                                 Object entityTag) {
        // The request and response are typed as user info, but the endpoint is GET_LIVE_USER_INFO.
        // editinfo and editdescription send changes through other endpoints.
        RequestInsert.insertTask(ConstantsURL.GET_LIVE_USER_INFO, reqUserInfoEntity, new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 编辑导购信息
     *
     * @param reqUserInfoEntity
     * @param taskListener
     * @param entityTag
     */
    public static void editinfo(ReqEditInfoEntity reqUserInfoEntity, final HttpTaskListener<RespEditinfoEntity> taskListener,
                                Object entityTag) {
        // Uses the four-argument insertTask with no flag, as editdescription and editmobile below
        // also do, while the read calls around it pass false explicitly.
        RequestInsert.insertTask(ConstantsURL.SALER_EDITINFO, reqUserInfoEntity, new ResponseCallback(taskListener), entityTag);
    }

    /**
     * 开启上传任务
     *
     * @param url
     * @param file
     * @param taskListener
     * @param entityTag
     */
    public static void uploadingTask(String url, String name, File file, String mediaType, final HttpTaskListener<RespUploadingEntity> taskListener,
                                     Object entityTag) {
        // Hands the url, the name string, the File and its media type to insertUploadingTask and
        // wraps the listener in ResponseUploadingCallback rather than ResponseCallback. The url
        // comes from the caller, not from ConstantsURL, so any upload target can be used.
        RequestInsert.insertUploadingTask(url, name, file, mediaType, new ResponseUploadingCallback(taskListener), entityTag);
    }

    /**
     * 我的伙伴
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void myteamamount(ReqMyteamamountEntity reqEntity, final HttpTaskListener<RespMyTemamountEntity> taskListener
            , Object entityTag) {
        // myteamamount, recommendmonthlist and myteams are three separate requests with their own
        // response classes. Nothing here combines them, so a screen needing all three issues three
        // calls.
        RequestInsert.insertTask(ConstantsURL.MYTEAMAMOUNT, reqEntity,
                new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 我的伙伴  区域月
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void recommendmonthlist(ReqRecommendmonthlistEntity reqEntity, final HttpTaskListener<RespRecommendMonthiEntity> taskListener
            , Object entityTag) {
        // The response class is spelled RespRecommendMonthiEntity. The listener must use that
        // exact name, because the compiler matches classes by name.
        RequestInsert.insertTask(ConstantsURL.RECOMMENDMONTHLIST, reqEntity,
                new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 我的伙伴 享受区域达到几班升级
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void myteams(ReqTeamsEntity reqEntity, final HttpTaskListener<RespTeamsEntity> taskListener
            , Object entityTag) {
        // The method is named myteams but the constant is MYTEAM; keep both as they are when
        // searching callers or endpoints.
        RequestInsert.insertTask(ConstantsURL.MYTEAM, reqEntity,
                new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 战队
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void salerTeam(ReqTeamDetailsEntity reqEntity, final HttpTaskListener<RespTeamDetailsEntity> taskListener,
                                 Object entityTag) {
        // Sends ReqTeamDetailsEntity and expects RespTeamDetailsEntity, with the same
        // insertTask-and-false shape as the team calls above.
        RequestInsert.insertTask(ConstantsURL.SALER_TEAM, reqEntity, new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 本人信息
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void teamuserinfo(ReqTeamuserinfoEntity reqEntity, final HttpTaskListener<RespTeamUserInfoEntity> taskListener
            , Object entityTag) {
        // Returns RespTeamUserInfoEntity, a different class from the RespUserInfoEntity of
        // salerInfo, even though both carry user data; a handler written for one does not accept
        // the other.
        RequestInsert.insertTask(ConstantsURL.TEAMUSERINFO, reqEntity,
                new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 我是折扣狗个人信息
     *
     * @param myselectUserInfoEntity
     * @param taskListener
     * @param entityTag
     */
    public static void myselectInfo(ReqMySelectUserInfoEntity myselectUserInfoEntity, final HttpTaskListener<RespMySelectUserInfoEntity> taskListener
            , Object entityTag) {
        // This and the next three myselect calls all use insertTask with false, and each needs its
        // own request class; none of them shares a request type.
        RequestInsert.insertTask(ConstantsURL.MYSELECT_INFO, myselectUserInfoEntity,
                new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 我是折扣狗 好店推荐
     *
     * @param reqSelectRecommendEntity
     * @param taskListener
     * @param entityTag
     */
    public static void myselectLeaderrecommend(ReqMySelectRecommendEntity reqSelectRecommendEntity, final HttpTaskListener<RespMySelectRecommentdEntity> taskListener
            , Object entityTag) {
        // The response class is spelled RespMySelectRecommentdEntity, and the listener must be
        // declared with that exact name.
        RequestInsert.insertTask(ConstantsURL.MYSELECT_LEADERRECOMMEND, reqSelectRecommendEntity,
                new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 我是折扣狗 好店类别
     *
     * @param reqSelectCategorylistEntity
     * @param taskListener
     * @param entityTag
     */
    public static void myselectLeadercategorylist(ReqMySelectLeadercategorylistEntity reqSelectCategorylistEntity, final HttpTaskListener<RespLeadercategorylistEntity> taskListener
            , Object entityTag) {
        // Fetches the category list. Its result class, RespLeadercategorylistEntity, is separate
        // from the RespLeaderSalesEntity of the list call that follows.
        RequestInsert.insertTask(ConstantsURL.MYSELECT_LEADERCATEGORYLIST, reqSelectCategorylistEntity,
                new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 我是折扣狗   好店列表
     *
     * @param reqSelectLeadersalesEntity
     * @param taskListener
     * @param entityTag
     */
    public static void myselectLeaderlist(ReqLeaderListSalesEntity reqSelectLeadersalesEntity, final HttpTaskListener<RespLeaderSalesEntity> taskListener
            , Object entityTag) {
        // Any link between the category call above and this list exists only in the caller, since
        // the two requests share no state here and use different request classes.
        RequestInsert.insertTask(ConstantsURL.MYSELECT_LEADERLIST, reqSelectLeadersalesEntity,
                new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 编辑导购说的话
     *
     * @param reqUserInfoEntity
     * @param taskListener
     * @param entityTag
     */
    public static void editdescription(ReqEditdescriptionEntity reqUserInfoEntity, final HttpTaskListener<RespEditdescriptionEntity> taskListener,
                                       Object entityTag) {
        // Like editinfo, it uses the four-argument insertTask with no flag, and it reaches
        // SALER_EDITDESCRIPTION with its own request and response classes.
        RequestInsert.insertTask(ConstantsURL.SALER_EDITDESCRIPTION, reqUserInfoEntity, new ResponseCallback(taskListener), entityTag);
    }

    /**
     * 我的优惠券
     *
     * @param couponcodeEntity
     * @param taskListener
     * @param entityTag
     */
    public static void couponCouponcode(ReqCouponcodeEntity couponcodeEntity, final HttpTaskListener<RespCouponcodeEntity> taskListener,
                                        Object entityTag) {
        // Coupon lists use insertTask with false. couponcoDedetail below looks up a single code
        // through COUPON_COUPONCODEDETAIL.
        RequestInsert.insertTask(ConstantsURL.COUPON_COUPONCODE, couponcodeEntity, new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * code查询详情
     *
     * @param couponcodedetailntity
     * @param taskListener
     * @param entityTag
     */
    public static void couponcoDedetail(ReqCouponcodedetailntity couponcodedetailntity, final HttpTaskListener<RespCouponcodedetailEntity> taskListener,
                                        Object entityTag) {
        // The request class is spelled ReqCouponcodedetailntity, while the response class is
        // RespCouponcodedetailEntity; the two names differ, so type each exactly.
        RequestInsert.insertTask(ConstantsURL.COUPON_COUPONCODEDETAIL, couponcodedetailntity, new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 修改手机号码
     *
     * @param reqUserInfoEntity
     * @param taskListener
     * @param entityTag
     */
    public static void editmobile(ReqEditmobileEntity reqUserInfoEntity, final HttpTaskListener<RespUserEntity> taskListener,
                                  Object entityTag) {
        // The reply is typed as RespUserEntity, the same as the login flows, and the call uses the
        // four-argument insertTask with no flag.
        RequestInsert.insertTask(ConstantsURL.USER_EDITMOBILE, reqUserInfoEntity, new ResponseCallback(taskListener), entityTag);
    }

    /**
     * 轮播图
     *
     * @param reqUserInfoEntity
     * @param taskListener
     * @param entityTag
     */

    public static void userCarousel(ReqCarouselEntity reqUserInfoEntity, final HttpTaskListener<RespCarouselEntity> taskListener,
                                    Object entityTag) {
        // Carousel data goes through the four-argument insertTask with no flag, unlike most list
        // calls nearby, which pass false.
        RequestInsert.insertTask(ConstantsURL.USER_CAROUSEL, reqUserInfoEntity, new ResponseCallback(taskListener), entityTag);
    }

    /**
     * 专场列表
     *
     * @param reqUserInfoEntity
     * @param taskListener
     * @param entityTag
     */
    public static void userSellerLists(ReqSellerListsEntity reqUserInfoEntity, final HttpTaskListener<RespSellerListsEntity> taskListener,
                                       Object entityTag) {
        // Seller lists pass false. userSellerStory below reaches a different constant and uses the
        // four-argument form.
        RequestInsert.insertTask(ConstantsURL.USER_SELLER_LISTS, reqUserInfoEntity, new ResponseCallback(taskListener), false, entityTag);
    }

    /**
     * 专场listsid
     *
     * @param reqUserInfoEntity
     * @param taskListener
     * @param entityTag
     */
    public static void userSellerStory(ReqSellerStoryEntity reqUserInfoEntity, final HttpTaskListener<RespSellerStoryEntity> taskListener,
                                       Object entityTag) {
        // Uses the four-argument insertTask with no flag and returns RespSellerStoryEntity, the
        // same response class that storydetail expects.
        RequestInsert.insertTask(ConstantsURL.USER_SELLER_STORY, reqUserInfoEntity, new ResponseCallback(taskListener), entityTag);
    }

    /**
     * 专场详情
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void storydetail(ReqStorydetailEntity reqEntity, final HttpTaskListener<RespSellerStoryEntity> taskListener
            , Object entityTag) {
        // Shares the RespSellerStoryEntity listener type with userSellerStory but sends a
        // ReqStorydetailEntity to USER_STORYDETAIL.
        RequestInsert.insertTask(ConstantsURL.USER_STORYDETAIL, reqEntity,
                new ResponseCallback(taskListener), entityTag);
    }

    /**
     * 专场商品
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void merchlist(ReqMerchlistEntity reqEntity, final HttpTaskListener<RespMerchlistEntity> taskListener
            , Object entityTag) {
        // Merchandise for a story goes to MERCHANDISE_MERCHLIST through the four-argument
        // insertTask.
        RequestInsert.insertTask(ConstantsURL.MERCHANDISE_MERCHLIST, reqEntity,
                new ResponseCallback(taskListener), entityTag);
    }

    /**
     * 创建和修改专场详情
     *
     * @param reqEntity
     * @param taskListener
     * @param entityTag
     */
    public static void createstory(ReqCreatestoryEntity reqEntity, final HttpTaskListener<RespCreatestoryEntity> taskListener
            , Object entityTag) {
        // The same endpoint serves creating and editing, as the doc comment says, so whatever
        // tells the two apart must be inside ReqCreatestoryEntity.
        RequestInsert.insertTask(ConstantsURL.SELLER_CREATESTORY, reqEntity,
                new ResponseCallback(taskListener), entityTag);
    }

    /**
     * 当前商家的商品列表
     *
     * @param entity
     * @param listener
     */
    public static void merchandise(ReqSellerMerchandiseEntity entity, HttpTaskListener<RespSellerMerchandiseEntity> listener, Object tag) {
        // This method is named merchandise and takes ReqSellerMerchandiseEntity. It is unrelated
        // to the activesaler overload that reaches MERCHANDISE.
        RequestInsert.insertTask(ConstantsURL.SELLER_MERCHANDISE, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 最新供应链，好货，美物
     *
     * @param entity
     * @param listener
     */
    public static void messagelist(ReqMessageListEntity entity, HttpTaskListener<RespMessageListsEntity> listener, Object tag) {
        // The parameter is named listener instead of taskListener, but it plays the same role as
        // in the earlier methods.
        RequestInsert.insertTask(ConstantsURL.MESSAGE_LISTS, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 最新故事列表
     *
     * @param entity
     * @param listener
     */
    public static void presentation(ReqPresentationEntity entity, HttpTaskListener<RespPresentationEntity> listener, Object tag) {
        // Presentation lists use insertTask with false and return RespPresentationEntity.
        RequestInsert.insertTask(ConstantsURL.PRESENTATION_LISTS, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 最新榜单
     *
     * @param entity
     * @param listener
     */
    public static void messageTypelists(ReqMessageTypelistsEntity entity, HttpTaskListener<RespMessageTypelistsEntity> listener, Object tag) {
        // MESSAGE_TYPELISTS is a separate request from MESSAGE_LISTS in messagelist above, and the
        // two return different response classes.
        RequestInsert.insertTask(ConstantsURL.MESSAGE_TYPELISTS, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 动态块接口总的联结
     *
     * @param entity
     * @param listener
     */
    public static void userSellerStoryMaterial(ReqSellerStoryMaterialEntity entity, HttpTaskListener<RespSellerStoryMaterialEntity> listener, Object tag) {
        // One of the few calls that uses insertPostBodyJSON with false rather than true; the
        // endpoint constant is MATERIALS_PAGE.
        RequestInsert.insertPostBodyJSON(ConstantsURL.MATERIALS_PAGE, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 用户详情页接口
     *
     * @param entity
     * @param listener
     */
    public static void loadSeekSingleUserInfo(ReqSellerSingleEntity entity, HttpTaskListener<RespSellerSingleEntity> listener, Object tag) {
        // The method name says load but the request is an ordinary insertTask with false to
        // USER_SEEKSINGLE.
        RequestInsert.insertTask(ConstantsURL.USER_SEEKSINGLE, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 开启直播
     *
     * @param listener
     */
    public static void chatroomStartup(ReqChatroomStartupEntity entity, HttpTaskListener<RespChatroomEntity> listener, Object tag) {
        // Starting a chatroom passes false. The chatroom calls that follow all reuse the
        // five-argument insertTask with false and differ only by endpoint and classes.
        RequestInsert.insertTask(ConstantsURL.CHATROOM_STARTUP, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 返回正在播放的聊天室
     *
     * @param entity
     */
    public static void chatroomGoing(ReqChatroomGoingEntity entity, HttpTaskListener<RespChatroomGoingEntity> listener, Object tag) {
        // Returns RespChatroomGoingEntity, which describes the running chatroom, while
        // chatroomDetail below returns a separate RespChatroomDetailEntity.
        RequestInsert.insertTask(ConstantsURL.CHATROOM_GOING, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 聊天室的详情
     *
     * @param entity
     */
    public static void chatroomDetail(ReqChatroomGoingDetailEntity entity, HttpTaskListener<RespChatroomDetailEntity> listener, Object tag) {
        // The request class is ReqChatroomGoingDetailEntity even though the endpoint is
        // CHATROOM_DETAIL.
        RequestInsert.insertTask(ConstantsURL.CHATROOM_DETAIL, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 获取最近的用户
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void chatroomGetuser(ReqChatroomGetuserEntity entity, HttpTaskListener<RespChatroomGetuserEntity> listener, Object tag) {
        // Fetches recent users through CHATROOM_GETUSER; the reply type RespChatroomGetuserEntity
        // is not shared with any other method here.
        RequestInsert.insertTask(ConstantsURL.CHATROOM_GETUSER, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 关闭聊天室
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void chatroomClose(ReqChatroomCloseEntity entity, HttpTaskListener<RespChatroomCloseEntity> listener, Object tag) {
        // Closing sends ReqChatroomCloseEntity to CHATROOM_CLOSE with false, the same flag value
        // as startup.
        RequestInsert.insertTask(ConstantsURL.CHATROOM_CLOSE, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 用户禁言
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void chatroomDisable(ReqChatroomDisableEntity entity, HttpTaskListener<RespChatroomDisableEntity> listener, Object tag) {
        // Muting a user reaches CHATROOM_DISABLE, and any user identifiers must be set in
        // ReqChatroomDisableEntity before the call.
        RequestInsert.insertTask(ConstantsURL.CHATROOM_DISABLE, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 聊天拉取
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void chatroomPullAll(ReqChatMessageEntity entity, HttpTaskListener<RespChatMessageEntity> listener, Object tag) {
        // The method is named chatroomPullAll, the constant CHATROOM_PULL_MESSAGE, and the request
        // class ReqChatMessageEntity.
        RequestInsert.insertTask(ConstantsURL.CHATROOM_PULL_MESSAGE, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 聊天室素材信息
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void chatMaterial(ReqChatMaterialInfoEntity entity, HttpTaskListener<RespChatMaterialiInfo> listener, Object tag) {
        // The response class is spelled RespChatMaterialiInfo; keep that spelling in listener
        // declarations.
        RequestInsert.insertTask(ConstantsURL.CHATROOM_MATERIAL, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 获取历史记录
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void chatroomhistory(ReqChatroomhistoryEntity entity, HttpTaskListener<RespYHDXHXMessageEntity> listener, Object tag) {
        // History comes back as RespYHDXHXMessageEntity, a class imported from the protocol.entity
        // package rather than protocol.entity.resp like most response classes.
        RequestInsert.insertTask(ConstantsURL.CHATROOM_CHATROOMHISTORY, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 获取未读消息总数
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void getUneadMessageTotal(ReqGetMessageCountEntity entity, HttpTaskListener<RespGetMessageCountEntity> listener, Object tag) {
        // insertTaskGet receives entity.map, not the entity itself, so only what has been put into
        // that map reaches RequestInsert. Other fields of ReqGetMessageCountEntity are not seen by
        // this call, and the form has no flag argument.
        RequestInsert.insertTaskGet(ConstantsURL.MESSAGE_GETUNREADMESSAGETOTAL, entity.map, new ResponseCallback(listener), tag);
    }

    /**
     * 回调消息
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void callbackmessage(ReqCallbackMessageEntity entity, HttpTaskListener<RespCallbackMessageEntity> listener, Object tag) {
        // Uses the four-argument insertTask with no flag, unlike the other chatroom calls, which
        // pass false.
        RequestInsert.insertTask(ConstantsURL.CHATROOM_CALLBACKMESSAGE, entity, new ResponseCallback(listener), tag);
    }

    /**
     * Has no doc comment. DELETE_SEEK is called through the four-argument insertTask with its own
     * request and response pair.
     */
    public static void deleteSeek(ReqDeleteSeekEntity entity, HttpTaskListener<RespDeleteSeekEntity> listener, Object tag) {
        RequestInsert.insertTask(ConstantsURL.DELETE_SEEK, entity, new ResponseCallback(listener), tag);
    }

    /**
     * 获取可提现的信息
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void getWithdrawInfo(ReqWithdrawUserInfoEntity entity, HttpTaskListener<RespWithdrawUserInfoEntity> listener, Object tag) {
        // Withdraw info and withdraw history pass false. The binding, unbinding and post calls
        // below use the four-argument form.
        RequestInsert.insertTask(ConstantsURL.WITHDRAW_INFO, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 得到用户提现的历史记录
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void getWithdrawHistory(ReqWithdrawHistoryEntity entity, HttpTaskListener<RespWithdrawHistoryEntity> listener, Object tag) {
        // History requests send ReqWithdrawHistoryEntity and return RespWithdrawHistoryEntity, and
        // are otherwise unrelated to getWithdrawInfo.
        RequestInsert.insertTask(ConstantsURL.WITHDRAW_HISTORY, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 绑定用户第三方信息WITHDRAW_BINDING
     */
    public static void getWithdrawBinding(ReqWithdrawBindingEntity entity, HttpTaskListener<RespWithdrawBindingEntity> listener, Object tag) {
        // Although named getWithdrawBinding, this call uses the four-argument insertTask with no
        // flag, the same as the unbinding and post calls beside it.
        RequestInsert.insertTask(ConstantsURL.WITHDRAW_BINDING, entity, new ResponseCallback(listener), tag);
    }

    /**
     * 解除第三方绑定WITHDRAW_UNBINDING
     */
    public static void getWithdrawUnBinding(ReqWithdrawUnBindingEntity entity, HttpTaskListener<RespWithdrawUnBindingEntity> listener, Object tag) {
        // Unbinding reaches WITHDRAW_UNBINDING with ReqWithdrawUnBindingEntity.
        RequestInsert.insertTask(ConstantsURL.WITHDRAW_UNBINDING, entity, new ResponseCallback(listener), tag);
    }

    /**
     * 绑定第三方POST提交
     */
    public static void getWithdrawPost(ReqWithdrawPostEntity entity, HttpTaskListener<RespWithdrawPostEntity> listener, Object tag) {
        // The post call is a separate request from getWithdrawBinding, with its own constant and
        // response type.
        RequestInsert.insertTask(ConstantsURL.WITHDRAW_POST, entity, new ResponseCallback(listener), tag);
    }

    /**
     * 动态点赞状态
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void storyfavorstatus(ReqStoryFavorstatusEntity entity, HttpTaskListener<RespStoryFavorStatusEntity> listener, Object tag) {
        // The favor status query passes false, while storyCreatefavor, storyUnfavor and
        // storyDelete below use the four-argument form with no flag.
        RequestInsert.insertTask(ConstantsURL.STORY_FAVORSTATUS, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 点赞
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void storyCreatefavor(ReqStoryCreateFavorEntity entity, HttpTaskListener<RespStoryCreatefavorEntity> listener, Object tag) {
        // Liking and unliking are two separate endpoints (STORY_CREATEFAVOR and STORY_UNFAVOR), so
        // this method never toggles; it only creates a favor.
        RequestInsert.insertTask(ConstantsURL.STORY_CREATEFAVOR, entity, new ResponseCallback(listener), tag);
    }

    /**
     * 取消点赞
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void storyUnfavor(ReqStoryUnfavorEntity entity, HttpTaskListener<RespStoryUnfavorEntity> listener, Object tag) {
        // Pairs with storyCreatefavor, and the caller decides which one to call, since no favor
        // state is kept here.
        RequestInsert.insertTask(ConstantsURL.STORY_UNFAVOR, entity, new ResponseCallback(listener), tag);
    }

    /**
     * 删除动态
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void storyDelete(ReqStoryDeleteEntity entity, HttpTaskListener<RespStoryDeleteEntity> listener, Object tag) {
        // Story deletion uses the four-argument insertTask with no flag and returns
        // RespStoryDeleteEntity.
        RequestInsert.insertTask(ConstantsURL.STORY_DELETE, entity, new ResponseCallback(listener), tag);
    }

    /**
     * 获得城市列表
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void locationCitys(ReqCityEntity entity, HttpTaskListener<RespCityEntity> listener, Object tag) {
        // The method is named locationCitys but the constant is LOCATION_DISTRICT, and the reply
        // is RespCityEntity.
        RequestInsert.insertTask(ConstantsURL.LOCATION_DISTRICT, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 根据坐标获取城市
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void locationCoordinate(ReqLocationCoordinateEntity entity, HttpTaskListener<RespLocationCoordinateEntity> listener, Object tag) {
        // Coordinate lookup passes the request entity as is. Any latitude and longitude must
        // already be set in ReqLocationCoordinateEntity before the call.
        RequestInsert.insertTask(ConstantsURL.LOCATION_COORDINATE, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 获取配置参数
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void configMisparamter(ReqConfigEntity entity, HttpTaskListener<RespConfigEntity> listener, Object tag) {
        // Config parameters use the constant CONFIG_MISCPARAMTER, and the request class
        // ReqConfigEntity comes from the protocol.entity package.
        RequestInsert.insertTask(ConstantsURL.CONFIG_MISCPARAMTER, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 加载用户地址
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void loadAddress(ReqAddressListEntity entity, HttpTaskListener<RespAddressListEntity> listener, Object tag) {

        // Address listing passes false, while add, edit, default and delete below use the
        // four-argument insertTask.
        RequestInsert.insertTask(ConstantsURL.ADDRESS_LIST, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 添加地址
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void addAddress(ReqAddAddressEntity entity, HttpTaskListener<RespAddAddressEntity> listener, Object tag) {
        // Adding, editing, setting the default and deleting each have their own endpoint and
        // request class. None of them refreshes the list itself, so callers must call loadAddress
        // again if they need the new list.
        RequestInsert.insertTask(ConstantsURL.ADDRESS_ADD, entity, new ResponseCallback(listener), tag);
    }

    /**
     * 编辑地址
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void editAddress(ReqEditAddressEntity entity, HttpTaskListener<RespEditAddressEntity> listener, Object tag) {
        // Editing an address needs the identifiers and fields in ReqEditAddressEntity, and it
        // reaches ADDRESS_EDIT with no flag.
        RequestInsert.insertTask(ConstantsURL.ADDRESS_EDIT, entity, new ResponseCallback(listener), tag);
    }

    /**
     * 设置默认地址
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void defualtAddress(ReqDefaultAddressEntity entity, HttpTaskListener<RespDefaultAddressEntity> listener, Object tag) {
        // The method is spelled defualtAddress and the constant ADDRESS_DEFALT; keep both
        // spellings as they are.
        RequestInsert.insertTask(ConstantsURL.ADDRESS_DEFALT, entity, new ResponseCallback(listener), tag);
    }

    /**
     * 删除地址
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void deleteAddress(ReqDeleteAddressEntity entity, HttpTaskListener<RespDeleteAddressEntity> listener, Object tag) {
        // Deletion uses the four-argument insertTask and returns RespDeleteAddressEntity.
        RequestInsert.insertTask(ConstantsURL.ADDRESS_DELETE, entity, new ResponseCallback(listener), tag);
    }

    /**
     * 得到地址的标签
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void categoryAddress(ReqAddressCategoryEntity entity, HttpTaskListener<RespAddressCategoryEntity> listener, Object tag) {
        // Address tags are fetched with false from ADDRESS_TAG and returned as
        // RespAddressCategoryEntity.
        RequestInsert.insertTask(ConstantsURL.ADDRESS_TAG, entity, new ResponseCallback(listener), false, tag);
    }


    /**
     * 获取单个地址
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void detailAddress(ReqAddressDetailEntity entity, HttpTaskListener<RespAddressDetailEntity> listener, Object tag) {
        // A single address detail is fetched with false from ADDRESS_DETAIL.
        RequestInsert.insertTask(ConstantsURL.ADDRESS_DETAIL, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 获取当前商家的可用地址的数量
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void shopingAddress(ReqAddressShoppingEntity entity, HttpTaskListener<RespGetAddressShoppingEntity> listener, Object tag) {
        // The first of two shopingAddress overloads. A ReqAddressShoppingEntity selects this one,
        // which reaches ADDRESS_SHOPING and returns RespGetAddressShoppingEntity.
        RequestInsert.insertTask(ConstantsURL.ADDRESS_SHOPING, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 获取当前商家的可用地址的列表
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void shopingAddress(ReqAddressShoppingListEntity entity, HttpTaskListener<RespGetAddressShoppingListEntity> listener, Object tag) {
        // The second shopingAddress overload. A ReqAddressShoppingListEntity selects it, and it
        // reaches ADDRESS_SHOPING_LIST.
        RequestInsert.insertTask(ConstantsURL.ADDRESS_SHOPING_LIST, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 获取区域列表
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void listPCD(ReqListPCDEntity entity, HttpTaskListener<RespPCDEntity> listener, Object tag) {
        // The region list returns RespPCDEntity. getProductDetailDeliveryArea also takes
        // ReqListPCDEntity but reaches a product endpoint.
        RequestInsert.insertTask(ConstantsURL.LIST_PCD, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 分享列表
     */
    public static void inviteVIPList(ReqInviteVIPListEntity entity, HttpTaskListener<RespInviteListEntity> listener, Object tag) {
        // Of the two inviteVIPList overloads, a ReqInviteVIPListEntity argument selects this one,
        // which reaches INVITE_VIP_LIST.
        RequestInsert.insertTask(ConstantsURL.INVITE_VIP_LIST, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 获取收入的数据
     */
    public static void inviteVIPList(ReqInviteCenterEntity entity, HttpTaskListener<RespInviteCenterEntity> listener, Object tag) {
        // A ReqInviteCenterEntity argument selects this overload, which reaches INVITE_VIP_CENTER
        // and returns RespInviteCenterEntity, despite sharing the name inviteVIPList.
        RequestInsert.insertTask(ConstantsURL.INVITE_VIP_CENTER, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 分享商品
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void vipMerchandise(ReqVipMerchandiseEntity entity, HttpTaskListener<ReseVIPMerchadniseEntity> listener, Object tag) {
        // The response class is spelled ReseVIPMerchadniseEntity, and the listener must use that
        // exact name.
        RequestInsert.insertTask(ConstantsURL.MERCHANDISE_VIP_MERCHANDISE, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 立即购买, 支付订单
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void payOrder(ReqPayOrderEntity entity, HttpTaskListener<RespPayOrderEntity> listener, Object tag) {
        // payOrder passes true in the flag slot, unlike payOrderCar below, which uses the
        // four-argument form.
        RequestInsert.insertTask(ConstantsURL.PAYORDER, entity, new ResponseCallback(listener), true, tag);
    }

    /**
     * 立即购买, 支付订单 购物车结算
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void payOrderCar(ReqPayOrderCarEntity entity, HttpTaskListener<RespPayOrderCarEntity> listener, Object tag) {
        // Cart checkout goes to PAYORDER_CAR and returns RespPayOrderCarEntity, separate from the
        // single-item payOrder.
        RequestInsert.insertTask(ConstantsURL.PAYORDER_CAR, entity, new ResponseCallback(listener), tag);
    }


    /**
     * Has no doc comment. The parameter is named lis, and the callback is built with an explicit
     * type argument, ResponseCallback<RespOrderStatusEntity>.
     */
    public static void orderStatus(ReqOrderStatusEntity reqOrderStatusEntity,
                                   HttpTaskListener<RespOrderStatusEntity> lis, Object tag) {

        // From here on many methods write the generic type on ResponseCallback, so a listener of
        // the wrong type fails to compile, unlike the raw uses earlier in the class.
        RequestInsert.insertTask(ConstantsURL.ORDER_LIST_STATUS, reqOrderStatusEntity, new ResponseCallback<RespOrderStatusEntity>(lis), false, tag);

    }

    /**
     * Has no doc comment and sends after-sale info to COMMIT_AFTER_SALE_INFO through the
     * four-argument insertTask.
     */
    public static void commitAfterSaleInfo(ReqAfterSaleApplyEntity reqAfterSaleApplyEntity, HttpTaskListener<RespCommitAfterSaleEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.COMMIT_AFTER_SALE_INFO, reqAfterSaleApplyEntity, new ResponseCallback<RespCommitAfterSaleEntity>(lis), tag);

    }


    /**
     * Has no doc comment. ReqPayReasonEntity is shared with getAfterSaleInfo below, but each
     * method reaches its own endpoint.
     */
    public static void getPayReason(ReqPayReasonEntity reqPayReasonEntity, HttpTaskListener<RespPayReasonEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.AFTER_SALE_PAY_REASON, reqPayReasonEntity, new ResponseCallback<RespPayReasonEntity>(lis), false, tag);

    }


    /**
     * Takes the same ReqPayReasonEntity as getPayReason yet reaches GET_AFTER_SALE_INFO and
     * returns RespAfterSaleInfoEntity, the type getCompensateStatus also uses.
     */
    public static void getAfterSaleInfo(ReqPayReasonEntity reqPayReasonEntity, HttpTaskListener<RespAfterSaleInfoEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.GET_AFTER_SALE_INFO,reqPayReasonEntity, new ResponseCallback<RespAfterSaleInfoEntity>(lis), false, tag);

    }

    /**
     * Has no doc comment and a capitalised method name. It reaches GET_GIFT_CARD_INFO, the
     * constant DiscountInfo also uses.
     */
    public static void GiftCardInfo(ReqGiftCardEntity reqGiftCardEntity, HttpTaskListener<RespGiftCardEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.GET_GIFT_CARD_INFO, reqGiftCardEntity, new ResponseCallback<RespGiftCardEntity>(lis), tag);

    }

    /**
     * Gift card history uses the four-argument insertTask with no flag and returns
     * RespGiftCardDetailEntity.
     */
    public static void GiftCardTradeDetail(ReqGiftCardDetailEntity reqGiftCardEntity, HttpTaskListener<RespGiftCardDetailEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.GET_GIFT_CARD_INFO_HISTORY, reqGiftCardEntity, new ResponseCallback<RespGiftCardDetailEntity>(lis), tag);

    }

    /**
     * Exchange requests send ReqGiftCardExchangeEntity and get RespGiftCardExChangeEntity back;
     * note the capital C in the response class name.
     */
    public static void GiftCardExchange(ReqGiftCardExchangeEntity reqGiftCardExchangeEntity, HttpTaskListener<RespGiftCardExChangeEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.GET_GIFT_CARD_EXCHANGE, reqGiftCardExchangeEntity, new ResponseCallback<RespGiftCardExChangeEntity>(lis), tag);

    }

    /**
     * Gold trade history reaches GET_GOLD_TRADE_HISTORY with its own request class.
     */
    public static void GoldTradeDetail(ReqGoldTradeHistoryEntity reqGoldEntity, HttpTaskListener<RespGoldDetailEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.GET_GOLD_TRADE_HISTORY, reqGoldEntity, new ResponseCallback<RespGoldDetailEntity>(lis), tag);

    }


    /**
     * ReqGoldAmount is reused as the request for balancePayNote, testProductDetail and
     * productDetailPage as well, so a change to its fields affects all four calls.
     */
    public static void GoldAmount(ReqGoldAmount reqGoldAmount, HttpTaskListener<RespGoldAmountEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.GET_GOLD_AMOUNT, reqGoldAmount, new ResponseCallback<RespGoldAmountEntity>(lis), tag);

    }

    /**
     * Posts to GET_GIFT_CARD_INFO, the constant GiftCardInfo uses, but with ReqDiscountEntity and
     * a listener for RespDiscountInfoEntity. The two methods differ in what is sent and how the
     * reply is typed, not in the endpoint.
     */
    public static void DiscountInfo(ReqDiscountEntity reqGiftCardEntity, HttpTaskListener<RespDiscountInfoEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.GET_GIFT_CARD_INFO, reqGiftCardEntity, new ResponseCallback<RespDiscountInfoEntity>(lis), tag);

    }


    /**
     * Uses the four-argument insertTask. NewGiftCardId below reuses ReqGiftCardNum but passes
     * false to another endpoint.
     */
    public static void GiftCardNum(ReqGiftCardNum reqGiftCardNum, HttpTaskListener<RespGiftCardNumEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.GET_GIFT_CARD_NUM, reqGiftCardNum, new ResponseCallback<RespGiftCardNumEntity>(lis), tag);

    }

    /**
     * Reuses ReqGiftCardNum from GiftCardNum but targets GET_GIFT_CARD_BUY_NEW_ID and passes false
     * explicitly.
     */
    public static void NewGiftCardId(ReqGiftCardNum reqGiftCardNum, HttpTaskListener<RespNewGiftCardIdEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.GET_GIFT_CARD_BUY_NEW_ID, reqGiftCardNum, new ResponseCallback<RespNewGiftCardIdEntity>(lis), false, tag);

    }

    /**
     * The method is named payStatus, but the constant is PAYORDER_LIST and the four-argument form
     * is used.
     */
    public static void payStatus(ReqPayStatusEntity reqPayStatusEntity, HttpTaskListener<RespPayStatusEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.PAYORDER_LIST, reqPayStatusEntity, new ResponseCallback<RespPayStatusEntity>(lis), tag);

    }

    /**
     * Has no doc comment. The entity's own json field is filled before it is handed to
     * insertJSONTask, unlike the shopping-cart calls, which pass their entity without doing this.
     */
    public static void confirmgoods(ReqConfirmGoodsEntity reqConfirmGoodsEntity, HttpTaskListener<RespConfirmGoodsEntity> lis, Object tag) {
        // toJson runs before the assignment, so the string reflects the fields as they are at call
        // time. If json already held a string from an earlier call on the same object, that string
        // is serialized too; for example, a second call nests the first call's JSON inside the new
        // one.
        reqConfirmGoodsEntity.json = GsonUtils.toJson(reqConfirmGoodsEntity);

        // Passes true and the entity whose json field was just set. The serialization above has to
        // run first for json to hold this call's data.
        RequestInsert.insertJSONTask(ConstantsURL.PAYORDER_CONFIRMGOODS, reqConfirmGoodsEntity, new ResponseCallback<RespConfirmGoodsEntity>(lis), true, tag);

    }

    /**
     * Follows the same steps as confirmgoods: serialize the entity into its json field, then send
     * it through insertJSONTask with true.
     */
    public static void revokeorder(ReqOrderRevokeEntity reqOrderRevokeEntity, HttpTaskListener<RespOrderRevokeEntity> lis, Object tag) {
        // Serializes before assigning, so an earlier json value left on a reused entity is
        // included in the new string, just as in confirmgoods.
        reqOrderRevokeEntity.json = GsonUtils.toJson(reqOrderRevokeEntity);

        RequestInsert.insertJSONTask(ConstantsURL.REVOKEORDER_REVOKEORDER, reqOrderRevokeEntity, new ResponseCallback<RespOrderRevokeEntity>(lis), true, tag);

    }

    /**
     * The method is named payTrdeOrder. It shares the RespPayTradeOrderEntity response type with
     * payOrderTo below but uses its own request class and endpoint.
     */
    public static void payTrdeOrder(ReqPayTradeOrderEntity reqPayTradeOrderEntity, HttpTaskListener<RespPayTradeOrderEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.ORDER_PAY_TRADE_ORDER, reqPayTradeOrderEntity, new ResponseCallback<RespPayTradeOrderEntity>(lis), tag);

    }

    /**
     * Takes ReqPayorderToPayEntity, although the parameter is named reqPayTradeOrderEntity, and
     * reaches ORDER_PAY_TO_PAY.
     */
    public static void payOrderTo(ReqPayorderToPayEntity reqPayTradeOrderEntity, HttpTaskListener<RespPayTradeOrderEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.ORDER_PAY_TO_PAY, reqPayTradeOrderEntity, new ResponseCallback<RespPayTradeOrderEntity>(lis), tag);

    }

    /**
     * Order payment detail uses the four-argument insertTask and returns RespPayOrderDetailEntity.
     */
    public static void payDetail(ReqPayorderDetailEntity reqPayorderDetailEntity, HttpTaskListener<RespPayOrderDetailEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.ORDER_PAY_DETAIL, reqPayorderDetailEntity, new ResponseCallback<RespPayOrderDetailEntity>(lis), tag);

    }

    /**
     * Expiration checks pass false. The parameter name reqPayorderDetailEntity is reused from
     * payDetail but holds a ReqCheckExpirationEntity.
     */
    public static void checkExpiration(ReqCheckExpirationEntity reqPayorderDetailEntity, HttpTaskListener<RespCheckExpirationEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.CHECK_EXPIRATION, reqPayorderDetailEntity, new ResponseCallback<RespCheckExpirationEntity>(lis), false, tag);

    }

    /**
     * Revoke reasons come back as RespRevokeOrderEntity, while revokeorder above returns
     * RespOrderRevokeEntity; the two names are easy to confuse.
     */
    public static void orderRevokeReason(ReqListRevokeReasonEntity reqPayorderDetailEntity, HttpTaskListener<RespRevokeOrderEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.ORDER_REVOKE_REASON, reqPayorderDetailEntity, new ResponseCallback<RespRevokeOrderEntity>(lis), false, tag);

    }

    /**
     * Revoke status uses the four-argument insertTask and returns RespRevokeOrderStatusEntity.
     */
    public static void revokeOrderStatus(ReqRevokeOrderStatusEntity reqPayorderDetailEntity, HttpTaskListener<RespRevokeOrderStatusEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.ORDER_REVOKE_STATUS, reqPayorderDetailEntity, new ResponseCallback<RespRevokeOrderStatusEntity>(lis), tag);

    }

    /**
     * Submitting an evaluation passes true, while evaluateDetail below uses the four-argument
     * form.
     */
    public static void commitEvaluateInfo(ReqEvaluateEntity reqEvaluateEntity, HttpTaskListener<RespCommitEvaluateInfoEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.COMMIT_EVALUATE_INFO, reqEvaluateEntity, new ResponseCallback<RespCommitEvaluateInfoEntity>(lis), true, tag);

    }

    /**
     * Evaluation detail takes ReqEvaluateInfoEntity, a different class from the ReqEvaluateEntity
     * used when submitting.
     */
    public static void evaluateDetail(ReqEvaluateInfoEntity reqEvaluateInfoEntity, HttpTaskListener<RespEvaluateDetailEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.EVALUATE_DETAIL, reqEvaluateInfoEntity, new ResponseCallback<RespEvaluateDetailEntity>(lis), tag);

    }

    /**
     * The VIP purchase result is fetched with false from PAYORDERGETVIPBUYRESULT and returned as
     * RespPayGetResultEntity.
     */
    public static void payVIPGetResult(ReqPayOrderGetVipResultEntity reqPayorderDetailEntity, HttpTaskListener<RespPayGetResultEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.PAYORDERGETVIPBUYRESULT, reqPayorderDetailEntity, new ResponseCallback<RespPayGetResultEntity>(lis), false, tag);

    }

    /**
     * ReqShareOrderEvaluateSettingEntity comes from the protocol.entity package, while the reply
     * class is spelled ReseShareorderEvaluationSettingEntity.
     */
    public static void shareOrderEvaluationSetting(ReqShareOrderEvaluateSettingEntity entity, HttpTaskListener<ReseShareorderEvaluationSettingEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.SHAREORDER_EVALUATION_SETTING, entity, new ResponseCallback<ReseShareorderEvaluationSettingEntity>(lis), tag);

    }

    /**
     * Logistics info uses the four-argument insertTask and returns RespLogisticsInfoEntity.
     */
    public static void logisticsInfo(ReqLogisticsInfoEntity entity, HttpTaskListener<RespLogisticsInfoEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.LOGISTICS_INFO, entity, new ResponseCallback<RespLogisticsInfoEntity>(lis), tag);

    }

    /**
     * Checks SHAREORDER_EXISTSSHARE through the four-argument insertTask and returns
     * RespShareorderExistsShareEntity.
     */
    public static void shareorderExistsshare(ReqShareorderExistsShareEntity entity, HttpTaskListener<RespShareorderExistsShareEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.SHAREORDER_EXISTSSHARE, entity, new ResponseCallback<RespShareorderExistsShareEntity>(lis), tag);

    }

    /**
     * 获取售后状态
     */
    public static void getCompensateStatus(ReqCompensateStatusEntity entity, HttpTaskListener<RespAfterSaleInfoEntity> lis, Object tag) {

        // Passes true and reuses RespAfterSaleInfoEntity from getAfterSaleInfo, so one handler can
        // read both replies.
        RequestInsert.insertTask(ConstantsURL.GET_COMPENSATE_STATUS, entity, new ResponseCallback<RespAfterSaleInfoEntity>(lis), true, tag);

    }

    /**
     * Has no doc comment. ReqWalletSummary is also the request for getGrownPersonData near the end
     * of the class.
     */
    public static void getWalletSummary(ReqWalletSummary entity, HttpTaskListener<RespWalletSummaryEntity> lis, Object tag) {

        // Wallet summary, wallet list, ID verification, ID card history and revenue detail all
        // pass true through insertTask.
        RequestInsert.insertTask(ConstantsURL.GET_ACCOUNT_WALLET_SUMMARY, entity, new ResponseCallback<RespWalletSummaryEntity>(lis), true, tag);

    }

    /**
     * The wallet list returns RespWalletDetailEntity and reaches GET_ACCOUNT_WALLET_LIST with
     * true.
     */
    public static void getWalletInfoList(ReqWalletInfoEntity entity, HttpTaskListener<RespWalletDetailEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.GET_ACCOUNT_WALLET_LIST, entity, new ResponseCallback<RespWalletDetailEntity>(lis), true, tag);

    }

    /**
     * ID info goes to USER_VERIFY_SAVE_ID_INFO with true, and the reply class is
     * ReseVerifySaveIdInfoEntity.
     */
    public static void userVerifySaveIdInfo(ReqVerifySaveIdInfoEntity entity, HttpTaskListener<ReseVerifySaveIdInfoEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.USER_VERIFY_SAVE_ID_INFO, entity, new ResponseCallback<ReseVerifySaveIdInfoEntity>(lis), true, tag);

    }

    /**
     * The method name uses underscores, unlike its neighbours. It reaches
     * ADDRESS_LIST_HISTORY_IDCARD.
     */
    public static void address_list_history_idcard(ReqAddressListHistoryIdCardEntity entity, HttpTaskListener<ReseAddressListhistoryIdCardEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.ADDRESS_LIST_HISTORY_IDCARD, entity, new ResponseCallback<ReseAddressListhistoryIdCardEntity>(lis), true, tag);

    }

    /**
     * Revenue detail sends ReqRevenueDetailsEntity with true.
     */
    public static void getRevenueDetails(ReqRevenueDetailsEntity entity, HttpTaskListener<RespRevenueDetailsEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.GET_REVENUE_DETAIL, entity, new ResponseCallback<RespRevenueDetailsEntity>(lis), true, tag);

    }

    /**
     * The message center title list and item list below are separate calls with false, and the two
     * results are not linked here.
     */
    public static void getMessageCenterTitleList(ReqMessageCenterTitleEntity entity, HttpTaskListener<RespMessageCenterTitleEntity> lis, Object tag) {
        RequestInsert.insertTask(ConstantsURL.GET_MESSAGE_CENTER_TITLE, entity, new ResponseCallback<RespMessageCenterTitleEntity>(lis), false, tag);
    }

    /**
     * Items come from GET_MESSAGE_CENTER_ITEM; any title selection must already be set in
     * ReqMessageCenterListEntity.
     */
    public static void getMessageCenterItemList(ReqMessageCenterListEntity entity, HttpTaskListener<RespMessageCenterListEntity> lis, Object tag) {
        RequestInsert.insertTask(ConstantsURL.GET_MESSAGE_CENTER_ITEM, entity, new ResponseCallback<RespMessageCenterListEntity>(lis), false, tag);
    }

    /**
     * The balance check passes true and returns ReseBalancepayEntity.
     */
    public static void balancepayCheckBalance(ReqBalancepayEntity entity, HttpTaskListener<ReseBalancepayEntity> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.BALANCEPAY_CHECK_BALANCE, entity, new ResponseCallback<ReseBalancepayEntity>(lis), true, tag);

    }

    /**
     * The read report uses false and REPORT_MESSAGE_READ. No unread counter is updated here, so
     * callers must refresh counts themselves.
     */
    public static void reportMessageRead(ReqReportReadEntity entity, HttpTaskListener<RespReportMessageReadEntity> lis, Object tag) {
        RequestInsert.insertTask(ConstantsURL.REPORT_MESSAGE_READ, entity, new ResponseCallback<RespReportMessageReadEntity>(lis), false, tag);
    }


    /**
     * Reuses ReqGoldAmount as its request and reaches BALANCE_PAY_NOTE with false.
     */
    public static void balancePayNote(ReqGoldAmount reqGoldAmount, HttpTaskListener<RespBalanceNote> lis, Object tag) {

        RequestInsert.insertTask(ConstantsURL.BALANCE_PAY_NOTE, reqGoldAmount, new ResponseCallback<RespBalanceNote>(lis), false, tag);

    }

    /**
     * The method is named gerUnReadMessageCount. It differs from getUneadMessageTotal, which goes
     * through insertTaskGet with a map.
     */
    public static void gerUnReadMessageCount(ReqUnReadMessageCountEntity entity, HttpTaskListener<RespGetUnReadMessageCountEntity> lis, Object tag) {
        RequestInsert.insertTask(ConstantsURL.GET_UNREAD_MESSAGE_COUNT, entity, new ResponseCallback<RespGetUnReadMessageCountEntity>(lis), false, tag);
    }
    /**
     * The task bar check is an ordinary insertTask with false and returns RespTaskIsOpenBarEntity.
     */
    public static void taskIsOpenTaskBar(ReqTaskIsOpenBarEntity entity, HttpTaskListener<RespTaskIsOpenBarEntity> lis, Object tag) {
        RequestInsert.insertTask(ConstantsURL.TASK_IS_OPEN_TASK_BAR, entity, new ResponseCallback<RespTaskIsOpenBarEntity>(lis), false, tag);
    }


    /**
     * The task limit list reaches TASK_LIST_SALER_LIMIT_TASKING and returns RespTasklimitEntity.
     */
    public static void taskListLimit(ReqTaskLimitEntity entity, HttpTaskListener<RespTasklimitEntity> lis, Object tag) {
        RequestInsert.insertTask(ConstantsURL.TASK_LIST_SALER_LIMIT_TASKING, entity, new ResponseCallback<RespTasklimitEntity>(lis), false, tag);
    }


    /**
     * Orders for a task come from LIST_SALER_PAYORDERS_FORTASK, and the response class is spelled
     * RespTaskListOderEntity.
     */
    public static void payordersFortask(ReqTaskListPayorderEntity entity, HttpTaskListener<RespTaskListOderEntity> lis, Object tag) {
        RequestInsert.insertTask(ConstantsURL.LIST_SALER_PAYORDERS_FORTASK, entity, new ResponseCallback<RespTaskListOderEntity>(lis), false, tag);
    }

    /**
     * Returns ReseTaskSaleLimitTimeEntity from TASK_COUNT_SALER_SALE_LIMIT_TIME with false.
     */
    public static void taskCountSaleLimitTime(ReqTaskSaleLimitTimeEntity entity, HttpTaskListener<ReseTaskSaleLimitTimeEntity> lis, Object tag) {
        RequestInsert.insertTask(ConstantsURL.TASK_COUNT_SALER_SALE_LIMIT_TIME, entity, new ResponseCallback<ReseTaskSaleLimitTimeEntity>(lis), false, tag);
    }

    /**
     * Order share reaches TASK_ORDER_SHARE and returns RespOderShareEntity; note the spelling of
     * the response class.
     */
    public static void orderShare(ReqOrderShareEntity entity, HttpTaskListener<RespOderShareEntity> lis, Object tag) {
        RequestInsert.insertTask(ConstantsURL.TASK_ORDER_SHARE, entity, new ResponseCallback<RespOderShareEntity>(lis), false, tag);
    }

    /**
     * 赠送 分享
     * @param listener
     */
    public static void orderMerchandiseShare(ReqOrderMerchandiseEntity req,
                                             HttpTaskListener<ReseOrderMerchandiseEntity> listener, Object tag) {

        // Reaches PAYORDER_SHAREMERCHANDISES with false and a typed ResponseCallback for
        // ReseOrderMerchandiseEntity.
        RequestInsert.insertTask(ConstantsURL.PAYORDER_SHAREMERCHANDISES, req,
                new ResponseCallback<ReseOrderMerchandiseEntity>(listener), false, tag);

    }

    /**
     * 领取优惠卷
     */
    public static void  receiverCoupon(ReqReceiverCouponEntity req,
                                           HttpTaskListener<RespReceiverCouponEntity> listener, Object tag){
        // Receiving a coupon passes true to RECEIVER_COUPON; the signature has an extra space
        // before the method name.
        RequestInsert.insertTask(ConstantsURL.RECEIVER_COUPON, req,
                new ResponseCallback<RespReceiverCouponEntity>(listener), true, tag);
    }

    /**
     * 设置支付密码
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void setPassWord(ReqPassWordEntity request,
                                   HttpTaskListener<RespPassWordEntity> listener, Object tag) {
        // Setting and verifying the payment password share ReqPassWordEntity and
        // RespPassWordEntity and both pass true; only the endpoint tells them apart.
        RequestInsert.insertTask(ConstantsURL.SET_PASSWORD, request, new ResponseCallback<RespPassWordEntity>(listener), true, tag);
    }

    /**
     * 校验支付密码
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void verifyPassWord(ReqPassWordEntity request,
                                      HttpTaskListener<RespPassWordEntity> listener, Object tag) {
        // Has the same shape as setPassWord but reaches VERIFY_PASSWORD, so the server decides set
        // versus verify by URL.
        RequestInsert.insertTask(ConstantsURL.VERIFY_PASSWORD, request, new ResponseCallback<RespPassWordEntity>(listener), true, tag);
    }

    /**
     * 获取购物车商品数量
     */
    public static void shoppingcartCount(ReqShoppingCartCountEntity req,
                                         HttpTaskListener<ReseShoppingCartCountEntity> listener, Object tag) {

        // The cart calls use insertJSONTask. count and show pass false, while push, select,
        // remove, update, setaddress, check and order pass true.
        RequestInsert.insertJSONTask(ConstantsURL.SHOPPINGCART_COUNT, req,
                new ResponseCallback<ReseShoppingCartCountEntity>(listener), false, tag);
    }
    /**
     * 推入待选购的商品
     */
    public static void shoppingcartPush(ReqShoppingCartPushEntity req,
                                        HttpTaskListener<ReseShoppingPushEntity> listener, Object tag) {

        // Pushing an item passes true and returns ReseShoppingPushEntity; the cart count is not
        // refreshed here.
        RequestInsert.insertJSONTask(ConstantsURL.SHOPPINGCART_PUSH, req,
                new ResponseCallback<ReseShoppingPushEntity>(listener), true, tag);
    }
    /**
     * 购物车商品展示
     */
    public static void shoppingcartShow(ReqShoppingCartShowEntity req,
                                        HttpTaskListener<ReseShoppingShowEntity> listener, Object tag) {

        // Showing the cart passes false, like the count call.
        RequestInsert.insertJSONTask(ConstantsURL.SHOPPINGCART_SHOW, req,
                new ResponseCallback<ReseShoppingShowEntity>(listener), false, tag);
    }
    /**
     * 选中购物车商品
     */
    public static void shoppingcartSelect(ReqShoppingCartSelectEntity req,
                                          HttpTaskListener<ReseShoppingSelectEntity> listener, Object tag) {

        // Selecting items passes true to SHOPPINGCART_SELECT.
        RequestInsert.insertJSONTask(ConstantsURL.SHOPPINGCART_SELECT, req,
                new ResponseCallback<ReseShoppingSelectEntity>(listener), true, tag);
    }
    /**
     * 删除购物车商品
     */
    public static void shoppingcartRemove(ReqShoppingCartRemoveEntity req,
                                          HttpTaskListener<ReseShoppingRemoveEntity> listener, Object tag) {

        // Removal passes true and returns ReseShoppingRemoveEntity.
        RequestInsert.insertJSONTask(ConstantsURL.SHOPPINGCART_REMOVE, req,
                new ResponseCallback<ReseShoppingRemoveEntity>(listener), true, tag);
    }
    /**
     * 更新购物车商品
     */
    public static void shoppingcartUpdate(ReqShoppingCartUpdateEntity req,
                                          HttpTaskListener<ReseShoppingUpdateEntity> listener, Object tag) {

        // Updating a cart item passes true to SHOPPINGCART_UPDATE.
        RequestInsert.insertJSONTask(ConstantsURL.SHOPPINGCART_UPDATE, req,
                new ResponseCallback<ReseShoppingUpdateEntity>(listener), true, tag);
    }
    /**
     * 设置收货地址
     */
    public static void shoppingcartAddress(ReqShoppingCartSetaddressEntity req,
                                           HttpTaskListener<ReseShoppingSetaddressEntity> listener, Object tag) {

        // Setting the address passes true and returns ReseShoppingSetaddressEntity.
        RequestInsert.insertJSONTask(ConstantsURL.SHOPPINGCART_SETADDRESS, req,
                new ResponseCallback<ReseShoppingSetaddressEntity>(listener), true, tag);
    }
    /**
     * 检查购物车的所有商品
     */
    public static void shoppingcartCheck(ReqShoppingCartCheckEntity req,
                                         HttpTaskListener<ReseShoppingCheckEntity> listener, Object tag) {

        // shoppingcartCheckSubmit below posts the same request class to the same
        // SHOPPINGCART_CHECK endpoint; only the listener's response type differs.
        RequestInsert.insertJSONTask(ConstantsURL.SHOPPINGCART_CHECK, req,
                new ResponseCallback<ReseShoppingCheckEntity>(listener), true, tag);
    }

    /**
     * 检查购物车的所有商品 对应Submittag
     */
    public static void shoppingcartCheckSubmit(ReqShoppingCartCheckEntity req,
                                           HttpTaskListener<ReseShoppingCheckSubmitEntity> listener, Object tag) {

        // Same endpoint, entry point, flag and request as shoppingcartCheck. Choosing this method
        // only changes the listener type to ReseShoppingCheckSubmitEntity.
        RequestInsert.insertJSONTask(ConstantsURL.SHOPPINGCART_CHECK, req,
                new ResponseCallback<ReseShoppingCheckSubmitEntity>(listener), true, tag);
    }
    /**
     * 购物车下单
     */
    public static void shoppingcartOrder(ReqShoppingCartOrderEntity req,
                                         HttpTaskListener<ReseShoppingOrderEntity> listener, Object tag) {

        // Placing the order passes true to SHOPPINGCART_ORDER and returns ReseShoppingOrderEntity.
        RequestInsert.insertJSONTask(ConstantsURL.SHOPPINGCART_ORDER, req,
                new ResponseCallback<ReseShoppingOrderEntity>(listener), true, tag);
    }
    /**
     * 验证是否是有效的邀请码
     * @param request
     * @param listener
     * @param tag
     */
    public static void inviteCodeCheck(
            ReqInviteCodeEntity request, HttpTaskListener<RespInviteCodeEntity> listener,
            Object tag) {
        // Code checking and code binding are separate requests, both with true. Binding does not
        // run the check first, so callers that want it must call inviteCodeCheck themselves.
        RequestInsert.insertTask(ConstantsURL.INVITE_CODE, request, new ResponseCallback<RespInviteCodeEntity>(
                listener), true, tag);
    }
    /**
     * 绑定上邀请码
     * @param request
     * @param listener
     * @param tag
     */
    public static void inviteCodeBinder(
            ReqInviteCodeBindEntity request, HttpTaskListener<RespInviteCodeBindEntity> listener,
            Object tag) {
        // Binding reaches INVITE_BINDER with ReqInviteCodeBindEntity and returns
        // RespInviteCodeBindEntity.
        RequestInsert.insertTask(ConstantsURL.INVITE_BINDER, request, new ResponseCallback<RespInviteCodeBindEntity>(
                listener), true, tag);
    }
    /**
     * 用户中心获取信息
     * @param request
     * @param listener
     * @param tag
     */
    public static void  UserCenterGallery(
            ReqUserCenterGalleryEntity request, HttpTaskListener<RespUserCenterGalleryEntity>
            listener,Object tag){
        // The method name starts with a capital letter. It reaches INVITE_CENTER_INFO with false
        // and returns RespUserCenterGalleryEntity.
        RequestInsert.insertTask(ConstantsURL.INVITE_CENTER_INFO,request,
                new ResponseCallback<RespUserCenterGalleryEntity>(listener),false,tag);
    }
    /**
     * 分享  或者  保存二维码
     * @param request
     * @param listener
     * @param tag
     */
    public static void InviteCodeShare(
            ReqInviteShareEntity request, HttpTaskListener<RespInviteShareEntity> listener,
            Object tag) {
        // Share and save-QR requests reach one endpoint, INVITE_SHARE, so anything that tells them
        // apart must be inside ReqInviteShareEntity.
        RequestInsert.insertTask(ConstantsURL.INVITE_SHARE, request, new ResponseCallback<RespInviteShareEntity>(
                listener), false, tag);
    }

    /**
     * 测试获取商品详情
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void testProductDetail(
            ReqGoldAmount request, HttpTaskListener<RespProductDetailEntity> listener,
            Object tag) {
        // The mock endpoint sits on the debug base (ConstantsURL.getTempJavaUrl), which follows the
        // server setting. It also takes ReqGoldAmount, not the
        // ReqProductDetail used by getProductDetail, even though both return
        // RespProductDetailEntity.
        RequestInsert.insertTask(ConstantsURL.getTempJavaUrl("mockjsdata/1/merchandise/queryAppDetail"), request, new ResponseCallback<RespProductDetailEntity>(
                listener), false, tag);
    }

    /**
     * 获取商品详情
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void getProductDetail(
            ReqProductDetail request, HttpTaskListener<RespProductDetailEntity> listener,
            Object tag) {
        // Takes ReqProductDetail, which is different from the plural ReqProductDetails used by the
        // getProductDetail* family below, and passes false.
        RequestInsert.insertTask(ConstantsURL.PRODUCT_DETAIL, request, new ResponseCallback<RespProductDetailEntity>(
                listener), false, tag);
    }

    /**
     * 获取促销商品列表
     *
     * @param req
     * @param listener
     * @param tag
     */
    public static void promotionProductList(ReqHomePromotionEntity req, HttpTaskListener<RespPromotionEntity> listener, Object tag) {
        // Promotion products come from PROMOTION_LIST with false; promotionSecondList reaches
        // PROMOTION_LIST_SECOND with true.
        RequestInsert.insertTask(ConstantsURL.PROMOTION_LIST, req,
                new ResponseCallback<RespPromotionEntity>(listener), false, tag);
    }


    /**
     * 获取首页精选列表的列表
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void homeSubjectList(
            ReqSubjectEntity request, HttpTaskListener<RespSubjectEntity> listener,
            Object tag) {
        // Home subject lists pass true and return RespSubjectEntity.
        RequestInsert.insertTask(ConstantsURL.HOME_SUBJECT_LIST, request, new ResponseCallback<RespSubjectEntity>(
                listener), true, tag);
    }

    /**
     * 获取首页直播头部内容
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void homeHead(ReqNullEntity request, HttpTaskListener<RespHomeHeadEntity> listener,
                                Object tag) {
        // ReqNullEntity is sent as the request, so this call adds no parameters of its own; it
        // passes true.
        RequestInsert.insertTask(ConstantsURL.HEAD_HOME, request,
                new ResponseCallback<RespHomeHeadEntity>(listener), true, tag);
    }

    /**
     * 获取首页推荐商品
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void homeRecommendList(
            ReqHomeRecommendEntity request, HttpTaskListener<RespNewProductEntity> listener,
            Object tag) {
        // The constant is spelled HOME_RECOMMNEND. RespNewProductEntity is shared with
        // promotionSecondList.
        RequestInsert.insertTask(ConstantsURL.HOME_RECOMMNEND, request, new ResponseCallback<RespNewProductEntity>(
                listener), true, tag);
    }

    /**
     * 请求上拉楼层列表
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void homeUpFloorList(
            ReqFloorListEntity request, HttpTaskListener<ResFloorEntity> listener,
            Object tag) {

        // The up and down floor calls share ReqFloorListEntity and ResFloorEntity and both pass
        // true; only the constant (UP_FLOOR or DOWN_FLOOR) tells them apart.
        RequestInsert.insertTask(ConstantsURL.UP_FLOOR, request, new ResponseCallback<ResFloorEntity>(listener), true, tag);
    }

    /**
     * 请求下拉楼层列表
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void homeDownFloorList(
            ReqFloorListEntity request, HttpTaskListener<ResFloorEntity> listener,
            Object tag) {
        // Mirrors homeUpFloorList with DOWN_FLOOR. Any paging anchor must be set in the shared
        // request class before each call.
        RequestInsert.insertTask(ConstantsURL.DOWN_FLOOR, request, new ResponseCallback<ResFloorEntity>(listener), true, tag);
    }

    /**
     * 分类列表
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void categoryList(ReqCategoryEntity request,
                                    HttpTaskListener<ResCategoryListEntity> listener,
                                    Object tag) {
        // classificationContent later in the class posts the same ReqCategoryEntity to the same
        // CATEGORY_LIST with false, but types the reply as ResClassificationContentBean.
        RequestInsert.insertTask(ConstantsURL.CATEGORY_LIST, request, new ResponseCallback<ResCategoryListEntity>(listener), false, tag);
    }

    /**
     * 首页跑马灯和直播视频
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void homelivetimeline(
            ReqNullEntity request, HttpTaskListener<RespLiveTimeline> listener,
            Object tag) {
        // The live timeline goes through insertPostBodyJSON with true and ReqNullEntity, while the
        // other home calls around it use insertTask.
        RequestInsert.insertPostBodyJSON(ConstantsURL.LIVE_TIMELINE, request, new
                ResponseCallback<RespLiveTimeline>(listener), true, tag);
    }

    /**
     * 获取新的分类列表
     * @param request
     * @param listener
     * @param tag
     */
    public static void getClassificationList(ReqNullEntity request,
                                             HttpTaskListener<ResClassificationEntity> listener, Object tag) {
        // Sends ReqNullEntity to CLASSIFICATION_LIST with false.
        RequestInsert.insertTask(ConstantsURL.CLASSIFICATION_LIST, request, new ResponseCallback<ResClassificationEntity>(listener), false, tag);
    }

    /**
     * 获取分类内容
     * @param request
     * @param listener
     * @param tag
     */
    public static void getClassificationContent(ReqCategoryContentEntity request,
                                                HttpTaskListener<ResClassificationContentEntity> listener, Object tag) {
        // Classification content and recommend-to-you content share the
        // ResClassificationContentEntity response type but differ in endpoint, request class and
        // flag (false here, true in the next method).
        RequestInsert.insertTask(ConstantsURL.CLASSIFICATION_CONTENT_LIST, request, new ResponseCallback<ResClassificationContentEntity>(listener), false, tag);
    }
    /**
     * 获取推荐内容
     * @param request
     * @param listener
     * @param tag
     */
    public static void getRecommendToYouContent(ReqRecommendToYouEntity request,
                                                HttpTaskListener<ResClassificationContentEntity> listener, Object tag) {
        // Passes true, unlike getClassificationContent, and sends a ReqRecommendToYouEntity.
        RequestInsert.insertTask(ConstantsURL.RECOMMEND_TO_YOU_CONTENT, request, new ResponseCallback<ResClassificationContentEntity>(listener), true, tag);
    }


    /**
     * 获取信息精选权益
     * @param request
     * @param listener
     * @param tag
     */
    public static void getSelectionRightsInfo(ReqRightsEntity request,
                                              HttpTaskListener<RespSelectionRightsEntity> listener, Object tag) {
        // The four rights calls that follow all take ReqRightsEntity with false and differ only in
        // endpoint and response class.
        RequestInsert.insertTask(ConstantsURL.SELECTION_RIGHTS_INFO, request, new ResponseCallback<RespSelectionRightsEntity>(listener), false, tag);
    }

    /**
     * 获取专属权益信息
     * @param request
     * @param listener
     * @param tag
     */
    public static void getExclusiveMemberInfo(ReqRightsEntity request,
                                              HttpTaskListener<RespExclusiveMemberRightsEntity> listener, Object tag) {
        // Exclusive member rights reach EXCLUSIVE_MEMBER_RIGHTS_INFO.
        RequestInsert.insertTask(ConstantsURL.EXCLUSIVE_MEMBER_RIGHTS_INFO, request, new ResponseCallback<RespExclusiveMemberRightsEntity>(listener), false, tag);
    }

    /**
     * 获取我的会员权采成本计算
     * @param request
     * @param listener
     * @param tag
     */
    public static void getExclusiveCalculatorInfo(ReqRightsEntity request,
                                                  HttpTaskListener<RespRightsCalculatorEntity> listener, Object tag) {
        // The calculator constant is spelled EXCLUSIVE_MEMBER_RIGHTS_CALCULAOR_INFO.
        RequestInsert.insertTask(ConstantsURL.EXCLUSIVE_MEMBER_RIGHTS_CALCULAOR_INFO, request, new ResponseCallback<RespRightsCalculatorEntity>(listener), false, tag);
    }

    /**
     * 获取修正精选进度数据
     * @param request
     * @param listener
     * @param tag
     */
    public static void getPracticeSelectionProgress(ReqRightsEntity request,
                                                    HttpTaskListener<RespPracticeSelectionProgressEntity> listener, Object tag) {
        // Progress data comes from PRACTICE_SELECTION_PROGRESS with ReqRightsEntity and false.
        RequestInsert.insertTask(ConstantsURL.PRACTICE_SELECTION_PROGRESS, request, new ResponseCallback<RespPracticeSelectionProgressEntity>(listener), false, tag);
    }



    /**
     * 获取新的分类列表
     *
     * @param req
     * @param listener
     * @param tag
     */
    public static void classificationContent(ReqCategoryEntity req, HttpTaskListener<ResClassificationContentBean> listener, Object tag) {
        // Reaches the same CATEGORY_LIST as categoryList with the same request class and flag;
        // only the response type ResClassificationContentBean differs.
        RequestInsert.insertTask(ConstantsURL.CATEGORY_LIST, req,
                new ResponseCallback<ResClassificationContentBean>(listener), false, tag);
    }

    /**
     * 获取tabId下的商品列表
     *
     * @param req
     * @param listener
     * @param tag
     */
    public static void promotionSecondList(ReqPromotionEntity req, HttpTaskListener<RespNewProductEntity> listener, Object tag) {
        // Passes true and shares RespNewProductEntity with homeRecommendList.
        RequestInsert.insertTask(ConstantsURL.PROMOTION_LIST_SECOND, req,
                new ResponseCallback<RespNewProductEntity>(listener), true, tag);
    }

    /**
     * 预订接口
     * @param request
     * @param listener
     * @param tag
     */
    public static void productSubscribe(
            ReqProductSubscribeEntity request, HttpTaskListener<ReseProductSubscribeEntity> listener,
            Object tag) {

        // The subscribe call uses the four-argument insertTask with no flag and returns
        // ReseProductSubscribeEntity.
        RequestInsert.insertTask(ConstantsURL.PRODUCT_SUBSCRIBE, request, new ResponseCallback<ReseProductSubscribeEntity>(
                listener), tag);
    }

    /**
     * 获取商品详情H5页面
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void productDetailPage(String id,
                                         ReqGoldAmount request,
                                         HttpTaskListener<RespProductDetailPageEntity> listener,
                                         Object tag) {
        // The path is built by appending id straight to PRODUCT_DETAIL_H5 with no separator added
        // here; for example, an id of "42" yields PRODUCT_DETAIL_H5 followed immediately by 42. A
        // null id is appended as the text "null" by Java's string concatenation.
        RequestInsert.insertTask(ConstantsURL.PRODUCT_DETAIL_H5 + id, request, new ResponseCallback<RespProductDetailPageEntity>(listener), false, tag);
    }

    /**
     * 首页商品搜索
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void homeProductSearch(ReqHomeSearchEntity request, HttpTaskListener<RespHomeSearchEntity> listener,
                                         Object tag) {
        // Home search sends ReqHomeSearchEntity with false and returns RespHomeSearchEntity.
        RequestInsert.insertTask(ConstantsURL.HOME_PRODUCT_SEARCH, request,
                new ResponseCallback<RespHomeSearchEntity>(listener), false, tag);
    }

    /**
     * 更新推送编号
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void updateJPushId(ReqNullEntity request, HttpTaskListener<BaseResp> listener, Object tag) {
        // Uses BaseResp directly as the listener type because no specific response class is
        // needed, and passes true.
        RequestInsert.insertTask(ConstantsURL.UPDATE_JPUSHID, request,
                new ResponseCallback<BaseResp>(listener), true, tag);
    }

    /**
     * 获取修改密码的手机验证码
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void getPasswordMobileCode(ReqPasswordMobileCode request, HttpTaskListener<RespPasswordCode> listener,
                                             Object tag) {
        // Getting and verifying the password mobile code both return RespPasswordCode and pass
        // false; they use separate request classes and constants.
        RequestInsert.insertTask(ConstantsURL.MODIFY_MOBILE_CODE, request,
                new ResponseCallback<RespPasswordCode>(listener), false, tag);
    }

    /**
     * 校验修改密码的手机验证码
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void verifyPasswordMobileCode(ReqPasswordMobileVerify request,
                                                HttpTaskListener<RespPasswordCode> listener, Object tag) {
        // Verification reaches MODIFY_CONFIRM_MOBILE_CODE. No state links it to
        // getPasswordMobileCode, so the code must be carried in ReqPasswordMobileVerify.
        RequestInsert.insertTask(ConstantsURL.MODIFY_CONFIRM_MOBILE_CODE, request,
                new ResponseCallback<RespPasswordCode>(listener), false, tag);
    }

    /**
     * 获取商品分享内容
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void shareGetmerchandiseshareitem(ReqShareMerchandiseEntity request,
                                                    HttpTaskListener<ReseShareMerchandiseEntity> listener, Object tag) {
        // Share items for merchandise come from SHARE_GETMERCHANDISESHAREITEM with false.
        RequestInsert.insertTask(ConstantsURL.SHARE_GETMERCHANDISESHAREITEM, request,
                new ResponseCallback<ReseShareMerchandiseEntity>(listener), false, tag);
    }

    /**
     * 推荐商品
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void recommend_merchandise(ReqRecommendMerchandiseEntity request,
                                             HttpTaskListener<ReseRecommendMerchandiseEntity> listener, Object tag) {
        // RECOMMEND_MERCHANDISE is called by three methods with the same request class and flag
        // true; each types the reply differently, so pick the method whose response type the
        // screen reads.
        RequestInsert.insertTask(ConstantsURL.RECOMMEND_MERCHANDISE, request,
                new ResponseCallback<ReseRecommendMerchandiseEntity>(listener), true, tag);
    }

    /**
     * 推荐商品（订单页）
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void recommend_merchandise_order(ReqRecommendMerchandiseEntity request,
                                                   HttpTaskListener<RespRecommendMerchandiseNewEntity> listener, Object tag) {
        // Identical request to recommend_merchandise, but the listener expects
        // RespRecommendMerchandiseNewEntity.
        RequestInsert.insertTask(ConstantsURL.RECOMMEND_MERCHANDISE, request,
                new ResponseCallback<RespRecommendMerchandiseNewEntity>(listener), true, tag);
    }

    /**
     * 推荐商品（搜索页）
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void recommendMerchandiseSearch(ReqRecommendMerchandiseEntity request,
                                                  HttpTaskListener<ResCategoryListEntity> listener, Object tag) {
        // Same endpoint and request again, with the reply typed as ResCategoryListEntity, the type
        // categoryList uses.
        RequestInsert.insertTask(ConstantsURL.RECOMMEND_MERCHANDISE, request,
                new ResponseCallback<ResCategoryListEntity>(listener), true, tag);
    }

    /**
     * 获取商品详情的 商品运送范围
     *
     * @param request
     * @param listener
     * @param tag
     */
    public static void getProductDetailDeliveryArea(ReqListPCDEntity request, HttpTaskListener<RespDeliveryIntro> listener, Object tag){

        // Reuses ReqListPCDEntity from listPCD but reaches PRODUCT_DETAIL_DELIVERY_INFO with
        // false.
        RequestInsert.insertTask(ConstantsURL.PRODUCT_DETAIL_DELIVERY_INFO, request,
                new ResponseCallback<RespDeliveryIntro>(listener), false, tag);

    }

  /**
   * 商品详情，互动/交流  分享图文     ProductDetailCommentsList
   * 
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void getProductDetailCommentsList(
      ReqMerchandiseCommentsEntity entity,
      HttpTaskListener<RespProductDetailsComments> responseListener,
      Object mContext) {
    // Comments lists take ReqMerchandiseCommentsEntity and share the RespProductDetailsComments
    // response type with getProductDetailComments.
    RequestInsert.insertTask(ConstantsURL.PRODUCT_COMMENTS_LIST, entity,
        new ResponseCallback(responseListener), false, mContext);
  }

  /**
   * 商品详情，互动/交流 ProductDetailComments
   * 
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void getProductDetailComments(ReqProductDetails entity,
      HttpTaskListener<RespProductDetailsComments> responseListener,
      Object mContext) {
    // Takes ReqProductDetails rather than the comments-list request and reaches
    // PRODUCT_DETAIL_COMMENTS.
    RequestInsert.insertTask(ConstantsURL.PRODUCT_DETAIL_COMMENTS, entity,
        new ResponseCallback(responseListener), false, mContext);
  }

  /**
   * 商品详情，内容/好物说      ProductDetailMaterial
   * 
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void getProductDetailMaterial(ReqProductDetails entity,
      HttpTaskListener<RespProductDetailMaterialEntity> responseListener,
      Object mContext) {
    // The material story for one product and the material list below share
    // RespProductDetailMaterialEntity but differ in request class and endpoint.
    RequestInsert.insertTask(ConstantsURL.PRODUCT_MATERIAL_STORY_MERCHANDISE,
        entity, new ResponseCallback(responseListener), false, mContext);
  }

  /**
   * 商品详情，内容/好物说列表页获取     ProductDetailMaterialList
   * 
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void getProductDetailMaterialList(
      ReqMerchandiseCommentsEntity entity,
      HttpTaskListener<RespProductDetailMaterialEntity> responseListener,
      Object mContext) {
    // Uses ReqMerchandiseCommentsEntity, the same request class as the comments list, with
    // PRODUCT_MATERIAL_STORY_LIST.
    RequestInsert.insertTask(ConstantsURL.PRODUCT_MATERIAL_STORY_LIST, entity,
        new ResponseCallback(responseListener), false, mContext);
  }

  /**
   * 商品详情，基础信息     ProductDetailBasic
   * 
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void getProductDetailBasic(ReqProductDetails entity,
      HttpTaskListener<RespProductDetailBasicEntity> responseListener,
      Object mContext) {
    // Basic product info reaches PRODUCT_DETAIL_BASIC_INFO with ReqProductDetails and false.
    RequestInsert.insertTask(ConstantsURL.PRODUCT_DETAIL_BASIC_INFO, entity,
        new ResponseCallback(responseListener), false, mContext);
  }

  /**
   * 商品详情，缓存商品规格     ProductDetailMeichanType
   * 
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void getProductDetailCacheSpcifyType(ReqProductSpecifyEntity entity,
      HttpTaskListener<RespProductSpecifyType> responseListener,
      Object mContext) {
    // The first of two getProductDetailCacheSpcifyType overloads; a ReqProductSpecifyEntity
    // argument selects it. Both reach PRODUCT_DETAIL_MERCHANTYPE_CACHE.
    RequestInsert.insertTask(ConstantsURL.PRODUCT_DETAIL_MERCHANTYPE_CACHE,
        entity, new ResponseCallback(responseListener), false, mContext);
  }

  /**
   * The second overload; a ReqProductDetails argument selects it. It reaches the same endpoint
   * with the same flag, so only the request body differs.
   */
  public static void getProductDetailCacheSpcifyType(ReqProductDetails entity,
                                                     HttpTaskListener<RespProductSpecifyType> responseListener,
                                                     Object mContext) {
    RequestInsert.insertTask(ConstantsURL.PRODUCT_DETAIL_MERCHANTYPE_CACHE,
            entity, new ResponseCallback(responseListener), false, mContext);
  }


  /**
   * 商品详情，商品规格     ProductDetailMeichanTypeList
   *
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void getProductDetailSpcifyType(ReqProductDetail entity,
      HttpTaskListener<RespProductSpecifyType> responseListener, Object mContext) {
    // Takes the singular ReqProductDetail and reaches PRODUCT_DETAIL_MERCHTYPE_LIST, not the cache
    // endpoint of the two methods above.
    RequestInsert.insertTask(ConstantsURL.PRODUCT_DETAIL_MERCHTYPE_LIST,
        entity, new ResponseCallback(responseListener), false, mContext);
  }


  /**
   * 热门搜索接口 SearchHotWorld
   * 
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void searchHotWorld(ReqNullEntity entity,
      HttpTaskListener<RespSearchHotWorldEntity> responseListener,
      Object mContext) {
    // The method and response class spell hot words as HotWorld; the call sends ReqNullEntity with
    // false.
    RequestInsert.insertTask(ConstantsURL.SEARCH_HOT_WORLD, entity,
        new ResponseCallback(responseListener), false, mContext);
  }

  /**
   * 获得我的团队信息 MyTeamInfo
   * 
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void getMyTeamInfo(ReqTeamVipEntity entity,
      HttpTaskListener<RespMyTeamInfoEntity> responseListener,
      Object mContext) {
    // The next several rights calls take ReqTeamVipEntity with false and differ only in constant
    // and response class.
    RequestInsert.insertTask(ConstantsURL.RIGHTS_MY_TEAM_INFO, entity,
        new ResponseCallback(responseListener), false, mContext);
  }

  /**
   * 获得我的VIP信息 MyVipInfo
   * 
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void getMyVipInfo(ReqTeamVipEntity entity,
      HttpTaskListener<RespMyVipEntity> responseListener,
      Object mContext) {
    // VIP info reaches RIGHTS_MY_VIP_INFO and returns RespMyVipEntity.
    RequestInsert.insertTask(ConstantsURL.RIGHTS_MY_VIP_INFO, entity,
        new ResponseCallback(responseListener), false, mContext);
  }

  /**
   * 超级VIP邀请记录 InvitedRecord
   * 
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void getInvitedRecord(ReqInvitedSuperVipEntity entity,
      HttpTaskListener<RespInvitedRecordEntity> responseListener,
      Object mContext) {
    // The invited record takes ReqInvitedSuperVipEntity, unlike its ReqTeamVipEntity neighbours.
    RequestInsert.insertTask(ConstantsURL.RIGHTS_INVITED_RECORD, entity,
        new ResponseCallback(responseListener), false, mContext);
  }

  /**
   * 超级VIP规则 InvitedRule
   * 
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void getInvitedRule(ReqTeamVipEntity entity,
      HttpTaskListener<RespInvitedMemberInfoEntity> responseListener,
      Object mContext) {
    // Rules come back as RespInvitedMemberInfoEntity from RIGHTS_INVITED_RULE.
    RequestInsert.insertTask(ConstantsURL.RIGHTS_INVITED_RULE, entity,
        new ResponseCallback(responseListener), false, mContext);
  }

  /**
   * 超级Vip分享页面 svipShareItem
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void getSvipShareItem(ReqTeamVipEntity entity,
    HttpTaskListener<RespInviteSVipShareItem> responseListener, Object mContext) {
    // Share items for this page reach RIGHTS_SHARE_SUPER with ReqTeamVipEntity.
    RequestInsert.insertTask(ConstantsURL.RIGHTS_SHARE_SUPER, entity,
      new ResponseCallback(responseListener), false, mContext);
  }

  /**
   * 实习甄选官成员邀请页面    interShipSelectShareItem
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void getInterShipSelectShareItem(ReqTeamVipEntity entity,
    HttpTaskListener<RespIntershipSelectorShareItemEntity> responseListener, Object mContext) {
    // The constant is RIGHT_SHARE_INTERSHIP_SELECTOR, singular RIGHT, and it returns
    // RespIntershipSelectorShareItemEntity.
    RequestInsert.insertTask(ConstantsURL.RIGHT_SHARE_INTERSHIP_SELECTOR, entity,
      new ResponseCallback(responseListener), false, mContext);
  }

  /**
   * 刷新token接口 
   * 
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void refreshToken(ReqRefreshTokenEntity entity,
      HttpTaskListener<ReseRefreshTokenEntity> responseListener,
      Object mContext) {
    // The token refresh passes true and returns ReseRefreshTokenEntity. Storing the new token is
    // left to the listener, since this class keeps nothing.
    RequestInsert.insertTask(ConstantsURL.REFRESH_REFRESHTOKEN, entity,
        new ResponseCallback(responseListener), true, mContext);
  }

  /**
   * 专题详情页 SubjectDetail
   * 
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void subjectDetailList(ReqSubjectDetailEntity entity,
      HttpTaskListener<RespSubjectDetailEntity> responseListener,
      Object mContext) {
    // Of the two subjectDetailList overloads, a ReqSubjectDetailEntity argument selects this one,
    // which passes true to SUBJECT_DETAIL.
    RequestInsert.insertTask(ConstantsURL.SUBJECT_DETAIL, entity,
        new ResponseCallback(responseListener), true, mContext);
  }

  /**
   * 优享会员，特权信息页面 subjectDetailList
   * 
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void subjectDetailList(ReqPrivilegeInformationEntity entity,
      HttpTaskListener<ResePrivilegeInformationEntity> responseListener,
      Object mContext) {
    // A ReqPrivilegeInformationEntity argument selects this overload, which reaches
    // MERCHANDISE_PRIVILEGEINFORMATION with false, so the two same-named methods differ in
    // endpoint and flag.
    RequestInsert.insertTask(ConstantsURL.MERCHANDISE_PRIVILEGEINFORMATION,
        entity, new ResponseCallback(responseListener), false, mContext);

  }

  /**
   * 转单 带参二维码生成用户信息绑定专属导购
   * 
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void bindGuideSaler(ReqBindGuideSalerEntity entity,
      HttpTaskListener<ReseBindGuideSalerEntity> responseListener,
      Object mContext) {
    // Binding passes true and returns ReseBindGuideSalerEntity; getGuideSaler below reads the
    // result back with false.
    RequestInsert.insertTask(ConstantsURL.BINDGUIDESALER, entity,
        new ResponseCallback(responseListener), true, mContext);

  }

  /**
   * 我的专属导购数据接口
   * 
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void getGuideSaler(ReqGetGuideSalerEntity entity,
      HttpTaskListener<ReseGetGuideSalerEntity> responseListener,
      Object mContext) {
    // Reads the current binding through GETGUIDESALER with false.
    RequestInsert.insertTask(ConstantsURL.GETGUIDESALER, entity,
        new ResponseCallback(responseListener), false, mContext);
  }

  /**
   * 练甄选任务及审批状态接口
   * 
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void practiceTask(ReqPracticeTaskEntity entity,
      HttpTaskListener<ResePracticeTaskEntity> responseListener,
      Object mContext) {
    // Practice task status comes from PRACTICE_TASK with false and returns ResePracticeTaskEntity.
    RequestInsert.insertTask(ConstantsURL.PRACTICE_TASK, entity,
        new ResponseCallback(responseListener), false, mContext);
  }

  /**
   * 练甄选分享内容
   * 
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void practiceSharematlist(ReqShareMatListEntity entity,
      HttpTaskListener<ResePracticeShareMatListEntity> responseListener,
      Object mContext) {
    // Share material lists reach PRACTICE_SHAREMATLIST with ReqShareMatListEntity.
    RequestInsert.insertTask(ConstantsURL.PRACTICE_SHAREMATLIST, entity,
        new ResponseCallback(responseListener), false, mContext);
  }

  /**
   * 首页分享实习甄选官信息
   * 
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void homeShareInfo(ReqHomeShareEntity entity,
                                        HttpTaskListener<RespHomeShareEntity> responseListener,
                                        Object mContext) {
    // Home share info sends ReqHomeShareEntity with false and returns RespHomeShareEntity.
    RequestInsert.insertTask(ConstantsURL.HOME_SHARE_INFO, entity,
            new ResponseCallback(responseListener), false, mContext);
  }

  /**
   * 获取实习甄选官成员邀请记录
   * 
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void getInternshipInviteRecord(ReqSelectorInvitedRecordEntity entity,
      HttpTaskListener<RespSelectorInternshipRecordEntity> responseListener,
      Object mContext) {
    // ReqSelectorInvitedRecordEntity is also the request for getInviteSelectorPoster, which
    // reaches a different endpoint.
    RequestInsert.insertTask(ConstantsURL.INTERNSHIP_RECORD, entity,
            new ResponseCallback(responseListener), false, mContext);
  }

  /**
   * 实习甄选官邀请信息
   * 
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void getInternshipMemberDetails(ReqIntershipDetailInfoEntity entity,
      HttpTaskListener<RespSelectorIntershipDetailsEntity> responseListener,
      Object mContext) {
    // The invite detail takes ReqIntershipDetailInfoEntity and reaches INTERSHIP_INVITE_DETAIL.
    RequestInsert.insertTask(ConstantsURL.INTERSHIP_INVITE_DETAIL, entity,
        new ResponseCallback(responseListener), false, mContext);
  }

  /**
   * 获取实习甄选官成员详情记录
   * 
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void getInternshipRecordList(ReqInternshipRecordEntity entity,
      HttpTaskListener<RespSelectRecordEntity> responseListener,
      Object mContext) {
    // The record list reaches INTERSHIP_INVITE_LIST_RECORD and returns RespSelectRecordEntity.
    RequestInsert.insertTask(ConstantsURL.INTERSHIP_INVITE_LIST_RECORD, entity,
      new ResponseCallback(responseListener), false, mContext);
  }

  /**
   * 实习甄选官邀请列表
   * 
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void getInternshipApprovalList(ReqApprovalListEntity entity,
      HttpTaskListener<RespInternshipApprovalListEntity> responseListener,
      Object mContext) {
    // The approval list sends ReqApprovalListEntity with false.
    RequestInsert.insertTask(ConstantsURL.INTERSHIP_APPROVAL_LIST, entity,
      new ResponseCallback(responseListener), false, mContext);
  }

  /**
   * 获取审批状态
   * 
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void getInternshipApprovalStatus(ReqInternshipApprovalStatusEntity entity,
      HttpTaskListener<RespIntershipApprovalStatusEntity> responseListener,
      Object mContext) {
    // The approval status constant is INTERSHIP_APPROVAL, distinct from the
    // INTERSHIP_APPROVAL_LIST above.
    RequestInsert.insertTask(ConstantsURL.INTERSHIP_APPROVAL, entity,
      new ResponseCallback(responseListener), false, mContext);
  }

  /**
   * 实习选报单总数     SelectorOrderTotalNum
   * 
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void getSelectorOrderTotalNum(ReqProductDetails entity,
      HttpTaskListener<RespSelectorOrderNumEntity> responseListener,
      Object mContext) {
    // The order total reuses ReqProductDetails as its request and returns
    // RespSelectorOrderNumEntity.
    RequestInsert.insertTask(ConstantsURL.SELECTOR_ORDER_NUM, entity,
      new ResponseCallback(responseListener), false, mContext);
  }

  /**
   * 实习甄选官选报订单列表     SelectorOrderList
   * 
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void getSelectorOrderList(ReqSelectorOrderListEntity entity,
      HttpTaskListener<RespSelectorOrderDetailsEntity> responseListener,
      Object mContext) {
    // The order list passes true, unlike the other selector calls here, which pass false.
    RequestInsert.insertTask(ConstantsURL.SELECTOR_ORDER_LIST, entity,
      new ResponseCallback(responseListener), true, mContext);
  }

  /**
   * 实习甄选官成员邀请分享信息     InternShipSelectorShare
   * 
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void getInternshipSelectorShare(ReqTeamVipEntity entity,
      HttpTaskListener<RespInternshipShareItem> responseListener,
      Object mContext) {
    // Share info reaches INTERNSHIP_SHARE with ReqTeamVipEntity and returns
    // RespInternshipShareItem.
    RequestInsert.insertTask(ConstantsURL.INTERNSHIP_SHARE, entity,
      new ResponseCallback(responseListener), false, mContext);
  }

  /**
   * 实习甄选官用户信息     InternShipUserInfo
   * 
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void getInternUserInfo(ReqTeamVipEntity entity,
      HttpTaskListener<RespInternShipUserInfoEntity> responseListener,
      Object mContext) {
    // User info reaches INTERNSHIP_USER_INFO and returns RespInternShipUserInfoEntity.
    RequestInsert.insertTask(ConstantsURL.INTERNSHIP_USER_INFO, entity,
      new ResponseCallback(responseListener), false, mContext);
  }

  /**
   * 立即申请练甄选      ImmediatelyApplyPracticeSelection
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void immediatelyApplyPracticeSelection(ReqRightsEntity entity,
      HttpTaskListener<RespApplyPracticeSelectionEntity> responseListener,
      Object mContext) {
    // Applying passes true and reuses ReqRightsEntity, the same class as the rights queries.
    RequestInsert.insertTask(ConstantsURL.IMMEDIATELY_PRACTICE_SELECTION, entity,
            new ResponseCallback(responseListener), true, mContext);
  }

  /**
   * 一键分享     PracticeSelectionOneShare
   * 
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void practiceSelectionOneShare(ReqPracticeSelectionOneShareEntity entity,
      HttpTaskListener<RespPracticeSelectionOneShareEntity> responseListener,
      Object mContext) {
    // One-click share sends ReqPracticeSelectionOneShareEntity with false.
    RequestInsert.insertTask(ConstantsURL.PRACTICE_SELECTION_ONE_SHARE, entity,
      new ResponseCallback(responseListener), false, mContext);
  }

  /**
   * 练甄选，分享头图，卖点，宝贝长图等信息     PracticeSelectionShareGoodStuff
   * 
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void practiceSelectionShareGoodStuff(ReqRightsEntity entity,
      HttpTaskListener<RespPracticeSelectionShareGoodStuffEntity> responseListener,
      Object mContext) {
    // Good-stuff share data reuses ReqRightsEntity and reaches
    // PRACTICE_SELECTION_SHARE_GOOD_STUFF.
    RequestInsert.insertTask(ConstantsURL.PRACTICE_SELECTION_SHARE_GOOD_STUFF, entity,
      new ResponseCallback(responseListener), false, mContext);
  }

  /**
   * 兑换码接口     ExclusiveRedemptionCode
   *
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void exclusiveRedemptionCode(ReqExclusiveRedemptionCodeEntity entity,
                                            HttpTaskListener<RespExclusiveRedemptionCodeEntity> responseListener,
                                            Object mContext) {
    // Redemption passes true and returns RespExclusiveRedemptionCodeEntity.
    RequestInsert.insertTask(ConstantsURL.EXCLUSIVE_REDEMPTION_CODE, entity,
            new ResponseCallback(responseListener), true, mContext);
  }

  /**
   * get qcloud tem key
   *
   * @param nullEntity
   * @param mContext
   */
  public static String getQCloudTemKey(ReqNullEntity nullEntity,
                                       Object mContext) {
    // The only method here that returns a value. The String comes straight from
    // insertSynchronizationTask, no listener or callback is created, and the calling thread waits
    // in that call until it returns.
    return RequestInsert.insertSynchronizationTask(ConstantsURL.GET_QCLOUD_TEMKEY_JAVA, nullEntity, false, mContext);
  }

  /**
   * 任务专用获取任务抬头接口 GET_TASK_TITLE_LIST
   *
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void getTaskTitleList(ReqNullEntity entity,
                                        HttpTaskListener<RespTaskTitleEntity> responseListener, Object mContext) {
    // The task calls use insertJSONTask with false. Title and list are separate requests and share
    // no state here.
    RequestInsert.insertJSONTask(ConstantsURL.GET_TASK_TITLE_LIST, entity,
            new ResponseCallback(responseListener), false, mContext);

  }

  /**
   * 任务专用获取任务列表 GET_TASK_LIST
   *
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void getTaskList(ReqTaskListEntity entity,
                                 HttpTaskListener<RespTaskListEntity> responseListener, Object mContext) {
    // The task list sends ReqTaskListEntity. Any title chosen from getTaskTitleList must be placed
    // into it by the caller.
    RequestInsert.insertJSONTask(ConstantsURL.GET_TASK_LIST, entity,
            new ResponseCallback(responseListener), false, mContext);

  }


  /**
   * 任务专用获取完成任务(单个)
   *
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void getTaskComplete(ReqCompleteRequestEntity entity,
                                     HttpTaskListener<RespCompleteTaskEntity> responseListener, Object mContext) {
    // Complete and receive-award share ReqCompleteRequestEntity and RespCompleteTaskEntity; only
    // the endpoint differs.
    RequestInsert.insertJSONTask(ConstantsURL.GET_TASK_COMPLETE, entity,
            new ResponseCallback(responseListener), false, mContext);

  }


  /**
   * 任务专用获取领取奖励(单个)
   *
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void getTaskReceiveAward(ReqCompleteRequestEntity entity,
                                         HttpTaskListener<RespCompleteTaskEntity> responseListener, Object mContext) {
    // Has the same shape as getTaskComplete but reaches GET_TASK_RECEIVE_AWARD.
    RequestInsert.insertJSONTask(ConstantsURL.GET_TASK_RECEIVE_AWARD, entity,
            new ResponseCallback(responseListener), false, mContext);

  }



/*****新手任务接口*****/

  /**
   * 选品任务入口接口
   *
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void getSelectionTaskEntrance(ReqNullEntity entity,
                                         HttpTaskListener<RespSelectionTaskEntranceEntity> responseListener, Object mContext) {
    // The task entrance sends ReqNullEntity through insertJSONTask with false.
    RequestInsert.insertJSONTask(ConstantsURL.SELECTION_TASK_ENTRANCE, entity,
            new ResponseCallback(responseListener), false, mContext);

  }

  /********素材库接口*********/

  /**
   * 获取主题列表 getMaterialTopicList
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void getMaterialTopicList(ReqNullEntity entity,
                                          HttpTaskListener<RespMaterialTopicListEntity> responseListener, Object mContext) {
    // The material calls here use insertJSONTask with false. The topic list sends ReqNullEntity.
    RequestInsert.insertJSONTask(ConstantsURL.MATERIAL_TOPIC_LIST, entity,
            new ResponseCallback(responseListener), false, mContext);

  }

  /**
   * 获取素材列表 getMaterialList
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void getMaterialList(ReqMaterialListEntity entity,
                                          HttpTaskListener<RespMaterialListEntity> responseListener, Object mContext) {
    // This getMaterialList takes ReqMaterialListEntity and uses insertJSONTask. The overload near
    // the end of the class takes ReqMaterialEntity and uses insertPostBodyJSON.
    RequestInsert.insertJSONTask(ConstantsURL.MATERIAL_LIST, entity,
            new ResponseCallback(responseListener), false, mContext);

  }

  /**
   * 素材收藏 materialCollection
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void getMaterialCollection(ReqMaterialCollectionEntity entity,
                                     HttpTaskListener<RespNullEntity> responseListener, Object mContext) {
    // Collection and share send the same ReqMaterialCollectionEntity, imported from the resp
    // package, and both return RespNullEntity.
    RequestInsert.insertJSONTask(ConstantsURL.MATERIAL_COLLECTION, entity,
            new ResponseCallback(responseListener), false, mContext);

  }

  /**
   * 素材分享回调 materialShare
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void getMaterialShare(ReqMaterialCollectionEntity entity,
                                           HttpTaskListener<RespNullEntity> responseListener, Object mContext) {
    // Differs from getMaterialCollection only in the endpoint MATERIAL_SHARE.
    RequestInsert.insertJSONTask(ConstantsURL.MATERIAL_SHARE, entity,
            new ResponseCallback(responseListener), false, mContext);

  }

  /**
   * 获取主题官方收藏列表 materialOfficalCollection
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void getMaterialOfficalCollection(ReqMaterialOfficialCollectionEntity entity,
                                           HttpTaskListener<RespMaterialOfficialEntity> responseListener, Object mContext) {
    // Official collections reach MATERIAL_COLLECTION_OFFICIAL with
    // ReqMaterialOfficialCollectionEntity.
    RequestInsert.insertJSONTask(ConstantsURL.MATERIAL_COLLECTION_OFFICIAL, entity,
            new ResponseCallback(responseListener), false, mContext);

  }

  /**
   * 邀请选品官圖片 inviteSelectorPoster
   * @param entity
   * @param responseListener
   * @param mContext
   */
  public static void getInviteSelectorPoster(ReqSelectorInvitedRecordEntity entity,
                                             HttpTaskListener<RespInviteSelectorPosterEntity> responseListener, Object mContext) {
    // Switches back to insertTask, unlike the insertJSONTask material calls above, and reuses
    // ReqSelectorInvitedRecordEntity.
    RequestInsert.insertTask(ConstantsURL.INVITE_SELECTOR_POSTER, entity,
            new ResponseCallback(responseListener), false, mContext);

  }

    /**
     * 任务相关的
     * 分享欢迎盒子
     */
    public static void getInviteImageQrcode(ReqInviteImageQrcodeEntity entity, HttpTaskListener<RespInviteSelectorImageEntity> listener, Object tag){
        // The QR image comes from INVITE_SELECTOR_QRCODE_IMAGE through insertTask with false.
        RequestInsert.insertTask(ConstantsURL.INVITE_SELECTOR_QRCODE_IMAGE,entity,new ResponseCallback(listener),false,tag);
    }

    /**
     * app分享url获取
     */
    public static void getInviteAppJsUrl(ReqShareJsApp mReq, HttpTaskListener<RespinvteShareJsAppEntity> listener, Object tag){
        // The share URL goes through insertPostBodyJSON with true and returns
        // RespinvteShareJsAppEntity.
        RequestInsert.insertPostBodyJSON(ConstantsURL.INVITE_GETSHAREURL,mReq,new ResponseCallback(listener),true,tag);
    }

    /**
     * 获取任务对应的答案信息
     * @param mapParams
     */
    public static void getTaskAnswerInfo(
            Map<String, String> mapParams, Object callBackTag,
            HttpTaskListener<ResultDataBean<TaskAnswerInfoBean>> callback) {
        // mapParams is cast to HashMap, so a Map of another class, such as a TreeMap, makes the
        // cast throw ClassCastException before any request starts. Unlike the rest of the class,
        // the tag parameter comes before the callback.
        RequestInsert.insertTaskGet(ConstantsURL.URL_GET_TASK_ANSWER_INFO, (HashMap) mapParams,new ResponseCallback(callback), callBackTag);
    }

    /**
     * 主页置顶banner海报
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void getHomePopUpWindow(ReqCheckPopUpEntity mReq, HttpTaskListener<RespPopUpWindowCheckEntity> callback, Object callBackTag){
        // The pop-up check sends ReqCheckPopUpEntity with false.
        RequestInsert.insertTask(ConstantsURL.GET_HOME_POP_UP_WINDOW,mReq,new ResponseCallback(callback),false,callBackTag);
    }

    /**
     * 获取小程序
     */
    public static void getSubjectMiniProgramUrl(ReqSubjectShareMiniProgramEntity mReq,HttpTaskListener<RespSubjectMiniProgramEntity> callback, Object callBackTag){
        // The subject mini-program URL comes from GET_SUBJECT_APP_URL with false.
        RequestInsert.insertTask(ConstantsURL.GET_SUBJECT_APP_URL,mReq,new ResponseCallback(callback),false,callBackTag);
    }


    /**
     * 获取小程序码
     */
    public static void getProductMiniQrcodeImage(ReqProductMiniQrcodeEntity mReq,HttpTaskListener<RespProductMiniQrcodeEntity> callback, Object callBackTag){
        // ReqProductMiniQrcodeEntity is imported from the resp package even though it is the
        // request here.
        RequestInsert.insertTask(ConstantsURL.GET_MINI_QRCODE_IMAGE,mReq,new ResponseCallback(callback),false,callBackTag);
    }

    /**
     * 获取福利专区数据
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void getRightsData(ReqNullEntity mReq,HttpTaskListener<RespRightsEntity> callback, Object callBackTag){
        // Rights data sends ReqNullEntity to GET_RIGHTS_DATA with false.
        RequestInsert.insertTask(ConstantsURL.GET_RIGHTS_DATA,mReq,new ResponseCallback(callback),false,callBackTag);
    }

    /**
     * 获取升级为精选/VIP数据 详情
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    @Deprecated
    public static void getInviteSelectionOrMemberData (ReqInviteSelectionOrMemberEntity mReq, HttpTaskListener<RespInviteSelectionOrMemberEntity> callback, Object callBackTag) {
        // Marked @Deprecated. The non-deprecated getInviteVipDialogData reaches the same
        // GET_INVITE_SELECTION_OR_MEMBER_DATA endpoint with a ReqShareSubjectEntity and the same
        // response type.
        RequestInsert.insertTask(ConstantsURL.GET_INVITE_SELECTION_OR_MEMBER_DATA,mReq,new ResponseCallback(callback), false, callBackTag);
    }

    /**
     * 获取升级为VIP数据
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void getInviteVipDialogData(ReqShareSubjectEntity mReq,HttpTaskListener<RespInviteSelectionOrMemberEntity> callback, Object callBackTag){
        // Shares its endpoint and response class with the deprecated method above but sends
        // ReqShareSubjectEntity.
        RequestInsert.insertTask(ConstantsURL.GET_INVITE_SELECTION_OR_MEMBER_DATA,mReq,new ResponseCallback(callback),false, callBackTag);
    }

    /**
     * 移除支付成功精选升级弹框
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void removeSelectionUpgradeUpPop(ReqNullEntity mReq,HttpTaskListener<RespNullEntity> callback, Object callBackTag){
        // Removal sends ReqNullEntity with false and expects RespNullEntity.
        RequestInsert.insertTask(ConstantsURL.REMOVE_SELECTION_UPGRADE_UP_POP,mReq,new ResponseCallback(callback),false,callBackTag);
    }

    /**
     * 下单前查询用户是否第一次下单
     * @param cartno
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void apiOrderFirstordersend(String cartno, ReqFirstordersendEntity mReq, HttpTaskListener<ResFirstordersendEntity> callback, Object callBackTag){
        // The body sent is what ShoppingCarUtils.buiderGetFrisrt builds from mReq, not mReq
        // itself, so fields of mReq that the builder does not carry over never reach the request.
        // It passes true.
        RequestInsert.insertJSONTask(ConstantsURL.API_ORDER_FIRSTORDERSEND, ShoppingCarUtils.buiderGetFrisrt(mReq),new ResponseCallback(callback),true,callBackTag);
    }

   /**
     * 微信分享
     */
    public static void getSubjectShareInfo(ReqShareSubjectEntity mReq, HttpTaskListener<RespShareSubjectEntity> callback, Object callBackTag){
        // Subject share info reuses ReqShareSubjectEntity and reaches SHARE_SUBJECT_INFO with
        // false.
        RequestInsert.insertTask(ConstantsURL.SHARE_SUBJECT_INFO,mReq,new ResponseCallback(callback),false, callBackTag);
    }

    /**
     * 校验精选按钮展示
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void checkRightCenterButtonStatus(ReqNullEntity mReq, HttpTaskListener<RespCheckRightCenterEntity> callback, Object callBackTag){
        // The button-status check goes through insertPostBodyJSON with true and ReqNullEntity.
        RequestInsert.insertPostBodyJSON(ConstantsURL.CHECK_RIGHTCENTER_EXIST, mReq, new ResponseCallback(callback),true,callBackTag);
    }

    /**
     * 判断登录是否返回品牌首页
     *
     * @param callback
     */
    public static void updSalerActive(HttpTaskListener<BaseResp> callback) {
        // Gives insertTaskGet null for both the parameter map and the tag, so no request fields
        // are sent from here and no caller tag exists to hand to cancalTag later.
        RequestInsert.insertTaskGet(ConstantsURL.UPD_SALER_ACTIVE, null, new ResponseCallback(callback), null);
    }

    /**
     * 任务入口
     *
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void use_task_entry(ReqUseTaskEntity mReq, HttpTaskListener<ResUseTaskEntity> callback, Object callBackTag) {
        // The task entry goes through insertJSONTask with false and returns ResUseTaskEntity.
        RequestInsert.insertJSONTask(ConstantsURL.USE_TASK_ENTRY, mReq, new ResponseCallback(callback), false, callBackTag);
    }

    /**
     * 优惠专区的商品数据
     * @param req
     * @param listener
     * @param tag
     */
    public static void getDiscountTagList(ReqDiscountTagEntity req , HttpTaskListener<RespDiscountTagEntity> listener, Object tag){
        // The discount list passes true to DISCOUNT_PRODUCT_LIST.
        RequestInsert.insertTask(ConstantsURL.DISCOUNT_PRODUCT_LIST,req,new ResponseCallback(listener),true,tag);
    }

    /**
     * 精选升级微信风格弹框，URL上报
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void uploadSelectionWXCard(ReqSelectionWXEntity mReq, HttpTaskListener<RespNullEntity> callback, Object callBackTag){
        // Uploading the card passes true and expects RespNullEntity. getSelectionWXCard below
        // reads the card data.
        RequestInsert.insertTask(ConstantsURL.SELECTION_UPLOAD_WX,mReq,new ResponseCallback(callback),true,callBackTag);
    }

    /**
     * 获取精选升级微信风格弹框数据
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void getSelectionWXCard(ReqNullEntity mReq, HttpTaskListener<RespSelectionWXCardEntity> callback, Object callBackTag){
        // Card data is fetched with true through insertTask; RespSelectionWXCardEntity is also the
        // reply type of several later calls.
        RequestInsert.insertTask(ConstantsURL.GET_SELECTION_WX_CARD,mReq,new ResponseCallback(callback),true,callBackTag);
    }


    /**
     * 首页左侧悬浮
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void getHomeFloatLayer(ReqFloatingLayerEntity mReq,HttpTaskListener<RespHomeFloatViewEntity> callback, Object callBackTag){
        // The float layer sends ReqFloatingLayerEntity with false.
        RequestInsert.insertTask(ConstantsURL.GET_HOME_FLOAT_LAYER, mReq, new ResponseCallback(callback),false,callBackTag);
    }

    /**
     * 任务获取满减接口
     *
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void getWithReduceGoods(ReqReduceEntity mReq, HttpTaskListener<ResWithReduceGoodsEntity> callback, Object callBackTag) {
        // Reduce goods come from GET_WITH_REDUCE_GOODS and return ResWithReduceGoodsEntity.
        RequestInsert.insertTask(ConstantsURL.GET_WITH_REDUCE_GOODS, mReq, new ResponseCallback(callback), false, callBackTag);
    }

    /**
     * 购物车推广信息
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void carPromote(ReqCarPromoteEntity mReq, HttpTaskListener<RespCarPromoteEntity> callback, Object callBackTag) {
        // Cart promotion goes through insertJSONTask with false, like the cart count and show
        // calls.
        RequestInsert.insertJSONTask(ConstantsURL.CAR_PROMOTE, mReq, new ResponseCallback(callback), false, callBackTag);
    }


    /**
     * 获取视频详情
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void getVideoDetail(ReqVideoDetailEntity mReq, HttpTaskListener<RespVideoDetailEntity> callback, Object callBackTag) {
        // The video calls from here on use insertPostBodyJSON with true. The detail call sends
        // ReqVideoDetailEntity.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_VIDEO_DETAIL, mReq, new ResponseCallback(callback),true,callBackTag);
    }

    /**
     * 获取视频列表(某一个分类下的)
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void getVideoList(ReqVideoListEntity mReq, HttpTaskListener<RespVideoListEntity> callback, Object callBackTag) {
        // getVideoList and getVideoIndex share ReqVideoListEntity but reach different endpoints,
        // and their response classes differ.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_VIDEO_LIST, mReq, new ResponseCallback(callback),true,callBackTag);
    }

    /**
     * 获取视频列表(一个分类下的最新几条数据)
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void getVideoIndex(ReqVideoListEntity mReq, HttpTaskListener<RespVideoIndexListEntity> callback, Object callBackTag) {
        // Returns RespVideoIndexListEntity, the type getIndexTag also uses.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_VIDEO_INDEX, mReq, new ResponseCallback(callback),true,callBackTag);
    }

    /**
     * 视频搜索
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void getVideoSearch(ReqVideoSearchEntity mReq, HttpTaskListener<RespVideoListEntity> callback, Object callBackTag) {
        // Search results share RespVideoListEntity with getVideoList, so one list handler can
        // serve both.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_VIDEO_SEARCH, mReq, new ResponseCallback(callback),true,callBackTag);
    }

    /**
     * 视频点赞
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void getVideoVote(ReqVideoVoteEntity mReq, HttpTaskListener<RespVideoVoteEntity> callback, Object callBackTag) {
        // The vote call sends ReqVideoVoteEntity and returns RespVideoVoteEntity.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_VIDEO_VOTE, mReq, new ResponseCallback(callback),true,callBackTag);
    }

    /**
     * 视频分享
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void getVideoShare(ReqVideoShareEntity mReq, HttpTaskListener<RespNullEntity> callback, Object callBackTag) {
        // The share report sends ReqVideoShareEntity and expects RespNullEntity.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_VIDEO_SHARE, mReq, new ResponseCallback(callback),true,callBackTag);
    }

    /**
     * 直播回放分享
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void getLiveShareType(ReqShareTypeEntity mReq, HttpTaskListener<RespShareDetailsEntity> callback, Object callBackTag) {
        // The share type request returns RespShareDetailsEntity.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_LIVE_SHARE_TYPE, mReq, new ResponseCallback(callback),true,callBackTag);
    }

    /**
     * 获取直播回放分享海报信息
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void getLivePosterData(ReqNullEntity mReq,HttpTaskListener<RespLivePosterEntity> callback, Object callBackTag){
        // Poster data is one of the few insertPostBodyJSON calls that pass false.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_LIVE_POSTER,mReq,new ResponseCallback(callback),false,callBackTag);
    }

    /**
     * 获取粉丝列表
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void fans(ReqSubscribersEntity mReq, HttpTaskListener<RespListSubscribersEntity> callback, Object callBackTag) {
        // fans and subscribers below share ReqSubscribersEntity and RespListSubscribersEntity and
        // both pass false; only the endpoint differs.
        RequestInsert.insertPostBodyJSON(ConstantsURL.LISTFANS, mReq, new ResponseCallback(callback),false,callBackTag);
    }

    /**
     * 获取关注人列表
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void subscribers(ReqSubscribersEntity mReq, HttpTaskListener<RespListSubscribersEntity> callback, Object callBackTag) {
        // Has the same shape as fans but reaches LISTSUBSCRIBERS.
        RequestInsert.insertPostBodyJSON(ConstantsURL.LISTSUBSCRIBERS, mReq, new ResponseCallback(callback),false,callBackTag);
    }

    /**
     * 用户自己的视频列表
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void videoMyVideos(ReqMyVideosEntity mReq, HttpTaskListener<ReseVideoMyVideoEntity> callback, Object callBackTag) {
        // The user's videos are fetched with ReqMyVideosEntity and true.
        RequestInsert.insertPostBodyJSON(ConstantsURL.VIDEO_MYVIDEOS, mReq, new ResponseCallback(callback),true,callBackTag);
    }

    /**
     * 查询视频审核状态
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void videoVerifyvideos(ReqVideoMyVideosEntity mReq, HttpTaskListener<ReseVideoMyVideosCheckEntity> callback, Object callBackTag) {
        // The verify status query uses ReqVideoMyVideosEntity, a different class from the
        // ReqMyVideosEntity above.
        RequestInsert.insertPostBodyJSON(ConstantsURL.VIDEO_VERIFYVIDEOS, mReq, new ResponseCallback(callback),true,callBackTag);
    }

    /**
     * 关注用户
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void subscribedSubscribe(ReqSubscribesEntity mReq, HttpTaskListener<ResSubscribeEntity> callback, Object callBackTag) {
        // Subscribe and cancel share ResSubscribeEntity as the reply type and both pass true.
        RequestInsert.insertPostBodyJSON(ConstantsURL.SUBSCRIBED_SUBSCRIBE, mReq, new ResponseCallback(callback), true,callBackTag);
    }

    /**
     * 取关用户
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void subscribedCancelsubscribe(ReqCancelSubscribeEntity mReq, HttpTaskListener<ResSubscribeEntity> callback, Object callBackTag) {
        // Cancellation sends ReqCancelSubscribeEntity to SUBSCRIBED_CANCELSUBSCRIBE.
        RequestInsert.insertPostBodyJSON(ConstantsURL.SUBSCRIBED_CANCELSUBSCRIBE, mReq, new ResponseCallback(callback), true,callBackTag);
    }

    /**
     * 发送以观的数据 （视频的上传，视频的点赞，视频的分享 ，直播的上传，直播的分享 ）
     * @param params
     * @param callBackTag
     */
    public static void sendAnalysisYiGuan(HashMap params, Object callBackTag) {
        // Sends a raw HashMap through insertAnalysisTask with false and builds its own listener
        // instead of taking one, so callers of sendAnalysisYiGuan have no way to observe the
        // outcome.
        RequestInsert.insertAnalysisTask(ConstantsURL.ANALYSIS_YIGUAN, params, new ResponseCallback(new HttpTaskListener<RespYIGuanBean>(RespYIGuanBean.class) {

            // The anonymous listener is created with RespYIGuanBean.class, which shows that each
            // HttpTaskListener is given its response class when it is built.
            @Override
            public void onResponse(RespYIGuanBean data, ResponseStatus responseStatus) {
                ResponseStatus.isSucceed(responseStatus);
            }

        }), false,callBackTag);
    }

    /**
     * 获得视频产品列表
     * @param mReq
     * @param callback
     * @param callBackTag
     */
    public static void getProductChooseListData(ReqNullEntity mReq, HttpTaskListener<RespProductChooseEntity> callback,Object callBackTag){
        // The product choose list sends ReqNullEntity through insertPostBodyJSON with false.
        RequestInsert.insertPostBodyJSON(ConstantsURL.PRODUCT_CHOOSE_LIST,mReq,new ResponseCallback(callback),false,callBackTag);
    }

    /**
     * 关注品牌或者关注米库
     * @param mReq
     * @param callback
     */
    public static void setUserSubscribe(ReqUserSubscribeEntity mReq, HttpTaskListener<RespNullEntity> callback, Object callBackTag){
        // The subscribe setting passes true and expects RespNullEntity.
        RequestInsert.insertPostBodyJSON(ConstantsURL.USER_SUBSCRIBE,mReq,new ResponseCallback(callback),true,callBackTag);
    }

    /**
     * 获取关注列表
     * @param mReq
     * @param callback
     */
    public static void getUserSubscribeUsers(ReqUserSubscribeListEntity mReq, HttpTaskListener<RespFocusUserListEntity> callback, Object callBackTag){
        // Subscribed users come back as RespFocusUserListEntity.
        RequestInsert.insertPostBodyJSON(ConstantsURL.USER_SUBSCRIBE_USERS,mReq,new ResponseCallback(callback),true,callBackTag);
    }

    /**
     * 获取用户关注视频列表
     * @param mReq
     * @param callback
     */
    public static void getUserVideos(ReqUserListEntity mReq, HttpTaskListener<RespUserVideoListEntity> callback, Object callBackTag){
        // The user video list shares RespUserVideoListEntity with getProductVideoList.
        RequestInsert.insertPostBodyJSON(ConstantsURL.USER_VIDEOS,mReq,new ResponseCallback(callback),true,callBackTag);
    }

    /**
     * ugc上传视频
     * @param mReq
     * @param callback
     */
    public static void postUgcUploadVideo(ReqUgcUploadEntity mReq, HttpTaskListener<RespNullEntity> callback, Object callBackTag){
        // The upload call sends ReqUgcUploadEntity with true. The file transfer itself is not done
        // here, unlike uploadingTask.
        RequestInsert.insertPostBodyJSON(ConstantsURL.VIDEO_UGC_UPLOAD,mReq,new ResponseCallback(callback),true,callBackTag);
    }

    /**
     * 获取主播关联商品列表
     *
     * @param mReq
     * @param callback
     */
    public static void getLiveRoomProductList(ReqLiveRoomProductEntity mReq, HttpTaskListener<RespProductRelatedEntity> callback, Object callBackTag) {
        // The live room product list sends ReqLiveRoomProductEntity and returns
        // RespProductRelatedEntity.
        RequestInsert.insertPostBodyJSON(ConstantsURL.LIVE_ROOM_PRODUCT_LIST, mReq, new ResponseCallback(callback), true, callBackTag);
    }

    /**
     * 请求已选商品列表
     *
     * @param mReq
     * @param listener
     */
    public static void getSelectedProductList(ReqSelectedProductEntity mReq, HttpTaskListener<RespProductSelectItemEntity> listener, Object callBackTag) {
        // The selected product list reaches RELATED_PRODUCT_LIST with true.
        RequestInsert.insertPostBodyJSON(ConstantsURL.RELATED_PRODUCT_LIST, mReq, new ResponseCallback(listener), true, callBackTag);
    }

    /**
     * 商品置顶
     *
     * @param mReq
     * @param callback
     */
    public static void setMerchSticky(ReqStickyEntity mReq, HttpTaskListener<RespRelatedTopEntity> callback, Object callBackTag) {
        // Sticky requests send ReqStickyEntity and return RespRelatedTopEntity.
        RequestInsert.insertPostBodyJSON(ConstantsURL.STICKY_MERCH_ITEM, mReq, new ResponseCallback(callback), true, callBackTag);
    }

    /**
     * 请求im token
     *
     * @param mReq
     * @param callback
     */
    public static void getImToken(ReqNullEntity mReq, HttpTaskListener<RespGenImSignEntity> callback, Object callBackTag) {
        // The IM sign request sends ReqNullEntity with false and returns RespGenImSignEntity from
        // the im.bean package.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_IM_GENSIGNG, mReq, new ResponseCallback(callback), false, callBackTag);
    }

    /**
     * 获取上传视频任务数据
     *
     * @param mReq
     * @param callback
     */
    public static void getUploadVideoData(ReqNullEntity mReq, HttpTaskListener<RespUploadVideoEntity> callback, Object callBackTag) {
        // Upload video data reaches GET_TASK_MONEY, a constant whose name differs from the method
        // name.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_TASK_MONEY, mReq, new ResponseCallback(callback), false, callBackTag);
    }

    /**
     * 获取主播直播列表
     *
     * @param mReq
     * @param callback
     */
    public static void getLiveListData(ReqLiveListEntity mReq, HttpTaskListener<RespLiveListEntity> callback, Object callBackTag) {
        // The live list passes true to GET_LIVE_LIST.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_LIVE_LIST, mReq, new ResponseCallback(callback), true, callBackTag);
    }


//    =============================直播、广场页=========================================

    /* 添加主播——查找主播 */
    public static void vendor_live_findanchor(ReqLiveFindanchorEntity reqEntity, HttpTaskListener<ReseLiveFindanchorEntity> resListener, Object person) {
        // The live section uses the diamond ResponseCallback<>, so the callback's type is inferred
        // from resListener. The last parameter, named person, is the tag.
        RequestInsert.insertPostBodyJSON(ConstantsURL.VENDOR_LIVE_FINDANCHOR, reqEntity, new ResponseCallback<>(resListener), false, person);
    }

    /* 添加主播——绑定主播 */
    public static void vendor_live_createanchor(ReqLiveCreateanchorEntity reqEntity, HttpTaskListener<ReseLiveCreateanchorEntity> resListener, Object person) {
        // Creating an anchor passes true, while finding one above passes false.
        RequestInsert.insertPostBodyJSON(ConstantsURL.VENDOR_LIVE_CREATEANCHOR, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /* 主播私信调用认证接口 */
    public static void authentication(ReqAuthenticationEntity reqEntity, HttpTaskListener<ReseAuthenticationEntity> resListener, Object person) {
        // The authentication call sends ReqAuthenticationEntity with true.
        RequestInsert.insertPostBodyJSON(ConstantsURL.AUTHENTICATION, reqEntity, new ResponseCallback<>(resListener), true, person);

    }

    /* 广场页面获取广告 */

    public static void getLiveBannerData(ReqNullEntity reqEntity, HttpTaskListener<RespLiveBannerEntity> resListener, Object person) {

        // The live banner sends ReqNullEntity with true.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_LIVE_BANNER, reqEntity, new ResponseCallback<>(resListener), true, person);

    }

    /* 直播互动页面 开始直播后的直播信息 */
    public static void live_manager(ReqLiveManagerEntity reqEntity, HttpTaskListener<ReseLiveManagerEntity> resListener, Object person) {
        // live_manager passes true, while live_start below passes false.
        RequestInsert.insertPostBodyJSON(ConstantsURL.LIVE_MANAGER, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /* 开始直播后 开始直播后的直播信息 */
    public static void live_start(ReqStartLiveManagerEntity reqEntity, HttpTaskListener<ReseStartLiveManagerEntity> resListener, Object person) {
        // Start info returns ReseStartLiveManagerEntity with false.
        RequestInsert.insertPostBodyJSON(ConstantsURL.LIVE_START, reqEntity, new ResponseCallback<>(resListener), false, person);
    }

    /* 直播关注 */
    public static void getAttentionLiveData(ReqUserAttentionLiveEntity reqEntity, HttpTaskListener<RespAttentionLiveEntity> resListener, Object person) {
        // The attention live list passes true and returns RespAttentionLiveEntity.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_ATTENTION_LIVE, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /* 直播互动页面 创建新直播时调用 */
    public static void live_new(ReqNewLiveManagerEntity reqEntity, HttpTaskListener<ReseNewLiveEntity> resListener, Object person) {
        // Creating a live reaches LIVE_NEW with true.
        RequestInsert.insertPostBodyJSON(ConstantsURL.LIVE_NEW, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /* 直播互动页面 删除直播 */
    public static void live_delete(ReqDeleteLiveManagerEntity reqEntity, HttpTaskListener<ReseDeleteLiveEntity> resListener, Object person) {
        // Deletion returns ReseDeleteLiveEntity.
        RequestInsert.insertPostBodyJSON(ConstantsURL.LIVE_DELETE, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /* 直播公告修改 */
    public static void live_banner(ReqLiveBannerEntity reqEntity, HttpTaskListener<ReseLiveBannerEntity> resListener, Object person) {
        // The notice update reaches LIVE_BROADCAST_LIVEINFO, whose name differs from live_banner.
        RequestInsert.insertPostBodyJSON(ConstantsURL.LIVE_BROADCAST_LIVEINFO, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /* 直播间多个商品时下单用的,获取商品页面 */
    public static void live_list_commodity(ReqLiveCommodityEntity reqEntity, HttpTaskListener<ReseCommodityEntity> resListener, Object person) {
        // The commodity list sends ReqLiveCommodityEntity with true.
        RequestInsert.insertPostBodyJSON(ConstantsURL.LIVE_LIST_COMMODITY, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /* 主播停止直播 */
    public static void live_close(ReqCloseLiveEntity reqEntity, HttpTaskListener<ResCloseLive> resListener, Object person) {
        // Closing reaches LIVE_LIST_CLOSE and returns ResCloseLive.
        RequestInsert.insertPostBodyJSON(ConstantsURL.LIVE_LIST_CLOSE, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /* 广场页面视屏播放获取视屏信息 */
    public static void packages(ReqPackagesEntity reqEntity, HttpTaskListener<ResePackagesEntity> resListener, Object person) {
        // packages passes false and returns ResePackagesEntity.
        RequestInsert.insertPostBodyJSON(ConstantsURL.PACKAGES, reqEntity, new ResponseCallback<>(resListener), false, person);
    }


    /* 获取直播间聊天室相关信息 */
    public static void getLiveRoomInfo(ReqLiveRoomInfoEntity reqEntity, HttpTaskListener<RespLiveRoomInfoEntity> resListener, Object person, ResponseCallback<RespLiveRoomInfoEntity> assignResListener) {
        // Passes the caller-built assignResListener straight to insertPostBodyJSON, so this method
        // creates no ResponseCallback. Whatever that callback wraps receives the reply, and the
        // caller controls how it is built.
        RequestInsert.insertPostBodyJSON(ConstantsURL.LIVE_ROOM_INFO, reqEntity, assignResListener, true, person);
    }

    /* 获取直播结束信息 */
    public static void getLiveRoomCloseInfo(ReqLiveRoomInfoEntity reqEntity, HttpTaskListener<RespLiveRoomCloseInfoEntity> resListener, Object person) {
        // Close info reuses ReqLiveRoomInfoEntity from getLiveRoomInfo and reaches
        // LIVE_ROOM_CLOSE_INFO.
        RequestInsert.insertPostBodyJSON(ConstantsURL.LIVE_ROOM_CLOSE_INFO, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /* 获取关注页tab的icon */
    public static void getAttentionTabIcon(ReqNullEntity reqEntity, HttpTaskListener<RespAttentionTabEntity> resListener, Object person) {
        // The tab icon request sends ReqNullEntity with false.
        RequestInsert.insertPostBodyJSON(ConstantsURL.ATTENTION_TAB_ICON, reqEntity, new ResponseCallback<>(resListener), false, person);
    }

    /**
     * Has no doc comment and uses insertTask, while its live-section neighbours use
     * insertPostBodyJSON. It returns RespSelectionWXCardEntity.
     */
    public static void getManagerInfo(ReqNullEntity reqEntity, HttpTaskListener<RespSelectionWXCardEntity> resListener, Object person) {
        RequestInsert.insertTask(ConstantsURL.GET_MANAGER_INFO, reqEntity, new ResponseCallback<>(resListener), false, person);
    }

    /* 通过邀请码获取店铺信息 */
    public static void getShopInfoByInviteCode(ReqFindShopInfoEntity reqEntity, HttpTaskListener<RespSelectionWXCardEntity> resListener, Object person) {
        // Reaches GET_SHOP_INFO exactly as findShopInfo does, with insertPostBodyJSON and true,
        // but types the reply as RespSelectionWXCardEntity.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_SHOP_INFO, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /* 修改上级 */
    public static void modifyManagerCode(ReqManagerChangeEntity reqEntity, HttpTaskListener<RespSelectionWXCardEntity> resListener, Object person) {
        // Changing the leader reaches VIP_MODIFY_LEADER and also returns
        // RespSelectionWXCardEntity.
        RequestInsert.insertPostBodyJSON(ConstantsURL.VIP_MODIFY_LEADER, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /* 直播间优惠券 */
    public static void getLivCouponData(ReqLiveRoomInfoEntity reqEntity, HttpTaskListener<ResLiveCouponEntity> resListener, Object person) {
        // LIVE_COUPON_INFO differs from the GET_LIVE_COUPON used by getLiveCoupon, and each has
        // its own response class.
        RequestInsert.insertPostBodyJSON(ConstantsURL.LIVE_COUPON_INFO, reqEntity, new ResponseCallback<>(resListener), false, person);
    }

    /* 直播间优惠券- 领取优惠券 */
    public static void getLiveCouponItem(ReqLiveRoomInfoEntity reqEntity, HttpTaskListener<RespNullEntity> resListener, Object person) {
        // Collecting a coupon passes true and expects RespNullEntity.
        RequestInsert.insertPostBodyJSON(ConstantsURL.LIVE_COUPON_GET, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /* 直播间点击去购物按钮 */
    public static void liveGoShopping(ReqLiveGoShoppingEntity reqEntity, HttpTaskListener<RespNullEntity> resListener, Object person) {
        // Go-shopping clicks are reported with true and RespNullEntity.
        RequestInsert.insertPostBodyJSON(ConstantsURL.LIVE_GO_SHOPPING, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

//    =============================直播、广场页 End=========================================

//    =============================合伙人=========================================

    /* 获取合伙人主页商品 */

    public static void loadPartnerProduct(ReqPartnerProductEntity reqEntity, HttpTaskListener<RespPartnerProductEntity> resListener, Object person) {
        // Partner products are fetched with ReqPartnerProductEntity and true.
        RequestInsert.insertPostBodyJSON(ConstantsURL.PARTNER_PRODUCT_LIST, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /* 获取个人主页头部 */
    public static void getPersonHomeTopHeader(ReqPersonHomeTopHeaderEntity reqEntity, HttpTaskListener<RespPersonHomeTopEntity> resListener, Object person) {
        // The person home header sends ReqPersonHomeTopHeaderEntity and returns
        // RespPersonHomeTopEntity.
        RequestInsert.insertPostBodyJSON(ConstantsURL.PERSON_HOME_TOP, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /* 删除橱窗内的商品 */
    public static void deleteShowCase(ReqShowCaseEntity reqEntity, HttpTaskListener<RespNullEntity> resListener, Object person) {
        // Delete and sticky share ReqShowCaseEntity and RespNullEntity; only the endpoint decides
        // the action.
        RequestInsert.insertPostBodyJSON(ConstantsURL.PARTNER_PRODUCT_DELETE, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /* 上下移动橱窗商品的位置 */
    public static void stickyShowCase(ReqShowCaseEntity reqEntity, HttpTaskListener<RespNullEntity> resListener, Object person) {
        // Reaches PARTNER_PRODUCT_STICKY with the same request class as deleteShowCase.
        RequestInsert.insertPostBodyJSON(ConstantsURL.PARTNER_PRODUCT_STICKY, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /* 手动添加商品至橱窗 */
    public static void addPartnerProduct(ReqProductDetails reqEntity, HttpTaskListener<RespNullEntity> resListener, Object person) {
        // Adding a product reuses ReqProductDetails, the product-detail request class.
        RequestInsert.insertPostBodyJSON(ConstantsURL.PARTNER_PRODUCT_ADD, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

//    =============================合伙人 End=========================================


//    =============================成长会=========================================

    /* 获取成长会权益 */
    public static void getGrowUpInfo(ReqNullEntity reqEntity, HttpTaskListener<RespGrowUpEntity> resListener, Object person) {
        // Grow-up info sends ReqNullEntity with false.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_GROW_UP_INFO, reqEntity, new ResponseCallback<>(resListener), false, person);
    }

    /* 成为优选师 */
    public static void upgradeSaler(ReqNullEntity reqEntity, HttpTaskListener<RespNullEntity> resListener, Object person) {
        // The upgrade sends ReqNullEntity with true and expects RespNullEntity.
        RequestInsert.insertPostBodyJSON(ConstantsURL.UPGRADE_SALER, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /* 校验是否可以升级成用户（同时也是校验能否进入成长会，升级用户，优选师） */
    public static void canVIPUpgrade(ReqCanVIPUpgrade reqEntity, HttpTaskListener<RespNullEntity> resListener, Object person) {
        // The upgrade check returns RespNullEntity, so the caller's listener can only judge the
        // outcome from the status it receives.
        RequestInsert.insertPostBodyJSON(ConstantsURL.CAN_VIP_UPGRADE, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /**
     * im发送商品分享次数统计
     */
    public static void sendImShareFocuse(ReqImShareFocuseEntity reqEntity, HttpTaskListener<RespNullEntity> resListener, Object person) {
        // The share count request is sent with true and ReqImShareFocuseEntity from the im.bean
        // package.
        RequestInsert.insertPostBodyJSON(ConstantsURL.SEND_IM_SHARE_FOCUSE, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /***
     *
     * 获取AI点位的相关内容
     *
     *
     * ***/
    public static void getTextAddress(ReqGetAiAddressEntity reqEntity, HttpTaskListener<RespGetAiAddressEntity> resListener, Object person) {
        // The address text request reaches GET_AI_ADDRESS and returns RespGetAiAddressEntity.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_AI_ADDRESS, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

    /***
     *
     * 获取主页分类的内容
     *
     *
     * ***/
    public static void getIndexTag(ReqNullEntity reqEntity, HttpTaskListener<RespVideoIndexListEntity> resListener, Object person) {
        // Index tags share RespVideoIndexListEntity with getVideoIndex but pass false.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_INDEX_TAG, reqEntity, new ResponseCallback<>(resListener), false, person);
    }

    /**
     * 获取商品列表
     */
    public static void getProduct(ReqProductEntity reqEntity, HttpTaskListener<RespProductEntity> resListener, Object person) {
        // The product list sends ReqProductEntity with true.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_PRODUCT, reqEntity, new ResponseCallback<>(resListener), true, person);
    }

//    =============================成长会 End=========================================

//    =============================钱包======================================= !!

    //查询收益详情

    public static void pay_receipt(ReqOrderReceiptEntity reqEntity,
                                   HttpTaskListener<ReseOrderReceiptEntity> resListener, Object person) {
        // The receipt request reaches PAYORDER_RECEIPT and returns ReseOrderReceiptEntity.
        RequestInsert.insertPostBodyJSON(ConstantsURL.PAYORDER_RECEIPT, reqEntity,
                new ResponseCallback<>(resListener), true,
                person);
    }

//    =============================钱包 End=========================================


//    =============================有识======================================= !!
    /*
    * 有识页面的数据
    * */

    public static void getMaterialList(ReqMaterialEntity reqEntity,
                                   HttpTaskListener<RespMaterialYsEntity> resListener, Object person) {
        // This getMaterialList overload takes ReqMaterialEntity and uses insertPostBodyJSON with
        // false, unlike the earlier overload, which uses insertJSONTask.
        RequestInsert.insertPostBodyJSON(ConstantsURL.MATERIAL_YS_LIST, reqEntity,
                new ResponseCallback<>(resListener), false,
                person);
    }

    /*
    * 素材助手的数据
    * */

    public static void getProductMaterialList(ReqMaterialEntity reqEntity,
                                       HttpTaskListener<RespMaterialYsEntity> resListener, Object person) {
        // Shares ReqMaterialEntity and RespMaterialYsEntity with the overload above but reaches
        // MATERIAL_PRODUCT_LIST.
        RequestInsert.insertPostBodyJSON(ConstantsURL.MATERIAL_PRODUCT_LIST, reqEntity,
                new ResponseCallback<>(resListener), false,
                person);
    }
//    =============================有识 End=========================================


//    =============================乳识说======================================= !!
    public static void getRushiShuo(ReqRushiVideoEntity reqEntity,
                                           HttpTaskListener<RespRushiShuoEntity> resListener, Object person) {
        // Sends ReqRushiVideoEntity to GET_DETAIL_RUSHI_SHUO with false.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_DETAIL_RUSHI_SHUO, reqEntity,
                new ResponseCallback<>(resListener), false,
                person);
    }
//    =============================乳识说 End=========================================



	/* 设置关注 */

    public static void startReminder(ReqStartReMinderEntity reqEntity,
                                   HttpTaskListener<ResStartReminder> resListener, Object person) {
        // startReminder passes true and returns ResStartReminder.
        RequestInsert.insertPostBodyJSON(ConstantsURL.START_REMINDER, reqEntity,
                new ResponseCallback<>(resListener), true,
                person);
    }


    /* 获取商品视频列表 */
    public static void getProductVideoList(ReqProductVideoEntity reqEntity,
                                           HttpTaskListener<RespUserVideoListEntity> resListener,
                                           Object person) {
        // The product video list shares RespUserVideoListEntity with getUserVideos.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_VIDEO_LIST_BY_PRODUCY, reqEntity,
                new ResponseCallback<>(resListener), false,
                person);
    }

   /* 素材助手上传素材 */
    public static void postYsMaterial(ReqUploadMaterialEntity reqEntity,
                                              HttpTaskListener<RespNullEntity> resListener, Object person) {
        // The material upload sends ReqUploadMaterialEntity with true.
        RequestInsert.insertPostBodyJSON(ConstantsURL.UPLOAD_MATERIAL_LIST, reqEntity,
                new ResponseCallback<>(resListener), true,
                person);
    }
    /*获取直播间的优惠券*/
    public static void getLiveCoupon (ReqLiveRoomInfoEntity reqEntity,
                                      HttpTaskListener<RespLiveCouponEntity> resListener, Object person) {
        // Uses GET_LIVE_COUPON, not the LIVE_COUPON_INFO of getLivCouponData, and returns
        // RespLiveCouponEntity.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_LIVE_COUPON, reqEntity,
                new ResponseCallback<>(resListener), false,
                person);
    }

    /**
     * Has no doc comment. It sends ReqStatisticEntity to IM_STATISTICE_ENTITY with true.
     */
    public static void postLiveMemberStatistic(ReqStatisticEntity reqEntity,
                                         HttpTaskListener<RespNullEntity> resListener, Object person) {
        RequestInsert.insertPostBodyJSON(ConstantsURL.IM_STATISTICE_ENTITY, reqEntity,
                new ResponseCallback<>(resListener), true,
                person);
    }



//    ====================================图文直播相关的====================================
    //获得是否可以看图文直播
    public static void getTrialBroadcastExistence(ReqNullEntity reqEntity,
                                                  HttpTaskListener<ResGetTralBroadcastEntity> resListener, Object person){
        // The trial broadcast check sends ReqNullEntity with false.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_TRIAL_BROADCAST, reqEntity,
                new ResponseCallback<>(resListener), false,person);

    }
//  =============================素材助手新接口代码 start===============================================
    /*获取素材*/
    public static void getMaterialPublishList(ReqMaterialPublishEntity reqEntity, HttpTaskListener<RespMaterialPublishEntity> resListener, Object person) {
        // The publish list reaches MATERIALS_PUBLISH_PAGE with false and returns
        // RespMaterialPublishEntity.
        RequestInsert.insertPostBodyJSON(ConstantsURL.MATERIALS_PUBLISH_PAGE, reqEntity,
                new ResponseCallback<>(resListener), false, person);
    }

    /*删除素材*/
    public static void deleteMaterial(ReqMaterialDeleteEntity reqEntity, HttpTaskListener<BaseResp> resListener, Object person){
        // Deletion expects BaseResp directly and passes true.
        RequestInsert.insertPostBodyJSON(ConstantsURL.DELETE_MATERIAL, reqEntity, new ResponseCallback<>(resListener), true, person);
    }


//    ==================================================成长会新格式============================

    //请求成长会个人数据

    public static void getGrownPersonData(ReqWalletSummary reqEntity,HttpTaskListener<RespGrownInfoEntity> resListener,Object person){

        // Reuses ReqWalletSummary, the wallet summary request class, and reaches GET_GROWN_DATA
        // with false.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_GROWN_DATA, reqEntity, new ResponseCallback<>(resListener), false, person);

    }


    //成长会个人列表
    public static void getGrownListData(ReqGrownInfoListEntity reqEntity, HttpTaskListener<RespGrownPersonalEntity> resListener, Object person){

        // The grown list sends ReqGrownInfoListEntity with false and returns
        // RespGrownPersonalEntity.
        RequestInsert.insertPostBodyJSON(ConstantsURL.GET_GROWN_INFO_LIST, reqEntity, new ResponseCallback<>(resListener), false, person);
    }



}
