/*
 * Shows the title of each province or city entry in a list row. getView inflates item_region only
 * when no recycled view is given, keeps the holder in the view's tag, and fills the title from the
 * item at that position.
 */
package com.pritefen.live.ui.dialog.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.protocol.entity.resp.RespPCDEntity;
import com.pritefen.live.utils.StringUtils;

import java.util.List;

public class RegionAdapter extends AbstractAdapter<Object>{

    public RegionAdapter(Context context, List<Object> listData) {
        super(context, listData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated with attachToRoot false, so the list attaches the row itself.
            convertView = inflater.inflate(R.layout.item_region, parent,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Object item = getItem(position);
        // Only Province and City set the title; any other item leaves a recycled row's previous
        // title in place.
        if(item instanceof RespPCDEntity.Province){
            fillItem(((RespPCDEntity.Province)item).title,viewHolder);
        }else if(item instanceof RespPCDEntity.City){
            fillItem(((RespPCDEntity.City)item).title,viewHolder);
        }
        return convertView;
    }

    private void fillItem(String item, ViewHolder viewHolder) {
        viewHolder.tv_title.setText(StringUtils.getString(item));
    }

    /**
     * tv_title is filled by ButterKnife.bind, which needs the field to be non-private.
     */
    class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
