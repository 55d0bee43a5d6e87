package com.pritefen.live.protocol;

import com.pritefen.live.enviroment.ConstantsURL;
import com.pritefen.live.protocol.entity.reqeust.ReqApprovalListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqBindGuideSalerEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCompleteRequestEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqExclusiveRedemptionCodeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqGetGuideSalerEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqHomeShareEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqInternshipApprovalStatusEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqInternshipRecordEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqIntershipDetailInfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqInvitedSuperVipEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMaterialListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMaterialOfficialCollectionEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMerchandiseCommentsEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqNullEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPracticeSelectionOneShareEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPracticeTaskEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPrivilegeInformationEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqProductDetail;
import com.pritefen.live.protocol.entity.reqeust.ReqProductDetails;
import com.pritefen.live.protocol.entity.reqeust.ReqProductSpecifyEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqRefreshTokenEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqRightsEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSelectorInvitedRecordEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSelectorOrderListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShareMatListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSubjectDetailEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqTaskListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqTeamVipEntity;
import com.pritefen.live.protocol.entity.resp.ReqMaterialCollectionEntity;
import com.pritefen.live.protocol.entity.resp.ReseBindGuideSalerEntity;
import com.pritefen.live.protocol.entity.resp.ReseGetGuideSalerEntity;
import com.pritefen.live.protocol.entity.resp.ResePracticeShareMatListEntity;
import com.pritefen.live.protocol.entity.resp.ResePracticeTaskEntity;
import com.pritefen.live.protocol.entity.resp.ResePrivilegeInformationEntity;
import com.pritefen.live.protocol.entity.resp.ReseRefreshTokenEntity;
import com.pritefen.live.protocol.entity.resp.RespApplyPracticeSelectionEntity;
import com.pritefen.live.protocol.entity.resp.RespCompleteTaskEntity;
import com.pritefen.live.protocol.entity.resp.RespExclusiveRedemptionCodeEntity;
import com.pritefen.live.protocol.entity.resp.RespHomeShareEntity;
import com.pritefen.live.protocol.entity.resp.RespInternShipUserInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespInternshipApprovalListEntity;
import com.pritefen.live.protocol.entity.resp.RespInternshipShareItem;
import com.pritefen.live.protocol.entity.resp.RespIntershipApprovalStatusEntity;
import com.pritefen.live.protocol.entity.resp.RespIntershipSelectorShareItemEntity;
import com.pritefen.live.protocol.entity.resp.RespInviteSVipShareItem;
import com.pritefen.live.protocol.entity.resp.RespInviteSelectorPosterEntity;
import com.pritefen.live.protocol.entity.resp.RespInvitedMemberInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespInvitedRecordEntity;
import com.pritefen.live.protocol.entity.resp.RespMaterialListEntity;
import com.pritefen.live.protocol.entity.resp.RespMaterialOfficialEntity;
import com.pritefen.live.protocol.entity.resp.RespMaterialTopicListEntity;
import com.pritefen.live.protocol.entity.resp.RespMyTeamInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespMyVipEntity;
import com.pritefen.live.protocol.entity.resp.RespNullEntity;
import com.pritefen.live.protocol.entity.resp.RespPracticeSelectionOneShareEntity;
import com.pritefen.live.protocol.entity.resp.RespPracticeSelectionShareGoodStuffEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailBasicEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailMaterialEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailsComments;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.protocol.entity.resp.RespSearchHotWorldEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectRecordEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectionTaskEntranceEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectorInternshipRecordEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectorIntershipDetailsEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectorOrderDetailsEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectorOrderNumEntity;
import com.pritefen.live.protocol.entity.resp.RespSubjectDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespTaskListEntity;
import com.pritefen.live.protocol.entity.resp.RespTaskTitleEntity;

/**
 * All members are static and hold no state. Each method pairs one ConstantsURL endpoint with a
 * request entity and forwards both to RequestInsert, together with a ResponseCallback built around
 * the caller's listener. The listener's type argument fixes which response class the caller
 * expects for that endpoint, so changing an endpoint's response type means changing the signature
 * here. mContext is passed through untouched, and what it is used for is decided inside
 * RequestInsert.
 */
public class RequestHandler {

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
    // A new ResponseCallback is created on every call, so two requests never share one wrapper
    // even when they share a listener. The fourth argument is false here, as in most methods; the
    // few that pass true are noted where they occur.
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
    // PRODUCT_DETAIL_COMMENTS takes ReqProductDetails, while the list variant above takes
    // ReqMerchandiseCommentsEntity, although both deliver RespProductDetailsComments to the
    // listener.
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
    // The single-item and list material calls share RespProductDetailMaterialEntity as the
    // response type but differ in request entity and endpoint.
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
    // Both overloads of getProductDetailCacheSpcifyType post to PRODUCT_DETAIL_MERCHANTYPE_CACHE.
    // Java picks one by the static type of the entity argument, so a caller holding a
    // ReqProductSpecifyEntity gets this one and a caller holding a ReqProductDetails gets the
    // next.
    RequestInsert.insertTask(ConstantsURL.PRODUCT_DETAIL_MERCHANTYPE_CACHE,
        entity, new ResponseCallback(responseListener), false, mContext);
  }

  /**
   * Same endpoint, flag and response type as the overload above, differing only in the request
   * entity class that RequestInsert receives.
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
    // The endpoint here is PRODUCT_DETAIL_MERCHTYPE_LIST, not the cache endpoint used by the two
    // methods above, and the entity is ReqProductDetail (singular), not ReqProductDetails.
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
    // ReqTeamVipEntity is the request type for several unrelated endpoints in this class: team
    // info, VIP info, invite rule, both share pages, intern share and intern user info. A change
    // to that class reaches every one of these calls.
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
    // The listener is typed for RespInvitedMemberInfoEntity, although the method and endpoint are
    // named for the rule.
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
    // Passes true as the fourth argument. SUBJECT_DETAIL, BINDGUIDESALER, SELECTOR_ORDER_LIST,
    // IMMEDIATELY_PRACTICE_SELECTION and EXCLUSIVE_REDEMPTION_CODE do the same, and every other
    // insertTask call here passes false. The flag's effect is decided by RequestInsert.insertTask,
    // so flipping it changes how that endpoint is handled there.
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
    // This overload and the next share the name subjectDetailList but hit different endpoints,
    // SUBJECT_DETAIL and MERCHANDISE_PRIVILEGEINFORMATION, with different flags. Which one runs
    // depends only on whether the entity is a ReqSubjectDetailEntity or a
    // ReqPrivilegeInformationEntity.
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
    // Despite the shared name, this posts the privilege-information request and passes false,
    // unlike the subject-detail overload above.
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
    // ReqSelectorInvitedRecordEntity is also the request type for getInviteSelectorPoster at the
    // end of the class, so a change to it affects both calls.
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
    // Takes ReqProductDetails, the same request type as the product-detail calls, rather than a
    // selector-specific entity. The order count passes false, while the order list below passes
    // true.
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
    // immediatelyApplyPracticeSelection and practiceSelectionShareGoodStuff both take
    // ReqRightsEntity; the apply call passes true and the share call passes false.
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
    // Unlike every other method, this one goes through insertSynchronizationTask and takes no
    // listener. It hands RequestInsert's String result straight back to the caller, so any
    // checking of that string is the caller's job.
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
    // From here on, the task, new-user-task and material-library methods use insertJSONTask
    // instead of insertTask, and none of them pass true. Moving an endpoint between the two entry
    // points changes which RequestInsert path builds the request.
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
    // getTaskComplete and getTaskReceiveAward share request and response types and differ only in
    // the URL constant, so swapping the two constants would still compile.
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
    // Collection and share use the same request entity and a listener typed for RespNullEntity, so
    // callers get no typed payload back from either. They differ only in endpoint.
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
    // Takes ReqMaterialOfficialCollectionEntity, not the ReqMaterialCollectionEntity used by the
    // collection and share calls above.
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
    // Although it is listed with the material-library calls, this uses insertTask rather than
    // insertJSONTask. It reuses ReqSelectorInvitedRecordEntity from getInternshipInviteRecord.
    RequestInsert.insertTask(ConstantsURL.INVITE_SELECTOR_POSTER, entity,
            new ResponseCallback(responseListener), false, mContext);

  }
}
