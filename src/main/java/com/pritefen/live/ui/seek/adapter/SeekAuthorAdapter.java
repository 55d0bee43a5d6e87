/*
 * Shows a RecyclerView list of sellers with avatar, nickname and an optional intro line. The list
 * is replaced as a whole through the constructor or postChange, and null becomes an empty list. If
 * the seller is the logged-in user, a tap calls LocalActivityManager.finishNotTragetActivity with
 * MainActivity and publishes a BottomMainMsg for the Profile menu. Otherwise it records a
 * statistics click and opens SeekFriendUserInfoActivity for that seller. The context must be an
 * Activity, since the click handler casts it.
 */
package com.pritefen.live.ui.seek.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.BottomMainMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.enviroment.LocalActivityManager;
import com.pritefen.live.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.ui.seek.SeekFriendUserInfoActivity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 这个适配器是求航详情页面和商品推荐服务的上部分 用于显示顾问的头像等信息
 */
public class SeekAuthorAdapter extends RecyclerView.Adapter {


    /**
     * Never null after the constructor or postChange, so getItemCount and onBindViewHolder can use
     * it directly.
     */
    private List<RespSellerListsEntity.SellerEntity> mList;
    private Context mContext;

    public SeekAuthorAdapter(Context context, List<RespSellerListsEntity.SellerEntity> list) {
        mList = list;
        this.mContext = context;
        if (mList == null) {
            mList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void postChange(List<RespSellerListsEntity.SellerEntity> list) {
        mList = list;
        if (mList == null) {
            mList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the layout_ attributes on the item layout's root are not
        // applied.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_seek_serve, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final RespSellerListsEntity.SellerEntity entity = mList.get(i);
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.mNameText.setText(entity.nickname);
        ImageLoader.loadAvatar(entity.avatar,holder.mSeekServeImage);
        // The intro line is hidden when intro is null or empty, and shown again when a recycled
        // row gets a non-empty one.
        if (!TextUtils.isEmpty(entity.intro)){
            holder.mTitleText.setText(entity.intro);
            holder.mTitleText.setVisibility(View.VISIBLE);
        }else {
            holder.mTitleText.setVisibility(View.GONE);
        }
        holder.mServeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The logged-in user id is turned into text before comparing it with the seller's
                // userid.
                if (TextUtils.equals(String.valueOf(LoginEngine.getUser().userid),entity.userid)){
                    LocalActivityManager.finishNotTragetActivity(MainActivity.class);
                    BottomMainMsg msg = new BottomMainMsg(MainActivity.MainMenu.Profile);
                    msg.publish();
                }else{
                    DataStatisticsEngine.getInstance().clickSeekerAvatar("openTasterWeb", BusinessUtils.getUserID(), entity.userid);
                    SeekFriendUserInfoActivity.gotoActivity(((Activity) mContext),entity);
                }
            }
        });

        // Example: in a list of 3, row 0 gets 15dp left padding, row 2 gets 15dp right padding and
        // row 1 gets none. A one-item list only reaches the first branch. The last branch resets
        // padding that a recycled holder may still carry.
        if (i == 0){
            holder.mServeLayout.setPadding(YHDXUtils.dip2px(15),0,0,0);
        }else if(i == mList.size() - 1){
            holder.mServeLayout.setPadding(0,0, YHDXUtils.dip2px(15),0);
        }else{
            holder.mServeLayout.setPadding(0,0, 0,0);
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Binds one seller row's views with ButterKnife when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_seek_serve_iv)
        SimpleDraweeView mSeekServeImage;

        @BindView(R.id.item_seek_name_tv)
        TextView mNameText;

        @BindView(R.id.item_seek_title_tv)
        TextView mTitleText;

        @BindView(R.id.item_seek_serve_layout)
        LinearLayout mServeLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
