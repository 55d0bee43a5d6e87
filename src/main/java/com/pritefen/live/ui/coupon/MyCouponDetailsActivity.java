/*
 * Hosts four pages of a coupon's share records in a ViewPager under a sliding tab strip. Each page
 * is a MyCouponShareFragment built with type "1" to "4" and with the dateline, coupon id and money
 * taken from the launching Intent. Every fragment gets its own CouponPresenter, and the activity
 * creates one more for itself. Tab titles are kept in mTitles in the same order as mFragments, and
 * fragments push fresh counts back through refreshTitle when their data arrives. gotoActivity
 * writes the extras that initData reads, so the keys in both must match.
 */
package com.pritefen.live.ui.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.protocol.entity.resp.RespCouponcodeEntity;
import com.pritefen.live.protocol.entity.resp.RespCouponcodedetailEntity;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.stickyheaderviewpager.tab.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCouponDetailsActivity extends BaseActivity implements CouponContract.View {
	@BindView(R.id.stl_stick)
	SlidingTabLayout mStlStick;
	@BindView(R.id.vp_scroll)
	ViewPager mViewPager;
	@BindView(R.id.loading_view)
	LoadingView mLoadingView;


	/**
	 * The four pages are held so each can be handed to its own presenter; their order in
	 * mFragments fixes which tab shows them.
	 */
	protected MyCouponShareFragment mNoreceiveFragment;
	protected MyCouponShareFragment mNouseFragment;
	protected MyCouponShareFragment mUseFragment;
	protected MyCouponShareFragment mExpireFragment;
	private List<BaseFragment> mFragments = new ArrayList<>();
	private List<String> mTitles = new ArrayList<>();

	/**
	 * The activity's own presenter, and the only one its detach releases; the fragments detach
	 * theirs.
	 */
	private CouponContract.Presenter mPresenter;
	private CouponContract.Presenter mNoreceivePresenter;
	private CouponContract.Presenter mNousePresenter;
	private CouponContract.Presenter mUsePresenter;
	private CouponContract.Presenter mExpirePresenter;
	/**
	 * Values read from the launch Intent and passed unchanged into every fragment's arguments.
	 */
	private String mDateline;
	private String mCouponid;
	private String mMoney;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set and the views are bound before super.onCreate, so the bound views
		// exist before anything the base class runs during its own creation.
		setContentView(R.layout.activity_mycoupondetails_layout);
		ButterKnife.bind(this);
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	@Override
	protected void initData() {
		super.initData();
		mHeadView.setTitle(R.string.mycoupon_share_title);
		mTitles = new ArrayList<String>();
		// Every tab shows a count of "0" until a fragment reports real totals.
		setTitles("0", "0", "0", "0");

		mDateline = getIntent().getStringExtra("key_dateline");
		mCouponid = getIntent().getStringExtra("key_couponid");
		mMoney = getIntent().getStringExtra("key_money");

		// Type "1" to "4" selects what each page asks its presenter for; this order must match the
		// title order in setTitles.
		mNoreceiveFragment = MyCouponShareFragment.newInstance(String.valueOf(1), mDateline, mCouponid, mMoney);
		mNouseFragment = MyCouponShareFragment.newInstance(String.valueOf(2), mDateline, mCouponid, mMoney);
		mUseFragment = MyCouponShareFragment.newInstance(String.valueOf(3), mDateline, mCouponid, mMoney);
		mExpireFragment = MyCouponShareFragment.newInstance(String.valueOf(4), mDateline, mCouponid, mMoney);

		mPresenter = new CouponPresenter(this);
		mNoreceivePresenter = new CouponPresenter(mNoreceiveFragment);
		mNousePresenter = new CouponPresenter(mNouseFragment);
		mUsePresenter = new CouponPresenter(mUseFragment);
		mExpirePresenter = new CouponPresenter(mExpireFragment);

		mFragments.add(mNoreceiveFragment);
		mFragments.add(mNouseFragment);
		mFragments.add(mUseFragment);
		mFragments.add(mExpireFragment);

		mStlStick.setViewPager(mViewPager);
		// Keeps one page on each side of the current one created ahead of time.
		mViewPager.setOffscreenPageLimit(1);
		CommonFragementPagerAdapter adapter = new CommonFragementPagerAdapter(
				getSupportFragmentManager());
		mViewPager.setAdapter(adapter);
		mLoadingView.setActionOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
				}
			}
		});
	}

	/**
	 * Serves the fixed fragment list; getItem returns null for a position past the end.
	 */
	public class CommonFragementPagerAdapter extends FragmentPagerAdapter {
		public CommonFragementPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return getCount() > position ? mFragments.get(position) : null;
		}

		@Override
		public int getCount() {
			return mFragments == null ? 0 : mFragments.size();
		}

		/**
		 * Overrides the default, which detaches a page's fragment when it leaves the offscreen
		 * range; with an empty body, every fragment stays attached once it has been added.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {

		}
	}

	/**
	 * Rebuilds all four titles in page order, index 0 to 3, formatting each count into its tab's
	 * string resource. For example, setTitles("3","1","0","2") formats the first tab's string with
	 * 3 and the last tab's with 2. It also hides the loading view.
	 */
	public void setTitles(String noreceivenum, String nousenum, String usenum, String expirenum) {
		mTitles.clear();
		mTitles.add(0, YHDXUtils.getFormatResString(R.string.myselect_get_item, noreceivenum));
		mTitles.add(1, YHDXUtils.getFormatResString(R.string.myselect_valid_item, nousenum));
		mTitles.add(2, YHDXUtils.getFormatResString(R.string.myselect_invalidn_item, usenum));
		mTitles.add(3, YHDXUtils.getFormatResString(R.string.myselect_past_item, expirenum));
		mStlStick.setTitle(mTitles);
		mLoadingView.hide();
	}

	/**
	 * Called by a fragment with totals from a detail response; it applies the new titles and then
	 * asks the strip to redraw them.
	 */
	public void refreshTitle(String noreceivenum, String nousenum, String usenum, String expirenum) {
		setTitles(noreceivenum, nousenum, usenum, expirenum);
		mStlStick.refresh(mTitles);
	}

	@Override
	public void setPresenter(CouponContract.Presenter mPresenter) {
		this.mPresenter = mPresenter;
	}

	@Override
	public void showLoadingView() {
		// Any exception from the dialog is caught and dropped, so the presenter's call never
		// throws here.
		try {
			getLoadingDialog().show();
		} catch (Exception e) {
		}
	}

	@Override
	public void hideLoadingView() {
		try {
			getLoadingDialog().hide();
		} catch (Exception e) {
		}
	}

	@Override
	public Context contextView() {
		return null;
	}

	/**
	 * Starts this screen; these three extras are the only Intent values initData reads.
	 */
	public static void gotoActivity(Activity activity, String dateline, String couponid, String money) {
		Intent intent = new Intent(activity, MyCouponDetailsActivity.class);
		intent.putExtra("key_dateline", dateline);
		intent.putExtra("key_couponid", couponid);
		intent.putExtra("key_money", money);
		activity.startActivity(intent);
	}

	@Override
	public void detach() {
		// Only the activity's own presenter is released here; each fragment detaches its presenter
		// in its own onDestroyView.
		if (mPresenter != null) {
			mPresenter.detach();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters from EventHub before the presenter is released.
		EventHub.deactivate(this);
		detach();
	}

	@Override
	public void showErrorView() {
		// Shows the loading view's I/O error prompt.
		if (mLoadingView != null) {
			mLoadingView.prepareIOErrPrompt().show();
		}
	}

	@Override
	public void showMessage(String message) {

	}

	@Override
	public void alertMessage(String title, String message, String okText, String cancelText) {

	}

	@Override
	public void completeCouponcode(boolean isLoad, boolean isRefresh, boolean hasMore, RespCouponcodeEntity.Couponcode couponcode) {

	}

	@Override
	public void completeCouponcodedetail(boolean isRefresh, boolean hasMore, RespCouponcodedetailEntity.Couponcode couponcode) {

	}


}
