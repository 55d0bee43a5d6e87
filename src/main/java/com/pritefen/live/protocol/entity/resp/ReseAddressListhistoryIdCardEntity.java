/*
 * Saved ID card history response: data holds a page of records, each with a name, card number,
 * deleted marker, real-name record id and user id, plus totalPages.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class ReseAddressListhistoryIdCardEntity extends BaseResp implements Serializable {

    public IdCard data;

    public static class Entity implements Serializable{
       public String idName;
       public String deleted;
       public String realNameId;
       public String userId;
       public String idCard;
    }

    public class IdCard{
      public List<Entity> idcardList;
      public int totalPages;
    }
}
