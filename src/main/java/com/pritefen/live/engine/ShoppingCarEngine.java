/*
 * Keeps one shared shopping-cart state for the app: the item count, cached per user in shared
 * preferences, and running money totals for the selected SKU rows. Cart screens pass a flat list
 * in which MerchtypeEntity rows act as headers and Merchtype rows are SKUs. Full passes
 * (getSelectEntity or setAllStatus with CHECK_REFRESH) set the totals. Toggle, plus, minus and
 * remove calls then adjust those same fields step by step. Each server call goes through
 * RequestHandler, tagged with the singleton so clearCacheShoppingCar can cancel it. Replies reach
 * mListener, publish event messages and refresh the stored count.
 */
package com.pritefen.live.engine;

import android.app.Activity;
import android.text.TextUtils;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.CarPushMsg;
import com.pritefen.live.common.event.msg.ProductSubscribeMsg;
import com.pritefen.live.common.event.msg.PromoteMsg;
import com.pritefen.live.common.event.msg.ShoppingCarCountMsg;
import com.pritefen.live.common.event.msg.ShoppingCarStatusMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.GroupingEntity;
import com.pritefen.live.protocol.entity.ShoppingCarSelectEntity;
import com.pritefen.live.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.live.protocol.entity.ShoppingDeleteOpertaionEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShoppingCartPushEntity;
import com.pritefen.live.protocol.entity.resp.ReseProductSubscribeEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingCartCountEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingCheckEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingCheckSubmitEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingPushEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingRemoveEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingSelectEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingSetaddressEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingShowEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingUpdateEntity;
import com.pritefen.live.protocol.entity.resp.RespCarPromoteEntity;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.GsonUtils;
import com.pritefen.live.utils.ShoppingCarUtils;
import com.pritefen.live.view.ShoppingCarSubmitView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Singleton engine: every screen that goes through getInstante shares the same totals, listener
 * and submit views.
 */
public class ShoppingCarEngine {

    /**
     * CHECK_REFRESH and CHECK_SUBMIT serve as the type/show argument of the selection, check and
     * edit-mode methods; CHECK_REFRESH also keeps checkout requests from showing toasts.
     */
    public static final int CHECK_REFRESH = 0;
    public static final int CHECK_SUBMIT = 1;
    public static final int CHECK_REMOVE = 3;
    /**
     * Compared against the response code in shoppingCarCheckubmit; on a match the server message
     * goes to listener.showMessage instead of a toast.
     */
    public static final int CHECK_PURCHASE = 200018;

    public static final long MAXCOUNTDOWNTIMER = 3600000;
    public static final long MILLISUNTILFINISHED = 1000;
    /**
     * Set to true only after the count request returns a COMPLETE code.
     */
    public boolean isLoadCount;

    /**
     * Callbacks are called from the HTTP response handlers below, through mListener, and only when
     * it is non-null (shoppingCarChecks does not check).
     */
    public interface ShoppingCarListener {
        //购物车接口回调的总方法
        void shoppingCarCountFinsh(int count);

        void shoppingCarShowFinsh(ReseShoppingShowEntity.Entity entity, int type);

        void shoppingCarPushFinsh();

        void shoppingCarSetAddressFinsh(ReseShoppingSetaddressEntity.Entity entity);

        void shoppingCarSKUSelectFinsh(ReseShoppingSelectEntity.Entity entity, String merchtypeid, String promote_id);

        void shoppingCarRemoveFinsh(ReseShoppingRemoveEntity.Entity entity);

        void shoppingCarUpdateFinsh(ReseShoppingUpdateEntity.Entity entity, String merchtypeid, String promote_id);

        void shoppingCarCheckFinsh(ReseShoppingCheckEntity entity, int type);

        void shoppingCarCheckSubmitFinsh(ReseShoppingCheckSubmitEntity entity);

        void shoppingCarPromoteFinsh(RespCarPromoteEntity entity);

        void refresh();

        void showMessage(String message);

        void showLoadView();

        void hideLoadView();

        void showEmptyView();

        void hideEmptyView();

        void showErrorView();
    }

    //未选中
    public static final String SELECT_NULL = "0";
    //已选中
    public static final String SELECT_CHECKED = "1";
    public static final String TAG = ShoppingCarEngine.class.getName();

    /**
     * Gets every callback; setListener can point it at another screen while mShoppingCarListener
     * keeps the one set by setListenerCarFragment.
     */
    private ShoppingCarListener mListener;
    /**
     * Written only by setListenerCarFragment and returned by getListener, so it stays the same
     * when setListener swaps mListener.
     */
    public ShoppingCarListener mShoppingCarListener;

    /**
     * volatile so the double-checked locking in getInstante never hands out a half-built instance;
     * also used as the cancel tag of every request.
     */
    private volatile static ShoppingCarEngine mInstante;

    /**
     * Replaced by the data of each successful shoppingCarShow reply.
     */
    private ReseShoppingShowEntity.Entity mCurrentShoppingCarEntity = null;

    /**
     * Filled by changeEidtMode with each SKU's id and its selection state before edit mode clears
     * it.
     */
    private List<ShoppingDeleteOpertaionEntity> mShoppingDeleteOpertaionEntity = new ArrayList<>();

    /**
     * Net payable amount of the selected rows as a decimal string; it has no initial value until a
     * CHECK_REFRESH pass or clearCalculate sets it, and incremental methods adjust it.
     */
    private String mSubmitTotal;
    /**
     * Running new-user, regular promotion, discount and VIP totals, kept alongside mSubmitTotal
     * and changed by the same methods.
     */
    String mNewTotal = "0.0";
    String mPromotionTotal = "0.0";
    String mDiscountTotal = "0.0";
    String mVipTotal = "0.0";
    /**
     * Sum of num over checked rows, pushed to the submit views by refreshCheckNum.
     */
    int mCheckNumberTotal = 0;

    private ShoppingCarEngine() {
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second null
     * check stops two threads from both creating one.
     */
    public static ShoppingCarEngine getInstante() {
        if (mInstante == null) {
            synchronized (ShoppingCarEngine.class) {
                if (mInstante == null)
                    mInstante = new ShoppingCarEngine();
            }
        }
        return mInstante;
    }

    /**
     * Sets both listener fields, so this screen gets the callbacks and is also the one getListener
     * returns.
     */
    public void setListenerCarFragment(ShoppingCarListener listener) {
        mShoppingCarListener = listener;
        mListener = listener;
    }

    public void setListener(ShoppingCarListener listener) {
        mListener = listener;
    }

    public ShoppingCarSubmitView mShoppingCarSubmitView;
    /**
     * A HashSet, so adding the same view twice keeps one entry and refreshCheckNum updates it
     * once.
     */
    public HashSet<ShoppingCarSubmitView> mShoppingCarSubmitViews = new HashSet<>();

    public void setShoppingCarSubmitView(ShoppingCarSubmitView shoppingCarSubmitView) {
        mShoppingCarSubmitViews.add(shoppingCarSubmitView);
    }

    public void removeShoppingCarSubmitView(ShoppingCarSubmitView shoppingCarSubmitView) {
        mShoppingCarSubmitViews.remove(shoppingCarSubmitView);
    }

    /**
     * Pushes mCheckNumberTotal to each registered submit view; an exception from any view ends the
     * loop and is logged instead of reaching the caller.
     */
    public void refreshCheckNum() {
        try {
            for (ShoppingCarSubmitView view : mShoppingCarSubmitViews) {
                if (view != null) {
                    view.refreshCalculateStatus(mCheckNumberTotal);
                }
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    public ShoppingCarListener getListener() {
        return mShoppingCarListener;
    }

    //购物车数量
    public int mShoppingCarCount = 0;

    /**
     * Reads the cached count under the key userid + "shoppingCarCount" (user "42" gives
     * "42shoppingCarCount"), with 0 as the default, so each user keeps a separate count.
     */
    public int getBuyCount() {
        mShoppingCarCount = SharedPreferencesUtils
                .getParam(LoginEngine.getUser().userid + "shoppingCarCount", 0);
        return mShoppingCarCount;
    }

    /**
     * Overwrites the count with a server value; like addBuyCount and reduceBuyCount it saves under
     * the per-user key and publishes ShoppingCarCountMsg so listeners can redraw badges.
     */
    private void updateCount(int count) {
        mShoppingCarCount = count;
        SharedPreferencesUtils
                .setParam(LoginEngine.getUser().userid + "shoppingCarCount", mShoppingCarCount);
        new ShoppingCarCountMsg(mShoppingCarCount).publish();
    }

    /**
     * Relative change: adds count to the in-memory value rather than re-reading the stored one.
     */
    public void addBuyCount(int count) {
        mShoppingCarCount += count;
        SharedPreferencesUtils
                .setParam(LoginEngine.getUser().userid + "shoppingCarCount", mShoppingCarCount);
        new ShoppingCarCountMsg(mShoppingCarCount).publish();
    }

    public void reduceBuyCount(int count) {
        mShoppingCarCount -= count;
        SharedPreferencesUtils
                .setParam(LoginEngine.getUser().userid + "shoppingCarCount", mShoppingCarCount);
        new ShoppingCarCountMsg(mShoppingCarCount).publish();
    }

    /**
     * 截取符合条件merchtypeEntityList
     *
     * @param dataList
     * @return
     */
    public ShoppingCarSelectEntity getEditEntity(List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> dataList) {
        // Keeps SKU rows that are not itemtype 3 and have both stock quantity and num above zero;
        // header rows and selection state do not affect the result.
        ShoppingCarSelectEntity entity = new ShoppingCarSelectEntity();
        List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> selects = new ArrayList<>();
        for (ShoppingCartOrderEntity.ShoppingCarMerchEntity item : dataList) {
            if (item instanceof ShoppingCartOrderEntity.Merchtype) {
                ShoppingCartOrderEntity.Merchtype merchtype = (ShoppingCartOrderEntity.Merchtype) item;
                if (merchtype.itemtype == 3) continue;
                if (merchtype.quantity > 0 && merchtype.num > 0)
                    selects.add(merchtype);
            }
        }
        entity.merchtypeids = selects;
        return entity;
    }

    /**
     * Full recount of the selected rows. A row counts if it is not itemtype 3, is selected and is
     * not a prepare row. Its price times num goes into selectAmount, and its promotion, new-user
     * and VIP parts into their own totals. Example: rows 10×2 with promotion amount 1, plus 5×1
     * with none: selectAmount 25, promotionTotal 2, total 23 (VIP 0). The engine fields are
     * written only for CHECK_REFRESH.
     */
    public ShoppingCarSelectEntity getSelectEntity(List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> dataList, int type) {
        ShoppingCarSelectEntity entity = new ShoppingCarSelectEntity();
        List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> selects = new ArrayList<>();

        String selectAmount = "0.0";
        String promotionTotal = "0.0";
        String newTotal = "0.0";
        String vipTotal = "0.0";
        String expressfeeNew = "0.0";

        // Reset on every call whatever the type, but the views are told about the new value only
        // on the CHECK_REFRESH branch below.
        mCheckNumberTotal = 0;

        String merid = "";
        int checkedNum = 0;
        int invalidNum = 0;
        int validNum = 0;
        for (ShoppingCartOrderEntity.ShoppingCarMerchEntity item : dataList) {
            if (item instanceof ShoppingCartOrderEntity.Merchtype) {
                ShoppingCartOrderEntity.Merchtype merchtype = (ShoppingCartOrderEntity.Merchtype) item;

                if (merchtype.itemtype != 3 && BusinessUtils.isShoppingCarSelected(merchtype.selected) && !BusinessUtils.isShoppingCarPrepare(merchtype)) {
                    selectAmount = BigDecimalUtils.add(selectAmount, promotionTotalCalculate(merchtype));
                    selects.add(merchtype);
                    mCheckNumberTotal += merchtype.num;
                    checkedNum++;


                    // Express fee is added only when the merchandise id differs from the last
                    // counted row. Rows A, A, B add fee(A) + fee(B), but A, B, A add fee(A) twice.
                    if (!TextUtils.equals(merid, merchtype.merchtypeEntity.merchandiseid)) {
                        expressfeeNew = BigDecimalUtils.add(expressfeeNew, String.valueOf(merchtype.merchtypeEntity.expressfee));
                        merid = merchtype.merchtypeEntity.merchandiseid;
                    }

                    promotionTotal = getPromotionTotal(merchtype, promotionTotal, true);
                    newTotal = getPromotionNewTotal(merchtype, newTotal, true);
                    vipTotal = getSVIPTotal(merchtype, vipTotal, true);
                }

                // Type 0 counts both itemtype-3 and prepare rows as invalid and the rest as valid.
                // Type 1 counts only itemtype 3 as not valid and leaves invalidNum at 0.
                if (type == 0) {
                    if (merchtype.itemtype == 3 || BusinessUtils.isShoppingCarPrepare(merchtype)) {
                        invalidNum++;
                    }
                    if (merchtype.itemtype == 3 || BusinessUtils.isShoppingCarPrepare(merchtype)) {
                    } else {
                        validNum++;
                    }
                } else if (type == 1) {
                    if (merchtype.itemtype == 3) {
                    } else {
                        validNum++;
                    }
                }
            }
        }

        // discountTotal is the sum of the three reductions; total is selectAmount minus all three.
        String discountTotal = getDiscountTotal(selectAmount, promotionTotal, newTotal, vipTotal);
        String total = getSubimtTotal(selectAmount, promotionTotal, newTotal, vipTotal);
        entity.discountTotal = discountTotal;
        entity.promotionTotal = promotionTotal;
        entity.merchtypeids = selects;
        entity.total = total;
        entity.expressfeeTotal = expressfeeNew;
        entity.checkedNum = checkedNum;
        entity.invalidNum = invalidNum;
        entity.validNum = validNum;
        entity.newTotal = newTotal;
        entity.vipTotal = vipTotal;


        // Only a refresh pass seeds the engine fields that setSingleStatus and the plus/minus
        // methods later adjust. mDiscountTotal is set to 0.0 here, while the entity carries the
        // computed sum.
        if (type == CHECK_REFRESH) {
            mSubmitTotal = entity.total;
            mVipTotal = vipTotal;
            mDiscountTotal = "0.0";
            mNewTotal = newTotal;
            mPromotionTotal = promotionTotal;
            refreshCheckNum();
        }
        return entity;
    }

    /**
     * Collects itemtype-3 SKU rows, plus an itemtype-3 header when a SKU comes right after it. A
     * header with several SKUs is added once, because only its first SKU has it at i-1.
     */
    public ShoppingCarSelectEntity getInvalidEntity(List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> dataList) {
        ShoppingCarSelectEntity entity = new ShoppingCarSelectEntity();
        List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> selects = new ArrayList<>();
        int i = 0;
        for (ShoppingCartOrderEntity.ShoppingCarMerchEntity item : dataList) {

            if (item instanceof ShoppingCartOrderEntity.Merchtype) {
                // i is advanced by hand to track the for-each position, so dataList.get(i - 1) is
                // the row before the current one; skipped at index 0.
                if (i != 0) {
                    if (dataList.get(i - 1) instanceof ShoppingCartOrderEntity.MerchtypeEntity) {
                        ShoppingCartOrderEntity.MerchtypeEntity merchtype = (ShoppingCartOrderEntity.MerchtypeEntity) dataList.get(i - 1);
                        if (merchtype.itemtype == 3) {
                            selects.add(merchtype);
                        }
                    }
                }

                ShoppingCartOrderEntity.Merchtype merchtype = (ShoppingCartOrderEntity.Merchtype) item;
                if (merchtype.itemtype == 3)
                    selects.add(merchtype);
            }
            i++;
        }
        entity.merchtypeids = selects;
        return entity;
    }

    /**
     * Select-all or clear-all. With CHECK_REFRESH it changes selection and also rebuilds the money
     * totals. With any other type it only flips selection flags (edit mode). Itemtype-3 rows are
     * skipped in both cases.
     */
    public ShoppingCarSelectEntity setAllStatus(boolean isSelect
            , List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> dataList, int type) {
        ShoppingCarSelectEntity entity = new ShoppingCarSelectEntity();
        List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> selects = new ArrayList<>();
        String selectAmount = "0.0";
        String promotionTotal = "0.0";
        String newTotal = "0.0";
        String vipTotal = "0.0";
        for (ShoppingCartOrderEntity.ShoppingCarMerchEntity item : dataList) {
            if (item instanceof ShoppingCartOrderEntity.Merchtype) {//sku
                ShoppingCartOrderEntity.Merchtype merchtype = (ShoppingCartOrderEntity.Merchtype) item;
                if (merchtype.itemtype == 3) continue;
                if (type == CHECK_REFRESH) {
                    // Prepare rows are never selected or cleared by a refresh-mode select-all.
                    if (BusinessUtils.isShoppingCarPrepare(merchtype)) continue;
                    if (isSelect) {
                        // Purchase limit: a row with positive saleitem is selected only when the
                        // quantity of that merchandise across the whole list, selected or not,
                        // reaches the limit. Example: saleitem 3 and two rows of 1 each give 2 <
                        // 3, so both are skipped and their totals not added.
                        if (BigDecimalUtils.compareTo(merchtype.merchtypeEntity.saleitem, "0") == 1) {//限购
                            if (BigDecimalUtils.compareTo(String.valueOf(isSaleItem(0, merchtype.merchtypeEntity.merchandiseid, dataList))
                                    , merchtype.merchtypeEntity.saleitem) >= 0) {
                                merchtype.selected = SELECT_CHECKED;
                                selectAmount = BigDecimalUtils.add(selectAmount, promotionTotalCalculate(merchtype));
                                selects.add(merchtype);
                            } else {
                                continue;
                            }
                        } else {
                            merchtype.selected = SELECT_CHECKED;
                            selectAmount = BigDecimalUtils.add(selectAmount, promotionTotalCalculate(merchtype));
                            selects.add(merchtype);
                        }
                        promotionTotal = getPromotionTotal(merchtype, promotionTotal, true);
                        newTotal = getPromotionNewTotal(merchtype, newTotal, true);
                        vipTotal = getSVIPTotal(merchtype, vipTotal, true);

                    } else {
                        // Clearing also adds the row to selects, so merchtypeids lists every row
                        // that was cleared. The totals are zeroed, and mCheckNumberTotal is
                        // reduced row by row.
                        selects.add(merchtype);
                        merchtype.selected = SELECT_NULL;
                        mCheckNumberTotal -= merchtype.num;
                        clearCalculate();
                    }
                } else {
                    // Edit mode: selection is only marked, no totals. Clearing sets the checked
                    // count to 0 and refreshes the views once per row.
                    if (isSelect) {
                        merchtype.selected = SELECT_CHECKED;
                        selects.add(merchtype);
                    } else {
                        mCheckNumberTotal = 0;
                        refreshCheckNum();
                        merchtype.selected = SELECT_NULL;
                    }
                }
            }

        }
        String discountTotal = getDiscountTotal(selectAmount, promotionTotal, newTotal, vipTotal);
        // In refresh mode entity.total and mSubmitTotal get the gross selectAmount, without the
        // reductions, unlike getSelectEntity.
        if (type == CHECK_REFRESH) {
            entity.total = selectAmount;
            mSubmitTotal = entity.total;
            entity.merchtypeids = selects;

            mVipTotal = vipTotal;
            mDiscountTotal = discountTotal;
            mNewTotal = newTotal;
            mPromotionTotal = promotionTotal;

            entity.promotionTotal = mPromotionTotal;
            entity.newTotal = mNewTotal;
            entity.vipTotal = mVipTotal;
            entity.discountTotal = mDiscountTotal;
        } else {
            entity.merchtypeids = selects;
        }
        return entity;
    }

    /**
     * Flips one SKU's selection and moves its amounts into or out of the running totals. It then
     * sends the new state to the server with the row's promote_id, or "" when none. The item is
     * cast to Merchtype, so callers must pass a SKU row. For itemtype-3 rows nothing changes, but
     * the current totals are still returned and the views refreshed.
     */
    public ShoppingCarSelectEntity setSingleStatus(ShoppingCartOrderEntity.ShoppingCarMerchEntity item) {
        ShoppingCarSelectEntity entity = new ShoppingCarSelectEntity();

        ShoppingCartOrderEntity.Merchtype merchtype = (ShoppingCartOrderEntity.Merchtype) item;
        if (merchtype.itemtype != 3) {
            if (BusinessUtils.isShoppingCarSelected(merchtype.selected)) {
                merchtype.selected = SELECT_NULL;
                String mixTotal = promotionTotalCalculate(merchtype);
                // mixTotal is the gross price × num; the promotion, new-user and VIP parts are
                // taken off their own totals by the following calls.
                mSubmitTotal = BigDecimalUtils.sub(mSubmitTotal, mixTotal);
                mPromotionTotal = getPromotionTotal(merchtype, mPromotionTotal, false);
                mNewTotal = getPromotionNewTotal(merchtype, mNewTotal, false);
                mVipTotal = getSVIPTotal(merchtype, mVipTotal, false);
                if (!TextUtils.isEmpty(merchtype.merchtypeEntity.promote_id)) {
                    shoppingCarSKUSelect(merchtype.merchtypeid, merchtype.selected, merchtype.merchtypeEntity.promote_id);
                } else {
                    shoppingCarSKUSelect(merchtype.merchtypeid, merchtype.selected, "");
                }
                mCheckNumberTotal -= merchtype.num;
            } else {
                merchtype.selected = SELECT_CHECKED;
                String mixTotal = promotionTotalCalculate(merchtype);
                mSubmitTotal = BigDecimalUtils.add(mSubmitTotal, mixTotal);
                mPromotionTotal = getPromotionTotal(merchtype, mPromotionTotal, true);
                mNewTotal = getPromotionNewTotal(merchtype, mNewTotal, true);
                mVipTotal = getSVIPTotal(merchtype, mVipTotal, true);
                if (!TextUtils.isEmpty(merchtype.merchtypeEntity.promote_id)) {
                    shoppingCarSKUSelect(merchtype.merchtypeid, merchtype.selected, merchtype.merchtypeEntity.promote_id);
                } else {
                    shoppingCarSKUSelect(merchtype.merchtypeid, merchtype.selected, "");
                }
                mCheckNumberTotal += merchtype.num;
            }
        }

        // The discount figure sums only the three reduction totals; the submit total passed in
        // does not enter the result.
        mDiscountTotal = getDiscountTotal(mSubmitTotal
                , mPromotionTotal, mNewTotal, mVipTotal);

        entity.total = mSubmitTotal;
        entity.newTotal = mNewTotal;
        entity.vipTotal = mVipTotal;
        entity.promotionTotal = mPromotionTotal;
        entity.discountTotal = mDiscountTotal;

        refreshCheckNum();

        return entity;
    }


    /**
     * Sets all five money totals to 0.0; mCheckNumberTotal is left for callers to handle.
     */
    private void clearCalculate() {
        mSubmitTotal = "0.0";
        mNewTotal = "0.0";
        mPromotionTotal = "0.0";
        mDiscountTotal = "0.0";
        mVipTotal = "0.0";
    }

    /**
     * Adds or subtracts promotion amount × num for rows that have a promotion id and whose isnew
     * is not "1". Example: amount 2.5 and num 3 move the total by 7.5.
     */
    public String getPromotionTotal(ShoppingCartOrderEntity.Merchtype merchtype, String promotionTotal, boolean isAdd) {
        if (merchtype.promotion_info != null && !TextUtils.isEmpty(merchtype.promotion_info.promotionid)) {
            if (TextUtils.equals(merchtype.promotion_info.isnew, "1")) {
                //新人优惠由 getPromotionNewTotal 计算
                return promotionTotal;
            } else {
                if (isAdd) {
                    promotionTotal = BigDecimalUtils.add(promotionTotal,
                            BigDecimalUtils.mul(merchtype.promotion_info.amount, String.valueOf(merchtype.num)));
                } else {
                    promotionTotal = BigDecimalUtils.sub(promotionTotal,
                            BigDecimalUtils.mul(merchtype.promotion_info.amount, String.valueOf(merchtype.num)));
                }
            }
        }
        return promotionTotal;
    }


    /**
     * Only for super VIPs: brokerage is read as a percentage of the unit price after any promotion
     * amount. Example: price 100, promotion 10 and brokerage "5" give 90 × 0.05 = 4.5 per unit, 9
     * for num 2. Empty, "0", "0.0" or "null" brokerage is rewritten to "0" on the row.
     */
    public String getSVIPTotal(ShoppingCartOrderEntity.Merchtype merchtype, String promotionTotal, boolean isAdd) {
        if (BusinessUtils.isSuperVip()) {
            if (!TextUtils.isEmpty(merchtype.brokerage) && !TextUtils.equals(merchtype.brokerage, "0")
                    && !TextUtils.equals(merchtype.brokerage, "0.0")
                    && !TextUtils.equals(merchtype.brokerage, "null")) {
                String price = merchtype.price;
                if (merchtype.promotion_info != null && !TextUtils.isEmpty(merchtype.promotion_info.promotionid)) {
                    price = BigDecimalUtils.sub(price, merchtype.promotion_info.amount);
                }
                // divs rounds brokerage/100 to 2 decimal places before the multiplication.
                price = BigDecimalUtils.mulsDown(price, BigDecimalUtils.divs(merchtype.brokerage, "100", 2));
                if (isAdd) {
                    promotionTotal = BigDecimalUtils.add(promotionTotal,
                            BigDecimalUtils.mulsDown(price, String.valueOf(merchtype.num)));
                } else {
                    promotionTotal = BigDecimalUtils.sub(promotionTotal,
                            BigDecimalUtils.mulsDown(price, String.valueOf(merchtype.num)));
                }
            } else {
                merchtype.brokerage = "0";
            }
        }
        return promotionTotal;
    }

    /**
     * Counts rows whose promotion has a non-empty isnew other than "0", adding or removing amount
     * × num, the same formula as getPromotionTotal.
     */
    public String getPromotionNewTotal(ShoppingCartOrderEntity.Merchtype merchtype, String promotionTotal, boolean isAdd) {
        if (merchtype.promotion_info != null && !TextUtils.isEmpty(merchtype.promotion_info.promotionid)
                && !TextUtils.isEmpty(merchtype.promotion_info.isnew) && !TextUtils.equals(merchtype.promotion_info.isnew, "0")) {
            if (isAdd) {
                promotionTotal = BigDecimalUtils.add(promotionTotal,
                        BigDecimalUtils.mul(merchtype.promotion_info.amount, String.valueOf(merchtype.num)));
            } else {
                promotionTotal = BigDecimalUtils.sub(promotionTotal,
                        BigDecimalUtils.mul(merchtype.promotion_info.amount, String.valueOf(merchtype.num)));
            }
        }
        return promotionTotal;
    }

    /**
     * Net payable = selectAmount − promotion − new-user − VIP; no lower bound, so reductions
     * larger than the amount give a negative string.
     */
    public String getSubimtTotal(String selectAmount, String promotionTotal, String newTotal, String vipTotal) {
        return BigDecimalUtils.sub(
                BigDecimalUtils.sub(
                        BigDecimalUtils.sub(selectAmount, promotionTotal), newTotal), vipTotal);
    }

    public String getDiscountTotal(String selectAmount, String promotionTotal, String newTotal, String vipTotal) {
        return BigDecimalUtils.add(
                BigDecimalUtils.add(
                        promotionTotal, newTotal), vipTotal);
    }

    /**
     * Adds all four inputs together, the reverse of getSubimtTotal when its reductions are passed
     * back in.
     */
    public String getOriginalTotal(String selectAmount, String promotionTotalCalculate, String newTotal, String vipTotal) {
        return BigDecimalUtils.add(
                BigDecimalUtils.add(
                        BigDecimalUtils.add(selectAmount, promotionTotalCalculate), newTotal), vipTotal);
    }

    /**
     * Returns true when the row before startIndex is a header and the SKU at startIndex is the
     * last row or is followed by another header, so it is that header's only SKU. Any exception,
     * such as startIndex 0 or past the end, gives false.
     */
    public boolean isRemoveHeader(List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> dataList, int startIndex) {
        try {
            if (dataList.get(startIndex - 1) instanceof ShoppingCartOrderEntity.MerchtypeEntity) {
                if (dataList.size() - 1 == startIndex) {
                    return true;//结束当前merchtypeid
                }
                if (dataList.get(startIndex + 1) instanceof ShoppingCartOrderEntity.Merchtype) {
                    return false;//继续获取当前merchtypeid
                } else if (dataList.get(startIndex + 1) instanceof ShoppingCartOrderEntity.MerchtypeEntity) {
                    return true;//结束当前merchtypeid
                }

            } else if (dataList.get(startIndex - 1) instanceof ShoppingCartOrderEntity.Merchtype) {
            }
        } catch (Exception e) {

        }

        return false;
    }

    /**
     * 点击加号操作
     *
     * @param item
     */
    public ShoppingCarSelectEntity addMerchOption(ShoppingCartOrderEntity.Merchtype item) {
        // Takes the item's old amounts out of each total, raises num by one, then puts the new
        // amounts back. mSubmitTotal drops the old gross, drops one unit of promotion, and adds
        // the new gross. Example: price 10, num 2→3, promotion 1: −20 −1 +30, so +9. The new
        // quantity is sent with the row's promote_id; prepare rows send "".
        ShoppingCarSelectEntity entity = new ShoppingCarSelectEntity();
        String oldTotal = promotionTotalCalculate(item);
        mPromotionTotal = getPromotionTotal(item, mPromotionTotal, false);
        mNewTotal = getPromotionNewTotal(item, mNewTotal, false);
        mVipTotal = getSVIPTotal(item, mVipTotal, false);
        item.num++;
        String newTotal = promotionTotalCalculate(item);
        mSubmitTotal = BigDecimalUtils.sub(mSubmitTotal, oldTotal);
        mSubmitTotal = BigDecimalUtils.sub(mSubmitTotal, getSingPromotion(item));
        mSubmitTotal = BigDecimalUtils.add(mSubmitTotal, newTotal);
        entity.total = mSubmitTotal;
        mPromotionTotal = getPromotionTotal(item, mPromotionTotal, true);
        mNewTotal = getPromotionNewTotal(item, mNewTotal, true);
        mVipTotal = getSVIPTotal(item, mVipTotal, true);
        mDiscountTotal = getDiscountTotal(mSubmitTotal
                , mPromotionTotal, mNewTotal, mVipTotal);

        entity.newTotal = mNewTotal;
        entity.promotionTotal = mPromotionTotal;
        entity.operateNum = true;
        entity.vipTotal = mVipTotal;
        entity.discountTotal = mDiscountTotal;
        if (!BusinessUtils.isShoppingCarPrepare(item))
            shoppingCarUpdate(item.merchtypeid, item.num, item.merchtypeEntity.promote_id);
        else
            shoppingCarUpdate(item.merchtypeid, item.num, "");

        return entity;
    }

    /**
     * 点击减号操作
     *
     * @param item
     */
    public ShoppingCarSelectEntity reduceMerchOption(ShoppingCartOrderEntity.Merchtype item) {
        // Mirror of addMerchOption. Example: price 10, num 3→2, promotion 1: −30 +20 +1, so −9.
        // When num reaches 0 no update request is sent.
        ShoppingCarSelectEntity entity = new ShoppingCarSelectEntity();
        String oldTotal = promotionTotalCalculate(item);
        mPromotionTotal = getPromotionTotal(item, mPromotionTotal, false);
        mNewTotal = getPromotionNewTotal(item, mNewTotal, false);
        mVipTotal = getSVIPTotal(item, mVipTotal, false);
        item.num--;
        String newTotal = promotionTotalCalculate(item);
        mSubmitTotal = BigDecimalUtils.sub(mSubmitTotal, oldTotal);
        mSubmitTotal = BigDecimalUtils.add(mSubmitTotal, newTotal);
        mSubmitTotal = BigDecimalUtils.add(mSubmitTotal, getSingPromotion(item));
        entity.total = mSubmitTotal;
        mPromotionTotal = getPromotionTotal(item, mPromotionTotal, true);
        mNewTotal = getPromotionNewTotal(item, mNewTotal, true);
        mVipTotal = getSVIPTotal(item, mVipTotal, true);

        mDiscountTotal = getDiscountTotal(mSubmitTotal
                , mPromotionTotal, mNewTotal, mVipTotal);

        entity.newTotal = mNewTotal;
        entity.promotionTotal = mPromotionTotal;
        entity.discountTotal = mDiscountTotal;
        entity.vipTotal = mVipTotal;
        entity.operateNum = true;


        if (item.num != 0) {
            if (!BusinessUtils.isShoppingCarPrepare(item))
                shoppingCarUpdate(item.merchtypeid, item.num, item.merchtypeEntity.promote_id);
            else
                shoppingCarUpdate(item.merchtypeid, item.num, "");
        }
        return entity;
    }

    /**
     * Per-unit promotion amount used by the plus/minus methods, or "0" when the row has no
     * promotion id.
     */
    public String getSingPromotion(ShoppingCartOrderEntity.Merchtype item) {
        if (item.promotion_info != null && !TextUtils.isEmpty(item.promotion_info.promotionid)) {
            return item.promotion_info.amount;
        }
        return "0";
    }

    /**
     * Takes the whole row (gross price × num and its reductions) out of the running totals and the
     * checked count. It does not call the server; shoppingCarRemove does that. The returned entity
     * carries only total and operateNum.
     */
    public ShoppingCarSelectEntity removeMerchOption(ShoppingCartOrderEntity.Merchtype item) {
        ShoppingCarSelectEntity entity = new ShoppingCarSelectEntity();
        String total = promotionTotalCalculate(item);
        mSubmitTotal = BigDecimalUtils.sub(mSubmitTotal, total);
        entity.total = mSubmitTotal;
        mPromotionTotal = getPromotionTotal(item, mPromotionTotal, false);
        mNewTotal = getPromotionNewTotal(item, mNewTotal, false);
        mVipTotal = getSVIPTotal(item, mVipTotal, false);
        mDiscountTotal = getDiscountTotal(mSubmitTotal
                , mPromotionTotal, mNewTotal, mVipTotal);
        entity.operateNum = true;

        mCheckNumberTotal -= item.num;
        refreshCheckNum();

        return entity;
    }

    public String promotionTotalCalculate(ShoppingCartOrderEntity.Merchtype item) {
        // Returns only the gross price × num; promotions are handled by the other helpers.
        String newTotal = BigDecimalUtils.muls(item.price, String.valueOf(item.num));
        return newTotal;
    }

    /**
     * Server count wins when the call returns COMPLETE and has data. On a failed call or another
     * code, the cached per-user value is loaded into mShoppingCarCount instead.
     */
    public void getShoppingCarCount() {
        RequestHandler.shoppingcartCount(ShoppingCarUtils.buiderShoppingCarCountEntity(), new HttpTaskListener<ReseShoppingCartCountEntity>(ReseShoppingCartCountEntity.class) {

            @Override
            public void onResponse(ReseShoppingCartCountEntity reseShoppingCartCountEntity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (reseShoppingCartCountEntity.code == Constants.COMPLETE) {
                        isLoadCount = true;
                        if (reseShoppingCartCountEntity.data != null) {
                            mShoppingCarCount = reseShoppingCartCountEntity.data.count;
                            updateCount(reseShoppingCartCountEntity.data.count);
                        }
                    } else {
                        getBuyCount();
                        Logger.d(TAG, "getShoppingCarCount:" + reseShoppingCartCountEntity.msg);
                    }
                } else {

                    getBuyCount();
                }
            }
        }, mInstante);
    }

    public void push() {
    }

    /**
     * On a COMPLETE reply with data the stored count takes the server value and CarPushMsg is
     * published. A non-COMPLETE reply shows the server message; a failed call shows a fixed
     * resource string.
     */
    public void shoppingCarPush(List<ReqShoppingCartPushEntity.ShoppingCarPush> datas) {
        RequestHandler.shoppingcartPush(ShoppingCarUtils.buiderShoppingCarPushEntity(datas)
                , new HttpTaskListener<ReseShoppingPushEntity>(ReseShoppingPushEntity.class) {

            @Override
            public void onResponse(ReseShoppingPushEntity reseShoppingPushEntity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (reseShoppingPushEntity == null || reseShoppingPushEntity.code != Constants.COMPLETE) {
                        ToastUtils.showToast(reseShoppingPushEntity.msg);
                    } else {
                        if (reseShoppingPushEntity.data != null) {
                            updateCount(reseShoppingPushEntity.data.count);
                            new CarPushMsg().publish();
                        }
                    }
                } else {
                    ToastUtils.showToast(R.string.shoppingcar_address_push_fail);
                }
            }
        }, mInstante);
    }


    /**
     * 购物车详情
     *
     * @param show
     */
    public void shoppingCarShow(final int show, boolean isDialog, final int type) {
        if (isDialog) {
            if (mListener != null) mListener.showLoadView();
        }

        RequestHandler.shoppingcartShow(ShoppingCarUtils.buiderShoppingCarShowEntity(show)
                , new HttpTaskListener<ReseShoppingShowEntity>(ReseShoppingShowEntity.class) {
            @Override
            public void onResponse(ReseShoppingShowEntity reseShoppingShowEntity,
                                   ResponseStatus status) {
                if (mListener != null) mListener.hideLoadView();
                if (ResponseStatus.isSucceed(status)) {
                    if (reseShoppingShowEntity == null || reseShoppingShowEntity.code != Constants.COMPLETE) {
                        ToastUtils.showToast(reseShoppingShowEntity.msg);
                        if (mListener != null) mListener.showErrorView();
                    } else {
                        mCurrentShoppingCarEntity = reseShoppingShowEntity.data;
                        if (mListener != null) mListener.shoppingCarShowFinsh(reseShoppingShowEntity.data, type);
                    }
                } else {
                    if (mListener != null) mListener.showErrorView();
                }
            }
        }, mInstante);
    }


    /**
     * Sends one SKU's selection flag ("0" or "1"). On COMPLETE the listener gets the reply with
     * the same merchtypeid and promote_id, then the stored count is updated from the reply.
     */
    public void shoppingCarSKUSelect(final String merchtypeid, String selected, final String promote_id) {
        RequestHandler.shoppingcartSelect(ShoppingCarUtils.buiderShoppingCarSKUSelect(merchtypeid, selected)
                , new HttpTaskListener<ReseShoppingSelectEntity>(ReseShoppingSelectEntity.class) {
            @Override
            public void onResponse(ReseShoppingSelectEntity reseShoppingSelectEntity,
                                   ResponseStatus status) {
                if (mListener != null) mListener.hideLoadView();
                if (ResponseStatus.isSucceed(status)) {

                    if (reseShoppingSelectEntity == null || reseShoppingSelectEntity.code != Constants.COMPLETE) {
                        Logger.d(TAG, "shoppingCarSKUSelect:" + reseShoppingSelectEntity.msg);
                    } else {
                        if (mListener != null)
                            mListener.shoppingCarSKUSelectFinsh(reseShoppingSelectEntity.data, merchtypeid, promote_id);
                        if (reseShoppingSelectEntity.data != null) {
                            updateCount(reseShoppingSelectEntity.data.count);
                        }
                    }
                } else {
                    Logger.d(TAG, "shoppingCarSKUSelect:" + reseShoppingSelectEntity.msg);
                }
            }
        }, mInstante);
    }

    /**
     * isDialog both shows and later hides the loading view. show decides whether the listener
     * hears of a successful removal, while the count is updated from any COMPLETE reply with data.
     */
    public void shoppingCarRemove(final List<String> merchtypeid, boolean isDialog, final boolean show) {
        if (isDialog) {
            if (mListener != null) mListener.showLoadView();
        }
        RequestHandler.shoppingcartRemove(ShoppingCarUtils.buiderShoppingCarRemove(merchtypeid)
                , new HttpTaskListener<ReseShoppingRemoveEntity>(ReseShoppingRemoveEntity.class) {

            @Override
            public void onResponse(ReseShoppingRemoveEntity response,
                                   ResponseStatus status) {
                if (isDialog) if (mListener != null) mListener.hideLoadView();
                if (ResponseStatus.isSucceed(status)) {
                    if (response == null || response.code != Constants.COMPLETE) {
                        ToastUtils.showToast(response.msg);
                        Logger.d(TAG, "shoppingCarRemove:" + response.msg);
                    } else {
                        Logger.d(TAG, "shoppingCarRemove succeed:" + merchtypeid.toString());
                        if (show) {
                            if (mListener != null)
                                mListener.shoppingCarRemoveFinsh(response.data);
                        }
                        if (response.data != null) {
                            updateCount(response.data.count);
                        }
                    }
                } else {
                    Logger.d(TAG, "shoppingCarRemove:" + response.msg);
                }
            }
        }, mInstante);
    }

    /**
     * Sends the new quantity for one SKU. The listener gets merchtypeid and promote_id back to
     * match the reply to its row, and the count is refreshed from the reply.
     */
    public void shoppingCarUpdate(final String merchtypeid, final int num, final String promote_id) {
        RequestHandler.shoppingcartUpdate(ShoppingCarUtils.buiderShoppingCarUpdate(merchtypeid, num)
                , new HttpTaskListener<ReseShoppingUpdateEntity>(ReseShoppingUpdateEntity.class) {
            @Override
            public void onResponse(ReseShoppingUpdateEntity reseShoppingUpdateEntity, ResponseStatus status) {
                if (mListener != null) mListener.hideLoadView();
                if (ResponseStatus.isSucceed(status)) {
                    if (reseShoppingUpdateEntity == null || reseShoppingUpdateEntity.code != Constants.COMPLETE) {
                        Logger.d(TAG, "shoppingCarUpdate " + merchtypeid);
                    } else {
                        if (mListener != null)
                            mListener.shoppingCarUpdateFinsh(reseShoppingUpdateEntity.data, merchtypeid, promote_id);
                        if (reseShoppingUpdateEntity.data != null) {
                            updateCount(reseShoppingUpdateEntity.data.count);
                        }
                        Logger.d(TAG, "shoppingCarUpdate succeed" + merchtypeid);
                    }
                } else {
                    Logger.d(TAG, "shoppingCarUpdate " + merchtypeid);
                }
            }
        }, mInstante);
    }

    /**
     * Whatever the outcome, ShoppingCarStatusMsg(2) is published once the reply arrives; only the
     * toast and the log line differ.
     */
    public void shoppingCarAddress(final String address_id) {
        RequestHandler.shoppingcartAddress(ShoppingCarUtils.buiderShoppingCarAddress(address_id)
                , new HttpTaskListener<ReseShoppingSetaddressEntity>(ReseShoppingSetaddressEntity.class) {


            @Override
            public void onResponse(ReseShoppingSetaddressEntity resp, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (resp == null || resp.code != Constants.COMPLETE) {
                        ToastUtils.showToast(resp.msg);
                        Logger.d(TAG, "shoppingCarAddress " + address_id);
                    } else {
                        Logger.d(TAG, "shoppingCarAddress succeed " + address_id);
                    }
                    new ShoppingCarStatusMsg(2).publish();
                } else {
                    ToastUtils.showToast(resp.msg);
                    Logger.d(TAG, "shoppingCarAddress " + address_id);
                    new ShoppingCarStatusMsg(2).publish();
                }
            }

        }, mInstante);
    }

    /**
     * 获取结算信息
     */
    public void shoppingCarChecks(final int type) {
        if (type != CHECK_REFRESH) {
            mListener.showLoadView();
        }
        RequestHandler.shoppingcartCheck(ShoppingCarUtils.buiderShoppingCarCheck(), new HttpTaskListener<ReseShoppingCheckEntity>(ReseShoppingCheckEntity.class) {

            @Override
            public void onResponse(ReseShoppingCheckEntity reseShoppingCheckEntity
                    , ResponseStatus status) {
                mListener.hideLoadView();
                if (ResponseStatus.isSucceed(status)) {
                    if (reseShoppingCheckEntity == null || reseShoppingCheckEntity.code != Constants.COMPLETE) {
                        if (type != ShoppingCarEngine.CHECK_REFRESH)
                            ToastUtils.showToast(reseShoppingCheckEntity.msg);
                    } else {
                        // The reply data is passed through ReseShoppingCheckEntity.setMoney before
                        // the listener sees it.
                        ReseShoppingCheckEntity.setMoney(reseShoppingCheckEntity.data);
                        mListener.shoppingCarCheckFinsh(reseShoppingCheckEntity, type);
                    }
                } else {
                    if (type != ShoppingCarEngine.CHECK_REFRESH)
                        ToastUtils.showToast(reseShoppingCheckEntity.msg);
                }
            }

        }, mInstante);
    }

    /**
     * Checkout submit. Non-COMPLETE codes are handled in two independent steps. First, outside
     * CHECK_REFRESH, CHECK_PURCHASE goes to showMessage and other codes to a toast. Second, 200022
     * publishes ShoppingCarStatusMsg(2), and 200023 opens a message dialog on the current activity
     * when it is a BaseActivity.
     */
    public void shoppingCarCheckubmit(final int type) {
        if (type != ShoppingCarEngine.CHECK_REFRESH) {
            if (mListener != null) mListener.showLoadView();
        }
        RequestHandler.shoppingcartCheckSubmit(ShoppingCarUtils.buiderShoppingCarCheck()
                , new HttpTaskListener<ReseShoppingCheckSubmitEntity>(ReseShoppingCheckSubmitEntity.class) {

            @Override
            public void onResponse(ReseShoppingCheckSubmitEntity reseShoppingCheckSubmitEntity, ResponseStatus status) {
                if (mListener != null) mListener.hideLoadView();
                if (ResponseStatus.isSucceed(status)) {
                    if (reseShoppingCheckSubmitEntity == null || reseShoppingCheckSubmitEntity.code != Constants.COMPLETE) {
                        if (type != ShoppingCarEngine.CHECK_REFRESH) {
                            if (reseShoppingCheckSubmitEntity.code == CHECK_PURCHASE) {
                                if (mListener != null)
                                    mListener.showMessage(reseShoppingCheckSubmitEntity.msg);
                            } else {
                                ToastUtils.showToast(reseShoppingCheckSubmitEntity.msg);
                            }
                        }
                        if (reseShoppingCheckSubmitEntity.code == 200022) {
                            new ShoppingCarStatusMsg(2).publish();
                        } else if (reseShoppingCheckSubmitEntity.code == 200023) {

                            Activity app = AppContext.getApp().getcurrentActivity();
                            if (app != null && app instanceof BaseActivity) {
                                BaseActivity appActivity = (BaseActivity) app;
                                appActivity.startMessageDialog("", reseShoppingCheckSubmitEntity.msg, "确定", "", "", false);
                            }
                        }
                    } else {
                        if (mListener != null)
                            mListener.shoppingCarCheckSubmitFinsh(reseShoppingCheckSubmitEntity);
                    }
                } else {
                    if (type != ShoppingCarEngine.CHECK_REFRESH)
                        ToastUtils.showToast(reseShoppingCheckSubmitEntity.msg);
                }
            }

        }, mInstante);
    }

    /**
     * 满减
     */
    public void shoppingCarPromote(int whoCall, int showKind) {
        // No request unless BusinessUtils accepts showKind and showKind is non-zero; whoCall is
        // passed to the request builder.
        if (!BusinessUtils.isShoppingCarPromote(showKind)) return;
        if (showKind == 0) return;
        RequestHandler.carPromote(ShoppingCarUtils.buiderShoppingCarPromoteEntity(whoCall)
                , new HttpTaskListener<RespCarPromoteEntity>(RespCarPromoteEntity.class) {
            @Override
            public void onResponse(RespCarPromoteEntity respCarPromoteEntity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (respCarPromoteEntity != null && respCarPromoteEntity.code == Constants.COMPLETE) {
                        if (mListener != null)
                            mListener.shoppingCarPromoteFinsh(respCarPromoteEntity);
                    }
                }
            }
        }, mInstante);
    }


    /**
     * 获取满减促销细节
     *
     * @return
     */
    public String getTotalPromotions(List<GroupingEntity> items, String currentAmount, boolean isAdd) {
        if (items == null) return currentAmount;
        if (items.size() == 0) return currentAmount;
        for (GroupingEntity item : items) {
            if (isAdd) {
                currentAmount = BigDecimalUtils.add(currentAmount, BigDecimalUtils.divs(item.amount, "100", 2));
            } else {
                currentAmount = BigDecimalUtils.sub(currentAmount, BigDecimalUtils.divs(item.amount, "100", 2));
            }
        }
        return currentAmount;
    }

    /**
     * 订阅商品
     */
    public void productSubscribe(Activity activity, String username, String input, final int id) {
        final BaseActivity link;
        if (activity != null && activity instanceof BaseActivity) {
            link = (BaseActivity) activity;
            link.getLoadingDialog().show();
        } else {
            link = null;
        }

        RequestHandler.productSubscribe(ShoppingCarUtils.buiderSubscribe(username, input)
                , new HttpTaskListener<ReseProductSubscribeEntity>(ReseProductSubscribeEntity.class) {
            @Override
            public void onResponse(ReseProductSubscribeEntity reseProductSubscribeEntity, ResponseStatus status) {
                if (null != link) {
                    link.getLoadingDialog().hide();
                }
                if (ResponseStatus.isSucceed(status)) {
                    if (reseProductSubscribeEntity == null || reseProductSubscribeEntity.code != Constants.COMPLETE) {
                        ToastUtils.showToast(reseProductSubscribeEntity.msg);
                    } else {
                        new ProductSubscribeMsg(input, id).publish();
                    }
                } else {
                    ToastUtils.showToast(reseProductSubscribeEntity.msg);
                }
            }

        }, mInstante);
    }

    /**
     * 编辑模式
     */
    public void changeEidtMode(int show, List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> mShoppingcartList) {
        if (mShoppingcartList == null) return;
        if (mShoppingcartList.size() == 0) return;
        if (mShoppingDeleteOpertaionEntity == null)
            mShoppingDeleteOpertaionEntity = new ArrayList<>();

        switch (show) {
            case ShoppingCarEngine.CHECK_REFRESH:
                break;
            case ShoppingCarEngine.CHECK_SUBMIT:
                for (ShoppingCartOrderEntity.ShoppingCarMerchEntity item1 : mShoppingcartList) {
                    if (item1 instanceof ShoppingCartOrderEntity.Merchtype) {
                        ShoppingCartOrderEntity.Merchtype item2 = (ShoppingCartOrderEntity.Merchtype) item1;
                        mShoppingDeleteOpertaionEntity.add(new ShoppingDeleteOpertaionEntity(item2.merchtypeid, item2.selected));
                        item2.selected = SELECT_NULL;
                    }
                }
                break;
        }

    }

    /**
     * Returns the purchase-limit message when any selected row with a positive saleitem has fewer
     * selected units of its merchandise than the limit, else "". Example: limit 3 with 2 selected
     * units returns the message. startIndex limits which rows are checked, but units are counted
     * over the whole list.
     */
    public String isSatisfyPromotion(int startIndex, List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> dataList) {
        if (dataList == null) return "";
        if (dataList.size() == 0) return "";

        for (int i = startIndex; i < dataList.size(); i++) {
            ShoppingCartOrderEntity.ShoppingCarMerchEntity item = dataList.get(i);
            if (item instanceof ShoppingCartOrderEntity.Merchtype) {
                ShoppingCartOrderEntity.Merchtype merchtype = (ShoppingCartOrderEntity.Merchtype) item;
                if (BusinessUtils.isShoppingCarSelected(merchtype.selected)) {
                    if (BigDecimalUtils.compareTo(merchtype.merchtypeEntity.saleitem, "0") == 1) {//限购
                        int app = getSelctTotalNum(0, merchtype.merchtypeEntity.merchandiseid, dataList);
                        if (BigDecimalUtils.compareTo(merchtype.merchtypeEntity.saleitem, String.valueOf(app)) == 1) {
                            return AppContext.getApp().getString(R.string.shoppingcar_address_tvBuys);
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Sums num of the selected rows for one merchandise id from startIndex on. isSaleItem below
     * does the same but counts every row, selected or not.
     */
    public int getSelctTotalNum(int startIndex, String merchandiseid, List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> dataList) {
        int num = 0;
        for (int i = startIndex; i < dataList.size(); i++) {
            ShoppingCartOrderEntity.ShoppingCarMerchEntity item = dataList.get(i);
            if (item instanceof ShoppingCartOrderEntity.Merchtype) {
                ShoppingCartOrderEntity.Merchtype merchtype = (ShoppingCartOrderEntity.Merchtype) item;
                if (TextUtils.equals(merchtype.merchtypeEntity.merchandiseid, merchandiseid)) {
                    if (BusinessUtils.isShoppingCarSelected(merchtype.selected)) {
                        num += merchtype.num;
                    }
                }
            }
        }
        return num;
    }

    public int isSaleItem(int startIndex, String merchandiseid, List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> dataList) {
        int num = 0;
        for (int i = startIndex; i < dataList.size(); i++) {
            ShoppingCartOrderEntity.ShoppingCarMerchEntity item = dataList.get(i);
            if (item instanceof ShoppingCartOrderEntity.Merchtype) {
                ShoppingCartOrderEntity.Merchtype merchtype = (ShoppingCartOrderEntity.Merchtype) item;
                if (TextUtils.equals(merchtype.merchtypeEntity.merchandiseid, merchandiseid)) {
                    num += merchtype.num;
                }
            }
        }
        return num;
    }

    /**
     * Cancels every request tagged with this instance and drops the singleton. The next
     * getInstante builds a new engine with empty totals, no listener and no submit views.
     */
    public void clearCacheShoppingCar() {
        RequestHandler.cancalTag(mInstante);
        mInstante = null;
    }

    public boolean isRemoveHeader(List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> dataList, String
            startMerchKindId) {
        return false;
    }

    /**
     * A negative promotion is treated as 0, and result = selectAmount − promotion. A zero amount
     * returns result at once. When promotionBound is positive and result is below it,
     * promotionSplit is added. Example: 50, 5, split 10, bound 99 gives 45 < 99, so 55; at 120 it
     * would return 115.
     */
    public String calculateTotal(String selectAmount, String mPromotionTotal, String
            promotionSplit, String promotionBound) {
        String total = BigDecimalUtils.compareTo(mPromotionTotal, "0.0") == -1 ? "0.0" : mPromotionTotal;
        String result = BigDecimalUtils.sub(selectAmount, total);
        if (BigDecimalUtils.compareTo(selectAmount, "0.0") == 0) {
            return result;
        }
        if (BigDecimalUtils.compareTo(promotionBound, "0.0") == 1) {//结算金额大于起门槛金额 免运费
            if (BigDecimalUtils.compareTo(result, promotionBound) >= 0) {
                return result;
            } else {
                return BigDecimalUtils.add(result, promotionSplit);
            }
        } else {
            return result;
        }
    }

    /**
     * Builds one GroupingEntity per promotion with a positive hit_target_amount, using its
     * hit_target_rules k and v. The order follows HashMap iteration order, which is not defined.
     */
    public List<GroupingEntity> getGrupingEntity(HashMap<String, ShoppingCartOrderEntity.PromotionMerchEntity> extra) {
        List<GroupingEntity> grupingEntities = new ArrayList<>();
        for (String key : extra.keySet()) {
            ShoppingCartOrderEntity.PromotionMerchEntity item = extra.get(key);
            if (!TextUtils.isEmpty(item.hit_target_amount) && BigDecimalUtils.compareTo(item.hit_target_amount, "0") == 1)
                grupingEntities.add(new GroupingEntity(item.hit_target_rules.k, item.hit_target_rules.v, item.hit_target_amount, item.promote_rules_type));
        }
        return grupingEntities;
    }

    public void initCartTotal(ShoppingCartOrderEntity infoEntity) {
    }


    /**
     * Counter for promoteMsg; its parity picks which of two fixed ids is sent.
     */
    private int i = 1;

    /**
     * Parses the fixed JSON, raises i, and sets promote_id and hit_target_amount by parity before
     * publishing PromoteMsg. Example: the first call makes i 2 (even), so the id is "123" and the
     * amount 123 + 2 = 125.
     */
    public void promoteMsg() {
        RespCarPromoteEntity entity = getRespCarPromoteEntity();
        i++;
        if (i % 2 == 0) {
            entity.data.promote_id = "123";
            entity.data.hit_target_amount = BigDecimalUtils.add("123", "" + i);
        } else {
            entity.data.promote_id = "124";
            entity.data.hit_target_amount = BigDecimalUtils.add("124", "" + i);
        }
        new PromoteMsg(entity.data).publish();
    }

    /**
     * Turns getJSON's text into a RespCarPromoteEntity; if parsing throws, the error is logged and
     * null is returned.
     */
    public RespCarPromoteEntity getRespCarPromoteEntity() {
        try {
            return GsonUtils.fromJson(RespCarPromoteEntity.class, getJSON());
        } catch (Exception e) {
            Logger.exception(e);
        }
        return null;
    }

    /**
     * Returns a fixed JSON literal with code 0 and promotion data, laid out like a promote reply,
     * for promoteMsg to parse.
     */
    public String getJSON() {
        String json = "{\n" +
                "    \"code\":0,\n" +
                "    \"data\":{\n" +
                "    \"promote_id\":123,\n" +
                "    \"promote_name\":\"促销名称\",\n" +
                "    \"promote_rules_type\":0,\n" +
                "    \"promote_rules\":[\n" +
                "        {\"k\":100,\"v\":10} \n" +
                "    ],\n" +
                "    \"hit_target_rules\":{\"k\":1000,\"v\":100}, \n" +
                "    \"hit_target_amount\":132, \n" +
                "    \"about_target_rules\":{\"k\":2000,\"v\":200}, \n" +
                "    \"about_target_amount\":80, \n" +
                "    \"hit_target_rules_list\":[ \n" +
                "        {\"promote_rules_type\":1,\",hit_target_rules\":{\"k\":100,\"v\":10},\"hit_target_amount\":10},\n" +
                "        {\"promote_rules_type\":2,\"hit_target_rules\":{\"k\":200,\"v\":10},\"hit_target_amount\":20}\n" +
                "    ]\n" +
                "}\n" +
                "     \n" +
                "}\n";
        return json;
    }
}
