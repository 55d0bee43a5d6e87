/*
 * Search-screen header that keeps a recent-search history in shared preferences as one string
 * joined by a delimiter, shows it as tappable tags, and can switch to a "no results" message
 * instead. The in-memory list mirrors the stored string and is rebuilt from preferences by
 * getHistoryList before each display or save; the tag adapter wraps that same list. Tapping a tag
 * hands its text to the hosting CommonSearchActivity, and the delete icon wipes both the stored
 * string and the list. All sections start hidden; showSearchHistory, showNoSearchContent and
 * showDividerView decide which part is visible.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.ui.home.CommonSearchActivity;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.flowlayout.FlowLayout;
import com.pritefen.live.view.flowlayout.TagAdapter;
import com.pritefen.live.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HeaderViewSearch extends LinearLayout {

    /**
     * Preference key under which the joined history string is stored.
     */
    private final String  HOME_SEARCH = "home_search";

    /**
     * Separator placed between entries in the stored string; it is also passed to String.split,
     * where these characters have no regex meaning, so it matches literally.
     */
    private final String DELIMITER ="###%%%";


    /**
     * Entries longer than this many characters are cut and given a trailing ellipsis before
     * saving.
     */
    private final int MAX_LENGTH = 10;
    /**
     * Upper bound on stored entries: the new entry plus at most MAX_COUNT - 1 older ones.
     */
    private final int MAX_COUNT = 10;


    public HeaderViewSearch(Context context) {
        this(context,null);
    }

    public HeaderViewSearch(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HeaderViewSearch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.header_home_search, this);
        divider = view.findViewById(R.id.divider);
        textView = view.findViewById(R.id.textView);
        iv_delete = view.findViewById(R.id.iv_delete);
        rl_history = view.findViewById(R.id.rl_history);
        tagFlowLayout = view.findViewById(R.id.tagFlowLayout);
        tv_empty = view.findViewById(R.id.tv_empty);

        tagFlowLayout.setSingRow(false);

        // The list must exist before getSearchHistory runs, since getHistoryList fills it.
        list = new ArrayList<>();

        getSearchHistory();

        initListener();

        // Everything, including the freshly loaded history, stays hidden until one of the show
        // methods is called.
        divider.setVisibility(GONE);
        textView.setVisibility(GONE);
        hiddenSearchHistory();
    }

    private View divider;
    private TextView textView;
    private ImageView iv_delete;
    private RelativeLayout rl_history;
    private TagFlowLayout tagFlowLayout;
    private TextView tv_empty;
    private List<String> list;


    private void initListener() {
        // The host context must be a CommonSearchActivity or the cast throws; returning true marks
        // the tap as handled, and a position outside the list is ignored.
        tagFlowLayout.setOnTagClickListener((view, tagView, position, parent) -> {
            if(position<list.size()){
                ((CommonSearchActivity)getContext()).setTextContent(list.get(position));
                return true;
            }
            return false;
        });

        iv_delete.setOnClickListener(view->{
            // Storing an empty string makes getHistoryList produce an empty list, so
            // showSearchHistory then shows the empty-state text.
            SharedPreferencesUtils.setParam(HOME_SEARCH,"");
            list.clear();
            showSearchHistory();
        });
    }

    private void setTagFlowLayoutAdapter() {
        // A new adapter is built on each call over the shared list, so the tags reflect whatever
        // the list holds at that moment.
        TagAdapter<String> tagAdapter =
                new TagAdapter<String>(list)
                {
                    @Override
                    public View getView(FlowLayout parent, int position, String s)
                    {
                        TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_search_history,null);
                        tv.setText(s);
                        return tv;
                    }
                };
        tagFlowLayout.setAdapter(tagAdapter);
    }

    private void getSearchHistory(){

        getHistoryList();

        setTagFlowLayoutAdapter();
    }

    /**
     * Puts an entry at the front of the stored history; it only writes preferences and does not
     * refresh the tags on screen. Example: "abcdefghijkl" is saved as "abcdefghij...".
     */
    public void saveSearchHistory(String searchContent){
        if(TextUtils.isEmpty(searchContent)){
            return;
        }
        if(DELIMITER.equals(searchContent)){
            return;
        }
        if(searchContent.length()>MAX_LENGTH){
            searchContent = searchContent.substring(0, MAX_LENGTH) + "...";
        }


        String history = getHomeSearchHistory();
        // With no stored history the entry is written alone; otherwise the list is reloaded, any
        // equal entry is dropped so it is not kept twice, and the rest is appended after it.
        if(!TextUtils.isEmpty(history)){
            getHistoryList();
            list.remove(searchContent);
            searchContent = jointStr(searchContent);

        }
        SharedPreferencesUtils.setParam(HOME_SEARCH,searchContent);
    }



    /**
     * Builds the string to store: content first, then up to MAX_COUNT - 1 list entries, each
     * preceded by the delimiter. Example: with ten saved entries a..j and new entry k, the result
     * holds k then a..i, and j is dropped.
     */
    private String jointStr(String content){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(content);
        int length = Math.min(list.size(), MAX_COUNT -1);
        for (int i=0;i<length;i++){
            stringBuilder.append(DELIMITER);
            stringBuilder.append(list.get(i));
        }
        return stringBuilder.toString();
    }

    /**
     * Re-reads preferences before choosing between tags and the empty text, so it reflects the
     * latest save or delete.
     */
    public void showSearchHistory() {
        divider.setVisibility(GONE);
        textView.setVisibility(GONE);
        rl_history.setVisibility(VISIBLE);
        getSearchHistory();


        //没有历史记录展示为空
        if (list.isEmpty()) {
            tagFlowLayout.setVisibility(GONE);
            tv_empty.setVisibility(VISIBLE);
        } else {
            tagFlowLayout.setVisibility(VISIBLE);
            tv_empty.setVisibility(GONE);
        }
    }

    /**
     * Shows the divider and a formatted message containing the search term, and hides the history.
     */
    public void showNoSearchContent(String search){
        divider.setVisibility(VISIBLE);
        textView.setVisibility(VISIBLE);
        textView.setText(YHDXUtils.getFormatResString(R.string.no_data_home_search, search));
        hiddenSearchHistory();
    }

    /**
     * Hides the message and the history but leaves the divider's visibility as it was.
     */
    public void showDividerView() {
        textView.setVisibility(GONE);
        hiddenSearchHistory();
    }

    private void hiddenSearchHistory() {
        rl_history.setVisibility(GONE);
        tagFlowLayout.setVisibility(GONE);
        tv_empty.setVisibility(GONE);
    }

    /**
     * 获取历史记录
     *
     */
    public void getHistoryList() {
        // Clearing first keeps repeated calls from duplicating entries.
        if(!list.isEmpty()){
            list.clear();
        }
        String history = getHomeSearchHistory();
        if (!TextUtils.isEmpty(history)) {
            // An empty stored string leaves the list empty.
            String[] split = history.split(DELIMITER);
            list.addAll(Arrays.asList(split));
        }
    }

    /**
     *
     * @return 拿到历史记录
     */
    public String getHomeSearchHistory() {
        return SharedPreferencesUtils.getParam(HOME_SEARCH,"");
    }
}
