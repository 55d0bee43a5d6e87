/*
 * Pairs the message center presenter and view: the presenter fetches category titles and message
 * lists, and the view receives each result, with the refresh flag passed back together with the
 * list.
 */
package com.pritefen.live.ui.message;

import com.pritefen.live.protocol.entity.resp.RespMessageCenterListEntity;
import com.pritefen.live.protocol.entity.resp.RespMessageCenterTitleEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

/**
 *  消息中心
 */
public class MessageCenterContract {

    public interface Presenter extends BasePresenter{
        void getMessageCenterTitleList();
        void getMessageCenterList(int infoType, boolean refresh, String maxId, int fetchSize);
    }

    public interface View extends BaseView<MessageCenterContract.Presenter>{
        void completeMessageCenterTitleList(RespMessageCenterTitleEntity data);

        void completeMessageCenterList(RespMessageCenterListEntity data, boolean refresh);
    }
}
