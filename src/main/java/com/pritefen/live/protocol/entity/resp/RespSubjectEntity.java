/*
 * Describes a page of special topics: SubjectDataBean carries totalCount, totalPages, currentPage
 * and nextPage with the topic list, and each topic lists HomeProductBean items alongside its
 * image, lowest price as a String and two int style codes.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespSubjectEntity extends BaseResp {

  public SubjectDataBean data;



  public class SubjectDataBean {

    public int totalCount;
    public int totalPages;
    public int currentPage;
    public int nextPage;
    public List<SpecialTopicListBean> specialTopicList;

  }

  public class SpecialTopicListBean {

    public List<HomeProductBean> merchandiseList;
    public String image;
    public String lowPrice;
    public String title;
    public String subTitle;
    public String specialtopicId;
    public int specialtopicStyle;
    public int merchandiseStyle;

  }


}
