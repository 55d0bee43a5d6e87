/*
 * Renders the entries of one message category and routes taps to the screen matching that
 * category. The category type is supplied through initData and decides both whether the seller
 * name line shows and what a tap on the content area does. getView reuses rows via the ViewHolder
 * tag, skips image reloads when the stored URL tag already matches, and pads the last row. For
 * type "2" a tap first fetches the event's details over the network, showing the host activity's
 * loading dialog until the response arrives. It then opens a chat or conference screen based on
 * the returned status.
 */
package com.pritefen.live.ui.message.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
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
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.reqeust.ReqChatroomGoingDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespMessageTypelistsEntity;
import com.pritefen.live.ui.chat.ChatActivity;
import com.pritefen.live.ui.conference.ConferenceDetailsActivity;
import com.pritefen.live.ui.message.MessageSourceActivity;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.web.WebViewActivity;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class MessageDetailsAdapter extends AbstractAdapter<RespMessageTypelistsEntity.MessageTypelists> {

    private Context mContext;
    /**
     * Both fields start null and are set only by initData. With a null type no type branch
     * matches, so the name line stays hidden and taps on the content area do nothing.
     */
    private String id,type;

    /**
     * Returns the list field directly, not a copy.
     */
    public List<RespMessageTypelistsEntity.MessageTypelists> getData(){
        return dataSetReference;
    }

    public MessageDetailsAdapter(Context context, List<RespMessageTypelistsEntity.MessageTypelists> dataSetReference) {
        super(context, dataSetReference);
        mContext = context;
    }

    /**
     * Call this before the list is drawn. type is read at bind time and again at click time, so a
     * later call affects only rows drawn or tapped after it.
     */
    public void initData(String id,String type){
         this.id = id;
         this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_message_details_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the last row gets a 20dp bottom inset; with 5 entries, that is position 4. Other
        // rows reset the inset to 0 because a recycled view may have been the last row before.
        if (dataSetReference.size() -1 == position){
            holder.mLayout.setPadding(0,0,0,YHDXUtils.dip2px(20));
        }else {
            holder.mLayout.setPadding(0,0,0,0);
        }

        final RespMessageTypelistsEntity.MessageTypelists entity = getItem(position);

        // The URL is kept in the view's tag so a recycled row already showing the same image skips
        // a reload. A fresh view has no tag, so its string form differs from a real URL and the
        // image loads.
        if(!TextUtils.equals(String.valueOf(holder.mAvatorImage.getTag()),entity.icon)){
            holder.mAvatorImage.setTag(entity.icon);
            ImageLoader.loadAvatar(entity.icon , holder.mAvatorImage);
        }

        if(!TextUtils.equals(String.valueOf(holder.mContentImage.getTag()),entity.image)){
            holder.mContentImage.setTag(entity.image);
            ImageLoader.loadSquare( entity.image , holder.mContentImage);
        }

        // Only type "3" shows the seller name line. Other types clear and hide it so recycled rows
        // do not keep an old name.
        if (TextUtils.equals(type,"3")){
            holder.mNameText.setText(YHDXUtils.getFormatResString(R.string.seek_names,entity.sellerName));
            holder.mNameText.setVisibility(View.VISIBLE);
        }else {
            holder.mNameText.setText("");
            holder.mNameText.setVisibility(View.GONE);
        }

        holder.mDateText.setText(entity.dateline);
        holder.mTitleText.setText(entity.title);

        holder.mContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(type,"1")){
                    // An empty or "0" merchandise id means the entry is a link, which opens in a
                    // web view with its url and title. Otherwise the product detail screen opens
                    // for that id.
                    if (TextUtils.isEmpty(entity.merchandiseid) || TextUtils.equals("0",entity.merchandiseid)){
                        WebViewActivity.gotoActivity((Activity) mContext,entity.url,entity.title);
                    }else {
                        String merchandiseId = entity.merchandiseid;
                        Product product = new Product() ;
                        product.merchandiseId = merchandiseId;

                        ProductDetailThirdActivity.gotoActivity((Activity) mContext, product.merchandiseId);
                    }
                }else if (TextUtils.equals(type,"2")){
                    chatroomDetail(entity.id);
                }else if (TextUtils.equals(type,"3")){
                    MessageSourceActivity.gotoActivity((Activity) mContext,"产地故事详情",type,entity.id);
                }
            }
        });
        return convertView;
    }

    /**
     * 获取发布会详情并按状态跳转
     */

    private void chatroomDetail(String id) {

        // The context is cast to BaseActivity here and to Activity in the callback, so the adapter
        // must be constructed with a BaseActivity.
        if (mContext != null) {
            ((BaseActivity) mContext).getLoadingDialog().show();
        }

        RequestHandler.chatroomDetail(new ReqChatroomGoingDetailEntity(id),
                new HttpTaskListener<RespChatroomDetailEntity>(RespChatroomDetailEntity.class) {
            @Override
            public void onResponse(RespChatroomDetailEntity entity, ResponseStatus status) {
                // The dialog is hidden before the outcome is checked, so it closes on both success
                // and failure.
                if (mContext != null) {
                    ((BaseActivity) mContext).getLoadingDialog().hide();
                }
                // Navigation needs a successful transport status, a non-null body with data, and a
                // complete code. pstnstatus "2" and "4" open the chat, and "3" opens the
                // conference page with a URL built from the presentation id. "1" reports that the
                // event does not exist, and any other value does nothing.
                if(ResponseStatus.isSucceed(status)) {
                    if (entity != null && entity.data != null && (entity.code == Constants.COMPLETE) ) {
                        if(TextUtils.equals(entity.data.pstnstatus,"4")) {
                            ChatActivity.gotoActivity((Activity) mContext,entity.data.presentationid ,entity.data.title, YHDXUtils.getResString(R.string.message_title));
                        }else if(TextUtils.equals(entity.data.pstnstatus,"3")) {
                            ConferenceDetailsActivity.gotoActivity((Activity) mContext,
                                    ConstantsURL.builderConference(entity.data.presentationid) ,entity.data.title, entity.data.presentationid);
                        }else if(TextUtils.equals(entity.data.pstnstatus,"2")) {
                            ChatActivity.gotoActivity((Activity) mContext,entity.data.presentationid ,entity.data.title, YHDXUtils.getResString(R.string.message_title));
                        }else if(TextUtils.equals(entity.data.pstnstatus,"1")) {
                            //不存在
                            ToastUtils.showToast("发布会不存在");
                        }
                    }else {
                        ToastUtils.showToast("发布会不存在");
                    }
                }else {
                    ToastUtils.showToast(entity.msg);
                }
            }
        }, this);
    }

    static class ViewHolder {
        @BindView(R.id.layout)
        RelativeLayout mLayout;
        @BindView(R.id.date_tv)
        TextView mDateText;
        @BindView(R.id.avator_iv)
        SimpleDraweeView mAvatorImage;
        @BindView(R.id.title_tv)
        TextView mTitleText;
        @BindView(R.id.content_iv)
        SimpleDraweeView mContentImage;
        @BindView(R.id.more_tv)
        TextView mMoreText;
        @BindView(R.id.content_layout)
        RelativeLayout mContentLayout;
        @BindView(R.id.nikename_tv)
        TextView mNameText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
