/*
 * Shows the fixed list of beauty adjustments as a selectable strip. Each row takes its label from
 * mTexts and its icon from either mImagesSelected or mImages, all by position. isSelected holds
 * one true entry, which convert draws with the selected icon and a larger white bold label.
 * setItemSelected moves that entry and rebinds just the old and new rows. mProgress holds one
 * public static starting value per adjustment for other code to read or change.
 */
package com.pritefen.live.ui.live.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritefen.live.R;

import java.util.Arrays;
import java.util.List;

public class BeautyPannelSpecialAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Labels and adapter items at once. All per-row arrays here must keep this length, 14, and
     * this order.
     */
    public static String[] mTexts = new String[]{"磨皮", "美白", "红润", "瘦脸", "V脸", "短脸", "下巴", "大眼", "瘦鼻", "祛皱", "祛眼袋", "祛法令纹", "白牙", "额头"};

    /**
     * Parallel to mTexts. Because it is static, changes made through it are shared by every
     * instance and outlive the adapter.
     */
    public static int[] mProgress = new int[]{6, 1, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0};

    private int currentSelectedPos = 0;

    public int[] mImages = new int[]{R.drawable.beauty_mopi, R.drawable.beauty_white, R.drawable.beauty_hongrun, R.drawable.beauty_shoulian, R.drawable.beauty_vface, R.drawable.beauty_duanlian, R.drawable.beauty_xiaba, R.drawable.beauty_bigeye, R.drawable.beauty_shoubi, R.drawable.beauty_quzhou, R.drawable.beauty_quyandai, R.drawable.beauty_qufalingwen, R.drawable.beauty_baiya, R.drawable.beauty_head};

    /**
     * Parallel to mImages. A selected row uses this icon instead of the plain one at the same
     * index.
     */
    public int[] mImagesSelected = new int[]{R.drawable.beauty_mopi_selected, R.drawable.beauty_white_selected, R.drawable.beauty_hongrun_selected, R.drawable.beauty_shoulian_selected, R.drawable.beauty_vface_selected, R.drawable.beauty_duanlian_selected, R.drawable.beauty_xiaba_selected, R.drawable.beauty_bigeye_selected, R.drawable.beauty_shoubi_selected, R.drawable.beauty_quzhou_selected, R.drawable.beauty_quyandai_selected, R.drawable.beauty_qufalingwen_selected, R.drawable.beauty_baiya_selected, R.drawable.beauty_head_selected};

    public boolean[] isSelected = {true, false, false, false,
            false, false, false, false,
            false, false, false, false,
            false, false};

    public BeautyPannelSpecialAdapter(int layoutResId, List<String> data) {
        // Items are always Arrays.asList(mTexts), a fixed-size list backed by the static array.
        super(layoutResId, Arrays.asList(mTexts));
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int pos) {
        TextView mBeautyPannelTv = helper.getView(R.id.beauty_pannel_tv);
        mBeautyPannelTv.setText(mTexts[pos]);
        ImageView mBeautyPannelSdv = helper.getView(R.id.beauty_pannel_sdv);

        // Unlike the filter strip, selection here swaps the icon itself and has no separate check
        // image.
        if (isSelected[pos]) {
            mBeautyPannelSdv.setImageResource(mImagesSelected[pos]);
            mBeautyPannelTv.setTextSize(14f);
            mBeautyPannelTv.setTextColor(Color.WHITE);
            mBeautyPannelTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            mBeautyPannelSdv.setImageResource(mImages[pos]);
            mBeautyPannelTv.setTextSize(13f);
            mBeautyPannelTv.setTextColor(Color.parseColor("#999999"));
            mBeautyPannelTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * Example: if row 2 is highlighted, setItemSelected(5) sets isSelected[2] false and
     * isSelected[5] true, notifies rows 2 and 5, then remembers 5. Out-of-range pos throws before
     * any row is notified.
     */
    public void setItemSelected(int pos) {
        isSelected[currentSelectedPos] = false;
        isSelected[pos] = true;
        notifyItemChanged(currentSelectedPos);
        notifyItemChanged(pos);
        currentSelectedPos = pos;
    }
}
