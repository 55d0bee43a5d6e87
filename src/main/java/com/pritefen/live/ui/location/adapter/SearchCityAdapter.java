/*
 * Shows city search results one name per row, using the same row layout as the full city list with
 * its letter header always hidden; a null city or name shows as empty text.
 */
package com.pritefen.live.ui.location.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.protocol.entity.CityEntity;

import java.util.List;

/**
 * 城市搜索结果：每行一个城市名
 */
public class SearchCityAdapter extends AbstractAdapter<CityEntity> {

    public SearchCityAdapter(Context context, List<CityEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CityEntity city = getItem(position);
        // Search results have no letter groups, so the header is hidden on every bind, including
        // reused rows.
        holder.letterTv.setVisibility(View.GONE);
        holder.cityTv.setText(city == null || city.getName() == null ? "" : city.getName());
        return convertView;
    }

    /**
     * Caches the row's views in its tag so reuse skips findViewById.
     */
    static class ViewHolder {
        TextView letterTv;
        TextView cityTv;

        ViewHolder(View view) {
            letterTv = (TextView) view.findViewById(R.id.tv_letter);
            cityTv = (TextView) view.findViewById(R.id.tv_city);
        }
    }
}
