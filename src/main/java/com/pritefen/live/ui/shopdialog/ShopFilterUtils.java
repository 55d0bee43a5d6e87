/*
 * Static helpers for a product-specification dialog. They work on the merchandise-type beans of a
 * RespProductSpecifyType response: reading and updating selectedNum and soldout, checking
 * selections against a required count, matching size item ids against a selection, and styling a
 * selector button's label. The helpers keep no state and act only on what is passed in. Of these,
 * isSingleMerchanItem is the only one that changes a passed bean.
 */
package com.pritefen.live.ui.shopdialog;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.utils.ResourcesUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopFilterUtils {
    /**
     * Builds a new list that mirrors data.sizeMapInfo, with a new bean for each class and item.
     * Ids and titles are copied and every item's status is reset to 0, so the dialog can mark
     * items without changing the response beans. merchTypeIdList is assigned by reference, so each
     * new item shares that list object with the response.
     */
    private List<RespProductSpecifyType.SizeMapInfoBean> buildForDialogSizeMapList(RespProductSpecifyType mSpecifyType){
        List<RespProductSpecifyType.SizeMapInfoBean> mDialogList=new ArrayList<>();
        for (int i = 0; i < mSpecifyType.data.sizeMapInfo.size(); i++) {
            RespProductSpecifyType.SizeMapInfoBean mSizeMapInfoBean = new RespProductSpecifyType.SizeMapInfoBean();
            mSizeMapInfoBean.classId = mSpecifyType.data.sizeMapInfo.get(i).classId;
            mSizeMapInfoBean.classTitle = mSpecifyType.data.sizeMapInfo.get(i).classTitle;
            mSizeMapInfoBean.itemList = new ArrayList<RespProductSpecifyType.SizeMapInfoBean.ItemListBean>();
            for (int j = 0; j < mSpecifyType.data.sizeMapInfo.get(i).itemList.size(); j++) {
                RespProductSpecifyType.SizeMapInfoBean.ItemListBean mItemListBean = new RespProductSpecifyType.SizeMapInfoBean.ItemListBean();
                mItemListBean.itemId = mSpecifyType.data.sizeMapInfo.get(i).itemList.get(j).itemId;
                mItemListBean.itemTitle = mSpecifyType.data.sizeMapInfo.get(i).itemList.get(j).itemTitle;
                mItemListBean.status = 0;
                mItemListBean.merchTypeIdList = mSpecifyType.data.sizeMapInfo.get(i).itemList.get(j).merchTypeIdList;
                mSizeMapInfoBean.itemList.add(mItemListBean);
            }
            mDialogList.add(mSizeMapInfoBean);
        }
        return mDialogList;
    }
    /**
     * Returns true at the first bean with a positive selectedNum. An empty list gives false.
     */
    public static boolean isSelectedItem(List<RespProductSpecifyType.IntgMerchTypeListBean> mIntgMerchTypeList){
        for (RespProductSpecifyType.IntgMerchTypeListBean bean:mIntgMerchTypeList
                ) {
            if(bean.selectedNum>0){
                return true;
            }
        }
        return false;
    }
    /**
     * Any-overlap test: true if at least one id in itemIdList equals a selected id.
     * TextUtils.equals treats two nulls as equal. An empty selection gives false.
     */
    public static boolean isHasCommonItem(RespProductSpecifyType.IntgMerchTypeListBean mIntgMerchTypeListBean, List<String> mSizeSelectedList){
        for (String bean:mIntgMerchTypeListBean.itemIdList
                ) {
            for (String selectedbean:mSizeSelectedList
                 ) {
                if(TextUtils.equals(bean,selectedbean)){
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * All-of test, unlike isHasCommonItem: true only when itemIdList contains every selected id,
     * so an empty selection gives true. For example, itemIdList [a,b] with selection [a,c] is
     * false here but true in isHasCommonItem.
     */
    public static boolean isHasCommonItemLast(RespProductSpecifyType.IntgMerchTypeListBean mIntgMerchTypeListBean, List<String> mSizeSelectedList){
        if(mIntgMerchTypeListBean.itemIdList.containsAll(mSizeSelectedList)){
            return true;
        }
        return false;
    }
    /**
     * A saleItem of 0 means no minimum, so any non-null spec passes. Otherwise the selectedNum
     * values are summed. For example, saleItem 3 with picks of 1 and 2 sums to 3 and passes.
     */
    public static boolean isSingleSatisfy(RespProductSpecifyType.ProductSpecifyType mProductSpecifyType){
        if(null==mProductSpecifyType){
            return false;
        }
        if(mProductSpecifyType.saleItem==0){
            return true;
        }
        int sum=0;
        for (RespProductSpecifyType.IntgMerchTypeListBean bean:mProductSpecifyType.intgMerchTypeList
             ) {
            sum=sum+bean.selectedNum;
        }
        return sum>=mProductSpecifyType.saleItem?true:false;
    }
    /**
     * Same sum as isSingleSatisfy, without the saleItem comparison. A null spec gives 0.
     */
    public static int getSingleSatisfynum(RespProductSpecifyType.ProductSpecifyType mProductSpecifyType){
        if(null==mProductSpecifyType){
            return 0;
        }
        int sum=0;
        for (RespProductSpecifyType.IntgMerchTypeListBean bean:mProductSpecifyType.intgMerchTypeList
                ) {
            sum=sum+bean.selectedNum;
        }
        return sum;
    }
    /**
     * Returns true only when there is exactly one merchandise type, and adjusts that entry's count
     * as a side effect. A sold-out entry is cleared to 0; otherwise an unpicked entry is set to 1
     * when isCanSelectOne allows it.
     */
    public static boolean isSingleMerchanItem(RespProductSpecifyType.ProductSpecifyType mSpecifyType,boolean isCanSelectOne){
        if(null!=mSpecifyType&&null!=mSpecifyType.intgMerchTypeList&&mSpecifyType.intgMerchTypeList.size()==1){
            if(mSpecifyType.intgMerchTypeList.get(0).soldout==1){
                mSpecifyType.intgMerchTypeList.get(0).selectedNum=0;
            }else {
                if(mSpecifyType.intgMerchTypeList.get(0).selectedNum==0&&isCanSelectOne){
                    mSpecifyType.intgMerchTypeList.get(0).selectedNum=1;
                }
            }
            return true;
        }else {
            return false;
        }
    }
    public static boolean isVipProduct(RespProductSpecifyType.ProductSpecifyType mIntgMerchTypeListBean){
        return null!=mIntgMerchTypeListBean&&mIntgMerchTypeListBean.merchandiseTypeVip==1;
    }
    /**
     * The base color covers the whole label. Labels longer than two characters get a 12dp size and
     * the second color from index 3 onward. For a 6-character label, indices 3 to 5 are styled
     * while 0 to 2 keep the base look. A 3-character label gets an empty span.
     */
    public static void setSelectorButtonInfo(TextView btn, int btnSelectorItemTxtcolor, int btnSelectorItemTxtSecondcolor, String str) {
        int size = str.length();
        btn.setTextColor(ResourcesUtil.getResourcesColor(btnSelectorItemTxtcolor));
        if (size > 2) {
            SpannableString ss = new SpannableString(str);
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);
            ss.setSpan(ass, 3, size, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(btnSelectorItemTxtSecondcolor)), 3, size, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            btn.setText(ss);
        } else {
            btn.setText(str);
        }
    }
    /**
     * soldout is compared as the string "1". The result is true only when every entry is sold out,
     * and a null or empty list also gives true.
     */
    public static boolean isMerchanAllSingleSoldOut(RespProductSpecifyType.ProductSpecifyType mSpecifyType){
        if(null!=mSpecifyType&&null!=mSpecifyType.intgMerchTypeList&&mSpecifyType.intgMerchTypeList.size()>0){
            for (RespProductSpecifyType.IntgMerchTypeListBean bean:mSpecifyType.intgMerchTypeList
                 ) {
                if(!TextUtils.equals(String.valueOf(bean.soldout),"1")){
                    return false;
                }
            }
        }
        return true;
    }
}
