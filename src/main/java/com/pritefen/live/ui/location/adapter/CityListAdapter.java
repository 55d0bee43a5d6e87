/*
 * Feeds a city picker list: zero to two section rows on top, each a grid of city buttons (located
 * or recent cities, then hot cities), followed by one row per city in the order of the full list.
 * The constructor filters the recent cities, counts the sections and fills the caller's
 * letter-index map, so every position calculation subtracts mSectionCount to reach a city index.
 * Section rows are disabled as list items. Taps on their grid buttons and on city names all go
 * through selectCity, which publishes a LocationMsg and finishes the activity.
 */
package com.pritefen.live.ui.location.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.event.msg.LocationMsg;
import com.pritefen.live.protocol.entity.CityEntity;
import com.pritefen.live.ui.location.LocationActivity;
import com.pritefen.live.view.MyGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 城市列表：定位/最近访问的城市、热门城市，然后按字母分组的全部城市。
 * Picking a city publishes a LocationMsg and closes the screen.
 * letterIndex is filled with the adapter position where each letter's group starts ("#" is the
 * top of the list), for the letter bar.
 */
public class CityListAdapter extends BaseAdapter {

    private static final int TYPE_HISTORY = 0;
    private static final int TYPE_HOT = 1;
    private static final int TYPE_CITY = 2;

    private static final String LETTER_TOP = "#";

    private FragmentActivity mActivity;
    private LayoutInflater mInflater;
    private List<CityEntity> mAllCities;
    private List<CityEntity> mHotCities;
    /**
     * The adapter's own list: only non-null entries with a name are copied here, so the caller's
     * list is left unchanged.
     */
    private List<CityEntity> mHistoryCities = new ArrayList<>();
    /**
     * Map owned by the caller and filled in place by buildLetterIndex.
     */
    private Map<String, Integer> mLetterIndex;

    /**
     * Rows above the city rows: 0, 1 or 2 sections.
     */
    private int mSectionCount;
    /**
     * Together with mHasHot these decide which section sits at position 0: history when present,
     * otherwise hot.
     */
    private boolean mHasHistory;
    private boolean mHasHot;

    public CityListAdapter(FragmentActivity activity, List<CityEntity> allCities, List<CityEntity> hotCities,
                           List<CityEntity> historyCities, Map<String, Integer> letterIndex) {
        this.mActivity = activity;
        this.mInflater = LayoutInflater.from(activity);
        this.mAllCities = allCities == null ? new ArrayList<CityEntity>() : allCities;
        this.mHotCities = hotCities == null ? new ArrayList<CityEntity>() : hotCities;
        // The located city may not be known yet; such entries are left out.
        if (historyCities != null) {
            for (CityEntity city : historyCities) {
                if (city != null && !TextUtils.isEmpty(city.getName())) {
                    mHistoryCities.add(city);
                }
            }
        }
        this.mLetterIndex = letterIndex;
        mHasHistory = !mHistoryCities.isEmpty();
        mHasHot = !mHotCities.isEmpty();
        // For example, with both history and hot present this is 2, so the first city is at
        // position 2.
        mSectionCount = (mHasHistory ? 1 : 0) + (mHasHot ? 1 : 0);
        buildLetterIndex();
    }

    /**
     * Clears the map, maps "#" to the top of the list, then records for each letter the position
     * of the first city carrying it. With two sections and cities beijing, baoding, chengdu (by
     * pinyin) the map becomes # → 0, B → 2, C → 4. A letter met again later keeps its first
     * position, and cities without pinyin add nothing.
     */
    private void buildLetterIndex() {
        if (mLetterIndex == null) {
            return;
        }
        mLetterIndex.clear();
        mLetterIndex.put(LETTER_TOP, 0);
        for (int i = 0; i < mAllCities.size(); i++) {
            String letter = getLetter(mAllCities.get(i));
            if (!TextUtils.isEmpty(letter) && !mLetterIndex.containsKey(letter)) {
                mLetterIndex.put(letter, mSectionCount + i);
            }
        }
    }

    /**
     * The group letter of a city: the first letter of its pinyin key, upper case.
     */
    private static String getLetter(CityEntity city) {
        if (city == null || TextUtils.isEmpty(city.getPinyin())) {
            return "";
        }
        // Locale.US keeps the upper-casing independent of the device language.
        return city.getPinyin().substring(0, 1).toUpperCase(Locale.US);
    }

    @Override
    public int getCount() {
        return mSectionCount + mAllCities.size();
    }

    @Override
    public Object getItem(int position) {
        if (position < mSectionCount) {
            // A section row's item is the whole list of its cities.
            return getItemViewType(position) == TYPE_HISTORY ? mHistoryCities : mHotCities;
        }
        return mAllCities.get(position - mSectionCount);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns; those values, 0 to 2, are used as
        // view-type indexes.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mSectionCount) {
            // Position 0 is the history row when there is one; any other section position is the
            // hot row, so with only hot cities position 0 is hot.
            return position == 0 && mHasHistory ? TYPE_HISTORY : TYPE_HOT;
        }
        return TYPE_CITY;
    }

    /**
     * Section rows are not list items themselves; their cities are.
     */
    @Override
    public boolean isEnabled(int position) {
        return position >= mSectionCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == TYPE_CITY) {
            return getCityView(position, convertView, parent);
        }
        return getSectionView(type, convertView, parent);
    }

    private View getSectionView(int type, View convertView, ViewGroup parent) {
        SectionHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_city_list_section, parent, false);
            holder = new SectionHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SectionHolder) convertView.getTag();
        }
        // A recycled section view can belong to either section, so the title, grid adapter and
        // click listener are set anew on each bind.
        final List<CityEntity> cities = type == TYPE_HISTORY ? mHistoryCities : mHotCities;
        holder.titleTv.setText(type == TYPE_HISTORY ? "定位/最近访问" : "热门城市");
        holder.gridView.setAdapter(new CityGridAdapter(mActivity, cities));
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position indexes the same list the grid adapter was given.
                selectCity(cities.get(position));
            }
        });
        return convertView;
    }

    private View getCityView(int position, View convertView, ViewGroup parent) {
        CityHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_city_list, parent, false);
            holder = new CityHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CityHolder) convertView.getTag();
        }
        int index = position - mSectionCount;
        final CityEntity city = mAllCities.get(index);
        String letter = getLetter(city);
        // The letter heads the first city of its group.
        boolean firstOfGroup = index == 0 || !TextUtils.equals(letter, getLetter(mAllCities.get(index - 1)));
        // A city without pinyin never shows a header, even when it starts a run.
        if (firstOfGroup && !TextUtils.isEmpty(letter)) {
            holder.letterTv.setVisibility(View.VISIBLE);
            holder.letterTv.setText(letter);
        } else {
            holder.letterTv.setVisibility(View.GONE);
        }
        holder.cityTv.setText(city.getName() == null ? "" : city.getName());
        // Only the name text is clickable; the listener is replaced on each bind so it selects the
        // city now shown.
        holder.cityTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCity(city);
            }
        });
        return convertView;
    }

    /**
     * Shared by grid buttons and city rows; a null city is ignored, otherwise the choice is
     * published as a LocationMsg before the screen closes.
     */
    private void selectCity(CityEntity city) {
        if (city == null) {
            return;
        }
        new LocationMsg(city).publish();
        if (mActivity instanceof LocationActivity) {
            ((LocationActivity) mActivity).hideKeyBroad();
        }
        mActivity.finish();
    }

    /**
     * Views of a section row, cached in the row's tag so reuse skips findViewById.
     */
    static class SectionHolder {
        TextView titleTv;
        MyGridView gridView;

        SectionHolder(View view) {
            titleTv = (TextView) view.findViewById(R.id.tv_title);
            gridView = (MyGridView) view.findViewById(R.id.gridview);
        }
    }

    /**
     * Views of a city row: the group letter header and the city name.
     */
    static class CityHolder {
        TextView letterTv;
        TextView cityTv;

        CityHolder(View view) {
            letterTv = (TextView) view.findViewById(R.id.tv_letter);
            cityTv = (TextView) view.findViewById(R.id.tv_city);
        }
    }

    /**
     * The city buttons of a section.
     */
    private static class CityGridAdapter extends AbstractAdapter<CityEntity> {

        CityGridAdapter(Context context, List<CityEntity> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A recycled cell keeps its inflated layout; the name view is looked up and set on
                // every bind, and a null name shows as empty text.
                convertView = inflater.inflate(R.layout.item_locationgrid_layout, parent, false);
            }
            TextView locationTv = (TextView) convertView.findViewById(R.id.location_tv);
            CityEntity city = getItem(position);
            locationTv.setText(city.getName() == null ? "" : city.getName());
            return convertView;
        }
    }
}
