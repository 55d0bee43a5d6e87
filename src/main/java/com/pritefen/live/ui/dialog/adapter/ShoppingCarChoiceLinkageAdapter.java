/*
 * Shows a list of specification classes, with each row holding the class title and that class's
 * items as tags in a TagFlowLayout, and keeps at most one selected item per class while other
 * classes' items are enabled or disabled to match. initData builds the title lists and one
 * ItemStatus per itemId in validMap, and getView paints each tag from that status. A tag click, or
 * a replay through screenMode, goes to screenClick. It updates pressMap (itemId to PressInfo) and
 * pressSet (row positions of chosen classes), then recomputes statuses from each item's condition
 * map of classId to allowed itemIds. Once every row has a selection, UpdateSelect receives a copy
 * of pressMap.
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
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.ui.dialog.UpdateSelect;
import com.pritefen.live.ui.dialog.pressinfo.ItemStatus;
import com.pritefen.live.ui.dialog.pressinfo.PressInfo;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.view.flowlayout.FlowLayout;
import com.pritefen.live.view.flowlayout.TagAdapter;
import com.pritefen.live.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 规格
 * 思路：
 * 1、数据(有序，无序)
 * 有序问题解决方案：
 * 1.1、保存(大类id和大类title)
 * 1.1、小类title-重复(bean)
 * 2、串联地址-查询表
 * 3、串联表
 * 4、选中表
 *  数据结构(1、数组 2、HashMap,HashSet)
 */

public class ShoppingCarChoiceLinkageAdapter extends AbstractAdapter<RespProductSpecifyType.SizeMapInfoBean> {

    private static final String TAG = ShoppingCarChoiceLinkageAdapter.class.getName();

    /**
     * Class titles in data order; getView reads this list by row position, so it must line up with
     * dataSetReference.
     */
    private List<String> classTypeTitle = new ArrayList<>();
    private HashMap<String,String> mClassTitleClassIdMap = new LinkedHashMap<>();
    /**
     * Keyed by classTitle, so two classes with the same title share one entry and the later list
     * replaces the earlier one.
     */
    private HashMap<String, List<String>> mClassTitleItemTitleMap = new LinkedHashMap<>();
    private HashMap<String, List<String>> mClassIdItemTitleMap = new LinkedHashMap<>();
    /**
     * Receives a copy of pressMap once every class has a selection.
     */
    private UpdateSelect mUpdateSelect;

    /**
     * Values of ItemStatus.status: PRESS draws the selected background, NOR the normal one, and
     * INVALID disables the tag and greys its text.
     */
    public static final int ITEM_PRESS = 1; // 选中
    public static final int ITEM_NOR = 2; // 没有选中
    public static final int ITEM_INVALID = 3; // 无效的

    private ListView mListView;

    /**
     * key 为 "itemId"
     */
    private HashMap<String, ItemStatus> validMap = new LinkedHashMap<>();
    /**
     * Current selections keyed by itemId; screenClick removes other items of the clicked class, so
     * at most one entry per class remains.
     */
    private HashMap<String, PressInfo> pressMap = new LinkedHashMap<>();
    /**
     * Row positions of chosen classes as decimal strings, e.g. "0", not class ids; screenClick and
     * screenJob test membership with index + "".
     */
    private HashSet<String> pressSet = new HashSet<>();
    /**
     * Set for the whole of screenClick and notifyDataSetChanged, so a tag click arriving inside
     * that window returns without changing selections.
     */
    private boolean mFlagOpertion;

    public ShoppingCarChoiceLinkageAdapter(Context context, List<RespProductSpecifyType.SizeMapInfoBean> dataSetReference, ListView listView,UpdateSelect updateSelect) {
        super(context, dataSetReference);
        this.mListView = listView;
        this.mUpdateSelect = updateSelect;
    }

    /**
     * Must run before getView or any click. Every item starts as ITEM_NOR with a PressInfo built
     * from its class id and condition. Nothing is cleared first, so a second call appends more
     * rows to classTypeTitle.
     */
    public void initData(List<RespProductSpecifyType.SizeMapInfoBean> data) {
        this.dataSetReference = data;
        //初始化化数据结构
        for (RespProductSpecifyType.SizeMapInfoBean itemBean : data) {
            classTypeTitle.add(itemBean.classTitle);
            mClassTitleClassIdMap.put(itemBean.classTitle,itemBean.classId);
            List<String> mItemTitle = new ArrayList<>();
            List<String> idList = new ArrayList<>();
            for (RespProductSpecifyType.SizeMapInfoBean.ItemListBean bean : itemBean.itemList) {
                mItemTitle.add(bean.itemTitle);
                ItemStatus status = new ItemStatus(ITEM_NOR);
                status.info = new PressInfo(itemBean.classId, bean.itemId, bean.itemTitle, bean.condition);
                // Keyed by itemId alone, so an id repeated in another class overwrites this entry
                // and both tags then share one status.
                validMap.put(bean.itemId, status);
                idList.add(bean.itemId);
            }
            mClassIdItemTitleMap.put(itemBean.classId,idList);
            mClassTitleItemTitleMap.put(itemBean.classTitle,mItemTitle);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View view = convertView;
        if (view == null) {
            view  = inflater.inflate(R.layout.item_shoppingcarchoice_layout, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvTopSelect.setText(classTypeTitle.get(position));
        // strList was built from this class's itemList in order, so tag index equals itemList
        // index in the lookup below.
        final List<String> strList = mClassTitleItemTitleMap.get(classTypeTitle.get(position));
        TagFlowLayout flayout = holder.idTopFlowlayout;
        // A fresh TagAdapter is set on every bind, so each notifyDataSetChanged redraws all tags
        // from the current validMap.
        holder.idTopFlowlayout.setAdapter(new TagAdapter<String>(strList) {

            @Override
            public View getView(FlowLayout parent, int index, String st) {
                TextView itemTv = (TextView) inflater.inflate(R.layout.item_shoppingcar_choice, flayout, false);
                itemTv.setText(st);
                // The status is looked up by itemId, not by title, so two items with the same
                // title keep separate states.
                RespProductSpecifyType.SizeMapInfoBean.ItemListBean itemBean = dataSetReference.get(position).itemList.get(index);
                ItemStatus status = validMap.get(itemBean.itemId);
                if (status != null) {
                    if (status.status == ITEM_NOR) {
                        itemTv.setEnabled(true);
                        itemTv.setTextColor(ResourcesUtil.getResourcesColor(R.color.black));
                        itemTv.setBackgroundResource(R.drawable.shoppingcar_choice_normal_bg);

                    } else if (status.status == ITEM_PRESS) {
                        itemTv.setEnabled(true);
                        itemTv.setTextColor(ResourcesUtil.getResourcesColor(R.color.black));
                        itemTv.setBackgroundResource(R.drawable.shoppingcar_choice_press_bg);
                    } else {
                        itemTv.setEnabled(false);
                        itemTv.setTextColor(ResourcesUtil.getResourcesColor(R.color.gray));
                        itemTv.setBackgroundResource(R.drawable.shoppingcar_choice_normal_bg);
                    }
                } else {
                    itemTv.setEnabled(false);
                    itemTv.setTextColor(ResourcesUtil.getResourcesColor(R.color.gray));
                    itemTv.setBackgroundResource(R.drawable.shoppingcar_choice_normal_bg);
                }
                return itemTv;
            }
        });

        holder.idTopFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, View vg, int click, FlowLayout parent) {
                //防止多次点击
                if (view.isEnabled()) {
                    if (mFlagOpertion) {
                        return true;
                    }

                    mFlagOpertion = true;

                    // position is the row and click the tag index, matching dataSetReference and
                    // its itemList.
                    screenClick(position,click);

                    //更新数据
                    notifyDataSetChanged();

                    mFlagOpertion = false;
                }
                return true;
            }
        });

        return view;
    }

    /***************************************点击事件处理***********************************************/

    public void screenMode(HashMap<String, String> datamap) {

        //重新设置状态
        resetStatus();
        // Replays saved choices: every status goes back to ITEM_NOR and both selection sets are
        // emptied, then setPressMode clicks each saved item as if tapped. For a plain HashMap, its
        // iteration order decides the replay order.
        pressSet.clear();
        pressMap.clear();

        setPressMode(datamap);
        notifyDataSetChanged();
    }

    /**
     * datamap maps classId to itemId; each pair is resolved to a row and item position and passed
     * to screenClick. Ids that match nothing are skipped, and a null map does nothing.
     */
    private void setPressMode(HashMap<String, String> itemMap) {
        //回显数据
        if (itemMap != null) {
            for (Map.Entry<String, String> stringStringEntry : itemMap.entrySet()) {
                for (int index = 0; index < dataSetReference.size(); index++) {
                    RespProductSpecifyType.SizeMapInfoBean classTypeData = dataSetReference.get(index);
                    String keyId = stringStringEntry.getKey();
                    if (TextUtils.equals(keyId, classTypeData.classId)) {
                        for (int itemPosition = 0; itemPosition < classTypeData.itemList.size(); itemPosition++) {
                            RespProductSpecifyType.SizeMapInfoBean.ItemListBean itemBean = classTypeData.itemList.get(itemPosition);
                            if (TextUtils.equals(itemBean.itemId,stringStringEntry.getValue())){
                                screenClick(index, itemPosition);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 处理大类 index 中第 click 个小类的点击
     */
    private void screenClick(int index, int click) {
        // Example: class 0 has items a,b, class 1 has x,y, and a.condition maps class 1 to [x].
        // Clicking a with nothing chosen adds a to pressMap and "0" to pressSet, marks a PRESS and
        // b NOR, then screenJob keeps x NOR and marks y INVALID. pressMap then holds 1 entry for 2
        // rows, so no update is sent.
        RespProductSpecifyType.SizeMapInfoBean classTypeData = dataSetReference.get(index);
        RespProductSpecifyType.SizeMapInfoBean.ItemListBean itemBean = classTypeData.itemList.get(click);

        //大类中已经选中
        boolean flag = false;
        // This class already had a selection, so all statuses are wiped and later rebuilt from the
        // remaining selections.
        if (pressSet.contains(index + "")) {
            //重置小类
            resetStatus();

            //重置选中
            flag = true;
        }
        //处理选中状态
        boolean cancel = false;
        PressInfo pressTemp = null;
        pressTemp = pressMap.get(itemBean.itemId);

        // Tapping the chosen item again deselects it and frees its class; if it was the only
        // selection, the size check below resets everything and returns.
        if (pressTemp != null) {
            //存在
            pressSet.remove(index + "");
            pressMap.remove(itemBean.itemId);

            //取消选中->(可能你之前点击过其他的)
            ItemStatus statusTemp = validMap.get(itemBean.itemId);
            statusTemp.status = ITEM_NOR;

            cancel = true;
        } else {
            //不存在当前选项
            //情况：1、同类别的小类选中，2、同类别的小类未选中
            if (flag) {
                //该同类别下的小类以前选过
                Iterator<Map.Entry<String, PressInfo>> iterator = pressMap.entrySet().iterator();
                // When switching within a class, the earlier selection with this classId is
                // dropped; if none is found, key stays empty and the remove has no effect.
                String key = "";
                while (iterator.hasNext()) {
                    Map.Entry<String, PressInfo> entry = iterator.next();
                    PressInfo value = entry.getValue();
                    if (TextUtils.equals(value.classId, classTypeData.classId)) {
                        key = entry.getKey();
                        break;
                    }
                }
                //移除
                pressMap.remove(key);
            }
            //新建
            pressTemp = new PressInfo(classTypeData.classId, itemBean.itemId, itemBean.itemTitle, itemBean.condition);
            pressMap.put(itemBean.itemId, pressTemp);
            pressSet.add(index + "");
        }

        //没有任何选项
        if (pressMap.size() == 0) {
            // Nothing is selected any more: every item is NOR and no filtering is needed.
            resetStatus();
            return;
        }

        //先处理自己
        for (RespProductSpecifyType.SizeMapInfoBean.ItemListBean itemListBean : classTypeData.itemList) {
            //不相等，一律至为没选中
            ItemStatus statusTemp = validMap.get(itemListBean.itemId);
            // Within the clicked class only this item may stay selected: siblings leave pressMap
            // and go back to ITEM_NOR unless they are ITEM_INVALID.
            if (TextUtils.equals(itemListBean.itemId, itemBean.itemId)) {
                //取消相同的类别选项
                if (cancel) {
                    statusTemp.status = ITEM_NOR;
                } else {
                    statusTemp.status = ITEM_PRESS;
                }
            } else {
                //与当前itemId 不相同的记录已删除
                pressMap.remove(itemListBean.itemId);
                //表中无效数据除外
                if (statusTemp.status != ITEM_INVALID) {
                    statusTemp.status = ITEM_NOR;
                }
            }
        }

        //再处理其他类型的标签
        if (flag) {
            // Reselecting in a chosen class. On cancel, statuses are reset and srennReset rebuilds
            // availability from the other selections. On change, screenExist narrows every other
            // class by the new item and srennResidueClass marks the other selections PRESS again.
            if (cancel) {
                resetStatus();
                srennReset(index);
            } else {
                //筛选不存在的标签
                screenExist(index, itemBean);
                //筛选剩余类别的标签
                srennResidueClass(index, itemBean.itemId);
            }
        } else {
            // First pick in this class: only classes with no selection yet are narrowed, and
            // chosen classes keep their state.
            screenJob(index, itemBean);
        }

        //验证是否选择完毕
        if (isPressComplete()) {
            // Passes a new map, so later changes to pressMap do not reach the receiver, though the
            // PressInfo objects are shared.
            mUpdateSelect.update(new HashMap<>(pressMap));
        }

        //假定毁灭
        if (pressMap.size() == 0) {
            //重置
            resetStatus();
        }
    }

    /**
     * Stores the caller's map by reference, so later clicks change that same map.
     */
    public void setPressMap(HashMap<String, PressInfo> map) {
        this.pressMap = map;
    }

    public void setHashPressKey(HashSet<String> set) {
        this.pressSet = set;
    }

    /**
     * Returns the live map, not a copy.
     */
    public HashMap<String, PressInfo> getPressMap() {
        return pressMap;
    }

    public HashSet<String> getHashPressKey() {
        return pressSet;
    }


    /**
     * 重置，筛选
     *
     * @param index 已选中的大类
     */
    private void srennReset(int index) {
        //回显功能
        HashMap<String, String> showMap = new HashMap<>();
        // For each remaining selection, finds its item in a class other than index and applies all
        // of its condition entries with screenSupport(true). Marking the selection ITEM_PRESS must
        // come after that call, which may have set it back to ITEM_NOR.
        for (Map.Entry<String, PressInfo> stringPressInfoEntry : pressMap.entrySet()) {
            for (int cllIndex = 0; cllIndex < dataSetReference.size(); cllIndex++) {
                RespProductSpecifyType.SizeMapInfoBean classTypeData = dataSetReference.get(cllIndex);
                //排除当前大类
                if (index != cllIndex) {
                    for (RespProductSpecifyType.SizeMapInfoBean.ItemListBean listBean : classTypeData.itemList) {
                        if (TextUtils.equals(listBean.itemId, stringPressInfoEntry.getValue().itemId)) {
                            showMap.put(classTypeData.classId, stringPressInfoEntry.getValue().itemId);
                            screenSupport(classTypeData, listBean, true);
                            //回显
                            ItemStatus status = validMap.get(stringPressInfoEntry.getKey());
                            status.status = ITEM_PRESS;
                        }
                    }
                }
            }
        }
    }

    /**
     * 筛选剩余的大类
     */
    private void srennResidueClass(int index, String itemId) {
        //移除当前选项，其他设置为ITEM_PRESS
        Iterator<Map.Entry<String, PressInfo>> iterator = pressMap.entrySet().iterator();
        // Marks every selection except itemId as ITEM_PRESS, because resetStatus and screenExist
        // may have cleared them; selections already ITEM_INVALID stay invalid.
        while (iterator.hasNext()) {
            Map.Entry<String, PressInfo> stringPressInfoEntry = iterator.next();
            if (!TextUtils.equals(stringPressInfoEntry.getKey(), itemId)) {
                ItemStatus status = validMap.get(stringPressInfoEntry.getKey());
                if (status.status != ITEM_INVALID) {
                    status.status = ITEM_PRESS;
                }
            }
        }
    }

    /**
     * 筛选不存在的
     */
    private void screenExist(int index, RespProductSpecifyType.SizeMapInfoBean.ItemListBean itemBean) {
        //筛选除自己大类外的剩余大类
        for (int cllIndex = 0; cllIndex < dataSetReference.size(); cllIndex++) {
            // Unlike screenJob, this includes classes that already have a selection, since the new
            // item can rule out their items too.
            RespProductSpecifyType.SizeMapInfoBean classTypeData = dataSetReference.get(cllIndex);
            if (cllIndex != index) {
                //筛选一次
                screenSupport(classTypeData, itemBean, false);
            }
        }
    }

    /**
     * 筛选，支持大类
     *
     * @param index 未选中的大类
     */
    private void screenJob(int index, RespProductSpecifyType.SizeMapInfoBean.ItemListBean itemBean) {
        //筛选未选中的大类
        for (int cllIndex = 0; cllIndex < dataSetReference.size(); cllIndex++) {
            // pressSet holds row positions, so the check uses cllIndex + "" rather than a class
            // id.
            RespProductSpecifyType.SizeMapInfoBean classTypeData = dataSetReference.get(cllIndex);
            //排除当前大类，与状态为true，排除选中过的大类
            if (cllIndex != index && !pressSet.contains(cllIndex + "")) {
                //筛选一次
                screenSupport(classTypeData, itemBean, false);
            }
        }
    }


    /**
     * flag false uses only the condition entry for classTypeData's classId, and flag true uses
     * every entry. Each allowed id turns NOR, but turns INVALID again if a selection from another
     * class lists the same class in its condition without that id. Example: with z chosen
     * elsewhere and z allowing only [y] for class 1, x goes NOR, then INVALID.
     */
    private void screenSupport(RespProductSpecifyType.SizeMapInfoBean classTypeData, RespProductSpecifyType.SizeMapInfoBean.ItemListBean itemBean, boolean flag) {
        //点击取消->点击其他->点击自己
        //当前小类对应的其他小类
        Iterator<Map.Entry<String, List<String>>> iterator = itemBean.condition.entrySet().iterator();
        while (iterator.hasNext()) {
            //先添加可点击，再删除不可点击(非无效的)
            Map.Entry<String, List<String>> entry = iterator.next();

            String strId = entry.getKey();

            if (!flag) {
                if (!TextUtils.equals(strId, classTypeData.classId)) {
                    continue;
                }
            }

            //1、先添加可点击(已选择的)
            List<String> strList = entry.getValue();
            for (String st : strList) {
                // validMap.get is used without a null check, so every id in any condition list
                // must have been registered by initData.
                ItemStatus supportStatus = validMap.get(st);
                supportStatus.status = ITEM_NOR;
                //2、删除已选择的子项(大类中已选择，剔除该小类)
                //对于选中的去掉相同id
                Iterator<Map.Entry<String, PressInfo>> pressIteraator = pressMap.entrySet().iterator();
                while (pressIteraator.hasNext()) {
                    Map.Entry<String, PressInfo> pressEntry = pressIteraator.next();
                    //当前id不相同才走这天通道
                    if (!TextUtils.equals(classTypeData.classId, pressEntry.getValue().classId)) {
                        List<String> listId = pressEntry.getValue().condition.get(strId);
                        if (listId != null) {
                            if (!listId.contains(st)) {
                                //去除有选中，未选中的小类中的无效条目
                                ItemStatus supportStatus2 = validMap.get(st);
                                supportStatus2.status = ITEM_INVALID;
                            }
                        }
                    }
                }
            }
            // Runs once per processed condition entry, each time against classTypeData's own
            // items.
            screenInexistence(strList, classTypeData.itemList);
        }
    }

    /**
     * @param classid 选择自己以外的大类
     */
    private void screenResidue(String classid) {
        Iterator<Map.Entry<String, PressInfo>> iterator = pressMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, PressInfo> entry = iterator.next();
            String key = entry.getKey();
            if (TextUtils.equals(classid, entry.getValue().classId)) {
                Iterator<Map.Entry<String, List<String>>> indvalid = entry.getValue().condition.entrySet().iterator();
                while (indvalid.hasNext()) {
                    Map.Entry<String, List<String>> invalidItem = indvalid.next();
                }
            }
        }
    }

    /**
     * 删除不存在的(最终删除)
     */
    private void screenInexistence(List<String> strList, List<RespProductSpecifyType.SizeMapInfoBean.ItemListBean> itemList) {
        // Items of the class missing from the allowed list become ITEM_INVALID; an empty list
        // disables the whole class.
        for (RespProductSpecifyType.SizeMapInfoBean.ItemListBean listBean : itemList) {
            if (!strList.contains(listBean.itemId)) {
                ItemStatus statusTemp = validMap.get(listBean.itemId);
                statusTemp.status = ITEM_INVALID;
            }
        }
    }


    public boolean isPressComplete() {
        // True when the selection count equals the adapter's row count; with at most one selection
        // per class, that means every class is chosen.
        return getCount() == pressMap.size();
    }

    /**
     * @param itemId
     * @param flag   选中为TRUE,未选中为FALSE
     */
    private void pressStatus(String itemId, boolean flag) {
        ItemStatus statusTemp = validMap.get(itemId);
        if (statusTemp == null) {
            return;
        }
        if (flag) {
            statusTemp.status = ITEM_PRESS;
        } else {
            statusTemp.status = ITEM_NOR;
        }
    }

    /**
     * Clears selections only; statuses in validMap stay as they are, so resetStatus is also needed
     * before a clean redraw.
     */
    public void resetPress() {
        pressMap.clear();
        pressSet.clear();
    }

    public void resetStatus() {
        // Every item, invalid ones included, goes back to ITEM_NOR; pressMap and pressSet are left
        // untouched.
        Iterator<Map.Entry<String, ItemStatus>> iterator = validMap.entrySet().iterator();
        while (iterator.hasNext()) {
            iterator.next().getValue().status = ITEM_NOR;
        }
    }


    public void updateItem(int position) {
        mListView.getChildAt(position);
    }

    /**
     * Holds a row's title view and tag layout, filled by ButterKnife.bind in the constructor.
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
