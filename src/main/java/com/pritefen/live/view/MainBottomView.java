/*
 * Builds the main screen's bottom tab bar from a layout and keeps each tab's container, icon and
 * label in arrays that share one index per tab. A click on a tab container is mapped back to its
 * index and reported to the registered callback, and the bar does not move its own focus. The host
 * then calls refreshUI, which records the focus and repaints every tab through resetMenu. A
 * cart-count subscriber drives the red badge. changeAttentionTab can swap tab 1 between its
 * bundled icon and two remotely loaded icons, and the attentionIconChange flag it sets also steers
 * resetMenu.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.ShoppingCarCountMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespAttentionTabEntity;
import com.pritefen.live.ui.MainActivity;

/**
 * @describe 主页底部菜单
 */
public class MainBottomView extends LinearLayout implements View.OnClickListener {

    /**
     * Tab index used to filter clicks. It stays -1 until setCurrentFocus runs, so the first click
     * on any tab is reported.
     */
    int mCurrentFocus = -1;
    /**
     * Value mCurrentFocus held before the latest setCurrentFocus call.
     */
    int lastIndex = -1;
    private MainBottomClickTabCallbackListener mClickTabCallbackListener;

    /**
     * Tab count equals the number of MainActivity.MainMenu constants. Each array below is indexed
     * by tab position, so every one needs at least ITEM_COUNT entries, or init and resetMenu throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int ITEM_COUNT = MainActivity.MainMenu.values().length;

    /**
     * Parallel per-tab arrays. For example, index 2 pairs main_car_image, main_car_text and
     * main_car_linear with the main_car_press and main_car drawables.
     */
    public static final int[] IMAGES_ID = new int[]{
            R.id.main_homepage_img,
            R.id.main_rights_img,
            R.id.main_car_image,
            R.id.main_my_image};

    public static final int[] TEXTS_ID = new int[]{
            R.id.main_homepage_text,
            R.id.main_rights_text,
            R.id.main_car_text,
            R.id.main_my_text};

    public static final int[] LINEARS_ID = new int[]{
            R.id.main_homepage_ll,
            R.id.main_rights_linear,
            R.id.main_car_linear,
            R.id.main_my_linear};

    public static final int[] IMAGES_SELECTED = {
            R.drawable.main_shopping_press,
            R.drawable.main_focus_checked,
            R.drawable.main_car_press,
            R.drawable.main_my_press
    };
    public static final int[] IMAGES_UNSELECTED = {
            R.drawable.main_shopping,
            R.drawable.main_focus,
            R.drawable.main_car,
            R.drawable.main_my
    };
    /**
     * These are color resource ids, not colors. resetMenu resolves them through
     * getResources().getColor.
     */
    public static final int TEXTS_UNSELECTED_COLOR = R.color.main_bottom_select_color;
    public static final int[] TEXTS_SELECTED_COLOR = {
            R.color.color_ff0000,
            R.color.color_ff0000,
            R.color.color_ff0000,
            R.color.color_ff0000
    };

    /**
     * Last index passed to resetMenu. changeAttentionTab reads it to pick which attention icon to
     * show and to repaint.
     */
    private int mSelectedIndex;

    /**
     * Filled by init in tab order. They stay empty until then.
     */
    public final PortionImageView[] IMAGES = new PortionImageView[ITEM_COUNT];
    public final TextView[] TEXTS = new TextView[ITEM_COUNT];
    public final ViewGroup[] CONTAINERS = new ViewGroup[ITEM_COUNT];

    public MainBottomView(Context context) {
        super(context);
        init();
    }

    public MainBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void deactivate() {
        EventHub.deactivate(this);
    }

    private TextView mRedMessage;

    /**
     * Shows values above 99 as "99+" and 1 to 99 as the number, and hides the badge for 0 or less.
     * For example, 150 shows "99+" and 7 shows "7". The subscriber is built by a field
     * initializer, which runs before init, so a message arriving before the badge view is found is
     * ignored by the null check.
     */
    public EventHub.Subscriber<ShoppingCarCountMsg> shoppingCarCountMsg = new EventHub.Subscriber<ShoppingCarCountMsg>() {
        @Override
        public void onPublish(ShoppingCarCountMsg data) {
            if (mRedMessage != null) {
                if (data.num > 0) {
                    if(data.num > 99){
                        mRedMessage.setText("99+");
                    }else{
                        mRedMessage.setText(String.valueOf(data.num));
                    }
                    mRedMessage.setVisibility(View.VISIBLE);
                } else {
                    mRedMessage.setVisibility(View.GONE);
                }
            }
        }

    }.subsribe();

    /**
     * Views of tab 1 that are used when remote attention icons replace the bundled icon. resetMenu
     * and changeAttentionTab toggle them together.
     */
    private SimpleDraweeView sdvAttentionTabIconFocus;
    private SimpleDraweeView sdvAttentionTabIconNormal;
    private TextView tvNoFocusText;
    private RelativeLayout rlAttentionTabNormal;
    private RelativeLayout rlAttentionTabOriginal;

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root makes the menu views children of this bar, so the
        // findViewById calls below resolve them.
        inflater.inflate(R.layout.main_bottom_menu, this);

        mRedMessage = (TextView) findViewById(R.id.tvRed);

        //以便展示关注状态。
        sdvAttentionTabIconFocus = (SimpleDraweeView) findViewById(R.id.main_attention_sdv);
        sdvAttentionTabIconNormal = (SimpleDraweeView) findViewById(R.id.main_attention_no_focus_img);
        rlAttentionTabNormal = (RelativeLayout) findViewById(R.id.main_attention_no_focus_rl);


        // Caches each tab's views by position and makes this view the click listener of every
        // container, so onBottomMenuClick can match the clicked id against LINEARS_ID.
        for (int i = 0; i < ITEM_COUNT; i++) {
            ViewGroup linearLayout = (ViewGroup) findViewById(LINEARS_ID[i]);
            linearLayout.setOnClickListener(this);
            CONTAINERS[i] = linearLayout;

            IMAGES[i] = (PortionImageView) findViewById(IMAGES_ID[i]);
            TEXTS[i] = (TextView) findViewById(TEXTS_ID[i]);
        }

        rlAttentionTabOriginal = (RelativeLayout) findViewById(R.id.main_attention_rl_original);
        tvNoFocusText = (TextView) findViewById(R.id.main_attention_no_focus_text);
    }

    public void setClickTabCallbackListener(MainBottomClickTabCallbackListener clickTabCallback){
        mClickTabCallbackListener = clickTabCallback;
    }

    public interface MainBottomClickTabCallbackListener{
        void onClickTab(int tabIndex);
    }

    public int getCurrentFocus(){
        return mCurrentFocus;
    }

    /**
     * Only flag 1 shows the task entry; any other value hides it.
     */
    public void isOpenTask(int flag){
        View view = findViewById(R.id.main_task_linear);
        if(flag == 1){
            if(view.getVisibility() != View.VISIBLE)
                view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Records the focus only and does not repaint. refreshUI pairs it with resetMenu.
     */
    public void setCurrentFocus(int index){
        lastIndex = mCurrentFocus;
        mCurrentFocus = index;
    }

    /**
     * Example: at focus 0, refreshUI(2) leaves lastIndex 0 and mCurrentFocus 2 and paints the car
     * tab as selected.
     */
    public void refreshUI(int index){
        setCurrentFocus(index);
        resetMenu(index);
    }

    @Override
    public void onClick(View v) {
        this.onBottomMenuClick(v);
    }

    private void onBottomMenuClick(View v) {

        // A click on the already focused tab does nothing. Otherwise the index goes to the
        // callback and the tab's icon plays the press effect.
        for (int i = 0; i < ITEM_COUNT; i++) {
            if (v.getId() == LINEARS_ID[i]) {
                if(i != mCurrentFocus){
                    mClickTabCallbackListener.onClickTab(i);
                    applyClickEffect(IMAGES[i]);
                }
                break;
            }
        }
    }

    /**
     * Shrinks the icon to 90% about its center in 50 ms. When that ends, it scales from 90% back
     * to 100% over 250 ms, and the AnticipateOvershootInterpolator with tension 10 makes it bounce
     * past full size.
     */
    private void applyClickEffect(final View view) {
        Animation animation = new ScaleAnimation(1.0F, 0.9F, 1.0F, 0.9F, Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setDuration(50L);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ScaleAnimation scaleAnimation = new ScaleAnimation(0.9F, 1, 0.9F, 1,  Animation.RELATIVE_TO_SELF, 0.5F,
                        Animation.RELATIVE_TO_SELF, 0.5F);
                scaleAnimation.setDuration(250);
                scaleAnimation.setInterpolator(new AnticipateOvershootInterpolator(10.0f));
                view.startAnimation(scaleAnimation);
            }
        });

        view.startAnimation(animation);
    }

    /**
     * The selected tab gets its pressed drawable and red label, and every other tab gets its
     * normal drawable and the unselected color. While attentionIconChange is true, tab 1 instead
     * toggles its remote-icon views, and when tab 1 is selected its label and image are left as
     * they were.
     */
    public void resetMenu(int index) {
        mSelectedIndex = index;

        for (int i = 0; i < ITEM_COUNT; i++) {
            if (i == index) {
                if (i == 1 && attentionIconChange) {
                    sdvAttentionTabIconFocus.setVisibility(View.VISIBLE);
                    rlAttentionTabNormal.setVisibility(View.GONE);
                } else {
                    TEXTS[index].setTextColor(AppContext.getApp().getResources().getColor(TEXTS_SELECTED_COLOR[index]));
                    IMAGES[index].setImageResource(IMAGES_SELECTED[index]);
                }
            } else {
                TEXTS[i].setTextColor(AppContext.getApp().getResources().getColor(TEXTS_UNSELECTED_COLOR));
                IMAGES[i].setImageResource(IMAGES_UNSELECTED[i]);

                if (i == 1 && attentionIconChange) {
                    sdvAttentionTabIconFocus.setVisibility(View.GONE);
                    rlAttentionTabNormal.setVisibility(View.VISIBLE);
                }
            }
        }

        // The bundled attention layout is visible only while no remote icons are active.
        if (attentionIconChange) {
            rlAttentionTabOriginal.setVisibility(View.GONE);
        } else {
            rlAttentionTabOriginal.setVisibility(View.VISIBLE);
        }

    }

    /**
     * True only while remote attention icons are loaded. Only changeAttentionTab sets it.
     */
    private boolean attentionIconChange = false;

    /**
     * A null entity, a null salerOrganization or an empty f_icon restores the bundled tab: the
     * flag is cleared, both remote views are hidden and the bar is repainted. Otherwise f_icon is
     * loaded into the focused view and icon into the normal view, and the bundled layout is
     * hidden.
     */
    public void changeAttentionTab(RespAttentionTabEntity.OrganizationEntity organizationEntity){
        if (organizationEntity == null || organizationEntity.salerOrganization == null || TextUtils.isEmpty(organizationEntity.salerOrganization.f_icon)){
            attentionIconChange = false;
            sdvAttentionTabIconFocus.setVisibility(View.GONE);
            rlAttentionTabNormal.setVisibility(View.GONE);
            resetMenu(mSelectedIndex);
            rlAttentionTabOriginal.setVisibility(View.VISIBLE);
            return;
        } else{
            ImageLoader.loadImageOrGifByDynamicHeight(sdvAttentionTabIconFocus, organizationEntity.salerOrganization.f_icon, "", "", 0);
            ImageLoader.loadImageOrGifByDynamicHeight(sdvAttentionTabIconNormal, organizationEntity.salerOrganization.icon, "", "", 0);
            rlAttentionTabOriginal.setVisibility(View.GONE);
            attentionIconChange = true;
        }

        // Matches resetMenu's rule for tab 1, so the correct remote icon shows without a repaint.
        if (mSelectedIndex == 1) {
            sdvAttentionTabIconFocus.setVisibility(View.VISIBLE);
            rlAttentionTabNormal.setVisibility(View.GONE);
        } else{
            sdvAttentionTabIconFocus.setVisibility(View.GONE);
            rlAttentionTabNormal.setVisibility(View.VISIBLE);
        }
    }
}
