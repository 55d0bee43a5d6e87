/*
 * Describes one special topic's detail: id, title, an int style, a jump link, its content list of
 * SubjectDetailEntity and a list of tone strings.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespSubjectDetailEntity extends BaseResp {

  public DataBean data;

  public class DataBean {

    public String specialTopicId;
    public String title;
    public int specialstyle;
    public String jumpUrl;
    public List<SubjectDetailEntity> contentList;
    public List<String> toneList;

  }
}
