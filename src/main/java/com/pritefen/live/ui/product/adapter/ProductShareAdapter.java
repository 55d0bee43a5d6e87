/*
 * Shows a product's share orders as list rows, each with an optional section header, avatar, name,
 * date, text, image grid and save, copy and share buttons. getView builds or reuses a ViewHolder
 * and compares each entry's shareorder.sticking with the previous entry's value to decide whether
 * a header appears and which title it uses. It then fills the row and attaches click handlers.
 * Those handlers read the groupon, fragment, presenter and merchandise id set through initSet, so
 * initSet must run before a share button is clicked. A share click asks the presenter to create a
 * groupon when there is no shareurl, and otherwise opens the share dialog through startShare.
 */
package com.pritefen.live.ui.product.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.event.msg.SaveShareImageMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.enviroment.ConstantsURL;
import com.pritefen.live.protocol.entity.resp.RespProductShareEntity;
import com.pritefen.live.ui.product.ProductPresenter;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.CopyUtils;
import com.pritefen.live.utils.ShareUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.MyGridView;

import java.util.List;

/**
 * 商品详情-好评中
 */

public class ProductShareAdapter extends AbstractAdapter<RespProductShareEntity.ProductShareEntity> {

    /**
     * The share click handler and startShare read this without a null check.
     */
    private RespProductShareEntity.Groupon mGroupon;
    private BaseFragment mBaseFragment;
    private ProductPresenter mProductPresenter;
    private String mMerchandiseid;

    public ProductShareAdapter(Context context, List<RespProductShareEntity.ProductShareEntity> dataSet) {
        super(context, dataSet);
    }

    /**
     * The listeners read these fields at click time, so calling initSet again also changes the
     * behaviour of rows that are already bound.
     */
    public void initSet(RespProductShareEntity.Groupon groupon,
                        BaseFragment baseFragment,
                        ProductPresenter productPresenter,
                        String merchandiseid) {
        mGroupon = groupon;
        mBaseFragment = baseFragment;
        mProductPresenter = productPresenter;
        mMerchandiseid = merchandiseid;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            // The track label is read once per new holder and passed to its grid adapter, so
            // recycled rows keep the label they were created with.
            String trackstring = YHDXUtils.getResString(R.string.track_goodsdetails_donwloadshare_click_name);
            convertView = inflater.inflate(R.layout.item_product_share, parent, false);
            viewHolder = new ViewHolder(convertView, trackstring);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Padding is set in both branches because a recycled view keeps the padding of the row it
        // last showed, and only position 0 gets 12dp on top.
        if (position == 0) {
            viewHolder.mProductTopLayout.setPadding(0, YHDXUtils.dip2px(12), 0, 0);
        } else {
            viewHolder.mProductTopLayout.setPadding(0, 0, 0, 0);
        }
        final RespProductShareEntity.ProductShareEntity entity = getItem(position);
        // The first row always shows a header: a sticking value of "0" gets the more-comments
        // title, and any other value gets the plain comment title.
        if (position == 0) {
            if (TextUtils.equals(entity.shareorder.sticking, "0")) {
                viewHolder.mTypeText.setText(R.string.product_share_more_comment);
            } else {
                viewHolder.mTypeText.setText(R.string.product_share_comment);
            }
            viewHolder.mProductCommentLayout.setVisibility(View.VISIBLE);
        } else {
            // Later rows show a header only where sticking switches between "0" and a non-"0"
            // value. For example, "1" followed by "0" shows the more-comments header, while "1"
            // followed by "2", or two equal values, hides it.
            RespProductShareEntity.ProductShareEntity lastEntity = getItem(position - 1);
            if (!TextUtils.equals(lastEntity.shareorder.sticking, entity.shareorder.sticking)) {
                if (TextUtils.equals(lastEntity.shareorder.sticking, "0") && TextUtils.equals(entity.shareorder.sticking, "0")) {
                    viewHolder.mProductCommentLayout.setVisibility(View.GONE);
                } else if (!TextUtils.equals(lastEntity.shareorder.sticking, "0") && !TextUtils.equals(entity.shareorder.sticking, "0")) {
                    viewHolder.mProductCommentLayout.setVisibility(View.GONE);
                } else {
                    if (TextUtils.equals(entity.shareorder.sticking, "0")) {
                        viewHolder.mTypeText.setText(R.string.product_share_more_comment);
                    } else {
                        viewHolder.mTypeText.setText(R.string.product_share_comment);
                    }
                    viewHolder.mProductCommentLayout.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.mProductCommentLayout.setVisibility(View.GONE);
            }
        }
        // All row content is rebound on every call because the view may have been recycled from
        // another position.
        ImageLoader.loadAvatar(entity.user.avatar, viewHolder.mImage);
        viewHolder.mNameText.setText(entity.user.nickname);
        viewHolder.mDateText.setText(entity.shareorder.dateline);
        viewHolder.mCommentText.setText(entity.shareorder.description);
        // The grid adapter belongs to the holder, so initData replaces its images with this
        // entry's list.
        viewHolder.mShareImageAdapter.initData(entity.shareorder.images);
        // The listeners are replaced on each bind and capture the final entity, so a click always
        // acts on the entry most recently bound to this row.
        viewHolder.mSaveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving happens only when a fragment is set and its checkScrdStorage returns
                // true, and the request goes out as a published SaveShareImageMsg rather than
                // being handled here.
                if (mBaseFragment != null && mBaseFragment.checkScrdStorage()) {
                    SaveShareImageMsg saveShareImageMsg = new SaveShareImageMsg(entity.shareorder.images);
                    saveShareImageMsg.publish();
                }
            }
        });

        viewHolder.mCopyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is cast to Activity, so an adapter built with any other Context throws
                // ClassCastException on a copy click.
                CopyUtils.copyText((Activity) mContext, entity.shareorder.description);
                // The copy event is tracked only for the select identity, with the logged-in
                // user's id as a string.
                if (BusinessUtils.checkSelectIdentity()) {
                    InformationStatisticsEngine.getInstante().goodsDetailsTrack(
                            YHDXUtils.getResString(R.string.track_goodsdetails_copytext_click_name),
                            String.valueOf(LoginEngine.getUser().userid));
                }
            }
        });
        viewHolder.mShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user's identity picks the action: the select identity shares, the seek
                // identity gets a tips message, and any other identity gets no response.
                if (BusinessUtils.checkSelectIdentity()) {
                    // An empty or null shareurl sends creategroupon to the presenter with the
                    // fragment's hashCode, the groupon rule id and the merchandise id; no dialog
                    // is opened on this path.
                    if (TextUtils.isEmpty(mGroupon.shareurl)) {
                        mProductPresenter.creategroupon(String.valueOf(mBaseFragment.hashCode()), mGroupon.grouponruleid, mMerchandiseid);
                    } else {
                        startShare();
                    }
                } else if (BusinessUtils.checkSeekIdentity()) {
                    //提示仅限开店身份使用
                    BusinessUtils.seekShareTips(mContext);
                }
            }
        });
        return convertView;
    }

    public void startShare(String shareOrderId) {
        for (RespProductShareEntity.ProductShareEntity shareEntity : dataSetReference) {
            if (TextUtils.equals(shareEntity.shareorder.shareorderid, shareOrderId)) {
                break;
            }
        }
    }
    /**
     * Builds the share link from the groupon's shareurl, grouponid and the merchandise id, then
     * opens the share dialog with the groupon's text and images. This requires mContext to be a
     * BaseActivity and mGroupon to be set.
     */
    public void startShare() {
        BaseActivity activity = (BaseActivity) mContext;
        String url = ConstantsURL.checkbuilderShare(mGroupon.shareurl,mGroupon.grouponid,mMerchandiseid);
        ShareUtils.startShareDialog(activity,
                YHDXUtils.getResString(R.string.product_details_title),
                mGroupon.abbreviation,
                mGroupon.slogin,
                url,
                mGroupon.itemimage,
                "", "", mGroupon.buyertotal,mGroupon.shareicon,mGroupon.slogin,mGroupon.shareurl,mMerchandiseid);


    }

    /**
     * This is an inner class so its constructor can pass the adapter's mContext to the image grid
     * adapter.
     */
    public class ViewHolder {
        @BindView(R.id.product_firend_image)
        SimpleDraweeView mImage;
        @BindView(R.id.product_firend_name_tv)
        TextView mNameText;
        @BindView(R.id.product_firend_date_tv)
        TextView mDateText;
        @BindView(R.id.product_firend_comment_tv)
        TextView mCommentText;
        @BindView(R.id.product_firend_grid)
        MyGridView mGridView;
        @BindView(R.id.product_save_iv)
        ImageView mSaveImage;
        @BindView(R.id.product_save_tv)
        TextView mSaveText;
        @BindView(R.id.product_save_layout)
        LinearLayout mSaveLayout;
        @BindView(R.id.product_copy_iv)
        ImageView mCopyImage;
        @BindView(R.id.product_copy_tv)
        TextView mCopyText;
        @BindView(R.id.product_copy_layout)
        LinearLayout mCopyLayout;
        @BindView(R.id.product_share_iv)
        ImageView mShareImage;
        @BindView(R.id.product_share_tv)
        TextView mShareText;
        @BindView(R.id.product_share_layout)
        LinearLayout mShareLayout;
        @BindView(R.id.product_comment_tv)
        TextView mTypeText;
        @BindView(R.id.product_comment_layout)
        LinearLayout mProductCommentLayout;
        @BindView(R.id.product_top_layout)
        LinearLayout mProductTopLayout;

        ShareImageAdapter mShareImageAdapter;

        /**
         * Each holder owns one ShareImageAdapter, which starts with no data in a three-column
         * grid, and getView supplies the images on every bind.
         */
        public ViewHolder(View convertView, String trackstring) {
            ButterKnife.bind(this, convertView);
            mShareImageAdapter = new ShareImageAdapter(mContext, null, trackstring, -1);
            mGridView.setAdapter(mShareImageAdapter);
            mGridView.setNumColumns(3);
        }
    }
}
