/*
 * Shows a details screen for an ongoing chatroom: the seller's avatar, name and intro, plus the
 * room's banner image, title and optional description. The room entity arrives as a serializable
 * Intent extra placed by gotoActivity, and the seller is looked up from SeekServiceEngine by the
 * room's seller id. Views are bound before the base onCreate runs, so they already exist when
 * initData fills them. Any exception while reading the extra or filling the views finishes the
 * activity.
 */
package com.pritefen.live.ui.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.engine.SeekServiceEngine;
import com.pritefen.live.protocol.entity.resp.RespChatroomGoingEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.live.utils.YHDXUtils;

public class ChatTipsActivity extends BaseActivity {

    private RespChatroomGoingEntity mEntity;
    @BindView(R.id.avator_iv)
    SimpleDraweeView mAvatorImage;
    @BindView(R.id.name_tv)
    TextView mNameText;
    @BindView(R.id.tag_tv)
    TextView mTagText;
    @BindView(R.id.close_layout)
    RelativeLayout mCloseLayout;
    @BindView(R.id.tips_iv)
    SimpleDraweeView mTipsImage;
    @BindView(R.id.title_tv)
    TextView mTitleText;
    @BindView(R.id.info_tv)
    TextView mInfoTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and ButterKnife binding come before super.onCreate, which is where the base
        // class is expected to drive initData against the bound fields.
        setContentView(R.layout.activity_chattips_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // The whole body sits in one try block, so a missing entity, data payload or seller that
        // surfaces as an exception ends in finish() rather than a crash.
        try {
            mEntity = (RespChatroomGoingEntity) getIntent().getSerializableExtra("key_userinfo");
            if (mEntity == null) {
                finish();
            }
            RespSellerListsEntity.SellerEntity sellerEntity = SeekServiceEngine.getInstante().getSellerEntity(mEntity.data.sellerid);
            if (sellerEntity == null) {
                finish();
            }
            if (!TextUtils.isEmpty(sellerEntity.avatar)) {
                loadCircleImage(sellerEntity.avatar, mAvatorImage);
            }
            // The banner image is loaded only when the data payload exists and has a non-empty
            // images string; otherwise the tips image keeps its layout default.
            if (mEntity.data != null && !TextUtils.isEmpty(mEntity.data.images)) {
                ImageLoader.loadBannerItem(mEntity.data.images, mTipsImage);
            }
            // The nickname is inserted into the seek_names string resource as a format argument
            // rather than shown bare.
            mNameText.setText(YHDXUtils.getFormatResString(R.string.seek_names, sellerEntity.nickname));
            mTagText.setText(sellerEntity.intro);
            mTitleText.setText(mEntity.data.title);
            // INVISIBLE rather than GONE keeps the description's space in the layout when there is
            // no text, so the views around it do not move.
            if (!TextUtils.isEmpty(mEntity.data.description)) {
                mInfoTv.setText(mEntity.data.description);
                mInfoTv.setVisibility(View.VISIBLE);
            } else {
                mInfoTv.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            finish();
        }
    }

    @OnClick({R.id.close_layout})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close_layout) {
            finish();
        }
    }

    /**
     * The extra key here must match the one read in initData; the entity is passed as a
     * Serializable.
     */
    public static void gotoActivity(Activity activity, RespChatroomGoingEntity userinfoentity) {
        Intent intent = new Intent(activity, ChatTipsActivity.class);
        intent.putExtra("key_userinfo", userinfoentity);
        activity.startActivity(intent);
    }
}
