/*
 * Hosts a product picker that a caller opens with gotoActivity. It builds a header with a search
 * button and a cancel label, places a ProductSelectFragment for the passed id, and listens on the
 * event hub. When a ProductSelectMsg arrives, the chosen product goes back to the caller as the
 * result and the activity closes. Cancel closes it without result data, and most SeekContract
 * callbacks do nothing here.
 */
package com.pritefen.live.ui.seek;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.pritefen.live.ui.select.SelectPresenter;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.DisplayMetricsUtils;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;

public class PublishProductActivity extends BaseActivity implements SeekContract.View {

    @BindView(R.id.empty_product_layout)
    RelativeLayout mEmptyLayout;
    @BindView(R.id.empty_product_tv)
    TextView mEmptyText;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    private PagingListView mPagingListView;
    //adapter
    private PublishProductAdapter mPublishProductAdapter;
    private ProductSelectFragment mProductSelectFragment;
    /**
     * The id the caller passes under key_id. initData reads it, then hands it to the fragment and
     * to search, and uses it to preselect an adapter row.
     */
    private String mId;


    /**
     * Keeps a reference to the presenter built around the fragment for as long as the activity
     * lives.
     */
    private SelectPresenter mSelectPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and bindings are set up before super.onCreate, so the bound fields are
        // already non-null while the base class's onCreate runs.
        setContentView(R.layout.activity_publish_product_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    private void initFragment(){
        // The name is empty and mId becomes the fragment's selectId. replace also removes any
        // fragment already in product_layout.
        mProductSelectFragment = ProductSelectFragment.newInstance("",mId);
        mSelectPresenter = new SelectPresenter(mProductSelectFragment);
        getSupportFragmentManager().beginTransaction().replace(R.id.product_layout, mProductSelectFragment).commit();
    }

    /**
     * Builds both header slots in code. The right slot gets a 20dp search icon with 15dp right
     * padding. The default left image is hidden and replaced by a 16dp cancel label with 15dp left
     * padding.
     */
    private void initHead() {

        mHeadView.setRightBtnVisibility(View.VISIBLE);

        LinearLayout llNavRight = new LinearLayout(this);
        FrameLayout.LayoutParams llNavLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        llNavRight.setLayoutParams(llNavLayout);
        llNavRight.setGravity(Gravity.CENTER);
        llNavRight.setVerticalGravity(Gravity.NO_GRAVITY);

        FrameLayout headBtnRight = this.mHeadView.getRightBtn();

        ImageView mArticleImage = new ImageView(this);
        LinearLayout.LayoutParams mArticleShareLayout = new LinearLayout.LayoutParams(DisplayMetricsUtils.dip2px(20), DisplayMetricsUtils.dip2px(20));
        mArticleImage.setLayoutParams(mArticleShareLayout);
        mArticleImage.setImageResource(R.drawable.nav_ic_search);

        LinearLayout casuallyLayout = new LinearLayout(this);
        casuallyLayout.setGravity(Gravity.CENTER);
        casuallyLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        casuallyLayout.setPadding(0,0,DisplayMetricsUtils.dip2px(15),0);
        casuallyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search opens with the tag puiblicProduct and the current mId.
                SearchActivity.gotoActivity(PublishProductActivity.this,"puiblicProduct",mId);
            }
        });

        casuallyLayout.addView(mArticleImage);
        headBtnRight.addView(casuallyLayout);
        this.mHeadView.invisibleLeftImg();

        FrameLayout headBtnLeft = this.mHeadView.getLeftBtn();


        LinearLayout llNavLeftBtn = new LinearLayout(this);
        FrameLayout.LayoutParams llRightLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        llNavLeftBtn.setLayoutParams(llRightLayout);
        llNavLeftBtn.setGravity(Gravity.CENTER);
        llNavLeftBtn.setVerticalGravity(Gravity.NO_GRAVITY);

        TextView btnRightText = new TextView(this);
        LinearLayout.LayoutParams layoutParamsPush = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        btnRightText.setLayoutParams(layoutParamsPush);
        btnRightText.setText(YHDXUtils.getResString(R.string.common_cancel));
        btnRightText.setGravity(Gravity.CENTER);
        btnRightText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        btnRightText.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_333333));


        llNavLeftBtn.addView(btnRightText);
        llNavLeftBtn.setPadding(DisplayMetricsUtils.dip2px(15),0,0,0);
        llNavLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without setResult, so the caller receives RESULT_CANCELED and no data.
                finish();
            }
        });

        headBtnLeft.addView(llNavLeftBtn);
    }

    @Override
    protected void initData() {
        super.initData();
        // mId must be read before initHead and initFragment, which both use it; a missing extra
        // gives null.
        mId = getIntent().getStringExtra("key_id");
        mHeadView.setTitle(R.string.seek_select);

        initHead();
        initFragment();

        if(BusinessUtils.checkSeekIdentity()){
            mEmptyLayout.setVisibility(View.VISIBLE);
        }else{
            mEmptyLayout.setVisibility(View.GONE);
        }
    }

    private void load(boolean isRefresh) {
    }


    /**
     * The subscription is made while the field is initialised, so it is active from construction,
     * before onCreate.
     */
    private EventHub.Subscriber<ProductSelectMsg> mProductSelectMsg = new EventHub.Subscriber<ProductSelectMsg>() {
        @Override
        public void onPublish(ProductSelectMsg msg) {
            Product product = msg.product;
            Intent intent = new Intent(PublishProductActivity.this, SeekPublishActivity.class);
            intent.putExtra("key_product", product);
            intent.putExtra("key_type", "1");
            // Sends the product with key_type 1 back as an OK result. Only a caller that started
            // this screen through gotoActivity receives it, under request code 104.
            PublishProductActivity.this.setResult(Activity.RESULT_OK, intent);
            PublishProductActivity.this.finish();
        }
    }.subsribe();

    @OnClick(R.id.loading_view)
    public void onClick() {
    }

    public static void gotoActivity(Activity context, String id) {
        Intent intent = new Intent(context, PublishProductActivity.class);
        intent.putExtra("key_id",id);
        // 104 is the request code the caller must match in onActivityResult.
        context.startActivityForResult(intent, 104);
    }


    @Override
    public void completeMerchlist(boolean isRefresh, RespMerchlistEntity data) {
        // A null response shows the empty prompt in place of the list. Otherwise the list is
        // replaced, the row for mId is selected if mId is set, and the loading view is hidden.
        if (data != null) {
            mPublishProductAdapter.update(data.data);

            if (!TextUtils.isEmpty(mId)){
                mPublishProductAdapter.select(mId);
            }
            mLoadingView.hide();
        } else {
            mLoadingView.prepareEmptyPrompt().show();
        }
    }

    @Override
    public void completeCarousel(boolean isRefresh, RespCarouselEntity.CarouselEntity data) {

    }

    @Override
    public void completeSellerLists(boolean isRefresh, RespSellerListsEntity data) {

    }

    @Override
    public void completeSellerStory(boolean isRefresh, boolean isMore, RespSellerStoryEntity.ResSellerStory data) {

    }

    @Override
    public void completeCreatestory(RespCreatestoryEntity data) {

    }

    @Override
    public void completeMerchandise(boolean isRefresh, boolean isMore, RespSellerMerchandiseEntity.SellerMerchandiseEntity data) {

    }

    @Override
    public void alertMessage(String title, String message, String positiveText, String negativeText) {

    }

    @Override
    public void detach() {

    }

    /**
     * The SeekContract presenter is discarded, not stored.
     */
    @Override
    public void setPresenter(SeekContract.Presenter presenter) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void showErrorView() {
        // Unlike most callbacks here, an error is shown, by switching the loading view to its
        // error prompt.
        mLoadingView.prepareIOErrPrompt().show();
    }
}
