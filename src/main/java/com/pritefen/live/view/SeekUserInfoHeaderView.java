/*
 * Header view for a seller profile. It inflates its own layout into itself and binds its children
 * at construction. refreshShow then fills the banner, avatar, name, intro and description from a
 * seller entity, or shows an empty view when given null. setContext must supply an activity before
 * avatars load or the back button works. mEntity is shared by the refresh methods,
 * updateDescription, the click handler and getEntity. The old avatar and background strings let
 * the view skip reloading an unchanged image.
 */
package com.pritefen.live.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.SalerAndSellerChangeMsg;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.ui.seek.SeekActivity;
import com.pritefen.live.ui.web.WebViewActivity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.lang.ref.WeakReference;

public class SeekUserInfoHeaderView extends LinearLayout {

    @BindView(R.id.myselect_bg_iv)
    ImageView mBgImage;
    @BindView(R.id.myselect_back_layout)
    FrameLayout mBackLayout;
    @BindView(R.id.myselect_share_layout)
    FrameLayout mShareLayout;
    @BindView(R.id.myselect_search_layout)
    FrameLayout mSearchLayout;
    @BindView(R.id.myselect_avatar_iv)
    SimpleDraweeView mAvatarImage;
    @BindView(R.id.myselect_name_tv)
    TextView mNameText;
    @BindView(R.id.myselect_vip_tv)
    TextView mVipText;
    @BindView(R.id.myselect_slogan_text)
    TextView mSloganText;
    @BindView(R.id.myselect_edit_tv)
    TextView mEditBtn;
    @BindView(R.id.empty_layout)
    EmptyView mEmptyView;
    @BindView(R.id.myselect_shenfen_tv)
    TextView mShenfenTv;

    /**
     * These fields hold the last applied avatar and background values. TextUtils.equals treats two
     * nulls as equal, so a null avatar on the first refresh loads nothing.
     */
    private String mOldAvatorImage;
    private String mOldbackgroundimage;
    /**
     * mContext is the constructing context. It is checked for MainActivity and cast to Activity
     * when opening screens, so taps on the banner or edit button need an Activity context.
     */
    private Context mContext;
    private Activity mActivity;
    private RespSellerListsEntity.SellerEntity mEntity;
    @BindView(R.id.myselect_yinying_iv)
    ImageView mMyselectYinyingImage;
    @BindView(R.id.ivBanner)
    SimpleDraweeView ivBanner;
    @BindView(R.id.tv_identity_change)
    TextView tvIdentityChange;

    public SeekUserInfoHeaderView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public SeekUserInfoHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public void setContext(Activity activity) {
        mActivity = activity;
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with this as an attached root, so its children become children of
        // this LinearLayout. That is why ButterKnife.bind(this) can find them.
        layoutInflater.inflate(R.layout.view_seek_userinfo_header, this);
        ButterKnife.bind(this);
        // An alpha of 102 out of 255 gives about 40% opacity.
        mMyselectYinyingImage.getBackground().setAlpha(102);

        setListener();
    }

    private void setListener() {
        // The identity switch shows only when both checks pass. It is evaluated once at
        // construction, so later changes to either condition are not reflected.
        if (BusinessUtils.isSalerAndSeller() && isMainPage()) {
            tvIdentityChange.setVisibility(VISIBLE);
        } else {
            tvIdentityChange.setVisibility(GONE);
        }
        tvIdentityChange.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap only publishes a message carrying 2, and what happens next depends on
                // its subscribers.
                SalerAndSellerChangeMsg msg = new SalerAndSellerChangeMsg(2);
                msg.publish();
            }
        });
    }

    private boolean isMainPage() {
        if (mContext instanceof MainActivity) {
            return true;
        }
        return false;
    }

    /**
     * Avatar and name are taken from mEntity, not from the parameters, and nickname only decides
     * whether the name is rewritten. refreshShow with a non-null entity must therefore come first.
     */
    public void refreshHead(String avatar, String nickname) {
        if (mActivity != null) {
            if (!TextUtils.equals(mEntity.avatar, mOldAvatorImage)) {
                mOldAvatorImage = mEntity.avatar;
                ((BaseActivity) mActivity).loadCircleImage(mEntity.avatar, mAvatarImage);
            }
        }
        if (!TextUtils.isEmpty(nickname)) {
            mNameText.setText(YHDXUtils.getFormatResString(R.string.seek_names, mEntity.nickname));
        }
    }

    /**
     * A null entity only shows the empty view, and the other views keep whatever they showed
     * before.
     */
    public void refreshShow(RespSellerListsEntity.SellerEntity entity) {
        mEntity = entity;
        if (mEntity != null) {
            ivBanner.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SeekActivity.gotoActivity((Activity) mContext);
                }
            });
            // The background value is passed through the loader's style before comparison, so an
            // unchanged styled value is skipped.
            String backgroundimage = ImageLoaderConfig.backgroundStyle(mEntity.backgroundimage);
            if (!TextUtils.equals(backgroundimage, mOldbackgroundimage)) {
                mOldbackgroundimage = backgroundimage;
                ImageView mBgRef = new WeakReference<ImageView>(mBgImage).get();
            }
            if (mActivity != null) {
                // The avatar loads only after setContext, and the cast requires that activity to
                // be a BaseActivity.
                if (!TextUtils.equals(mEntity.avatar, mOldAvatorImage)) {
                    mOldAvatorImage = mEntity.avatar;
                    ((BaseActivity) mActivity).loadCircleImage(mEntity.avatar, mAvatarImage);
                }
            }
            if (!TextUtils.isEmpty(mEntity.nickname)) {
                mNameText.setText(YHDXUtils.getFormatResString(R.string.seek_names, mEntity.nickname));
            }
            // INVISIBLE keeps the intro's space, so the surrounding text does not move when it is
            // empty.
            if (!TextUtils.isEmpty(mEntity.intro)) {
                mVipText.setText(mEntity.intro);
                mVipText.setVisibility(View.VISIBLE);
            } else {
                mVipText.setVisibility(View.INVISIBLE);
            }
            mSloganText.setText(mEntity.description);
            mEmptyView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This does nothing before an entity exists. It writes into mEntity so getEntity and later
     * reads see the new text.
     */
    public void updateDescription(String description) {
        if (mEntity != null) {
            mEntity.description = description;
            mSloganText.setText(mEntity.description);
        }
    }

    @OnClick({R.id.myselect_back_layout, R.id.myselect_share_layout, R.id.myselect_search_layout, R.id.myselect_edit_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myselect_back_layout:
                // Back needs setContext to have been called, since mActivity is dereferenced
                // directly.
                mActivity.finish();
                break;
            case R.id.myselect_share_layout:
                break;
            case R.id.myselect_edit_tv:
                if (mEntity != null) {
                    String url = "";
                    if (mEntity.url.indexOf("http") != -1) {
                        url = mEntity.url;
                    } else {
                        url = "https://" + mEntity.url;
                    }
                    WebViewActivity.gotoActivity((Activity) mContext, url, mEntity.nickname);
                }
                break;
        }
    }

    public RespSellerListsEntity.SellerEntity getEntity() {
        return mEntity;
    }
}
