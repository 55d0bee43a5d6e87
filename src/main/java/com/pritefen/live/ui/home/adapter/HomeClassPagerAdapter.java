/*
 * Lays out category icons in pages of a grid, building every page's views in code from one shared
 * list. setData replaces the list. Because getItemPosition returns POSITION_NONE, every page is
 * then rebuilt. instantiateItem takes this page's slice of the list, fills rows, and pads the last
 * row. createItem builds one icon-with-label cell whose click reports the bean's fields through
 * ItemClickListener.
 */
package com.pritefen.live.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.HomeHeadBean;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页分类图标：每页两行、每行五个图标，多出的分到下一页
 */
public class HomeClassPagerAdapter extends PagerAdapter {

    private static final int COLUMNS = 5;
    private static final int ROWS = 2;
    /**
     * Ten icons per page.
     */
    private static final int PAGE_SIZE = COLUMNS * ROWS;

    private List<HomeHeadBean> mList = new ArrayList<>();
    private ItemClickListener itemClickListener;

    /**
     * A null list empties the pager.
     */
    public void setData(List<HomeHeadBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Rounds up. For example, 23 icons give (23 + 9) / 10 = 3 pages, 10 give 1, and an empty
        // list gives 0 pages.
        return (mList.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page layout returned by instantiateItem is its own key, so a simple identity check
        // suffices.
        return view == object;
    }

    /**
     * Pages are rebuilt when the data changes, since a page's icons depend on the list.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int page) {
        Context context = container.getContext();
        LinearLayout pageLayout = new LinearLayout(context);
        pageLayout.setOrientation(LinearLayout.VERTICAL);
        // Example with 23 icons: page 2 covers indexes 20 to 22, because end is capped at the list
        // size.
        int start = page * PAGE_SIZE;
        int end = Math.min(start + PAGE_SIZE, mList.size());
        LinearLayout row = null;
        for (int i = start; i < end; i++) {
            // A new row starts at offsets 0 and 5 within the page.
            if ((i - start) % COLUMNS == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                pageLayout.addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // Every cell takes a fifth of the row, so a short last row keeps the columns.
            row.addView(createItem(context, i), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // row is null only for a page with no icons. Otherwise the last row is padded with empty
        // weighted views; in the example, 3 icons get 2 spacers.
        if (row != null) {
            for (int i = row.getChildCount(); i < COLUMNS; i++) {
                row.addView(new View(context), new LinearLayout.LayoutParams(0, 0, 1));
            }
        }
        // The same view is added to the container and returned, which is what isViewFromObject and
        // destroyItem expect.
        container.addView(pageLayout);
        return pageLayout;
    }

    private View createItem(Context context, final int position) {
        // position is the index in the whole list, not within the page.
        final HomeHeadBean bean = mList.get(position);
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setPadding(0, YHDXUtils.dip2px(8), 0, YHDXUtils.dip2px(8));

        SimpleDraweeView icon = new SimpleDraweeView(context);
        int size = YHDXUtils.dip2px(44);
        item.addView(icon, new LinearLayout.LayoutParams(size, size));
        // The image field is preferred, and imageUrl is used only when image is empty or null.
        ImageLoader.loadClassItem(TextUtils.isEmpty(bean.image) ? bean.imageUrl : bean.image, icon);

        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        title.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_333333));
        title.setSingleLine(true);
        title.setGravity(Gravity.CENTER);
        // A null title is shown as empty text.
        title.setText(bean.title == null ? "" : bean.title);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = YHDXUtils.dip2px(6);
        item.addView(title, titleParams);

        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // position is the icon's index in the whole list.
                    itemClickListener.itemClick(bean.contentId, position, bean.contentType,
                            bean.contentId, bean.title, String.valueOf(bean.categoryId));
                }
            }
        });
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page layout built in instantiateItem.
        container.removeView((View) object);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 分类图标的点击回调
     */
    public interface ItemClickListener {
        void itemClick(String contentId, int position, int contentType, String resourceID_var,
                       String resourceContent_var, String category_detail_id);
    }
}
