/*
 * Fills a ListView with a mixed list of ProductLine items, namely banner heads, category titles
 * and three kinds of merchandise, using one row layout whose head, category and product sections
 * are shown or hidden per item. getView recycles rows through a ProductViewHolder kept in the view
 * tag, builder picks the section from the item's type, and builderProduct fills the product
 * section and sets its group, copy, share and detail clicks. refreshGroupon and startShare(String)
 * take a merchandise id, search dataSetReference for it, change that item in place, then redraw
 * one row, remove items, or open a share dialog. Group and share actions need setFragment to have
 * been called and a context that is a MySelectManagerActivity or BaseActivity.
 */
package com.pritefen.live.ui.myselect.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.enviroment.ConstantsURL;
import com.pritefen.live.protocol.entity.ProductCategory;
import com.pritefen.live.protocol.entity.ProductHead;
import com.pritefen.live.protocol.entity.ProductLine;
import com.pritefen.live.protocol.entity.resp.RespLeaderSalesEntity;
import com.pritefen.live.protocol.entity.resp.RespLeadercategorylistEntity;
import com.pritefen.live.protocol.entity.resp.RespMySelectRecommentdEntity;
import com.pritefen.live.ui.myselect.MySelectManagerActivity;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.select.adapter.ProductTagAdapter;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.ShareUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.MyGridView;

import java.util.List;

public class MySelectAdapter extends AbstractAdapter<ProductLine> {
    /**
     * Field initializers run after the superclass constructor, so this reads mContext as
     * AbstractAdapter left it.
     */
    private LayoutInflater inflater = LayoutInflater.from(mContext);
    /**
     * Stays null until setFragment is called; while null, group and share clicks do nothing. Its
     * hashCode, as a string, is passed to the activity's create and close calls.
     */
    private BaseFragment mBaseFragment;

    public MySelectAdapter(Context context, List<ProductLine> dataset) {
        super(context, dataset);
    }

    public void setFragment(BaseFragment fragment) {
        mBaseFragment = fragment;
    }

    /**
     * Filled in by the first getView call and needed by notifyItemChanged; before any row is
     * drawn, single-row refreshes are skipped.
     */
    private ListView mListView;

    /**
     * Standard ListView recycling: a fresh row gets its holder stored as the tag, and a recycled
     * row gets the holder back from the tag, so the views are looked up only when a row is
     * inflated.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The parent is cast to ListView, so this adapter must be attached to a ListView, or this
        // line throws ClassCastException.
        if (mListView == null) {
            mListView = (ListView) viewGroup;
        }
        ProductViewHolder viewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_myselect_recommend, viewGroup, false);
            viewHolder = new ProductViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ProductViewHolder) view.getTag();
        }
        // Runs on every call, whether the row is new or recycled, so the row always reflects item
        // i rather than the item it showed last.
        builder(viewHolder, i);
        return view;
    }

    /**
     * Chooses which of the three sections to show from the runtime type of item i: heads show the
     * banner, categories show the name, and the three merchandise types show the product section.
     * Any other ProductLine subtype changes nothing, so a recycled row keeps what it showed
     * before.
     */
    private void builder(ProductViewHolder mHolder, int i) {
        final ProductLine productLine = getItem(i);
        if (productLine instanceof ProductHead) {//head对象
            ProductHead head = (ProductHead) productLine;
            mHolder.mHeadView.setVisibility(View.VISIBLE);
            mHolder.mProductLayout.setVisibility(View.GONE);
            mHolder.mCategoryLayout.setVisibility(View.GONE);
            mHolder.mHeadText.setText(head.title);
            ImageLoader.loadBannerItem(head.image, mHolder.mHeadImage);
        } else if (productLine instanceof ProductCategory) {//类别对象
            ProductCategory category = (ProductCategory) productLine;
            mHolder.mHeadView.setVisibility(View.GONE);
            mHolder.mProductLayout.setVisibility(View.GONE);
            mHolder.mCategoryLayout.setVisibility(View.VISIBLE);
            mHolder.mNameText.setText(category.classname);
        } else if (productLine instanceof RespMySelectRecommentdEntity.Merchandise) {//商品对象
            mHolder.mHeadView.setVisibility(View.GONE);
            mHolder.mProductLayout.setVisibility(View.VISIBLE);
            mHolder.mCategoryLayout.setVisibility(View.GONE);
            // Recommended merchandise reads its image from coverimage and its earnings from
            // merchandise.brokerage; the other two types below use itemimage and
            // groupon.brokerage.
            RespMySelectRecommentdEntity.Merchandise merchandise = (RespMySelectRecommentdEntity.Merchandise) productLine;
            builderProduct(mHolder,
                    merchandise.coverimage,
                    merchandise.groupon.slogon,
                    merchandise.price,
                    merchandise.brokerage,
                    merchandise.buyertotal,
                    merchandise.tags,
                    merchandise.groupon.grouponid,
                    merchandise.groupon.grouponruleid,
                    merchandise.merchandiseid,
                    merchandise.salerstatus,
                    merchandise
            );
        } else if (productLine instanceof RespLeadercategorylistEntity.Merchandise) {//商品对象
            mHolder.mHeadView.setVisibility(View.GONE);
            mHolder.mProductLayout.setVisibility(View.VISIBLE);
            mHolder.mCategoryLayout.setVisibility(View.GONE);
            RespLeadercategorylistEntity.Merchandise merchandise = (RespLeadercategorylistEntity.Merchandise) productLine;
            builderProduct(mHolder,
                    merchandise.itemimage,
                    merchandise.groupon.slogon,
                    merchandise.price,
                    merchandise.groupon.brokerage,
                    merchandise.buyertotal,
                    merchandise.tags,
                    merchandise.groupon.grouponid,
                    merchandise.groupon.grouponruleid,
                    merchandise.merchandiseid,
                    merchandise.salerstatus,
                    merchandise
            );
        } else if (productLine instanceof RespLeaderSalesEntity.Merchandise) {//商品对象
            mHolder.mHeadView.setVisibility(View.GONE);
            mHolder.mProductLayout.setVisibility(View.VISIBLE);
            mHolder.mCategoryLayout.setVisibility(View.GONE);
            RespLeaderSalesEntity.Merchandise merchandise = (RespLeaderSalesEntity.Merchandise) productLine;
            builderProduct(mHolder,
                    merchandise.itemimage,
                    merchandise.groupon.slogon,
                    merchandise.price,
                    merchandise.groupon.brokerage,
                    merchandise.buyertotal,
                    merchandise.tags,
                    merchandise.groupon.grouponid,
                    merchandise.groupon.grouponruleid,
                    merchandise.merchandiseid,
                    merchandise.salerstatus,
                    merchandise
            );
        }
    }

    /**
     * Fills the product section from values already pulled out of one of the three merchandise
     * types, then sets the four click listeners. Each listener captures the final parameters and
     * productLine from this call. Because all four are set again on every bind, a recycled row
     * acts on its current item, not the one it showed before.
     */
    public void builderProduct(ProductViewHolder mHolder,
                               String image,
                               String title,
                               String viipriceText,
                               String earnings,
                               String purchase,
                               List<String> tags,
                               final int grouponid,
                               final String grouponruleid,
                               final String merchandiseid,
                               final String salerstatus,
                               final ProductLine productLine) {
        //图片信息
        if (!TextUtils.equals(String.valueOf(mHolder.mImage.getTag()), image)) {
            // The tag holds the URL last loaded into this view, so a recycled row that already
            // shows the same image skips the reload. On the first bind the tag is null,
            // String.valueOf gives "null", the strings differ, and the image is loaded.
            mHolder.mImage.setTag(image);
            ImageLoader.loadNetItem(image,
                    mHolder.mImage);
        }
        //商品标题
        mHolder.mTitleText.setText(title);
        //VIIP价格
        mHolder.mViipriceText.setText(YHDXUtils.getFormatResString(R.string.select_vip_price, viipriceText));
        //如果是selecter并且已经激活
        if (BusinessUtils.checkSeekIdentity()) {//精选师身份
            // INVISIBLE rather than GONE, so the earnings text keeps its space and the row layout
            // does not shift between identities.
            mHolder.mEarningsText.setVisibility(View.INVISIBLE);
        } else if (BusinessUtils.checkSelectActivate(salerstatus)) {//精选客已经激活
            //显示赚佣金
            mHolder.mEarningsText.setVisibility(View.VISIBLE);
            //赚佣金
            if (!TextUtils.isEmpty(earnings)) {
                // A non-empty value is appended to the plain resource string; an empty or null
                // value instead formats the same string with "0".
                mHolder.mEarningsText.setText(YHDXUtils.getResString(R.string.select_earnings) + earnings);
            } else {
                mHolder.mEarningsText.setText(YHDXUtils.getFormatResString(R.string.select_earnings, "0"));
            }
            //商品购买数量
            if (!TextUtils.isEmpty(purchase)) {
                // The purchase count is set only in this activated branch; in the other two
                // branches the text is left as it was.
                mHolder.mPurchaseText.setText(YHDXUtils.getFormatResString(R.string.select_purchase, purchase));
            } else {
                mHolder.mPurchaseText.setText(YHDXUtils.getFormatResString(R.string.select_purchase, "0"));
            }
        } else {//未激活
            //不显示赚佣金
            mHolder.mEarningsText.setVisibility(View.INVISIBLE);
        }
        //商品标签
        mHolder.mProductTagsBar.setNumColumns(3);
        // A new ProductTagAdapter is built on each bind, and the grid is fixed at three columns.
        mHolder.mProductTagsBar.setAdapter(new ProductTagAdapter(mContext, tags));
        //组团
        if (BusinessUtils.checkGroup(grouponid)) {//删除拼团
            // checkGroup decides the icon from grouponid: when it returns true, the icon is the
            // close one for removing the group; otherwise it is the create one.
            mHolder.mGroupImage.setImageResource(R.drawable.zx_ic_close);
        } else {//创建拼团
            mHolder.mGroupImage.setImageResource(R.drawable.zx_ic_creat);
        }
        //商品拼团
        if (BusinessUtils.checkSelectIdentity()) {
            // The group control is visible only when checkSelectIdentity returns true; INVISIBLE
            // keeps its slot in the row.
            mHolder.mGroupLayout.setVisibility(View.VISIBLE);
        } else {
            mHolder.mGroupLayout.setVisibility(View.INVISIBLE);
        }
        mHolder.mGroupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both guards must pass. Without a fragment there is no hashCode to identify the
                // caller, so the click is ignored.
                if (mBaseFragment != null && mContext != null) {
                    if (BusinessUtils.checkSelectActivate(salerstatus)) {//判断精选客激活状态
                        if (BusinessUtils.checkSelectIdentity()) {//精选客
                            // Throws ClassCastException unless the adapter's context is a
                            // MySelectManagerActivity.
                            MySelectManagerActivity activity = (MySelectManagerActivity) mContext;
                            if (BusinessUtils.checkGroup(grouponid)) {//组团删除
                                // Closing passes the existing grouponid, while creating passes
                                // grouponruleid; both send the merchandise id and false.
                                activity.close(String.valueOf(mBaseFragment.hashCode()), String.valueOf(grouponid), merchandiseid, false);
                            } else {//组团创建
                                activity.create(String.valueOf(mBaseFragment.hashCode()), String.valueOf(grouponruleid), merchandiseid, false);
                            }
                        }
                    } else {//提示分享码状态
                        // When the seller status is not activated, only a toast is shown, whatever
                        // the identity check would return.
                        BusinessUtils.salerstatusToast();
                    }
                }
            }
        });
        //复制按钮，跳转详情
        mHolder.mCopyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copy button opens the product detail page, exactly like a click on the
                // product body below; each of the three merchandise types is checked in turn.
                if (productLine instanceof RespLeadercategorylistEntity.Merchandise) {//商品对象
                    RespLeadercategorylistEntity.Merchandise merchandise = (RespLeadercategorylistEntity.Merchandise) productLine;
                    ProductDetailThirdActivity.gotoActivity((Activity) mContext, ProductLine.builder(merchandise).merchandiseId);
                }
                if (productLine instanceof RespMySelectRecommentdEntity.Merchandise) {//商品对象
                    RespMySelectRecommentdEntity.Merchandise merchandise = (RespMySelectRecommentdEntity.Merchandise) productLine;
                    ProductDetailThirdActivity.gotoActivity((Activity) mContext, ProductLine.builder(merchandise).merchandiseId);
                }
                if (productLine instanceof RespLeaderSalesEntity.Merchandise) {//商品对象
                    RespLeaderSalesEntity.Merchandise merchandise = (RespLeaderSalesEntity.Merchandise) productLine;
                    ProductDetailThirdActivity.gotoActivity((Activity) mContext, ProductLine.builder(merchandise).merchandiseId);
                }
            }
        });
        //商品分享
        mHolder.mShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share needs the fragment as well; without it the click does nothing.
                if (mBaseFragment != null) {
                    if (BusinessUtils.checkSelectIdentity()) {//精选客
                        if (BusinessUtils.checkSelectActivate(salerstatus)) {//精选客的激活状态
                            // An activated selector with no group first asks the activity to
                            // create one, instead of sharing; sharing happens directly only when a
                            // group already exists.
                            if (!BusinessUtils.checkGroup(grouponid)) {//没有组团，组团创建
                                ((MySelectManagerActivity) mContext).create(String.valueOf(mBaseFragment.hashCode()), String.valueOf(grouponruleid), merchandiseid, false);
                            } else {//直接分享
                                startShare(productLine);
                            }
                        } else {//提示分享码状态
                            BusinessUtils.salerstatusToast();
                        }
                    } else if (BusinessUtils.checkSeekIdentity()) {//精选师分享
                        // For the other identity, only a tip is shown and no share dialog opens.
                        BusinessUtils.seekShareTips(mContext);
                    }
                }
            }
        });
        //详情
        mHolder.mProductLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail page for whichever of the three merchandise types productLine
                // is, using the merchandiseId that ProductLine.builder extracts.
                if (productLine instanceof RespLeadercategorylistEntity.Merchandise) {//商品对象
                    RespLeadercategorylistEntity.Merchandise merchandise = (RespLeadercategorylistEntity.Merchandise) productLine;
                    ProductDetailThirdActivity.gotoActivity((Activity) mContext, ProductLine.builder(merchandise).merchandiseId);
                }
                if (productLine instanceof RespMySelectRecommentdEntity.Merchandise) {//商品对象
                    RespMySelectRecommentdEntity.Merchandise merchandise = (RespMySelectRecommentdEntity.Merchandise) productLine;
                    ProductDetailThirdActivity.gotoActivity((Activity) mContext, ProductLine.builder(merchandise).merchandiseId);
                }
                if (productLine instanceof RespLeaderSalesEntity.Merchandise) {//商品对象
                    RespLeaderSalesEntity.Merchandise merchandise = (RespLeaderSalesEntity.Merchandise) productLine;
                    ProductDetailThirdActivity.gotoActivity((Activity) mContext, ProductLine.builder(merchandise).merchandiseId);
                }
            }
        });
    }

    /**
     * Returns TextUtils.equals of the two ids, which is also true when both are null.
     */
    protected boolean checkmerchandiseid(String merchandiseidone, String merchandiseidothers) {
        if (TextUtils.equals(merchandiseidone, merchandiseidothers)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Finds the first merchandise row whose id matches and applies an update chosen by type: 1
     * sets a new grouponid (and, for leader sales items, the shareurl), 3 replaces the slogan, 2
     * removes the item through closeHandler. Any other type only redraws the row. Example: for
     * [Head, A, B] with B's id and type 1, the loop stops with indexOf 2, sets B's grouponid, and
     * redraws row 2.
     */
    public void refreshGroupon(int type,
                               int grouponid,
                               String merchandiseid,
                               String slogon,
                               String shareurl) {
        // Counts the rows passed before the match; when no row matches, it ends equal to the list
        // size.
        int indexOf = 0;
        //未找到对应商品时保持为null
        ProductLine productLine = null;
        // Every non-null element passes the ProductLine instanceof test; null elements fail it but
        // are still counted in indexOf.
        for (ProductLine line : dataSetReference) {
            if (line instanceof ProductLine) {
                if (line instanceof RespLeadercategorylistEntity.Merchandise) {
                    RespLeadercategorylistEntity.Merchandise merchandise = (RespLeadercategorylistEntity.Merchandise) line;
                    if (checkmerchandiseid(merchandise.merchandiseid, merchandiseid)) {
                        productLine = merchandise;
                        if (type == 1) {//更新拼团
                            merchandise.groupon.grouponid = grouponid;
                        } else if (type == 3) {//替换slogan
                            merchandise.groupon.slogon = slogon;
                        }
                        break;
                    }
                } else if (line instanceof RespMySelectRecommentdEntity.Merchandise) {
                    RespMySelectRecommentdEntity.Merchandise merchandise = (RespMySelectRecommentdEntity.Merchandise) line;
                    if (checkmerchandiseid(merchandise.merchandiseid, merchandiseid)) {
                        productLine = merchandise;
                        if (type == 1) {//更新拼团
                            merchandise.groupon.grouponid = grouponid;
                        } else if (type == 3) {//替换slogan
                            merchandise.groupon.slogon = slogon;
                        }
                        break;
                    }
                } else if (line instanceof RespLeaderSalesEntity.Merchandise) {
                    RespLeaderSalesEntity.Merchandise merchandise = (RespLeaderSalesEntity.Merchandise) line;
                    if (checkmerchandiseid(merchandise.merchandiseid, merchandiseid)) {
                        productLine = merchandise;
                        if (type == 1) {//更新拼团
                            merchandise.groupon.grouponid = grouponid;
                            // Only the leader sales type also takes a new shareurl on a group
                            // update.
                            merchandise.groupon.shareurl = shareurl;
                        } else if (type == 3) {//替换slogan
                            merchandise.groupon.slogon = slogon;
                        }
                        break;
                    }
                }
            }
            indexOf++;
        }
        // When no row matched, productLine is still null and closeHandler returns without touching
        // the list.
        if (type == 2) {
            closeHandler(productLine, indexOf);
        } else {
            try {
                notifyItemChanged(indexOf);
            } catch (Exception e) {
                // Logged and swallowed, so a failed redraw does not interrupt the caller.
                Logger.exception(e);
            }
        }
    }


    /**
     * Resets the item's grouponid to 0 and redraws only its row, leaving the list intact. The type
     * is tested on the row at index, but the cast and write go to the productLine argument, so
     * both must be the same item.
     */
    private void closeJBHandler(ProductLine productLine, int index) {
        if (productLine != null) {
            try {
                ProductLine currProductLine = dataSetReference.get(index);
                if (currProductLine instanceof RespLeadercategorylistEntity.Merchandise) {
                    ((RespLeadercategorylistEntity.Merchandise) productLine).groupon.grouponid = 0;
                    notifyItemChanged(index);
                }
                if (currProductLine instanceof RespMySelectRecommentdEntity.Merchandise) {
                    ((RespMySelectRecommentdEntity.Merchandise) productLine).groupon.grouponid = 0;
                    notifyItemChanged(index);
                }
                if (currProductLine instanceof RespLeaderSalesEntity.Merchandise) {
                    ((RespLeaderSalesEntity.Merchandise) productLine).groupon.grouponid = 0;
                    notifyItemChanged(index);
                }
            } catch (Exception e) {
                Logger.exception(e);
            }
        }
    }

    /**
     * Removes a closed merchandise item and, for category and recommend items, also removes the
     * header directly above it when this was that header's last merchandise. Example: in [CatA,
     * M1, CatB, M2], closing M1 at index 1 finds CatA before it and CatB after it, so it removes
     * CatA and M1 and leaves [CatB, M2]. If M1 were followed by another merchandise, only M1 would
     * go. Each path zeroes grouponid before removing and then redraws the whole list.
     */
    private void closeHandler(ProductLine productLine, int index) {
        if (productLine != null) {
            try {
                ProductLine currProductLine = dataSetReference.get(index);
                if (currProductLine instanceof RespLeadercategorylistEntity.Merchandise) {
                    // At index 0 this get(-1) throws; the catch below logs it and the list is left
                    // unchanged.
                    ProductLine upProductLine = dataSetReference.get(index - 1);
                    int size = dataSetReference.size();
                    // A following row exists, so whether the category keeps other merchandise
                    // depends on that row's type.
                    if ((index + 1) < size) {
                        ProductLine nextProductLine = dataSetReference.get(index + 1);
                        if (upProductLine instanceof ProductCategory) {//上一级是类别对象
                            if (nextProductLine instanceof RespLeadercategorylistEntity.Merchandise) {//下一级与自己同级
                                ((RespLeadercategorylistEntity.Merchandise) productLine).groupon.grouponid = 0;
                                dataSetReference.remove(productLine);
                                // After the removal, the row at index holds the item that
                                // followed. The whole list is redrawn.
                                notifyDataSetChanged();
                            } else {//下一级与其他对象同级
                                dataSetReference.remove(upProductLine);
                                ((RespLeadercategorylistEntity.Merchandise) productLine).groupon.grouponid = 0;
                                dataSetReference.remove(productLine);
                                notifyDataSetChanged();
                            }
                        } else {
                            ((RespLeadercategorylistEntity.Merchandise) productLine).groupon.grouponid = 0;
                            // The row above is another merchandise, so the category still has
                            // items and only this one is removed.
                            dataSetReference.remove(productLine);
                            notifyDataSetChanged();
                        }
                    } else {//已是最后一项
                        // Nothing follows, so a category directly above has no items left and is
                        // removed too.
                        if (upProductLine instanceof ProductCategory) {
                            dataSetReference.remove(upProductLine);
                        }
                        ((RespLeadercategorylistEntity.Merchandise) productLine).groupon.grouponid = 0;
                        dataSetReference.remove(productLine);
                        notifyDataSetChanged();
                    }
                }
                // Same rules as above, but recommended items sit under a ProductHead, so that
                // banner is what gets removed with the last item.
                if (currProductLine instanceof RespMySelectRecommentdEntity.Merchandise) {
                    ProductLine upProductLine = dataSetReference.get(index - 1);
                    int size = dataSetReference.size();
                    if ((index + 1) < size) {
                        ProductLine nextProductLine = dataSetReference.get(index + 1);
                        if (upProductLine instanceof ProductHead) {//上一级是head对象
                            if (nextProductLine instanceof RespMySelectRecommentdEntity.Merchandise) {//下一级与自己同级
                                ((RespMySelectRecommentdEntity.Merchandise) productLine).groupon.grouponid = 0;
                                dataSetReference.remove(productLine);
                                notifyDataSetChanged();
                            } else {//下一级与其他对象同级
                                dataSetReference.remove(upProductLine);
                                ((RespMySelectRecommentdEntity.Merchandise) productLine).groupon.grouponid = 0;
                                dataSetReference.remove(productLine);
                                notifyDataSetChanged();
                            }
                        } else {
                            ((RespMySelectRecommentdEntity.Merchandise) productLine).groupon.grouponid = 0;
                            dataSetReference.remove(productLine);
                            notifyDataSetChanged();
                        }
                    } else {//已是最后一项
                        if (upProductLine instanceof ProductHead) {
                            dataSetReference.remove(upProductLine);
                        }
                        ((RespMySelectRecommentdEntity.Merchandise) productLine).groupon.grouponid = 0;
                        dataSetReference.remove(productLine);
                        notifyDataSetChanged();
                    }
                }
                // Leader sales items are removed on their own; the rows next to them are not
                // inspected.
                if (currProductLine instanceof RespLeaderSalesEntity.Merchandise) {
                    ((RespLeaderSalesEntity.Merchandise) productLine).groupon.grouponid = 0;
                    dataSetReference.remove(productLine);
                    notifyDataSetChanged();
                }
            } catch (Exception e) {
                // Any failure in the block, including a bad index, is logged, and the list stays
                // as it was before the failing call.
                Logger.exception(e);
            }
        }
    }

    /**
     * Replaces a full-list refresh with a single-row update through updateItem. It does nothing
     * until getView has captured the ListView, and it ignores negative indexes.
     */
    public void notifyItemChanged(int index) {
        if (mListView != null && index >= 0) {
            updateItem(mListView, index);
        }
    }

    /**
     * Shares the first merchandise of any of the three types whose id matches; with no match,
     * nothing happens.
     */
    public void startShare(String merchandiseid) {
        for (ProductLine line : dataSetReference) {
            if (line instanceof RespMySelectRecommentdEntity.Merchandise) {//商品对象
                RespMySelectRecommentdEntity.Merchandise merchandise = (RespMySelectRecommentdEntity.Merchandise) line;
                if (TextUtils.equals(merchandise.merchandiseid, merchandiseid)) {
                    startShare(line);
                    break;
                }
            } else if (line instanceof RespLeadercategorylistEntity.Merchandise) {//商品对象
                RespLeadercategorylistEntity.Merchandise merchandise = (RespLeadercategorylistEntity.Merchandise) line;
                if (TextUtils.equals(merchandise.merchandiseid, merchandiseid)) {
                    startShare(line);
                    break;
                }
            } else if (line instanceof RespLeaderSalesEntity.Merchandise) {//商品对象
                RespLeaderSalesEntity.Merchandise merchandise = (RespLeaderSalesEntity.Merchandise) line;
                if (TextUtils.equals(merchandise.merchandiseid, merchandiseid)) {
                    startShare(line);
                    break;
                }
            }
        }
    }

    /**
     * Opens the share dialog for one merchandise item, on the condition that the context is an
     * Activity. It is then cast to BaseActivity, so it must be one. Types other than the three
     * merchandise classes are ignored.
     */
    public void startShare(ProductLine productLine) {
        if (mContext != null && mContext instanceof Activity) {
            if (productLine instanceof RespMySelectRecommentdEntity.Merchandise) {//商品对象
                RespMySelectRecommentdEntity.Merchandise merchandise = (RespMySelectRecommentdEntity.Merchandise) productLine;
                // The share link is built from the stored shareurl, grouponid and merchandise id;
                // the raw shareurl is also passed on separately below.
                String shareurl = ConstantsURL.checkbuilderShare(merchandise.groupon.shareurl, merchandise.groupon.grouponid, merchandise.merchandiseid);
                BaseActivity activity = (BaseActivity) mContext;
                // Recommended items pass coverimage and manualsetbuyertotal, while the other two
                // types pass itemimage and buyertotal. The slogan goes in twice, once as
                // description and once as share text.
                ShareUtils.startShareDialog(activity,
                        Logger.makeTag(activity.getClass()),
                        merchandise.abbreviation,
                        merchandise.groupon.slogon,
                        shareurl,
                        merchandise.coverimage,
                        "",
                        merchandise.price,
                        merchandise.manualsetbuyertotal,
                        merchandise.groupon.shareicon,
                        merchandise.groupon.slogon,
                        merchandise.groupon.shareurl,
                        merchandise.merchandiseid);
                // Each type passes a different label: recommend and classify resource strings for
                // the first two, and the fragment's subclassTag for leader sales.
                track(merchandise.abbreviation, merchandise.merchandiseid, YHDXUtils.getResString(R.string.myselect_item_recommend));
            }
            if (productLine instanceof RespLeadercategorylistEntity.Merchandise) {//商品对象
                RespLeadercategorylistEntity.Merchandise merchandise = (RespLeadercategorylistEntity.Merchandise) productLine;
                String shareurl = ConstantsURL.checkbuilderShare(merchandise.groupon.shareurl, merchandise.groupon.grouponid, merchandise.merchandiseid);
                BaseActivity activity = (BaseActivity) mContext;
                ShareUtils.startShareDialog(activity,
                        Logger.makeTag(activity.getClass()),
                        merchandise.abbreviation,
                        merchandise.groupon.slogon,
                        shareurl,
                        merchandise.itemimage,
                        "",
                        merchandise.price,
                        merchandise.buyertotal,
                        merchandise.groupon.shareicon,
                        merchandise.groupon.slogon,
                        merchandise.groupon.shareurl,
                        merchandise.merchandiseid);
                track(merchandise.abbreviation, merchandise.merchandiseid, YHDXUtils.getResString(R.string.myselect_item_classify));
            }
            if (productLine instanceof RespLeaderSalesEntity.Merchandise) {//商品对象
                RespLeaderSalesEntity.Merchandise merchandise = (RespLeaderSalesEntity.Merchandise) productLine;
                String shareurl = ConstantsURL.checkbuilderShare(merchandise.groupon.shareurl, merchandise.groupon.grouponid, merchandise.merchandiseid);
                BaseActivity activity = (BaseActivity) mContext;
                ShareUtils.startShareDialog(activity,
                        Logger.makeTag(activity.getClass()),
                        merchandise.abbreviation,
                        merchandise.groupon.slogon,
                        shareurl,
                        merchandise.itemimage,
                        "",
                        merchandise.price,
                        merchandise.buyertotal,
                        merchandise.groupon.shareicon,
                        merchandise.groupon.slogon,
                        merchandise.groupon.shareurl,
                        merchandise.merchandiseid);
                // Reads mBaseFragment without a null check, so it must be set before a leader
                // sales item is shared.
                track(merchandise.abbreviation, merchandise.merchandiseid, mBaseFragment.subclassTag());
            }
        }
    }

    private void track(String abbreviation, String merchandiseId, String title) {
    }

    /**
     * Holder for the banner views alone; ButterKnife.bind fills its fields through the matching
     * generated _ViewBinding class.
     */
    static class HeadViewHolder {
        @BindView(R.id.select_banner_tv)
        TextView mHeadText;
        @BindView(R.id.select_banner_image)
        SimpleDraweeView mHeadImage;

        HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the category name and its layout alone, bound by ButterKnife in the constructor.
     */
    static class CategoryViewHolder {
        @BindView(R.id.selection_category_name_tv)
        TextView mNameText;
        @BindView(R.id.selection_category_layout)
        LinearLayout mCategoryLayout;

        CategoryViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The single holder that getView stores in each row's tag. It is bound to all three sections
     * of the row layout, so builder can switch between head, category and product without
     * inflating again.
     */
    static class ProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.selection_head_layout)
        LinearLayout mHeadView;
        @BindView(R.id.select_banner_image)
        SimpleDraweeView mHeadImage;
        @BindView(R.id.select_banner_tv)
        TextView mHeadText;
        @BindView(R.id.selection_category_layout)
        LinearLayout mCategoryLayout;
        @BindView(R.id.selection_category_name_tv)
        TextView mNameText;
        @BindView(R.id.product_layout)
        LinearLayout mProductLayout;
        @BindView(R.id.product_tag)
        MyGridView mProductTagsBar;
        @BindView(R.id.select_top_line)
        View mSelectTopLine;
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
        @BindView(R.id.product_top_line)
        View mTopLine;

        ProductViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Runs once per inflated row; builder never touches this view again, so it stays
            // hidden in recycled rows.
            mSelectTopLine.setVisibility(View.GONE);
        }
    }

    /**
     * Holder for the product section alone; unlike ProductViewHolder, it expects product_layout to
     * be a RelativeLayout.
     */
    static class ProductViewHolder2 {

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
        @BindView(R.id.product_layout)
        RelativeLayout mProductLayout;

        ProductViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
