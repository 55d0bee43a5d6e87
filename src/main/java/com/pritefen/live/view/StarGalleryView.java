/*
 * Shows a horizontally scrolling row of star entries and hides the whole block when there is
 * nothing to show. Construction inflates the layout into this LinearLayout and binds the recycler
 * and star layout through ButterKnife. It then gives the RecyclerView a horizontal
 * LinearLayoutManager, a spacing decoration and a SeekStarAdapter. Callers then push lists through
 * setData, which sets the outer layout's visibility and hands the list to the adapter.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.entity.resp.RespCarouselEntity;
import com.pritefen.live.ui.seek.adapter.SeekStarAdapter;

import java.util.ArrayList;
import java.util.List;

/***
 *画廊明星
 */
public class StarGalleryView extends LinearLayout {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    private Context mContext;

    private List<RespCarouselEntity.Topsalers> mTopsalers;
    private SeekStarAdapter mSeekStarAdapter;
    @BindView(R.id.star_layout)
    LinearLayout mStarLayout;

    private AttributeSet mAttrs;

    /**
     * Both constructors store the context before calling initView, because initView reads mContext
     * to get the inflater and to build the adapter and layout manager.
     */
    public StarGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttrs = attrs;
        this.mContext = context;
        initView();
    }

    public StarGalleryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        this.mAttrs = attrs;
        initView();
    }

    private void initView() {
        try{
            //getSystemService 得到 LayoutInfater 对象
            LayoutInflater inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //加载指定的布局转换成View
            View in = inflater.inflate(R.layout.view_gallery_star_layout,this);
            // Binding must follow the inflate call, since the recycler and star_layout ids only
            // exist once the layout is attached as children of this view; an exception anywhere in
            // this setup is caught and ignored, so later steps may not have run.
            ButterKnife.bind(this);

            // The adapter starts with no data; setData supplies it later through postChange.
            mSeekStarAdapter = new SeekStarAdapter(mContext,null);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecycler.setLayoutManager(layoutManager);
            mRecycler.setItemAnimator(new DefaultItemAnimator());
            // The left gap and the top gap both come from the same window_pading dimension.
            int left = getResources().getDimensionPixelSize(R.dimen.window_pading);
            int top = getResources().getDimensionPixelSize(R.dimen.window_pading);
            mRecycler.addItemDecoration(new SpaceItemDecoration(left,top));
            mRecycler.setAdapter(mSeekStarAdapter);
        }catch (Exception e){

        }

    }

    /**
     * Outcomes: null hides the star layout; an empty list changes nothing, so the previous
     * visibility and adapter contents stay; a list holding only one null entry hides the layout;
     * anything else shows it and passes the list to the adapter. The caller's list reference
     * itself is kept in mTopsalers, and exceptions are logged rather than thrown.
     */
    public void setData(List<RespCarouselEntity.Topsalers> list){
        try{
            if (null != list){
                mTopsalers = list;
                if (mTopsalers != null && mTopsalers.size() > 0){
                    if (mTopsalers.size() == 1 && mTopsalers.get(0) == null){
                        mStarLayout.setVisibility(GONE);
                    }else{
                        mStarLayout.setVisibility(VISIBLE);
                        mSeekStarAdapter.postChange(mTopsalers);
                    }
                }
            }else{
                mStarLayout.setVisibility(GONE);
            }
        }catch (Exception e){
            Logger.exception(e);
        }

    }

    //占位封面明星
    private List<RespCarouselEntity.Topsalers> builderStar(int postion){
        // Builds 3 - postion placeholder entries with empty name, avatar and id: postion 1 gives
        // two entries, and postion 3 or more gives an empty list.
        List<RespCarouselEntity.Topsalers> post = new ArrayList<>();
        for (int i=0;i<3 - postion;i++){
            RespCarouselEntity.Topsalers specials = new RespCarouselEntity.Topsalers();
            specials.username = "";
            specials.avatar = "";
            specials.userid = "";
            post.add(specials);
        }
        return post;
    }
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int left;
        private int top;

        public SpaceItemDecoration(int left,int top){
            this.left = left;
            this.top = top;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every item gets the top gap, but only items after the first get the left gap, so
            // with a 10px dimension the first item sits flush left and each later item starts 10px
            // after its neighbour.
            if (parent.getChildPosition(view) != 0)
                outRect.left = left;
            outRect.top = top;

        }
    }

}
