/*
 * Drives the product list shown inside the My Select screens. It binds three kinds of row into one
 * shared item layout: head banners, category titles and products. Product rows get click handlers
 * for group-buy create/close, sharing, copying and opening detail, and these call back into the
 * hosting activity. An event subscriber created with the adapter hands product-update messages to
 * a one-thread executor, which scans mDataList and asks the owning fragment to reload. The
 * activity calls refreshGroupon after a group-buy action to patch or remove a row in place. The
 * runtime type of the fragment passed in picks the reload call and the removal rules.
 */
package com.pritefen.live.ui.myselect.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.BaseSrollabFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.OnProductUpdateMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.enviroment.ConstantsURL;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.ProductCategory;
import com.pritefen.live.protocol.entity.ProductHead;
import com.pritefen.live.protocol.entity.ProductLine;
import com.pritefen.live.protocol.entity.resp.RespLeaderSalesEntity;
import com.pritefen.live.protocol.entity.resp.RespLeadercategorylistEntity;
import com.pritefen.live.protocol.entity.resp.RespMySelectRecommentdEntity;
import com.pritefen.live.ui.myselect.MySelectManagerActivity;
import com.pritefen.live.ui.myselect.tab.MySelectCategoryProductFragment;
import com.pritefen.live.ui.myselect.tab.MySelectRecommendFragment;
import com.pritefen.live.ui.myselect.tab.MySelectSalesEvaluateFragment;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.select.adapter.ProductTagAdapter;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.ShareUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.MyGridView;
import com.pritefen.live.view.scrollableLayout.recyclerloadmore.RecyclerLoadMoreAdapater;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The parent adapter owns mDataList and calls the ...Super hooks to create and bind ordinary rows.
 */
public class MySelectRecyclerAdapater extends RecyclerLoadMoreAdapater<ProductLine> {

    /**
     * Click handlers cast this to Activity, BaseActivity and MySelectManagerActivity, so it has to
     * be the hosting activity and not just any Context.
     */
    private Context mContext;
    /**
     * Its class picks which fragment's load(true) runs and which removal rules closeHandler uses.
     * Its hashCode, as a string, is passed to the activity's create/close calls.
     */
    private BaseSrollabFragment mBaseFragment;
    /**
     * A fixed pool with one thread, so list scans from successive update messages run one at a
     * time, in the order submitted.
     */
    private ExecutorService mCachedThreadPool = Executors.newFixedThreadPool(1);

    /**
     * Stops the subscriber below from receiving messages. Until this is called, every
     * OnProductUpdateMsg keeps triggering scans and reloads for this adapter.
     */
    public void release() {
        if (mOnProductUpdateMsg != null) {
            mOnProductUpdateMsg.unsubscribe();
        }
    }

    /**
     * Subscribed while the field is initialised, so messages are handled from construction onward.
     * Each message passes only its merchandise id on to update.
     */
    private EventHub.Subscriber mOnProductUpdateMsg = new EventHub.Subscriber<OnProductUpdateMsg>() {

        @Override
        public void onPublish(OnProductUpdateMsg onProductUpdateMsg) {
            boolean isOn = TextUtils.equals(onProductUpdateMsg.status.status, "1");
            update(onProductUpdateMsg.status.merchandiseid);
        }
    }.subsribe();


    /**
     * No data is passed in; rows come through the parent's mDataList.
     */
    public MySelectRecyclerAdapater(Context context, BaseSrollabFragment baseSrollabFragment) {
        this.mContext = context;
        this.mBaseFragment = baseSrollabFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderSuper(ViewGroup parent, int viewType) {
        View item_myselect_recommend = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myselect_recommend, parent, false);
        ProductViewHolder productViewHolder = new ProductViewHolder(item_myselect_recommend);
        return productViewHolder;
    }

    @Override
    public void onBindViewHolderSuper(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        ProductLine productLine = mDataList.get(holder.getLayoutPosition());
        if (productLine instanceof ProductHead) {
            productViewHolder.mHeadView.setVisibility(View.VISIBLE);
            productViewHolder.mProductLayout.setVisibility(View.GONE);
            productViewHolder.mCategoryLayout.setVisibility(View.GONE);
            ProductHead productHead = (ProductHead) productLine;
            // The head title is written to both the banner text and the image title text.
            productViewHolder.mHeadText.setText(((ProductHead) productLine).title);
            productViewHolder.mImageTitleText.setText(((ProductHead) productLine).title);
            ImageLoader.loadBannerItem(productHead.image, productViewHolder.mHeadImage);
        } else if (productLine instanceof ProductCategory) {
            productViewHolder.mHeadView.setVisibility(View.GONE);
            productViewHolder.mProductLayout.setVisibility(View.GONE);
            productViewHolder.mCategoryLayout.setVisibility(View.VISIBLE);
            ProductCategory productCategory = (ProductCategory) productLine;
            productViewHolder.mNameText.setText(productCategory.classname);
        } else if (productLine instanceof Product) {
            Product product = (Product) productLine;
            productViewHolder.mHeadView.setVisibility(View.GONE);
            productViewHolder.mProductLayout.setVisibility(View.VISIBLE);
            productViewHolder.mCategoryLayout.setVisibility(View.GONE);
            // Reads through product.groupon, so a Product row needs a non-null groupon.
            builderProduct(productViewHolder, product.itemimage, product.groupon.slogon, product.price, product.groupon.brokerage, product.buyertotal, product.tags,
                    product.groupon.grouponid, product.groupon.grouponruleid, product.merchandiseId, product.salerstatus, product, product.soldout, product.isAdditive);

        }
    }

    /**
     * Fills the product section and installs fresh click listeners on every bind. The listeners
     * capture these final parameters, so they act on the values from this bind: for example, the
     * grouponid as it was when the row was last bound.
     */
    public void builderProduct(final ProductViewHolder productViewHolder, final String itemimage, final String slogon, final String price, final String brokerage, final String buyertotal, final List<String> tags, final long grouponid, final String grouponruleid, final String merchandiseId, final String salerstatus, final ProductLine productLine,String soldout, String isAdditive) {

        // The image url is stored as the view's tag so that rebinding the same product does not
        // reload the image. A view with no tag compares as the string "null", so the first bind
        // loads the image.
        if (!TextUtils.equals(String.valueOf(productViewHolder.mImage.getTag()), itemimage)) {
            productViewHolder.mImage.setTag(itemimage);
            ImageLoader.loadNetItem(itemimage, productViewHolder.mImage);
        }

        if(BusinessUtils.checkLable(isAdditive)){
            productViewHolder.iv_label.setVisibility(View.VISIBLE);
        }else{
            productViewHolder.iv_label.setVisibility(View.GONE);
        }

        if (BusinessUtils.checkShouQin(soldout)) {
            productViewHolder.mProductShouqinText.setVisibility(View.VISIBLE);
        }  else {
            productViewHolder.mProductShouqinText.setVisibility(View.GONE);
        }

        productViewHolder.mTitleText.setText(slogon);
        productViewHolder.mViipriceText.setText(price);


        // With the seek identity, the earnings views are made INVISIBLE rather than GONE, so the
        // layout keeps their space.
        if (BusinessUtils.checkSeekIdentity()) {
            productViewHolder.mEarningsText.setVisibility(View.INVISIBLE);
            productViewHolder.mProductEarningsTitleTv.setVisibility(View.INVISIBLE);
            productViewHolder.mProductLine.setVisibility(View.INVISIBLE);
        } else {
            if (BusinessUtils.checkSelectActivate(salerstatus)) {
                productViewHolder.mEarningsText.setVisibility(View.VISIBLE);
                productViewHolder.mProductEarningsTitleTv.setVisibility(View.VISIBLE);
                productViewHolder.mProductLine.setVisibility(View.VISIBLE);
                // Example: brokerage "12" shows as "12%". The span covers index 2 to 3, so only
                // the "%" is drawn at 0.6 of the text size.
                if (!TextUtils.isEmpty(brokerage)) {
                    productViewHolder.mEarningsText.setText(brokerage + "%");
                    SpannableString sp = new SpannableString(productViewHolder.mEarningsText.getText());
                    sp.setSpan(new RelativeSizeSpan(0.6f), brokerage.length(), sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    productViewHolder.mEarningsText.setText(sp);
                } else {
                    productViewHolder.mEarningsText.setText("0");
                }
            } else {
                productViewHolder.mProductEarningsTitleTv.setVisibility(View.INVISIBLE);
                productViewHolder.mEarningsText.setVisibility(View.INVISIBLE);
                productViewHolder.mProductLine.setVisibility(View.INVISIBLE);
            }
            // The buyer count goes into the select_purchase format string, and "0" is used when it
            // is empty.
            if (!TextUtils.isEmpty(buyertotal)) {
                productViewHolder.mPurchaseText.setText(YHDXUtils.getFormatResString(R.string.select_purchase, buyertotal));
            } else {
                productViewHolder.mPurchaseText.setText(YHDXUtils.getFormatResString(R.string.select_purchase, "0"));
            }
        }

        // The tag grid is rebuilt with three columns on each bind. Any exception is logged so that
        // one bad row does not stop the rest of the binding.
        try {
            productViewHolder.mProductTagsBar.setNumColumns(3);
            productViewHolder.mProductTagsBar.setAdapter(new ProductTagAdapter(mContext, tags));
        } catch (Exception e) {
            Logger.exception(e);
        }

        // The icon follows checkGroup(grouponid), the same test the click handler uses to choose
        // between close and create.
        if (BusinessUtils.checkGroup(grouponid)) {
            productViewHolder.mGroupImage.setImageResource(R.drawable.zx_ic_close);
        } else {
            productViewHolder.mGroupImage.setImageResource(R.drawable.zx_ic_creat);
        }

        if (BusinessUtils.checkSelectIdentity()) {
            productViewHolder.mGroupLayout.setVisibility(View.VISIBLE);
        } else {
            productViewHolder.mGroupLayout.setVisibility(View.INVISIBLE);
        }

        productViewHolder.mGroupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a fragment or context, the activity call below could not be made, so the
                // click is ignored.
                if (mBaseFragment == null) {
                    return;
                }

                if (mContext == null) {
                    return;
                }

                // An inactive seller status shows a toast and stops here, before any group-buy
                // call.
                if (!BusinessUtils.checkSelectActivate(salerstatus)) {
                    BusinessUtils.salerstatusToast();
                    return;
                }

                if (!BusinessUtils.checkSelectIdentity()) {
                    return;
                }
                // Throws ClassCastException if the adapter is hosted anywhere other than
                // MySelectManagerActivity.
                MySelectManagerActivity mySelectManagerActivity = (MySelectManagerActivity) mContext;
                // Closes the existing group-buy by its id when checkGroup accepts grouponid;
                // otherwise creates one from grouponruleid. The result comes back later through
                // refreshGroupon.
                if (BusinessUtils.checkGroup(grouponid)) {
                    mySelectManagerActivity.close(String.valueOf(mBaseFragment.hashCode()), String.valueOf(grouponid), merchandiseId, false);
                } else {
                    mySelectManagerActivity.create(String.valueOf(mBaseFragment.hashCode()), String.valueOf(grouponruleid), merchandiseId, false);
                }

            }
        });
        productViewHolder.mCopyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Local values that shadow the method parameters. They stay empty for non-Product
                // rows, and the empty check below then skips tracking.
                String merchandiseId = "";
                String abbreviation = "";
                if (productLine instanceof Product) {
                    merchandiseId = ((Product) productLine).merchandiseId;
                    abbreviation = ((Product) productLine).abbreviation;
                    // Opens the detail screen before the tracking call, so a tracking failure
                    // cannot prevent navigation.
                    ProductDetailThirdActivity.gotoActivity((Activity) mContext, ((Product) productLine).merchandiseId);
                }
                if (!TextUtils.isEmpty(merchandiseId)) {
                    InformationStatisticsEngine.getInstante().mySelectMaterialTrack
                            (YHDXUtils.getResString(R.string.track_select_material_click_name),
                                    String.valueOf(LoginEngine.getUser().userid),
                                    mBaseFragment.subclassTag(),
                                    merchandiseId,
                                    abbreviation);
                }

            }
        });
        productViewHolder.mShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBaseFragment == null) {
                    return;
                }
                // For the select identity, the row is shared only when a group-buy already exists.
                // Otherwise one is created first, through the same activity call as the group
                // button.
                if (BusinessUtils.checkSelectIdentity()) {
                    if (!BusinessUtils.checkSelectActivate(salerstatus)) {
                        BusinessUtils.salerstatusToast();
                        return;
                    }
                    if (BusinessUtils.checkGroup(grouponid)) {
                        startShare(productLine);
                    } else {
                        MySelectManagerActivity mySelectManagerActivity = (MySelectManagerActivity) mContext;
                        mySelectManagerActivity.create(String.valueOf(mBaseFragment.hashCode()), String.valueOf(grouponruleid), merchandiseId, false);
                    }
                } else if (BusinessUtils.checkSeekIdentity()) {
                    BusinessUtils.seekShareTips(mContext);
                }
            }
        });
        // The image, title, purchase count and data area all lead to the same detail screen.
        productViewHolder.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySelectRecyclerAdapater.this.gotoDetailsProduct(productLine);
            }
        });
        productViewHolder.mTitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySelectRecyclerAdapater.this.gotoDetailsProduct(productLine);
            }
        });
        productViewHolder.mPurchaseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySelectRecyclerAdapater.this.gotoDetailsProduct(productLine);
            }
        });

        productViewHolder.mDataLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySelectRecyclerAdapater.this.gotoDetailsProduct(productLine);
            }
        });
    }


    /**
     * Only Product rows have a merchandiseId to open, so other row types and null are ignored.
     */
    private void gotoDetailsProduct(ProductLine productLine) {
        if (productLine == null) {
            return;
        }
        if (productLine instanceof Product) {
            ProductDetailThirdActivity.gotoActivity((Activity) mContext, ((Product) productLine).merchandiseId);
        }
    }

    /**
     * Each of the three response merchandise types is converted with ProductLine.builder to read
     * its merchandiseId. A line that matches none of them does nothing.
     */
    private void gotoDetails(ProductLine productLine) {
        if (productLine instanceof RespLeadercategorylistEntity.Merchandise) {
            ProductDetailThirdActivity.gotoActivity((Activity) mContext, ProductLine.builder((RespLeadercategorylistEntity.Merchandise) productLine).merchandiseId);
        }
        if (productLine instanceof RespMySelectRecommentdEntity.Merchandise) {
            ProductDetailThirdActivity.gotoActivity((Activity) mContext, ProductLine.builder((RespMySelectRecommentdEntity.Merchandise) productLine).merchandiseId);
        }
        if (productLine instanceof RespLeaderSalesEntity.Merchandise) {
            ProductDetailThirdActivity.gotoActivity((Activity) mContext, ProductLine.builder((RespLeaderSalesEntity.Merchandise) productLine).merchandiseId);
        }
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null id matches a product whose id is also
     * null.
     */
    protected boolean checkmerchandiseId(String targetmerchandiseId, String merchandiseId) {
        if (TextUtils.equals(targetmerchandiseId, merchandiseId)) {
            return true;
        }
        return false;

    }

    /**
     * The fields are package-private so the generated binding class can assign them directly.
     */
    static class ProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.select_top_line)
        View mSelectTopLine;
        @BindView(R.id.select_banner_tv)
        TextView mHeadText;
        @BindView(R.id.selection_category_layout)
        LinearLayout mCategoryLayout;
        @BindView(R.id.product_layout)
        LinearLayout mProductLayout;
        @BindView(R.id.select_banner_image)
        SimpleDraweeView mHeadImage;
        @BindView(R.id.selection_head_layout)
        LinearLayout mHeadView;

        @BindView(R.id.image_title_tv)
        TextView mImageTitleText;
        @BindView(R.id.selection_category_name_tv)
        TextView mNameText;
        @BindView(R.id.product_top_line)
        View mTopLine;
        @BindView(R.id.product_image)
        SimpleDraweeView mImage;
        @BindView(R.id.product_title_tv)
        TextView mTitleText;
        @BindView(R.id.product_viiprice_tv)
        TextView mViipriceText;
        @BindView(R.id.product_earnings_tv)
        TextView mEarningsText;
        @BindView(R.id.product_purchase_tv)
        TextView mPurchaseText;
        @BindView(R.id.product_group_iv)
        ImageView mGroupImage;
        @BindView(R.id.product_group_layout)
        LinearLayout mGroupLayout;
        @BindView(R.id.product_copy_iv)
        ImageView mCopyImage;
        @BindView(R.id.product_copy_layout)
        LinearLayout mCopyLayout;
        @BindView(R.id.product_share_iv)
        ImageView mShareImage;
        @BindView(R.id.product_share_layout)
        LinearLayout mShareLayout;
        @BindView(R.id.product_tag)
        MyGridView mProductTagsBar;
        @BindView(R.id.data_layout)
        LinearLayout mDataLayout;
        @BindView(R.id.product_earnings_title_tv)
        TextView mProductEarningsTitleTv;
        @BindView(R.id.product_line)
        View mProductLine;
        @BindView(R.id.product_shouqin)
        TextView mProductShouqinText;
        @BindView(R.id.iv_label)
        SimpleDraweeView iv_label;

        ProductViewHolder(View view) {
            super(view);
            // Fills every @BindView field. The required lookups throw here if the layout is
            // missing an id.
            ButterKnife.bind(this, view);
            // The top line is hidden once per holder, and binding never shows it again.
            mSelectTopLine.setVisibility(View.GONE);
        }
    }


    /**
     * The element at position chooses the branch, but the productLine argument is what gets cast
     * and changed. If it is of another type, the resulting exception is caught and logged.
     */
    private void closeJBHandler(ProductLine productLine, int position) {
        if (productLine == null) {
            return;
        }
        try {
            ProductLine targetProductLine = mDataList.get(position);
            if (targetProductLine instanceof RespLeadercategorylistEntity.Merchandise) {
                RespLeadercategorylistEntity.Merchandise merchandise = (RespLeadercategorylistEntity.Merchandise) productLine;
                // Zeroing grouponid makes checkGroup fail for this item on the next bind, and
                // notifyItemChanged triggers that bind.
                merchandise.groupon.grouponid = 0;
                notifyItemChanged(position);
            }
            if (targetProductLine instanceof RespMySelectRecommentdEntity.Merchandise) {

                RespMySelectRecommentdEntity.Merchandise merchandise = (RespMySelectRecommentdEntity.Merchandise) productLine;
                merchandise.groupon.grouponid = 0;
                notifyItemChanged(position);

            }
            if (targetProductLine instanceof RespLeaderSalesEntity.Merchandise) {
                RespLeaderSalesEntity.Merchandise merchandise = (RespLeaderSalesEntity.Merchandise) productLine;
                merchandise.groupon.grouponid = 0;
                notifyItemChanged(position);
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * Any exception thrown while scheduling the scan is swallowed, so a failed update leaves the
     * list as it was.
     */
    public void update(String merchandiseId) {
        try {
            updateGrpon(merchandiseId);
        } catch (Exception e) {

        }
    }

    /**
     * The scan runs on the executor thread and reads mDataList there. Only a match leads to work
     * back on the fragment, through postRun.
     */
    public void updateGrpon(String merchandiseId) {

        Runnable task = new Runnable() {
            @Override
            public void run() {

                boolean shouldupdate = false;
                for (ProductLine productLine : mDataList) {
                    if (productLine instanceof Product) {
                        Product product = (Product) productLine;
                        if (checkmerchandiseId(product.merchandiseId, merchandiseId)) {
                            shouldupdate = true;
                            // One matching product is enough; the whole list is reloaded, not just
                            // that row.
                            break;
                        }
                    }
                }

                if (shouldupdate) {
                    mBaseFragment.postRun(new Runnable() {
                        @Override
                        public void run() {
                            // Only these three fragment types are reloaded. With any other
                            // fragment, a match does nothing.
                            if (mBaseFragment instanceof MySelectRecommendFragment) {
                                ((MySelectRecommendFragment) mBaseFragment).load(true);
                            } else if (mBaseFragment instanceof MySelectCategoryProductFragment) {
                                ((MySelectCategoryProductFragment) mBaseFragment).load(true);
                            } else if (mBaseFragment instanceof MySelectSalesEvaluateFragment) {
                                ((MySelectSalesEvaluateFragment) mBaseFragment).load(true);
                            }

                        }
                    });
                }

            }
        };
        mCachedThreadPool.submit(task);
    }

    // close: 1 sets the groupon id and share url, 2 closes the groupon, 3 updates the slogan
    public void refreshGroupon(int close, int grouponid, String merchandiseId, String slogon, String shareurl) {
        int tempIndex = 0;
        Product product;
        Iterator<ProductLine> iterator = mDataList.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                product = null;
                break;
            }
            ProductLine productLine = iterator.next();
            // Products are matched only when the fragment is one of the three known types. For any
            // other fragment, no row matches.
            if (productLine instanceof Product) {
                if (mBaseFragment instanceof MySelectCategoryProductFragment) {
                    product = (Product) productLine;
                    if (checkmerchandiseId(product.merchandiseId, merchandiseId)) {
                        // close 1 stores the new group-buy id and share url. close 3 replaces the
                        // slogan. Both then redraw the row at tempIndex.
                        if (close == 1) {
                            product.groupon.grouponid = grouponid;
                            product.groupon.shareurl = shareurl;
                            break;
                        }
                        if (close == 3) {
                            product.groupon.slogon = slogon;
                        }
                        break;
                    }
                } else if (mBaseFragment instanceof MySelectRecommendFragment) {

                    product = (Product) productLine;
                    if (checkmerchandiseId(product.merchandiseId, merchandiseId)) {
                        if (close == 1) {
                            product.groupon.grouponid = grouponid;
                            product.groupon.shareurl = shareurl;
                            break;
                        }
                        if (close == 3) {
                            product.groupon.slogon = slogon;
                        }
                        break;
                    }
                } else if (mBaseFragment instanceof MySelectSalesEvaluateFragment) {

                    product = (Product) productLine;
                    if (checkmerchandiseId(product.merchandiseId, merchandiseId)) {
                        if (close == 1) {
                            product.groupon.grouponid = grouponid;
                            product.groupon.shareurl = shareurl;
                            break;
                        }
                        if (close == 3) {
                            product.groupon.slogon = slogon;
                        }
                        break;
                    }
                }
            }
            tempIndex = tempIndex + 1;
        }
        // When nothing matched, product is null and closeHandler returns at once. Its exceptions
        // are swallowed here.
        if (close == 2) {
            try {
                closeHandler(product, tempIndex);
            } catch (Exception e) {

            }
        } else {
            try {
                notifyItemChanged(tempIndex);
            } catch (Exception e) {
                Logger.exception(e);
            }
        }
    }

    /**
     * Removes a product whose group-buy was closed, and also removes the category or head row
     * above it when that row would be left with no product beneath it. Example, category fragment:
     * [CatA, P1, CatB, P2] and closing P1 at 1 gives [CatB, P2]. An item at position 0 makes
     * get(position - 1) throw, and the exception is logged.
     */
    private void closeHandler(ProductLine productLine, int position) {
        if (productLine == null) {
            return;
        }
        try {
            ProductLine targetProductLine = mDataList.get(position);
            if (mBaseFragment instanceof MySelectCategoryProductFragment) {
                ProductLine cleanProductLine = mDataList.get(position - 1);
                // There is a next row, so whether the previous title row also goes depends on
                // whether that next row is another Product under the same title.
                if (mDataList.size() > position + 1) {
                    ProductLine cleanPrnProductLine = mDataList.get(position + 1);
                    if (cleanProductLine instanceof ProductCategory) {
                        if (cleanPrnProductLine instanceof Product) {
                            Product merchandise = (Product) productLine;
                            merchandise.groupon.grouponid = 0;
                            // The group-buy fields are reset before removal, so the same Product
                            // object no longer counts as grouped if it is shown again.
                            merchandise.groupon.shareurl = "";
                            mDataList.remove(productLine);
                            notifyItemRemoved(position);
                        } else {
                            mDataList.remove(cleanProductLine);
                            Product merchandise = (Product) productLine;
                            merchandise.groupon.grouponid = 0;
                            merchandise.groupon.shareurl = "";
                            mDataList.remove(productLine);
                            // Two rows were removed, so the whole list is refreshed instead of
                            // notifying a single removal.
                            notifyDataSetChanged();
                        }
                    } else {
                        Product merchandise = (Product) productLine;
                        merchandise.groupon.grouponid = 0;
                        merchandise.groupon.shareurl = "";
                        mDataList.remove(productLine);
                        notifyItemRemoved(position);
                    }
                } else {
                    // The product is the last row: a category directly above it would be left
                    // empty, so it is removed too.
                    if (cleanProductLine instanceof ProductCategory) {
                        mDataList.remove(cleanProductLine);
                    }
                    Product merchandise = (Product) productLine;
                    merchandise.groupon.grouponid = 0;
                    merchandise.groupon.shareurl = "";
                    mDataList.remove(productLine);
                    notifyDataSetChanged();
                }
            } else if (mBaseFragment instanceof MySelectRecommendFragment) {
                // Same rules as the category fragment, with ProductHead rows as the titles.
                ProductLine cleanProductLine = mDataList.get(position - 1);
                if (mDataList.size() > position + 1) {
                    ProductLine cleanPrnProductLine = mDataList.get(position + 1);
                    if (cleanProductLine instanceof ProductHead) {

                        if (cleanPrnProductLine instanceof Product) {
                            Product merchandise = (Product) productLine;
                            merchandise.groupon.grouponid = 0;
                            merchandise.groupon.shareurl = "";
                            mDataList.remove(productLine);
                            notifyItemRemoved(position);
                        } else {
                            mDataList.remove(cleanProductLine);
                            Product merchandise = (Product) productLine;
                            merchandise.groupon.grouponid = 0;
                            merchandise.groupon.shareurl = "";
                            mDataList.remove(productLine);
                            notifyDataSetChanged();
                        }
                    } else {

                        Product merchandise = (Product) productLine;
                        merchandise.groupon.grouponid = 0;
                        merchandise.groupon.shareurl = "";
                        mDataList.remove(productLine);
                        notifyItemRemoved(position);
                    }
                } else {
                    if (cleanProductLine instanceof ProductHead) {
                        mDataList.remove(cleanProductLine);
                    }
                    Product merchandise = (Product) productLine;
                    merchandise.groupon.grouponid = 0;
                    merchandise.groupon.shareurl = "";
                    mDataList.remove(productLine);
                    notifyDataSetChanged();
                }
            } else if (mBaseFragment instanceof MySelectSalesEvaluateFragment) {
                // This fragment's list has no title rows, so only the product row is removed.
                if (targetProductLine instanceof Product) {
                    Product merchandise = (Product) productLine;
                    merchandise.groupon.grouponid = 0;
                    merchandise.groupon.shareurl = "";
                    mDataList.remove(productLine);
                    notifyItemRemoved(position);
                }
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * 分享
     *
     * @param merchandiseid
     */
    public void startShare(String merchandiseid) {
        for (ProductLine productLine : mDataList) {
            if (productLine instanceof Product) {
                Product merchandise = (Product) productLine;
                if (TextUtils.equals(merchandise.merchandiseId, merchandiseid)) {
                    startShare(productLine);
                    break;
                }
            }
        }
    }

    /**
     * 分享
     *
     * @param productLine
     */
    public void startShare(ProductLine productLine) {
        if (productLine == null) {
            return;
        }
        if (productLine instanceof Product) {
            Product merchandise = (Product) productLine;
            String share_url = ConstantsURL.checkbuilderShare(merchandise.groupon.shareurl, merchandise.groupon.grouponid, merchandise.merchandiseId);
            ShareUtils.startShareDialog((BaseActivity) mContext,
                    YHDXUtils.getResString(R.string.myselect_title_goods),
                    merchandise.abbreviation,
                    merchandise.groupon.slogon,
                    share_url,
                    merchandise.squarecoverimage,
                    "",
                    merchandise.price,
                    merchandise.buyertotal,
                    merchandise.groupon.shareicon,
                    merchandise.title,
                    merchandise.groupon.shareurl,
                    merchandise.merchandiseId,
                    merchandise.groupon.brokerage,
                    "");
            // The page name given for tracking is the main homepage title string.
            track(merchandise.abbreviation, merchandise.merchandiseId, YHDXUtils.getResString(R.string.main_homepage_title));
        }
    }

    /**
     * Records two share events, a goods-detail share and a My Select share, and only for the
     * select identity. Exceptions, for example from reading the logged-in user, are logged and do
     * not affect sharing.
     */
    private void track(String abbreviation, String merchandiseId, String pagename) {
        try {
            String sharetringid = YHDXUtils.getResString(R.string.track_share_click_name);
            String sharetringidTarget = YHDXUtils.getResString(R.string.track_myselect_share_click_name);
            if (BusinessUtils.checkSelectIdentity()) {
                InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(sharetringid, merchandiseId, abbreviation, String.valueOf(LoginEngine.getUser().userid), pagename);
                InformationStatisticsEngine.getInstante().mySelectShareTrack(sharetringidTarget, String.valueOf(LoginEngine.getUser().userid), pagename, merchandiseId, abbreviation);
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }
}
