/*
 * Drives a product-specification picker in which each adapter row is one specification class,
 * shown as a title above a flow of tags. Each tag's status decides how it looks and whether it can
 * be clicked. Selections live in pressEntity, keyed by class title, and an entity with a null
 * itemId marks a class with nothing chosen. initData seeds the rows and gives every class an empty
 * selection. A tap on an enabled tag runs itemClickAction, which updates pressEntity and then runs
 * filterDataList, inventoryStatus, buildForInventoryStatus, filterForMultiSelected and
 * checkSelectedStatus in turn, recomputing every tag status from the merchandise combinations in
 * mIntProductMerchList and writing it onto the item beans. When every class has a selection, the
 * matching combination goes to the callbacks and is published as a SelectedMerchTypeMsg.
 */
package com.pritefen.live.ui.shopdialog;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.SelectedMerchTypeMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.ui.shopdialog.bean.PressCurrentEntity;
import com.pritefen.live.ui.shopdialog.callback.UpdateShopItem;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.view.flowlayout.FlowLayout;
import com.pritefen.live.view.flowlayout.TagAdapter;
import com.pritefen.live.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopFliterAdapter extends BaseQuickAdapter<RespProductSpecifyType.SizeMapInfoBean, BaseViewHolder> {
    public static final String TAG = "ShopFilterAdapter ";
    /**
     * Tag statuses, stored on each item bean and read in setTagFlowLayout. NORMAL and PRESSED are
     * selectable. INVALID is drawn disabled and struck through. The two LACK values mark items of
     * a sold-out combination but keep them clickable.
     */
    public static final int ITEM_NORMAL = 0; // 正常
    public static final int ITEM_PRESSED = 1;  // 点击
    public static final int ITEM_INVALID = 2;  // 失效
    public static final int ITEM_LACK_NO_PRESSED = 3;  // 缺货（未选中）
    public static final int ITEM_LACK_PRESSED = 4;  // 缺货（已选中）


    /**
     * Outcomes of getRefreshType, which refreshPressList uses to decide what a click does to a
     * class's stored selection.
     */
    public static final int PRESS_ENTITY_NO_INIT = 0;  //无操作之前
    public static final int PRESS_ENTITY_NO_ITEM_EXIT = 1;  // 没有itemID
    public static final int PRESS_ENTITY_CANCEL_CLICK = 2;  // 取消选择
    public static final int PRESS_ENTITY_SELECT_ITEM = 3;  // 已选择条目

    /**
     * Results of getCheckStatusType: CHECK_LAST when exactly one class still lacks a selection,
     * CHECK_FULL when all classes have one, and CHECK_DEFAULT otherwise.
     */
    public static final int CHECK_LAST = 0;
    public static final int CHECK_FULL = 1;
    public static final int CHECK_DEFAULT = -1;


    private boolean isMainProduct = false;

    /**
     * Merchandise combinations. Each lists the itemIds it is made of and carries soldout,
     * selectedNum and quantity, and every availability check below tests the selections against
     * these id lists.
     */
    private List<RespProductSpecifyType.IntgMerchTypeListBean> mIntProductMerchList = new ArrayList<>();
    private List<RespProductSpecifyType.SizeMapInfoBean> currentDataList = new ArrayList<>(); //当前数据集合

    /**
     * Class titles in row order. setTagFlowLayout and itemClickAction turn an adapter position
     * into a class title through this list, so its order must match the rows.
     */
    private List<String> classTypeTitle = new ArrayList<>();//分类名称

    /**
     * Both callbacks receive the chosen combination once every class has a selection;
     * mBottomShopItem also gets the current selections after every recompute.
     */
    private UpdateShopItem mUpdateShopItem;
    private UpdateShopItem mBottomShopItem;

    /**
     * Maps each class title to that class's item list. These are the same list objects held by the
     * row beans, so status changes made through currentDataList show up here. Rows that share a
     * class title also share one entry.
     */
    private HashMap<String, List<RespProductSpecifyType.SizeMapInfoBean.ItemListBean>> mClass_title_tagTitles_Map = new LinkedHashMap<>();//对应的数据1

    public void setMainProduct(boolean mainProduct) {
        isMainProduct = mainProduct;
    }

    /**
     * Keeps the given list itself rather than a copy; checkSelectedStatus writes selectedNum onto
     * its elements.
     */
    public void setIntgMerchanList(List<RespProductSpecifyType.IntgMerchTypeListBean> intgMerchList) {
        this.mIntProductMerchList = intgMerchList;
    }
    /**
     * Optional second receiver; when it is null, checkSelectedStatus skips it.
     */
    public void setDialogBottomCallBack(UpdateShopItem shopItem) {
        mBottomShopItem = shopItem;
    }


    /**
     * updateShopItem may be null, because every call on it is guarded.
     */
    public ShopFliterAdapter(int layoutResId, List<RespProductSpecifyType.SizeMapInfoBean> data, UpdateShopItem updateShopItem) {
        super(layoutResId, data);
        this.mData = data;
        this.mUpdateShopItem = updateShopItem;
    }

    /**
     * The current selection per class title, in insertion order. getTempItemIds filters out the
     * entities whose itemId is null.
     */
    private HashMap<String, PressCurrentEntity> pressEntity = new LinkedHashMap<>();//点击的对应数据

    /**
     * Must run before any click. It fills classTypeTitle and the title map and stores an empty
     * selection for every class; the isInit flag skips getRefreshType.
     */
    public void initData(List<RespProductSpecifyType.SizeMapInfoBean> list) {
        currentDataList = null;
        currentDataList = new ArrayList<>();
        currentDataList.addAll(list);

        for (RespProductSpecifyType.SizeMapInfoBean bean : currentDataList) {
            List<String> titlesList = new ArrayList<>();
            classTypeTitle.add(bean.classTitle);
            for (RespProductSpecifyType.SizeMapInfoBean.ItemListBean itemListBean : bean.itemList) {
                titlesList.add(itemListBean.itemTitle);
            }
            mClass_title_tagTitles_Map.put(bean.classTitle, bean.itemList);
            pressEntity = refreshPressList(bean.classTitle, null, null, true);
        }

        for (String classId : pressEntity.keySet()) {
            PressCurrentEntity entity = pressEntity.get(classId);
            Logger.d(TAG, "初始化 ClassId " + entity.classId + " itemId " + entity.itemId + " itemTitle " + entity.itemTitle);
        }

        // No availability pass runs here, so every tag keeps the status it arrived with until the
        // first click or setPressEntity.
        setNewData(currentDataList);
    }

    /**
     * 测试筛选方法
     */
    private List<RespProductSpecifyType.SizeMapInfoBean> filterDataList(HashMap<String, PressCurrentEntity> pressEntity, List<RespProductSpecifyType.SizeMapInfoBean> list) {

        // Pass one resets each class in pressEntity from its stored selection: the chosen item
        // becomes PRESSED and the rest NORMAL, or every item is NORMAL for an empty class. This
        // clears the INVALID and LACK marks of the previous pass before inventoryStatus sets them
        // again.
        for (Map.Entry<String, PressCurrentEntity> item : pressEntity.entrySet()) {
            String key = item.getKey();
            PressCurrentEntity value = item.getValue();
            for (int j = 0; j < list.size(); j++) {
                List<RespProductSpecifyType.SizeMapInfoBean.ItemListBean> mItemList = list.get(j).itemList;


                if (TextUtils.equals(key, list.get(j).classTitle)) {

                    if (!(value.itemId == null || TextUtils.isEmpty(value.itemId))) {

                        for (RespProductSpecifyType.SizeMapInfoBean.ItemListBean itemListBean1 : mItemList) {
                            if (TextUtils.equals(itemListBean1.itemId, value.itemId)) {
                                itemListBean1.status = ITEM_PRESSED;
                            } else {
                                itemListBean1.status = ITEM_NORMAL;
                            }
                        }
                    } else {
                        for (RespProductSpecifyType.SizeMapInfoBean.ItemListBean itemListBean1 : mItemList) {
                            itemListBean1.status = ITEM_NORMAL;
                        }
                    }
                }
            }
        }

        inventoryStatus();

        // Returns the same list, changed in place.
        return list;
    }


    /**
     * 刷新库存
     */
    private void inventoryStatus() {
        // merchItemIds becomes the union of the items of every combination that holds all selected
        // ids. Example: combinations [A,X], [A,Y] and [B,X] with selection A give {A, X, Y}, so B
        // is later marked INVALID. With no selection, every combination matches and nothing is
        // excluded.
        List<PressCurrentEntity> tempItemIds = getTempItemIds();
        List<String> itemIds = getItemIds(tempItemIds);

        List<String> merchItemIds = new ArrayList<>();
        for (RespProductSpecifyType.IntgMerchTypeListBean intgMerchTypeListBean : mIntProductMerchList) {
            if (intgMerchTypeListBean.itemIdList.containsAll(itemIds)) {
                for (String itemId : intgMerchTypeListBean.itemIdList) {
                    if (!merchItemIds.contains(itemId)) {
                        merchItemIds.add(itemId);
                    }
                }
            }
        }

        //遍历清单表改变选项状态
        buildForInventoryStatus(merchItemIds, tempItemIds);

        notifyDataSetChanged();
    }

    /**
     * Marks every item outside merchItemIds as INVALID. With exactly one selection, that
     * selection's own class is left alone, so the class's other items stay NORMAL and the user can
     * switch within it.
     */
    private void buildForInventoryStatus(List<String> merchItemIds, List<PressCurrentEntity> tempItemIds) {
        for (RespProductSpecifyType.SizeMapInfoBean sizeMapInfoBean : currentDataList) {
            List<RespProductSpecifyType.SizeMapInfoBean.ItemListBean> mItemList = sizeMapInfoBean.itemList;
            for (RespProductSpecifyType.SizeMapInfoBean.ItemListBean itemListBean : mItemList) {
                // This test sits inside the item loop but depends only on the class, so it skips
                // the whole class.
                if (tempItemIds.size() == 1 && TextUtils.equals(sizeMapInfoBean.classTitle, tempItemIds.get(0).classId)) {
                    continue;
                }
                if (!merchItemIds.contains(itemListBean.itemId)) {
                    itemListBean.status = ITEM_INVALID;
                }
            }
        }
        filterForMultiSelected(tempItemIds, merchItemIds);
    }

    /**
     * For each selection, recomputes its own class against the other selections only; targetItemId
     * is the union of the combinations that hold all the other selected ids. Example: classes
     * {A,B} and {X,Y}, combinations [A,X], [B,X] and [A,Y], and selections A and X. For A the
     * others are [X], so targetItemId is {A,B,X} and B goes back to NORMAL, although the previous
     * pass marked it INVALID. The user can then swap A for B.
     */
    private void filterForMultiSelected(List<PressCurrentEntity> tempItemIds, List<String> merchItemIds) {
        int checkType = getCheckStatusType(tempItemIds);
        for (int i = 0; i < tempItemIds.size(); i++) {
            String excludeItemId = tempItemIds.get(i).itemId;
            String excludeClassId = tempItemIds.get(i).classId;

            // A fresh list is built on each pass, so removing the current selection here leaves
            // the other passes intact.
            List<String> itemIds = getItemIds(tempItemIds);

            List<String> targetItemId = new ArrayList<>();
            if (itemIds.contains(excludeItemId)) {
                itemIds.remove(excludeItemId);
            }

            for (RespProductSpecifyType.IntgMerchTypeListBean intgMerchTypeListBean : mIntProductMerchList) {
                if (intgMerchTypeListBean.itemIdList.containsAll(itemIds)) {
                    for (String itemId : intgMerchTypeListBean.itemIdList) {
                        if (!targetItemId.contains(itemId)) {
                            targetItemId.add(itemId);
                        }
                    }
                }
            }

            // The selection's own class gets fresh statuses. Every other class keeps the statuses
            // set so far and is only checked for sold-out combinations.
            for (RespProductSpecifyType.SizeMapInfoBean sizeMapInfoBean : currentDataList) {
                if (TextUtils.equals(sizeMapInfoBean.classTitle, excludeClassId)) {
                    List<RespProductSpecifyType.SizeMapInfoBean.ItemListBean> mItemList = sizeMapInfoBean.itemList;
                    for (RespProductSpecifyType.SizeMapInfoBean.ItemListBean itemListBean : mItemList) {
                        if (!targetItemId.contains(itemListBean.itemId)) {
                            if (TextUtils.equals(itemListBean.itemId, excludeItemId)) {
                                itemListBean.status = ITEM_PRESSED;
                            } else {
                                itemListBean.status = ITEM_INVALID;
                            }
                        } else {
                            if (TextUtils.equals(itemListBean.itemId, excludeItemId)) {
                                itemListBean.status = ITEM_PRESSED;
                            } else {
                                itemListBean.status = ITEM_NORMAL;
                            }
                            // Under CHECK_FULL, the own class also gets the sold-out marks;
                            // specialSelectedStatus runs here once for each item of the class
                            // found in targetItemId.
                            if (checkType == 1) {
                                specialSelectedStatus(checkType, targetItemId, sizeMapInfoBean, excludeItemId, itemIds);
                            }
                        }
                    }
                } else {
                    specialSelectedStatus(checkType, targetItemId, sizeMapInfoBean, excludeItemId, itemIds);
                }
            }
        }
        checkSelectedStatus(tempItemIds, merchItemIds);
    }

    /**
     * Adds the sold-out marks to one class for the selection being processed. Items with status
     * NORMAL become ITEM_LACK_NO_PRESSED and PRESSED items become ITEM_LACK_PRESSED; INVALID items
     * are never touched. It acts only for CHECK_FULL and CHECK_LAST and changes nothing under
     * CHECK_DEFAULT.
     */
    private void specialSelectedStatus(int checkType, List<String> targetItemId, RespProductSpecifyType.SizeMapInfoBean sizeMapInfoBean, String excludeItemId, List<String> itemIds) {
        //出现缺货区分为选中 为选中状态，选中则制空库存，未选择，则只找条目
        if (checkType == CHECK_FULL) {
            // CHECK_FULL: a sold-out combination that holds every id of targetItemId marks the
            // class's items in targetItemId directly. A sold-out combination that does not is
            // judged through the ShopFilterUtils helpers against the other selected ids.
            for (RespProductSpecifyType.IntgMerchTypeListBean intgMerchTypeListBean : mIntProductMerchList) {
                if (isMerchTypeSoldOut(intgMerchTypeListBean)) {
                    if (intgMerchTypeListBean.itemIdList.containsAll(targetItemId)) {
                        //制空该type其他非选中的type条目
                        Logger.d(TAG, intgMerchTypeListBean.content + " 数量 " + intgMerchTypeListBean.quantity);
                        List<RespProductSpecifyType.SizeMapInfoBean.ItemListBean> mItemList;
                        mItemList = sizeMapInfoBean.itemList;

                        for (RespProductSpecifyType.SizeMapInfoBean.ItemListBean sizeMapInfoBeanItemListBean : mItemList) {
                            //遍历点击选中的数据
                            if (targetItemId.contains(sizeMapInfoBeanItemListBean.itemId)) {
                                if (intgMerchTypeListBean.itemIdList.contains(sizeMapInfoBeanItemListBean.itemId)) {
                                    if (sizeMapInfoBeanItemListBean.status == ITEM_NORMAL) {
                                        sizeMapInfoBeanItemListBean.status = ITEM_LACK_NO_PRESSED;
                                    } else if (sizeMapInfoBeanItemListBean.status == ITEM_PRESSED && intgMerchTypeListBean.itemIdList.containsAll(targetItemId)) {
                                        sizeMapInfoBeanItemListBean.status = ITEM_LACK_PRESSED;
                                    }
                                }
                            }
                        }
                    } else {
                        if (isMerchTypeSoldOut(intgMerchTypeListBean)) {
                            //处理策略  缺货优先规则只用于未选的组合类型

                            if (!intgMerchTypeListBean.itemIdList.containsAll(targetItemId)) {
                                Logger.d(TAG, "未选" + intgMerchTypeListBean.content + " 数量 " + intgMerchTypeListBean.quantity + " " + intgMerchTypeListBean.itemIdList.toString() + "  " + excludeItemId);
                                List<RespProductSpecifyType.SizeMapInfoBean.ItemListBean> mItemList;
                                mItemList = sizeMapInfoBean.itemList;

                                for (RespProductSpecifyType.SizeMapInfoBean.ItemListBean itemListBean : mItemList) {
                                    if (intgMerchTypeListBean.itemIdList.contains(itemListBean.itemId)) {

                                        if (ShopFilterUtils.isHasCommonItem(intgMerchTypeListBean, itemIds)) {
                                            Logger.d(TAG, itemListBean.itemTitle + "  " + itemListBean.itemId);
                                            if (itemListBean.status == ITEM_NORMAL) {
                                                if (ShopFilterUtils.isHasCommonItemLast(intgMerchTypeListBean, itemIds)) {
                                                    itemListBean.status = ITEM_LACK_NO_PRESSED;
                                                }
                                            } else if (itemListBean.status == ITEM_PRESSED && ShopFilterUtils.isHasCommonItemLast(intgMerchTypeListBean, itemIds) && intgMerchTypeListBean.itemIdList.containsAll(targetItemId)) {
                                                itemListBean.status = ITEM_LACK_PRESSED;
                                            }

                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
        } else if (checkType == CHECK_LAST) {
            // CHECK_LAST: only sold-out combinations that hold the current selection count here.
            // Only NORMAL items found in both targetItemId and the combination are marked, and
            // only when isHasCommonItemLast agrees for the other selected ids; PRESSED items are
            // left as they are.
            for (RespProductSpecifyType.IntgMerchTypeListBean intgMerchTypeListBean : mIntProductMerchList) {
                if (isMerchTypeSoldOut(intgMerchTypeListBean)) {
                    //按照库存大于0，如果库存为0，(未选中) 则寻找条目
                    if (intgMerchTypeListBean.itemIdList.contains(excludeItemId)) {
                        //制空该type其他非选中的type条目
                        Logger.d(TAG, intgMerchTypeListBean.content + " 数量 " + intgMerchTypeListBean.quantity);
                        List<RespProductSpecifyType.SizeMapInfoBean.ItemListBean> mItemList;
                        mItemList = sizeMapInfoBean.itemList;
                        for (RespProductSpecifyType.SizeMapInfoBean.ItemListBean itemListBean : mItemList) {
                            if (targetItemId.contains(itemListBean.itemId)) {
                                if (intgMerchTypeListBean.itemIdList.contains(itemListBean.itemId)) {
                                    if (ShopFilterUtils.isHasCommonItemLast(intgMerchTypeListBean, itemIds)) {
                                        if (itemListBean.status == ITEM_NORMAL) {
                                            itemListBean.status = ITEM_LACK_NO_PRESSED;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A combination counts as sold out only when soldout equals 1; any other value counts as
     * available.
     */
    private boolean isMerchTypeSoldOut(RespProductSpecifyType.IntgMerchTypeListBean intgMerchTypeListBean) {
        return intgMerchTypeListBean.soldout == 1;
    }

    /**
     * Compares the number of selections with the number of classes. Example: with three classes,
     * two selections give CHECK_LAST, three give CHECK_FULL, and one or none give CHECK_DEFAULT.
     */
    private int getCheckStatusType(List<PressCurrentEntity> tempItemIds) {
        if (tempItemIds != null && tempItemIds.size() + 1 == currentDataList.size()) {
            return CHECK_LAST;
        } else if (tempItemIds != null && tempItemIds.size() == currentDataList.size()) {
            return CHECK_FULL;
        } else {
            return CHECK_DEFAULT;
        }
    }

    /**
     * Reports the result of a recompute. mBottomShopItem always gets the selections, and the rest
     * runs only when every class has a selection.
     */
    private void checkSelectedStatus(List<PressCurrentEntity> tempItemIds, List<String> merchItemIds) {
        if (mBottomShopItem != null) {
            mBottomShopItem.updateSelectedItem(tempItemIds, currentDataList);
        }

        if (tempItemIds != null && tempItemIds.size() == currentDataList.size()) {
            // With every class selected, merchItemIds holds the items of the combinations that
            // contain all selections. The first combination whose ids include all of them is
            // taken, and the loop stops there. Example: selections A and X with combinations [A,X]
            // and [A,Y] give {A,X}, which picks [A,X]. An empty merchItemIds matches the first
            // combination.
            for (RespProductSpecifyType.IntgMerchTypeListBean intgMerchTypeListBean : mIntProductMerchList) {
                if (intgMerchTypeListBean.itemIdList.containsAll(merchItemIds)) {
                    if (mUpdateShopItem != null) {
                        // A combination that is not sold out and has a selectedNum of 0 gets 1
                        // before it is handed on; the same rule repeats for the bottom callback.
                        if (intgMerchTypeListBean.selectedNum == 0 && intgMerchTypeListBean.soldout != 1) {
                            intgMerchTypeListBean.selectedNum = 1;
                        }
                        mUpdateShopItem.updateItem(intgMerchTypeListBean);
                        mUpdateShopItem.updateIntgList(mIntProductMerchList);
                    }
                    if (mBottomShopItem != null) {
                        if (intgMerchTypeListBean.selectedNum == 0 && intgMerchTypeListBean.soldout != 1) {
                            intgMerchTypeListBean.selectedNum = 1;
                        }
                        mBottomShopItem.updateItem(intgMerchTypeListBean);
                        mBottomShopItem.updateIntgList(mIntProductMerchList);
                    }

                    // For a sold-out combination, its PRESSED items in any class switch to
                    // ITEM_LACK_PRESSED.
                    if (isMerchTypeSoldOut(intgMerchTypeListBean)) {
                        for (RespProductSpecifyType.SizeMapInfoBean sizeMapInfoBean : currentDataList) {
                            List<RespProductSpecifyType.SizeMapInfoBean.ItemListBean> mItemList;
                            mItemList = sizeMapInfoBean.itemList;
                            for (RespProductSpecifyType.SizeMapInfoBean.ItemListBean itemListBean : mItemList) {
                                if (intgMerchTypeListBean.itemIdList.contains(itemListBean.itemId)) {
                                    if (itemListBean.status == ITEM_PRESSED)
                                        itemListBean.status = ITEM_LACK_PRESSED;
                                }
                            }
                        }
                    }
                    // Published whether or not a callback is set.
                    new SelectedMerchTypeMsg(intgMerchTypeListBean, mIntProductMerchList).publish();
                    break;
                }
            }
        }
    }

    /**
     * One id per entity, in map order; the ids are not de-duplicated.
     */
    private List<String> getItemIds(List<PressCurrentEntity> tempItemIds) {
        List<String> itemIds = new ArrayList<>();
        for (PressCurrentEntity itemId : tempItemIds) {
            itemIds.add(itemId.itemId);
        }
        return itemIds;
    }

    /**
     * 从map中挑出非null的item
     */
    private List<PressCurrentEntity> getTempItemIds() {
        // Collects the entities with a non-null itemId in the map's insertion order, which are the
        // classes that currently have a selection.
        List<PressCurrentEntity> tempItemIds = new ArrayList<>();
        for (String classId : pressEntity.keySet()) {
            PressCurrentEntity entity = pressEntity.get(classId);
            if (entity.itemId != null) {
                tempItemIds.add(entity);
            } else {
                if (tempItemIds.contains(entity)) {
                    tempItemIds.remove(entity);
                }
            }
        }
        return tempItemIds;
    }

    /**
     * 刷新集合
     */
    private HashMap<String, PressCurrentEntity> refreshPressList(String classid, String itemId, String itemTitle, boolean isInit) {
        // Replaces the class's stored selection and returns the same map. A click on the item
        // already chosen stores an entity with a null itemId, which clears the class, and any
        // other click stores the clicked item. Example: with A chosen in a class, clicking A
        // empties the class and clicking B selects B.
        PressCurrentEntity currentEntity = new PressCurrentEntity(classid, itemId, itemTitle);
        int type = isInit ? PRESS_ENTITY_NO_INIT : getRefreshType(classid, currentEntity, itemId, itemTitle);
        switch (type) {
            case PRESS_ENTITY_NO_INIT:
                pressEntity.put(classid, currentEntity);
                break;
            case PRESS_ENTITY_NO_ITEM_EXIT: //没有内容填充
                pressEntity.put(classid, currentEntity);
                break;
            case PRESS_ENTITY_CANCEL_CLICK:  //取消选择 要把itemid 置空
                currentEntity = new PressCurrentEntity(classid, null, null);
                pressEntity.put(classid, currentEntity);
                break;
            case PRESS_ENTITY_SELECT_ITEM: //选择别的itemid 要填充
                pressEntity.put(classid, currentEntity);
                break;
        }
        pressEntity.put(classid, currentEntity);
        return pressEntity;
    }

    /**
     * Classifies a click from the stored entry: no entry, an empty entry, the same itemId (a
     * repeat click, meaning cancel), or a different itemId.
     */
    private int getRefreshType(String classid, PressCurrentEntity currentEntity, String itemId, String itemTitle) {
        if (!pressEntity.containsKey(classid)) {
            return PRESS_ENTITY_NO_INIT;
        } else if (pressEntity.get(classid).itemId == null) {
            return PRESS_ENTITY_NO_ITEM_EXIT;
        } else if ((pressEntity.get(classid).itemId).equals(itemId)) {
            return PRESS_ENTITY_CANCEL_CLICK;
        } else {
            return PRESS_ENTITY_SELECT_ITEM;
        }
    }

    /**
     * Each bind rebuilds the row's tags from the statuses currently on its items.
     */
    @Override
    protected void convert(BaseViewHolder helper, RespProductSpecifyType.SizeMapInfoBean item, int position) {
        setTagFlowLayout(helper, item, position);
    }

    /**
     * 设置数据
     */
    private void setTagFlowLayout(BaseViewHolder helper, RespProductSpecifyType.SizeMapInfoBean item, int position) {
        List<RespProductSpecifyType.SizeMapInfoBean.ItemListBean> itemList = item.itemList;
        // The tags come from the title map via classTypeTitle rather than from item.itemList. Both
        // refer to the same list as long as classTypeTitle matches the row order.
        List<RespProductSpecifyType.SizeMapInfoBean.ItemListBean> tempAllData = mClass_title_tagTitles_Map.get(classTypeTitle.get(position));

        TextView mSelectTitle = helper.getView(R.id.tvTopSelect);
        mSelectTitle.setText(item.classTitle);
        final TagFlowLayout tagView = helper.getView(R.id.id_top_flowlayout);
        tagView.setSingRow(false);

        // A new TagAdapter is created on each bind, and every tag view is inflated fresh and
        // styled from its status. A status outside the five values leaves the inflated defaults.
        tagView.setAdapter(new TagAdapter<RespProductSpecifyType.SizeMapInfoBean.ItemListBean>(tempAllData) {
            @Override
            public View getView(FlowLayout parent, int p, RespProductSpecifyType.SizeMapInfoBean.ItemListBean itemListBean) {
                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.item_shoppingcar_choice, tagView, false);
                tv.setText(itemListBean.itemTitle);

                if (itemListBean.status == ITEM_NORMAL) {
                    tv.setEnabled(true);
                    tv.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff333333));
                    tv.setBackgroundResource(R.drawable.shoppingcar_choice_normal_bg);
                    tv.setPaintFlags(tv.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (itemListBean.status == ITEM_PRESSED) {
                    tv.setEnabled(true);
                    tv.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff333333));
                    tv.setBackgroundResource(R.drawable.shoppingcar_choice_press_bg);
                    tv.setPaintFlags(tv.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (itemListBean.status == ITEM_INVALID) {
                    // Only INVALID disables the view and strikes the text through. onTagClick
                    // ignores disabled views, so these tags cannot be chosen.
                    tv.setEnabled(false);
                    tv.setTextColor(ResourcesUtil.getResourcesColor(R.color.ffb7b7b7));
                    tv.setBackgroundResource(R.drawable.shoppingcar_rounds_no_bg);
                    tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (itemListBean.status == ITEM_LACK_NO_PRESSED) {
                    tv.setEnabled(true);
                    tv.setTextColor(ResourcesUtil.getResourcesColor(R.color.ffb7b7b7));
                    tv.setBackgroundResource(R.drawable.shoppingcar_round_lack_no_selected);
                    tv.setPaintFlags(tv.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (itemListBean.status == ITEM_LACK_PRESSED) {
                    tv.setEnabled(true);
                    tv.setTextColor(ResourcesUtil.getResourcesColor(R.color.ffb7b7b7));
                    tv.setBackgroundResource(R.drawable.shoppingcar_round_lack_selected);
                    tv.setPaintFlags(tv.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }

                return tv;
            }
        });

        tagView.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, View parent, int positionTag, FlowLayout flowLayout) {
                //实现单选，遍历数据 positionTag 不变，其他全部清空
                if (view.isEnabled()) {
                    // Disabled tags are ignored, and the click is always reported as handled.
                    // position is the row index captured in convert.
                    itemClickAction(position, positionTag);
                }
                return true;
            }
        });
    }

    /**
     * Maps the row position and tag index to a class and an item, then updates the selection
     * (select, switch or cancel). It then recomputes all statuses and rebinds the rows. Statuses
     * are rewritten on the same beans, so setNewData receives the list that is already shown.
     */
    private void itemClickAction(int position, int positionTag) {
        String classTitle = classTypeTitle.get(position);
        String itemId = mClass_title_tagTitles_Map.get(classTitle).get(positionTag).itemId;
        String itemTitle = mClass_title_tagTitles_Map.get(classTypeTitle.get(position)).get(positionTag).itemTitle;

        pressEntity = refreshPressList(classTitle, itemId, itemTitle, false);
        currentDataList = filterDataList(pressEntity, currentDataList);
        setNewData(currentDataList);

        for (String classId : pressEntity.keySet()) {
            PressCurrentEntity entity = pressEntity.get(classId);
            Logger.d(TAG, "ClassId " + entity.classId + " itemId " + entity.itemId + " itemTitle " + entity.itemTitle);
        }
    }

    /**
     * Rebuilds the selections from items already marked ITEM_PRESSED in the data, then recomputes
     * the statuses and rebinds. It expects those classes to have empty entries, as after initData,
     * because refreshPressList toggles off an entry that already holds the same itemId. If one
     * class has two PRESSED items, the later one ends up chosen.
     */
    public void setPressEntity() {
        try {

            for (RespProductSpecifyType.SizeMapInfoBean data : currentDataList) {
                if (data != null && data.itemList != null && data.itemList.size() > 0) {
                    for (RespProductSpecifyType.SizeMapInfoBean.ItemListBean positionTag : data.itemList)
                        if (positionTag.status == ITEM_PRESSED) {
                            pressEntity = refreshPressList(data.classTitle, positionTag.itemId, positionTag.itemTitle, false);
                        }
                }
            }
            currentDataList = filterDataList(pressEntity, currentDataList); //刷新条目在setNewData之前刷新库存，然后刷新界面
            setNewData(currentDataList);
            for (String classId : pressEntity.keySet()) {
                PressCurrentEntity entity = pressEntity.get(classId);
                Logger.d(TAG, "Default ClassId " + entity.classId + " itemId " + entity.itemId + " itemTitle " + entity.itemTitle);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Holder bound by ButterKnife through the generated binding class; its fields are the row
     * title and the tag layout.
     */
    class ViewHolder {
        @BindView(R.id.tvTopSelect)
        TextView tvTopSelect;
        @BindView(R.id.id_top_flowlayout)
        TagFlowLayout idTopFlowlayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            idTopFlowlayout.setSingRow(false);
        }
    }


}
