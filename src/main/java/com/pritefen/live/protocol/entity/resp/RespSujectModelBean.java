/*
 * Wraps a list of HomeHeadBean resources; it implements Serializable directly rather than
 * extending BaseResp.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class RespSujectModelBean implements Serializable{

    public SubjectDataBean data;


    public class SubjectDataBean {

      public List<HomeHeadBean> resourceRespList;
    }
}
