/*
 * Shows a three-level province, city and district picker and reports the chosen names and ids to a
 * listener. newInstance stores the provinces and listener, then posts a load message to a Handler
 * bound to the creating thread's looper. The handler starts one worker thread, which turns the
 * province data into three parallel nested title lists and posts a success message back. On
 * success the handler shows the picker from those lists, and its selection callback maps the three
 * chosen indexes back into the province array to find the ids.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritefen.live.protocol.entity.resp.RespPCDEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PickerViewFragment implements View.OnClickListener{
    private final static int MSG_LOAD_DATA = 1;
    private final static int MSG_LOAD_SUCCESS = 2;
    private final static int MSG_LOAD_FAILED = 3;
    private static boolean isLoaded = false;
    private Context mContext;

    protected  RespPCDEntity.Province[] mProvinceDatas;
    /**
     * 所有省的所有市
     */
    protected Map<String, RespPCDEntity.City[]> mCitisDatasMap = new LinkedHashMap<>();
    /**
     * 所有市的所有区
     */
    protected  Map<String, RespPCDEntity.Distinct[]> mDistrictDatasMap = new LinkedHashMap<>();

    SelectDialogListener mSelectDialogListener;
    private Thread thread;
    /**
     * Top level of the picker data: one title per province, in mProvinceDatas order, filled by
     * initData.
     */
    private List<String> options1Items = new ArrayList<>();
    private ArrayList<String> provinceItem = new ArrayList<>();
    /**
     * cityItems.get(p) holds the city titles of province p in cityList order, so an index into it
     * also indexes mProvinceDatas[p].cityList.
     */
    private ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
    /**
     * areaItems.get(p).get(c) holds the district titles of city c of province p, in distinctList
     * order.
     */
    private ArrayList<ArrayList<ArrayList<String>>> areaItems = new ArrayList<>();

    public interface SelectDialogListener{
        /**
         * 选择地址id以后的监听
         */
        void onDialogSelectClick(CharSequence dialog, String[] addressName, String[] positon);
    }

    /**
     * Stores the data and listener on a new instance and queues MSG_LOAD_DATA; the picker appears
     * only later, after the worker thread has built the lists, so nothing is shown when this
     * returns.
     */
    public static PickerViewFragment newInstance(Context mContext,RespPCDEntity.Province[] provinces,
                                                 Map<String, RespPCDEntity.City[]> citisDatasMap,
                                                 Map<String, RespPCDEntity.Distinct[]> districtDatasMap,
                                                 String dialog, SelectDialogListener listener) {
        PickerViewFragment baseDialogFragment = new PickerViewFragment();
        Bundle args = new Bundle();
        baseDialogFragment.mContext = mContext;
        args.putCharSequence("tag", dialog);
        baseDialogFragment.mProvinceDatas = provinces;
        baseDialogFragment.mCitisDatasMap = citisDatasMap;
        baseDialogFragment.mDistrictDatasMap = districtDatasMap;
        baseDialogFragment.mSelectDialogListener = listener;
        baseDialogFragment.mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        return baseDialogFragment;
    }

    /**
     * Created with no explicit looper, so it binds to the looper of the thread that constructs the
     * instance, and its messages, including the worker's success message, are handled on that
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case MSG_LOAD_DATA:
                    // Keeps the lists from being filled twice if the load message arrives again,
                    // which would duplicate every entry.
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    showPickerView();
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    break;

            }
        }
    };

    private void showPickerView() {// 弹出选择器
        // Maps the three picked indexes to names from the lists and ids from mProvinceDatas; for
        // example indexes 1, 0, 2 give mProvinceDatas[1], city cityItems.get(1).get(0) with the id
        // of mProvinceDatas[1].cityList.get(0), and district areaItems.get(1).get(0).get(2).
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v)                 {
                //返回的分别是三个级别的选中位置
                String province = "";
                String provinceId = "";
                String city = "";
                String cityId = "";
                String distinct = "";
                String distinctId = "";
                if (mProvinceDatas != null && mProvinceDatas.length > 0) {
                    province = mProvinceDatas[options1].title;
                    provinceId = mProvinceDatas[options1].districtId;
                }

                if (cityItems != null && cityItems.size() > 0) {
                    // A province with no cities leaves city and cityId empty; otherwise the list
                    // index doubles as the cityList index because initData kept that order.
                    city = cityItems.size() > 0 && cityItems.get(options1).size() > 0 ? cityItems.get(options1).get(options2) : "";
                    cityId = cityItems.get(options1).size() > 0 ? mProvinceDatas[options1].cityList.get(options2).districtId : "";
                }

                if (cityItems != null && cityItems.size() > 0 &&
                        areaItems != null && areaItems.size() > 0) {
                    // A city with no districts, or a province with no cities, leaves the district
                    // name and id empty.
                    distinct = cityItems.size() > 0 &&
                            areaItems.get(options1).size() > 0 &&
                            areaItems.get(options1).get(options2).size() > 0 ? areaItems.get(options1).get(options2).get(options3) : "";
                    // District names and ids both come from the city's distinctList.
                    distinctId = areaItems.get(options1).size() > 0 &&
                            areaItems.get(options1).get(options2).size() > 0 ? mProvinceDatas[options1].cityList.get(options2).distinctList.get(options3).districtId : "";
                }

                String[] addressName = new String[3];
                String[] positon = new String[3];

                addressName[0] = province;
                addressName[1] = city;
                addressName[2] = distinct;
                positon[0] = provinceId;
                positon[1] = cityId;
                positon[2] = distinctId;
                // Index 0 to 2 of both arrays is province, city and district; this call passes an
                // empty string as the first argument.
                if (mSelectDialogListener != null) {
                    mSelectDialogListener.onDialogSelectClick("",addressName,positon);
                }
            }
        })

                .setTitleText("城市选择")
                .setOutSideCancelable(false)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();

        // The three lists are parallel, so the second and third columns follow the province and
        // city currently selected.
        pvOptions.setPicker(options1Items, cityItems, areaItems);
        pvOptions.show();
    }

    /**
     * Runs on the worker thread. mProvinceDatas, every cityList and every distinctList must be
     * non-null, or this throws on that thread.
     */
    private void initData() {
        // Builds all three lists in one pass, province by province, so index p in each list refers
        // to mProvinceDatas[p].
        for (int i = 0; i < mProvinceDatas.length; i++) {
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
            options1Items.add(mProvinceDatas[i].title);

            for (int c = 0; c < mProvinceDatas[i].cityList.size(); c++) {
                String CityName = mProvinceDatas[i].cityList.get(c).title;
                CityList.add(CityName);

                ArrayList<String> City_AreaList = new ArrayList<>();
                List<RespPCDEntity.Distinct> districts = mProvinceDatas[i].cityList.get(c).distinctList;
                for (int d = 0; d < districts.size(); d++) {
                    String AreaName = districts.get(d).title;
                    City_AreaList.add(AreaName);
                }

                Province_AreaList.add(City_AreaList);
            }

            cityItems.add(CityList);
            areaItems.add(Province_AreaList);
        }

        // Posted only after every list is complete, so the handler thread never reads a partly
        // built list.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    @Override
    public void onClick(View view) {

    }
}
