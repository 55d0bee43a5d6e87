/*
 * Screen showing the user's growth value above a paged, pull-to-refresh list of growth records. It
 * is the view for GrowPresent. initData creates the presenter, sets up the list and its listeners,
 * and starts a refresh. A refresh asks for both the summary and page 1, while a load-more asks
 * only for the next page. completeGrownPersonData fills the header, and completeGrownInfoList
 * replaces or appends list items and toggles the empty note and loading view. The help icon opens
 * the URL passed in the launching intent.
 */
package com.pritefen.live.ui.grow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.RespGrownInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespGrownPersonalEntity;
import com.pritefen.live.ui.web.CommonWebViewActivity;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class GrowUpManagerActivity extends BaseActivity implements GrownContract.View {
    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.lv_grow_up)
    PullToRefreshPagingListView mPullToRefreshPagingListView;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_grow_value)
    TextView tv_grow_value;
    @BindView(R.id.tv_grow_note)
    TextView tv_grow_note;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_triangle)
    ImageView ivTriangle;
    @BindView(R.id.iv_help_note)
    ImageView ivHelpNote;
    @BindView(R.id.tv_special_note)
    TextView tvSpecialNote;

    private PagingListView mPagingListView;
    private GrowManagerAdapter mAdapter;

    String mUrl="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_grow_up_layout);
        ButterKnife.bind(this);
        // getStringExtra gives null when the intent has no "key_url"; the help click checks with
        // isEmpty before opening anything.
        mUrl = getIntent().getStringExtra("key_url");
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        super.initView();
    }

    GrownContract.Presenter mPresenter;
    @Override
    protected void initData() {
        super.initData();
        initHeaderView();
        commonHeadView.setTitle(R.string.grow_up_title);


        // Creating the presenter also assigns mPresenter through the presenter's call to
        // setPresenter.
        mPresenter = new GrowPresent(this);

        // The loading view stays visible until the first reply hides it.
        mLoadingView.prepareLoading().show();

        mPagingListView = mPullToRefreshPagingListView.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefreshPagingListView, getResources());

        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click reloads only when the loading view's action text is the refresh label;
                // any other action text does nothing.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                        load(true);
                }
            }
        });

        // The adapter starts with no items, and the first list reply fills it.
        mAdapter = new GrowManagerAdapter(this, null);
        mPagingListView.setAdapter(mAdapter);
        // Paging stays off until a list reply reports that more data exists.
        mPagingListView.setHasMore(false);
        mPagingListView.setDivider(null);
        mPagingListView.setDividerHeight(0);
        mPagingListView.setBackgroundColor(getResources().getColor(R.color.white));
        mPullToRefreshPagingListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
               load(true);
            }
        });

        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                load(false);
            }
        });

        setListener();
        load(true);
    }

    /**
     * A refresh reloads the summary header and restarts the list at page 1, while a load-more
     * fetches only the next list page.
     */
    private void load(boolean refresh) {
        if(refresh){
            mPresenter.loadGrowPersonData();
            mPresenter.loadGrowInfoList(refresh);
        }else{
            mPresenter.loadGrowInfoList(refresh);
        }
    }

    private void initHeaderView() {

    }

    /**
     * Shows the total, and shows the expiry note with its triangle only when over_day is non-empty
     * and over_growval is above zero. For example, over_day "30" with over_growval "0" first shows
     * the note, then the compare result of 0 hides it. An empty growval leaves the previous total
     * in place.
     */
    private void setHeaderData(String growval,String over_day,String over_growval) {
        if(!TextUtils.isEmpty(growval)){
            tv_grow_value.setText(growval);
        }

        if(!TextUtils.isEmpty(over_day) && !TextUtils.isEmpty(over_growval)){
            ivTriangle.setVisibility(View.VISIBLE);
            tv_grow_note.setVisibility(View.VISIBLE);
            tv_grow_note.setText(YHDXUtils.getFormatResString(R.string.grow_note_status,over_day,over_growval));
        }
        if(BigDecimalUtils.compareTo(over_growval,"0")<1){//成长值为0或者负数
            ivTriangle.setVisibility(View.GONE);
            tv_grow_note.setVisibility(View.GONE);
        }
        if((over_day == null) || TextUtils.isEmpty(over_day)){
            ivTriangle.setVisibility(View.GONE);
            tv_grow_note.setVisibility(View.GONE);
        }
    }

    private void setListener() {
        ivHelpNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(mUrl)) {
                    CommonWebViewActivity.gotoActivity(AppContext.getApp(),mUrl);
                }
            }
        });
    }

    /**
     * Starts this screen with the help URL stored under "key_url", the same extra that onCreate
     * reads.
     */
    public static void gotoActivity(Context context,String url) {
        Intent lIntent = new Intent(context, GrowUpManagerActivity.class);
        lIntent.putExtra("key_url",url);
        context.startActivity(lIntent);
    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void completeGrownInfoList(boolean refresh, boolean hasmore, boolean nodata,RespGrownPersonalEntity result) {
        if (result != null) {
            if (result.data != null && result.data.size() > 0) {
                if(refresh){
                    mAdapter.update(result.data);
                }else{
                    mAdapter.addAll(result.data);
                }
                tvSpecialNote.setVisibility(View.GONE);
                mLoadingView.hide();
            } else {
                //无数据
                if (refresh && result.data != null) {
                    mAdapter.update(result.data);
                }
                if (mAdapter==null || mAdapter.getCount() == 0) {
                    mLoadingView.hide();
                    tvSpecialNote.setVisibility(View.VISIBLE);
                }
            }

        } else {
            if (mAdapter==null || mAdapter.getCount() == 0) {
                mLoadingView.hide();
                tvSpecialNote.setVisibility(View.VISIBLE);
            }
        }
        mLoadingView.hide();
        mPagingListView.setHasMore(hasmore);
        mPullToRefreshPagingListView.onRefreshComplete();
    }

    @Override
    public void setPresenter(GrownContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void detach() {
        // Cancels this screen's pending requests through the presenter.
        mPresenter.detach();
    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {
        // Switches the loading view to its I/O error prompt; the click listener set in initData
        // reloads only if the prompt's action text is the refresh label.
        if (mLoadingView!=null){
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void completeGrownPersonData(boolean refresh,RespGrownInfoEntity result) {
        // Hides the loading view and fills the header. When is_growval is 0, it then replaces any
        // expiry note with a fixed no-growth-value message shown beside the triangle.
        mLoadingView.hide();
        if (result != null && result.data!=null) {
           setHeaderData(result.data.growval,result.data.over_day,result.data.over_growval);
            if(result.data.is_growval==0){//没有成长值
                ivTriangle.setVisibility(View.VISIBLE);
                tv_grow_note.setVisibility(View.VISIBLE);
                tv_grow_note.setText("您还没有获得成长值哦～");
            }
        }
    }

    @Override
    public void alertMessage(String message, String content, String positive, String negative) {

    }
}
