/*
 * Lets the user pick one merchandise item and hands it back to the launching activity as a result.
 * The initData method binds the pull-to-refresh list to an adapter and creates a SeekPresenter. It
 * then asks that presenter for the merchandise list. The answer comes back through
 * completeMerchlist, which fills the adapter, or through showErrorView. A list tap, a tap on the
 * empty layout and a ProductSelectMsg event each end the screen the same way: they set RESULT_OK
 * with a "key_product" extra and finish. Most other SeekContract.View callbacks are left empty
 * because this screen only uses the merchandise list.
 */
package com.pritefen.live.ui.seek;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.ProductSelectMsg;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.resp.RespCarouselEntity;
import com.pritefen.live.protocol.entity.resp.RespCreatestoryEntity;
import com.pritefen.live.protocol.entity.resp.RespMerchlistEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.live.ui.search.SearchActivity;
import com.pritefen.live.ui.seek.adapter.PublishProductAdapter;
import com.pritefen.live.utils.DisplayMetricsUtils;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class PublishProductSeekActivity extends BaseActivity implements SeekContract.View {

    @BindView(R.id.empty_product_tv)
    TextView mEmptyText;
    @BindView(R.id.empty_product_layout)
    RelativeLayout mEmptyLayout;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.selectionfragment_layout_pulltorefreshpaginglistview)
    PullToRefreshPagingListView mPullToRefresh;

    /**
     * Declared but not assigned anywhere in this class.
     */
    private ProductSelectFragment mProductSelectFragment;

    /**
     * Created with no looper argument, so it runs on the looper of the thread that constructs the
     * activity, the main thread. It is handed to the presenter in initData.
     */
    private Handler handler = new Handler();

    private SeekContract.Presenter mSeekPresneter;

    /**
     * The inner list taken from mPullToRefresh in initData; item clicks and the adapter are
     * attached here, not on the wrapper.
     */
    private PagingListView mPagingListView;

    private PublishProductAdapter mPublishProductAdapter;

    /**
     * Id from the "key_id" extra; when non-empty it preselects the matching row after each load
     * and is passed on to the search screen.
     */
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are inflated and bound before the base onCreate call, so every @BindView field is
        // set by the time that call runs.
        setContentView(R.layout.activity_publish_product_seek_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化顶部视图
     */
    private void initHead() {
        // Builds the header by hand. A 20dp search icon with 15dp right padding goes into the
        // right slot and opens SearchActivity with mId. The left image is hidden and replaced by a
        // "cancel" text with 15dp left padding that just finishes.
        mHeadView.setRightBtnVisibility(View.VISIBLE);
        LinearLayout layout = new LinearLayout(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(lp);
        layout.setGravity(Gravity.CENTER);
        layout.setVerticalGravity(Gravity.NO_GRAVITY);

        FrameLayout mRootLayout = mHeadView.getRightBtn();

        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(DisplayMetricsUtils.dip2px(20), DisplayMetricsUtils.dip2px(20)));
        imageView.setImageResource(R.drawable.nav_ic_search);

        LinearLayout layout1 = new LinearLayout(this);
        layout1.setGravity(Gravity.CENTER);
        layout1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layout1.setPadding(0, 0, DisplayMetricsUtils.dip2px(15), 0);
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.gotoActivity(PublishProductSeekActivity.this, "puiblicProduct", mId);
            }
        });
        layout1.addView(imageView);
        mRootLayout.addView(layout1);
        mHeadView.invisibleLeftImg();

        FrameLayout mLeftLayout = mHeadView.getLeftBtn();

        LinearLayout layout2 = new LinearLayout(this);
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layout2.setLayoutParams(lp2);
        layout2.setGravity(Gravity.CENTER);
        layout2.setVerticalGravity(Gravity.NO_GRAVITY);

        TextView cancel = new TextView(this);
        cancel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        cancel.setText(YHDXUtils.getResString(R.string.common_cancel));
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        cancel.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_333333));

        layout2.addView(cancel);

        layout2.setPadding(DisplayMetricsUtils.dip2px(15), 0, 0, 0);
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLeftLayout.addView(layout2);
    }

    @Override
    protected void initData() {
        super.initData();
        // Read before any load so completeMerchlist can preselect it; null when the launcher
        // passed no id.
        mId = getIntent().getStringExtra("key_id");
        mHeadView.setTitle(R.string.seek_select);
        mEmptyLayout.setVisibility(View.VISIBLE);

        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action button reloads only while it shows the refresh text; any other prompt
                // text makes the tap do nothing.
                String actionText = mLoadingView.getActionText();
                if (TextUtils.equals(actionText, getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });

        mPagingListView = mPullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, getResources());
        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                // Pull-to-refresh and the first load both call load(true); there is no separate
                // refresh path.
                load(true);
            }
        });
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {

            }
        });
        // Choosing "no product" still returns RESULT_OK, with a freshly built empty Merchlist and
        // type "2", so the caller cannot tell it apart by result code alone.
        mEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PublishProductSeekActivity.this, SeekPublishActivity.class);
                RespMerchlistEntity resp = new RespMerchlistEntity();
                RespMerchlistEntity.Merchlist merchlist = resp.new Merchlist();
                intent.putExtra("key_type", "2");
                intent.putExtra("key_product", merchlist);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mPagingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast assumes PublishProductAdapter's getItem returns Merchlist rows; any
                // other item type throws ClassCastException here.
                RespMerchlistEntity.Merchlist product = (RespMerchlistEntity.Merchlist) parent.getAdapter().getItem(position);
                Intent intent = new Intent(PublishProductSeekActivity.this, SeekPublishActivity.class);
                intent.putExtra("key_product", product);
                intent.putExtra("key_type", "2");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Starts with null data; rows arrive later through update in completeMerchlist.
        mPublishProductAdapter = new PublishProductAdapter(PublishProductSeekActivity.this, null);
        mPagingListView.setAdapter(mPublishProductAdapter);
        mPagingListView.setSelector(R.color.transparent);
        // Paging is switched off, so the whole list is expected from one load.
        mPagingListView.setHasMoreItems(false);
        mPagingListView.setOverlayHeight(10, (int) getResources().getDimension(R.dimen.head_bar_height));
        // Must be created before load runs: load dereferences mSeekPresneter, and every call to it
        // comes from here or from a listener set above.
        mSeekPresneter = new SeekPresenter(this, handler);
        setOnScroControlImageLoader(mPagingListView);
        // The loading prompt stays up until completeMerchlist hides it or swaps it for the empty
        // prompt, or showErrorView replaces it.
        mLoadingView.prepareLoading().show();
        load(true);
    }

    /**
     * The flag goes straight through as the presenter's isFirstLoad argument.
     */
    private void load(boolean b) {
        mSeekPresneter.loadmerchlist(b);
    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void setPresenter(SeekContract.Presenter presenter) {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void showErrorView() {
        // Ends any pull-to-refresh spinner before showing the I/O error prompt, whose refresh
        // action triggers load(true) again.
        mPullToRefresh.onRefreshComplete();
        mLoadingView.prepareIOErrPrompt().show();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void alertMessage(String titile, String message, String okText, String cancelText) {
    }

    @Override
    public void completeCarousel(boolean isFirstLoad, RespCarouselEntity.CarouselEntity carouselEntity) {

    }

    @Override
    public void completeMerchandise(boolean isRefresh, boolean hasMore, RespSellerMerchandiseEntity.SellerMerchandiseEntity merchandiseEntity) {

    }

    @Override
    public void completeMerchlist(boolean isRefresh, RespMerchlistEntity merchlistEntity) {
        // The pull indicator is stopped first so it ends in both the data and the null branch.
        mPullToRefresh.onRefreshComplete();
        if (merchlistEntity != null) {
            // A null entity shows the empty prompt. A non-null entity always replaces the adapter
            // data, then reselects mId, since an update drops the earlier selection.
            mPublishProductAdapter.update(merchlistEntity.data);
            if (!TextUtils.isEmpty(mId)) {
                mPublishProductAdapter.select(mId);
            }
            mLoadingView.hide();
        } else {
            mLoadingView.prepareEmptyPrompt(R.drawable.material_ic_none, R.string.seek_product_empty).show();
        }
    }

    @Override
    public void completeSellerStory(boolean isRefresh, boolean hasMore, RespSellerStoryEntity.ResSellerStory sellerStory) {

    }

    @Override
    public void completeSellerLists(boolean isRefresh, RespSellerListsEntity sellerListsEntity) {

    }

    @Override
    public void completeCreatestory(RespCreatestoryEntity createstoryEntity) {

    }

    @Override
    public void detach() {

    }

    @OnClick(R.id.loading_view)
    public void onClick() {

    }

    /**
     * Starts the picker for a result with request code 104. The caller reads "key_product" and
     * usually "key_type" from the returned intent.
     */
    public static void gotoActivity(Activity context, String id) {
        Intent intent = new Intent(context, PublishProductSeekActivity.class);
        intent.putExtra("key_id", id);
        context.startActivityForResult(intent, 104);
    }


    /**
     * Subscribed while the field initializer runs, so it is live from construction. Unlike the
     * list paths, it returns a Product and sets no "key_type" extra.
     */
    private EventHub.Subscriber<ProductSelectMsg> mProductSelectMsg = new EventHub.Subscriber<ProductSelectMsg>() {
        @Override
        public void onPublish(ProductSelectMsg msg) {
            Product product = msg.product;
            Intent intent = new Intent(PublishProductSeekActivity.this, SeekPublishActivity.class);
            intent.putExtra("key_product", product);
            setResult(RESULT_OK, intent);
            finish();
        }
    }.subsribe();

}
