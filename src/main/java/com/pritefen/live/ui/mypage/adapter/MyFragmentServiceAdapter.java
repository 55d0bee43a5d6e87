/*
 * Fills service entry rows on the my page from MyServiceItemEntity items. Each item supplies the
 * icon resource, name, description and click listener, and a "new" badge appears only on the entry
 * whose name matches the business live string resource.
 */
package com.pritefen.live.ui.mypage.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.MyServiceItemEntity;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class MyFragmentServiceAdapter extends BaseQuickAdapter<MyServiceItemEntity, BaseViewHolder> {

    public MyFragmentServiceAdapter(int layoutResId, @Nullable List<MyServiceItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyServiceItemEntity item, int positon) {
        ImageView item_service_image = (ImageView) helper.getView(R.id.item_service_image);
        TextView item_service_name = (TextView) helper.getView(R.id.item_service_name);
        TextView item_service_des = (TextView) helper.getView(R.id.item_service_des);

        // imageId is used as a drawable resource id.
        item_service_image.setImageResource(item.imageId);
        TextView tvNew = (TextView) helper.getView(R.id.tvNew);
        item_service_name.setText(item.name);
        item_service_des.setText(item.des);
        // The listener comes from the item itself, so each entry decides its own click action.
        helper.getView(R.id.item_service_ll).setOnClickListener(item.listener);

        // Both branches set the badge visibility, so a reused row never keeps the badge from an
        // earlier item. TextUtils.equals also copes with a null name.
        if (TextUtils.equals(item.name, YHDXUtils.getResString(R.string.my_fragment_business_live))) {
            tvNew.setVisibility(View.VISIBLE);
        } else {
            tvNew.setVisibility(View.GONE);
        }
    }
}
