/*
 * Pairs the rights-and-interests view with its presenter, where each of the presenter's four
 * requests is answered through the matching view callbacks. Selection rights and exclusive member
 * rights each have a success, an error, an empty and an isReturn callback. The recommendation list
 * reports its results with an isRefresh flag, plus empty and no-more states. Privilege information
 * has only a success callback.
 */
package com.pritefen.live.ui.rightsandinterests;

import com.pritefen.live.protocol.entity.resp.ResClassificationContentEntity;
import com.pritefen.live.protocol.entity.resp.ResePrivilegeInformationEntity;
import com.pritefen.live.protocol.entity.resp.RespExclusiveMemberRightsEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectionRightsEntity;
import com.pritefen.live.ui.BaseView;

public class RightsAndInterestsContract {
    public interface View extends BaseView<Presenter>{

        //精选权益及回调异常状态
        void isReturnSelection();
        void completeSelectionRightsInfo(RespSelectionRightsEntity selectionRightsInfo);
        void showSelectionRightsErrorView();
        void hasNoSelectionRightsInfo();

        //独享会员权益及回调异常状态
        void isReturnExclusive();
        void completeExclusiveMemberRightsInfo(RespExclusiveMemberRightsEntity exclusiveMemberRightsInfo);
        void showExclusiveRightsErrorView();
        void hasNoExclusiveRightsInfo();


        //猜您喜欢推荐列表及回调异常状态
        void completeReCommendList(ResClassificationContentEntity recommendList, boolean isRefresh);
        void showReCommendEmptyView();
        void hasNoMoreReCommendData();

        //获取特权信息
        void completePrivilegeInformation(ResePrivilegeInformationEntity entity);

    }

    public interface Presenter{
        void getSelectionRights();
        void getExclusiveMemberRights();
        void getReCommendToYouContent(boolean isRefresh, int lastId, int pageSize, int pageId);
        void privilegeInformation();
    }


}
