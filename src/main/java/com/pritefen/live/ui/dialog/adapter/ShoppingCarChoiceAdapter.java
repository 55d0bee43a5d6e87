/*
 * Shows one row per specification class of a product, each with a tag flow of that class's item
 * titles, and tracks which items are selected and which stay available. initData fills the title,
 * id and condition maps from the response data and must run before rows are drawn. Tapping an
 * enabled tag calls retainAll, which updates pressMap (selected items keyed "classId:itemTitle",
 * holding the item id) and validMap (availability keyed "classId:itemId" or by condition key and
 * value). notifyDataSetChanged then redraws every row, so each tag reads its state back from those
 * two maps.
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

public class ShoppingCarChoiceAdapter extends AbstractAdapter<RespProductSpecifyType.SizeMapInfoBean> {
    private static final String TAG = ShoppingCarChoiceAdapter.class.getName();
    private ListView mListView;

    public ShoppingCarChoiceAdapter(Context context, List<RespProductSpecifyType.SizeMapInfoBean> dataSet, ListView listView) {
        super(context, dataSet);
        mListView = listView;
    }

    /**
     * 总分类名称
     */
    private List<String> classTypeTitle = new ArrayList<>();
    private List<String> itemTitle = new ArrayList<>();
    /**
     * 分类名称-分类ID k-v
     */
    private HashMap<String, String> mClassTitleClassIdMap = new LinkedHashMap<>();
    /**
     * 分类名称 - 分类中元素名称
     */
    private HashMap<String, List<String>> mClassTitleItemTitleMap = new LinkedHashMap<>();
    /**
     * 元素ID - 条件列表
     */
    private HashMap<String, HashMap<String, List<String>>> mItemIdConditionMap = new LinkedHashMap<>();

    /**
     * 有效规格
     */
    private HashMap<String, ItemStatus> validMap = new LinkedHashMap<>();
    /**
     * 选中商品 分类:商品
     */
    private HashMap<String, String> pressMap = new LinkedHashMap<>();


    /**
     * Walks each class and its items in order, so each title list keeps the order of that class's
     * itemList; getView and the click handler depend on this to map a tag position back to
     * itemList. Class titles must be unique, and item ids unique across classes, since a later put
     * replaces an earlier one under the same key.
     */
    public void initData(List<RespProductSpecifyType.SizeMapInfoBean> dataSet) {
        // Rows and taps read items from this reference.
        this.dataSetReference = dataSet;

        for (RespProductSpecifyType.SizeMapInfoBean classEntity : dataSet) {
            classTypeTitle.add(classEntity.classTitle); //总分类名称赋值
            mClassTitleClassIdMap.put(classEntity.classTitle, classEntity.classId); //分类名称-分类ID赋值
            List<String> itemTitleList = new ArrayList<>();
            for (RespProductSpecifyType.SizeMapInfoBean.ItemListBean itemEntity : classEntity.itemList) {
                itemTitleList.add(itemEntity.itemTitle); //分类内商品名称
                mItemIdConditionMap.put(itemEntity.itemId, itemEntity.condition); //商品ID-条件
            }
            mClassTitleItemTitleMap.put(classEntity.classTitle, itemTitleList);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A holder is inflated and bound only for a new row; recycled rows reuse the holder kept
        // in the view tag.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_shoppingcarchoice_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //刷新数据
        final int index = position;
        holder.tvTopSelect.setText(classTypeTitle.get(position));
        final List<String> mvalus = mClassTitleItemTitleMap.get(classTypeTitle.get(position));
        final TagFlowLayout flayout = holder.idTopFlowlayout;
        // A new tag adapter is built on every call, so each redraw reads pressMap and validMap
        // afresh.
        final TagAdapter tagTopAdapter = new TagAdapter<String>(mvalus) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) inflater.inflate(R.layout.item_shoppingcar_choice, flayout, false);
                tv.setText(o);

                String itemTitle = mvalus.get(position);
                String classId = mClassTitleClassIdMap.get(classTypeTitle.get(index));
                // Selected tags take the pressed background and skip the availability checks.
                if (!TextUtils.isEmpty(pressMap.get(classId + ":" + itemTitle))) {
                    tv.setBackgroundResource(R.drawable.shoppingcar_choice_press_bg);
                } else {
                    // With no availability recorded yet, as before the first tap, every tag is
                    // enabled.
                    if (validMap.isEmpty()) {
                        tv.setEnabled(true);
                        tv.setTextColor(ResourcesUtil.getResourcesColor(R.color.black));
                        tv.setBackgroundResource(R.drawable.shoppingcar_choice_normal_bg);
                    } else {
                        String itemId = dataSetReference.get(index).itemList.get(position).itemId;

                        // Looks up by class id and item id, the key format the itemList loop of
                        // retainAll writes. Example: validMap holds "c1:i1" and "c1:i2"; a tag in
                        // class c2 with item i5 finds no "c2:i5" key, unless a condition entry
                        // wrote exactly that key, and is drawn disabled and gray.
                        ItemStatus itemStatus = validMap.get(classId + ":" + itemId);
                        if (itemStatus != null) {
                            if (itemStatus.status) {
                                tv.setEnabled(true);
                                tv.setTextColor(ResourcesUtil.getResourcesColor(R.color.black));
                                tv.setBackgroundResource(R.drawable.shoppingcar_choice_normal_bg);
                            } else {
                                tv.setEnabled(true);
                                tv.setTextColor(ResourcesUtil.getResourcesColor(R.color.black));
                                tv.setBackgroundResource(R.drawable.shoppingcar_choice_normal_bg);
                            }
                        } else {
                            tv.setEnabled(false);
                            tv.setTextColor(ResourcesUtil.getResourcesColor(R.color.gray));
                            tv.setBackgroundResource(R.drawable.shoppingcar_choice_normal_bg);
                        }
                    }
                }
                // Same "classId:itemTitle" format as the pressMap keys.
                tv.setTag(classId + ":" + itemTitle);
                return tv;
            }
        };
        holder.idTopFlowlayout.setAdapter(tagTopAdapter);

        holder.idTopFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, View parentView, int position, FlowLayout flowLayout) {
                // Disabled tags ignore taps, but the tap is still reported as handled.
                if (view.isEnabled()) {
                    String classId = mClassTitleClassIdMap.get(classTypeTitle.get(index));
                    String itemTitle = mvalus.get(position);
                    // Relies on itemList and mvalus sharing the same order, as built by initData.
                    String itemId = dataSetReference.get(index).itemList.get(position).itemId;

                    HashMap<String, List<String>> condition = mItemIdConditionMap.get(itemId); //商品ID-条件
                    /*
                    取条件与选中的完全匹配的有效商品列表
                     */
                    retainAll(condition, itemTitle, itemId, classId, index);

                    // Redraws every row, not just this one, since a tap can change availability in
                    // other classes.
                    notifyDataSetChanged();
                }

                return true;
            }
        });

        return convertView;
    }

    /**
     * 取条件与选中的完全匹配的有效商品列表
     *
     * @param itemConditons 条件
     * @param itemTitle     商品名称
     * @param itemId        商品ID
     * @param classId       当前分类ID
     * @param index         点击的分类的位置
     * @return 始终为 false
     */
    private boolean retainAll(HashMap<String, List<String>> itemConditons, String itemTitle, String itemId, String classId, int index) {
        // Before recording the tap, drops any selection already made in the same class, so at most
        // one item per class stays in pressMap.
        if (!pressMap.isEmpty()) {
            //选中过
            String selectItem = classId + ":" + itemTitle; //格式：分类ID:商品名称
            if (!TextUtils.isEmpty(pressMap.get(selectItem))) {
                // The tapped key is removed here but put back at the end. Example: pressMap
                // {c1:Red=i1}, tap Red in c1; it is removed here, removeKey stays empty, and the
                // final put restores c1:Red=i1 without clearing validMap.
                pressMap.remove(selectItem); //已选中的，则清除
            }


            // Keys are collected first and removed after the loop, because removing from a HashMap
            // while iterating its entry set throws ConcurrentModificationException.
            List<String> removeKey = new ArrayList<>();
            for (Map.Entry<String, String> select : pressMap.entrySet()) {
                String key = select.getKey();
                // Splits at the first colon, so a class id must not contain ':' for this
                // comparison to match.
                String classIdTmp = key.substring(0, key.indexOf(":"));
                String itemTitleTmp = key.substring(key.indexOf(":") + 1);
                if (TextUtils.equals(classId, classIdTmp)) {
                    removeKey.add(key); //同分类中已选中的选项
                }
            }

            for (String key : removeKey) {
                pressMap.remove(key); //清除同分类中已选中的选项
            }
            // Switching to another item in the same class discards all availability, so it is
            // rebuilt from this tap only.
            if (!removeKey.isEmpty()) {
                validMap.clear(); //如果同一分类中有选中的，那么清空所有的有效规格
            }
        }

        // Marks the items of the tapped class: one already in validMap becomes true, and a missing
        // one gets a false entry. Afterwards every item of this class has an entry, so none of
        // them is drawn disabled.
        List<RespProductSpecifyType.SizeMapInfoBean.ItemListBean> itemList = dataSetReference.get(index).itemList;
        if (itemList != null && itemList.size() > 0) {
            for (RespProductSpecifyType.SizeMapInfoBean.ItemListBean itemEntity : itemList) {
                String classAndItem = classId + ":" + itemEntity.itemId;

                ItemStatus status = validMap.get(classAndItem);
                if (status != null) {
                    //已包括,将状态设为可选
                    status.status = true;
                    validMap.put(classAndItem, status);
                } else {
                    status = new ItemStatus();
                    status.status = false;
                    validMap.put(classAndItem, status);
                }
            }
        }


        /*
        按被点击商品的条件更新有效规格
         */
        for (Map.Entry<String, List<String>> entry : (itemConditons != null ? itemConditons : new HashMap<String, List<String>>()).entrySet()) {
            String classItemId = entry.getKey();

            List<String> titleList = entry.getValue();

            if (itemId == null || itemId.isEmpty()) {

            } else {
                //有效id不为空
                for (String conditonStr : titleList) {
                    //循环条件
                    if (!pressMap.isEmpty()) {
                        //选中过
                        for (Map.Entry<String, String> select : pressMap.entrySet()) {
                            //循环选中的商品
                            String selectItemId = select.getValue();
                            /*
                             * 取选中的商品的条件
                             */
                            HashMap<String, List<String>> selectConditon = mItemIdConditionMap.get(selectItemId); //商品ID-条件
                            if (selectConditon != null) {
                                Iterator<Map.Entry<String, List<String>>> conditionIterator = selectConditon.entrySet().iterator();
                                while (conditionIterator.hasNext()) {
                                    Map.Entry<String, List<String>> conditionMap = conditionIterator.next();
                                    List<String> conditionList = conditionMap.getValue();

                                    // Each value writes the same key, so the last value of each
                                    // condition list decides. For a list ["S","M"] and conditonStr
                                    // "M", "S" writes false and then "M" writes true, while
                                    // ["M","S"] leaves false.
                                    for (String val : conditionList) {
                                        if (TextUtils.equals(val, conditonStr)) {
                                            ItemStatus status = new ItemStatus();
                                            status.status = true;
                                            validMap.put(classItemId + ":" + conditonStr, status);
                                        } else {
                                            ItemStatus status = new ItemStatus();
                                            status.status = false;
                                            validMap.put(classItemId + ":" + conditonStr, status);
                                        }
                                    }
                                }
                            } else {
                                //选中的商品没有条件
                                ItemStatus status = new ItemStatus();
                                status.status = true;
                                validMap.put(classItemId + ":" + conditonStr, status);
                            }
                        }

                    } else {
                        //尚未选中任何商品，条件全部可选
                        ItemStatus status = new ItemStatus();
                        status.status = true;
                        validMap.put(classItemId + ":" + conditonStr, status);
                    }
                }
            }
        }
        // Recorded after the availability update, so the loops above never compare the tapped item
        // against itself.
        pressMap.put(classId + ":" + itemTitle, itemId); //添加本次选中的商品

        Logger.e(TAG, "可选的规格:" + validMap.toString());
        Logger.e(TAG, "选中的规格:" + pressMap.toString());
        return false;
    }

    public void updateItem(int position) {
        mListView.getChildAt(position);
    }

    /**
     * Availability flag stored in validMap; getView enables a tag whenever its entry exists.
     */
    class ItemStatus {
        boolean status;
    }

    /**
     * Holds the row's title and tag layout, which ButterKnife fills from the ids on its fields
     * when the holder is constructed.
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
