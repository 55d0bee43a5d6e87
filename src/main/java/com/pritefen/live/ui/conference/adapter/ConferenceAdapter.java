/*
 * Renders each presentation in a list as a conference row and opens the matching screen when a row
 * is tapped. getView reuses recycled rows through a ViewHolder kept in the row's tag and fills
 * text and images from the entity. It picks the status label, icon, popularity visibility and
 * sold-out overlay from the string code in pstnstatus. A tap does not rely on the row's cached
 * status: chatroomDetail fetches the presentation again and routes on the status in that response.
 * There the context is cast to BaseActivity and Activity, so the adapter needs such an activity as
 * its context.
 */
package com.pritefen.live.ui.conference.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.enviroment.ConstantsURL;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqChatroomGoingDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespPresentationEntity;
import com.pritefen.live.ui.chat.ChatActivity;
import com.pritefen.live.ui.conference.ConferenceDetailsActivity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class ConferenceAdapter extends AbstractAdapter<RespPresentationEntity.PresentationEntity>{


    public ConferenceAdapter(Context context, List<RespPresentationEntity.PresentationEntity> listInit) {
        super(context, listInit);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated and bound; a recycled row gets its holder back from the tag
        // set here.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_conference_layout,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final RespPresentationEntity.PresentationEntity entity = getItem(position);

        holder.mTitleText.setText(entity.title);
        ImageLoader.loadAvatar(entity.avator,holder.mAvatorImage);
        // The nickname is inserted into the seek_names format string rather than shown alone.
        holder.mNamesText.setText(YHDXUtils.getFormatResString(R.string.seek_names,entity.nickName));
        // The tag view is hidden when there is no tag, so a recycled row does not keep an earlier
        // tag.
        if (!TextUtils.isEmpty(entity.tag)){
            holder.mTagText.setText(entity.tag);
            holder.mTagText.setVisibility(View.VISIBLE);
        }else {
            holder.mTagText.setVisibility(View.GONE);
        }
        ImageLoader.conferenceImage(entity.images,holder.mPictureImage);
        holder.mHotCountText.setText(entity.popularity);
        holder.mInfoText.setText(entity.description);
        boolean isPreview = false;
        // Status "4" shows an animated icon and the popularity count.
        if (TextUtils.equals(entity.pstnstatus, "4")){//直播中
            holder.mStatusImage.setVisibility(View.VISIBLE);
            ImageLoader.loadGifRes(AppContext.getApp(), R.drawable.fbh_ic_jinxing, holder.mStatusImage);
            holder.mStatusText.setText("进行中");
            holder.mHotTv.setVisibility(View.VISIBLE);
            holder.mHotCountText.setVisibility(View.VISIBLE);
            isPreview = false;
        }else if (TextUtils.equals(entity.pstnstatus, "3")){//预览
            holder.mStatusImage.setVisibility(View.VISIBLE);
            holder.mHotTv.setVisibility(View.INVISIBLE);
            holder.mHotCountText.setVisibility(View.INVISIBLE);
            ImageLoader.loadImageRes(AppContext.getApp(), R.drawable.fbh_ic_yugao, holder.mStatusImage);
            holder.mStatusText.setText(entity.startdateline);
            isPreview = true;
        }else if (TextUtils.equals(entity.pstnstatus, "1")){//精彩回顾
            holder.mStatusImage.setVisibility(View.GONE);
            holder.mStatusText.setText("精彩回顾");
            holder.mHotTv.setVisibility(View.VISIBLE);
            holder.mHotCountText.setVisibility(View.VISIBLE);
            isPreview = false;
        }else if (TextUtils.equals(entity.pstnstatus, "2")){//精彩回顾
            holder.mStatusImage.setVisibility(View.GONE);
            holder.mStatusText.setText("精彩回顾");
            holder.mHotTv.setVisibility(View.VISIBLE);
            holder.mHotCountText.setVisibility(View.VISIBLE);
            isPreview = false;
        }else {
            isPreview = false;
        }

        // Both branches set the same gravity; only the background differs between preview and the
        // other statuses.
        if (isPreview) {//预告
            holder.statusLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            holder.statusLayout.setBackgroundResource(R.drawable.xw_bg_fbh_ss);
        }else {
            holder.statusLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            holder.statusLayout.setBackgroundResource(R.drawable.xw_bg_fbh_sss);
        }
        // An alpha of 150 out of 255 leaves the status background a little under 60 percent
        // opaque.
        holder.statusLayout.getBackground().setAlpha(150);

        // The sold-out overlay needs all three conditions: the sell check passes, the status is
        // "4", "2" or "1" (never preview), and merchandiseid is non-empty and not "0".
        if (BusinessUtils.checkMerchandiseSell(entity.isSell)
                && (TextUtils.equals(entity.pstnstatus, "4") || TextUtils.equals(entity.pstnstatus, "2") || TextUtils.equals(entity.pstnstatus, "1"))
                && !TextUtils.equals(entity.merchandiseid, "0") && !TextUtils.isEmpty(entity.merchandiseid)) {//是否售罄
            holder.mStockoutLayout.setVisibility(View.VISIBLE);
        }else {
            holder.mStockoutLayout.setVisibility(View.GONE);
        }

        // A new listener is set on each bind, so a recycled row opens the entity it now shows,
        // captured through the final local.
        holder.mConferenceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatroomDetail(entity.presentationid);
            }
        });

        return convertView;
    }

    /**
     * Shows the activity's loading dialog, asks the server for the presentation's details and
     * opens a screen chosen by the returned status; the adapter itself is the request tag.
     */
    private void chatroomDetail(final String presentationid){
        if (null != mContext)
            ((BaseActivity)mContext).getLoadingDialog().show();
        RequestHandler.chatroomDetail(new ReqChatroomGoingDetailEntity(presentationid), new HttpTaskListener<RespChatroomDetailEntity>(RespChatroomDetailEntity.class) {
            @Override
            public void onResponse(RespChatroomDetailEntity response, ResponseStatus status) {
                // The dialog is hidden before any branch, so it closes on every response.
                if (null != mContext)
                    ((BaseActivity)mContext).getLoadingDialog().hide();
                if (ResponseStatus.isSucceed(status)) {
                    // Missing data or a non-COMPLETE code leads to the "conference does not exist"
                    // toast instead of navigation.
                    if (null != response && response.code == Constants.COMPLETE && null != response.data) {
                        // Live and both replay statuses open ChatActivity with the same arguments,
                        // preview opens the details page at a URL built from the presentation id,
                        // and any other status opens nothing.
                        if (TextUtils.equals(response.data.pstnstatus,"4")) {//直播中
                            ChatActivity.gotoActivity((Activity) mContext,response.data.presentationid,response.data.title,YHDXUtils.getResString(R.string.track_chat_from_name));
                        }else if (TextUtils.equals(response.data.pstnstatus,"3")) {//预览
                            ConferenceDetailsActivity.gotoActivity((Activity) mContext, ConstantsURL.builderConference(response.data.presentationid),response.data.title,response.data.presentationid);
                        }else if (TextUtils.equals(response.data.pstnstatus,"2")) {//精彩回顾
                            ChatActivity.gotoActivity((Activity) mContext,response.data.presentationid,response.data.title,YHDXUtils.getResString(R.string.track_chat_from_name));
                        }else if (TextUtils.equals(response.data.pstnstatus,"1")) {//精彩回顾
                            ChatActivity.gotoActivity((Activity) mContext,response.data.presentationid,response.data.title,YHDXUtils.getResString(R.string.track_chat_from_name));
                        }
                    } else {
                        ToastUtils.showToast("发布会不存在");
                    }
                } else {
                    // Shows the server message when a response was parsed, otherwise the status
                    // message.
                    ToastUtils.showToast(null != response ? response.msg : status.msg);
                }
            }
        },ConferenceAdapter.this);
    }

    /**
     * Holds one row's views, filled in by ButterKnife.bind in the constructor; the fields are
     * package-visible because the binding class assigns them directly.
     */
    static
    class ViewHolder{

        @BindView(R.id.avator_iv)
        SimpleDraweeView mAvatorImage;
        @BindView(R.id.names_tv)
        TextView mNamesText;
        @BindView(R.id.tag_tv)
        TextView mTagText;
        @BindView(R.id.hot_count_tv)
        TextView mHotCountText;
        @BindView(R.id.hot_tv)
        TextView mHotTv;
        @BindView(R.id.picture_iv)
        SimpleDraweeView mPictureImage;
        @BindView(R.id.status_iv)
        SimpleDraweeView mStatusImage;
        @BindView(R.id.status_tv)
        TextView mStatusText;
        @BindView(R.id.status_layout)
        LinearLayout statusLayout;
        @BindView(R.id.picture_layout)
        RelativeLayout mPictureLayout;
        @BindView(R.id.title_tv)
        TextView mTitleText;
        @BindView(R.id.info_tv)
        TextView mInfoText;
        @BindView(R.id.info_layout)
        LinearLayout mInfoLayout;
        @BindView(R.id.conference_layout)
        RelativeLayout mConferenceLayout;
        @BindView(R.id.stockout_layout)
        RelativeLayout mStockoutLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
