/*
 * Shows a finished evaluation for one order item: avatar, nickname, purchase count, star grade,
 * comment text and a three-column image grid. Two rows let the user share it through WeChat.
 * initData reads the order and merchandise ids from the intent, creates a presenter and requests
 * the share data. completeOrderShare fills the views and keeps the share entity that share later
 * sends, so sharing does nothing until that data has arrived. The other evaluation callbacks of
 * the view contract are empty here.
 */
package com.pritefen.live.ui.evaluate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.reqeust.ReqOrderShareEntity;
import com.pritefen.live.protocol.entity.resp.ReseShareorderEvaluationSettingEntity;
import com.pritefen.live.protocol.entity.resp.RespCommitEvaluateInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespEvaluateDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespOderShareEntity;
import com.pritefen.live.ui.evaluate.adapter.OrderShareEvaluatedapter;
import com.pritefen.live.utils.WechatUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class EvaluateOrderSucceedActivity extends BaseActivity implements EvaluateContract.View {
    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.ivPortrait)
    SimpleDraweeView ivPortrait;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.gvList)
    MyGridView gvList;
    private String mMerchandiseId;
    @BindView(R.id.tvFried)
    TextView tvFried;
    @BindView(R.id.tvcircle)
    TextView tvcircle;
    @BindView(R.id.rlHeader)
    RelativeLayout rlHeader;
    @BindView(R.id.rlShow)
    RelativeLayout rlShow;
    @BindView(R.id.llFriend)
    LinearLayout llFriend;
    @BindView(R.id.rlcircle)
    LinearLayout rlcircle;
    @BindView(R.id.rlStar)
    LinearLayout rlStar;
    @BindView(R.id.llLayouts)
    LinearLayout llLayouts;
    @BindView(R.id.rlLayout)
    RelativeLayout rlLayout;
    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.rlTips)
    RelativeLayout rlTips;
    EvaluateContract.Presenter mPresenter;
    private String mOrderId;
    private OrderShareEvaluatedapter mImageAdapter;
    private RespOderShareEntity.Share mShareEntity;

    /**
     * The layout is set and the views are bound before super.onCreate, so the bound fields are
     * filled for any setup the base class runs from there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.item_order_evalaute_succeed_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        mHeadView.setTitle(R.string.evaluate_titles);
        initIntent();
        // Created before initListView, which sends the first request through it.
        mPresenter = new EvaluatePresenter(this);
        mOrderId = getIntent().getStringExtra("key_order_id");
        mMerchandiseId = getIntent().getStringExtra("key_merchandiseId");
        mLoadingView.prepareLoading().show();
        initListView();
    }

    private void initListView() {
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load();
                }
            }
        });
        // The friend row shares with circle false, and the circle row shares with circle true.
        llFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(false);
            }
        });
        rlcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(true);
            }
        });
        mLoadingView.prepareLoading().show();
        // The first request is sent here, after the retry and share listeners are in place.
        load();
    }

    /**
     * Taps are ignored until completeOrderShare has stored share data. For circle sharing the
     * abbreviation is used as the title, otherwise the title field. The abbreviation is passed
     * again as the fourth argument in both cases.
     */
    private void share(boolean circle) {
        if (mShareEntity == null) return;
        WechatUtils.shareWeb(circle?mShareEntity.abbreviation:mShareEntity.title, mShareEntity.shareUrl, mShareEntity.shareImage, mShareEntity.abbreviation, circle);
    }

    private void load() {
        ReqOrderShareEntity reqOrderCodeEntity = new ReqOrderShareEntity();
        reqOrderCodeEntity.orderId = mOrderId;
        reqOrderCodeEntity.merchandiseId = mMerchandiseId;
        mPresenter.orderShare(reqOrderCodeEntity);
    }

    @Override
    public void initListeners() {
        super.initListeners();

    }


    @Override
    public void setPresenter(EvaluateContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void alertMessage(String title, String content, String pos, String neg) {

    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void showLoadingView() {
        mLoadingView.prepareLoading().show();
    }

    @Override
    public void hideLoadingView() {
        mLoadingView.hide();
    }

    @Override
    public void showMessage(String content) {
        ToastUtils.showToast(content);
    }

    @Override
    public void showErrorView() {
        mLoadingView.prepareIOErrPrompt().show();
    }

    @Override
    public void detach() {

    }

    @Override
    public void completeEvaluateInfo(RespEvaluateDetailEntity entity) {

    }

    @Override
    public void completeCommitInfo(RespCommitEvaluateInfoEntity entity) {
    }

    @Override
    public void completeUpLoadVideoProgress() {
    }

    @Override
    public void updateUpLoadVideoProgress(int process) {
    }

    @Override
    public void upLoadVideoFailure() {

    }

    @Override
    public void completeShareorderEvaluationSetting(ReseShareorderEvaluationSettingEntity entity) {

    }

    /**
     * Hides the loader in both outcomes. A null response shows the I/O error prompt, whose refresh
     * action calls load again.
     */
    @Override
    public void completeOrderShare(RespOderShareEntity entity) {
        mLoadingView.hide();
        if (entity != null) {
            loadViewHolder(entity.data);
        } else {
            showErrorView();
        }
    }

    /**
     * Stores the share data for share() and fills the header, comment, rating and image grid from
     * it.
     */
    private void loadViewHolder(RespOderShareEntity.Share mShareEntity) {
        this.mShareEntity = mShareEntity;
        loadCircleImage(mShareEntity.avatar, ivPortrait);
        tvNickName.setText(mShareEntity.nickName);
        tvBuy.setText(YHDXUtils.getFormatResString(R.string.evaluate_shares_buy, mShareEntity.orderCount));
        tvInfo.setText(mShareEntity.shareComment);
        ratingBar.setMax(5);
        gvList.setNumColumns(3);
        // grade must hold an integer string. For example, "4" gives progress 4 on a bar whose max
        // is 5. Null or non-numeric text throws NumberFormatException.
        ratingBar.setProgress(Integer.valueOf(mShareEntity.grade));
        // A new adapter is built for each response and then filled with the file results before it
        // is attached to the grid.
        mImageAdapter = new OrderShareEvaluatedapter(this, null, "评价分享", 100);
        mImageAdapter.update(mShareEntity.shareOrderFileResults);
        gvList.setAdapter(mImageAdapter);
    }


    /**
     * Returns a new list of every entry after the first. Null input, or a list with one item or
     * none, gives an empty list. For example, [a, b, c] gives [b, c].
     */
    public List<String> getImages(List<String> images) {
        List<String> imgs = new ArrayList<>();
        if (images != null) {
            if (images.size() > 1) {
                for (int i = 1; i < images.size(); i++) {
                    imgs.add(images.get(i));
                }
            }
        }
        return imgs;
    }


    /**
     * The extra keys must match the ones initData reads back, key_order_id and key_merchandiseId.
     */
    public static void gotoStartActivity(Activity activity, String orderId, String expressId, String merchandiseId, String abbreviate, String images) {
        Intent intent = new Intent(activity, EvaluateOrderSucceedActivity.class);
        intent.putExtra("key_order_id", orderId);
        intent.putExtra("key_expressId", expressId);
        intent.putExtra("key_merchandiseId", merchandiseId);
        intent.putExtra("key_abbreviate ", abbreviate);
        intent.putExtra("key_images", images);
        activity.startActivity(intent);
    }

    /**
     * Calls detach on the presenter, if one was set, after the base class teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    private void initIntent() {

    }

}
