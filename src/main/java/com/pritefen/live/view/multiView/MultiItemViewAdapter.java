/*
 * Holds the bean list and builds the row TextViews for MultiItemView, which calls the
 * package-private getBeanList and generateItemView from its setAdapter.
 */
package com.pritefen.live.view.multiView;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.AccountLogDetailsBean;
import com.pritefen.live.utils.YHDXUtils;

import java.io.Serializable;
import java.util.List;

public class MultiItemViewAdapter implements Serializable{

    private List<AccountLogDetailsBean.ItemsBean> beanList;
    protected Context context;

    public MultiItemViewAdapter(Context context, List<AccountLogDetailsBean.ItemsBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    /**
     * Each row has 14 dp text, wrap_content in both directions, and a 10 dp left inset converted
     * by YHDXUtils.
     */
    TextView generateItemView(Context context){
        TextView itemView = new TextView(context);
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
        itemView.setTextColor(context.getResources().getColor(R.color.color_666666));
        itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        int dp10 = YHDXUtils.dip2px(10);
        itemView.setPadding(dp10,0,0,0);

        return itemView;
    }

    List<AccountLogDetailsBean.ItemsBean> getBeanList() {
        return beanList;
    }

    /**
     * Replaces only the reference. MultiItemView reads the list in setAdapter, so its rows change
     * only when the adapter is set again.
     */
    public void setBeanList(List<AccountLogDetailsBean.ItemsBean> beanList) {
        this.beanList = beanList;
    }
}
