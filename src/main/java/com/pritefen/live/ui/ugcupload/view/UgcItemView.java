/*
 * A tile view for one picture or video slot in an upload form, whose look is set by initStatus
 * from one of seven state codes kept in itemType. The constructors inflate the layout into the
 * view itself, bind its child views, and attach two click handlers, one for the tile and one for
 * the delete icon, both forwarded to the OnClickUgcItem given to setItemListner. A delete first
 * drops the tile back to the empty upload state of its kind, then tells the listener.
 * setCurrentProgress and setVideoTime adjust the bottom strip that shows upload progress or a time
 * text.
 */
package com.pritefen.live.ui.ugcupload.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.ui.ugcupload.OnClickUgcItem;
import com.pritefen.live.utils.YHDXUtils;

public class UgcItemView extends RelativeLayout {

    /**
     * Current state code; it starts at 0, the image upload state, but no view is configured until
     * initStatus runs.
     */
    private int itemType;
    private Context mContext;
    private String TAG="UGC_ITEM_VIEW";
    //上传图片
    public static final int ITEM_IMAGE_UPLOAD = 0;
    //上传视频
    public static final int ITEM_VIDEO_UPLOAD = 1;
    //选择图片完成
    public static final int ITEM_IMAGE_COMPLETE = 2;
    //选择视频完成
    public static final int ITEM_VIDEO_COMPLETE = 3;
    //视频上传中
    public static final int ITEM_VIDEO_PROGRESS = 4;
    //图片编辑完成
    public static final int ITEM_IMAGE_COMPLETE_EDIT = 5;
    //视频编辑完成
    public static final int ITEM_VIDEO_COMPLETE_EDIT = 6;

    @BindView(R.id.imageView)
    SimpleDraweeView imageView;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_progress)
    ImageView ivProgress;
    @BindView(R.id.ll_up_load)
    LinearLayout llUpLoad;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.iv_default_pic)
    ImageView ivDefaultPic;
    @BindView(R.id.tv_pic_name)
    TextView tvPicName;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.iv_player_icon)
    ImageView ivPlayerIcon;
    @BindView(R.id.tv_tv_time)
    TextView tvTvTime;
    /**
     * May stay null; both click handlers check it before calling.
     */
    private OnClickUgcItem onClickUgcItem;


    public UgcItemView(Context context) {
        this(context, null);
    }

    public UgcItemView(Context mContext, AttributeSet attrs) {
        this(mContext, attrs, 0);
    }

    public UgcItemView(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        this.mContext = mContext;
        initView();
    }

    /**
     * Binding has to follow inflation, because the bound views exist only once the layout is
     * inside this view, and setListener has to follow binding because it touches ivDelete.
     */
    private void initView() {
        LayoutInflater mInflater = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.item_ugc_upload_layout, this);
        ButterKnife.bind(this);
        setListener();
    }
    public void setItemListner(OnClickUgcItem item){
        this.onClickUgcItem = item;
    }
    private void setListener() {
        setOnClickListener(v -> {
            if (onClickUgcItem != null) {
                onClickUgcItem.onItemClick();
            }
        });
        ivDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Completed or edited images return to the empty image slot, and completed, edited
                // or uploading videos return to the empty video slot; in the two empty states the
                // look is left as is, but the listener below is still told of the delete.
                if(itemType == ITEM_IMAGE_COMPLETE||itemType==ITEM_IMAGE_COMPLETE_EDIT){
                    initStatus(ITEM_IMAGE_UPLOAD,"");
                }else if(itemType == ITEM_VIDEO_COMPLETE||itemType==ITEM_VIDEO_COMPLETE_EDIT){
                    initStatus(ITEM_VIDEO_UPLOAD,"");
                }else if(itemType == ITEM_VIDEO_PROGRESS){
                    initStatus(ITEM_VIDEO_UPLOAD,"");
                }
                if(onClickUgcItem!=null){
                    onClickUgcItem.onDelete();
                }
            }
        });
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * Only a tile in the uploading state below 100 percent shows the bar, whose width scales
     * linearly with percent, so 50 gives half of dip2px(103). Any other state, or 100 and above,
     * hides the whole strip. It does not make ivProgress visible again after setVideoTime hid it;
     * only initStatus with ITEM_VIDEO_PROGRESS does that.
     */
    public void setCurrentProgress(int percent){
        Logger.d(TAG, "UPLOAD PROGRESS :"+percent);
        if(itemType==ITEM_VIDEO_PROGRESS && percent < 100){
            llUpLoad.setVisibility(VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivProgress.getLayoutParams();
            layoutParams.height = YHDXUtils.dip2px(4);
            layoutParams.width = (int) (percent/(float)100 * YHDXUtils.dip2px(103));
            ivProgress.setLayoutParams(layoutParams);
            tvTvTime.setText("正在上传");
        }else {
            llUpLoad.setVisibility(GONE);
        }
    }
    /**
     * Shows the strip with the given text and hides the progress bar, whatever the current state.
     */
    public void setVideoTime(String time){
        llUpLoad.setVisibility(VISIBLE);
        tvTvTime.setText(time);
        ivProgress.setVisibility(GONE);
    }

    /**
     * Stores the state first, so later deletes and progress updates act on it, then shows or hides
     * child views for it; path is the image or video source handed to the loader in the states
     * that show one. A code outside the seven leaves the views untouched. Each case sets only some
     * views, so anything a case leaves alone, such as the note text in the video cases, keeps its
     * value from the state before.
     */
    public void initStatus(int type,String path){
        itemType = type;
        switch (itemType){
            case ITEM_IMAGE_COMPLETE:
                ivDelete.setVisibility(VISIBLE);
                imageView.setVisibility(VISIBLE);
                ImageLoader.loadFileRoundImageView(path,imageView,4
                        , R.drawable.img_avatar_default,107,107);
                ivPlayerIcon.setVisibility(GONE);
                tvNote.setText("竖屏实拍、突出商品，封面可加6个字");
                break;
            case ITEM_VIDEO_COMPLETE:
                ivDelete.setVisibility(VISIBLE);
                imageView.setVisibility(VISIBLE);
                ivPlayerIcon.setVisibility(VISIBLE);
                ImageLoader.loadFileVideoImage(path,imageView,4);
                break;
            case ITEM_IMAGE_COMPLETE_EDIT:
                ivDelete.setVisibility(VISIBLE);
                imageView.setVisibility(VISIBLE);
                ImageLoader.loadProductDetailsItem(path, imageView);
                ivPlayerIcon.setVisibility(GONE);
                tvNote.setText("竖屏实拍、突出商品，封面可加6个字");
                break;
            case ITEM_VIDEO_COMPLETE_EDIT:
                ivDelete.setVisibility(VISIBLE);
                imageView.setVisibility(VISIBLE);
                ivPlayerIcon.setVisibility(VISIBLE);
                // Enlarges the play icon and swaps its image; no other case restores the size or
                // image, so both carry into later states of this tile.
                android.widget.RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams) ivPlayerIcon.getLayoutParams();
                layoutParams.width = YHDXUtils.dip2px(33);
                layoutParams.height = YHDXUtils.dip2px(33);
                ivPlayerIcon.setLayoutParams(layoutParams);
                ivPlayerIcon.setImageResource(R.drawable.icon_play_material_edit);
                ImageLoader.loadProductDetailsItem(path,imageView);
                break;
            // The delete icon is hidden while uploading, so the tile cannot be removed by a tap
            // until its state changes.
            case ITEM_VIDEO_PROGRESS:
                llUpLoad.setVisibility(VISIBLE);
                ivProgress.setVisibility(VISIBLE);
                imageView.setVisibility(VISIBLE);
                ivPlayerIcon.setVisibility(GONE);
                ivDelete.setVisibility(GONE);
                ImageLoader.loadFileRoundImageView(path,imageView,4
                        , R.drawable.img_avatar_default,107,107);
                break;
            case ITEM_VIDEO_UPLOAD:
                ivDefaultPic.setImageDrawable(mContext.getResources().getDrawable(R.drawable.upload_video_pic));
                tvPicName.setText("上传视频");
                llUpLoad.setVisibility(GONE);
                ivDelete.setVisibility(GONE);
                imageView.setVisibility(GONE);
                ivPlayerIcon.setVisibility(GONE);
                break;
            case ITEM_IMAGE_UPLOAD:
                ivDefaultPic.setImageDrawable(mContext.getResources().getDrawable(R.drawable.upload_img_pic));
                tvPicName.setText("上传图片");
                ivDelete.setVisibility(GONE);
                imageView.setVisibility(GONE);
                ivPlayerIcon.setVisibility(GONE);
                llUpLoad.setVisibility(GONE);
                tvNote.setText("竖屏实拍、突出商品，封面可加6个字");
                break;

        }
    }




}
