/*
 * Renders one row per specification class, made of a title and a tag flow of that class's item
 * titles, and keeps a pressed, normal or disabled state for every item in validMap, keyed by item
 * id. initData must run before the rows are drawn, because it fills the row titles, the
 * title-to-items lists and validMap from the spec list. A tap on an enabled tag goes to screen,
 * which toggles the item in pressMap. screenCondition then recomputes every state from the item's
 * condition map, and notifyDataSetChanged redraws all rows so that each tag rereads its state from
 * validMap.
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
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.view.flowlayout.FlowLayout;
import com.pritefen.live.view.flowlayout.TagAdapter;
import com.pritefen.live.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCarChoicesAdapter extends AbstractAdapter<RespProductSpecifyType.SizeMapInfoBean> {
    private static final String TAG = ShoppingCarChoicesAdapter.class.getName();
    private List<String> classTypeTitle = new ArrayList<>();
    private List<String> itemTitle = new ArrayList<>();
    private HashMap<String, String> mClassTitleClassIdMap = new LinkedHashMap<>();//记录分类的id
    private HashMap<String, List<String>> mClassTitleItemTitleMap = new LinkedHashMap<>();//记录分类title下所有item的title信息
    private HashMap<String, HashMap<String, List<String>>> mItemIdConditionMap = new LinkedHashMap<>();//itemid和联动条件
    /**
     * Holds the state of every item, keyed by item id in spec order; each ItemStatus also carries
     * the item's class id, which screenSameClass reads. Duplicate item ids keep only the later
     * entry.
     */
    private HashMap<String, ItemStatus> validMap = new LinkedHashMap<>();

    public static final int ITEM_PRESS = 1;     //按下
    public static final int ITEM_NOR = 2;       //正常
    public static final int ITEM_INVALID = 3;   //不可用 灰色

    /**
     * Holds the items currently selected, keyed by item id. Whether an id is present here decides
     * whether a tap selects or deselects the item.
     */
    private HashMap<String, PressInfo> pressMap = new LinkedHashMap<>();
    private ListView mListView;

    public ShoppingCarChoicesAdapter(Context con, List<RespProductSpecifyType.SizeMapInfoBean> ent, ListView listView) {
        super(con, ent);
        mListView = listView;
    }

    /**
     * Entries are appended to the existing lists and maps without clearing them, and every item
     * starts as ITEM_NOR. Item titles are stored in itemList order, and getView relies on that
     * order to map a tag index back to its item.
     */
    public void initData(List<RespProductSpecifyType.SizeMapInfoBean> ent){
        dataSetReference = ent;
        //遍历集合

        for(RespProductSpecifyType.SizeMapInfoBean sizeMap : ent){
            List<String> itemTtile = new ArrayList<>();
            classTypeTitle.add(sizeMap.classTitle);
            mClassTitleClassIdMap.put(sizeMap.classTitle,sizeMap.classId);
            for(RespProductSpecifyType.SizeMapInfoBean.ItemListBean item : sizeMap.itemList){
                itemTtile.add(item.itemTitle);
                ItemStatus status = new ItemStatus(ITEM_NOR);
                status.info = new PressInfo(sizeMap.classId,item.itemId,item.itemTitle);
                validMap.put(item.itemId,status);
            }
            // getView looks rows up by class title, so two classes with the same title would both
            // show the later item list.
            mClassTitleItemTitleMap.put(sizeMap.classTitle, itemTtile);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row layout gets a new holder stored in its tag; a recycled row reuses the holder
        // it already has.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_shoppingcarchoice_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // position is captured by both anonymous classes below, so every tag and every click
        // resolves against this row's spec class.
        holder.tvTopSelect.setText(classTypeTitle.get(position));
        final List<String> stringList = mClassTitleItemTitleMap.get(classTypeTitle.get(position));
        final TagFlowLayout flayout = holder.idTopFlowlayout;
        holder.idTopFlowlayout.setAdapter(new TagAdapter<String>(stringList) {
            @Override
            public View getView(FlowLayout parent, final int position1, String itemstr) {
                TextView tv = (TextView) inflater.inflate(R.layout.item_shoppingcar_choice,
                        flayout, false);
                tv.setText(itemstr);

                // The tag index indexes itemList directly, which is valid because initData built
                // stringList in the same order.
                RespProductSpecifyType.SizeMapInfoBean.ItemListBean item = dataSetReference.get(position).itemList.get(position1);

                final ItemStatus status = validMap.get(item.itemId);
                if(status != null){
                    if(status.status == ITEM_NOR){
                        tv.setEnabled(true);
                        tv.setTextColor(ResourcesUtil.getResourcesColor(R.color.black));
                        tv.setBackgroundResource(R.drawable.shoppingcar_choice_normal_bg);
                    }else if(status.status == ITEM_PRESS){
                        tv.setEnabled(true);
                        tv.setTextColor(ResourcesUtil.getResourcesColor(R.color.black));
                        tv.setBackgroundResource(R.drawable.shoppingcar_choice_press_bg);
                    }else{
                        tv.setEnabled(false);
                        tv.setTextColor(ResourcesUtil.getResourcesColor(R.color.gray));
                        tv.setBackgroundResource(R.drawable.shoppingcar_choice_normal_bg);
                    }
                }else {
                    tv.setEnabled(false);
                    tv.setTextColor(ResourcesUtil.getResourcesColor(R.color.gray));
                    tv.setBackgroundResource(R.drawable.shoppingcar_choice_normal_bg);
                }

                return tv;
            }
        });

        holder.idTopFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, View view1, final int position1, FlowLayout parent) {
                // Disabled tags ignore taps. screen only changes validMap and pressMap, so
                // notifyDataSetChanged is what makes the new states visible.
                if(view.isEnabled()){
                    //筛选规格
                    screen(position, position1);
                    notifyDataSetChanged();
                }
                return true;

            }
        });

        return convertView;
    }

    /**
     *
     * @param position 行位置
     * @param position1 列位置
     */
    private void screen(int position,int position1){
        // Toggles the tapped item. If it is already in pressMap, it is removed and bool stays true
        // (deselect); otherwise it is added and bool becomes false (select). screenCondition then
        // recomputes the states in that direction.
        final RespProductSpecifyType.SizeMapInfoBean sizeMap = dataSetReference.get(position);
        final RespProductSpecifyType.SizeMapInfoBean.ItemListBean item = sizeMap.itemList.get(position1);
        //选择了该item联动所有条件的数据  如果bool为true则表示取消
        boolean bool = true;
        PressInfo tempInfo = pressMap.get(item.itemId);
        if(tempInfo != null){
            bool = true;
            pressMap.remove(item.itemId);
        }else{
            PressInfo info = new PressInfo(sizeMap.classId,item.itemId,item.itemTitle);
            pressMap.put(item.itemId,info);
            bool = false;
        }
        //筛选联动条件
        screenCondition(item.condition,item.itemId,bool);
    }

    private void pressStatus(String itemId,final boolean bool){
        ItemStatus status = validMap.get(itemId);
        if(status != null){
            if(bool){
                status.status = ITEM_PRESS;
            }else{
                status.status = ITEM_NOR;
            }
        }
    }

    /**
     * Keys of map are item ids that keep their state in the first pass, and its values list item
     * ids that the second pass sets to normal. In the first pass, every other item that is neither
     * a key nor selected becomes ITEM_NOR if it shares the tapped item's class, and ITEM_INVALID
     * otherwise. Example: with classes Color {Red, Blue} and Size {S, M}, selecting Red with map
     * {k: [S]} leaves Red pressed, Blue normal, and S and M invalid; the second pass then turns S
     * back to normal.
     */
    public void screenCondition(LinkedHashMap<String, List<String>> map,String itemId,boolean bool){

        // The condition map is applied once, after the entries of validMap are handled.
        for(Map.Entry<String,ItemStatus> temp: validMap.entrySet()){

            if(!TextUtils.equals(itemId,temp.getKey())){
                //处理其余的item
                if(bool){
                    List<String> strList = map.get(temp.getKey());
                    if(strList == null && pressMap.get(temp.getKey()) == null){
                        ItemStatus status = validMap.get(temp.getKey());
                        if(screenSameClass(itemId, status.info.itemId)){
                            status.status = ITEM_NOR;
                        }else {
                            status.status = ITEM_INVALID;
                        }
                    }
                }else{
                    PressInfo info = pressMap.get(temp.getKey());
                    List<String> strList = map.get(temp.getKey());
                    if(info == null){
                        if(strList == null){
                            ItemStatus status = validMap.get(temp.getKey());
                            if(screenSameClass(itemId, status.info.itemId)){
                                status.status = ITEM_NOR;
                            }else {
                                status.status = ITEM_INVALID;
                            }
                        }
                    }
                }
            }else{
                //处理当前item
                if(bool){
                    validMap.get(itemId).status = ITEM_NOR;
                    //如果按下已全部未选择则全部重置为未按下状态
                    resetStatus();
                    break;
                }else{
                    validMap.get(itemId).status = ITEM_PRESS;
                }
            }
        }

        // Items listed in the map become normal. On deselect this includes selected items; on
        // select, items that are in pressMap are left as they are.
        Iterator it = map.entrySet().iterator();
        while(it.hasNext()){
            Map.Entry<String,List<String>> item = (Map.Entry<String, List<String>>) it.next();
            //处理联动条件的数据的可用状态和未选中状态
            for(String temp2:item.getValue()){
                if(bool){
                    validMap.get(temp2).status = ITEM_NOR;
                }else{
                    PressInfo info = pressMap.get(temp2);
                    if(info == null){
                        validMap.get(temp2).status = ITEM_NOR;
                    }
                }
            }
        }
    }

    /**
     * The first scan stops at the first ITEM_PRESS. Only if it finds none does the second scan set
     * every item to ITEM_NOR, disabled items included.
     */
    public void resetStatus(){
        boolean bool = false;
        Iterator it = validMap.entrySet().iterator();
        while(it.hasNext()){
            Map.Entry<String,ItemStatus> entry = (Map.Entry<String, ItemStatus>) it.next();
            ItemStatus status = entry.getValue();
            if(status.status == ITEM_PRESS){
                bool = true;
                break;
            }
        }
        if(!bool){
            Iterator it2 = validMap.entrySet().iterator();
            while(it2.hasNext()){
                Map.Entry<String,ItemStatus> entry = (Map.Entry<String, ItemStatus>) it2.next();
                ItemStatus status = entry.getValue();
                status.status = ITEM_NOR;
            }
        }

    }

    /**
     * Identifies one item by its class id, item id and title; it is used as ItemStatus.info and as
     * the values of pressMap.
     */
    class PressInfo {
        String classId;
        String itemId;
        String itemTitle;

        public PressInfo(String titleId, String itemId, String itemTitle) {
            this.classId = titleId;
            this.itemId = itemId;
            this.itemTitle = itemTitle;
        }
    }

    class ItemStatus {
        public int status;  //3禁用 1按下 2正常  状态
        public PressInfo info;

        public ItemStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Compares the class ids recorded in validMap for the two items; both ids must have entries
     * there.
     */
    private boolean screenSameClass(String itemId,String tempItemId){
        ItemStatus status1 = validMap.get(itemId);
        ItemStatus status2 = validMap.get(tempItemId);
        return TextUtils.equals(status1.info.classId,status2.info.classId);
    }

    /**
     * 获取ListView中对应位置的Item
     * @param position item的位置
     */
    public void updateItem(int position) {
        mListView.getChildAt(position);
    }

    /**
     * Holds the row's class title and tag flow; ButterKnife binds them from the row layout, and
     * the holder is reused through the convertView tag.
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
