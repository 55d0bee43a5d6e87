/*
 * The header of the user's own page. Construction inflates the layout and binds the views with
 * ButterKnife. refreshShow fills the avatar, name, fan count, slogan and identity from a user-info
 * entity, or shows an empty view when the entity is null. The host must hand over its Activity
 * through setContext before refreshShow or any click, because avatar loading casts it to
 * BaseActivity and the click handlers finish or navigate from it. updateDescription changes the
 * stored entity's description in place.
 */
package com.pritefen.live.view;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.protocol.entity.resp.RespMySelectUserInfoEntity;
import com.pritefen.live.ui.mypage.MyEditActivity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.YHDXUtils;

import org.json.JSONObject;

public class MySelectHeaderView extends LinearLayout {


    /**
     * Returns the entity last passed to refreshShow, including null.
     */
    public RespMySelectUserInfoEntity.MySelectUserInfoEntity getEntity() {
        return mEntity;
    }

    private RespMySelectUserInfoEntity.MySelectUserInfoEntity mEntity;

    @BindView(R.id.myselect_avatar_iv)
    SimpleDraweeView mAvatarImage;
    @BindView(R.id.myselect_bg_iv)
    SimpleDraweeView mBgImage;
    @BindView(R.id.myselect_share_layout)
    FrameLayout mShareLayout;
    @BindView(R.id.myselect_back_layout)
    FrameLayout mBackLayout;
    @BindView(R.id.myselect_search_layout)
    FrameLayout mSearchLayout;
    @BindView(R.id.myselect_name_tv)
    TextView mNameText;
    @BindView(R.id.myselect_shenfen_tv)
    TextView mShenfenTv;
    @BindView(R.id.myselect_vip_tv)
    TextView mVipText;
    @BindView(R.id.myselect_slogan_text)
    TextView mSloganText;
    @BindView(R.id.myselect_edit_tv)
    TextView mEditBtn;
    @BindView(R.id.empty_layout)
    EmptyView mEmptyView;
    /**
     * The avatar URL that was last loaded. refreshShow skips the reload when it is unchanged.
     */
    private String mOldAvatorImage;
    private Activity mActivity;

    private String mOldbackgroundimage;

    public MySelectHeaderView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public MySelectHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private Context mContext;


    /**
     * Required before refreshShow and onClick, which use mActivity without checks.
     */
    public void setContext(Activity activity) {
        mActivity = activity;
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_myselect_header_layout, this);
        // Binding runs after inflation so the BindView ids are present, and it also wires the
        // OnClick handler.
        ButterKnife.bind(this);
    }

    public void refreshShow(RespMySelectUserInfoEntity.MySelectUserInfoEntity data) {
        this.mEntity = data;
        if (mEntity != null) {
            // TextUtils.equals treats two nulls as equal, so the first load happens only when the
            // avatar differs from null.
            if (!TextUtils.equals(mOldAvatorImage, mEntity.avatar)) {
                mOldAvatorImage = mEntity.avatar;
                ((BaseActivity) mActivity).loadCircleImage(mEntity.avatar, mAvatarImage);
            }
            mNameText.setText(mEntity.nickname);
            mVipText.setText(YHDXUtils.getFormatResString(R.string.myselect_vip, mEntity.fansnum));
            mSloganText.setText(mEntity.description);
            // The identity label comes from the logged-in user's usergroupid, not from the
            // displayed entity.
            mShenfenTv.setText(BusinessUtils.checkIdentity(LoginEngine.getUser().usergroupid));
            mEmptyView.setVisibility(GONE);
        } else {
            mEmptyView.setVisibility(VISIBLE);
            mEmptyView.refreshData(R.drawable.myteam_pic_none, R.string.myselect_empty);
            TextView emptyText = mEmptyView.getEmptyHintText();
            SpannableString msp = new SpannableString(emptyText.getText().toString());
            // Colors the hint text from character index 10 through its end.
            msp.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_850d4a)), 10,emptyText.getText().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //注意这里是从0开始计算的，也就是说第一个字符索引是0

            emptyText.setText(msp);
        }

    }

    /**
     * Updates the field and the label only while an entity is shown. With no entity, the call does
     * nothing.
     */
    public void updateDescription(String description) {
        if (mEntity != null) {
            mEntity.description = description;
            mSloganText.setText(mEntity.description);
        }
    }

    @OnClick({R.id.myselect_back_layout, R.id.myselect_search_layout, R.id.myselect_share_layout, R.id.myselect_edit_tv})
    public void onClick(View view) {
        // Of the four bound ids, only back and edit have handling here.
        switch (view.getId()) {
            case R.id.myselect_back_layout:
                mActivity.finish();
                break;
            case R.id.myselect_edit_tv:
                JSONObject pro = new JSONObject();
                InformationStatisticsEngine.getInstante().track(YHDXUtils.getResString(R.string.track_myselect_edit_clic_name), pro);
                // The current slogan text goes to the edit screen along with the value 5.
                MyEditActivity.gotoActivity(mActivity, 5, mSloganText.getText().toString());
                break;
        }
    }
}
