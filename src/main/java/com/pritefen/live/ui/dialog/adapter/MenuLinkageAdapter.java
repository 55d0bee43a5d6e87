/*
 * Drives a list of specification rows for a product, where each row is one class shown as tappable
 * tags, and links the rows so that choosing items narrows what else can be chosen. initData
 * indexes the rows into title and id maps and into validMap, which maps item id to status; getView
 * renders each tag from that status and sends taps into screenJob. screenJob updates the current
 * selection (pressInfo, one pair per class, and pressMap keyed by item id). It then recomputes
 * every status from the intersection of the selected items' merchTypeIdList, and when the
 * selection is complete it passes a copy of pressMap to UpdateSelect. screenDefault and screenMode
 * restore or clear a selection, and the remaining helpers match a finished selection against
 * merchandise entries.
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

public class MenuLinkageAdapter extends AbstractAdapter<RespProductSpecifyType.SizeMapInfoBean> {

    private static final String TAG = MenuLinkageAdapter.class.getName();
    /**
     * Display states kept in ItemStatus.status; getView maps each to an enabled flag, text colour
     * and background, and any other value renders as disabled.
     */
    public static final int ITEM_INVALID = 3;  //商品规格不可选
    public static final int ITEM_PRESS = 1;  //商品选中
    public static final int ITEM_NOR = 2;    //定义正常状态
    public static final int ITEM_PRESS_AVAILABLE = 4;  //商品可选中
    public static final int ITEM_PRESS_SELLOUT = 5;    //定义已售罄

    /**
     * Class titles in row order; classTypeTitle.get(i) names row i and is the key into
     * mClassTitleItemTitleMap for that row's tag texts.
     */
    private List<String> classTypeTitle = new ArrayList<>();  //存储classTitle
    private HashMap<String, String> mClassTitleClassIdMap = new LinkedHashMap<>();   //classtitle key classId value
    private HashMap<String, List<String>> mClassTitleItemTitleMap = new LinkedHashMap<>(); //classtitle key {itemTitlelist} value
    private HashMap<String, List<String>> mClassIdItemTitleMap = new LinkedHashMap<>(); //classId key {itemIdlist} value

    /**
     * Every item of every row, keyed by itemId, with its current status and a PressInfo carrying
     * its merchTypeIdList; initData adds the entries and other methods only change their status.
     */
    private HashMap<String, ItemStatus> validMap = new LinkedHashMap<>(); //验证规格是否可选

    /**
     * Current selection keyed by itemId; screenJob keeps it in step with pressInfo, and
     * isPressComplete compares its size to getCount().
     */
    private HashMap<String, PressInfo> pressMap = new LinkedHashMap<>(); //待筛选规格key itemid
    private HashSet<String> pressSet = new HashSet<>();    //存储显示状态
    /**
     * Current selection as (classId, itemId) pairs; screenJob keeps at most one pair per classId,
     * replacing the pair when another item of the same class is tapped.
     */
    private HashSet<FiltrationListInfo> pressInfo = new HashSet<>(); //筛选时不同ClassId的itemId列表

    private List<String> selectItems = new ArrayList<>();
    private List<String> invalidItems = new ArrayList<>();

    /**
     * true 表示规格筛选时默认规格
     */
    private boolean isDefalt;
    /**
     * Held true while one tap is handled synchronously, so a tap arriving during that handling is
     * swallowed.
     */
    private boolean mFlagOpertion;  //防止多次点击
    private UpdateSelect mUpdateSelect;

    private ListView mListView;
    private RespProductSpecifyType.ProductSpecifyType mProductSpecifyType;
    /**
     * dataSetReference is set by initData; a null mProductSpecifyType turns off the sold-out
     * handling in isOneClassShow.
     */
    public MenuLinkageAdapter(Context ctx, List<RespProductSpecifyType.SizeMapInfoBean> list, ListView listView, UpdateSelect mUpdateSelect, RespProductSpecifyType.ProductSpecifyType mProductSpecifyType) {
        super(ctx, list);
        this.mListView = listView;
        this.mProductSpecifyType = mProductSpecifyType;
        this.mUpdateSelect = mUpdateSelect;
    }


    /**
     * Must run before the list is shown, because getView and screenJob read dataSetReference,
     * which is replaced here, and the maps built here. Each item's status starts at ITEM_NOR. A
     * second call appends to classTypeTitle again.
     */
    public void initData(List<RespProductSpecifyType.SizeMapInfoBean> list){
        this.dataSetReference = list;
        for (RespProductSpecifyType.SizeMapInfoBean sizeMapInfoBean : list){
            classTypeTitle.add(sizeMapInfoBean.classTitle);
            mClassTitleClassIdMap.put(sizeMapInfoBean.classTitle,sizeMapInfoBean.classId);

            List<String> itemListTitle = new ArrayList<>(); //itemListTitle
            List<String> itemListId = new ArrayList<>(); //itemListId
            for (RespProductSpecifyType.SizeMapInfoBean.ItemListBean itemListBean : sizeMapInfoBean.itemList){
                itemListTitle.add(itemListBean.itemTitle);
                ItemStatus itemStatus = new ItemStatus(ITEM_NOR);
                itemStatus.info = new PressInfo(sizeMapInfoBean.classId, itemListBean.itemId, itemListBean.itemTitle, itemListBean.condition, itemListBean.merchTypeIdList);
                validMap.put(itemListBean.itemId,itemStatus);
                itemListId.add(itemListBean.itemId);
            }
            mClassIdItemTitleMap.put(sizeMapInfoBean.classId, itemListId);
            mClassTitleItemTitleMap.put(sizeMapInfoBean.classTitle, itemListTitle);
        }
    }

    /**
     * Binds a fresh TagAdapter on every call, so tag appearance always reflects validMap as of the
     * latest notifyDataSetChanged. A tag position indexes both the title list and that row's
     * itemList, which line up because initData builds the titles from itemList in order.
     */
    @Override
    public View getView(final int classIndex, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_shoppingcarchoice_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvTopSelect.setText(classTypeTitle.get(classIndex));
        final List<String> itemlist = mClassTitleItemTitleMap.get(classTypeTitle.get(classIndex));
        final TagFlowLayout flayout = holder.idTopFlowlayout;
        holder.idTopFlowlayout.setAdapter(new TagAdapter<String>(itemlist) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) inflater.inflate(R.layout.item_shoppingcar_choice, flayout, false);
                tv.setText(s);

                RespProductSpecifyType.SizeMapInfoBean.ItemListBean itemListBean = dataSetReference.get(classIndex).itemList.get(position);
                ItemStatus itemStatus = validMap.get(itemListBean.itemId);

                // An item absent from validMap is shown grey and disabled.
                if (itemStatus != null) {
                    if (itemStatus.status == ITEM_NOR) {  //无冲突时
                        tv.setEnabled(true);
                        tv.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff333333));
                        tv.setBackgroundResource(R.drawable.shoppingcar_choice_normal_bg);
                    } else if (itemStatus.status == ITEM_PRESS) {  //选中状态
                        tv.setEnabled(true);
                        tv.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff333333));
                        tv.setBackgroundResource(R.drawable.shoppingcar_choice_press_bg);
                    } else if (itemStatus.status == ITEM_PRESS_AVAILABLE) {
                        tv.setEnabled(true);
                        tv.setTextColor(ResourcesUtil.getResourcesColor(R.color.ffb7b7b7));
                        tv.setBackgroundResource(R.drawable.shoppingcar_choice_press_bg);
                    } else if (itemStatus.status == ITEM_PRESS_SELLOUT) {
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
                    tv.setBackgroundResource(R.drawable.shoppingcar_rounds_no_bg);
                }
                return tv;
            }
        });
        holder.idTopFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, View view1, int position, FlowLayout parent) {
                // Disabled tags are ignored, and the tap is always reported as consumed by
                // returning true.
                if (view.isEnabled()) {  //过滤不可点击Item
                    if (mFlagOpertion) {
                        return true;
                    }
                    mFlagOpertion = true;
                    screenClickJob(classIndex, position);
                    // screenJob only changes statuses, so the whole list is redrawn to show the
                    // new state in every row.
                    MenuLinkageAdapter.this.notifyDataSetChanged();
                    mFlagOpertion = false;
                }
                return true;
            }
        });
        return convertView;
    }


    /**重置规格**/
    public void screenMode(HashMap<String, String> itemIdHashMap) {
        // Puts every status back to ITEM_NOR and empties the selection, then redraws.
        resetStatus();
        pressSet.clear();
        pressMap.clear();
        pressInfo.clear();
        this.notifyDataSetChanged();
    }

    /**设置默认状态**/
    public void screenDefault(RespProductSpecifyType.IntgMerchTypeListBean bean,HashMap<String , PressInfo> pressMap,HashSet<FiltrationListInfo> pressInfo) {
        // With a saved selection, adopts the caller's map and set as its own, so later taps change
        // those objects, and replays each entry to recompute statuses. Otherwise it builds a
        // selection from bean's itemIdList. Both paths start from statuses reset to ITEM_NOR.
        resetStatus();
        if (pressMap != null && pressMap.size() > 0){
            this.pressInfo = pressInfo;
            this.pressMap = pressMap;
            setPressMode(pressMap);

        }else {
            setPressMode(bean);
        }

        this.notifyDataSetChanged();
    }

    //设置规格选中状态
    private void setPressMode(HashMap<String , PressInfo> pressMap){
        // Replays with isDefault true, so screenJob leaves the adopted selection as it is and only
        // recomputes statuses; once the selection is complete, each replayed entry can call
        // UpdateSelect again.
        if (!pressMap.isEmpty()){
            for (Map.Entry<String , PressInfo> it : pressMap.entrySet()){
                String key = it.getKey();
                PressInfo pressInfo = it.getValue();
                screenClickJob(pressInfo.classId,key,true);
            }
        }

    }

    //设置筛选列表
    private void setPressMode(RespProductSpecifyType.IntgMerchTypeListBean mItemIdList){
        // Treats each validMap item whose id is in itemIdList as a tap, in validMap order. If two
        // ids belong to the same class, the later one ends up selected, because a second tap in a
        // class replaces the first.
        if (mItemIdList != null && mItemIdList.itemIdList != null){
            List<String> itemIdList = mItemIdList.itemIdList;
            for (Map.Entry<String,ItemStatus > it : validMap.entrySet()){
                 String itemId = it.getKey();
                 ItemStatus itemStatus = it.getValue();
                 if (itemIdList.contains(itemId)){
                     screenClickJob(itemStatus.info.classId,itemStatus.info.itemId,false);
                 }
            }

        }

    }


    /**点击时处理**/
    private void screenClickJob(String classId,String itemId,boolean isDefault) {
        // Finds the row with classId, then the item with itemId inside it, by linear search; if
        // either is absent nothing happens.
        RespProductSpecifyType.SizeMapInfoBean filterSize = null;
        RespProductSpecifyType.SizeMapInfoBean.ItemListBean filterItem = null;
        for (int i = 0; i < dataSetReference.size(); i++) {
            RespProductSpecifyType.SizeMapInfoBean bean = dataSetReference.get(i);
            if (TextUtils.equals(bean.classId,classId)) {
                filterSize = bean;
                for(RespProductSpecifyType.SizeMapInfoBean.ItemListBean itemListBean : bean.itemList){
                    if (TextUtils.equals(itemId,itemListBean.itemId)){
                        filterItem = itemListBean;
                        break;
                    }
                }
                break;
            }
        }


        if (filterSize != null && filterItem != null){
            screenJob(filterSize,filterItem,isDefault);
        }
    }

    /**默认状态处理**/
    private void screenClickJob(int classIndex, int position) {
        // Resolves a tapped tag from its row index and tag position, both of which must be in
        // range for dataSetReference.
        RespProductSpecifyType.SizeMapInfoBean sizeMapInfoBean = dataSetReference.get(classIndex);
        RespProductSpecifyType.SizeMapInfoBean.ItemListBean itemListBean = sizeMapInfoBean.itemList.get(position);
        screenJob(sizeMapInfoBean,itemListBean,false);
    }

    /**
     * With isDefault false, applies a tap to the selection: an item from a new class is added,
     * another item of an already chosen class replaces the old one, and tapping the chosen item
     * again deselects it. With isDefault true the selection is left alone. Statuses are then
     * rebuilt from scratch, sold-out rules are applied for single-row lists, and UpdateSelect is
     * told when the selection is complete.
     */
    private void screenJob(RespProductSpecifyType.SizeMapInfoBean sizeMapInfoBean, RespProductSpecifyType.SizeMapInfoBean.ItemListBean item ,boolean isDefault) {
        boolean isContains = false;   //默认是没有包含的
        FiltrationListInfo listInfo = new FiltrationListInfo(sizeMapInfoBean.classId, item.itemId);
        FiltrationListInfo filtrationListInfo = null;
        for (FiltrationListInfo it : pressInfo) {
            if (TextUtils.equals(it.classId, listInfo.classId)) {
                isContains = true;
                filtrationListInfo = it;  //当前的规格
                break;
            }
        }


        if (!isDefault){
            if (isContains) {
                // Example: class A has item 1 selected. Tapping 2 removes (A,1) and key 1 and adds
                // (A,2) with key 2. Tapping 1 instead removes (A,1) and key 1, leaving class A
                // unselected.
                if (TextUtils.equals(filtrationListInfo.classId,listInfo.classId) && !TextUtils.equals(filtrationListInfo.itemId , listInfo.itemId)){
                    pressInfo.remove(filtrationListInfo);
                    pressInfo.add(listInfo);
                    pressMap.remove(filtrationListInfo.itemId);
                    pressMap.put(listInfo.itemId,getPressInfo(sizeMapInfoBean,item));
                }else {
                    pressInfo.remove(filtrationListInfo);
                    pressMap.remove(item.itemId);
                }
            } else {
                pressInfo.add(listInfo);
                pressMap.put(item.itemId,getPressInfo(sizeMapInfoBean,item));
            }
        }

        resetStatus();
        // Each selected item becomes ITEM_PRESS. Any other item stays choosable only if its
        // merchTypeIdList shares an id with the intersection of all selected lists. Example:
        // selected lists {m1,m2} and {m2,m3} give {m2}, so an item with {m2,m4} is ITEM_NOR and
        // one with {m1} is ITEM_INVALID.
        if (pressInfo.size() > 0) {
            HashSet<String> filtrationList = filtrationList();
            for (Map.Entry<String, ItemStatus> subItem : validMap.entrySet()) {
                String key = subItem.getKey();
                ItemStatus vl = subItem.getValue();
                if (isContainsPress(key)) {
                    vl.status = ITEM_PRESS;
                } else {
                    if (isfiltrationList(filtrationList, vl)) {
                        vl.status = ITEM_NOR;
                    } else {
                        vl.status = ITEM_INVALID;
                    }
                }
            }

            // When the only selection is the item just handled, the other items in its row go back
            // to ITEM_NOR, so the user can switch within that class even if the intersection
            // excluded them.
            if (pressInfo.size() == 1 && isContainsPress(item.itemId)){
                List<RespProductSpecifyType.SizeMapInfoBean.ItemListBean> itemListBeans = sizeMapInfoBean.itemList;
                for (RespProductSpecifyType.SizeMapInfoBean.ItemListBean clickedBean : itemListBeans){
                    if (!TextUtils.equals(item.itemId,clickedBean.itemId)){
                        ItemStatus clickedItemStatus = validMap.get(clickedBean.itemId);
                        clickedItemStatus.status = ITEM_NOR;
                    }
                }
            }

        }
        isOneClassShow();
        // The listener gets a copy, so later changes to pressMap do not reach it.
        if (isPressComplete()) {
            mUpdateSelect.update(new HashMap<String, PressInfo>(pressMap));
        }

        // With nothing selected, every status returns to ITEM_NOR and the sold-out marks are
        // applied again.
        if (pressMap.size() == 0){
            resetStatus();
            isOneClassShow();
        }
    }

    /**
     * 仅存在一种规格时，需要加入售罄判断
     */
    public void isOneClassShow(){
        // Applies only when there is exactly one row and merchandise data exists. An item matches
        // an intgMerchTypeList entry when it equals the first element of that entry's itemIdList,
        // and soldout is compared as text through String.valueOf. A soldout value of 1 turns a
        // selected item into ITEM_PRESS_AVAILABLE and an unselected one into ITEM_PRESS_SELLOUT;
        // an unselected item that is not sold out goes back to ITEM_NOR. Both sold-out states stay
        // enabled.
        if (mProductSpecifyType == null || mProductSpecifyType.intgMerchTypeList == null){
            return;
        }
        if (dataSetReference.size() != 1){
            return;
        }
        for (Map.Entry<String, ItemStatus> subItem : validMap.entrySet()) {
            String itemId = subItem.getKey();
            ItemStatus vl = subItem.getValue();
            for (RespProductSpecifyType.IntgMerchTypeListBean intgMerchTypeListBean :mProductSpecifyType.intgMerchTypeList){
                if (TextUtils.equals(itemId,intgMerchTypeListBean.itemIdList.get(0))){
                    if (vl.status == ITEM_PRESS){
                        if(TextUtils.equals(String.valueOf(intgMerchTypeListBean.soldout),"1")){
                            vl.status = ITEM_PRESS_AVAILABLE;
                        }
                        continue;
                    }
                    if(TextUtils.equals(String.valueOf(intgMerchTypeListBean.soldout),"1")){
                        vl.status = ITEM_PRESS_SELLOUT;
                    }else {
                        vl.status = ITEM_NOR;
                    }
                }
            }
        }
        Logger.d("", "");
    }


    /**
     * Acts only when vl's class equals sizeMapInfoBean's class. It then returns whether the first
     * item in that row that is neither selected nor invalid overlaps filterList, or false if the
     * row has no such item.
     */
    public boolean isEquative(ItemStatus vl, RespProductSpecifyType.SizeMapInfoBean sizeMapInfoBean, HashSet<String> filterList) {
        if (TextUtils.equals(vl.info.classId, sizeMapInfoBean.classId)) { //仅处理同一个列表中的规格
            for (int i = 0; i < dataSetReference.size(); i++) {
                if (TextUtils.equals(dataSetReference.get(i).classId, vl.info.classId)) {
                    List<RespProductSpecifyType.SizeMapInfoBean.ItemListBean> itemList = dataSetReference.get(i).itemList;
                    for (RespProductSpecifyType.SizeMapInfoBean.ItemListBean info : itemList) {
                        ItemStatus itemStatus = validMap.get(info.itemId);
                        if (itemStatus.status != ITEM_PRESS && itemStatus.status != ITEM_INVALID) {  //跳过已选中和不可选的规格
                            return isfiltrationList(filterList, itemStatus);
                        }
                    }
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Appends the id of every ITEM_INVALID item to invalidItems; repeated calls append the same
     * ids again.
     */
    public void addInvalidItems() {
        for (Map.Entry<String, ItemStatus> subItem : validMap.entrySet()) {
            String key = subItem.getKey();
            ItemStatus vl = subItem.getValue();
            if (vl.status == ITEM_INVALID) {
                invalidItems.add(key);
            }
        }

    }

    // 根据所选规格生成PressInfo
    public PressInfo getPressInfo(RespProductSpecifyType.SizeMapInfoBean sizeMapInfoBean, RespProductSpecifyType.SizeMapInfoBean.ItemListBean item){
        // Builds a new PressInfo from the row's classId and the item's fields, the same shape
        // initData stores in validMap.
        PressInfo pressInfo = new PressInfo(sizeMapInfoBean.classId, item.itemId, item.itemTitle, item.condition, item.merchTypeIdList);
        return pressInfo;
    }


    //判断选中的是否有相同
    public boolean isContainsPress(String in) {
        // Matches by itemId alone, across all classes.
        if (pressInfo == null || pressInfo.size() == 0) {
            return false;
        }

        for (FiltrationListInfo info : pressInfo) {
            if (TextUtils.equals(info.itemId, in)) {
                return true;
            }
        }
        return false;
    }

    //判断是否有交集
    public boolean isfiltrationList(HashSet<String> has, ItemStatus inItem) {
        // Intersects a copy of has, so neither argument changes; an empty has or an empty
        // intersection gives false.
        List<String> list = new ArrayList<>(has);
        list.retainAll(inItem.info.merchTypeIdList);
        return list.size() > 0;
    }


    //取已选规格merchTypeId的交集
    public HashSet<String> filtrationList(FiltrationListInfo listInfo) {
        List<List<String>> inList = new ArrayList<>();
        for (FiltrationListInfo info : pressInfo) {
            ItemStatus itemStatus = validMap.get(info.itemId);
            inList.add(new ArrayList<>(itemStatus.info.merchTypeIdList));
        }
        return getRepetitions(inList);
    }

    //取已选规格merchTypeId的交集
    public HashSet<String> filtrationList() {
        // Collects a copy of each selected item's merchTypeIdList from validMap and intersects
        // them. The copies matter because getRepetitions narrows the first list in place. Every
        // selected itemId must be present in validMap.
        List<List<String>> inList = new ArrayList<>();
        for (FiltrationListInfo info : pressInfo) {
            ItemStatus itemStatus = validMap.get(info.itemId);
            inList.add(new ArrayList<>(itemStatus.info.merchTypeIdList));
        }
        return getRepetitions(inList);
    }

    /**
     * 获取重复元素
     *
     * @param list
     * @return
     */
    public HashSet<String> getRepetitions(List<List<String>> list) {
        // Starts from the first inner list itself and narrows it with retainAll, so that list is
        // modified. An empty outer list gives an empty set, and a single list comes back unchanged
        // as a set. Example: [[a,b,c],[b,c],[c,d]] narrows to [b,c] and then to [c], giving {c}.
        List<String> reList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                reList = list.get(i);
                if (list.size() != 1) {  //多于一组时与下一组取交集
                    reList.retainAll(list.get(i +1));
                }
               } else {
                reList.retainAll(list.get(i));
            }
        }
        return new HashSet<>(reList);
    }


    /**
     * Intersects the merchTypeIdList of every PressInfo in entry.pressInfo, starting from a copy
     * of the first in map order. Returns the first remaining id, or an empty string if none remain
     * or the map is empty. Example: [a,b,c] then [c,b] leaves [b,c] and returns b.
     */
    public String getMerchTypeId(PressEntity entry) {
        int sn = 0;
        List<String> merTypeList = new ArrayList<>();
        for (String classId : entry.pressInfo.keySet()) {
            PressInfo pressInfo = entry.pressInfo.get(classId);
            if (sn == 0) {
                merTypeList = new ArrayList<>(pressInfo.merchTypeIdList);
            } else {
                merTypeList.retainAll(pressInfo.merchTypeIdList);
            }
            sn++;
        }
        if (merTypeList.size() > 0) {
            return merTypeList.get(0);
        }
        return "";
    }

    /**
     * Returns the first merchandise entry whose merchTypeId equals the id from getMerchTypeId, or
     * null if none does.
     */
    public RespProductSpecifyType.IntgMerchTypeListBean matchingIntgMerchTypeList(List<RespProductSpecifyType.IntgMerchTypeListBean> mDataIntgMerchTypeList, PressEntity pressSelect) {
        String press = getMerchTypeId(pressSelect);
        for (RespProductSpecifyType.IntgMerchTypeListBean bean : mDataIntgMerchTypeList) {
            if (TextUtils.equals(press, bean.merchTypeId)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * 整型排序方法
     *
     * @param list
     * @return
     */
    public String sortPress(List<String> list) {
        // Sorts a copy numerically and joins the ids with no separator, so [12, 3] becomes 312;
        // any non-numeric id throws NumberFormatException.
        StringBuilder sb = new StringBuilder();
        ArrayList<String> arr = new ArrayList<>(list);
        Collections.sort(arr,new Comparator<String>() {
            public int compare(String o1, String o2) {
                Integer i1 = Integer.parseInt(o1);
                Integer i2 = Integer.parseInt(o2);
                return i1-i2;
            }
        });
        for(String so : arr){
            sb.append(so);
        }

        return sb.toString();
    }

    /**
     * Builds the same joined key from the map's keys.
     */
    public String sortPress(HashMap<String, PressInfo> pressInfoHashMap) {
        StringBuilder sb = new StringBuilder();
        List<Map.Entry<String, PressInfo>> list = new ArrayList<>(pressInfoHashMap.entrySet());
        Collections.sort(list,new Comparator<Map.Entry<String, PressInfo>>() {
            public int compare(Map.Entry<String, PressInfo> o1, Map.Entry<String, PressInfo> o2) {
                return Integer.parseInt(o1.getKey()) - Integer.parseInt(o2.getKey());
            }
        });
        for(Map.Entry<String , PressInfo> obj: list){
            sb.append(obj.getKey());
        }
        return sb.toString();
    }

    /**
     * Returns the first saved entry whose joined key matches and whose key set is equal, or null.
     * The key-set check separates maps whose joined digits coincide, such as {1, 23} and {1, 2,
     * 3}, which both give 123.
     */
    public PressEntity sortSelect(HashMap<String, PressInfo> press, List<PressEntity> selectPressList) {
        String keyPress = sortPress(press);
        for (int i = 0; i < selectPressList.size(); i++) {
            PressEntity pressEntity = selectPressList.get(i);
            if (TextUtils.equals(keyPress, sortPress(pressEntity.pressInfo)) && press.keySet().equals(pressEntity.pressInfo.keySet())) {
                return pressEntity;
            }
        }
        return null;
    }


    /**
     * Replaces the selection map without touching pressInfo or statuses, so the caller must keep
     * the two consistent.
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
     * Returns the live set rather than a copy, so changes the caller makes affect later taps.
     */
    public HashSet<FiltrationListInfo> getHashPressKeyInfo() {
        return pressInfo;
    }

    /**
     * True when the number of selected items equals getCount().
     */
    public boolean isPressComplete() {
        return getCount() == pressMap.size();
    }


    /**
     * 清除所有选中状态
     */
    public void resetPress() {
        // Empties the selection but leaves statuses as they are; resetStatus or screenMode clears
        // the display as well.
        pressMap.clear();
        pressInfo.clear();
        pressSet.clear();
    }

    /**
     * Sets every status to ITEM_NOR and keeps the selection.
     */
    public void resetStatus() {
        Iterator<Map.Entry<String, ItemStatus>> iterator = validMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ItemStatus> itemStatoEntry = iterator.next();

            ItemStatus itemStatus = itemStatoEntry.getValue();
            itemStatus.status = ITEM_NOR;
        }
    }


    /**
     * 获取指定位置的子View
     * @param position
     */
    public void updateItem(int position){
        mListView.getChildAt(position);

    }


    /**
     * Holds one row's views. ButterKnife.bind fills both fields through
     * MenuLinkageAdapter$ViewHolder_ViewBinding, so both ids must exist in the row layout.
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
