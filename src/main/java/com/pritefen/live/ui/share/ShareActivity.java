/*
 * Full-screen share page for a merchandise entity passed as a Serializable intent extra. onCreate
 * reads the extra, and if its image list has several entries it builds a ViewPager gallery whose
 * selected page drives SharePicView through setDataInfo. With a single image it hides the gallery,
 * and with no images it only wires the finish button. Page selection, the left and right arrows
 * and the dimming in refreshSelectFocus all share mCurrentPosition. The static Instance points at
 * the live activity between onCreate and onDestroy.
 */
package com.pritefen.live.ui.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.ReseOrderMerchandiseEntity;
import com.pritefen.live.view.SharePicView;

import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends BaseActivity {

    @BindView(R.id.iv_share_right)
    ImageView ivShareRight;
    @BindView(R.id.iv_share_left)
    ImageView ivShareLeft;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.spv_share_item)
    SharePicView spvShareItem;
    @BindView(R.id.vp_share_items)
    ViewPager vpShareItems;
    @BindView(R.id.ll_share_gallery)
    LinearLayout llShareGallery;

    /**
     * Replaced in onCreate by the intent extra, which is null when the activity was started
     * without one.
     */
    private ReseOrderMerchandiseEntity mShareEntity = new ReseOrderMerchandiseEntity();

    /**
     * Stays the empty default when no entity arrives. It becomes the entity's itemList otherwise,
     * and that list may be null.
     */
    private List<ReseOrderMerchandiseEntity.Images> mShareEntityList = new ArrayList<>();

    private LayoutInflater mLayoutInflater;
    private MyPageAdapter mPageAdapter;

    /**
     * Index of the selected gallery page; it starts at 0 and only onPageSelected updates it.
     */
    private int mCurrentPosition;

    /**
     * Assigned on every onCreate and cleared in onDestroy, so it refers to the most recently created
     * instance while that instance is alive.
     */
    public static ShareActivity Instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_layout);
        ButterKnife.bind(this);
        Instance = this;
        // The key matches the one written by the two-argument gotoActivity. The one-argument form
        // writes no extra, so this yields null.
        mShareEntity = (ReseOrderMerchandiseEntity) getIntent().getSerializableExtra("key_share_merchandise");
        if (mShareEntity != null) {
            // This assumes a non-null entity always has non-null data.
            mShareEntityList = mShareEntity.data.itemList;
        }
        // More than one image builds the pager and exactly one hides the gallery. Zero images or a
        // null list skips both, so SharePicView never receives data.
        if (mShareEntityList != null && mShareEntityList.size() > 1) {
            initMultItemsView();
            spvShareItem.setData(mShareEntity,Instance);
        } else if (mShareEntityList != null && mShareEntityList.size() == 1) {
            initSingleItemsView();
            spvShareItem.setData(mShareEntity, Instance);
        }
        spvShareItem.setOnFinishClickListener(new SharePicView.OnFinishClickListener() {
            @Override
            public void finishClick() {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Only clears the reference if it still points here, so destroying an older instance
        // cannot wipe a newer one.
        if (Instance == this) {
            Instance = null;
        }
        super.onDestroy();
    }

    private void initSingleItemsView() {
        llShareGallery.setVisibility(View.GONE);
        viewTop.setVisibility(View.GONE);
    }

    private void initMultItemsView() {
        mLayoutInflater = LayoutInflater.from(this);
        mPageAdapter = new MyPageAdapter();
        vpShareItems.setAdapter(mPageAdapter);
        // A limit equal to the item count keeps every page instantiated. refreshSelectFocus walks
        // the pager's children and compares each child's index with the page position.
        vpShareItems.setOffscreenPageLimit(mShareEntityList.size());
        vpShareItems.setPageMargin(1);
        vpShareItems.setClickable(false);
        vpShareItems.setPageTransformer(true, new ZoomOutPageTransformer());
        vpShareItems.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Dims the other pages, records the new index for the arrow buttons, and tells
                // SharePicView which item to render.
                refreshSelectFocus(position);
                mCurrentPosition = position;
                spvShareItem.setDataInfo(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        setListener();
        // Highlights page 0 to match the pager's initial selection.
        refreshSelectFocus(0);
    }

    private void setListener() {
        ivShareLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps back one page unless already at index 0.
                if (mCurrentPosition - 1 >= 0) {
                    vpShareItems.setCurrentItem(mCurrentPosition - 1);
                }
            }
        });
        ivShareRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Advances one page from the tracked position, bounded by the adapter count.
                if (mCurrentPosition + 1 <= mPageAdapter.getCount()) {
                    vpShareItems.setCurrentItem(mCurrentPosition + 1);
                }
            }
        });
    }

    /**
     * Gives the page at the given position full opacity and dims every other child to 0.2.
     */
    private void refreshSelectFocus(int position) {
        for (int i = 0; i < vpShareItems.getChildCount(); i++) {
            View view = vpShareItems.getChildAt(i);
            if (i == position) {
                view.setAlpha(1.0f);
            } else {
                view.setAlpha(0.2f);
            }
        }
    }

    class MyPageAdapter extends PagerAdapter {
        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public int getCount() {
            return mShareEntityList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching, then added explicitly below. The returned view is also
            // the page key that isViewFromObject compares against.
            View view = mLayoutInflater.inflate(R.layout.item_share_img, container, false);
            SimpleDraweeView mSimpleDraweeView = view.findViewById(R.id.iv_item_img);


            ImageLoader.loadNetItem(mShareEntityList.get(position).squareCoverImage,
                    mSimpleDraweeView);

            mSimpleDraweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view instantiateItem added, since that view is the page object.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    /**
     * Starts the page with no merchandise extra, so onCreate shows no items.
     */
    public static void gotoActivity(Activity activity) {
        Intent help = new Intent(activity, ShareActivity.class);
        activity.startActivity(help);
    }

    /**
     * The entity travels as a Serializable extra under the key that onCreate reads back.
     */
    public static void gotoActivity(Activity activity, ReseOrderMerchandiseEntity merchandiseEntity) {
        Intent shareIntent = new Intent(activity, ShareActivity.class);
        shareIntent.putExtra("key_share_merchandise",merchandiseEntity);
        activity.startActivity(shareIntent);
    }

    private void setData() {

    }
}
