/*
 * Lets the user pick a province and then a city from a bottom sheet, and reports the chosen names
 * and district ids to a listener. dialogShow stores the region data and shows the window, which
 * runs onCreate to bind views, set up the adapter and attach listeners. It then sizes the window
 * and fills the list with provinces. One list view and one shared Object list serve both levels.
 * Tapping a province remembers it and switches to the city tab, which reloads the list with that
 * province's cities, and tapping a city reports the pair and closes the dialog.
 */
package com.pritefen.live.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.RespPCDEntity;
import com.pritefen.live.protocol.entity.resp.RespPCDEntity.City;
import com.pritefen.live.protocol.entity.resp.RespPCDEntity.Province;
import com.pritefen.live.ui.dialog.adapter.RegionAdapter;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductSelectRegionDialog extends Dialog {
    @BindView(R.id.rb_province)
    RadioButton rbProvince;
    @BindView(R.id.rb_city)
    RadioButton rbCity;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private Context context;
    private RegionAdapter regionAdapter;
    /**
     * Region data supplied by dialogShow; the province tab reads its provinceList.
     */
    private RespPCDEntity.Entity data;
    /**
     * The province tapped most recently; the city tab and a city tap both depend on it being set.
     */
    private Province curProvince;
    /**
     * Holds whichever level is shown. Both updates clear and refill this same list, so tapped
     * items are told apart by type.
     */
    private List<Object> dataList;

    public ProductSelectRegionDialog(Context context) {
        this(context, R.style.CustomDialogStyle);
    }

    public ProductSelectRegionDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_select_region);
        ButterKnife.bind(this);
        initView();
        initListeners();
    }

    private void initListeners() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_province:
                        provinceUpdate(data.provinceList);
                        break;
                    case R.id.rb_city:
                        // With no chosen province there is nothing to list, so the tab switch
                        // leaves the list unchanged.
                        if (null == curProvince) {
                            return;
                        }
                        // The city tab is disabled once its list is shown, so it can be reached
                        // again only by tapping a province, which re-enables it for the
                        // programmatic check.
                        rbCity.setEnabled(false);
                        List<City> cities = curProvince.cityList;
                        cityUpdate(cities);
                        break;
                    default:
                        break;
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (null==regionAdapter){
                    return;
                }
                Object obj= regionAdapter.getItem(i);
                // For a province item, the dialog remembers it, then switching to the city tab
                // fires the change listener, which loads that province's cities. For example,
                // tapping a province with three cities leaves three City items in the list.
                if (obj instanceof Province){
                    curProvince= (Province)obj;
                    rbCity.setEnabled(true);
                    radioGroup.check(R.id.rb_city);
                }else if (obj instanceof City){
                    if (null==curProvince){
                        return;
                    }
                    String province= curProvince.title;
                    String prvinceCode= curProvince.districtId;
                    City city= (City)obj;
                    String cityName= city.title;
                    String cityCode= city.districtId;
                    // The listener gets the province and city titles and district ids, and runs
                    // before the dialog is dismissed.
                    if (onDialogViewClickListener!=null){
                        onDialogViewClickListener.onDialogViewClick(province, prvinceCode, cityName, cityCode);
                    }
                    dismiss();
                }
            }
        });
    }

    private void cityUpdate(List<City> cities) {
        // Null cities give an empty list rather than an error.
        dataList.clear();
        if (null != cities) {
            dataList.addAll(cities);
        }
        regionAdapter.update(dataList);
        // Scrolls back to the first row so a new level never opens partway down.
        listView.setSelection(0);

    }

    private void initView() {
        regionAdapter = new RegionAdapter(context, null);
        listView.setAdapter(regionAdapter);
        listView.setDivider(null);
        listView.setDividerHeight(0);
    }


    /**
     * data must be set before show, because setContent and the province tab both read it.
     */
    public void dialogShow(RespPCDEntity.Entity data) {
        this.data = data;
        show();
        setDialogWindowAttr();
        setContent();
    }

    private void setDialogWindowAttr() {
        Window window = getWindow();
        if (null == window) {
            return;
        }

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = YHDXUtils.dip2px(300);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(layoutParams);
    }

    private void setContent() {
        // Each show starts on the province tab with the city tab disabled, whatever was picked
        // last time.
        radioGroup.check(R.id.rb_province);
        rbCity.setEnabled(false);
            List<Province> provinces= data.provinceList;
            if (null==dataList){
                dataList= new ArrayList<>();
            }
            provinceUpdate( provinces);

    }

    private void provinceUpdate(List<Province> provinces) {
        dataList.clear();
        if (null != provinces) {
            dataList.addAll(provinces);
        }
        regionAdapter.update(dataList);
        listView.setSelection(0);

    }


    public interface OnDialogViewClickListener {
        void onDialogViewClick(String provinceName, String provinceCode, String cityName, String cityCode);
    }

    private OnDialogViewClickListener onDialogViewClickListener;

    public void setOnDialogViewClickListener(OnDialogViewClickListener onDialogViewClickListener) {
        this.onDialogViewClickListener = onDialogViewClickListener;
    }
}
