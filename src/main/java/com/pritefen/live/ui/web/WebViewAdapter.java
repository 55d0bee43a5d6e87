/*
 * Multi-type list adapter over HomeBean items that registers only item type 2, mapped to an empty
 * placeholder layout; convert binds no data to the row.
 */
package com.pritefen.live.ui.web;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.HomeBean;

import java.util.List;

public class WebViewAdapter extends BaseMultiItemQuickAdapter<HomeBean, BaseViewHolder> {

    public WebViewAdapter(List<HomeBean> datas) {
        super(datas);
        // item type 2: empty placeholder
        addItemType(2, R.layout.item_webview_empty);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean item, int pos) {
        item.getItemType();
    }

}
