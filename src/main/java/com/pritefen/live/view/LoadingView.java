/*
 * A full-screen overlay that switches between a loading display and a prompt display for error and
 * empty-list states. It stays hidden until a show call. Each prepare method first runs
 * preparePrompt or prepareLoading, which toggle the shared child views. It then adjusts text,
 * image, button and backgrounds, and returns a Prompt or Loading handle whose show methods make
 * the overlay visible. The child views are reused across calls, so colors and backgrounds one
 * method applies stay until another call changes them. mIsIOErrPrompt is set only by the
 * network-error prompt and cleared whenever a Prompt or Loading is built; it decides whether the
 * action button switches back to loading before calling the caller's listener.
 */
package com.pritefen.live.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.BottomMainMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.view.CommonButton;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.ui.discount.DiscountInValidCouponActivity;
import com.pritefen.live.utils.NetworkUtils;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.YHDXUtils;

/**
 * 空视图加载页面
 */
public class LoadingView extends RelativeLayout {

    private LinearLayout mLoadingLayout;
    /**
     * Holds the main text, secondary text, image, action button and content layout; prepareLoading
     * and preparePrompt flip its visibility against the loading views.
     */
    private View mPromptContainer;
    private TextView mPromptText;
    /**
     * Secondary line under the main prompt text; Prompt.setActionText writes here, not on the
     * button.
     */
    private TextView getmPromptTexts;
    private ImageView mPromptImage;
    private Button mActionButton;
    private TextView mLoadingText;
    /**
     * True only from the end of prepareIOErrPrompt until the next Prompt or Loading is
     * constructed; read by the action button's click wrapper.
     */
    private boolean mIsIOErrPrompt = false;
    private RelativeLayout mRlgenericView;
    private Context mContext;
    /**
     * Inflated by prepareGiftCardBuyPrompt and null until then; setGiftCardHelp needs it set.
     */
    private LinearLayout mllGiftHelp;
    private View mrltest;
    /**
     * Inflated by prepareGiftCardBuyPrompt and null until then; setBuyCardAction needs it set.
     */
    private CommonButton mBuycardButton;
    private RelativeLayout mRl_generic_gift;
    private TextView centent_text;

    /**
     * Alternate empty layout with its own icon and text, made visible by prepareFansEmtpy in place
     * of the prompt container.
     */
    private LinearLayout llff;
    private RelativeLayout empty_view_rl;
    private ImageView ivIcon;
    private TextView tvText;

    /**
     * Code-created instances pass no attributes, so init keeps white backgrounds and the
     * color_1A1A1A button color.
     */
    public LoadingView(Context context) {
        super(context);
        mContext = context;
        init(null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs);
    }

    /**
     * Inflates the layout into this view, reads colors from XML attributes, caches the child views
     * and starts hidden. Styleable index 2 sets the whole view's background, 3 the content and
     * loading backgrounds, 0 the button color and 1 an optional button drawable. When the drawable
     * is present, it wins over the color.
     */
    private void init(AttributeSet attrs) {
        int windowBgColor;
        int contentBgColor;
        int btnBgColor;
        Drawable btnDrawable = null;
        inflate(getContext(), R.layout.loading_layout, this);
        windowBgColor = getResources().getColor(R.color.white);
        contentBgColor = getResources().getColor(R.color.white);
        btnBgColor = getResources().getColor(R.color.color_1A1A1A);
        // The same defaults are passed to getColor, so an attribute left out of the XML keeps the
        // default chosen above.
        if (attrs != null) {
            TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.LoadingView);
            windowBgColor = ta.getColor(2, getResources().getColor(R.color.white));
            contentBgColor = ta.getColor(3, getResources().getColor(R.color.white));
            btnBgColor = ta.getColor(0, getResources().getColor(R.color.color_1A1A1A));
            btnDrawable = ta.getDrawable(1);
            // Recycled only after all four values are read; a TypedArray must not be read after
            // recycle.
            ta.recycle();
        }
        setBackgroundColor(windowBgColor);
        mLoadingText = (TextView) findViewById(R.id.loading_text);
        mLoadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
        mPromptContainer = findViewById(R.id.prompt_view);
        mPromptText = (TextView) mPromptContainer.findViewById(R.id.generic_iconEmpty_tv);
        getmPromptTexts = (TextView) mPromptContainer.findViewById(R.id.generic_iconEmpty_tvs);
        mPromptImage = (ImageView) mPromptContainer.findViewById(R.id.generic_iconEmpty_img);
        mActionButton = (Button) mPromptContainer.findViewById(R.id.generic_iconEmpty_bt);
        mRlgenericView = (RelativeLayout) mPromptContainer.findViewById(R.id.rl_generic_view);
        empty_view_rl = (RelativeLayout) mPromptContainer.findViewById(R.id.empty_view_rl);
        centent_text = (TextView) findViewById(R.id.centent_text);

        mRlgenericView.setBackgroundColor(contentBgColor);
        mLoadingLayout.setBackgroundColor(contentBgColor);

        if (btnDrawable != null) {
            mActionButton.setBackground(btnDrawable);
        } else {
            mActionButton.setBackgroundColor(btnBgColor);
        }
        // Starts non-clickable, so preparePrompt keeps the button invisible until a click listener
        // or setClick makes it clickable.
        mActionButton.setClickable(false);

        llff = (LinearLayout) findViewById(R.id.llff);
        ivIcon = (ImageView) findViewById(R.id.ivIcon);
        tvText = (TextView) findViewById(R.id.tvText);

        // Hidden until a Loading or Prompt show method runs.
        setVisibility(GONE);
        // An empty listener makes this view clickable, so touches on the overlay are consumed here
        // instead of reaching views beneath it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }


    /**
     * 准备加载页面
     */
    public Loading prepareLoading() {
        // INVISIBLE keeps the prompt container's space in layout. The returned Loading clears
        // mIsIOErrPrompt, and the overlay only appears after Loading.show.
        mLoadingText.setVisibility(VISIBLE);
        mLoadingLayout.setVisibility(VISIBLE);
        mPromptContainer.setVisibility(INVISIBLE);
        return new Loading();
    }

    /**
     * 准备提示页面
     */
    public Prompt preparePrompt() {
        // Resets the prompt to a blank state before the caller fills it. Main text and image
        // become invisible and fake bold is cleared, so bold from an earlier network-error prompt
        // does not carry over.
        mLoadingText.setVisibility(INVISIBLE);
        mLoadingLayout.setVisibility(INVISIBLE);
        mPromptContainer.setVisibility(VISIBLE);
        mPromptText.setVisibility(INVISIBLE);
        mPromptText.getPaint().setFakeBoldText(false);
        mPromptImage.setVisibility(INVISIBLE);

        // The button shows only if it is clickable and already has a label. For example, a freshly
        // built view is non-clickable, so its button stays invisible even with text.
        boolean validateBtnText = mActionButton.isClickable() && !TextUtils.isEmpty(mActionButton.getText());
        mActionButton.setVisibility(validateBtnText ? VISIBLE : INVISIBLE);

        return new Prompt();
    }

    /**
     * Builds the network or server error prompt and marks it so the action button first shows the
     * loading display. setActionText fills the secondary line; the button's own label is set
     * afterwards to common_refresh_btn_text. If anything throws, the error is logged and the
     * prompt built so far is returned, or a fresh one from preparePrompt if none was built.
     */
    public Prompt prepareIOErrPrompt() {
        Prompt prompt = null;
        try {
            prompt = preparePrompt();
            if (!NetworkUtils.isOpenNetwork()) {
                // Without an open network the offline text and network icon are used; otherwise
                // the server-error text and icon.
                prompt.setText(R.string.error_network_pagess).setActionText(R.string.error_network)
                        .setImage(R.drawable.ic_error_network);
            } else {
                prompt.setText(R.string.error_network_pages).setActionText(R.string.common_refresh_btn_texts)
                        .setImage(R.drawable.ic_error_server);
            }
            mPromptText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mActionButton.setVisibility(VISIBLE);
            mActionButton.setText(R.string.common_refresh_btn_text);
            // Set last because the Prompt constructor inside preparePrompt clears the flag;
            // setting it earlier would be undone. An exception before this line leaves it false.
            mIsIOErrPrompt = true;
        } catch (Exception e) {
            Logger.exception(e);
            if (prompt == null) {
                prompt = preparePrompt();
            }
        }
        return prompt;
    }


    /**
     * Live-room placeholder with fixed text and icon. setActionText shows the button and fills the
     * secondary line, and the button gets its own label. The flag stays false, so taps go straight
     * to the caller's listener.
     */
    public Prompt prepareLivePrompt() {
        Prompt prompt = null;
        try {
            prompt = preparePrompt();
            prompt.setText("正在为您挑选超值商品").setActionText("敬请期待")
                    .setImage(R.drawable.icon_live);
            mActionButton.setText("去友市逛逛");
            mIsIOErrPrompt = false;
        } catch (Exception e) {
            Logger.exception(e);
            if (prompt == null) {
                prompt = preparePrompt();
            }
        }
        return prompt;
    }

    /**
     * 购卡页提示
     */
    public Prompt prepareGiftCardBuyPrompt(int imgId, int textId) {
        // Shows an image and text for the gift-card page with the button hidden. It then adds a
        // help row below the text and a buy-card button at the bottom of the content layout.
        // Earlier copies of both are removed first, so repeated calls do not stack duplicate
        // views.
        Prompt prompt = null;
        try {
            prompt = preparePrompt();
            prompt.setText(textId).
                    setImage(imgId);
            mPromptText.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_999999));
            mActionButton.setVisibility(INVISIBLE);
            prompt.getPromptText().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            if (mllGiftHelp != null) {
                mRlgenericView.removeView(mllGiftHelp);
            }
            mllGiftHelp = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_gift_help, null);
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Placed below the main prompt text, centered, 130dp down.
            rlp.addRule(RelativeLayout.BELOW, mPromptText.getId());
            rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            rlp.setMargins(0, YHDXUtils.dip2px(130), 0, 0);
            mRlgenericView.addView(mllGiftHelp, rlp);


            if (mBuycardButton != null) {
                mRlgenericView.removeView(mBuycardButton);
            }
            LoadingView.this.mBuycardButton = (CommonButton) LayoutInflater.from(getContext()).inflate(R.layout.view_loading_buy_giftcard, null);
            RelativeLayout.LayoutParams rlp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            rlp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // Pinned to the bottom of the content layout with 15dp side margins.
            rlp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rlp2.setMargins(YHDXUtils.dip2px(15), 0, YHDXUtils.dip2px(15), 0);
            mRlgenericView.addView(mBuycardButton, rlp2);
        } catch (Exception e) {
            Logger.exception(e);
            if (prompt == null) {
                prompt = preparePrompt();
            }
        }
        return prompt;
    }

    /**
     * 订单列表空集合提示
     */
    public Prompt prepareOrderEmptyPrompt(View.OnClickListener orderList) {
        // Empty order list: fixed text and image, secondary line hidden, and the button shown with
        // the order_goto_buy label and an empty-state background. Exceptions are logged; if
        // preparePrompt itself throws, the result is null.
        Prompt prompt = null;

        try {
            prompt = preparePrompt();
            prompt.setText(R.string.order_empty);
            prompt.setTextSmallGone();
            prompt.setImage(R.drawable.order_pic_none);
            mActionButton.setVisibility(VISIBLE);
            TextView promptText = prompt.getPromptText();
            mActionButton.setText(YHDXUtils.getResString(R.string.order_goto_buy));
            mActionButton.setBackgroundResource(R.drawable.loadingview_empty_btn);
            promptText.setText(YHDXUtils.getResString(R.string.order_empty));
            promptText.setTextColor(getResources().getColor(R.color.color_999999));
            SpannableString ss = new SpannableString(promptText.getText());
            promptText.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_999999));
            promptText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            // Set directly on the button, replacing any wrapper from setActionOnClickListener;
            // Android's setOnClickListener also makes the button clickable.
            mActionButton.setOnClickListener(orderList);
        } catch (Exception e) {
            try {
                Logger.exception(e);
            } catch (Exception e1) {
                Logger.exception(e1);
                if (prompt == null) {
                    prompt = preparePrompt();
                }
            }
        }
        return prompt;
    }

    /**
     * 收藏列表空集合提示
     */
    public Prompt prepareFavoritePrompt(View.OnClickListener orderList) {
        // Empty favorites: main text at 20dp, and a tips line at 15dp with 4dp top padding. It
        // adds a red empty-state button with the given listener. The content background becomes
        // color_lalala and stays so until a later call sets it again.
        Prompt prompt = null;

        try {
            prompt = preparePrompt();
            prompt.setText(R.string.favorites_emptys);
            prompt.setTextSmallGone();
            prompt.setImage(R.drawable.fans_empty);
            getmPromptTexts.setText(R.string.favorites_tips_emptys);
            getmPromptTexts.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_999999));
            getmPromptTexts.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            getmPromptTexts.setVisibility(VISIBLE);
            getmPromptTexts.setPadding(0, YHDXUtils.dip2px(4), 0, 0);
            mActionButton.setText(YHDXUtils.getResString(R.string.favorites_goto_home));
            mActionButton.setBackgroundResource(R.drawable.loadingview_empty_red_btn);
            mActionButton.setVisibility(VISIBLE);
            TextView promptText = mPromptText;
            promptText.setText(YHDXUtils.getResString(R.string.favorites_emptys));
            promptText.setTextColor(getResources().getColor(R.color.color_999999));
            SpannableString ss = new SpannableString(promptText.getText());
            promptText.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_999999));
            promptText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            mActionButton.setOnClickListener(orderList);
            mRlgenericView.setBackgroundColor(getResources().getColor(R.color.color_lalala));
        } catch (Exception e) {
            try {
                Logger.exception(e);
            } catch (Exception e1) {
                Logger.exception(e1);
                if (prompt == null) {
                    prompt = preparePrompt();
                }
            }
        }
        return prompt;
    }

    /**
     * 空提示
     */
    public Prompt prepareEmptyPrompt(int imageResId, int textId, int colorId) {
        // Applies colorId to the whole view, the loading layout and the content layout.
        // preparePrompt and prepareLoading do not reset these, so a later loading display keeps
        // this color.
        Prompt prompt = null;
        try {
            prompt = preparePrompt();
            prompt.setText(textId).setImage(imageResId);
            setBackgroundColor(getResources().getColor(colorId));
            mLoadingLayout.setBackgroundColor(getResources().getColor(colorId));
            mRlgenericView.setBackgroundColor(getResources().getColor(colorId));
            mPromptText.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_999999));
            mActionButton.setVisibility(INVISIBLE);
            prompt.getPromptText().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        } catch (Exception e) {
            Logger.exception(e);
            if (prompt == null) {
                prompt = preparePrompt();
            }
        }
        return prompt;
    }

    /**
     * Uses the alternate llff layout: the container preparePrompt just made visible is hidden
     * again, and llff shows icon resId and text id.
     */
    public Prompt prepareFansEmtpy(int resId, int id, int colorId) {
        Prompt prompt = null;
        try {
            prompt = preparePrompt();
            mPromptContainer.setVisibility(GONE);
            llff.setVisibility(VISIBLE);
            tvText.setText(id);
            ivIcon.setImageResource(resId);

        } catch (Exception e) {
            Logger.exception(e);
            if (prompt == null) {
                prompt = preparePrompt();
            }
        }
        return prompt;
    }

    /**
     * 空提示
     */
    public Prompt prepareEmptyPrompt(int imageResId, int textId) {
        // Image and text with grey 14dp text and no button; unlike the three-argument form, it
        // leaves all backgrounds unchanged.
        Prompt prompt = null;
        try {
            prompt = preparePrompt();
            prompt.setText(textId).setImage(imageResId);
            mPromptText.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_999999));
            mActionButton.setVisibility(INVISIBLE);
            prompt.getPromptText().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        } catch (Exception e) {
            Logger.exception(e);
            if (prompt == null) {
                prompt = preparePrompt();
            }
        }
        return prompt;
    }

    /**
     * Like the two-argument form, but the text size comes from the caller in sp and the button is
     * shown with actionText as its label. Its click behavior is whatever listener was set earlier.
     */
    public Prompt prepareEmptyPrompt(int imageResId, int textId, int textSize, String actionText) {
        Prompt prompt = null;
        try {
            prompt = preparePrompt();
            prompt.setText(textId).setImage(imageResId);
            mPromptText.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_999999));
            mPromptText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            mActionButton.setVisibility(VISIBLE);
            mActionButton.setText(actionText);
        } catch (Exception e) {
            Logger.exception(e);
            if (prompt == null) {
                prompt = preparePrompt();
            }
        }
        return prompt;
    }

    /**
     * 空提示
     */
    public Prompt prepareEmptyDiscountTag(int imageResId, String tagBtnText) {
        // Text-only discount prompt. The image view stays visible but holds a null drawable, and
        // the main text is replaced by a fixed string. The button, with the caller's label and
        // 15dp side padding, finishes the current activity. The first
        // setText(R.string.order_empty) is still what makes the main text visible.
        Prompt prompt = null;
        try {
            prompt = preparePrompt();
            prompt.setText(R.string.order_empty);
            prompt.setTextSmallGone();
            prompt.setImage((Drawable) null);
            mActionButton.setVisibility(VISIBLE);
            final TextView promptText = prompt.getPromptText();
            mActionButton.setText(tagBtnText);
            mActionButton.setBackgroundResource(R.drawable.common_yellow_round_selector);
            mActionButton.setPadding(YHDXUtils.dip2px(15f), 0, YHDXUtils.dip2px(15f), 0);
            promptText.setText("暂无商品");
            SpannableString ss = new SpannableString(promptText.getText());
            promptText.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_999999));
            promptText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            mActionButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Finishes whichever activity AppContext reports as current at click time,
                    // read when tapped rather than when this prompt was built.
                    AppContext.getApp().getcurrentActivity().finish();
                }
            });
        } catch (Exception e) {
            Logger.exception(e);
            if (prompt == null) {
                prompt = preparePrompt();
            }
        }
        return prompt;
    }

    /**
     * Spannable text with an image and no button; tapping the text opens
     * DiscountInValidCouponActivity from the given activity, which the listener keeps a reference
     * to.
     */
    public Prompt prepareEmptyPromptSpnnable(int imageResId, SpannableString sp, final Activity activity) {
        Prompt prompt = null;
        try {
            prompt = preparePrompt();
            prompt.setText(sp).setImage(imageResId);
            mPromptText.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_999999));
            mActionButton.setVisibility(INVISIBLE);
            final TextView promptText = prompt.getPromptText();
            promptText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            promptText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    DiscountInValidCouponActivity.gotoActivity(activity);
                }
            });
        } catch (Exception e) {
            Logger.exception(e);
            if (prompt == null) {
                prompt = preparePrompt();
            }
        }
        return prompt;
    }

    /**
     * Text-only prompt: image and main title gone, the secondary line shows textId and the button
     * is GONE. btnTextId goes to setActionText(int, int), which reads it as a color resource, and
     * mGenericViewId is read as a color for the content background. Exceptions are only logged, so
     * the result may be null.
     */
    public Prompt prepareEmptyTextPrompt(int textId, int btnTextId, int mGenericViewId) {
        Prompt prompt = null;
        try {
            // preparePrompt sets the image INVISIBLE, which still takes layout space; setting GONE
            // after it removes the space.
            mPromptImage.setVisibility(GONE);
            prompt = preparePrompt();
            mPromptImage.setVisibility(GONE);
            prompt.setTitleGone();
            prompt.setGoneImage();
            prompt.setActionText(textId, btnTextId);
            mRlgenericView.setBackgroundColor(getResources().getColor(mGenericViewId));

        } catch (Exception e) {
            Logger.exception(e);
        }
        return prompt;
    }

    /**
     * setActionText puts textId in the secondary line in colorId. The main text then gets the same
     * text and color and is made visible again after setTitleGone. The content background becomes
     * color_lalala.
     */
    public Prompt prepareEmptyTextPrompt(int textId, int colorId) {
        Prompt prompt = null;
        try {
            mPromptImage.setVisibility(GONE);
            prompt = preparePrompt();
            mPromptImage.setVisibility(GONE);
            prompt.setTitleGone();
            prompt.setGoneImage();
            prompt.setActionText(textId, colorId);
            mPromptText.setText(textId);
            mPromptText.setTextColor(ResourcesUtil.getResourcesColor(colorId));
            mPromptText.setVisibility(VISIBLE);
            mRlgenericView.setBackgroundColor(getResources().getColor(R.color.color_lalala));
        } catch (Exception e) {
            Logger.exception(e);

        }
        return prompt;
    }


    /**
     * Shows textId in centent_text, looked up from the root view rather than the prompt container,
     * with the button GONE and the secondary line hidden. No image is set, so it stays invisible
     * from preparePrompt.
     */
    public Prompt prepareEmptyPrompt(int textId) {
        Prompt prompt = null;
        try {
            prompt = preparePrompt();
            prompt.setTextColor(R.color.color_999999);
            prompt.setTextSmallGone();
            centent_text.setText(textId);
            centent_text.setVisibility(VISIBLE);
            mActionButton.setVisibility(GONE);

        } catch (Exception e) {
            Logger.exception(e);
        }
        return prompt;
    }

    /**
     * Same as prepareEmptyPrompt(int) but paints the empty-view and loading backgrounds black;
     * they stay black for later loading displays.
     */
    public Prompt prepareEmptyPromptBlack(int textId) {
        Prompt prompt = null;
        try {
            prompt = preparePrompt();
            if (empty_view_rl != null) {
                empty_view_rl.setBackgroundColor(ResourcesUtil.getResourcesColor(R.color.black));
            }

            if (mLoadingLayout != null) {
                mLoadingLayout.setBackgroundColor(ResourcesUtil.getResourcesColor(R.color.black));
            }

            prompt.setTextColor(R.color.color_999999);
            prompt.setTextSmallGone();
            centent_text.setText(textId);
            centent_text.setVisibility(VISIBLE);
            mActionButton.setVisibility(GONE);

        } catch (Exception e) {
            Logger.exception(e);
        }
        return prompt;
    }

    /**
     * 视频错误时显示该页面
     */
    public Prompt prepareVideoErrorPrompt() {
        // Fixed text and image, secondary line hidden, button invisible; exceptions are only
        // logged, so the result may be null.
        Prompt prompt = null;
        try {
            prompt = preparePrompt();
            prompt.setText(R.string.common_video_dismiss)
                    .setImage(R.drawable.icon_common_video_dismiss);
            mPromptText.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_999999));
            prompt.setTextSmallGone();
            mActionButton.setVisibility(INVISIBLE);
        } catch (Exception e) {
            Logger.exception(e);
        }
        return prompt;
    }


    /**
     * 图片和提示文字 都有,但是没有按钮的
     */
    public Prompt prepareEmptyPrompt() {
        // Generic no-data text with an image and the secondary line hidden; the button is
        // INVISIBLE, keeping its layout space.
        Prompt prompt = null;
        try {
            prompt = preparePrompt();
            prompt.setText(R.string.common_no_data);
            prompt.setTextSmallGone();
            prompt.setImage(R.drawable.xiaoxi_ic_kong);
            mActionButton.setVisibility(INVISIBLE);
        } catch (Exception e) {
            Logger.exception(e);
        }
        return prompt;
    }

    /**
     * 空提示，点击提示文字回到首页
     */
    public Prompt mySelectEmptyPrompt() {
        Prompt prompt = null;
        try {
            prompt = preparePrompt();

            prompt.setText(R.string.myselect_emptys);
            prompt.setTextSmallGone();
            prompt.setImage(R.drawable.myteam_pic_none);
            mActionButton.setVisibility(INVISIBLE);

            final TextView promptText = prompt.getPromptText();
            SpannableString ss = new SpannableString(promptText.getText());
            // Colors from index 10 to the end. For example, a 14-character string gets characters
            // 10 to 13 in color_991F5C. Text shorter than 10 characters makes setSpan throw, which
            // is caught and logged, leaving the uncolored text.
            ss.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_991F5C)), 10, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            promptText.setText(ss);
            promptText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            promptText.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Tapping the text publishes a BottomMainMsg carrying
                    // MainActivity.MainMenu.HomePage.
                    BottomMainMsg msg = new BottomMainMsg(MainActivity.MainMenu.HomePage);
                    msg.publish();
                }
            });
        } catch (Exception e) {
            Logger.exception(e);
        }
        return prompt;
    }

    /**
     * Applies only when the parent gave this view MarginLayoutParams; otherwise the values are
     * dropped. requestLayout makes new margins take effect.
     */
    private void setMargins(int mMarginsLeft, int mMarginsTop, int mMarginsRight, int mMarginsBottom) {
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) getLayoutParams()).setMargins(mMarginsLeft, mMarginsTop, mMarginsRight, mMarginsBottom);
            requestLayout();
        }
    }

    /**
     * 隐藏页面
     */
    public void hide() {
        // Only hides the overlay; the flag and all prompt settings stay as they were for the next
        // show.
        try {
            setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    /**
     * Reports only this view's own visibility; unlike View.isShown, it ignores whether ancestors
     * are visible or the view is attached.
     */
    @Override
    public boolean isShown() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * 重新加载点击事件回调
     *
     * @param onClickListener
     */
    public void setActionOnClickListener(final OnClickListener onClickListener) {
        // Android's setOnClickListener below makes the button clickable again, so afterwards
        // preparePrompt shows the button whenever it has a label.
        mActionButton.setClickable(false);

        if (onClickListener == null) {
            mActionButton.setOnClickListener(null);
        } else {
            mActionButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On the network-error prompt, a tap first shows the loading display, then
                    // calls the caller's listener. prepareLoading builds a Loading that clears the
                    // flag, so later taps skip this step until prepareIOErrPrompt runs again.
                    if (mIsIOErrPrompt) {
                        prepareLoading().show();
                    }
                    onClickListener.onClick(v);
                }
            });
        }
    }

    /**
     * Requires prepareGiftCardBuyPrompt to have run, since mBuycardButton is null before that. A
     * later call inflates a new button without this listener.
     */
    public void setBuyCardAction(final OnClickListener onClickListener) {
        mBuycardButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v);
            }
        });
    }

    /**
     * Requires prepareGiftCardBuyPrompt to have run; a later call replaces mllGiftHelp with a new
     * row that has no listener.
     */
    public void setGiftCardHelp(final OnClickListener onClickListener) {
        mllGiftHelp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v);
            }
        });
    }

    /**
     * Decides whether preparePrompt may show a labeled button; true lets it appear, false hides it
     * even with text.
     */
    public void setClick(boolean enable) {
        mActionButton.setClickable(enable);
    }


    /**
     * 空提示对象
     */
    public class Prompt {

        /**
         * Margins applied to the whole LoadingView by the show methods. They are 0 unless
         * setLoadingViewMargins is called, so showing without it resets existing margins to 0.
         */
        private int mMarginsLeft;
        private int mMarginsTop;
        private int mMarginsRight;
        private int mMarginsBottom;

        private Prompt() {
            // Every Prompt clears the network-error flag; prepareIOErrPrompt sets it again
            // afterwards.
            mIsIOErrPrompt = false;
        }

        public Prompt setText(int resId) {
            return setText(getResources().getString(resId));
        }

        /**
         * Takes a color resource id, not a color value.
         */
        public void setTextColor(int color) {
            mPromptText.setTextColor(getResources().getColor(color));
        }

        public Prompt setText(CharSequence text) {
            // Empty or null text changes nothing, leaving the main text INVISIBLE as preparePrompt
            // set it. The two network-error strings are drawn fake-bold, and the search, counselor
            // and coupon empty strings get 14dp grey. Matching is by exact content, so any caller
            // passing the same text gets the same styling.
            if (!TextUtils.isEmpty(text)) {
                mPromptText.setVisibility(View.VISIBLE);
                if (TextUtils.equals(text, YHDXUtils.getResString(R.string.error_network_pagess)) ||
                        TextUtils.equals(text, YHDXUtils.getResString(R.string.error_network_pages))) {
                    mPromptText.setText(text);
                    mPromptText.getPaint().setFakeBoldText(true);
                } else if (TextUtils.equals(YHDXUtils.getResString(R.string.search_empty), text) ||
                        TextUtils.equals(YHDXUtils.getResString(R.string.counselor_empty), text) ||
                        TextUtils.equals(YHDXUtils.getResString(R.string.mycoupon_empty), text)) {
                    mPromptText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    mPromptText.setText(text);
                    mPromptText.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_999999));
                } else {
                    mPromptText.setText(text);
                }
            }
            return this;
        }

        public Prompt setImage(int imageResId) {
            mPromptImage.setVisibility(View.VISIBLE);
            mPromptImage.setImageResource(imageResId);
            return this;
        }

        public void setTextSmallGone() {
            getmPromptTexts.setVisibility(View.GONE);
        }

        public void setTitleGone() {
            mPromptText.setVisibility(View.GONE);
        }

        public void setBtnGone() {
            mActionButton.setVisibility(View.GONE);
        }

        public void setGoneImage() {
            mPromptImage.setVisibility(View.GONE);
        }

        public TextView getPromptText() {
            return mPromptText;
        }

        /**
         * Makes the image visible even when the drawable is null.
         */
        public Prompt setImage(Drawable imageDrawable) {
            mPromptImage.setVisibility(View.VISIBLE);
            mPromptImage.setImageDrawable(imageDrawable);
            return this;
        }

        public Prompt setActionText(int resId) {
            return setActionText(getResources().getString(resId));
        }

        /**
         * Shows the action button and writes to the secondary line, not the button. Empty text
         * keeps the old secondary content but still makes both views visible.
         */
        public Prompt setActionText(CharSequence text) {
            mActionButton.setVisibility(View.VISIBLE);
            getmPromptTexts.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(text)) {
                getmPromptTexts.setText(text);
            }
            return this;
        }

        /**
         * The second argument is a color resource for the secondary line; the button is removed
         * from layout with GONE.
         */
        public Prompt setActionText(int resId, int colorId) {
            mActionButton.setVisibility(View.GONE);
            getmPromptTexts.setVisibility(View.VISIBLE);
            getmPromptTexts.setTextColor(ResourcesUtil.getResourcesColor(colorId));
            if (!TextUtils.isEmpty(getResources().getString(resId))) {
                getmPromptTexts.setText(getResources().getString(resId));
            }
            return this;
        }


        /**
         * Only stores the values; they take effect on the next show, shows or showText call.
         */
        public Prompt setLoadingViewMargins(int left, int top, int right, int bottom) {
            this.mMarginsLeft = left;
            this.mMarginsTop = top;
            this.mMarginsRight = right;
            this.mMarginsBottom = bottom;
            return this;
        }

        public void show() {
            // Plays a 500ms scale from 110% to 100% around the image center with an
            // anticipate-overshoot tension of 5. It runs only while the overlay is not yet
            // visible, so re-showing a visible overlay does not replay it. Margins are applied on
            // every call.
            if (getVisibility() != View.VISIBLE) {
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.1f, 1.0f, 1.1f, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(500);
                scaleAnimation.setInterpolator(new AnticipateOvershootInterpolator(5));
                mPromptImage.startAnimation(scaleAnimation);
                setVisibility(View.VISIBLE);
            }
            setMargins(mMarginsLeft, mMarginsTop, mMarginsRight, mMarginsBottom);
        }

        /**
         * Shows without animation and removes the action button from layout.
         */
        public void shows() {
            if (getVisibility() != View.VISIBLE) {
                setVisibility(View.VISIBLE);
            }
            mActionButton.setVisibility(View.GONE);
            setMargins(mMarginsLeft, mMarginsTop, mMarginsRight, mMarginsBottom);
        }

        public void showText() {
            // Always sets visible with no animation and leaves the button untouched.
            setVisibility(View.VISIBLE);
            setMargins(mMarginsLeft, mMarginsTop, mMarginsRight, mMarginsBottom);
        }
    }

    /**
     * 加载对象
     */
    public class Loading {

        /**
         * Clears the network-error flag, so the action button's next tap calls the listener
         * without switching to loading first.
         */
        private Loading() {
            mIsIOErrPrompt = false;
        }

        public void show() {
            // Makes the overlay visible with no animation and no margin change.
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the button's current label, or an empty string when the button is null.
     */
    public String getActionText() {
        if (mActionButton != null) {
            return mActionButton.getText().toString();
        }
        return "";
    }
}
