/*
 * Binds each live room entry to a card with cover, title and a status row chosen by roomStatus,
 * and routes taps and long presses. Tapping the card or the tvNew view hands the room id to
 * LiveUtil.gotoOtherActivityByStatus. A long press on a preview room opens a confirmation dialog
 * that reports back to this adapter through click, which sends a close-live request through the
 * presenter given to the constructor.
 */
package com.pritefen.live.ui.authentication.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.reqeust.ReqCloseLiveEntity;
import com.pritefen.live.protocol.entity.resp.ReseLiveManagerEntity;
import com.pritefen.live.ui.authentication.AuthLiveManagerContract;
import com.pritefen.live.ui.dialog.LiveCommonDialog;
import com.pritefen.live.ui.live.util.LiveUtil;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class LiveRoomRecyclerViewAdapter extends BaseQuickAdapter<ReseLiveManagerEntity.RoomEntity, BaseViewHolder> implements LiveCommonDialog.DeleteCallback {

    /**
     * May be null; click then sends nothing.
     */
    private AuthLiveManagerContract.Presenter mPresenter;

    public LiveRoomRecyclerViewAdapter(int layoutResId, List<ReseLiveManagerEntity.RoomEntity> data,AuthLiveManagerContract.Presenter mPresenter) {
        super(layoutResId, data);
        this.mPresenter = mPresenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReseLiveManagerEntity.RoomEntity item, int position) {
        SimpleDraweeView ivCover = helper.getView(R.id.image);
        TextView tvName = helper.getView(R.id.tvName);
        ImageView ivDot = helper.getView(R.id.ivDot);
        TextView tvStatus = helper.getView(R.id.tvStatus);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvNew = helper.getView(R.id.tvNew);
        LinearLayout llLayout = helper.getView(R.id.llLayout);
        TextView tvNum = helper.getView(R.id.tvNum);

       ImageLoader.loadRoundImageView(item.videoMainImages, ivCover, YHDXUtils.dip2px(2), "!/fw/330", R.drawable.img_product_default1,125,125);
        tvName.setText(item.videoTitle);
        int roomStatus = item.roomStatus;
        // 100: preview, 200: live, 400: ended
        switch (roomStatus) {
            case 200:
                ivDot.setImageResource(R.drawable.live_status_red);
                String onlineUser = item.onlineUser;
                tvStatus.setText("直播中");
                tvNum.setText(onlineUser + "观看");
                // Only a live room shows the time and the tvNew view; preview and ended rooms hide
                // both.
                tvTime.setVisibility(View.VISIBLE);
                tvNew.setVisibility(View.VISIBLE);
                break;
            case 100:
                ivDot.setImageResource(R.drawable.live_status_blue);
                String detailedDate = item.detailedDate;
                tvTime.setVisibility(View.GONE);
                tvStatus.setText("预告");
                tvNum.setText(detailedDate + "开播");
                tvNew.setVisibility(View.GONE);
                break;
            case 400:
                tvTime.setVisibility(View.GONE);
                ivDot.setImageResource(R.drawable.live_status_gray);
                String onlineUser1 = item.onlineUser;
                tvStatus.setText("已结束");
                tvNum.setText(onlineUser1 + "观看");
                tvNew.setVisibility(View.GONE);
                break;

        }

        // tvNew is visible only for live rooms, so this listener can only fire for them.
        tvNew.setOnClickListener(v -> {
            LiveUtil.gotoOtherActivityByStatus(item.roomId, mContext, false, true, "");
        });

        llLayout.setOnClickListener(v -> {
            LiveUtil.gotoOtherActivityByStatus(item.roomId, mContext, false, true, "");
        });
        // Only preview rooms (status 100) open the delete dialog, and that long press is consumed.
        // Other long presses are left unconsumed, so on release the click listener above also runs.
        llLayout.setOnLongClickListener(v -> {
            if (item.roomStatus==100) {
                deleteDialog();
                return true;
            }
            return false;
        });

    }

    /**
     * The adapter passes itself as the dialog's callback together with the message and button
     * labels; the user's choice comes back through click.
     */
    private void deleteDialog() {
        LiveCommonDialog liveCommonDialog=new LiveCommonDialog(mContext);
        liveCommonDialog.dialogShow(this,"确定要删除直播预告吗","取消","确定","300");
    }

    @Override
    public void click(int posiiton, String roomId) {
        if(mPresenter!=null){
            if(posiiton==1){
                ReqCloseLiveEntity reqCloseLiveEntity=new ReqCloseLiveEntity(roomId);
                mPresenter.closeLive(reqCloseLiveEntity);
            }
        }
    }
}
