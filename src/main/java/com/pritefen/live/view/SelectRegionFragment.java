/*
 * Shows a bottom-anchored dialog with three linked wheels for choosing a province, a city and a
 * district. The province array and two lookup maps come in through newInstance: cities are keyed
 * by province title and districts by city title. onCreateDialog finds the wheels, and
 * setUpListener then fills them in cascade through updateCities and updateAreas. Each wheel change
 * runs onChanged, which refills the wheels below it and refreshes the current name and ID fields.
 * The select button hands those three names and IDs, with the tag, to the listener.
 */
package com.pritefen.live.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.entity.resp.RespPCDEntity;
import com.pritefen.live.utils.DisplayMetricsUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class SelectRegionFragment extends DialogFragment implements View.OnClickListener, OnWheelChangedListener {

    private String tag;
    private WheelView mViewProvince;
    private WheelView mViewCity;
    private WheelView mViewDistrict;

    /**
     * Provinces shown on the first wheel; the wheel's current position is used directly as an
     * index into this array.
     */
    protected RespPCDEntity.Province[] mProvinceDatas;

    /**
     * Current selection state. updateCities, updateAreas and onChanged write these fields, and the
     * select button reads them.
     */
    protected String mCurrentProviceName;
    public String mCurrentProviceID;
    protected String mCurrentCityName;
    public String mCurrentCityID;
    /**
     * Starts empty. updateAreas overwrites it only when the first district has a non-empty title,
     * so otherwise it keeps whatever value it held before.
     */
    protected String mCurrentDistrictName = "";
    public String mCurrentDistrictID;

    private Map<String, String> mTreeMap;

    public SelectRegionFragment() {
    }

    public SelectRegionFragment(SelectDialogListener mListener) {
        this.mListener = mListener;
    }

    /**
     * The SoftReference wrapper means get() can return null, which the update methods turn into an
     * empty list. A title with no map entry makes get() throw, and the surrounding try blocks
     * catch that.
     */
    protected Map<String, SoftReference<RespPCDEntity.City[]>> mCitisDatasMap = new LinkedHashMap<String, SoftReference<RespPCDEntity.City[]>>();
    protected Map<String, SoftReference<RespPCDEntity.Distinct[]>> mDistrictDatasMap = new LinkedHashMap<String, SoftReference<RespPCDEntity.Distinct[]>>();

    SelectDialogListener mListener;

    /**
     * Rejects a null map with IllegalArgumentException. The title, converted through
     * YHDXUtils.getObjectString, and the tag go into the arguments bundle, while the map is kept
     * on a field.
     */
    public static SelectRegionFragment newInstance(Object title, Map<String, String> treeMap, String tag, SelectDialogListener listener) {
        if(treeMap == null){
            throw new IllegalArgumentException("conditions Can not be null");
        }
        SelectRegionFragment dialog = new SelectRegionFragment(listener);
        Bundle args = new Bundle();
        String title2 = YHDXUtils.getObjectString(title).toString();
        args.putString("title", title2);
        args.putCharSequence("tag", tag);
        dialog.mTreeMap = treeMap;
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Only the tag goes into the arguments bundle; the province array and both maps are assigned
     * straight to fields.
     */
    public static SelectRegionFragment newInstance(RespPCDEntity.Province[] provinces,
                                                    Map<String, SoftReference<RespPCDEntity.City[]>> citisDatasMap,
                                                    Map<String, SoftReference<RespPCDEntity.Distinct[]>> districtDatasMap,
                                                    String tag,
                                                    SelectDialogListener listener) {
        SelectRegionFragment dialog = new SelectRegionFragment(listener);
        Bundle args = new Bundle();
        args.putCharSequence("tag", tag);

        dialog.mProvinceDatas = provinces;
        dialog.mCitisDatasMap = citisDatasMap;
        dialog.mDistrictDatasMap = districtDatasMap;

        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == mViewProvince) {
            updateCities();
        } else if (wheel == mViewCity) {
            updateAreas();
        } else if (wheel == mViewDistrict) {
            // Relies on mCurrentCityName having been set by the last updateAreas call.
            mCurrentDistrictName = mDistrictDatasMap.get(mCurrentCityName).get()[newValue].title;
            mCurrentDistrictID = mDistrictDatasMap.get(mCurrentCityName).get()[newValue].districtId;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onClick(View view) {
    }


    /**
     * Must run after onCreateDialog has assigned all three wheels. It registers this object as the
     * change listener, fills the province wheel, and then populates the city and district wheels.
     */
    private void setUpListener() {
        // 添加change事件
        mViewProvince.addChangingListener(this);
        mViewCity.addChangingListener(this);
        mViewDistrict.addChangingListener(this);
        ArrayWheelAdapter adapter = new ArrayWheelAdapter<RespPCDEntity.Province>(getContext(), mProvinceDatas);
        adapter.setTextColor(AppContext.getApp().getResources().getColor(R.color.color_333333));
        mViewProvince.setViewAdapter(adapter);
        // Each wheel shows seven rows at a time.
        mViewProvince.setVisibleItems(7);
        mViewCity.setVisibleItems(7);
        mViewDistrict.setVisibleItems(7);
        updateCities();
        updateAreas();
    }

    /**
     * 根据当前的省，更新市WheelView的信息
     */
    private void updateCities() {
        try {
            int pCurrent = mViewProvince.getCurrentItem();
            mCurrentProviceName = mProvinceDatas[pCurrent].title;
            mCurrentProviceID = mProvinceDatas[pCurrent].districtId;
            RespPCDEntity.City[] cities0;
            RespPCDEntity.City[] cities = null;
            // A cleared soft reference yields null, which is replaced by an empty array so the
            // city wheel shows nothing.
            cities0 = mCitisDatasMap.get(mCurrentProviceName).get();
            if(cities0 == null){
                cities = new RespPCDEntity.City[0];
            }else{
                cities = cities0;
            }
            ArrayWheelAdapter adapter = new ArrayWheelAdapter<RespPCDEntity.City>(getContext(), cities);
            adapter.setTextColor(AppContext.getApp().getResources().getColor(R.color.color_333333));
            mViewCity.setViewAdapter(adapter);
            // Resets the city wheel to the first entry so the index that updateAreas reads is
            // valid for the new list.
            mViewCity.setCurrentItem(0);
            updateAreas();
        }catch (Exception e){
            Logger.exception(e);
        }
    }

    /**
     * 根据当前的市，更新区WheelView的信息
     */
    private void updateAreas() {
        try {
            if (mCitisDatasMap == null || mDistrictDatasMap == null) {
                return;
            }
            int pCurrent = mViewCity.getCurrentItem();
            // Picks the city at the city wheel's position within the current province's list. With
            // an empty list this access throws, and the catch below ends the update with the
            // previous city values kept.
            RespPCDEntity.City city = mCitisDatasMap.get(mCurrentProviceName).get()[pCurrent];
            mCurrentCityName = city.title;
            mCurrentCityID = city.districtId;
            RespPCDEntity.Distinct[] areas = mDistrictDatasMap.get(mCurrentCityName).get();
            if(areas == null){
                areas = new RespPCDEntity.Distinct[0];
            }
            ArrayWheelAdapter adapter = new ArrayWheelAdapter<RespPCDEntity.Distinct>(getContext(), areas);
            adapter.setTextColor(AppContext.getApp().getResources().getColor(R.color.color_333333));
            mViewDistrict.setViewAdapter(adapter);
            mViewDistrict.setCurrentItem(0);
            // Because the wheel was just reset to item 0, the first district becomes the default
            // selection.
            if(areas.length > 0){
                if(!TextUtils.isEmpty(areas[0].title)){
                    mCurrentDistrictName = areas[0].title;
                    mCurrentDistrictID = areas[0].districtId;
                }
            }
        }catch (Exception e){

        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_region, null);

        Bundle args = getArguments();
        args.getString("title");
        // Kept final so the select handler below can report it.
        final String tag = args.getString("tag");
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(view);

        mViewProvince = (WheelView) view.findViewById(R.id.id_province);
        mViewCity = (WheelView) view.findViewById(R.id.id_city);
        mViewDistrict = (WheelView) view.findViewById(R.id.id_district);

        // Has to follow the findViewById calls above, since setUpListener uses all three wheels.
        setUpListener();

        view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        view.findViewById(R.id.btnSelect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the select click does nothing and the dialog stays open.
                if (null != mListener) {
                    // Index 0 holds the province, 1 the city and 2 the district, for both names
                    // and IDs.
                    String[] selecedOptionValues = new String[3] ;
                    String[] selecedOptionIDValues = new String[3];
                    selecedOptionValues[0] = mCurrentProviceName;
                    selecedOptionValues[1] = mCurrentCityName;
                    selecedOptionValues[2] = mCurrentDistrictName;
                    selecedOptionIDValues[0] = mCurrentProviceID;
                    selecedOptionIDValues[1] = mCurrentCityID;
                    selecedOptionIDValues[2] = mCurrentDistrictID;
                    mListener.onDialogSelectClick(tag, selecedOptionValues,selecedOptionIDValues);
                    dismissAllowingStateLoss();
                }
            }
        });

        // Makes the dialog span the full screen width, pin to the bottom and use the dialogAnim
        // window animation.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = DisplayMetricsUtils.getWidthPixels();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(layoutParams);

        return dialog;
    }

    public interface SelectDialogListener {
        /**
         * @param tag The tag to identify the source of the dialog.
         * @param values Chosen province, city and district names.
         * @param valuesID IDs of the chosen province, city and district.
         */
        void onDialogSelectClick(CharSequence tag, String[] values,String[] valuesID);
    }

}
