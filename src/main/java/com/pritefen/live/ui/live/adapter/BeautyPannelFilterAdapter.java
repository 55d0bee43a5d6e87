/*
 * Shows a fixed strip of filter choices built from the parallel arrays mTexts and mImages. Row pos
 * reads index pos of each array, and isSelected marks the highlighted row. convert draws a
 * selected row with a larger, white, bold label and a check image, and other rows in grey.
 * setItemSelected moves the single highlight and asks only the two affected rows to rebind.
 */
package com.pritefen.live.ui.live.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritefen.live.R;

import java.util.Arrays;
import java.util.List;

public class BeautyPannelFilterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Labels double as the adapter's items. Their order must match mImages index for index, since
     * both are read by position.
     */
    public static String[] mTexts = new String[]{"无", "标准", "樱红", "云裳", "纯真", "白兰", "元气", "超脱", "香氛", "美白", "浪漫", "清新", "唯美", "粉嫩", "怀旧", "蓝调", "清凉", "日系"};
    public int[] mImages = {R.drawable.orginal_image, R.drawable.biaozhun_image, R.drawable.yinghong_image, R.drawable.yunshang_image, R.drawable.chunzhen_image, R.drawable.bailan_image, R.drawable.yuanqi_image, R.drawable.chaotuo_image, R.drawable.xiangfen_image, R.drawable.fwhite_image, R.drawable.langman_image, R.drawable.qingxin_image, R.drawable.weimei_image, R.drawable.fennen_image, R.drawable.huaijiu_image, R.drawable.landiao_image, R.drawable.qingliang_image, R.drawable.rixi_image};

    public boolean[] isSelected = {true, false, false, false,
            false, false, false, false,
            false, false, false, false,
            false, false, false, false,
            false, false, false, false, false};

    /**
     * Index of the row currently highlighted. It starts at 0 to agree with isSelected[0] being
     * true.
     */
    private int currentSelectedPos = 0;

    public BeautyPannelFilterAdapter(int layoutResId, List<String> data) {
        // The list handed to super is always built from mTexts, so row count and order follow that
        // array.
        super(layoutResId, Arrays.asList(mTexts));
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, final int pos) {
        TextView beautyPannelTv = helper.getView(R.id.beauty_pannel_tv);
        // Text and image come from the static arrays by position rather than from item. This
        // relies on the item list being mTexts itself.
        beautyPannelTv.setText(mTexts[pos]);
        ImageView beautyPannelSdv = helper.getView(R.id.beauty_pannel_sdv);
        beautyPannelSdv.setImageResource(mImages[pos]);

        ImageView mBeautyPannelIvSelected = helper.getView(R.id.beauty_pannel_iv_selected);

        if (isSelected[pos]) {
            beautyPannelTv.setTextSize(14f);
            beautyPannelTv.setTextColor(Color.WHITE);
            beautyPannelTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mBeautyPannelIvSelected.setVisibility(View.VISIBLE);
        } else {
            mBeautyPannelIvSelected.setVisibility(View.GONE);
            beautyPannelTv.setTextSize(13f);
            beautyPannelTv.setTextColor(Color.parseColor("#999999"));
            beautyPannelTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }


    /**
     * Example: with row 0 highlighted, setItemSelected(3) clears isSelected[0], sets isSelected[3]
     * and rebinds rows 0 and 3. Passing the current index clears then re-sets the same flag,
     * leaving it selected. pos must lie inside isSelected, or the write throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setItemSelected(int pos) {
        isSelected[currentSelectedPos] = false;
        isSelected[pos] = true;
        notifyItemChanged(currentSelectedPos);
        notifyItemChanged(pos);
        currentSelectedPos = pos;
    }
}
