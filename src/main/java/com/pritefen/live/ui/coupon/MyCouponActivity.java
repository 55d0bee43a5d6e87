/*
 * Shows the user's coupon list for one expire value taken from the launching intent, with
 * pull-to-refresh for a fresh first page and paging for the later ones. initData wires up the
 * list, adapter and listeners and starts the first load. The presenter reports back through
 * completeCouponcode, which fills or extends the adapter, sets whether more pages remain, and
 * shows an empty prompt or a footer link. The gotoActivity helpers build the intent that carries
 * the expire value as a string.
 */
package com.pritefen.live.ui.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.resp.RespCouponcodeEntity;
import com.pritefen.live.protocol.entity.resp.RespCouponcodedetailEntity;
import com.pritefen.live.ui.coupon.adapter.MyCouponAdapter;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

/**
 * 我的优惠券
 *
 */

public class MyCouponActivity extends BaseActivity implements CouponContract.View {

    /**
     * These fields are filled by ButterKnife.bind in onCreate from the layout's view ids.
     */
    @BindView(R.id.pagingListView)
    PullToRefreshPagingListView mPullToRefreshPagingListView;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.ll_coupon_root)
    LinearLayout llCouponRoot;

    private CouponContract.Presenter mPresenter;
    private MyCouponAdapter mMyCouponAdapter;
    /**
     * Inner list view of the pull-to-refresh wrapper; paging and the footer are set on it.
     */
    private PagingListView mPagingListView;
    /**
     * Expire value from the intent extra key_coupon, passed unchanged to every load and to the
     * adapter.
     */
    private String mExpire;
    protected View mViewFootView;
    /**
     * Set once the footer has been added, so later final pages do not add it again.
     */
    private boolean mAddViewFootView;
    /**
     * Empty prompt, created the first time an empty list is shown.
     */
    private LoadingView.Prompt mPrompt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mycoupon_layout);
        // Binding must come after setContentView, because the views are looked up in the content
        // set here.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    protected boolean checkShowFootView() {
        // The footer is allowed only when the expire value is the string "0"; a missing extra
        // gives false.
        return TextUtils.equals(String.valueOf(0), mExpire);
    }

    @Override
    protected void initData() {
        super.initData();
        mExpire = getIntent().getStringExtra("key_coupon");
        mHeadView.setTitle(R.string.mycoupon_title);
        // The presenter's constructor calls setPresenter, which stores this same object again.
        mPresenter = new CouponPresenter(this);
        PullToRefreshHelper.setLoadingDrawable(mPullToRefreshPagingListView, getResources());
        mPagingListView = mPullToRefreshPagingListView.getRefreshableView();
        mPagingListView.setDivider(null);
        // Starts with no items; pages arrive later through update and addAll.
        mMyCouponAdapter = new MyCouponAdapter(this, null, mExpire);
        mPagingListView.setAdapter(mMyCouponAdapter);
        mPagingListView.setOverlayHeight(0, (int) getResources().getDimension(R.dimen.head_bar_height));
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

        // The loading view's action button reloads from page 1 only while it shows the refresh
        // text, so buttons on other prompts do nothing here.
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.equals(mLoadingView.getActionText(), MyCouponActivity.this.getString(R.string.common_refresh_btn_text))){
                    load(true);
                }
            }
        });
        // The full-screen loader stays up until a reply arrives.
        mLoadingView.prepareLoading().show();
        load(true);
    }

    /**
     * Builds a centered text row from the mycoupon_more string, colouring it from the tenth
     * character to the end. Tapping it opens this screen again with expire 1.
     */
    private View addFooterView() {
        RelativeLayout toastViewLyt = new RelativeLayout(this);
        RelativeLayout.LayoutParams toasRlp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        toasRlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        toastViewLyt.setGravity(Gravity.CENTER_HORIZONTAL);
        toastViewLyt.setPadding(0, YHDXUtils.dip2px(30), 0 ,  YHDXUtils.dip2px(30));
        toastViewLyt.setHorizontalGravity(Gravity.NO_GRAVITY);
        TextView toastView = new TextView(this);
        toastView.setText(YHDXUtils.getResString(R.string.mycoupon_more));
        SpannableString spannableString = new SpannableString(toastView.getText().toString());
        spannableString.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_850d4a)), 9, toastView.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        toastView.setText(spannableString);
        toastView.setPadding(0, 0, YHDXUtils.dip2px(6), 0);
        toastViewLyt.addView(toastView, toasRlp);
        toastViewLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(MyCouponActivity.this, 1);
            }
        });
        mViewFootView =   toastViewLyt;
        return mViewFootView;
    }

    protected void load(boolean clean) {
        if (mPresenter != null) {
            // Calls made before initData creates the presenter are ignored.
            mPresenter.loadCouponcode(clean, mExpire);
        }
    }

    @Override
    public void completeCouponcode(boolean clean,boolean isHaveMore, boolean isShowFoot, RespCouponcodeEntity.Couponcode dataList) {

        // A non-null list hides the loader. A clean load ends the refresh gesture and replaces the
        // adapter contents, while a later page is appended.
        if (dataList!=null) {
            mLoadingView.hide();
            if (clean) {
                mPullToRefreshPagingListView.onRefreshComplete();
                if (dataList!=null && dataList.data!=null) {
                    mMyCouponAdapter.update(dataList.data);
                } else {
                    mPrompt.show();
                }
            } else {
                mMyCouponAdapter.addAll(dataList.data);
            }
            mPagingListView.setHasMore(isHaveMore);
            // The footer appears once, after the last page, when the server sets display and
            // expire is "0"; for example, the third of three pages with display 1 adds it.
            if (isShowFoot && checkShowFootView()&& !isHaveMore && !mAddViewFootView) {
                mAddViewFootView = true;
                mPagingListView.addFooterView(addFooterView());
            }
        } else {
            mLoadingView.hide();
            // An empty reply ends the loading with no more pages. A clean load also ends the
            // pull-to-refresh and drops the old items; an empty later page leaves the list as it is.
            mPagingListView.setHasMore(false);
            if (clean) {
                mPullToRefreshPagingListView.onRefreshComplete();
                mMyCouponAdapter.clear();
            }
            // The empty prompt appears only while nothing is listed.
            if (mMyCouponAdapter == null  || mMyCouponAdapter.getCount() == 0) {
                llCouponRoot.setBackgroundResource(R.color.white);
                mPrompt = mLoadingView.prepareEmptyPrompt();
                mPrompt.setImage(R.drawable.my_coupon_none);
                mPrompt.setText(R.string.mycoupon_empty);
                mPrompt.show();
            }
        }
    }

    @Override
    public void completeCouponcodedetail(boolean clean, boolean isHaveMore, RespCouponcodedetailEntity.Couponcode dataList) {

    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void setPresenter(CouponContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
       // Any exception from the loading dialog is caught and ignored.
       try {
           getLoadingDialog().show();
       }catch(Exception e) {

       }
    }

    @Override
    public void hideLoadingView() {
      try {
        getLoadingDialog().hide();
      }catch(Exception e) {

       }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void alertMessage(String title, String content, String positiveText, String negativeText) {

    }

    /**
     * Asks the presenter to drop its pending requests; onDestroy calls this.
     */
    @Override
    public void detach() {

        if (mPresenter!=null) {
            mPresenter.detach();
        }
    }

    @Override
    public void showErrorView() {
        // Switches the loader to its I/O error prompt on a white background.
        if (mLoadingView != null){
            llCouponRoot.setBackgroundResource(R.color.white);
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    /**
     * The expire value travels as a string extra under key_coupon; for example, 1 becomes "1".
     */
    public static void gotoActivity(Activity aty,int expire) {
        Intent intent = new Intent(aty, MyCouponActivity.class);
        intent.putExtra("key_coupon", String.valueOf(expire));
        aty.startActivity(intent);
    }

    public static void gotoActivity(Context context,int expire) {
        Intent intent = new Intent(context, MyCouponActivity.class);
        intent.putExtra("key_coupon",String.valueOf(expire) );
        // NEW_TASK lets a context that is not an activity start this screen; the Activity overload
        // above does without it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and cancels the presenter's tagged requests.
        detach();
    }
}
