package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pritefen.live.ui.home.CommonSearchActivity;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;

import org.junit.Test;

/** Search products and videos from the home page's search button. */
public class SearchTest extends BrowseCase {

    /** Types the keyword and presses the keyboard's search key. */
    private void search(String keyword) throws Exception {
        phone.apply("type:search_edit=" + keyword);
        ((TextView) phone.find("search_edit")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        phone.waitIdle(10000);
    }

    @Test
    public void keywordFindsProductsAndVideos() throws Exception {
        launchToHome();
        phone.steps("tap:home_and_live_fragment_ll_search;wait");
        assertTop(CommonSearchActivity.class);
        // before a search: the history (empty) and "recommended for you"
        assertShows("历史搜索", "暂无搜索记录", "为你推荐", "阿克苏冰糖心苹果");

        search("苹果");
        assertEquals("苹果", last("merchandise/uptodate/search").params.get("key"));
        assertEquals("苹果", last("video/search").params.get("searchKey"));
        // recommendations leave out what the search found
        assertEquals("1541,1542", last("recommend/merchandise/v1.0").params.get("merchandiseIds"));
        assertShows("商品", "视频", "高山红富士苹果", "阿克苏冰糖心苹果");
        tapText("视频");
        // every video whose title holds the word, 冰糖心苹果切开看糖心 too
        assertShows("冰糖心苹果切开看糖心", "阿克苏冰糖心苹果开箱试吃", "红富士苹果怎么挑？三招教你");
        // a found video plays with its own product
        phone.waitIdle(10000);
        tapText("阿克苏冰糖心苹果开箱试吃");
        phone.waitIdle(10000);
        assertEquals("v9001", last("video/details").params.get("videoId"));
        assertShows("阿克苏冰糖心苹果开箱试吃", "阿克苏冰糖心苹果", "¥62.00", "128");
        phone.steps("back;wait");

        tapText("商品");
        tapText("高山红富士苹果");
        phone.waitIdle(10000);
        assertTop(ProductDetailThirdActivity.class);
        assertEquals("1541", last("merchandiseDetail/getBasicDetail").params.get("merchandiseId"));
    }

    @Test
    public void keywordWithoutResultsSaysSoAndIsKeptInHistory() throws Exception {
        launchToHome();
        phone.steps("tap:home_and_live_fragment_ll_search;wait");
        // another word finds what its names hold: the mango and its three videos
        search("芒果");
        assertEquals("1543", last("recommend/merchandise/v1.0").params.get("merchandiseIds"));
        assertShows("海南金煌芒果", "一分钟挑到好芒果", "金煌芒果开箱，一个一斤重", "芒果怎么切不粘手");
        // a word no name holds finds nothing
        search("榴莲");
        assertShows("没有找到与“榴莲”相关的商品", "暂无数据");
        // back to the history state: the keyword is now in the history
        phone.apply("tap:ll_back");
        phone.steps("tap:home_and_live_fragment_ll_search;wait");
        assertShows("历史搜索", "榴莲", "芒果");
    }
}
