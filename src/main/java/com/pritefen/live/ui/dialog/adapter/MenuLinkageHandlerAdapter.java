/*
 * Backs a ListView where each row is one spec class with a flow of tappable item tags, and keeps
 * the tags consistent as the user picks one item per class. initData indexes every item into
 * validMap with a status; a tag tap goes through filtrationJob, which updates the selection set
 * pressInfo and the map pressMap, then filtrationPushs recomputes each item's status by
 * intersecting the merchTypeId lists of the chosen items. Items that share no merchTypeId with the
 * current choices become ITEM_INVALID and are drawn disabled. Once every class has a choice, a
 * copy of pressMap goes to UpdateSelect. Helper methods map a finished choice to a PressEntity or
 * an IntgMerchTypeListBean.
 */
package com.pritefen.live.ui.dialog.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.entity.PressEntity;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.ui.dialog.UpdateSelect;
import com.pritefen.live.ui.dialog.pressinfo.FiltrationListInfo;
import com.pritefen.live.ui.dialog.pressinfo.ItemStatus;
import com.pritefen.live.ui.dialog.pressinfo.PressInfo;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.view.flowlayout.FlowLayout;
import com.pritefen.live.view.flowlayout.TagAdapter;
import com.pritefen.live.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * ListView二级 菜单联动 条目适配器
 */
public class MenuLinkageHandlerAdapter extends AbstractAdapter<RespProductSpecifyType.SizeMapInfoBean> {
    /**
     * Values of ItemStatus.status. getView gives each of them its own text colour and background;
     * any other value, including ITEM_INVALID, yields a disabled tag.
     */
    public static final int ITEM_PRESS = 1;
    public static final int ITEM_NOR = 2;
    public static final int ITEM_INVALID = 3;
    public static final int ITEM_PRESS_AVAILABLE = 4;
    public static final int ITEM_PRESS_SELLOUT = 5;
    private static final String TAG = MenuLinkageHandlerAdapter.class.getName();
    /**
     * Class titles in data order, so index i is the title of ListView row i and of
     * dataSetReference.get(i).
     */
    private List<String> classTypeTitle = new ArrayList<>();
    private HashMap<String, String> mClassTitleClassIdMap = new LinkedHashMap<>();
    /**
     * Class title to its item titles in data order. getView feeds this list to the row's
     * TagAdapter, so titles must be unique, or a later class's items replace an earlier one's.
     */
    private HashMap<String, List<String>> mClassTitleItemTitleMap = new LinkedHashMap<>();
    /**
     * Keyed by classId, but holds the item ids of that class, not titles.
     */
    private HashMap<String, List<String>> mClassIdItemTitleMap = new LinkedHashMap<>();
    /**
     * Item id to its current status and PressInfo. It is a LinkedHashMap, so iteration follows
     * data order. Item ids must be unique across classes, because a repeated id overwrites the
     * earlier entry.
     */
    private HashMap<String, ItemStatus> validMap = new LinkedHashMap<>();
    /**
     * Chosen item id to its PressInfo. filtrationJob keeps it in step with pressInfo, and a copy
     * goes to UpdateSelect once the choice is complete.
     */
    private HashMap<String, PressInfo> pressMap = new LinkedHashMap<>();
    private HashSet<String> pressSet = new HashSet<>();
    /**
     * Current choices as (classId, itemId) pairs; filtrationJob keeps at most one pair per class.
     */
    private HashSet<FiltrationListInfo> pressInfo = new HashSet<>();
    private List<String> selectItems = new ArrayList<>();
    private List<String> invalidItems = new ArrayList<>();
    /**
     * Class ids that currently have a choice; filtrationPushs uses it to decide how to rescore a
     * row.
     */
    private HashSet<String> classHastKey = new HashSet<>();
    /**
     * Set while a tap is processed, so a re-entrant tag click during that work is ignored.
     */
    private boolean mFlagOpertion;
    private ListView mListView;
    private UpdateSelect mUpdateSelect;
    private RespProductSpecifyType.ProductSpecifyType mProductSpecifyType;

    /**
     * The constructor does not index the data. initData must run before getView or any selection
     * call, or the validMap lookups return null.
     */
    public MenuLinkageHandlerAdapter(Context context, List<RespProductSpecifyType.SizeMapInfoBean> listData, ListView listView, UpdateSelect updateSelect, RespProductSpecifyType.ProductSpecifyType productSpecifyType) {
        super(context, listData);
        this.mListView = listView;
        this.mUpdateSelect = updateSelect;
        this.mProductSpecifyType = productSpecifyType;
    }

    /**
     * 初始化Data
     * @param listData
     */
    public void initData(List<RespProductSpecifyType.SizeMapInfoBean> listData) {
        // Keeps the caller's list as the row data, not a copy; the row and tag positions used by
        // getView and the click path index into it.
        this.dataSetReference = listData;
        List<String> items;
        List<String> ids;
        ItemStatus status;
        PressInfo tInfo;
        // The lists and maps are appended to, not cleared. Every item starts as ITEM_NOR with its
        // own PressInfo.
        for (RespProductSpecifyType.SizeMapInfoBean bean : listData) {
            classTypeTitle.add(bean.classTitle);
            mClassTitleClassIdMap.put(bean.classTitle, bean.classId);

            items = new ArrayList<>();
            ids = new ArrayList<>();
            for (RespProductSpecifyType.SizeMapInfoBean.ItemListBean itemBean : bean.itemList) {
                items.add(itemBean.itemTitle);
                status = new ItemStatus(ITEM_NOR);
                tInfo = new PressInfo(bean.classId, itemBean.itemId, itemBean.itemTitle, itemBean.condition, itemBean.merchTypeIdList);
                status.info = tInfo;
                validMap.put(itemBean.itemId, status);
                ids.add(itemBean.itemId);
            }
            mClassIdItemTitleMap.put(bean.classId, ids);

            mClassTitleItemTitleMap.put(bean.classTitle, items);
        }
    }

    /**
     * Returns the live selection set, so callers see the adapter's own state and can change it.
     */
    public HashSet<FiltrationListInfo> getHashPressKeyInfo() {
        return this.pressInfo;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Row recycling: a new row gets a ViewHolder stored as its tag, and a recycled row reuses
        // that holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_shoppingcarchoice_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvTopSelect.setText(classTypeTitle.get(position));
        // Item titles come from the title map, while the tag callback below reads item ids by
        // index from dataSetReference. initData filled both in the same order.
        final List<String> list = mClassTitleItemTitleMap.get(classTypeTitle.get(position));

        final TagFlowLayout flayout = viewHolder.idTopFlowlayout;
        // A fresh TagAdapter is set on every bind, so each getView call redraws all tags of the
        // row from validMap.
        viewHolder.idTopFlowlayout.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, final int pos, String s) {
                final TextView tv = (TextView) inflater.inflate(R.layout.item_shoppingcar_choice, flayout, false);
                tv.setText(s);
                RespProductSpecifyType.SizeMapInfoBean.ItemListBean itemListBean = dataSetReference.get(position).itemList.get(pos);
                // Status is looked up by item id; a missing entry falls to the gray, disabled
                // branch at the end.
                ItemStatus dataItem = validMap.get(itemListBean.itemId);
                if (dataItem != null) {
                    if (dataItem.status == ITEM_NOR) {
                        tv.setEnabled(true);
                        tv.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff333333));
                        tv.setBackgroundResource(R.drawable.shoppingcar_choice_normal_bg);
                    } else if (dataItem.status == ITEM_PRESS) {
                        tv.setEnabled(true);
                        tv.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff333333));
                        tv.setBackgroundResource(R.drawable.shoppingcar_choice_press_bg);
                    } else if (dataItem.status == ITEM_PRESS_AVAILABLE) {
                        tv.setEnabled(true);
                        tv.setTextColor(ResourcesUtil.getResourcesColor(R.color.ffb7b7b7));
                        tv.setBackgroundResource(R.drawable.shoppingcar_choice_press_bg);
                    } else if (dataItem.status == ITEM_PRESS_SELLOUT) {
                        tv.setEnabled(true);
                        tv.setTextColor(ResourcesUtil.getResourcesColor(R.color.ffb7b7b7));
                        tv.setBackgroundResource(R.drawable.shoppingcar_choice_normal_bg);
                    } else {
                        tv.setEnabled(false);
                        tv.setTextColor(ResourcesUtil.getResourcesColor(R.color.ffb7b7b7));
                        tv.setBackgroundResource(R.drawable.shoppingcar_rounds_no_bg);
                    }

                } else {
                    tv.setEnabled(false);
                    tv.setTextColor(ResourcesUtil.getResourcesColor(R.color.gray));
                    tv.setBackgroundResource(R.drawable.shoppingcar_choice_normal_bg);
                }
                return tv;
            }
        });
        // position here is the outer row, that is, the class; position_son is the tag index inside
        // that row.
        viewHolder.idTopFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(final View view, View parent, final int position_son, FlowLayout flowLayout) {
                // Disabled tags consume the click and change nothing.
                if (view.isEnabled()) {
                    if (mFlagOpertion) {
                        return true;
                    }
                    mFlagOpertion = true;
                    // Runs the selection logic, then redraws every row, because a choice in one
                    // class can change statuses in all the others.
                    filtrationJobClick(position, position_son);
                    notifyDataSetChanged();
                    mFlagOpertion = false;
                }
                return true;
            }
        });
        return convertView;
    }

    /**
     * Clears the selection map, pressInfo and classHastKey and draws every item as ITEM_NOR.
     * carRspMap is not used.
     */
    public void screenMode(HashMap<String, String> carRspMap) {
        resetStatus();
        pressSet.clear();
        pressMap.clear();
        pressInfo.clear();
        classHastKey.clear();
        notifyDataSetChanged();
    }

    /**
     * Restores an earlier choice: resets every status, adopts pMap and pInfo when given, and
     * replays listBean's item ids as taps. The replay runs only for a one-class list, or when both
     * pMap and pInfo are supplied.
     */
    public void screenDefault(RespProductSpecifyType.IntgMerchTypeListBean listBean, HashMap pMap, HashSet<FiltrationListInfo> pInfo) {
        resetStatus();
        pressSet.clear();
        // The passed map and set become the adapter's own state, so later taps also modify the
        // caller's objects.
        if (pMap != null) {
            pressMap = pMap;
        }
        if (pInfo != null) {
            pressInfo = pInfo;
        }
        if (dataSetReference.size() == 1) {
            setPressMode(listBean);
        } else if (pMap != null && pInfo != null) {
            setPressMode(listBean);
        }
        notifyDataSetChanged();
    }

    /**
     * Walks validMap in data order and, for each item id listed in listBean, does the same work as
     * a tap through screenClickJob. A tap on an item already chosen in its class clears that
     * choice again.
     */
    private void setPressMode(RespProductSpecifyType.IntgMerchTypeListBean listBean) {
        if (listBean != null && listBean.itemIdList != null) {
            List<String> list = listBean.itemIdList;
            Iterator it = validMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                String key = (String) entry.getKey();
                ItemStatus value = (ItemStatus) entry.getValue();
                if (list.contains(key)) {
                    screenClickJob(value.info.classId, value.info.itemId);
                }
            }
        }

    }

    /**
     * Turns a (row, tag) click into the class bean and the item bean; both indexes follow
     * dataSetReference order.
     */
    private void filtrationJobClick(final int position, final int position_son) {
        RespProductSpecifyType.SizeMapInfoBean sizeMapInfoBean = dataSetReference.get(position);
        RespProductSpecifyType.SizeMapInfoBean.ItemListBean itemListBean = sizeMapInfoBean.itemList.get(position_son);
        filtrationJob(sizeMapInfoBean, itemListBean);
    }

    /**
     * Core of a tap. Example with classes Color and Size and Red chosen: tapping Blue swaps the
     * Color pair, tapping Red again removes it, and tapping S adds a Size pair. Statuses are then
     * rescored, sold-out states reapplied, and UpdateSelect notified once every class has a
     * choice.
     */
    private void filtrationJob(RespProductSpecifyType.SizeMapInfoBean sizeMapInfo, RespProductSpecifyType.SizeMapInfoBean.ItemListBean listBean) {
        boolean isRemove = false;
        FiltrationListInfo strInfo = new FiltrationListInfo(sizeMapInfo.classId, listBean.itemId);
        FiltrationListInfo tInfo = null;
        boolean tContains = false;
        // Finds the existing choice, if any, in the tapped class; pressInfo holds at most one per
        // class.
        for (FiltrationListInfo info : pressInfo) {
            if (TextUtils.equals(info.classId, strInfo.classId)) {
                tContains = true;
                tInfo = info;
                break;
            }
        }
        // tInfo was found by classId, so the class test below always holds; the branch really
        // splits on whether the same item was tapped again.
        if (tContains) {
            if (TextUtils.equals(tInfo.classId, strInfo.classId) && !TextUtils.equals(tInfo.itemId, strInfo.itemId)) {
                pressInfo.remove(tInfo);
                pressInfo.add(strInfo);
                pressMap.remove(tInfo.itemId);
                pressMap.put(strInfo.itemId, getPressInfo(sizeMapInfo, listBean));
                isRemove = false;
                Logger.d(TAG, "分类切换移除:" + tInfo.itemId + ",新增:" + strInfo.itemId);
                classHastKey.add(strInfo.classId);
            } else {
                // Same item tapped again: the item is deselected and its class dropped from
                // classHastKey, so filtrationPushs below treats it as a removal.
                isRemove = true;
                removePressInfo(listBean.itemId);
                pressMap.remove(listBean.itemId);
                classHastKey.remove(strInfo.classId);
                ItemStatus itemStatus = validMap.get(strInfo.itemId);
                if (itemStatus.status == ITEM_PRESS) {
                    itemStatus.status = ITEM_NOR;
                }
                Logger.d(TAG, "取消相同的移除:" + listBean.itemId);
            }
        } else {
            pressInfo.add(strInfo);
            pressMap.put(listBean.itemId, getPressInfo(sizeMapInfo, listBean));
            classHastKey.add(strInfo.classId);
            Logger.d(TAG, "新增" + listBean.itemId);
        }
        // Rescores every item against the new set of choices; isRemove keeps the tapped item from
        // being marked pressed.
        filtrationPushs(strInfo, isRemove);
        // After a removal that leaves one choice, filtrationPushs marks the other items of the
        // remaining class ITEM_INVALID, because getClassTypeIdsTraget finds no choices outside
        // that class and returns an empty list. This loop sets them back to ITEM_NOR, so the user
        // can still switch within that class.
        if (pressInfo.size() == 1 && isRemove) {
            for (FiltrationListInfo info : pressInfo) {
                for (int i = 0; i < dataSetReference.size(); i++) {
                    if (TextUtils.equals(info.classId, dataSetReference.get(i).classId)) {
                        int size = dataSetReference.get(i).itemList.size();
                        for (int k = 0; k < size; k++) {
                            if (!TextUtils.equals(info.itemId, dataSetReference.get(i).itemList.get(k).itemId)) {
                                String item = dataSetReference.get(i).itemList.get(k).itemId;
                                ItemStatus Onpress = validMap.get(item);
                                Onpress.status = ITEM_NOR;
                            }
                        }
                        break;
                    }
                }
            }
        }
        // Reapplies sold-out states; this only has an effect when there is a single class.
        isOneClassShow();
        // Every class has a choice, so a copy of the selection goes to the listener.
        if (isPressComplete()) {
            mUpdateSelect.update(new HashMap<>(pressMap));
        }
        // With no choice left, filtrationPushs has marked the items of every unchosen class
        // invalid, since the intersection of no lists is empty. So every status is reset and the
        // sold-out states are applied again.
        if (pressMap.size() == 0) {
            resetStatus();
            isOneClassShow();
        }
    }

    /**
     * For a single-class product, marks items from intgMerchTypeList. Each bean's first item id is
     * matched to an item: soldout equal to 1 turns a chosen item into ITEM_PRESS_AVAILABLE and an
     * unchosen one into ITEM_PRESS_SELLOUT, and other unchosen items go back to ITEM_NOR. Every
     * bean's itemIdList needs at least one entry.
     */
    public void isOneClassShow() {
        // 只有一个分类时根据 intgMerchTypeList 的 soldout 决定条目的显示状态
        if (mProductSpecifyType == null || mProductSpecifyType.intgMerchTypeList == null) {
            return ;
        }
        if (dataSetReference.size() != 1) {
            return ;
        }
        Iterator it = validMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            ItemStatus value = (ItemStatus) entry.getValue();
            for (RespProductSpecifyType.IntgMerchTypeListBean intgMerchTypeListBean : mProductSpecifyType.intgMerchTypeList) {
                if (TextUtils.equals(key, intgMerchTypeListBean.itemIdList.get(0))) {
                    if (value.status == ITEM_PRESS) {
                        if (TextUtils.equals(String.valueOf(intgMerchTypeListBean.soldout), "1")) {
                            value.status = ITEM_PRESS_AVAILABLE;
                        }
                    } else {
                        if (TextUtils.equals(String.valueOf(intgMerchTypeListBean.soldout), "1")) {
                            value.status = ITEM_PRESS_SELLOUT;
                        } else {
                            value.status = ITEM_NOR;
                        }
                    }
                }
            }
        }
        Logger.d("","");
    }

    /**
     * Recomputes statuses row by row after a change in fInfos.classId. In the tapped class, that
     * item becomes pressed (unless removing) and the others normal. In a class with a choice, each
     * unpicked item is tested against the choices in other classes. In a class without one, each
     * item is tested against all choices. An item that shares no merchTypeId with the tested
     * intersection becomes ITEM_INVALID.
     */
    public void filtrationPushs(FiltrationListInfo fInfos, boolean isRemove) {
        String strClassId;
        for (int i = 0; i < dataSetReference.size(); i++) {
            strClassId = dataSetReference.get(i).classId;
            if (TextUtils.equals(fInfos.classId, strClassId)) {
                for (RespProductSpecifyType.SizeMapInfoBean.ItemListBean itemListBean : dataSetReference.get(i).itemList) {
                    // On removal this test also fails for the tapped item, so it goes back to
                    // ITEM_NOR unless it is invalid.
                    if (TextUtils.equals(itemListBean.itemId, fInfos.itemId) && !isRemove) {
                        ItemStatus itemStatus = validMap.get(fInfos.itemId);
                        itemStatus.status = ITEM_PRESS;
                    } else {
                        ItemStatus itemStatus = validMap.get(itemListBean.itemId);
                        if (itemStatus.status != ITEM_INVALID) {
                            itemStatus.status = ITEM_NOR;
                        }
                    }
                }
            } else if (classHastKey.contains(strClassId)) {
                for (RespProductSpecifyType.SizeMapInfoBean sizeMapInfoBean : dataSetReference) {
                    if (classHastKey.contains(sizeMapInfoBean.classId)) {
                        List<RespProductSpecifyType.SizeMapInfoBean.ItemListBean> listBeans = sizeMapInfoBean.itemList;
                        for (RespProductSpecifyType.SizeMapInfoBean.ItemListBean lListBean : listBeans) {
                            ItemStatus lItemStatus = validMap.get(lListBean.itemId);
                            if (lItemStatus.status != ITEM_PRESS
                                    && !TextUtils.equals(lItemStatus.info.classId, fInfos.classId)) {
                                // Example: after tapping Red {m1,m2} with L chosen in Size, the
                                // ids from classes other than Size are {m1,m2}, so an unpicked M
                                // {m2} stays normal and S {m4} becomes invalid.
                                List<String> mClassTypeIdS = getClassTypeIdsTraget(lItemStatus.info.classId);
                                List<String> tempPtid;
                                tempPtid = new ArrayList<>();
                                tempPtid.addAll(lItemStatus.info.merchTypeIdList);
                                tempPtid.retainAll(mClassTypeIdS);
                                if (tempPtid.size() > 0) {
                                    lItemStatus.status = ITEM_NOR;
                                } else {
                                    lItemStatus.status = ITEM_INVALID;
                                }
                            }
                        }
                    }
                }
            } else {
                // Intersection of the merchTypeId lists of all choices. It is empty when nothing
                // is chosen, which makes every item in this row invalid.
                List<String> strInfos = getMerchTypeIdsTraget();
                List<String> list1 = null;
                for (RespProductSpecifyType.SizeMapInfoBean.ItemListBean itemListBean : dataSetReference.get(i).itemList) {
                    ItemStatus tStatus = validMap.get(itemListBean.itemId);
                    list1 = new ArrayList<>(tStatus.info.merchTypeIdList);
                    list1.retainAll(strInfos);
                    if (list1.size() > 0) {
                        tStatus.status = ITEM_NOR;
                    } else {
                        tStatus.status = ITEM_INVALID;
                    }
                }
            }
        }
    }

    /**
     * Removes the first pair with this item id; when none is found it removes null, which leaves a
     * HashSet unchanged.
     */
    public void removePressInfo(String itemId) {
        FiltrationListInfo listInfo = null;
        for (FiltrationListInfo info : pressInfo) {
            if (TextUtils.equals(info.itemId, itemId)) {
                listInfo = info;
                break;
            }
        }
        pressInfo.remove(listInfo);

    }

    /**
     * Intersects the merchTypeIdList of every choice outside classID; for example, {m1,m2} and
     * {m2,m3} give [m2]. A choice with an empty list replaces the running result with that empty
     * list. Having no such choice also yields an empty list.
     */
    public List<String> getClassTypeIdsTraget(String classID) {
        List<String> temp = new ArrayList<>();
        int index = 0;
        for (FiltrationListInfo info : pressInfo) {
            ItemStatus tStatus = validMap.get(info.itemId);
            if (!TextUtils.equals(tStatus.info.classId, classID)) {
                List<String> tempPtid = null;
                tempPtid = new ArrayList<>();
                tempPtid.addAll(tStatus.info.merchTypeIdList);
                if (index == 0 || tempPtid.size() == 0) {
                    temp = tempPtid;
                } else {
                    temp.retainAll(tempPtid);
                }
                index++;
            }
        }
        return temp;
    }

    /**
     * Intersection of merchTypeIdList over all choices; for example, {m1,m2} and {m2} give [m2].
     * Each list is copied, so the PressInfo lists are left untouched.
     */
    public List<String> getMerchTypeIdsTraget() {
        int index = 0;
        List<String> temp = new ArrayList<>();
        for (FiltrationListInfo info : pressInfo) {
            ItemStatus tStatus = validMap.get(info.itemId);
            List<String> tempPtid = new ArrayList<>();
            tempPtid.addAll(tStatus.info.merchTypeIdList);
            if (index == 0) {
                temp = tempPtid;
            } else {
                temp.retainAll(tempPtid);
            }
            index++;
        }
        return temp;
    }

    /**
     * Finds the beans for a class id and item id and runs filtrationJob as if that tag had been
     * tapped; nothing happens if either id is absent from the data.
     */
    private void screenClickJob(String classId, String itemId) {
        RespProductSpecifyType.SizeMapInfoBean sizeMapInfoBean = null;
        RespProductSpecifyType.SizeMapInfoBean.ItemListBean itemListBean = null;
        int size = dataSetReference.size();
        for (int i = 0; i < size; i++) {
            sizeMapInfoBean = dataSetReference.get(i);
            if (TextUtils.equals(sizeMapInfoBean.classId, classId)) {
                for (RespProductSpecifyType.SizeMapInfoBean.ItemListBean itemList : sizeMapInfoBean.itemList) {
                    if (TextUtils.equals(itemId, itemList.itemId)) {
                        itemListBean = itemList;
                        break;
                    }
                }
                break;
            }
            // Cleared here so that, when no class matches, it stays null after the loop and the
            // call below is skipped.
            sizeMapInfoBean = null;
        }
        if (sizeMapInfoBean != null && itemListBean != null) {
            filtrationJob(sizeMapInfoBean, itemListBean);
        }
    }

    private void screenClickJob(final int position, final int position_son) {
        RespProductSpecifyType.SizeMapInfoBean sizeMapInfoBean = dataSetReference.get(position);
        RespProductSpecifyType.SizeMapInfoBean.ItemListBean itemListBean = sizeMapInfoBean.itemList.get(position_son);
        screenJob(sizeMapInfoBean, itemListBean);
    }

    private void screenJob(RespProductSpecifyType.SizeMapInfoBean sizeMapInfo, RespProductSpecifyType.SizeMapInfoBean.ItemListBean listBean) {
        FiltrationListInfo strInfo = new FiltrationListInfo(sizeMapInfo.classId, listBean.itemId);
        FiltrationListInfo tInfo = null;
        boolean tContains = false;
        for (FiltrationListInfo info : pressInfo) {
            if (TextUtils.equals(info.classId, strInfo.classId)) {
                tContains = true;
                tInfo = info;
                break;
            }
        }
        if (tContains) {
            if (TextUtils.equals(tInfo.classId, strInfo.classId) && !TextUtils.equals(tInfo.itemId, strInfo.itemId)) {
                pressInfo.remove(tInfo);
                pressInfo.add(strInfo);
                pressMap.remove(tInfo.itemId);
                pressMap.put(strInfo.itemId, getPressInfo(sizeMapInfo, listBean));
            } else {
                pressInfo.remove(tInfo);
                pressMap.remove(listBean.itemId);
            }
        } else {
            pressInfo.add(strInfo);
            pressMap.put(listBean.itemId, getPressInfo(sizeMapInfo, listBean));
        }
        resetStatus();
        HashSet<String> strInfos;
        if (pressInfo.size() > 0) {
            strInfos = filtrationList();
            Iterator it = validMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                String key = (String) entry.getKey();
                ItemStatus value = (ItemStatus) entry.getValue();
                if (isContainsPress(key)) {
                    value.status = ITEM_PRESS;
                } else if (isfiltrationList(strInfos, value)) {
                    value.status = ITEM_NOR;
                } else {
                    value.status = ITEM_INVALID;
                }
            }
            if (pressInfo.size() == 1) {
                for (RespProductSpecifyType.SizeMapInfoBean.ItemListBean itemListBean : sizeMapInfo.itemList) {
                    if (!TextUtils.equals(listBean.itemId, itemListBean.itemId)) {
                        ItemStatus tItemStatus = validMap.get(itemListBean.itemId);
                        tItemStatus.status = ITEM_NOR;
                    }
                }
            }
        }
        if (isPressComplete()) {
            mUpdateSelect.update(new HashMap<>(pressMap));
        }
        if (pressMap.size() == 0) {
            resetStatus();
        }
    }

    /**
     * Applies only to items of selectClass. It finds that class's row and returns whether the
     * row's first item that is neither chosen nor invalid shares an id with strInfos. In every
     * other case, including when no such item exists, it returns false.
     */
    public boolean isEquative(ItemStatus itemStatus, RespProductSpecifyType.SizeMapInfoBean selectClass, HashSet<String> strInfos) {
        if (TextUtils.equals(itemStatus.info.classId, selectClass.classId)) {
            for (int i = 0; i < dataSetReference.size(); i++) {
                if (TextUtils.equals(dataSetReference.get(i).classId, itemStatus.info.classId)) {
                    for (RespProductSpecifyType.SizeMapInfoBean.ItemListBean itemListBean : dataSetReference.get(i).itemList) {
                        ItemStatus status = validMap.get(itemListBean.itemId);
                        if (status.status != ITEM_PRESS && status.status != ITEM_INVALID) {
                            boolean b = isfiltrationList(strInfos, status);
                            return b;
                        }
                    }
                    return false;
                }
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * Appends the id of every ITEM_INVALID item to invalidItems. The list is not cleared first, so
     * each call adds those ids again.
     */
    public void addInvalidItems() {
        Iterator it = validMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            ItemStatus value = (ItemStatus) entry.getValue();
            if (value.status == ITEM_INVALID) {
                invalidItems.add(key);
            }
        }
    }

    /**
     * Builds a new PressInfo from the beans, separate from the one held in validMap.
     */
    public PressInfo getPressInfo(RespProductSpecifyType.SizeMapInfoBean sizeMapInfo, RespProductSpecifyType.SizeMapInfoBean.ItemListBean listBean) {
        PressInfo p = new PressInfo(sizeMapInfo.classId, listBean.itemId, listBean.itemTitle, listBean.condition, listBean.merchTypeIdList);
        return p;
    }

    /**
     * Linear scan of pressInfo for the item id; false when nothing is chosen.
     */
    public boolean isContainsPress(String key) {
        if (pressInfo != null && pressInfo.size() != 0) {
            boolean isContained = false;
            for (FiltrationListInfo info : pressInfo) {
                if (TextUtils.equals(info.itemId, key)) {
                    isContained = true;
                    break;
                }
            }
            return isContained;
        }
        return false;
    }

    /**
     * True when the item shares at least one merchTypeId with strInfos; for example, {m1,m2} and
     * [m2,m5] share m2.
     */
    public boolean isfiltrationList(HashSet<String> strInfos, ItemStatus itemStatus) {
        List<String> ptids = new ArrayList<>(strInfos);
        ptids.retainAll(itemStatus.info.merchTypeIdList);
        if (ptids.size() > 0) {
            return true;
        }
        return false;
    }

    public HashSet<String> filtrationList(FiltrationListInfo info) {
        ItemStatus itemStatus;
        List<List<String>> list = new ArrayList<>();
        for (FiltrationListInfo fInfo : pressInfo) {
            itemStatus = validMap.get(fInfo.itemId);
            list.add(new ArrayList<>(itemStatus.info.merchTypeIdList));
        }
        return getRepetitions(list);
    }

    /**
     * Intersection of the merchTypeId lists of all choices. Each list is copied first, because
     * getRepetitions shrinks the first list it is given.
     */
    public HashSet<String> filtrationList() {
        ItemStatus itemStatus;
        List<List<String>> list = new ArrayList<>();
        for (FiltrationListInfo info : pressInfo) {
            itemStatus = validMap.get(info.itemId);
            list.add(new ArrayList<>(itemStatus.info.merchTypeIdList));
        }
        return getRepetitions(list);
    }

    /**
     * 取多个数组的交集部分
     * @param lists
     * @return 结果
     */
    public HashSet<String> getRepetitions(List<List<String>> lists) {
        // list1 is lists.get(0) itself, and retainAll shrinks it in place, so callers pass copies;
        // an empty outer list returns an empty set. Example: [a,b,c], [b,c] and [c,d] give {c}.
        List<String> list1 = new ArrayList<String>();
        for (int i = 0; i < lists.size(); i++) {
            if (i == 0) {
                list1 = lists.get(i);
                if (lists.size() == 1) {
                    continue;
                }
                list1.retainAll(lists.get(i + 1));
            } else {
                list1.retainAll(lists.get(i));
            }
        }
        return new HashSet<>(list1);
    }

    /**
     * 取选中的规格列表交集
     * @param pressEntity 选中的规格
     * @return merchTypeId
     */
    public String getMerchTypeId(PressEntity pressEntity) {
        // Returns the first id of the intersection; with no entries or no shared id the result is
        // an empty string. Example: {m1,m2} and {m2,m3} give m2.
        Set<String> keySet = pressEntity.pressInfo.keySet();
        int index = 0;
        List<String> mList = new ArrayList<>();
        for (String key : keySet) {
            PressInfo tInfo = pressEntity.pressInfo.get(key);
            if (index == 0) {
                mList = new ArrayList<>(tInfo.merchTypeIdList);
            } else {
                mList.retainAll(tInfo.merchTypeIdList);
            }
            index++;
        }
        if (mList.size() > 0) {
            String strId = mList.get(0);
            return strId;
        }
        return "";
    }

    /**
     * intgMerchTypeList 匹配选中规格
     */
    public RespProductSpecifyType.IntgMerchTypeListBean matchingIntgMerchTypeList(List<RespProductSpecifyType.IntgMerchTypeListBean> list, PressEntity pressEntity) {
        // Returns the first bean whose merchTypeId equals that id, or null.
        String strId = getMerchTypeId(pressEntity);
        for (RespProductSpecifyType.IntgMerchTypeListBean bean : list) {
            if (TextUtils.equals(strId, bean.merchTypeId)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Concatenates the keys in ascending numeric order as a signature; for example, keys 12 and 3
     * give "312". Every key must parse as an int, or parseInt throws NumberFormatException.
     */
    public String sortPress(HashMap<String, PressInfo> data) {
        String result = "";
        List<Map.Entry<String, PressInfo>> list = new ArrayList<>(data.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<String, PressInfo>>() {
            @Override
            public int compare(Map.Entry<String, PressInfo> lhs, Map.Entry<String, PressInfo> rhs) {
                return Integer.parseInt(lhs.getKey()) - Integer.parseInt(rhs.getKey());
            }
        });
        for (Map.Entry it : list) {
            result += it.getKey();
        }
        return result;
    }

    /**
     * Returns the first entity whose keys equal those of the current selection; null when none
     * match.
     */
    public PressEntity sortSelect(HashMap<String, PressInfo> pressMap, List<PressEntity> pressEntityList) {
        String str = sortPress(pressMap);
        PressEntity pEntity;
        for (int i = 0; i < pressEntityList.size(); i++) {
            pEntity = pressEntityList.get(i);
            // Joined keys alone can collide (1 and 23 against 12 and 3), so the key sets are
            // compared as well.
            if (TextUtils.equals(str, sortPress(pEntity.pressInfo)) && pressMap.keySet().equals(pEntity.pressInfo.keySet())) {
                return pEntity;
            }
        }
        return null;
    }

    /**
     * Replaces the selection map by reference; pressInfo and classHastKey are not updated to
     * match.
     */
    public void setPressMap(HashMap<String, PressInfo> pressMap) {
        this.pressMap = pressMap;
    }

    public HashMap<String, PressInfo> getPressMap() {
        return pressMap;
    }

    public HashSet<String> getHashPressKey() {
        return pressSet;
    }

    /**
     * True once pressMap has as many entries as getCount() reports. filtrationJob keeps one entry
     * per class, so this means every class has a choice.
     */
    public boolean isPressComplete() {
        return getCount() == pressMap.size() ? true : false;
    }

    /**
     * Clears the maps, pressInfo and classHastKey; item statuses keep their values.
     */
    public void resetPress() {
        pressMap.clear();
        pressSet.clear();
        pressInfo.clear();
        classHastKey.clear();
    }

    /**
     * Sets every item to ITEM_NOR, including invalid and sold-out ones. Choices are not touched,
     * so callers clear or recompute them separately.
     */
    public void resetStatus() {
        Iterator it = validMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            ItemStatus value = (ItemStatus) entry.getValue();
            value.status = ITEM_NOR;
        }
    }

    public void updateItem(int position) {
        mListView.getChildAt(position);
    }

    /**
     * Row views, assigned by MenuLinkageHandlerAdapter$ViewHolder_ViewBinding when
     * ButterKnife.bind runs.
     */
    static class ViewHolder {
        @BindView(R.id.tvTopSelect)
        TextView tvTopSelect;
        @BindView(R.id.id_top_flowlayout)
        TagFlowLayout idTopFlowlayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
