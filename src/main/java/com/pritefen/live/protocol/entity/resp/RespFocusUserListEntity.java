/*
 * Paged list of focused users: FocusUserEntity holds page counts, a totalNum string and
 * FocusUserItemEntity entries with id, avatar, name and status ints.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespFocusUserListEntity extends BaseResp {
    public FocusUserEntity data;

    public static class FocusUserEntity{
        public int totalPages;
        public int totalCount;
        public String totalNum;
        public List<FocusUserItemEntity> data;
    }

    public static class FocusUserItemEntity{
        public String subscriberId;
        public int wasRead;
        public String userAvatar;
        public String userName;
        public int userType;
        public int wasOnline;
        /**
         * Both booleans read false until set.
         */
        public boolean isLast;
        public boolean isFocused;
    }
}
