/*
 * Shows one TextView per item of an adapter's bean list, each reading merchtypeContent, an "x" and
 * the quantity, stacked by LinearLayout. setAdapter adds or removes children so their count
 * matches the list, then saves a copy of it. The layout pass it requests writes each child's text
 * from that copy. TextViews are cached by position in itemViewList and reused when the list grows
 * again.
 */
package com.pritefen.live.view.multiView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.live.protocol.entity.resp.AccountLogDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class MultiItemView extends LinearLayout{
    private MultiItemViewAdapter mAdapter;
    private List<AccountLogDetailsBean.ItemsBean> oldList;
    /**
     * Every TextView created so far, indexed by position; removed children stay here for reuse.
     */
    private List<TextView> itemViewList = new ArrayList<>();

    public MultiItemView(Context context) {
        this(context,null);
    }

    public MultiItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MultiItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Before the first non-empty setAdapter there is nothing to fill.
        if(oldList == null){
            return;
        }

        int size = oldList.size();
        for (int i = 0 ; i < size ; i++){
            // Children are expected to be these TextViews in list order. getChildAt gives null
            // past the last child, which the check below skips.
            TextView itemView = (TextView) getChildAt(i);

            AccountLogDetailsBean.ItemsBean itemsBean = oldList.get(i);
            String content = "";
            // A null bean gives an empty text.
            if(itemsBean != null){
                content  = itemsBean.merchtypeContent + "x" +itemsBean.quantity;
            }

            // Setting text only when it changed stops each layout pass from calling setText, which
            // can request another layout, for unchanged rows.
            if(itemView != null && !content.contentEquals(itemView.getText())){
                itemView.setText(content);
            }
        }
    }

    public void setAdapter(MultiItemViewAdapter adapter){

        mAdapter = adapter;
        // A null adapter leaves the children and the saved list as they were.
        if(mAdapter == null){
            return;
        }
        List<AccountLogDetailsBean.ItemsBean> beanList = mAdapter.getBeanList();

        // An empty or null list hides the view but keeps its children and saved list, so a later
        // non-empty list is compared with that saved list.
        if(beanList == null || beanList.isEmpty()){
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        int size = beanList.size();

        if(oldList == null){

            for (int i = 0; i < size; i++) {
                TextView itemView = getItemView(i);
                // On a null view the method returns without saving the list or requesting layout.
                if(itemView == null){
                    return;
                }
                addView(itemView);
            }

        }else {
            int oldListSize = oldList.size();

            // Trims trailing children or appends cached or new ones so the child count equals the
            // new size. For example, 5 old and 3 new items removes children 3 and 4.
            if(size < oldListSize){
                removeViews(size,oldListSize - size);
            }
            else if(size > oldListSize){
                for (int i = oldListSize ; i < size ; i++){
                    addView(getItemView(i));
                }
            }

        }

        // Keeps a copy of the adapter's list; onLayout reads it.
        oldList = new ArrayList<>(beanList);
        requestLayout();

    }

    private TextView getItemView(int position) {
        TextView itemView;
        if(position < itemViewList.size()){
            itemView = itemViewList.get(position);
        }else {
            itemView = mAdapter.generateItemView(getContext());
            itemViewList.add(itemView);
        }
        return itemView;
    }
}
