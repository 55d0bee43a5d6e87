/*
 * Shows product tags as small styled text labels built from one tag string. refresh hands the
 * string to ProductTagEngine and, for a non-empty result, replaces the labels inside
 * mViewBarLayout, which initView inflates and binds. Measurement and layout treat this view's
 * direct children as a grid of 210 by 100 pixel cells, with each child centered in its cell. The
 * tag labels themselves are arranged by mViewBarLayout, not by that grid.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.engine.ProductTagEngine;
import com.pritefen.live.utils.ResourcesUtil;

import java.util.List;

public class ProductTagsBar extends ViewGroup {

    /**
     * Cell size in pixels, fixed in initView and read by both onMeasure and onLayout.
     */
    private int mCellHeight;
    private int mCellWidth;

    @BindView(R.id.view_bar_layout)
    LinearLayout mViewBarLayout;
    private Context mContext;

    public ProductTagsBar(Context context,  AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public ProductTagsBar(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = mCellWidth;
        int cellHeight = mCellHeight;


        // Example: a bar 630 pixels wide gives 3 columns. A 150-pixel-wide child in the first cell
        // then starts at (210 - 150) / 2 = 30.
        int columns = (r - l) / cellWidth;
        if (columns < 0) columns = 1;

        int left = 0;
        int top = 0;
        // index of the current child within its row
        int column = 0;

        int childCount = getChildCount();
        for (int i = 0, childLeft, childTop; i < childCount; i++) {
            View childView = getChildAt(i);

            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();

            childLeft = left + (cellWidth - childWidth) / 2;
            childTop = top + (cellHeight - childHeight) / 2;
            childView.layout(childLeft, childTop,
                    childLeft + childWidth, childTop + childHeight);

            // After the last column of a row, the next child wraps: left goes back to 0 and top
            // moves down one cell height.
            if (column >= columns -1) {
                left = 0;
                top += cellHeight;
                column = 0;
            } else {
                column++;
                left += cellWidth;
            }
        }
    }

    private void initView() {
        // Inflating with this as root attaches the layout's views to this bar. ButterKnife.bind
        // must come after it so view_bar_layout can be found.
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_tags_bar, this);
        ButterKnife.bind(this);

        mCellWidth = 210;
        mCellHeight = 100;

    }

    /**
     * Returns false and leaves existing tags in place when the string is null or empty, or when
     * the engine yields null or no tags. Otherwise it clears the old labels and adds one per
     * entry, in list order.
     */
    public boolean refresh(String tags) {
        if (TextUtils.isEmpty(tags)) {
            return false;
        }
        List<String> tagList = ProductTagEngine.getInstante().builderTag(tags);
        if (tagList!=null&&tagList.size()>0) {
            mViewBarLayout.removeAllViews();
            int childCount = mViewBarLayout.getChildCount();
            for (String tag:tagList) {
                addTagView(tag);
            }
            return true;
        }else {
            return false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int cellWidthSpec = MeasureSpec.makeMeasureSpec(mCellWidth,
                MeasureSpec.AT_MOST);
        int cellHeightSpec = MeasureSpec.makeMeasureSpec(mCellHeight,
                MeasureSpec.AT_MOST);

        int count = getChildCount();
        for (int index = 0; index < count; index++) {
            final View child = getChildAt(index);
            child.measure(cellWidthSpec, cellHeightSpec);
        }

        // The requested size grows by one cell per child in both directions; for example, 2
        // children ask for 420 by 200. resolveSize then limits this to what the parent's spec
        // allows.
        int width = mCellWidth * count;
        int height = mCellHeight * count;
        width = resolveSize(width, widthMeasureSpec);
        height = resolveSize(height, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }


    public void addTagView(String tag) {
        TextView view = new TextView(mContext);
        view.setText(tag);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10);
        view.setTextColor(ResourcesUtil.getResourcesColor(R.color.common_text_black_gray));
        view.setBackgroundResource(R.drawable.product_tag_bg);
        view.setGravity(Gravity.CENTER);
        view.setPadding(5,0,5,0);
        // LinearLayout params are used because the label's parent is mViewBarLayout. The 10-pixel
        // right margin spaces the labels, and padding and margin are raw pixels while the text
        // size is in dip.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0,0,10,0);
        view.setLayoutParams(params);
        mViewBarLayout.addView(view);
    }
}
