/*
 * Binds a load-more list of ProductLine rows in which header, category and three kinds of
 * merchandise rows share one item layout, each type showing one of its three sections.
 * builderProduct fills merchandise rows and wires their buttons: opening or closing a group goes
 * to MySelectManagerActivity, sharing goes to startShare, and several views open the product
 * detail page. refreshGroupon and closeHandler change rows in mDataList after a group changes and
 * then notify the list. A product update subscription, registered as the adapter is built, scans
 * the rows on one background thread and asks the owning fragment to reload; release ends it.
 */
package com.pritefen.live.ui.myselect.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.ShareUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.MyGridView;
import com.pritefen.live.view.scrollableLayout.recyclerloadmore.RecyclerLoadMoreAdapater;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.zalsabex.multipletextview.library.MultipleTextViewGroup;

public class RecommendRecyclerAdapater extends RecyclerLoadMoreAdapater<ProductLine> {
    /**
     * Used as the target of the adapter's casts. It must be a MySelectManagerActivity for the
     * group buttons, an Activity for detail pages and a BaseActivity for the share dialog.
     */
    private Context mContext;
    /**
     * The owning fragment. Its hashCode identifies it to the activity's create and close calls,
     * postRun carries reloads back from the background scan, and subclassTag labels tracking
     * events.
     */
    private BaseSrollabFragment mBaseFragment;
    /**
     * A single worker thread, so product update scans run one after another in the order they were
     * submitted.
     */
    private ExecutorService mCachedThreadPool = Executors.newFixedThreadPool(1);
    /**
     * Subscribed while the field is initialised, so messages can arrive as soon as the constructor
     * runs and keep arriving until release is called.
     */
    private EventHub.Subscriber mOnProductUpdateMsg = new EventHub.Subscriber<OnProductUpdateMsg>() {
        @Override
        public void onPublish(OnProductUpdateMsg msg) {
            // The message's merchandise id is what update compares with each row's merchandiseid.
            update(msg.status.merchandiseid);
        }
    }.subsribe();

    /**
     * Ends the product update subscription made when the adapter was built.
     */
    public void release() {
        if (mOnProductUpdateMsg != null) {
            mOnProductUpdateMsg.unsubscribe();
        }
    }

    public RecommendRecyclerAdapater(Context mContext, BaseSrollabFragment baseFragment) {
        this.mContext = mContext;
        this.mBaseFragment = baseFragment;
    }

    /**
     * Every row type inflates the same layout. onBindViewHolderSuper then decides which section of
     * it is visible.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolderSuper(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_myselect_recommend, parent, false);
        return new ProductViewHolder(v);
    }

    @Override
    public void onBindViewHolderSuper(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder mHolder = (ProductViewHolder) holder;
        // The row is read at the holder's layout position, not at the position argument.
        ProductLine entity = mDataList.get(holder.getLayoutPosition());

        // Each branch sets all three sections explicitly, because a holder recycled from another
        // row type keeps its old visibility. A row of any other ProductLine type matches no branch
        // and keeps whatever the holder last showed.
        if (entity instanceof ProductHead) {
            mHolder.mHeadView.setVisibility(View.VISIBLE);
            mHolder.mProductLayout.setVisibility(View.GONE);
            mHolder.mCategoryLayout.setVisibility(View.GONE);
            ProductHead mHead = (ProductHead) entity;
            mHolder.mHeadText.setText(mHead.title);
            mHolder.mImageTitleText.setText(mHead.title);
            // The header title goes to both the banner text and the image title text before the
            // banner image is loaded.
            ImageLoader.loadBannerItem(mHead.image, mHolder.mHeadImage);
        } else if (entity instanceof ProductCategory) {
            mHolder.mHeadView.setVisibility(View.GONE);
            mHolder.mProductLayout.setVisibility(View.GONE);
            mHolder.mCategoryLayout.setVisibility(View.VISIBLE);
            ProductCategory category = (ProductCategory) entity;
            mHolder.mNameText.setText(category.classname);
        } else if (entity instanceof RespMySelectRecommentdEntity.Merchandise) {
            mHolder.mHeadView.setVisibility(View.GONE);
            mHolder.mProductLayout.setVisibility(View.VISIBLE);
            mHolder.mCategoryLayout.setVisibility(View.GONE);
            RespMySelectRecommentdEntity.Merchandise merchandise =
                    (RespMySelectRecommentdEntity.Merchandise) entity;
            // The three merchandise types are separate classes with the same field names, so each
            // branch casts and passes the fields one by one. Each branch reads groupon fields
            // directly, so every merchandise row must have groupon set.
            builderProduct(mHolder, merchandise.itemimage, merchandise.groupon.slogon,
                    merchandise.price, merchandise.groupon.brokerage, merchandise.buyertotal,
                    merchandise.tags, merchandise.groupon.grouponid, merchandise.groupon.grouponruleid,
                    merchandise.merchandiseid, merchandise.salerstatus, merchandise, merchandise.soldout);
        } else if (entity instanceof RespLeadercategorylistEntity.Merchandise) {
            mHolder.mHeadView.setVisibility(View.GONE);
            mHolder.mProductLayout.setVisibility(View.VISIBLE);
            mHolder.mCategoryLayout.setVisibility(View.GONE);
            RespLeadercategorylistEntity.Merchandise merchandise =
                    (RespLeadercategorylistEntity.Merchandise) entity;
            builderProduct(mHolder, merchandise.itemimage, merchandise.groupon.slogon,
                    merchandise.price, merchandise.groupon.brokerage, merchandise.buyertotal,
                    merchandise.tags, merchandise.groupon.grouponid, merchandise.groupon.grouponruleid,
                    merchandise.merchandiseid, merchandise.salerstatus, merchandise, merchandise.soldout);
        } else if (entity instanceof RespLeaderSalesEntity.Merchandise) {
            mHolder.mHeadView.setVisibility(View.GONE);
            mHolder.mProductLayout.setVisibility(View.VISIBLE);
            mHolder.mCategoryLayout.setVisibility(View.GONE);
            RespLeaderSalesEntity.Merchandise merchandise =
                    (RespLeaderSalesEntity.Merchandise) entity;
            builderProduct(mHolder, merchandise.itemimage, merchandise.groupon.slogon,
                    merchandise.price, merchandise.groupon.brokerage, merchandise.buyertotal,
                    merchandise.tags, merchandise.groupon.grouponid, merchandise.groupon.grouponruleid,
                    merchandise.merchandiseid, merchandise.salerstatus, merchandise, merchandise.soldout);
        }
    }

    /**
     * Fills one merchandise row and replaces every click listener on it. The listeners capture
     * this call's values, so after a model change the row must be rebound before clicks use the
     * new grouponid; refreshGroupon does this with notifyItemChanged. The title shown is the group
     * slogon passed in as titleStr.
     */
    public void builderProduct(ProductViewHolder holder, String url, String titleStr,
                               String priceStr, String brokerage, String buyertotal,
                               List<String> tags, final int grouponid, final String grouponruleid,
                               final String merchandiseid, final String salerstatus, final ProductLine productLine, String soldout) {
        // The loaded url is kept as the image tag, so rebinding the same url starts no new load. A
        // fresh holder has a null tag, which String.valueOf turns into the text null, so the first
        // real url always loads.
        if (!TextUtils.equals(String.valueOf(holder.mImage.getTag()), url)) {
            holder.mImage.setTag(url);
            ImageLoader.loadNetItem(url, holder.mImage);
        }
        // The sold-out label is set on both paths so that a recycled holder does not carry it over
        // to another row.
        if (BusinessUtils.checkShouQin(soldout)) {
            holder.mProductShouqinText.setVisibility(View.VISIBLE);
        } else {
            holder.mProductShouqinText.setVisibility(View.GONE);
        }
        holder.mTitleText.setText(titleStr);
        holder.mViipriceText.setText(priceStr);

        // For the seek identity, the earnings views are hidden with INVISIBLE, which keeps their
        // space. The purchase text is not set in this branch.
        if (BusinessUtils.checkSeekIdentity()) {
            holder.mEarningsText.setVisibility(View.INVISIBLE);
            holder.mProductEarningsTitleTv.setVisibility(View.INVISIBLE);
            holder.mProductLine.setVisibility(View.INVISIBLE);
        } else {

            // Earnings are shown only when checkSelectActivate accepts the row's salerstatus.
            if (BusinessUtils.checkSelectActivate(salerstatus)) {
                holder.mEarningsText.setVisibility(View.VISIBLE);
                holder.mProductEarningsTitleTv.setVisibility(View.VISIBLE);
                holder.mProductLine.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(brokerage)) {
                    String brokerageValue = brokerage + "%";
                    holder.mEarningsText.setText(brokerageValue);

                    // Only the percent sign is shrunk. For brokerage 12 the text is 12%, and the
                    // span runs from index 2, the length of brokerage, to index 3, the end of the
                    // text, so it covers just the % at 0.6 size.
                    SpannableString spannableString = new SpannableString(holder.mEarningsText.getText());
                    spannableString.setSpan(new RelativeSizeSpan(0.6f), brokerage.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.mEarningsText.setText(spannableString);
                } else {
                    // An empty or null brokerage shows a plain 0 with no percent sign.
                    holder.mEarningsText.setText("0");
                }
            } else {
                // When the row is not activated, all three earnings views are hidden but their
                // previous text is left as it was.
                holder.mProductEarningsTitleTv.setVisibility(View.INVISIBLE);
                holder.mEarningsText.setVisibility(View.INVISIBLE);
                holder.mProductLine.setVisibility(View.INVISIBLE);
            }
            // A missing buyer total is shown as 0 through the same format string.
            if (!TextUtils.isEmpty(buyertotal)) {
                holder.mPurchaseText.setText(YHDXUtils.getFormatResString(R.string.select_purchase, buyertotal));
            } else {
                holder.mPurchaseText.setText(YHDXUtils.getFormatResString(R.string.select_purchase, "0"));
            }
        }

        try {
            // Old tag views are removed first so that a recycled holder does not keep the previous
            // row's tags. Any exception while filling them is logged, and the rest of the row is
            // still bound.
            holder.mMultipleTextViewGroup.removeAllViews();
            holder.mMultipleTextViewGroup.setTextViews(tags);
        } catch (Exception e) {
            Logger.exception(e);
        }
        // checkGroup on grouponid picks the icon: zx_ic_close when it accepts the id and
        // zx_ic_creat otherwise. The click listeners below use the same test to decide whether to
        // close or create a group.
        if (BusinessUtils.checkGroup(grouponid)) {
            holder.mGroupImage.setImageResource(R.drawable.zx_ic_close);
        } else {
            holder.mGroupImage.setImageResource(R.drawable.zx_ic_creat);
        }

        // The group button appears only for the select identity; for other users INVISIBLE keeps
        // its space.
        if (BusinessUtils.checkSelectIdentity()) {
            holder.mGroupLayout.setVisibility(View.VISIBLE);
        } else {
            holder.mGroupLayout.setVisibility(View.INVISIBLE);
        }

        // A new listener replaces the old one on every bind, so a recycled holder acts on the row
        // it now shows.
        holder.mGroupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click does nothing if either field is null.
                if (mBaseFragment == null || mContext == null) {
                    return;
                }
                if (BusinessUtils.checkSelectActivate(salerstatus)) {
                    if (BusinessUtils.checkSelectIdentity()) {
                        // This cast requires the adapter's context to be a
                        // MySelectManagerActivity; any other context throws ClassCastException
                        // here.
                        MySelectManagerActivity activity = ((MySelectManagerActivity) mContext);
                        if (BusinessUtils.checkGroup(grouponid)) {
                            // The fragment's hashCode is passed as a string to identify the
                            // caller. Closing uses grouponid and creating uses grouponruleid, and
                            // both pass this row's merchandiseid.
                            activity.close(String.valueOf(mBaseFragment.hashCode()),
                                    String.valueOf(grouponid), merchandiseid, false);
                        } else {
                            activity.create(String.valueOf(mBaseFragment.hashCode()),
                                    String.valueOf(grouponruleid), merchandiseid, false);
                        }
                    }
                } else {
                    // For a row whose salerstatus is not activated, the click only shows the
                    // status toast.
                    BusinessUtils.salerstatusToast();
                }

            }
        });
        // This click opens the detail page for the row's merchandise. When an id was found, it
        // also records a material click with the user id and the fragment's subclassTag.
        holder.mCopyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String merchandiseid = "";
                String abbreviation = "";
                if (productLine instanceof RespLeadercategorylistEntity.Merchandise) {
                    RespLeadercategorylistEntity.Merchandise mMerchandise = (RespLeadercategorylistEntity.Merchandise) productLine;
                    merchandiseid = mMerchandise.merchandiseid;
                    abbreviation = mMerchandise.abbreviation;
                    ProductDetailThirdActivity.gotoActivity((Activity) mContext,ProductLine.builder(mMerchandise).merchandiseId);
                }
                if (productLine instanceof RespMySelectRecommentdEntity.Merchandise) {
                    RespMySelectRecommentdEntity.Merchandise mMerchandise = (RespMySelectRecommentdEntity.Merchandise) productLine;
                    merchandiseid = mMerchandise.merchandiseid;
                    abbreviation = mMerchandise.abbreviation;
                    ProductDetailThirdActivity.gotoActivity((Activity) mContext,ProductLine.builder(mMerchandise).merchandiseId);
                }
                if (productLine instanceof RespLeaderSalesEntity.Merchandise) {
                    RespLeaderSalesEntity.Merchandise mMerchandise = (RespLeaderSalesEntity.Merchandise) productLine;
                    merchandiseid = mMerchandise.merchandiseid;
                    abbreviation = mMerchandise.abbreviation;
                    ProductDetailThirdActivity.gotoActivity((Activity) mContext,ProductLine.builder(mMerchandise).merchandiseId);
                }

                // For a row of any other type merchandiseid stays empty, so the click opens
                // nothing and sends no tracking event.
                if (!TextUtils.isEmpty(merchandiseid)) {
                    InformationStatisticsEngine.getInstante().mySelectMaterialTrack(YHDXUtils.getResString(R.string.track_select_material_click_name),
                            String.valueOf(LoginEngine.getUser().userid), mBaseFragment.subclassTag(), merchandiseid, abbreviation);
                }
            }
        });
        // Sharing needs an existing group. For an activated select row without one, the activity
        // is asked to create it instead of sharing; with one, startShare runs at once. A
        // seek-identity user gets share tips, and any other identity gets no response.
        holder.mShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mBaseFragment) {
                    if (BusinessUtils.checkSelectIdentity()) {
                        if (BusinessUtils.checkSelectActivate(salerstatus)) {
                            if (!BusinessUtils.checkGroup(grouponid)) {
                                ((MySelectManagerActivity) mContext).create(String.valueOf(mBaseFragment.hashCode()),
                                        String.valueOf(grouponruleid), merchandiseid, false);
                            } else {
                                startShare(productLine);
                            }
                        } else {
                            BusinessUtils.salerstatusToast();
                        }
                    } else if (BusinessUtils.checkSeekIdentity()) {
                        BusinessUtils.seekShareTips(mContext);
                    }
                }
            }
        });

        // The image, title, purchase count and data area all open the same detail page.
        holder.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoDetails(productLine);
            }
        });
        holder.mTitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoDetails(productLine);
            }
        });
        holder.mPurchaseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoDetails(productLine);
            }
        });
        holder.mDataLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoDetails(productLine);
            }
        });

    }

    /**
     * Opens ProductDetailThirdActivity with the merchandiseId from ProductLine.builder for any of
     * the three merchandise types. Header and category rows do nothing, and mContext must be an
     * Activity.
     */
    private void gotoDetails(ProductLine productLine) {
        if (productLine instanceof RespLeadercategorylistEntity.Merchandise) {
            RespLeadercategorylistEntity.Merchandise model = (RespLeadercategorylistEntity.Merchandise) productLine;
            ProductDetailThirdActivity.gotoActivity((Activity) mContext, ProductLine.builder(model).merchandiseId);
        }
        if (productLine instanceof RespMySelectRecommentdEntity.Merchandise) {
            RespMySelectRecommentdEntity.Merchandise model = (RespMySelectRecommentdEntity.Merchandise) productLine;
            ProductDetailThirdActivity.gotoActivity((Activity)mContext,ProductLine.builder(model).merchandiseId);
        }
        if (productLine instanceof RespLeaderSalesEntity.Merchandise) {
            RespLeaderSalesEntity.Merchandise model = (RespLeaderSalesEntity.Merchandise) productLine;
            ProductDetailThirdActivity.gotoActivity((Activity)mContext,ProductLine.builder(model).merchandiseId);
        }
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, one per view id in
     * item_myselect_recommend.
     */
    static class ProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.selection_head_layout)
        LinearLayout mHeadView;
        @BindView(R.id.select_banner_image)
        SimpleDraweeView mHeadImage;
        @BindView(R.id.select_banner_tv)
        TextView mHeadText;
        @BindView(R.id.selection_category_name_tv)
        TextView mNameText;
        @BindView(R.id.selection_category_layout)
        LinearLayout mCategoryLayout;
        @BindView(R.id.product_layout)
        LinearLayout mProductLayout;
        @BindView(R.id.image_title_tv)
        TextView mImageTitleText;
        @BindView(R.id.product_image)
        SimpleDraweeView mImage;
        @BindView(R.id.product_title_tv)
        TextView mTitleText;
        @BindView(R.id.product_viiprice_tv)
        TextView mViipriceText;
        @BindView(R.id.product_earnings_tv)
        TextView mEarningsText;
        @BindView(R.id.product_earnings_title_tv)
        TextView mProductEarningsTitleTv;
        @BindView(R.id.product_purchase_tv)
        TextView mPurchaseText;
        @BindView(R.id.product_share_iv)
        ImageView mShareImage;
        @BindView(R.id.product_share_layout)
        LinearLayout mShareLayout;
        @BindView(R.id.product_group_iv)
        ImageView mGroupImage;
        @BindView(R.id.product_group_layout)
        LinearLayout mGroupLayout;
        @BindView(R.id.product_copy_iv)
        ImageView mCopyImage;
        @BindView(R.id.product_copy_layout)
        LinearLayout mCopyLayout;
        @BindView(R.id.product_tag)
        MyGridView mProductTagsBar;
        @BindView(R.id.product_top_line)
        View mTopLine;
        @BindView(R.id.product_line)
        View mProductLine;
        @BindView(R.id.select_top_line)
        View mSelectTopLine;
        @BindView(R.id.data_layout)
        LinearLayout mDataLayout;
        @BindView(R.id.product_shouqin)
        TextView mProductShouqinText;
        @BindView(R.id.main_rl)
        MultipleTextViewGroup mMultipleTextViewGroup;

        ProductViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // The select top line is hidden once per holder, and nothing in this adapter shows it
            // again.
            mSelectTopLine.setVisibility(View.GONE);
        }
    }

    /**
     * 商品id比对
     */
    protected boolean checkmerchandiseid(String entity, String grouponid) {
        if (TextUtils.equals(entity, grouponid)) {
            return true;
        }
        return false;
    }

    /**
     * 关闭拼团
     */
    private void closeJBHandler(ProductLine productLine, int position) {
        // Clears the group id on the given row when the list entry at position is one of the
        // merchandise types, then redraws that position. The type is checked on the list entry but
        // the cast is done on productLine, so the two must be of the same type. A bad position or
        // cast is logged.
        if (productLine != null) {
            try {
                ProductLine productLine1 = mDataList.get(position);
                if (productLine1 instanceof RespLeadercategorylistEntity.Merchandise) {
                    RespLeadercategorylistEntity.Merchandise mMerchandise = (RespLeadercategorylistEntity.Merchandise) productLine;
                    mMerchandise.groupon.grouponid = 0;
                    notifyItemChanged(position);
                }
                if (productLine1 instanceof RespMySelectRecommentdEntity.Merchandise) {
                    RespMySelectRecommentdEntity.Merchandise recommend = (RespMySelectRecommentdEntity.Merchandise) productLine;
                    recommend.groupon.grouponid = 0;
                    notifyItemChanged(position);
                }
                if (productLine1 instanceof RespLeaderSalesEntity.Merchandise) {
                    RespLeaderSalesEntity.Merchandise mSellper = (RespLeaderSalesEntity.Merchandise) productLine;
                    mSellper.groupon.grouponid = 0;
                    notifyItemChanged(position);
                }
            } catch (Exception e) {
                Logger.exception(e);
            }
        }
    }


    public void update(String grouponid) {
        try {
            // Any exception while submitting the scan is dropped without logging.
            updateGrpon(grouponid);
        } catch (Exception e) {
        }
    }

    public void updateGrpon(final String grouponid) {
        // Runs on mCachedThreadPool and reads mDataList off the main thread. Finding one
        // merchandise row whose merchandiseid equals the given id is enough to reload the whole
        // fragment list, and the reload is handed to postRun.
        Runnable command = new Runnable() {
            @Override
            public void run() {
                boolean isLoad = false;
                for (ProductLine line : mDataList) {
                    // The loop variable is already a ProductLine, so this test only skips null
                    // entries.
                    if (!(line instanceof ProductLine)) continue;
                    if (line instanceof RespLeadercategorylistEntity.Merchandise) {
                        RespLeadercategorylistEntity.Merchandise mBase = (RespLeadercategorylistEntity.Merchandise) line;
                        if (checkmerchandiseid(mBase.merchandiseid, grouponid)) {
                            isLoad = true;
                            break;
                        }
                    }
                    if (line instanceof RespMySelectRecommentdEntity.Merchandise) {
                        RespMySelectRecommentdEntity.Merchandise mBase = (RespMySelectRecommentdEntity.Merchandise) line;
                        if (checkmerchandiseid(mBase.merchandiseid, grouponid)) {
                            isLoad = true;
                            break;
                        }
                    }
                    if (line instanceof RespLeaderSalesEntity.Merchandise) {
                        RespLeaderSalesEntity.Merchandise mBase = (RespLeaderSalesEntity.Merchandise) line;
                        if (checkmerchandiseid(mBase.merchandiseid, grouponid)) {
                            isLoad = true;
                            break;
                        }
                    }
                }
                if (isLoad) {
                    mBaseFragment.postRun(new Runnable() {
                        @Override
                        public void run() {
                            // load(true) is called only for these three fragment types; any other
                            // owning fragment is not reloaded.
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
        mCachedThreadPool.submit(command);
    }

    /**
     * 开团、关团或更新标语
     */
    public void refreshGroupon(int tag, final int grouponid, String merchandiseid, final String slogon, final String shareurl) {
        // Finds the row for merchandiseid and applies tag. 1 stores the new grouponid and
        // shareurl, 3 stores the new slogon, and 2 removes the row through closeHandler. Other
        // tags change nothing and only redraw the row. position counts the rows before the match,
        // so for rows Head, A, B and B's id it ends at 2. With no match it ends at the list size,
        // and mProductLine holds the last merchandise row seen.
        int position = 0;
        ProductLine mProductLine = null;
        for (ProductLine line : mDataList) {
            if (line instanceof RespLeadercategorylistEntity.Merchandise) {
                RespLeadercategorylistEntity.Merchandise recommend = (RespLeadercategorylistEntity.Merchandise) line;
                mProductLine = recommend;
                // mProductLine is set before the id test, so at a match it is the matched row.
                // Both breaks leave the loop with position still at that row.
                if (checkmerchandiseid(recommend.merchandiseid, merchandiseid)) {
                    if (tag == 1) {
                        recommend.groupon.grouponid = grouponid;
                        recommend.groupon.shareurl = shareurl;
                        break;
                    } else if (tag == 3) {
                        recommend.groupon.slogon = slogon;
                    }
                    break;
                }
            }
            if (line instanceof RespMySelectRecommentdEntity.Merchandise) {
                RespMySelectRecommentdEntity.Merchandise recommend = (RespMySelectRecommentdEntity.Merchandise) line;
                mProductLine = recommend;
                if (checkmerchandiseid(recommend.merchandiseid, merchandiseid)) {
                    if (tag == 1) {
                        recommend.groupon.grouponid = grouponid;
                        recommend.groupon.shareurl = shareurl;
                        break;
                    } else if (tag == 3) {
                        recommend.groupon.slogon = slogon;
                    }
                    break;
                }
            }
            if (line instanceof RespLeaderSalesEntity.Merchandise) {
                RespLeaderSalesEntity.Merchandise recommend = (RespLeaderSalesEntity.Merchandise) line;
                mProductLine = recommend;
                if (checkmerchandiseid(recommend.merchandiseid, merchandiseid)) {
                    if (tag == 1) {
                        recommend.groupon.grouponid = grouponid;
                        recommend.groupon.shareurl = shareurl;
                        break;
                    } else if (tag == 3) {
                        recommend.groupon.slogon = slogon;
                    }
                    break;
                }
            }
            position++;
        }
        // For tag 2 the row's fields are not changed here; closeHandler clears them while it
        // removes the row.
        if (tag == 2) {
            closeHandler(mProductLine, position);
        } else {
            try {
                // Rebinding the row makes builderProduct capture the updated grouponid, shareurl
                // or slogon in its listeners.
                notifyItemChanged(position);
            } catch (Exception e) {
                Logger.exception(e);
            }
        }
    }

    /**
     * 关闭拼团
     */
    private void closeHandler(ProductLine line, int position) {
        // Removes a closed row, and also the category or header above it when that row was the
        // only one under it. It reads the rows above and below: position is raised by one to look
        // below, so position - 1 is again the row's own index. Example with rows Category, A, B:
        // closing A at 1 finds B below, so only A is removed and removal is notified at 1. With
        // rows Category, A: closing A finds no row below, so both are removed and the list is
        // refreshed. A category or recommend row at index 0 makes get(position - 1) throw, which
        // is logged, and nothing is removed.
        if (line != null) {
            try {
                ProductLine productLine1 = mDataList.get(position);
                if (productLine1 instanceof RespLeadercategorylistEntity.Merchandise) {
                    ProductLine productCategory = mDataList.get(position - 1);
                    int size = mDataList.size();
                    position += 1;
                    if (position < size) {
                        ProductLine mProduct = mDataList.get(position);
                        // Both neighbours decide the case: a category directly above, and a
                        // merchandise row of the same type directly below.
                        if (productCategory instanceof ProductCategory) {
                            if (mProduct instanceof RespLeadercategorylistEntity.Merchandise) {
                                RespLeadercategorylistEntity.Merchandise mRecommend = (RespLeadercategorylistEntity.Merchandise) line;
                                mRecommend.groupon.grouponid = 0;
                                mRecommend.groupon.shareurl = "";
                                // The next row is another merchandise under the same category, so
                                // only this row goes, and its old index is signalled as removed.
                                mDataList.remove(line);
                                notifyItemRemoved(position - 1);
                            } else {
                                // The row below is not a merchandise row of the same type, so this
                                // row was alone under its category. The category and the row are
                                // both removed, and the whole list is refreshed because two
                                // positions change.
                                mDataList.remove(productCategory);
                                RespLeadercategorylistEntity.Merchandise mRecommend = (RespLeadercategorylistEntity.Merchandise) line;
                                mRecommend.groupon.grouponid = 0;
                                mRecommend.groupon.shareurl = "";
                                // line is typed as ProductLine, so this is the remove(Object)
                                // overload. It removes the first equal entry, not an index.
                                mDataList.remove(line);
                                notifyDataSetChanged();
                            }
                        } else {
                            // Without a category directly above, only this row is removed, at its
                            // original index.
                            RespLeadercategorylistEntity.Merchandise mRecommend = (RespLeadercategorylistEntity.Merchandise) line;
                            mRecommend.groupon.grouponid = 0;
                            mRecommend.groupon.shareurl = "";
                            mDataList.remove(line);
                            notifyItemRemoved(position - 1);
                        }
                    } else {
                        // When this is the last row, the category above it is removed together
                        // with it and the whole list is refreshed.
                        if (productCategory instanceof ProductCategory) {
                            mDataList.remove(productCategory);
                        }
                        RespLeadercategorylistEntity.Merchandise mRecommend = (RespLeadercategorylistEntity.Merchandise) line;
                        mRecommend.groupon.grouponid = 0;
                        mRecommend.groupon.shareurl = "";
                        mDataList.remove(line);
                        notifyDataSetChanged();
                    }
                }
                if (productLine1 instanceof RespMySelectRecommentdEntity.Merchandise) {
                    // Recommend rows follow the same rules as category rows, with ProductHead as
                    // the label above.
                    ProductLine productHead = mDataList.get(position - 1);
                    int size = mDataList.size();
                    position += 1;
                    if (position < size) {
                        ProductLine mProduct = mDataList.get(position);
                        if (productHead instanceof ProductHead) {
                            if (mProduct instanceof RespMySelectRecommentdEntity.Merchandise) {
                                RespMySelectRecommentdEntity.Merchandise mRecommend = (RespMySelectRecommentdEntity.Merchandise) line;
                                mRecommend.groupon.grouponid = 0;
                                mRecommend.groupon.shareurl = "";
                                mDataList.remove(line);
                                notifyItemRemoved(position - 1);
                            } else {
                                mDataList.remove(productHead);
                                RespMySelectRecommentdEntity.Merchandise mRecommend = (RespMySelectRecommentdEntity.Merchandise) line;
                                mRecommend.groupon.grouponid = 0;
                                mRecommend.groupon.shareurl = "";
                                mDataList.remove(line);
                                notifyDataSetChanged();
                            }
                        } else {
                            RespMySelectRecommentdEntity.Merchandise mRecommend = (RespMySelectRecommentdEntity.Merchandise) line;
                            mRecommend.groupon.grouponid = 0;
                            mRecommend.groupon.shareurl = "";
                            mDataList.remove(line);
                            notifyItemRemoved(position - 1);
                        }
                    } else {
                        if (productHead instanceof ProductHead) {
                            mDataList.remove(productHead);
                        }
                        RespMySelectRecommentdEntity.Merchandise mRecommend = (RespMySelectRecommentdEntity.Merchandise) line;
                        mRecommend.groupon.grouponid = 0;
                        mRecommend.groupon.shareurl = "";
                        mDataList.remove(line);
                        notifyDataSetChanged();
                    }
                }
                // Sales rows have no header handling. Only the row is removed, and the index it
                // used to hold is signalled as removed.
                if (productLine1 instanceof RespLeaderSalesEntity.Merchandise) {
                    RespLeaderSalesEntity.Merchandise mRecommend = (RespLeaderSalesEntity.Merchandise) line;
                    mRecommend.groupon.grouponid = 0;
                    mRecommend.groupon.shareurl = "";
                    mDataList.remove(line);
                    notifyItemRemoved(position);
                }

            } catch (Exception e) {
                Logger.exception(e);
            }
        }
    }

    public void startShare(String merchandiseid) {
        // Shares the first merchandise row with this id. When no row matches, nothing is shared.
        for (ProductLine productLine : mDataList) {
            if (productLine instanceof RespMySelectRecommentdEntity.Merchandise) {
                RespMySelectRecommentdEntity.Merchandise mRecommend = (RespMySelectRecommentdEntity.Merchandise) productLine;
                if (TextUtils.equals(mRecommend.merchandiseid, merchandiseid)) {
                    startShare(productLine);
                    break;
                }
            } else if (productLine instanceof RespLeadercategorylistEntity.Merchandise) {
                RespLeadercategorylistEntity.Merchandise mRecommend = (RespLeadercategorylistEntity.Merchandise) productLine;
                if (TextUtils.equals(mRecommend.merchandiseid, merchandiseid)) {
                    startShare(productLine);
                    break;
                }
            } else if (productLine instanceof RespLeaderSalesEntity.Merchandise) {
                RespLeaderSalesEntity.Merchandise mRecommend = (RespLeaderSalesEntity.Merchandise) productLine;
                if (TextUtils.equals(mRecommend.merchandiseid, merchandiseid)) {
                    startShare(productLine);
                    break;
                }
            }
        }
    }

    /**
     * 分享
     */
    public void startShare(ProductLine productLine) {
        // Returns at once unless mContext is an Activity; the dialog call then casts it to
        // BaseActivity. Each merchandise type passes the share url built by
        // ConstantsURL.checkbuilderShare from its group shareurl, grouponid and merchandiseid, and
        // also the raw shareurl. Recommend rows use squarecoverimage and manualsetbuyertotal where
        // the other two use itemimage and buyertotal. Every share is tracked with the homepage
        // title as the page name.
        if (mContext == null || !(mContext instanceof Activity)) {
            return;
        }
        if (productLine instanceof RespMySelectRecommentdEntity.Merchandise) {
            RespMySelectRecommentdEntity.Merchandise recommend = (RespMySelectRecommentdEntity.Merchandise) productLine;
            String shareurl = ConstantsURL.checkbuilderShare(recommend.groupon.shareurl, recommend.groupon.grouponid, recommend.merchandiseid);
            ShareUtils.startShareDialog((BaseActivity) mContext, YHDXUtils.getResString(R.string
                            .myselect_title_goods), recommend.abbreviation, recommend.groupon.slogon,
                    shareurl, recommend.squarecoverimage, "",recommend.price, recommend.manualsetbuyertotal,
                    recommend.groupon.shareicon, recommend.title, recommend.groupon.shareurl, recommend.merchandiseid);
            track(recommend.abbreviation, recommend.merchandiseid, YHDXUtils.getResString(R.string
                    .main_homepage_title));
        }
        if (productLine instanceof RespLeadercategorylistEntity.Merchandise) {
            RespLeadercategorylistEntity.Merchandise recommend = (RespLeadercategorylistEntity.Merchandise) productLine;
            String shareurl = ConstantsURL.checkbuilderShare(recommend.groupon.shareurl, recommend.groupon.grouponid, recommend.merchandiseid);
            ShareUtils.startShareDialog((BaseActivity) mContext, YHDXUtils.getResString(R.string
                            .myselect_title_goods), recommend.abbreviation, recommend.groupon.slogon,
                    shareurl, recommend.itemimage, "",recommend.price, recommend.buyertotal,
                    recommend.groupon.shareicon, recommend.title, recommend.groupon.shareurl, recommend.merchandiseid);
            track(recommend.abbreviation, recommend.merchandiseid, YHDXUtils.getResString(R.string
                    .main_homepage_title));

        }
        if (productLine instanceof RespLeaderSalesEntity.Merchandise) {
            RespLeaderSalesEntity.Merchandise recommend = (RespLeaderSalesEntity.Merchandise) productLine;
            String shareurl = ConstantsURL.checkbuilderShare(recommend.groupon.shareurl, recommend.groupon.grouponid, recommend.merchandiseid);
            ShareUtils.startShareDialog((BaseActivity) mContext, YHDXUtils.getResString(R.string
                            .myselect_title_goods), recommend.abbreviation, recommend.groupon.slogon,
                    shareurl, recommend.itemimage, "",recommend.price, recommend.buyertotal,
                    recommend.groupon.shareicon, recommend.title, recommend.groupon.shareurl, recommend.merchandiseid);
            track(recommend.abbreviation, recommend.merchandiseid, YHDXUtils.getResString(R.string
                    .main_homepage_title));
        }
    }

    private void track(final String content, final String merchandiseid, String pagename) {
        // Sends both share events only for the select identity. Any exception in this block is
        // logged here, so it does not reach the share click that called it.
        try {
            String name = YHDXUtils.getResString(R.string.track_myselect_share_click_name);
            if (BusinessUtils.checkSelectIdentity()) {
                InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(YHDXUtils
                        .getResString(R.string.track_share_click_name), merchandiseid, content, String.valueOf(LoginEngine.getUser().userid), pagename);
                InformationStatisticsEngine.getInstante().mySelectShareTrack(name, String.valueOf(LoginEngine.getUser().userid), pagename,
                        merchandiseid, content);
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

}
