/*
 * Header for a city list with a search box that filters a list of CityEntity by name and swaps a
 * results ListView in for a letter index. The host supplies the cities and the other views through
 * setAllCitys, which must run before typing has any effect because it installs the text watcher
 * and the item-click handler. Each non-empty edit posts eChanged, which shows the results list and
 * calls getDataSub to filter; clearing the text brings the letter index back. Picking a result
 * publishes a LocationMsg and, when a context is present, finishes the host activity.
 */
package com.pritefen.live.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.LocationMsg;
import com.pritefen.live.protocol.entity.CityEntity;
import com.pritefen.live.ui.location.LocationActivity;
import com.pritefen.live.ui.location.adapter.SearchCityAdapter;

import java.util.ArrayList;
import java.util.List;

public class LocationCityHeaderView extends LinearLayout{
    private Context mContext;
    /**
     * Replaced by the caller's list in setAllCitys; the filter reads it on each search.
     */
    private List<CityEntity> allCitys = new ArrayList<CityEntity>();
    private LetterListView letter_container;
    private ListView mAllListView;
    private SearchCityAdapter mSearchCityAdapter;

    ListView listView;
    TextView mSearchEmpty;
    /**
     * Created on the thread that builds the view, so posted searches run on that thread's looper.
     */
    Handler handler = new Handler();

    public LocationCityHeaderView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public LocationCityHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }


    /**
     * listView and mSearchEmpty must be non-null, since the adapter setup and the search and click
     * handlers use them directly.
     */
    public void setAllCitys(List<CityEntity> list, ListView listView, ListView allListView, LetterListView letter_container, TextView mSearchEmpty){
        this.allCitys = list;
        this.listView = listView;
        this.mAllListView = allListView;
        this.letter_container = letter_container;
        this.mSearchEmpty = mSearchEmpty;

        initListView();
    }

    private void getDataSub(String str){
        // With no cities loaded (null or empty list) the search does nothing, leaving the list and
        // the empty hint as they were.
        if(this.allCitys != null && allCitys.size() != 0){
            List<CityEntity> tmpData = new ArrayList<CityEntity>();

            int size = allCitys.size();
            for(int k = 0 ; k < size ; k++){
                CityEntity cityVo = allCitys.get(k) ;
                // Plain case-sensitive substring match: a search for "port" keeps "Newport" but
                // not "PORT CITY".
                if(cityVo.getName().contains(str)){
                    tmpData.add(cityVo);
                }
            }

            // Shows the matches and hides the empty hint; with zero matches the adapter gets the
            // empty list and the hint is shown.
            if(mSearchCityAdapter != null && tmpData.size() > 0){
                mSearchCityAdapter.update(tmpData);
                mSearchEmpty.setVisibility(View.GONE);
            }else{
                mSearchCityAdapter.update(tmpData);
                mSearchEmpty.setVisibility(View.VISIBLE);
            }

        }
    }

    private Runnable eChanged = new Runnable() {
        @Override
        public void run() {

            if(searchEdit == null){
                return;
            }
            // The text is read when the runnable runs, not when it was posted, so it always
            // filters by the latest input.
            String str = searchEdit.getText().toString();
            if(mSearchCityAdapter != null && mSearchCityAdapter.isEmpty()){
                List<CityEntity> tmp = new ArrayList<CityEntity>();
                mSearchCityAdapter.update(tmp);
            }
            // The first non-empty input switches from the letter index to the results list; later
            // runs skip this while the list stays visible.
            if(listView != null && listView.getVisibility() != View.VISIBLE){
                listView.setVisibility(View.VISIBLE);
                ListView allView = mAllListView;
                if(null != letter_container){
                    letter_container.setVisibility(View.GONE);
                }
            }
            getDataSub(str);
        }
    };

    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.search_edit)
    EditText searchEdit;

    private void initView() {
        LayoutInflater inflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_location_city_header, this);
        // Must follow inflate so that the generated binding finds search_layout and search_edit in
        // this view's tree.
        ButterKnife.bind(this);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true marks the send action or the Enter key as handled, so the editor
                // skips its default handling; other actions fall through.
                if(actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
                    return true;
                }
                return false;
            }
        });
    }

    private void initListView() {
        // The adapter starts with the full list, so the results list holds every city until a
        // search narrows it.
        mSearchCityAdapter = new SearchCityAdapter(mContext, allCitys);
        mSearchCityAdapter.update(allCitys);
        listView.setAdapter(mSearchCityAdapter);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Clearing the box hides the results, restores the letter index and hides the
                // empty hint without running a search.
                if (s.length() == 0) {
                    if(listView != null && listView.getVisibility() == View.VISIBLE){
                        listView.setVisibility(View.GONE);
                        if(null != letter_container){
                            letter_container.setVisibility(View.VISIBLE);
                        }
                    }
                    mSearchEmpty.setVisibility(View.GONE);
                } else {
                    // Posting instead of filtering inline defers the work to a later pass of the
                    // looper.
                    handler.post(eChanged);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent , final View view, int position ,long id) {
                // The position indexes the adapter's current filtered list, so the chosen entity
                // is the one on screen.
                final CityEntity vo = mSearchCityAdapter.getItem(position);
                new LocationMsg(vo).publish();

                // mContext is cast to LocationActivity, so this view must be created with that
                // activity as its context.
                if(mContext != null){
                    ((LocationActivity) mContext).hideKeyBroad();
                    ((Activity)mContext).finish();
                }
            }
        });
    }


    private void hideKeyboard(View v) {

        // Uses the window token of the given view; with no input method service nothing happens.
        InputMethodManager imm = (InputMethodManager) getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public void hideKeyBoard(){
        if(searchEdit != null){
            hideKeyboard(searchEdit          );
        }
    }

}
