/*
 * Shows a swipeable set of full-screen guide images, one per image id passed in the intent, with a
 * row of three dots and a button that appears only on the third page. gotoActivity packs the id
 * list and the start index as extras. onCreate reads them, builds one empty image view per id and
 * hands the list to the pager adapter, which loads each image only when its page is instantiated.
 * The page-change listener switches the button's visibility and mClick together and recolours the
 * dots. Pressing the enabled button, or any Exception or OutOfMemoryError during setup, sets the
 * "guide" preference to true, opens the verification screen and finishes this one.
 */
package com.pritefen.live.ui.loading;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.ui.verification.VerficationActivity;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class GuideGalleryActivity extends BaseActivity {
	@BindView(R.id.viewpage)
	ViewPager mViewpage;
	@BindView(R.id.banner_indicator)
	LinearLayout mIndicator;
	@BindView(R.id.page_tv)
	Button mPageText;

	/**
	 * One view per image id, indexed by page position. The adapter reads it and urls with the same
	 * position, so both lists must stay the same length.
	 */
	private List<View> mPageView;
	/**
	 * True only while page index 2 is selected. The click handler checks it, so a tap while the
	 * button is hidden does nothing.
	 */
	private boolean mClick;
	/**
	 * Image resource ids from the intent. instantiateItem reads them when each page is created.
	 */
	private List<Integer> urls;

	/**
	 * The list is cast to ArrayList to put it as an integer-array-list extra, so any other List
	 * type throws ClassCastException here. index picks the page shown first.
	 */
	public static void gotoActivity(Activity who, List<Integer> urls, int index){
		Intent showIntent = new Intent(who, GuideGalleryActivity.class);
		showIntent.putIntegerArrayListExtra("key_gallery_list", (ArrayList<Integer>) urls);
		showIntent.putExtra("key_gallery_index", index);
		who.startActivity(showIntent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_gallery_layout);
		ButterKnife.bind(this);
		immersionBarTransparent();
		try{
			// If the extra is missing, the value is null and urls.size() below throws. The catch
			// turns that into skipping the guide.
			urls = (List<Integer>) getIntent().getIntegerArrayListExtra("key_gallery_list");
			int index = getIntent().getIntExtra("key_gallery_index", 0);

			getLayoutInflater();
			mPageView = new ArrayList<View>();
			// Views start empty; the images are loaded later, in instantiateItem.
			for (int i = 0; i < urls.size(); i++) {
				SimpleDraweeView simpleDraweeView = new SimpleDraweeView(this);
				mPageView.add(simpleDraweeView);
			}
			// mPageView is filled before the adapter is set, so getCount has the page count ready
			// when the pager asks for it.
			mViewpage.setAdapter(mPagerAdapter);
			mPageText.setVisibility(View.GONE);
			mViewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageSelected(int index) {
					// Only index 2 shows the button. For example, with five images, pages 3 and 4
					// hide it again.
					if(index == 2) {
						mClick = true;
						mPageText.setVisibility(View.VISIBLE);
					}else{
						mClick = false;
						mPageText.setVisibility(View.GONE);
					}
					refreshIndicatorFocus(index);
				}

				@Override
				public void onPageScrollStateChanged(int state) {
				}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				}

			});
			mViewpage.setCurrentItem(index);
			mPageText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mClick) {
						// The preference is written before leaving, and finish() removes this
						// screen so back does not return to it.
						SharedPreferencesUtils.setParam("guide", true);
						VerficationActivity.gotoActivity(GuideGalleryActivity.this);
						finish();
					}
				}
			});
			// The dot count is fixed at three, whatever urls.size() is. refreshIndicatorFocus
			// matches on child index, so any page past index 2 leaves every dot gray.
			resetIndicator(3);
			// Sets the dots from the current item directly, so they are coloured even if no
			// selection callback fires for the start index.
			refreshIndicatorFocus(mViewpage.getCurrentItem());
		}catch (Exception e){
			Logger.exception(e);
			SharedPreferencesUtils.setParam("guide", true);
			VerficationActivity.gotoActivity(GuideGalleryActivity.this);
			finish();
		}catch (OutOfMemoryError e){
			SharedPreferencesUtils.setParam("guide", true);
			VerficationActivity.gotoActivity(GuideGalleryActivity.this);
			finish();
		}
	}

	/**
	 * This is a field initializer, but its methods read mPageView and urls only after setAdapter,
	 * once both have been filled.
	 */
	private PagerAdapter mPagerAdapter = new PagerAdapter() {

		@Override
		public int getCount() {
			return mPageView.size();
		}

		// Removes the view from the pager but keeps it in mPageView, so the same instance is added
		// again if the page returns.
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(mPageView.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The view is inserted at child index 0 and returned as the page key itself;
			// isViewFromObject matches it by identity.
			View view = mPageView.get(position);
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			// The image is loaded again each time a page is instantiated, including after
			// destroyItem.
			ImageLoader.loadImageGuide(AppContext.getApp(), urls.get(position), (SimpleDraweeView) view);
			view.setLayoutParams(layoutParams);
			container.addView(view, 0);
			return mPageView.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	};

	@Override
	protected void initData() {
		mDialog = new LoadingDialog(this);
	}

	/**
	 * Rebuilds the indicator from scratch with num blank dots, each 24x8 dp with horizontal
	 * padding from a dimension resource. Their drawables are set only by refreshIndicatorFocus.
	 */
	private void resetIndicator(int num){
		mIndicator.removeAllViews();

		for (int i = 0; i < num; i++) {
			ImageView dots = new ImageView(mIndicator.getContext());
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(YHDXUtils.dip2px(24f), YHDXUtils.dip2px(8f));
			dots.setLayoutParams(layoutParams);
			int padding = mIndicator.getResources().getDimensionPixelSize(R.dimen.selectionfragment_layout_imageview_paddingleftss);
			dots.setPadding(padding, 0, padding, 0);
			mIndicator.addView(dots);
		}

	}

	/**
	 * Gives the dot at index the yellow pressed drawable and every other dot the gray one. An
	 * index outside the child range leaves all dots gray.
	 */
	private void refreshIndicatorFocus(int index){
		int resId;
		for (int i = 0; i < mIndicator.getChildCount(); i++) {
			View view = mIndicator.getChildAt(i);
			if(view instanceof ImageView){
				if (i == index)
					resId = R.drawable.slide_yellow_round_selector_press;
				else
					resId = R.drawable.slide_gray_round_selector;
				((ImageView) view).setImageResource(resId);
			}
		}
	}
}
