/*
 * Base activity that the app's screens extend to share setup, dialogs, image loading and
 * permission handling. onCreate applies the status-bar style, keeps the screen on, then calls the
 * hooks initView, initData and initListeners in that order; subclasses override these hooks.
 * initData creates both the swipe-back helper and the loading dialog, so the later lifecycle steps
 * and the WeChat event subscriber depend on it having run. Dialog launchers use a fragment tag to
 * avoid duplicates. Fresco helpers configure image views by image kind. Permission checks report
 * their outcome through onRequestPermissionsResult, which publishes RequestPermissionsMsg events.
 */
package com.pritefen.live;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.gyf.immersionbar.ImmersionBar;
import com.lcodecore.tkrefreshlayout.utils.LogUtil;
import com.umeng.analytics.MobclickAgent;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.RequestPermissionsMsg;
import com.pritefen.live.common.event.msg.WechatMsg;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.resp.RespPCDEntity;
import com.pritefen.live.protocol.entity.resp.RespRevokeOrderEntity;
import com.pritefen.live.utils.InputManager;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingDialog;
import com.pritefen.live.view.NoticeDialogFragment;
import com.pritefen.live.view.SelectRegionFragment;
import com.pritefen.live.view.SelectRevokeOrderFragment;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.List;
import java.util.Map;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.Utils;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityBase;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

/**
 * Activity基类
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener, NoticeDialogFragment.NoticeDialogListener, SwipeBackActivityBase {

    /**
     * Set by initHeadView from the layout, and null when the layout has no view with id
     * common_head_view. onDestroy uses it as the window anchor to close the soft keyboard.
     */
    protected CommonHeadView mHeadView;
    /**
     * Created in initData and returned by getLoadingDialog. It is null until initData runs, or if
     * a subclass overrides initData without calling super.
     */
    protected LoadingDialog mDialog;
    /**
     * Keys for Intent extras and Bundle entries passed between activities. Sender and receiver
     * must use the same constant, because the string value is what gets matched, not the field
     * name.
     */
    public static final String KEY_CONTENT = "key_content";
    public static final String KEY_PASSWORD_CONTENT = "key_password_content";
    public static final String KEY_EDIT_TYPE = "key_edit_type";
    public static final String KEY_EDIT_LOCAL = "key_edit_local";
    public static final String KEY_EDIT_CONTENT = "key_edit_conent";
    public static final String KEY_EDIT_MOBILE = "key_edit_mobile";
    public static final String KEY_EDIT_CURRENT = "key_edit_current";
    public static final String KEY_EDITGROUPON_CONTENT = "key_editgroupon_content";
    public static final String KEY_SELECT_DISCOUNT = "key_select_discount";
    public static final String KEY_SELECT_DISCOUNT_TAG = "key_select_discount_tag";
    public static final String KEY_SELECT_DISCOUNT_TOTAL = "key_select_discount_totalvalue";
    public static final String KEY_SELECT_DISCOUNT_ISAVALIABLE = "key_select_discount_isavaliable";
    public static final String KEY_SELECT_GIFT = "key_select_gift";
    public static final String KEY_SELECT_GIFT_AMOUNT = "key_select_gift_amount";
    public static final String KEY_SELECT_GIFT_IDS = "key_select_gift_ids";
    public static final String KEY_SVIP_DISOUNT = "key_svip_discount";
    public static final String KEY_USERINFO = "key_userinfo";
    public static final String KEY_PRODUCT = "key_productg_details";
    public static final String KEY_PRODUCT_DELIVER_AREA = "key_product_deliver_area";
    public static final String KEY_RPODUCT_DELIVER = "key_product_deliver";
    public static final String KEY_APPLY_FIRST = "applys_first";
    public static final String KEY_PRODUCT_MERCH_ID = "key_product_merch_id";
    public static final String KEY_PRODUCT_ID = "key_productg_details_id";
    public static final String KEY_PRODUCT_INDEX = "key_productg_details_index";
    public static final String KEY_PRODUCT_TAG = "key_productg_details_tag";
    public static final String KEY_PRODUCT_OUT = "key_productg_details_out";
    public static final String KEY_MERCHANDISEID="key_merchandiseId";
    public static final String KEY_SALERID="key_salerId";
    public static final String KEY_EXPRESSID = "key_expressId";
    public static final String KEY_RECOMMEND_ID = "recommendid";
    public static final String KEY_WEBVIEW_TITLE = "key_webview_title";
    public static final String KEY_WEBVIEW_URL = "key_webview_url";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_URL = "key_url";
    public static final String KEY_WALLET_CHANGE_TYPE = "key_wallet_change_type";
    public static final String KEY_WALLET_ACCOUNT_ID = "key_wallet_account_id";
    public static final String KEY_SHOPCART_IS = "key_shopcart_is";
    public static final String KEY_SHOPCART_CHECK_ENTITY = "key_shopcart_check_entity";
    public static final String KEY_JS_APP_URL = "key_js_app_url";
    public static final String KEY_EDIT = "edit";
    public static final String KEY_NAME = "key_name";
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_COUPONID = "key_couponid";
    public static final String KEY_USERCOUPONID = "key_usercouponid";
    public static final String KEY_TEAMS = "key_teams";
    public static final String KEY_MATERIAL = "material";
    public static final String KEY_GOLD = "gold";
    public static final String KEY_SHARE_MECHANDISE = "key_share_merchandise";
    public static final String KEY_TIPSCREATEGROUP = "key_tipscreategroup";
    public static final String KEY_DISCOUNT_GOLD_CHECKED = "key_discount_gold_checked";
    public static final String KEY_DISCOUNT_CURRENT_ENTITY = "key_discount_current_entity";
    public static final String KEY_QRCODE_AVATAR = "key_qrcode_avatar";
    public static final String KEY_QRCODE_TITLE = "key_qrcode_title";
    public static final String KEY_QRCODE_STATUS = "key_qrcode_status";
    public static final String KEY_QRCODE_COMPARE_PRICE = "key_qrcode_compare_price";
    public static final String KEY_QRCODE_SUBTITLE = "key_qrcode_subtitle";
    public static final String KEY_QRCODE_PURCHASE_PRICE = "key_qrcode_purchase_price";
    public static final String KEY_QRCODE_PROMOTION_FEE = "key_qrcode_promotion_fee";
    public static final String KEY_QRCODE_IMAGE = "key_qrcode_image";
    public static final String KEY_QRCODE_PRICE = "key_qrcode_price";
    public static final String KEY_QRCODE_URL = "key_qrcode_url";
    public static final String KEY_QRCODE_RECOMCODE = "key_qrcode_recomcode";
    public static final String KEY_QR_CODE_IMG = "key_qr_code_img";
    public static final String KEY_GALLERY_LIST="key_gallery_list";
    public static final String KEY_GALLERY_INDEX="key_gallery_index";
    public static final String KEY_COUPON = "key_coupon";
    public static final String KEY_INVITE_CODE_ENTITY = "key_invite_code_entity";
    public static final String KEY_INVITE_CODE_SHARE_ENTITY = "key_invite_code_share_entity";
    public static final String KEY_INTERSHIP_ENTITY = "key_intership_entity";
    public static final String KEY_INTERSHIP_ID = "key_intership_id";
    public static final String KEY_FORMACTIVITY = "key_formactivity";
    public static final String KEY_COUNSELOR = "key_counselor";
    public static final String KEY_APPLY_STATE = "apply_state";
    public static final String KEY_TASKID = "key_taskid";
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_IMAGES = "key_images";
    public static final String KEY_ID = "key_id";
    public static final String KEY_PRODUCTS_CODE = "key_productcode";
    public static final String KEY_PRODUCTS = "key_product";
    public static final String KEY_NEW_COMER_PRICE = "key_new_comer_price";
    public static final String KEY_MERCHANDISE_ENTITY = "key_merchandise_entity";
    public static final String KEY_FROM = "key_from";
    public static final String KEY_ENTITY = "key_entity";
    public static final String KEY_STATUS = "key_status";
    public static final String KEY_IS_FROM_SETTING = "key_is_from_setting";
    public static final String KEY_ORDERSTATUS = "key_orderStatus";
    public static final String KEY_ACCOUNT = "key_account";
    public static final String KEY_FROM_ORDER = "from_order";
    public static final String KEY_PAGE_TYPE = "key_page_type";
    public static final String KEY_MYPAGEENTITY = "key_mypageentity";
    public static final String KEY_ADDRESS_ID = "key_address_id";
    public static final String KEY_ORDER_ID = "key_order_id";
    public static final String KEY_SEARCH = "key_search";
    public static final String KEY_ROOM_ID = "room_id";
    public static final String KEY_PROMOTE_ID = "promote_id";
    public static final String KEY_ABBREVIATE = "key_abbreviate ";
    public static final String KEY_DATE = "key_date";
    public static final String KEY_IS_ALL_RETURN = "is_all_return";
    public static final String KEY_DATELINE = "key_dateline";
    public static final String KEY_INFO = "key_info";
    public static final String KEY_STARTTIME = "key_startTime";
    public static final String KEY_ENDTIME = "key_endTime";
    public static final String KEY_VIDEO = "key_video";
    public static final String KEY_VIDEO_LOAD_MORE="video_load_more";
    public static final String KEY_VIDEO_RECOMMEND_INDEX = "video_recommend_index";
    public static final String KEY_TOURIST ="key_tourist";
    public static final String KEY_TOTAL_AMOUNT = "key_total_amount";
    public static final String KEY_TOTAL_MEMBER = "key_total_member";
    public static final String KEY_MONEY = "key_money";
    public static final String KEY_IS_VIRTUAL_TYPE="is_virtual_type";
    public static final String KEY_IS_VIP = "key_is_vip";
    public static final String KEY_IS_STORY = "is_story";
    public static final String KEY_IS_NEW_PROMOTION = "key_is_new_promotion";
    public static final String KEY_VIDEO_ID="video_id";
    /**
     * Request codes for subclasses' startActivityForResult calls. They differ from 10087, which
     * onActivityResult handles here, and from the permission codes 225, 226, 325 and 326 handled
     * below, so results for these codes pass through this class untouched.
     */
    public static final int REQUEST_EDIT = 101;
    public static final int REQUEST_MOBILE = 102;
    public static final int REQUEST_VIDEO = 103;
    public static final int REQUEST_PRODUCT = 104;



    /**
     * Assigned only in initImmersionBar, so it stays null when isImmersionBarEnabled returns
     * false.
     */
    protected ImmersionBar mImmersionBar;

    /**
     * The trailing subsribe() call runs during field initialisation, before onCreate. The activity
     * is therefore listening for WechatMsg events from construction, and each event hides the
     * loading dialog.
     */
    private EventHub.Subscriber<WechatMsg> mOnWechatMsg = new EventHub.Subscriber<WechatMsg>() {
        @Override
        public void onPublish(WechatMsg detail) {
            // An event can arrive before initData has created the dialog, so the null check keeps
            // onPublish from failing at that point.
            if (mDialog != null) {
                mDialog.hide();
            }
        }
    }.subsribe();

    /**
     * The body is empty and super is not called, so this class writes nothing into outState.
     */
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, so the window and fragment manager exist before the hooks
        // below use them.
        super.onCreate(savedInstanceState);
        //设置沉浸式状态
        if (isImmersionBarEnabled() == true) {  // 默认true
            // Skipped when a subclass returns false from isImmersionBarEnabled. The default is
            // true.
            initImmersionBar();
        }
        //保持长时间亮屏状态
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // initView calls findViewById, so the content view must already be set when it runs.
        // initData then creates the swipe-back helper and loading dialog. initListeners runs last,
        // so listeners can rely on the views and objects made in the earlier hooks.
        initView();
        initData();
        initListeners();
    }

    /**
     * Builds the status-bar style for this activity and applies it with init().
     * fitsSystemWindows(true) pads the content so it does not sit under the status bar.
     */
    public void initImmersionBar() {
        //在BaseActivity里初始化
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar .fitsSystemWindows(true)
                .statusBarColor(R.color.color_1A1A1A)//修改状态颜色
                .navigationBarColorInt(getResources().getColor(R.color.white))//导航栏颜色
                .statusBarDarkFont(false, 0f)//状态栏字体不使用深色
                .init();
    }

    /**
     * Empty hook. Subclasses that want a transparent bar override it.
     */
    public void immersionBarTransparent() {
    }

    /**
     * Override and return false to skip initImmersionBar entirely.
     */
    protected boolean isImmersionBarEnabled(){
        return true;
    }

    /**
     * 初始化view
     */
    protected void initView() {
        // The default only sets up the header. Overrides should call super to keep the header
        // colour.
        initHeadView();
    }

    /**
     * 初始化数据
     */
    protected void initData() {
        //创建 SwipeBackActivityHelper 对象
        mHelper = new SwipeBackActivityHelper(this);
        // onActivityCreate has to run before onPostCreate, and here it does, because onPostCreate
        // follows onCreate. If initData is overridden without super, mHelper stays null and the
        // swipe-back calls below find no layout.
        mHelper.onActivityCreate();
        // Built once per activity instance. The WeChat subscriber hides it and subclasses reach it
        // through getLoadingDialog.
        mDialog = new LoadingDialog(this);
    }

    /**
     * Nulls the helper, so onPostCreate skips it and getSwipeBackLayout returns null. To keep the
     * helper from finishing setup, call this after initData but before onPostCreate.
     */
    public void setSwipeBackActivityHelperFailure(){
        mHelper = null;
    }

    public void initListeners() {
    }

    public void initHeadView() {
        // findViewById returns null when the layout lacks this id. The guard lets layouts without
        // a header use this base class.
        mHeadView = findViewById(R.id.common_head_view);
        if (mHeadView != null) {
            // 设置标题栏背景颜色
            mHeadView.setLayoutColor(R.color.color_1a1a1a);
        }
    }

    /**
     * 用于点击事件处理
     *
     * @param v 点击事件View
     */
    @Override
    public void onClick(View v) {
        // Only the header's left area is handled: a click on common_head_left_lay finishes the
        // activity, and any other id does nothing. Subclasses that override onClick should call
        // super to keep this back behaviour.
        int i = v.getId();
        if (i == R.id.common_head_left_lay) {
            finish();

        }
    }

    /**
     * Shorthand that calls the full overload with isButtonShow set to false.
     */
    public void startMessageDialog(Object title, Object message, Object positive, Object negative, String tag) {
        startMessageDialog(title, message, positive, negative, tag, false);
    }

    /**
     * The tag acts as a de-dupe key: nothing is added while a fragment with the same tag exists.
     * executePendingTransactions attaches the fragment at once, so a quick second call with the
     * same tag finds it and adds nothing. commitAllowingStateLoss lets the dialog be added even
     * after state has been saved. Any exception is logged, and then no dialog appears.
     */
    public void startMessageDialog(Object title, Object message, Object positive, Object negative, String tag, boolean isButtonShow) {
        try{
            if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(NoticeDialogFragment.newInstance(title, message, positive, negative, tag, this,isButtonShow), tag)
                        .commitAllowingStateLoss();
                getSupportFragmentManager().executePendingTransactions();
            }
        }catch (Exception e){
            Logger.exception(e);
        }

    }

    /**
     * Empty by default. Subclasses override it and compare tag against the tag they passed to
     * startMessageDialog, which is handed to the fragment, to tell which dialog was answered.
     */
    @Override
    public void onDialogPositiveClick(String tag) {

    }

    @Override
    public void onDialogNegativeClick(String tag) {
    }

    /**
     * Uses the same tag check, immediate execution and exception logging as startMessageDialog.
     * The city and district maps hold SoftReference arrays, which the garbage collector may clear
     * under memory pressure, so any reader of these maps must handle get() returning null.
     */
    public void startRegionDialog(RespPCDEntity.Province[] provinces, Map<String, SoftReference<RespPCDEntity.City[]>> citys, Map<String, SoftReference<RespPCDEntity.Distinct[]>> distincts, String tag, SelectRegionFragment.SelectDialogListener selectDialogListener) {
        try {
            if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(SelectRegionFragment.newInstance(provinces, citys, distincts, tag, selectDialogListener), tag)
                        .commitAllowingStateLoss();
                getSupportFragmentManager().executePendingTransactions();
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * Same tag-deduplicated add as the other dialog launchers. The list and listener are passed
     * straight to the fragment.
     */
    public void startRevokeOrderDialog(List<RespRevokeOrderEntity.Entity> entities, String tag, SelectRevokeOrderFragment.SelectDialogListener selectDialogListener) {
        try {
            if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(SelectRevokeOrderFragment.newInstance(entities, tag, selectDialogListener), tag)
                        .commitAllowingStateLoss();
                getSupportFragmentManager().executePendingTransactions();
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        //统计页面
        MobclickAgent.onPageStart(Logger.makeTag(BaseActivity.class));
        // The keep-screen-on flag is added again on each resume, in case it was cleared while
        // paused. The getWindow null check guards the call.
        if (getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        //统计时长
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPageEnd is wrapped so that any failure is only logged and MobclickAgent.onPause below
        // still runs.
        try {
            //统计页面
            MobclickAgent.onPageEnd(Logger.makeTag(BaseActivity.class));
        } catch (Exception e) {
            Logger.exception(e);
        }
        //统计时长
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first. All exceptions are caught with an empty handler, so a
        // failure in one step skips the steps after it without any log.
        try {
            super.onDestroy();
            // Passes this activity to EventHub when the activity is destroyed, which is the
            // counterpart of the subscriber set up at construction.
            EventHub.deactivate(this);
            if(mImmersionBar!=null){
                // ImmersionBar 3.x has no instance destroy(): it releases the bar itself when the activity is destroyed.
            }
            if (mHeadView != null) {
                // Runs only when a header was found. The header's window token lets the keyboard
                // be closed during teardown.
                InputManager.closeInputMethod(mHeadView);
            }
        }catch (Exception e){

        }
    }

    /**
     * Hides the soft keyboard using the window's decor view as the token source.
     */
    protected void hideInput(){
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null instead of creating the decor view when it does not exist
        // yet. In that case, or when the service is missing, nothing is done.
        View v = getWindow().peekDecorView();
        if (null != v && null != imm) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Returns null before initData has run.
     */
    public LoadingDialog getLoadingDialog() {
        return mDialog;
    }


    /**
     * @param savedInstanceState 保存当前activity的状态
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The helper's post-create step runs only if the helper exists, so it is skipped after
        // setSwipeBackActivityHelperFailure or when initData skipped creating it.
        if (mHelper != null) {
            mHelper.onPostCreate();
        }
    }


    /**
     * 返回一个可以将当前activity back掉的View，调用其中的scrollToFinishActivity() 方法便可以back掉对应的activity
     */
    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        // Returns null when there is no helper, so callers must check the result.
        return mHelper != null ? mHelper.getSwipeBackLayout() : null;
    }


    /**
     * @param enable true，则可以back掉这个Activity；false,反之
     */
    @Override
    public void setSwipeBackEnable(boolean enable) {
        // Precondition: call only while the helper exists, because getSwipeBackLayout returns null
        // otherwise and the call would fail.
        getSwipeBackLayout().setEnableGesture(enable);
    }


    /**
     * 调用其内部的scrollToFinishActivity（）方法，即可将当前的activity back掉
     */
    @Override
    public void scrollToFinishActivity() {
        // The window is made translucent first so the activity underneath shows while this one
        // slides away. Then the layout animates out and finishes the activity.
        Utils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }


    /**
     * Null until initData assigns it, and null again after setSwipeBackActivityHelperFailure.
     * Every use in this class checks for null except setSwipeBackEnable and
     * scrollToFinishActivity.
     */
    private SwipeBackActivityHelper mHelper;

    /**
     * @param listView
     * ScrollStateChanged时图片控制相关
     * imageLoaderPause() imageLoaderResume()
     */
    protected void setOnScroControlImageLoader(ListView listView) {
        // A null list is ignored, so no listener is installed.
        if (listView == null) {
            return;
        }

        // A ListView holds one scroll listener, so this replaces any listener set earlier on the
        // same list.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Example: a fling pauses image loading, and when the list stops it reports IDLE
                // and loading resumes. A plain drag (TOUCH_SCROLL) changes nothing, so a slow drag
                // keeps loading images throughout.
                switch (scrollState) {
                    case SCROLL_STATE_FLING:
                        imageLoaderPause();
                        break;
                    case SCROLL_STATE_IDLE:
                        imageLoaderResume();
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }


    /**
     * 暂停加载图片
     */
    public void imageLoaderPause() {
        // The Fresco image pipeline is app-wide, so the pause affects every image view in the app
        // until imageLoaderResume is called.
        Fresco.getImagePipeline().pause();
    }


    /**
     * 恢复加载图片
     */
    public void imageLoaderResume() {
        Fresco.getImagePipeline().resume();
    }


    /**
     * @param url
     * @param iv  加载圆形的头像
     */
    public void loadCircleImage(final String url, SimpleDraweeView iv) {
        // A null or empty URL returns at once and leaves the view's current image and hierarchy as
        // they were.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The listener only logs failures. The quality info read on the final image is not used.
        final BaseControllerListener datasoucrcallback = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                if (imageInfo == null) {
                    return;
                }
                imageInfo.getQualityInfo();
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                Logger.d("fresco", String.valueOf(throwable.getMessage()) + "Error loading %s" + id);
            }
        };

        // Circle rounding crops the avatar to a circle. The placeholder and failure image are
        // rounded too, because the rounding is set on the hierarchy.
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        roundingParams.setCornersRadius(20);

        // The URL is first rewritten by ImageLoaderConfig.avatarStyle, so the request is for that
        // styled variant, not the raw URL.
        Uri uri = Uri.parse(ImageLoaderConfig.avatarStyle(url));
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(datasoucrcallback)
                .setUri(uri)
                .build();

        // The hierarchy is built from the application's resources. The default avatar serves as
        // both placeholder and failure image, and both images are CENTER_CROP scaled.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setRoundingParams(roundingParams)
                .setPlaceholderImage(R.drawable.img_avatar_default)
                .setFailureImage(R.drawable.img_avatar_default)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        // A new hierarchy and controller are created on every call, so each call replaces whatever
        // the view was showing or loading before.
        iv.setHierarchy(hierarchy);
        iv.setController(controller);
    }

    //加载背景图
    public void loadBackground(final String url, SimpleDraweeView iv) {
        // As with the avatar, an empty URL leaves the view untouched.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final BaseControllerListener datasoucrcallback = new BaseControllerListener<ImageInfo>() {

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                if (imageInfo == null) {
                    return;
                }
                imageInfo.getQualityInfo();
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                Logger.d("fresco", String.valueOf(throwable.getMessage()) + "Error loading %s" + id);
            }
        };

        // The URL goes through ImageLoaderConfig.allWidthStyle. No rounding is set, so the
        // background keeps square corners.
        Uri uri = Uri.parse(ImageLoaderConfig.allWidthStyle(url));
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(datasoucrcallback)
                .setUri(uri)
                .build();

        // The banner default image serves as both placeholder and failure image.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setPlaceholderImage(R.drawable.img_banner_default)
                .setFailureImage(R.drawable.img_banner_default)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        // Each call replaces the view's hierarchy and controller.
        iv.setHierarchy(hierarchy);
        iv.setController(controller);
    }
    //加载banner图
    public void loadBannerImage(String url, SimpleDraweeView iv) {
        // The banner variant differs from loadBackground in three ways: corners rounded by 15, the
        // bannerStyle URL rewrite, and a log line when an intermediate image arrives.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final BaseControllerListener datasoucrcallback = new BaseControllerListener<ImageInfo>() {

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                if (imageInfo == null) {
                    return;
                }
                imageInfo.getQualityInfo();
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                // Logged for each intermediate image, for example progressive steps of the same
                // banner.
                Logger.d("fresco", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                Logger.d("fresco", String.valueOf(throwable.getMessage()) + "Error loading %s" + id);
            }
        };

        RoundingParams roundingParams = new RoundingParams();
        // Only the corner radius is set, so the banner keeps its rectangle with rounded corners
        // rather than becoming a circle.
        roundingParams.setCornersRadius(15.0f);

        Uri uri = Uri.parse(ImageLoaderConfig.bannerStyle(url));
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(datasoucrcallback)
                .setUri(uri)
                .build();

        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setRoundingParams(roundingParams)
                .setPlaceholderImage(R.drawable.img_banner_default)
                .setFailureImage(R.drawable.img_banner_default)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        // Each call replaces the view's hierarchy and controller.
        iv.setHierarchy(hierarchy);
        iv.setController(controller);
    }

    //加载方图
    public void loadSquareImage(String url, SimpleDraweeView iv) {
        // An empty URL returns before any view setup.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final BaseControllerListener datasoucrcallback = new BaseControllerListener<ImageInfo>() {

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                if (imageInfo == null) {
                    return;
                }
                imageInfo.getQualityInfo();
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                Logger.d("fresco", String.valueOf(throwable.getMessage()) + "Error loading %s" + id);
            }
        };

        // Unlike the other loaders, the URL is parsed as given, without an ImageLoaderConfig
        // rewrite.
        Uri uri = Uri.parse(url);
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(datasoucrcallback)
                .setUri(uri)
                .build();

        // The product default image serves as both placeholder and failure image.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setPlaceholderImage(R.drawable.img_product_default2)
                .setFailureImage(R.drawable.img_product_default2)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        // Each call replaces the view's hierarchy and controller.
        iv.setHierarchy(hierarchy);
        iv.setController(controller);
    }

    public boolean checkScrdStorage(){
        // Before API 23, permissions are granted at install time, so the method returns true. From
        // API 23 on, it checks write before read and requests only the first one missing. Example:
        // write granted but read denied means code 226 is requested and false is returned. The
        // caller should retry after the RequestPermissionsMsg event.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(AppContext.getApp(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 225);
                return false;
            }
            if(ContextCompat.checkSelfPermission(AppContext.getApp(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},226);
                return  false;
            }
            return true;
        }
        return true;
    }

    public boolean checkCAMERA(){
        // Returns false while the camera request with code 10011 is pending.
        // onRequestPermissionsResult has no case for 10011 here, so its result falls to the
        // default branch.
        if(Build.VERSION.SDK_INT >= 23){
            if(ContextCompat.checkSelfPermission(AppContext.getApp(), Manifest.permission.CAMERA)!=PackageManager.PERMISSION_GRANTED){
                requestPermissions(new String[]{Manifest.permission.CAMERA},10011);
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK result for code 10087 on API 26 or higher triggers install. Any other
        // code or result is left to subclasses.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10087) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    install();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 225 and 226 both publish the same message tagged external_storage. Codes 325 and
        // 326 publish the single-argument message. On denial, each code shows its own toast.
        switch (requestCode) {
            case 225:
                // grantResults is empty when the request is cancelled, so the length check treats
                // cancellation as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new RequestPermissionsMsg(true,"external_storage").publish();
                } else {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止", Toast.LENGTH_SHORT).show();
                }
                break;
            case 226:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new RequestPermissionsMsg(true,"external_storage").publish();
                } else {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止", Toast.LENGTH_SHORT).show();
                }
                break;
            case 325:
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    new RequestPermissionsMsg(true).publish();
                }else{
                    ToastUtils.showToast("读取通讯录权限已被禁止");
                }
                break;
            case 326:
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    new RequestPermissionsMsg(true).publish();
                }else{
                    ToastUtils.showToast("写入通讯录权限已被禁止");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * 隐藏底部导航栏
     *
     * @param context
     */
    public static void hideBottomNav(Activity context) {
        try {
            // Covers three ranges. API 12 to 18 hides the navigation bar with SYSTEM_UI_FLAG_HIDE_NAVIGATION. API 19
            // and up hides the status and navigation bars in sticky immersive mode, so they come
            // back only briefly on a swipe. API 11 and below is left unchanged. Failures are only
            // logged.
            if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
                context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            } else if (Build.VERSION.SDK_INT >= 19) {
                context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY); // hide nav bar
            }
        } catch (Exception e) {
            LogUtil.i(e.toString());
        }
    }

    /**
     * 安装apk
     */
    public void install() {
        //先获取升级的apk文件
        File externalstorage = Environment.getExternalStorageDirectory();
        // The path is the external storage root, plus the upgrade path from AppConfig, plus the
        // fixed file name. If that file does not exist, the method returns without building
        // anything.
        File updatefile = new File(externalstorage, AppConfig.getInstant().getUpgradePath());
        File originalPath = new File(updatefile.getPath(),"youshi.apk");
        if(!originalPath.exists()){
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority string has to match a FileProvider declared in the manifest, or
        // getUriForFile throws.
        Uri contentUri = FileProvider.getUriForFile(AppContext.getApp(), "com.pritefen.fileprovider", originalPath);
        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
    }


    /***隐藏输入法***/
    public void showInputSoftKey(boolean show, View v) {
        // Only hiding is handled. A show value of true does nothing. v must not be null, because
        // its window token is read.
        InputMethodManager imm = (InputMethodManager) AppContext.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm == null){
            return;
        }
        if (!show) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

}
