/*
 * Shows a shipment header: it inflates the header_logistics layout into this LinearLayout, binds
 * its child views, and sets up a horizontal RecyclerView with one adapter made in the constructor.
 * fillData then puts the entity's merchandise list into that adapter and writes the express
 * company, tracking number and a status label into the bound text views. The constructor order
 * matters, because initRecyclerView reads the recyclerView field that only exists after the layout
 * is inflated and bound.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.LogisticsInfoEntity;
import com.pritefen.live.ui.logistics.adapter.HorizontalLogisticsAdapter;
import com.pritefen.live.utils.StringUtils;

import java.util.List;

public class HeaderViewLogistics extends LinearLayout {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_logistics_num)
    TextView tvLogisticsNum;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    /**
     * Created once in initRecyclerView; each fillData call replaces its data list instead of
     * building a new adapter.
     */
    private HorizontalLogisticsAdapter horizontalLogisticsAdapter;

    public HeaderViewLogistics(Context context) {
        this(context, null);
    }

    public HeaderViewLogistics(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderViewLogistics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initRecyclerView();
    }

    private void initView() {
        // Passing this as root attaches the inflated children directly to this view, which is what
        // lets ButterKnife find them under this.
        LayoutInflater.from(getContext()).inflate(R.layout.header_logistics, this);
        // Fills every @BindView field through HeaderViewLogistics_ViewBinding; every field read
        // after this point depends on this call.
        ButterKnife.bind(this);
    }

    private void initRecyclerView() {
        // Horizontal and not reversed, so merchandise items scroll left to right in list order.
        LinearLayoutManager layoutManager= new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        recyclerView.setLayoutManager(layoutManager);
        horizontalLogisticsAdapter = new HorizontalLogisticsAdapter();
        recyclerView.setAdapter(horizontalLogisticsAdapter);
    }

    /**
     * Needs a non-null entity and a non-null express object, since both are read without checks.
     */
    public void  fillData(LogisticsInfoEntity respLogisticsEntity){
        List<LogisticsInfoEntity.MerchandiseListBean> merchandiseList = respLogisticsEntity.merchandiseList;// 商品列表
        LogisticsInfoEntity.ExpressBean express = respLogisticsEntity.express;// 快递公司 快递单号
        int expressStatus = respLogisticsEntity.expressStatus;// 快递状态

        horizontalLogisticsAdapter.setDataList(merchandiseList);
        String company = express.company;//快递公司
        String expressNo = express.expressNo;//快递号
        tvCompanyName.setText(StringUtils.getString(company));
        tvLogisticsNum.setText(StringUtils.getString(expressNo));

        // Only status codes 1 to 4 set text; any other code leaves tvStatus showing its previous
        // text, for example the label from an earlier fillData call.
        switch (expressStatus){
            case 1:
                tvStatus.setText(getResources().getString(R.string.logistics_un_shipped));
                break;
            case 2:
                tvStatus.setText(getResources().getString(R.string.logistics_shipped));
                break;
            case 3:
                tvStatus.setText(getResources().getString(R.string.logistics_confirm));
                break;
            case 4:
                tvStatus.setText(getResources().getString(R.string.logistics_signed));
                break;
        }

    }
}
