/*
 * Renders one reward entry beside a step of a step indicator, swapping among three inflated
 * layouts for the waiting, in-progress and completed states and filling in up to three avatars and
 * two text lines. setStatus must run before setData, because only setStatus inflates the chosen
 * layout and assigns the TextView and avatar fields that setData and the text setters write into.
 * setData first sets how many avatar slots are visible from the task index. For a non-null bean it
 * then loads the avatar URLs through Fresco and writes the first two text items, turning a
 * #number# marker into a red number.
 */
package com.pritefen.live.ui.rightsandinterests.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.PracticeSelectionShareMsg;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.entity.resp.RespSelectionRightsEntity;

import java.util.List;

public class GoodStuffRightView extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    /**
     * Last status passed to setStatus, read at once by its switch; the text and avatar methods
     * branch on the bean's own taskStatus instead.
     */
    private int mCurStatus;
    /**
     * Step index last passed to setData; it decides how many avatar slots are shown.
     */
    private int mCurNumTask;
    /**
     * inflate with this as parent returns this view itself, so findViewById on it searches the
     * children that were just added.
     */
    private View mInflate;
    // 等待激活
    private TextView mWaitingTopTv;
    private TextView mWaitingBottomTv;
    // 激活中
    private TextView mProcessingTopTv;
    private TextView mProcessingBottomTv;
    private TextView mProcessingShareView;
    // 激活完成
    private TextView mCompleteTopTv;
    private TextView mCompleteBottomTv;

    /**
     * The three avatar slots are looked up again in every state layout under the same ids img1 to
     * img3, and they stay null until setStatus runs.
     */
    private SimpleDraweeView mImg1;
    private SimpleDraweeView mImg2;
    private SimpleDraweeView mImg3;

    public GoodStuffRightView(Context context) {
        this(context, null);
    }

    public GoodStuffRightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodStuffRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Adds the processing layout as initial content without binding any fields; the first
        // setStatus call removes it again.
        mInflate = LayoutInflater.from(mContext).inflate(R.layout.processing_layout,this);

    }

    /**
     * Non-null only after setStatus has inflated the processing layout (status 1 or any unknown
     * value); the step view uses it to attach the share click handler.
     */
    public View getProcessingShareView(){
        return mProcessingShareView ==null?null:mProcessingShareView;
    }


    public void setStatus(int status) {
        mCurStatus = status;
        // Old children are dropped first, so each call leaves a single state layout instead of
        // stacking copies.
        removeAllViews();
        switch (mCurStatus) {
            case 0:
                mInflate = LayoutInflater.from(mContext).inflate(R.layout.waiting_layout,this);
                mWaitingTopTv = mInflate.findViewById(R.id.waiting_topTv);
                mWaitingBottomTv = mInflate.findViewById(R.id.waiting_BottomTv);
                mImg1 = mInflate.findViewById(R.id.img1);
                mImg2 = mInflate.findViewById(R.id.img2);
                mImg3 = mInflate.findViewById(R.id.img3);
                break;
            case 1:
                mInflate = LayoutInflater.from(mContext).inflate(R.layout.processing_layout, this);
                mProcessingTopTv = mInflate.findViewById(R.id.processing_topTv);
                mProcessingBottomTv = mInflate.findViewById(R.id.processing_BottomTv);
                mProcessingShareView = mInflate.findViewById(R.id.processing_share);
                mImg1 = mInflate.findViewById(R.id.img1);
                mImg2 = mInflate.findViewById(R.id.img2);
                mImg3 = mInflate.findViewById(R.id.img3);
                break;
            case 2:
                mInflate = LayoutInflater.from(mContext).inflate(R.layout.complete_layout,this);
                mCompleteTopTv = mInflate.findViewById(R.id.complete_topTv);
                mCompleteBottomTv = mInflate.findViewById(R.id.complete_BottomTv);
                mImg1 = mInflate.findViewById(R.id.img1);
                mImg2 = mInflate.findViewById(R.id.img2);
                mImg3 = mInflate.findViewById(R.id.img3);
                break;
            // Any status other than 0, 1 or 2 falls back to the in-progress layout, including its
            // share button.
            default:
                mInflate = LayoutInflater.from(mContext).inflate(R.layout.processing_layout,this);
                mProcessingTopTv = mInflate.findViewById(R.id.processing_topTv);
                mProcessingBottomTv = mInflate.findViewById(R.id.processing_BottomTv);
                mProcessingShareView = mInflate.findViewById(R.id.processing_share);
                mImg1 = mInflate.findViewById(R.id.img1);
                mImg2 = mInflate.findViewById(R.id.img2);
                mImg3 = mInflate.findViewById(R.id.img3);
                break;
        }
    }

    /**
     * numTask is applied before the null check, so a null bean still sets avatar visibility but
     * loads no images or text.
     */
    public void setData(RespSelectionRightsEntity.SelectionRightsBean.Between.Task.ItemList bean, int numTask) {
        mCurNumTask = numTask;
        showHeaderIconNum(mCurNumTask);
        if (bean == null) return;
        updateHeaderIcon(bean);
        updateText(bean);
    }

    /**
     * Statuses 0, 1 and 2 all load the same avatar list, and any other status loads no avatars.
     */
    private void updateHeaderIcon(RespSelectionRightsEntity.SelectionRightsBean.Between.Task.ItemList bean) {
        int taskStatus = bean.taskStatus;
        switch (taskStatus) {
            case 0:
                updateHeader(bean.avatarList);
                break;
            case 1:
                updateHeader(bean.avatarList);
                break;
            case 2:
                updateHeader(bean.avatarList);
                break;
        }
    }

    /**
     * Lists of one to three URLs are loaded, each into a slot in order. An empty list loads
     * nothing, and a list with four or more URLs loads its first three.
     */
    public void updateHeader(List<String> images) {
        if (images == null || images.size() == 0) {
            return;
        }
        int size = images.size();
        switch (size) {
            case 1:
                loadCircleImage(images.get(0), mImg1);
                break;
            case 2:
                loadCircleImage(images.get(0), mImg1);
                loadCircleImage(images.get(1), mImg2);
                break;
            default:
                loadCircleImage(images.get(0), mImg1);
                loadCircleImage(images.get(1), mImg2);
                loadCircleImage(images.get(2), mImg3);
                break;
        }
    }

    /**
     * 默认显示几个头像
     * @param task
     */
    private void showHeaderIconNum(int task) {
        // Maps the step index to visible slots: index 0 shows one avatar, 1 shows three, 2 shows
        // two, and any other value shows three. Hidden slots use GONE so they take no space. This
        // throws if setStatus has not yet assigned the image fields.
        switch (task){
            case 2:
                mImg1.setVisibility(VISIBLE);
                mImg2.setVisibility(VISIBLE);
                mImg3.setVisibility(GONE);
                break;
            case 1:
                mImg1.setVisibility(VISIBLE);
                mImg2.setVisibility(VISIBLE);
                mImg3.setVisibility(VISIBLE);
                break;
            case 0:
                mImg1.setVisibility(VISIBLE);
                mImg2.setVisibility(GONE);
                mImg3.setVisibility(GONE);
                break;
            default:
                mImg1.setVisibility(VISIBLE);
                mImg2.setVisibility(VISIBLE);
                mImg3.setVisibility(VISIBLE);
                break;

        }
    }


    /**
     * The bean's taskStatus picks the TextView pair, so it should match the status given to
     * setStatus, otherwise the fields for that state may still be null. Any other status writes no
     * text.
     */
    public void updateText(RespSelectionRightsEntity.SelectionRightsBean.Between.Task.ItemList bean) {
        List<RespSelectionRightsEntity.SelectionRightsBean.Between.Task.ItemList.TaskRewardAndInviteNum> textItemList = bean.textItemList;
        if (textItemList == null || textItemList.size() == 0) {
            return;
        }
        int taskStatus = bean.taskStatus;

        switch (taskStatus) {
            case 0:
                setWaitingText(textItemList);
                break;
            case 1:
                setProcessingText(textItemList);
                break;
            case 2:
                setCompleteText(textItemList);
                break;
        }
    }

    /**
     * Item 0 goes to the top line and item 1 to the bottom; further items are ignored, and a
     * one-item list leaves the bottom line as inflated.
     */
    private void setCompleteText(List<RespSelectionRightsEntity.SelectionRightsBean.Between.Task.ItemList.TaskRewardAndInviteNum> textItemList) {
        if (textItemList.size() > 0) {
            updateText(mCompleteTopTv, textItemList.get(0));
        }
        if (textItemList.size() > 1) {
            updateText(mCompleteBottomTv, textItemList.get(1));
        }
    }

    private void setProcessingText(List<RespSelectionRightsEntity.SelectionRightsBean.Between.Task.ItemList.TaskRewardAndInviteNum> textItemList) {
        if (textItemList.size() > 0) {
            updateText(mProcessingTopTv, textItemList.get(0));
        }
        if (textItemList.size() > 1) {
            updateText(mProcessingBottomTv, textItemList.get(1));
        }
    }

    private void setWaitingText(List<RespSelectionRightsEntity.SelectionRightsBean.Between.Task.ItemList.TaskRewardAndInviteNum> textItemList) {
        if (textItemList.size() > 0) {
            updateText(mWaitingTopTv, textItemList.get(0));
        }
        if (textItemList.size() > 1) {
            updateText(mWaitingBottomTv, textItemList.get(1));
        }
    }


    /**
     * Only the first #...# pair is handled. Example: "邀请#3#人" becomes "邀请3人" with "3" coloured red
     * at indices 2 to 3. A lone '#' with no closing '#' is shown as is, and a null text throws.
     */
    private void updateText(TextView tv, RespSelectionRightsEntity.SelectionRightsBean.Between.Task.ItemList.TaskRewardAndInviteNum taskRewardAndInviteNum) {
        String text = taskRewardAndInviteNum.text;
        int leftsymbolpos = text.indexOf("#");
        if (leftsymbolpos == -1) {
            tv.setText(text);
            return;
        }
        // The search starts one past the first '#', so "##" gives an empty marker instead of
        // matching the same character twice.
        int rightsymbolpos = text.indexOf("#", leftsymbolpos + 1);
        if (rightsymbolpos == -1) {
            tv.setText(text);
            return;
        }
        String likenum = text.substring(leftsymbolpos + 1, rightsymbolpos);
        //把 #数字# 替换为数字，并将数字标红


        StringBuffer sb = new StringBuffer(text);
        // The whole marker, both '#' included, is replaced, and an empty marker becomes "0"; for
        // example "邀请##人" becomes "邀请0人".
        sb.replace(leftsymbolpos, rightsymbolpos + 1, TextUtils.isEmpty(likenum) ? "0" : likenum);
        // Stays 0 for an empty marker, so in the "##" example the span runs from 2 to 2, colours
        // nothing, and the substituted 0 keeps the default colour.
        int likenumlen = 0;//数字长度
        if (!TextUtils.isEmpty(likenum)) {
            likenumlen = likenum.length();
        }

        text = sb.toString();
        SpannableString spannableString = new SpannableString(text);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
        // The number starts where the first '#' was, because the replacement begins at that same
        // index, so leftsymbolpos is still valid in the new string.
        spannableString.setSpan(foregroundColorSpan, leftsymbolpos, leftsymbolpos + likenumlen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        // Only the in-progress share button does anything here; it publishes a
        // PracticeSelectionShareMsg built with true.
        if (id == R.id.processing_share) {// 分享
            new PracticeSelectionShareMsg(true).publish();
        }
    }

    /**
     * Replaces the view's hierarchy and controller on every call. An empty URL or a null view
     * returns early and leaves the slot showing what it had.
     */
    public void loadCircleImage(String imageUrl, SimpleDraweeView simpleDraweeView) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }

        if(simpleDraweeView == null){
            return;
        }
        // The listener only logs final, intermediate and failed loads; it does not change the
        // view.
        ControllerListener listener =new BaseControllerListener<ImageInfo>(){
            @Override
            public void onFinalImageSet(
                    String id,
                    @Nullable ImageInfo imageInfo,
                    @Nullable Animatable anim) {
                // A null ImageInfo returns before its QualityInfo is read.
                if(imageInfo==null){
                    return;
                }
                QualityInfo qualityInfo = imageInfo.getQualityInfo();
                Logger.d("fresco", String.format("Final image received! " +
                        "Size %d x %d" +
                        "Quality level %d, good enough: %s, full quality: %s",
                        imageInfo.getWidth(),
                        imageInfo.getHeight(),
                        qualityInfo.getQuality(),
                        qualityInfo.isOfGoodEnoughQuality(),
                        qualityInfo.isOfFullQuality()));
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                Logger.d("fresco", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                Logger.d("fresco", throwable.getMessage() +
                        "Error loading %s" + id);
            }
        };

        RoundingParams rp = new RoundingParams();
        // 圆形
        rp.setRoundAsCircle(true);
        // 圆角矩形
        rp.setCornersRadius(20);

        // The raw URL goes through ImageLoaderConfig.avatarStyle before parsing, so the requested
        // address comes from that method, not straight from the bean.
        Uri uri = Uri.parse(ImageLoaderConfig.avatarStyle(imageUrl));
        AbstractDraweeController controller =
                Fresco.newDraweeControllerBuilder()
                        .setControllerListener(listener)
                        .setUri(uri)
                        .build();

        // The default avatar shows while loading and on failure, and both placeholder and image
        // are center-cropped to fill the slot.
        simpleDraweeView
                .setHierarchy(
                        new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                                .setRoundingParams(rp)
                                .setPlaceholderImage(R.drawable.img_avatar_default)
                                .setFailureImage(R.drawable.img_avatar_default)
                                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                                .build());
        simpleDraweeView.setController(controller);

    }
}
