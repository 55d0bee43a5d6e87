/*
 * Supplies grid cells that each show a city's name, reusing item views through a holder kept in
 * the view's tag. The constructor passes the list to AbstractAdapter and stores a present-location
 * string in a public field.
 */
package com.pritefen.live.ui.location.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.protocol.entity.CityEntity;

import java.util.List;

public class LocationGridAdapter extends AbstractAdapter<CityEntity> {


    public String mPresentLocaton;

    public LocationGridAdapter(Context context, List<CityEntity> list, String presentLocation) {
        super(context, list);
        mPresentLocaton = presentLocation;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A view is inflated only when there is none to recycle, so the holder binds its fields
        // once and later reuse skips the lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_locationgrid_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The text is set on every call because a recycled view still shows the name of the city
        // it held before.
        holder.locationTv.setText(getItem(position).getName());
        return convertView;
    }


    /**
     * Static, so it holds no reference to the adapter; ButterKnife fills both fields in the
     * constructor.
     */
    static class ViewHolder {
        @BindView(R.id.location_tv)
        TextView locationTv;
        @BindView(R.id.layout)
        LinearLayout layout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
