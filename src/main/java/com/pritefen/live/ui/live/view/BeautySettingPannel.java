/*
 * Builds a beauty-settings panel with two tabs: a horizontal list of adjustable effects driven by
 * one shared seek bar, and a horizontal list of filters. Effect values live in the static array
 * BeautyPannelSpecialAdapter.mProgress, indexed by effect position 0 to 13. Selecting an effect
 * loads its stored value into the seek bar, and every seek bar change writes the array and sends
 * the value to the pusher's beauty manager through setBeautyParams. Filters take a different path:
 * the chosen index is decoded into a bitmap and handed to the registered listener with key
 * BEAUTYPARAM_FILTER, not to the pusher. setPublishPusher must be called before any effect change
 * can reach the stream.
 */
package com.pritefen.live.ui.live.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.rtmp.TXLivePusher;
import com.pritefen.live.R;
import com.pritefen.live.ui.live.adapter.BeautyPannelFilterAdapter;
import com.pritefen.live.ui.live.adapter.BeautyPannelSpecialAdapter;

/**
 * 美颜控制面板
 */
public class BeautySettingPannel extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    private static final String TAG = "BeautySettingPannel";
    /**
     * Index of the effect the seek bar is editing. It picks both the mProgress slot that
     * onProgressChanged writes and the setBeautyParams case. It starts at 0 and goes back to 0
     * whenever the effect tab is opened.
     */
    private int mCurrentPosition = 0;

    private LinearLayout llRootView;

    private LinearLayout llSpecial;
    //美颜
    private RecyclerView recyclerViewSpecial;
    private SeekBar seekBarSpecial;
    private BeautyPannelSpecialAdapter specialAdapter;
    private TextView tvSpecialProgress;

    //滤镜
    private RecyclerView recyclerViewFilter;
    private BeautyPannelFilterAdapter filterAdapter;

    private TextView tvResetSpecial;

    //tab
    private TextView tvMeiYan;
    private TextView tvFilter;
    private View viewMeiYan;
    private View viewFilter;

    /**
     * Key passed to onBeautyParamsChange for filter changes; it is the only key this class sends.
     */
    public static final int BEAUTYPARAM_FILTER = 5;

    /**
     * Target of every effect change. While it is null, setBeautyParams returns without doing
     * anything, so values moved earlier are kept only in mProgress.
     */
    private TXLivePusher mLivePusher;

    public void setPublishPusher(TXLivePusher pusher) {
        mLivePusher = pusher;
    }

    /**
     * Receives only filter changes from setFilter; effect levels bypass it and go straight to
     * mLivePusher.
     */
    private IOnBeautyParamsChangeListener mBeautyChangeListener;

    public interface IOnBeautyParamsChangeListener {
        public void onBeautyParamsChange(BeautyParams params, int key);
    }

    public void setBeautyParamsChangeListener(IOnBeautyParamsChangeListener listener) {
        mBeautyChangeListener = listener;
    }

    private Context mContext;

    /**
     * Inflates beauty_pannel into this layout itself (attached to root), so initView searches the
     * panel's own children.
     */
    public BeautySettingPannel(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater li = LayoutInflater.from(context);
        View v = li.inflate(R.layout.beauty_pannel, this);
        mContext = context;
        initView(v);
    }

    private void initView(View view) {
        llRootView = view.findViewById(R.id.beauty_pannel_root);
        llSpecial = view.findViewById(R.id.ll_beauty_special);
        tvSpecialProgress = view.findViewById(R.id.seekbar_special_progress);
        seekBarSpecial = view.findViewById(R.id.seekbar_special);
        recyclerViewFilter = view.findViewById(R.id.beauty_filter);
        recyclerViewSpecial = view.findViewById(R.id.beauty_special);

        tvMeiYan = view.findViewById(R.id.beauty_pannel_tv_meiyan);
        tvFilter = view.findViewById(R.id.beauty_pannel_tv_filter);

        viewMeiYan = view.findViewById(R.id.beauty_pannel_tv_meiyan_tab);
        viewFilter = view.findViewById(R.id.beauty_pannel_tv_filter_tab);

        tvResetSpecial = view.findViewById(R.id.live_beauty_reset_tv);

        // Set before the listener is attached on the next line, so this initial 6 neither fires
        // onProgressChanged nor touches mProgress.
        seekBarSpecial.setProgress(6);
        seekBarSpecial.setOnSeekBarChangeListener(this);

        filterAdapter = new BeautyPannelFilterAdapter(R.layout.item_beauty_filter_layout, null);
        recyclerViewFilter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewFilter.setAdapter(filterAdapter);

        specialAdapter = new BeautyPannelSpecialAdapter(R.layout.item_beauty_special_layout, null);
        recyclerViewSpecial.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewSpecial.setAdapter(specialAdapter);

        // On first display, shows the stored value for position 0 next to the seek bar.
        tvSpecialProgress.setText(BeautyPannelSpecialAdapter.mProgress[mCurrentPosition] + "");

        // Effect tab: highlights its title, shows the effect list, seek bar and reset button, and
        // returns editing to position 0.
        tvMeiYan.setOnClickListener(view1 -> {
            tvMeiYan.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvMeiYan.setTextColor(Color.WHITE);

            tvFilter.setTextColor(Color.parseColor("#999999"));
            tvFilter.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            recyclerViewFilter.setVisibility(GONE);
            viewFilter.setVisibility(GONE);

            viewMeiYan.setVisibility(VISIBLE);
            recyclerViewSpecial.setVisibility(VISIBLE);
            llSpecial.setVisibility(VISIBLE);

            tvResetSpecial.setVisibility(VISIBLE);


            // mCurrentPosition is reset before setProgress because setProgress fires
            // onProgressChanged (when the value differs), which writes into
            // mProgress[mCurrentPosition]. This order writes position 0's own value back and
            // re-applies it to the pusher.
            mCurrentPosition = 0;
            specialAdapter.setItemSelected(mCurrentPosition);
            seekBarSpecial.setProgress(BeautyPannelSpecialAdapter.mProgress[mCurrentPosition]);
            tvSpecialProgress.setText(BeautyPannelSpecialAdapter.mProgress[mCurrentPosition] + "");

        });

        // Filter tab: hides the effect controls and makes the reset button INVISIBLE rather than
        // GONE, which the reset handler below uses to tell which tab is open.
        tvFilter.setOnClickListener(view1 -> {
            tvFilter.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvFilter.setTextColor(Color.WHITE);

            tvMeiYan.setTextColor(Color.parseColor("#999999"));
            tvMeiYan.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            recyclerViewFilter.setVisibility(VISIBLE);
            viewFilter.setVisibility(VISIBLE);

            viewMeiYan.setVisibility(GONE);
            recyclerViewSpecial.setVisibility(GONE);
            llSpecial.setVisibility(GONE);

            tvResetSpecial.setVisibility(View.INVISIBLE);
        });


        tvResetSpecial.setOnClickListener(view1 -> {
            // INVISIBLE marks the filter tab, where this control acts as a close button and hides
            // the whole panel.
            if (tvResetSpecial.getVisibility() == View.INVISIBLE) {

                setVisibility(GONE);
            } else {

                // Restores defaults for all 14 effect slots and pushes each one to the pusher
                // directly: position 0 gets 6, positions 1, 3 and 7 get 1, and all others get 0.
                for (int pos = 0; pos <= 13; pos++) {
                    if (pos == 0) {
                        BeautyPannelSpecialAdapter.mProgress[pos] = 6;
                    } else if (pos == 1 || pos == 3 || pos == 7) {
                        BeautyPannelSpecialAdapter.mProgress[pos] = 1;
                    } else {
                        BeautyPannelSpecialAdapter.mProgress[pos] = 0;
                    }
                    setBeautyParams(pos, BeautyPannelSpecialAdapter.mProgress[pos]);
                }
                // Syncs the seek bar with the reset value of the current effect; if the value
                // changed, onProgressChanged also refreshes the label and re-applies that value.
                // For example, while editing position 2 at 5, the bar moves to 0.
                seekBarSpecial.setProgress(BeautyPannelSpecialAdapter.mProgress[mCurrentPosition]);
            }
        });

        // Tapping the panel background closes the panel.
        llRootView.setOnClickListener(view1 -> {
            setVisibility(GONE);
        });

        // Marks the tapped filter and applies it. The list position is used directly as the filter
        // index, so position 0 yields a null bitmap.
        filterAdapter.setOnItemClickListener((adapter, view1, position) -> {
            filterAdapter.setItemSelected(position);
            setFilter(position);
        });


        specialAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Tapping the already selected effect changes nothing.
            if (mCurrentPosition == position) {
                return;
            }
            // Must come before setProgress; otherwise onProgressChanged would write the new
            // effect's value into the previous effect's slot and apply it to the wrong setting.
            mCurrentPosition = position;
            specialAdapter.setItemSelected(position);
            seekBarSpecial.setProgress(BeautyPannelSpecialAdapter.mProgress[position]);
            tvSpecialProgress.setText(BeautyPannelSpecialAdapter.mProgress[position] + "");
        });

        // The empty listener makes this area consume taps, so they don't reach the background
        // handler and close the panel.
        findViewById(R.id.rl_beauty_special_bottom).setOnClickListener(view1 -> {
        });

    }


    /**
     * Value holder passed to the listener; setFilter fills only mFilterBmp and filterIndex. The
     * style constants are the values handed to setBeautyStyle.
     */
    public static class BeautyParams {
        public static final int BEAUTYPARAM_BEAUTY_STYLE_SMOOTH = 0;
        public static final int BEAUTYPARAM_BEAUTY_STYLE_NATURAL = 1;
        public static final int BEAUTYPARAM_BEAUTY_STYLE_HAZY = 2;


        public int mRuddyLevel = 0;
        public Bitmap mFilterBmp;
        public int filterIndex;
    }

    /**
     * Decodes a drawable at its own density. Opening the raw resource fills value.density, and
     * using that as inTargetDensity matches the source density, so the bitmap is not rescaled to
     * the screen. The stream is opened only to read this metadata and is closed at once; a failure
     * on close is ignored.
     */
    private Bitmap decodeResource(Resources resources, int id) {
        TypedValue value = new TypedValue();
        InputStream is = resources.openRawResource(id, value);
        try {
            is.close();
        } catch (IOException e) {
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTargetDensity = value.density;
        return BitmapFactory.decodeResource(resources, id, opts);
    }


    /**
     * Maps filter indexes 1 to 17 to drawables and decodes the bitmap again on every call; 0 and
     * any other index return null.
     */
    public Bitmap getFilterBitmapByIndex(int filterIndex) {
        Bitmap filterBitmap = null;
        switch (filterIndex) {
            case 1:
                filterBitmap = decodeResource(getResources(), R.drawable.filter_biaozhun);
                break;
            case 2:
                filterBitmap = decodeResource(getResources(), R.drawable.filter_yinghong);
                break;
            case 3:
                filterBitmap = decodeResource(getResources(), R.drawable.filter_yunshang);
                break;
            case 4:
                filterBitmap = decodeResource(getResources(), R.drawable.filter_chunzhen);
                break;
            case 5:
                filterBitmap = decodeResource(getResources(), R.drawable.filter_bailan);
                break;
            case 6:
                filterBitmap = decodeResource(getResources(), R.drawable.filter_yuanqi);
                break;
            case 7:
                filterBitmap = decodeResource(getResources(), R.drawable.filter_chaotuo);
                break;
            case 8:
                filterBitmap = decodeResource(getResources(), R.drawable.filter_xiangfen);
                break;
            case 9:
                filterBitmap = decodeResource(getResources(), R.drawable.filter_white);
                break;
            case 10:
                filterBitmap = decodeResource(getResources(), R.drawable.filter_langman);
                break;
            case 11:
                filterBitmap = decodeResource(getResources(), R.drawable.filter_qingxin);
                break;
            case 12:
                filterBitmap = decodeResource(getResources(), R.drawable.filter_weimei);
                break;
            case 13:
                filterBitmap = decodeResource(getResources(), R.drawable.filter_fennen);
                break;
            case 14:
                filterBitmap = decodeResource(getResources(), R.drawable.filter_huaijiu);
                break;
            case 15:
                filterBitmap = decodeResource(getResources(), R.drawable.filter_landiao);
                break;
            case 16:
                filterBitmap = decodeResource(getResources(), R.drawable.filter_qingliang);
                break;
            case 17:
                filterBitmap = decodeResource(getResources(), R.drawable.filter_rixi);
                break;

        }
        return filterBitmap;
    }

    /**
     * Decodes the bitmap even when no listener is set. With a listener, a new BeautyParams carries
     * both the bitmap (null for index 0) and the index.
     */
    private void setFilter(int filterIndex) {

        Bitmap filterBmp = getFilterBitmapByIndex(filterIndex);
        if (mBeautyChangeListener != null) {
            BeautyParams params = new BeautyParams();
            params.mFilterBmp = filterBmp;
            params.filterIndex = filterIndex;
            mBeautyChangeListener.onBeautyParamsChange(params, BEAUTYPARAM_FILTER);
        }
    }

    /**
     * Runs for programmatic setProgress calls as well as for drags, because fromUser is ignored,
     * so every change of the bar is stored and applied.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        BeautyPannelSpecialAdapter.mProgress[mCurrentPosition] = progress;
        tvSpecialProgress.setText(progress + "");
        setBeautyParams(mCurrentPosition, progress);
    }

    /**
     * Routes a value to the beauty manager setter for adjustPosition, following the labels below;
     * positions outside 0 to 13 are ignored.
     */
    private void setBeautyParams(int adjustPosition, int progress) {
        if (mLivePusher == null) {
            return;
        }
        switch (adjustPosition) {
            //美颜
            case 0:
                // Position 0 also sets the natural style on every change before setting its level.
                mLivePusher.getBeautyManager().setBeautyStyle(BeautyParams.BEAUTYPARAM_BEAUTY_STYLE_NATURAL);
                mLivePusher.getBeautyManager().setBeautyLevel(progress);
                break;
            //美白
            case 1:
                mLivePusher.getBeautyManager().setWhitenessLevel(progress);
                break;
            //红润
            case 2:
                mLivePusher.getBeautyManager().setRuddyLevel(progress);
                break;
            //瘦脸
            case 3:
                mLivePusher.getBeautyManager().setFaceSlimLevel(progress);
                break;
            //v脸
            case 4:
                mLivePusher.getBeautyManager().setFaceVLevel(progress);
                break;
            //小脸
            case 5:
                mLivePusher.getBeautyManager().setFaceShortLevel(progress);
                break;
            //下巴
            case 6:
                mLivePusher.getBeautyManager().setChinLevel(progress);
                break;
            //大眼
            case 7:
                mLivePusher.getBeautyManager().setEyeScaleLevel(progress);
                break;
            //瘦鼻
            case 8:
                mLivePusher.getBeautyManager().setNoseSlimLevel(progress);
                break;
            //祛皱
            case 9:
                mLivePusher.getBeautyManager().setWrinkleRemoveLevel(progress);
                break;
            //祛眼袋
            case 10:
                mLivePusher.getBeautyManager().setPounchRemoveLevel(progress);
                break;
            //祛法令纹
            case 11:
                mLivePusher.getBeautyManager().setSmileLinesRemoveLevel(progress);
                break;
            //白牙
            case 12:
                mLivePusher.getBeautyManager().setToothWhitenLevel(progress);
                break;
            //额头
            case 13:
                mLivePusher.getBeautyManager().setForeheadLevel(progress);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
