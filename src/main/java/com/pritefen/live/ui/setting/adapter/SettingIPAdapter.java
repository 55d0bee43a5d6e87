/*
 * Shows a list of strings, putting a fixed label before each row's text according to the row's
 * position. getView inflates the row layout, and the ViewHolder pulls ipText out of it through
 * ButterKnife.
 */
package com.pritefen.live.ui.setting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;

import java.util.List;

public class SettingIPAdapter extends AbstractAdapter<String> {
    public SettingIPAdapter(Context ctx, List<String> data) {
        super(ctx, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_ip_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(view);
        String name = "";
        // The position is shifted by one, so position 0 takes the case 1 label and position 4
        // takes the case 5 label. Position 5 or later matches no case and keeps the empty prefix.
        switch (position + 1) {
            case 1:
                name = "线上环境：";
                break;
            case 2:
                name = "测试环境：";
                break;
            case 3:
                name = "预发环境：";
                break;
            case 4:
                name = "自定义环境：";
                break;
            case 5:
                name = "日志开关： ";
                break;
        }
        // dataSetReference comes from AbstractAdapter; get(position) expects the position to lie
        // inside that list.
        viewHolder.ipText.setText(name + dataSetReference.get(position));
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.ip_text)
        TextView ipText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
