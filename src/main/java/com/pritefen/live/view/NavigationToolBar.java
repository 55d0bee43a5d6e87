/*
 * Tab strip whose tabs split the screen width evenly, with a rounded bar image as the indicator.
 * The constructors inflate R.layout.view_navigation into this layout and bind its two children.
 * initData then builds the tabs and the indicator, and mTagLinWidth is shared by the tab widths,
 * the indicator padding and gemTagLinWidth.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.RespNavigationEntity;
import com.pritefen.live.utils.DisplayMetricsUtils;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class NavigationToolBar extends LinearLayout{
    @BindView(R.id.viewpage_indicator)
    ImageView mViewPageIndicator;
    @BindView(R.id.viewpage_navigation)
    LinearLayout mNavigationLayout;
    private AttributeSet mAttrs;
    private Context mContext;
    /**
     * Tab width in pixels; it stays at a third of the screen until initData divides by the real
     * tab count.
     */
    private int mTagLinWidth=YHDXUtils.m_widthPixels/3;//导航宽度
    private List<RespNavigationEntity.Navigation> mNavigation;

    public NavigationToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mAttrs=attrs;
        this.mContext=context;
        initView();
    }

    public NavigationToolBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext=context;
        this.mAttrs=attrs;
        initView();
    }

    public int gemTagLinWidth(){
        return mTagLinWidth;
    }

    private void initView(){
        LayoutInflater inflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_navigation,this);
        ButterKnife.bind(this);
    }

    /**
     * Inserts a recommend tab with categoryid "first" at index 0 of the caller's own list, which
     * mNavigation also refers to, so the tab count includes it: three entries on a 1080 px screen
     * give four 270 px tabs. An empty list still yields one tab, which avoids division by zero; a
     * null list throws at add.
     */
    public void initData(List<RespNavigationEntity.Navigation> bean){
        this.mNavigation=bean;
        RespNavigationEntity.Navigation navigation=new RespNavigationEntity.Navigation();
        navigation.categoryid="first";
        navigation.title= YHDXUtils.getResString(R.string.recommend_first_title);
        bean.add(0,navigation);
        mTagLinWidth=YHDXUtils.m_widthPixels/mNavigation.size();
        setmNavigationGrid();
        setIndicatorImgBitmap();
    }

    /**
     * 把所有的tab列表展示出来
     */
    private void setmNavigationGrid(){
        for(RespNavigationEntity.Navigation navi:mNavigation){
            addTagView(navi.title);
        }
    }

    /**
     * The tab width is fixed at the mTagLinWidth current when this runs, so calls made before
     * initData use the one-third default.
     */
    public void addTagView(String title){
        TextView textView=new TextView(mContext);
        textView.setText(title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        textView.setTextColor(ResourcesUtil.getResourcesColor(R.color.common_text_black_gray));
        textView.setGravity(Gravity.CENTER);

        //setLayoutParams
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(mTagLinWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each tab takes exactly mTagLinWidth, with no margin.
        params.setMargins(0,0,0,0);
        textView.setLayoutParams(params);

        mNavigationLayout.addView(textView);
    }

    /**
     * 设置圆角指示横线
     */
    private void setIndicatorImgBitmap(){
        try {
            mTagLinWidth=YHDXUtils.m_widthPixels/mNavigation.size();
            int width=DisplayMetricsUtils.dip2px(65);
            Bitmap currentCursor=Bitmap.createBitmap(width, DisplayMetricsUtils.dip2px(2),
                    Bitmap.Config.ARGB_8888);
            mViewPageIndicator.setImageBitmap(createRoundConerImage(currentCursor));
            // Equal left and right padding center the 65dp by 2dp bar under the first tab: 270 px
            // tabs with a bar of 195 px (if 65dp comes to that) leave 37 px on each side. Any
            // exception in this method is swallowed.
            mViewPageIndicator.setPadding((mTagLinWidth-width)/2,0,(mTagLinWidth-width)/2,0);
        }catch (Exception e){
        }
    }

    /**
     * 把图片变成圆角
     *
     * @param bitmap
     * 需要修改的图片
     * @return 圆角图片
     */
    private Bitmap createRoundConerImage(Bitmap bitmap) {
        // 1 create paint
        final Paint paint = new Paint();
        // 2 set antialias and color
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.color_ffe46f));
        // 3 create canvas
        Canvas canvas = new Canvas(bitmap);
        // 4 draw rouond rect
        canvas.drawRoundRect(new RectF(0, 0, (float) bitmap.getWidth(), (float) bitmap.getHeight()), 10.0f, 10.0f,
                paint);
        // 5 set xfermode
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // 6 draw original bitmap
        canvas.drawBitmap(bitmap, 0, 0, paint);
        // Returns the same bitmap it was given, now painted with the rounded colored bar; no new
        // bitmap is created.
        return bitmap;
    }

    /**
     * ImageView applies this matrix only when its scale type is MATRIX.
     */
    public void setImageMatrix(Matrix matrix){
        mViewPageIndicator.setImageMatrix(matrix);
    }
}
