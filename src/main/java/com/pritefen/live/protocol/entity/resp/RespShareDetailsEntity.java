/*
 * Describes the payload of a share details response. ShareDetailEntity carries the sharing user's
 * avatar and name and one slot per share kind: replay video, live room, showcase, special topic,
 * merchandise and story material. Each slot type is a static nested class of public fields, mostly
 * Strings, with int codes for statuses and flags. MerchandiseBean.TagsBean is the tag type shared
 * by the story material, merchandise and video slots, and LabelsEntity supplies their label lists.
 */
package com.pritefen.live.protocol.entity.resp;

import com.pritefen.live.protocol.entity.LabelsEntity;

import java.io.Serializable;
import java.util.List;

public class RespShareDetailsEntity extends BaseResp implements Serializable {
    public ShareDetailEntity data;

    /**
     * Static, so it can be created without an enclosing RespShareDetailsEntity; nothing here
     * checks which slots are filled.
     */
    public static class ShareDetailEntity {
        public String shareUserAvatar;
        public String shareUserName;

        //回看
        public VideoInformationBean videoInformation;
        //直播
        public LiveShareInfo liveShareInfo;
        //秀场
        public ShowCaseInfo showcaseInfo;
        //专题
        public SpecialTopicInformationBean specialTopicInformation;
        //商品详情
        public MerchandiseBean merchandise;
        //素材库
        public StoryMaterialBean storyShareInfo;
    }

    //素材团享
    public static class StoryMaterialBean {

        /**
         * Story material uses merchandiseTitle where MerchandiseBean uses title, and adds storyId
         * and video fields for the clip.
         */
        public String merchandiseTitle;
        public String shareContent;
        public String promoteStartTime;
        public String promoteEndTime;
        public String price;
        public String vipPrice;
        public String growthValue;
        public String originalPrice;
        /**
         * promoteStatus, allowActivityPrice and isPromotion are int codes here, as in the
         * merchandise and video classes.
         */
        public int promoteStatus;
        public String sellingPoint;
        public String specialTopicContent;
        public String imgUrl;
        public String storyBody;
        public String videoUrl;
        public String weappUrl;
        public String labelImage;
        public int allowActivityPrice;
        public int isPromotion;
        public String storyId;
        public String videoWeappUrl;
        public String videoDownloadId;
        /**
         * merchandiseType is a String here but an int in MerchandiseBean and VideoInformationBean,
         * so code moving it between them needs a conversion.
         */
        public String merchandiseType;
        public String videoShareImage;
        public String videoWeappQrCodeImage;
        public List<LabelsEntity> labelText;
        /**
         * Reuses MerchandiseBean.TagsBean, so a change to that class changes the tag shape here
         * too.
         */
        public List<MerchandiseBean.TagsBean> tags;

    }

    //商品
    public static class MerchandiseBean {

        public String title;
        public String shareContent;
        public String promoteStartTime;
        public String promoteEndTime;
        public String price;
        public String vipPrice;
        public String growthValue;
        public String originalPrice;
        public int promoteStatus;
        public String sellingPoint;
        public String coverImage;
        public String coverImagePoster;
        /**
         * isVideo and isFeatured are booleans, unlike the int flags beside them.
         */
        public boolean isVideo;
        public String shareUserName;
        public String labelImage;
        public int allowActivityPrice;
        public int isPromotion;
        public String shareTitle;
        public String merchWeappUrl;
        public String merchandiseQrcodeImage;
        public boolean isFeatured;
        public String shareDetailText;
        public int merchandiseType;
        public String storyBody;
        public String storyImage;
        public String videoShareImage;
        public String storyWeappUrl;
        public List<LabelsEntity> labelText;
        public List<TagsBean> tags;
        /**
         * Holds merChandiseTag entries, each a picture and a title; this list is separate from
         * tags, which are type and text pairs.
         */
        public List<merChandiseTag> merchandiseTags;

        public static class TagsBean {

            public String type;
            public String text;
        }

    }
    //专题分享
    public static class SpecialTopicInformationBean {

        public String specialTopicTitle;
        public String specialTopicIntroduction;
        public String coverImage;
        public String specialTopicQrCodeImage;
        public String specialTopicShareWeappUrl;
        public String shareTitle;

    }

    //秀场分享
    public static class ShowCaseInfo {

        public String shareTitle;
        /**
         * videoNum and merchNum are int counts, unlike the String prices used in the other slots.
         */
        public int videoNum;
        public int merchNum;
        public String weappUrl;
        public String nickName;
        public String avatar;
    }

    //直播分享
    public static class LiveShareInfo {

        public String shareTitle;
        public String detailedDate;//时间
        public String liveTitle;
        public String anchorAvatar;
        public String anchorName;
        public String liveCoverImage;
        public String liveStartTime;
        public String weappUrl;//直播回看小程序地址
        public int liveStatus;//直播状态
        public String qrCode;
    }

    //回看
    public static class VideoInformationBean {

        public String contentTitle;
        public String coverUrl;
        public String merchandiseTitle;
        public String promoteStartTime;
        public String promoteEndTime;
        public String price;
        public String vipPrice;
        public String growthValue;
        public String originalPrice;
        public int promoteStatus;//推广状态
        public String sellingPoint;
        public String shareContent;
        public String specialTopicContent;
        public String videoPlayUrl;
        public String videoWeappUrl;
        public String videoWeappQrCodeImage;
        public String videoDownloadId;//video download id
        public int merchandiseType;
        public String videoShareImage;
        /**
         * relatedType and merchandiseType are int codes whose values are not defined in this
         * class.
         */
        public int relatedType;
        public int allowActivityPrice;
        public int isPromotion;
        public String labelImage;//标签图片
        public List<LabelsEntity> labelText;//标签
        public List<MerchandiseBean.TagsBean> tags;

    }

    /**
     * Element type of MerchandiseBean.merchandiseTags; each entry pairs a tag picture with a tag
     * title.
     */
    public static class merChandiseTag{

        public String merchandiseTagPic;
        public String merchandiseTagTitle;
    }

}
