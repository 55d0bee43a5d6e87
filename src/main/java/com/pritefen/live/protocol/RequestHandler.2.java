package com.pritefen.live.protocol;

import com.pritefen.live.enviroment.ConstantsURL;
import com.pritefen.live.protocol.entity.ReqConfigEntity;
import com.pritefen.live.protocol.entity.RespYHDXHXMessageEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqAddAddressEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqAddressCategoryEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqAddressDetailEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqAddressListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqAddressShoppingEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqAddressShoppingListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCallbackMessageEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqChatMaterialInfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqChatMessageEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqChatroomCloseEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqChatroomDisableEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqChatroomGetuserEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqChatroomGoingDetailEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqChatroomGoingEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqChatroomStartupEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqChatroomhistoryEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCityEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqDefaultAddressEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqDeleteAddressEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqDeleteSeekEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqEditAddressEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqGetMessageCountEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqInviteCenterEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqInviteVIPListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqListPCDEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLocationCoordinateEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMessageListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMessageTypelistsEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPayOrderCarEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPayOrderEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPresentationEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSellerMerchandiseEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSellerSingleEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSellerStoryMaterialEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqStoryCreateFavorEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqStoryDeleteEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqStoryFavorstatusEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqStoryUnfavorEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqVipMerchandiseEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqWithdrawBindingEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqWithdrawHistoryEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqWithdrawPostEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqWithdrawUnBindingEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqWithdrawUserInfoEntity;
import com.pritefen.live.protocol.entity.resp.ReseVIPMerchadniseEntity;
import com.pritefen.live.protocol.entity.resp.RespAddAddressEntity;
import com.pritefen.live.protocol.entity.resp.RespAddressCategoryEntity;
import com.pritefen.live.protocol.entity.resp.RespAddressDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespAddressListEntity;
import com.pritefen.live.protocol.entity.resp.RespCallbackMessageEntity;
import com.pritefen.live.protocol.entity.resp.RespChatMaterialiInfo;
import com.pritefen.live.protocol.entity.resp.RespChatMessageEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomCloseEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomDisableEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomGetuserEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomGoingEntity;
import com.pritefen.live.protocol.entity.resp.RespCityEntity;
import com.pritefen.live.protocol.entity.resp.RespConfigEntity;
import com.pritefen.live.protocol.entity.resp.RespDefaultAddressEntity;
import com.pritefen.live.protocol.entity.resp.RespDeleteAddressEntity;
import com.pritefen.live.protocol.entity.resp.RespDeleteSeekEntity;
import com.pritefen.live.protocol.entity.resp.RespEditAddressEntity;
import com.pritefen.live.protocol.entity.resp.RespGetAddressShoppingEntity;
import com.pritefen.live.protocol.entity.resp.RespGetAddressShoppingListEntity;
import com.pritefen.live.protocol.entity.resp.RespGetMessageCountEntity;
import com.pritefen.live.protocol.entity.resp.RespInviteCenterEntity;
import com.pritefen.live.protocol.entity.resp.RespInviteListEntity;
import com.pritefen.live.protocol.entity.resp.RespLocationCoordinateEntity;
import com.pritefen.live.protocol.entity.resp.RespMessageListsEntity;
import com.pritefen.live.protocol.entity.resp.RespMessageTypelistsEntity;
import com.pritefen.live.protocol.entity.resp.RespPCDEntity;
import com.pritefen.live.protocol.entity.resp.RespPayOrderCarEntity;
import com.pritefen.live.protocol.entity.resp.RespPayOrderEntity;
import com.pritefen.live.protocol.entity.resp.RespPresentationEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerSingleEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryMaterialEntity;
import com.pritefen.live.protocol.entity.resp.RespStoryCreatefavorEntity;
import com.pritefen.live.protocol.entity.resp.RespStoryDeleteEntity;
import com.pritefen.live.protocol.entity.resp.RespStoryFavorStatusEntity;
import com.pritefen.live.protocol.entity.resp.RespStoryUnfavorEntity;
import com.pritefen.live.protocol.entity.resp.RespWithdrawBindingEntity;
import com.pritefen.live.protocol.entity.resp.RespWithdrawHistoryEntity;
import com.pritefen.live.protocol.entity.resp.RespWithdrawPostEntity;
import com.pritefen.live.protocol.entity.resp.RespWithdrawUnBindingEntity;
import com.pritefen.live.protocol.entity.resp.RespWithdrawUserInfoEntity;

// Static helpers that wrap each request entity with its response listener and hand it to
// RequestInsert for dispatch.
public class RequestHandler {
    /**
     * 当前商家的商品列表
     *
     * @param entity
     * @param listener
     */
    public static void merchandise(ReqSellerMerchandiseEntity entity, HttpTaskListener<RespSellerMerchandiseEntity> listener, Object tag) {
        // Each call wraps its listener in a new ResponseCallback. Nothing in this class caches or
        // shares callbacks between requests, and the tag is forwarded unchanged without being read
        // here.
        RequestInsert.insertTask(ConstantsURL.SELLER_MERCHANDISE, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 最新供应链，好货，美物
     *
     * @param entity
     * @param listener
     */
    public static void messagelist(ReqMessageListEntity entity, HttpTaskListener<RespMessageListsEntity> listener, Object tag) {
        // Sends to MESSAGE_LISTS with the false flag. The listener receives
        // RespMessageListsEntity, a plural name distinct from the request entity's.
        RequestInsert.insertTask(ConstantsURL.MESSAGE_LISTS, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 最新故事列表
     *
     * @param entity
     * @param listener
     */
    public static void presentation(ReqPresentationEntity entity, HttpTaskListener<RespPresentationEntity> listener, Object tag) {
        RequestInsert.insertTask(ConstantsURL.PRESENTATION_LISTS, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 最新榜单
     *
     * @param entity
     * @param listener
     */
    public static void messageTypelists(ReqMessageTypelistsEntity entity, HttpTaskListener<RespMessageTypelistsEntity> listener, Object tag) {
        RequestInsert.insertTask(ConstantsURL.MESSAGE_TYPELISTS, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 动态块接口总的联结
     *
     * @param entity
     * @param listener
     */
    public static void userSellerStoryMaterial(ReqSellerStoryMaterialEntity entity, HttpTaskListener<RespSellerStoryMaterialEntity> listener, Object tag) {
        // The only request routed through insertPostBodyJSON instead of insertTask. Keep
        // MATERIALS_PAGE paired with this path; moving it to insertTask would hand the entity to a
        // different sender.
        RequestInsert.insertPostBodyJSON(ConstantsURL.MATERIALS_PAGE, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 用户详情页接口
     *
     * @param entity
     * @param listener
     */
    public static void loadSeekSingleUserInfo(ReqSellerSingleEntity entity, HttpTaskListener<RespSellerSingleEntity> listener, Object tag) {
        RequestInsert.insertTask(ConstantsURL.USER_SEEKSINGLE, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 开启直播
     *
     * @param listener
     */
    public static void chatroomStartup(ReqChatroomStartupEntity entity, HttpTaskListener<RespChatroomEntity> listener, Object tag) {
        // Starting a room returns RespChatroomEntity, not a startup-specific response type. The
        // listener must be typed to that.
        RequestInsert.insertTask(ConstantsURL.CHATROOM_STARTUP, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 返回正在播放的聊天室
     *
     * @param entity
     */
    public static void chatroomGoing(ReqChatroomGoingEntity entity, HttpTaskListener<RespChatroomGoingEntity> listener, Object tag) {
        RequestInsert.insertTask(ConstantsURL.CHATROOM_GOING, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 聊天室的详情
     *
     * @param entity
     */
    public static void chatroomDetail(ReqChatroomGoingDetailEntity entity, HttpTaskListener<RespChatroomDetailEntity> listener, Object tag) {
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
        // Pulls chat messages from CHATROOM_PULL_MESSAGE. History goes through chatroomhistory
        // instead, with a different response type.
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
        // RespChatMaterialiInfo is the response class name as declared; the listener must use that
        // exact type.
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
        // The listener type is RespYHDXHXMessageEntity from the protocol.entity package, not from
        // entity.resp like the other responses. A listener built for another history type will not
        // match this signature.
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
        // The only GET dispatch here, and it sends entity.map rather than the entity itself. The
        // entity must be non-null and its map filled before the call; anything set on the entity
        // outside that map is not sent.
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
        // Uses the overload without the flag. The same form appears on the calls whose names
        // create, change or delete data (story favor and delete, address add, edit, default and
        // delete, the withdraw binding calls). The list and detail fetches pass false explicitly
        // instead.
        RequestInsert.insertTask(ConstantsURL.CHATROOM_CALLBACKMESSAGE, entity, new ResponseCallback(listener), tag);
    }

    /**
     * Sends to DELETE_SEEK through the overload without the flag, like storyDelete and
     * deleteAddress.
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
        RequestInsert.insertTask(ConstantsURL.WITHDRAW_HISTORY, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 绑定用户第三方信息WITHDRAW_BINDING
     */
    public static void getWithdrawBinding(ReqWithdrawBindingEntity entity, HttpTaskListener<RespWithdrawBindingEntity> listener, Object tag) {
        // Named like a getter but sends to WITHDRAW_BINDING through the overload without the flag,
        // matching the other binding calls rather than the withdraw info and history reads.
        RequestInsert.insertTask(ConstantsURL.WITHDRAW_BINDING, entity, new ResponseCallback(listener), tag);
    }

    /**
     * 解除第三方绑定WITHDRAW_UNBINDING
     */
    public static void getWithdrawUnBinding(ReqWithdrawUnBindingEntity entity, HttpTaskListener<RespWithdrawUnBindingEntity> listener, Object tag) {
        // Unbinding uses the same flagless form as binding. Keep the two consistent if one of them
        // changes.
        RequestInsert.insertTask(ConstantsURL.WITHDRAW_UNBINDING, entity, new ResponseCallback(listener), tag);
    }

    /**
     * 绑定第三方POST提交
     */
    public static void getWithdrawPost(ReqWithdrawPostEntity entity, HttpTaskListener<RespWithdrawPostEntity> listener, Object tag) {
        // The bind submission goes to WITHDRAW_POST, separate from WITHDRAW_BINDING above. Both
        // use the flagless overload.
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
        // The favor state is read through a false-flagged call, while creating and removing a
        // favor below use the flagless overload.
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
        // Creating and removing a favor are separate endpoints, STORY_CREATEFAVOR and
        // STORY_UNFAVOR. This class does no toggling, so the caller picks which one to send.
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
        // Sends to LOCATION_DISTRICT. No separate city URL is used in this class, so changing that
        // constant changes where the city list comes from.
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
        // CONFIG_MISCPARAMTER is the constant's name as declared, and the method name
        // configMisparamter is used as it stands.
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

        // The address list fetch passes false, like the other read calls. The add, edit, default
        // and delete calls below omit the flag.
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
        // ADDRESS_DEFALT is the constant's name as declared in ConstantsURL; the method name
        // defualtAddress is likewise spelled as it stands.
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
        // Address tags are fetched with the false flag, like the single-address detail call below.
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
        // Shares its name with the overload below. The endpoint is picked only by the static type
        // of the entity: ReqAddressShoppingEntity goes to ADDRESS_SHOPING, and
        // ReqAddressShoppingListEntity goes to ADDRESS_SHOPING_LIST. A call with null literals for
        // both entity and listener will not compile, because it matches both overloads.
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
        // The list variant of shopingAddress. Only the entity and listener types set it apart from
        // the count variant above, so changing the declared type of a caller's entity silently
        // switches the endpoint.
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
        RequestInsert.insertTask(ConstantsURL.LIST_PCD, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 分享列表
     */
    public static void inviteVIPList(ReqInviteVIPListEntity entity, HttpTaskListener<RespInviteListEntity> listener, Object tag) {
        // The first of two inviteVIPList overloads. ReqInviteVIPListEntity sends to
        // INVITE_VIP_LIST; the overload below takes ReqInviteCenterEntity and sends to
        // INVITE_VIP_CENTER under the same method name.
        RequestInsert.insertTask(ConstantsURL.INVITE_VIP_LIST, entity, new ResponseCallback(listener), false, tag);
    }

    /**
     * 获取收入的数据
     */
    public static void inviteVIPList(ReqInviteCenterEntity entity, HttpTaskListener<RespInviteCenterEntity> listener, Object tag) {
        // Despite the shared name, this overload fetches the center data from INVITE_VIP_CENTER.
        // Overload resolution on the entity type decides between the two, as with shopingAddress.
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
        // The response type ReseVIPMerchadniseEntity is spelled as declared in entity.resp; this
        // is the only response class here without the Resp prefix.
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
        // The only call in this class that passes true as the flag. Every other flagged call
        // passes false, so the value is chosen per endpoint, and copying a neighbouring call here
        // would change what RequestInsert receives for this payment request.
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
        // Uses the overload without the flag, while payOrder passes true. The two checkout paths
        // are not set up alike, so a change made to one does not carry over to the other.
        RequestInsert.insertTask(ConstantsURL.PAYORDER_CAR, entity, new ResponseCallback(listener), tag);
    }

}
