/*
 * A plain holder object, not a View, for the team details header. inflate creates the header
 * without a parent and binds its children; it must run before any other method, and the caller
 * attaches the returned view. refreshData fills the name, avatar, mobile, the two bill texts and
 * the date, loading the avatar as a circle through Fresco. handeEmpty and setEmpty drive the empty
 * placeholder, and onClick dials the mobile number currently shown.
 */
package com.pritefen.live.ui.team;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.utils.MobileUtils;
import com.pritefen.live.view.EmptyView;

/**
 * 我的团队
 */

public class TeamDetailsComponent {

    @BindView(R.id.team_avatar_iv)
    SimpleDraweeView mTeamAvatarImage;
    @BindView(R.id.team_name_tv)
    TextView mTeamNameText;
    @BindView(R.id.team_mobile_tv)
    TextView mteamMobileText;
    @BindView(R.id.team_mobile_layout)
    LinearLayout mTeamMobileLayout;

    @BindView(R.id.team_empty)
    EmptyView mEmptyView;
    @BindView(R.id.bill_dingdan_tv)
    TextView mBillDingdanText;
    @BindView(R.id.bill_zongliushui_tv)
    TextView mBillZongLiushuiText;

    @BindView(R.id.date_layout)
    LinearLayout mDateLayout;
    @BindView(R.id.date_tv)
    TextView mDateText;

    private Context mContext;

    /**
     * The null root leaves the returned layout without a parent so the caller can attach it;
     * binding fills the fields and the mobile click handler.
     */
    public View inflate(LayoutInflater inflater, boolean isCompatible){
        ViewGroup layout =(ViewGroup) inflater.inflate(R.layout.fragment_team_details_header, null);
        ButterKnife.bind(this, layout);
        return layout;
    }

    public void initData(Context context) {
        mContext = context;
    }

    public void refreshStatus(String eventType) {}

    /**
     * Each argument maps directly to one bound view; texts are set as given, including null.
     */
    public void refreshData(String mTeamAvatar,String mTeamName,String mTeamMobile,String mBillDingdan,String mBillZongLiushui,String mDate){
        mTeamNameText.setText(mTeamName);
        loadCircleImage(mTeamAvatar,mTeamAvatarImage);
        // An empty mobile only makes the row INVISIBLE, so it keeps its space and the text view
        // keeps its previous value.
        if(!TextUtils.isEmpty(mTeamMobile)){
            mteamMobileText.setText(mTeamMobile);
            mTeamMobileLayout.setVisibility(View.VISIBLE);
        }else{
            mTeamMobileLayout.setVisibility(View.INVISIBLE);
        }
        mBillDingdanText.setText(mBillDingdan);
        mBillZongLiushuiText.setText(mBillZongLiushui);
        // An empty date removes the date row with GONE; otherwise the row is shown and the text is
        // set.
        if(TextUtils.isEmpty(mDate)){
            mDateLayout.setVisibility(View.GONE);
        }else{
            mDateLayout.setVisibility(View.VISIBLE);
            mDateText.setText(mDate);
        }
    }

    /**
     * A null or empty path returns at once, leaving the current image. Otherwise each call builds
     * a new logging listener, a circular rounding setup, a controller for the avatar-styled URI
     * and a new hierarchy with the default avatar as placeholder and failure image, both
     * center-cropped.
     */
    public void loadCircleImage(String path, SimpleDraweeView mSimpleDraweeView){
        if(TextUtils.isEmpty(path)) return;
        BaseControllerListener listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                // Fresco can deliver a null ImageInfo, and the log below dereferences it.
                if (imageInfo == null) {
                    return;
                }
                QualityInfo qualityInfo = imageInfo.getQualityInfo();
                Logger.d("fresco", String.format("Final image received! " +
                        "Size %d x %d" +
                        "Quality level %d, good enough: %s, full quality: %s", imageInfo.getWidth(), imageInfo.getHeight(), qualityInfo.getQuality(),
                        qualityInfo.isOfGoodEnoughQuality(),
                        qualityInfo.isOfFullQuality()));
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("fresco","Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // String.valueOf guards against a null message; the %s stays literal because no
                // format call is applied.
                Logger.d("fresco",String.valueOf(throwable.getMessage())+"Error loading %s" + id);
            }
        };
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        roundingParams.setCornersRadius(20f);
        // The URI is built from ImageLoaderConfig.avatarStyle applied to the path, not from the
        // raw path.
        Uri uri = Uri.parse(ImageLoaderConfig.avatarStyle(path));
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setUri(uri)
                .build();
        GenericDraweeHierarchy mHierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setRoundingParams(roundingParams)
                .setPlaceholderImage(R.drawable.img_avatar_default)
                .setFailureImage(R.drawable.img_avatar_default)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        // The hierarchy is set before the controller, so the rounding, placeholder and failure
        // image apply to this load.
        mSimpleDraweeView.setHierarchy(mHierarchy);
        mSimpleDraweeView.setController(controller);
    }

    /**
     * When hide is true, the empty view is shown; when it is false, it is removed with GONE. Only
     * the empty view changes here.
     */
    public void handeEmpty(boolean hide) {
        if (hide) {
            if (mEmptyView.getVisibility() != View.VISIBLE) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
        } else {
            if (mEmptyView.getVisibility() != View.GONE) {
                mEmptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Passes type and resid unchanged to the empty view.
     */
    public void setEmpty(int type, int resid){
        mEmptyView.refreshData(type, resid);
    }

    @OnClick({R.id.team_mobile_tv})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.team_mobile_tv:
            {
                // Dials the number on screen, which is the last non-empty mobile passed to
                // refreshData.
                MobileUtils.call(mteamMobileText.getText().toString());
            }
        }
    }

}
