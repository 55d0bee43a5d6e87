/*
 * A base fragment that screens extend for shared plumbing: bundle key constants, lazy-load flags,
 * merchandise status syncing, runtime permission requests, a loading dialog, tag-deduplicated
 * dialog fragments, UI-thread posting and Fresco image loading. Merchandise status flows through
 * refreshMerchandise, which pulls a list from MerchandiseStatusEngine only when its refresh key
 * has changed; a subclass then hands that list with its own product lines to synchMerchandsie.
 * Permission checks request one permission per call under a fixed request code, and
 * onRequestPermissionsResult matches that code to toast a denial or publish a
 * RequestPermissionsMsg. The loading dialog is created in onCreate and hidden in onDestroyView,
 * which also clears isInit so the load checks report false until the view is set up again.
 */
package com.pritefen.live;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.RequestPermissionsMsg;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.MerchandiseStatusEngine;
import com.pritefen.live.protocol.entity.MerchandiseStatus;
import com.pritefen.live.protocol.entity.ProductLine;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.UISerialTask;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingDialog;
import com.pritefen.live.view.NoticeDialogFragment;
import com.pritefen.live.view.SeekSaveDialogFragment;
import com.pritefen.live.view.SeekSaveVideoDialogFragment;

import java.util.List;

/**
 * Base class for screen fragments; the click and notice-dialog callbacks are empty defaults, so
 * subclasses override only the ones they need.
 */
public class BaseFragment extends Fragment implements View.OnClickListener, NoticeDialogFragment.NoticeDialogListener{


    /**
     * Shared key strings, compared by exact value, so readers and writers of the same entry should
     * both use the constant rather than retyping the literal.
     */
    public static final String KEY_STATUS = "key_status";
    public static final String KEY_MONEY = "key_money";
    public static final String KEY_INTERSHIP_ID = "key_intership_id";
    public static final String KEY_INTERSHIP_ENTITY = "key_intership_entity";
    public static final String KEY_DISCOUNT_BUNDLE = "key_discount_bundle";
    public static final String KEY_DISCOUNT_CURRENT_ENTITY = "key_discount_current_entity";
    public static final String KEY_SHOPCART_IS = "key_shopcart_is";
    public static final String KEY_JS_APP_URL = "key_js_app_url";
    public static final String KEY_SHOPCART_CHECK_ENTITY = "key_shopcart_check_entity";
    public static final String KEY_GALLERY_LIST = "key_gallery_list";
    public static final String KEY_GALLERY_INDEX = "key_gallery_index";
    public static final String KEY_USERINFO = "key_userinfo";
    public static final String KEY_IS_VIP = "key_is_vip";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_CONTENT = "key_content";
    public static final String KEY_URL = "key_url";
    public static final String KEY_ID = "key_id";
    public static final String KEY_NAME = "key_name";
    public static final String KEY_ENTITY = "key_entity";
    public static final String KEY_IS_NEW_PROMOTION = "key_is_new_promotion";
    public static final String KEY_IS_FROM_SETTING = "key_is_from_setting";
    /**
     * The value of this key and the next four is spelled differently from the constant names, so
     * only the constant reliably matches.
     */
    public static final String KEY_PRODUCT = "key_productg_details";
    public static final String KEY_PRODUCT_ID = "key_productg_details_id";
    public static final String KEY_PRODUCT_INDEX = "key_productg_details_index";
    public static final String KEY_PRODUCT_TAG = "key_productg_details_tag";
    public static final String KEY_PRODUCT_OUT = "key_productg_details_out";
    public static final String KEY_PRODUCT_MERCH_ID = "key_product_merch_id";
    /**
     * Unlike most keys here, this value and KEY_MOBILE carry no "key_" prefix.
     */
    public static final String KEY_RECOMMEND_ID = "recommendid";
    public static final String KEY_MYPAGEENTITY = "key_mypageentity";
    public static final String KEY_FROM = "key_from";
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_PRODUCT_DELIVER_AREA = "key_product_deliver_area";
    public static final String KEY_RPODUCT_DELIVER = "key_product_deliver";
    public static final String KEY_WEBVIEW_TITLE = "key_webview_title";
    public static final String KEY_WEBVIEW_URL = "key_webview_url";
    public static final String KEY_VIDEO = "key_video";
    public static final String KEY_SEARCH = "key_search";
    public static final String KEY_DATE = "key_date";
    public static final String KEY_TOURIST = "key_tourist";
    public static final String KEY_COUPON = "key_coupon";
    public static final String KEY_COUPONID = "key_couponid";
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_TASKID = "key_taskid";
    public static final String KEY_IMAGES = "key_images";
    public static final String KEY_INFO = "key_info";
    public static final String KEY_EXPRESSID = "key_expressId";
    public static final String KEY_ORDER_ID = "key_order_id";
    public static final String KEY_MERCHANDISEID = "key_merchandiseId";
    public static final String KEY_MERCHANDISE_ENTITY = "key_merchandise_entity";
    public static final String KEY_ORDERSTATUS = "key_orderStatus";
    public static final String KEY_ADDRESS_ID = "key_address_id";
    public static final String KEY_SALERID = "key_salerId";
    public static final String KEY_SELECT_DISCOUNT = "key_select_discount";
    public static final String KEY_NEW_COMER_PRICE = "key_new_comer_price";
    public static final String KEY_SELECT_DISCOUNT_TOTAL = "key_select_discount_totalvalue";
    public static final String KEY_SELECT_DISCOUNT_TAG = "key_select_discount_tag";
    public static final String KEY_SELECT_DISCOUNT_ISAVALIABLE = "key_select_discount_isavaliable";
    public static final String KEY_SELECT_GIFT = "key_select_gift";
    public static final String KEY_SELECT_GIFT_AMOUNT = "key_select_gift_amount";
    public static final String KEY_SELECT_GIFT_IDS = "key_select_gift_ids";
    public static final String KEY_TOTAL_MEMBER = "key_total_member";
    public static final String KEY_TOTAL_AMOUNT = "key_total_amount";
    public static final String KEY_TEAMS = "key_teams";
    /**
     * The value ends with a space, which is part of the key.
     */
    public static final String KEY_ABBREVIATE = "key_abbreviate ";
    public static final String KEY_DATELINE = "key_dateline";
    public static final String KEY_FORMACTIVITY = "key_formactivity";
    public static final String KEY_SVIP_DISOUNT = "key_svip_discount";
    public static final String KEY_TIPSCREATEGROUP = "key_tipscreategroup";
    public static final String KEY_PRODUCTS = "key_product";
    public static final String KEY_PRODUCTS_CODE = "key_productcode";
    public static final String KEY_EDIT_MOBILE = "key_edit_mobile";
    public static final String KEY_EDIT_TYPE= "key_edit_type";
    public static final String KEY_EDIT_LOCAL= "key_edit_local";
    public static final String KEY_EDIT_CONTENT= "key_edit_conent";
    public static final String KEY_STARTTIME= "key_startTime";
    public static final String KEY_ENDTIME= "key_endTime";
    public static final String KEY_EDIT_CURRENT= "key_edit_current";
    public static final String KEY_EDITGROUPON_CONTENT = "key_editgroupon_content";
    public static final String KEY_COUNSELOR = "key_counselor";
    public static final String KEY_PASSWORD_CONTENT = "key_password_content";
    public static final String KEY_QRCODE_IMAGE = "key_qrcode_image";
    public static final String KEY_QRCODE_TITLE = "key_qrcode_title";
    public static final String KEY_QRCODE_SUBTITLE = "key_qrcode_subtitle";
    public static final String KEY_QRCODE_STATUS = "key_qrcode_status";
    public static final String KEY_QRCODE_AVATAR = "key_qrcode_avatar";
    public static final String KEY_QRCODE_RECOMCODE = "key_qrcode_recomcode";
    public static final String KEY_ACCOUNT = "key_account";
    public static final String KEY_QRCODE_PRICE = "key_qrcode_price";
    public static final String KEY_QRCODE_COMPARE_PRICE = "key_qrcode_compare_price";
    public static final String KEY_QRCODE_PURCHASE_PRICE = "key_qrcode_purchase_price";
    public static final String KEY_QRCODE_PROMOTION_FEE = "key_qrcode_promotion_fee";
    public static final String KEY_QRCODE_URL = "key_qrcode_url";
    public static final String KEY_SHARE_MECHANDISE = "key_share_merchandise";

    public static final String KEY_QR_CODE_IMG = "key_qr_code_img";

    public static final String KEY_WALLET_ACCOUNT_ID = "key_wallet_account_id";
    public static final String KEY_WALLET_CHANGE_TYPE = "key_wallet_change_type";

    public static final String KEY_INVITE_CODE_ENTITY = "key_invite_code_entity";
    public static final String KEY_INVITE_CODE_SHARE_ENTITY = "key_invite_code_share_entity";

    /**
     * Built in onCreate from the host activity, so getLoadingDialog returns null if called before
     * onCreate.
     */
    private LoadingDialog mLoadingDialog;

    public static final String KEY_USERCOUPONID = "key_usercouponid";

    //拼单处理
    public static final String KEY_APPLY_STATE = "apply_state";
    public static final String KEY_APPLY_FIRST = "applys_first";

    /**
     * isInit is cleared in onDestroyView and is read by isCanLoadData and checkLoad; isVisible
     * mirrors the last value passed to setUserVisibleHint; isLoad is read by checkLoad.
     */
    protected boolean isInit = false;
    protected boolean isLoad = false;
    protected boolean isVisible = false;
    protected boolean isOptioning = false;
    /**
     * Refresh key already consumed by refreshMerchandise; it starts empty, so the first non-empty
     * key from the engine always counts as new.
     */
    protected String mRefreshDateKey = "";


    /**
     * Needs isInit and the framework's own visible hint (not the isVisible field), so a view torn
     * down in onDestroyView reports false even while visible.
     */
    protected boolean isCanLoadData() {
        if (!isInit){
            return  false;
        }
        return this.getUserVisibleHint();
    }

    /**
     * Empty hook for subclasses to start their merchandise sync.
     */
    public void startSyncMerchandsie() {

    }

    /**
     * Returns a status list only once per new refresh key. Example: mRefreshDateKey is "" and the
     * engine reports "A", so "A" is stored and findKeyMap("A") is returned if non-empty; a second
     * call while the engine still reports "A" returns null. The key is stored before the list is
     * checked, so an empty or missing list still marks that key as consumed. An empty engine key
     * returns null and leaves the stored key unchanged.
     */
    public List<MerchandiseStatus> refreshMerchandise() {
        String refreshDateKey = MerchandiseStatusEngine.getInstante().getRefreshDateKey();
        if (!TextUtils.isEmpty(refreshDateKey)) {
            if (TextUtils.equals(mRefreshDateKey, refreshDateKey)) {
                // 相同版本号，不进行数据同步。
                return null;
            } else {
                mRefreshDateKey = refreshDateKey;
                List<MerchandiseStatus> statusList = MerchandiseStatusEngine.getInstante().findKeyMap(mRefreshDateKey);
                if (statusList == null || statusList.size() == 0) {
                    return null;
                } else {
                    return statusList;
                }
            }
        }
        return null;
    }

    /**
     * Forwards to the engine only when both lists hold at least one entry; a null or empty list on
     * either side makes the call do nothing.
     */
    public void synchMerchandsie(String keyMap, List<MerchandiseStatus> statusList, List<ProductLine> productLines) {
        if (statusList == null || statusList.size() == 0 || productLines == null || productLines.size() == 0) {
            // statusList，productLines为空，则不处理统一数据
        } else {
            MerchandiseStatusEngine.getInstante().syncMerchandise(keyMap, productLines, statusList);
        }
    }


    /**
     * Passes the hint to the framework first, then copies it into isVisible, which checkLoad
     * reads.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.v(this.getClass().getName(), "setUserVisibleHint " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
    }

    /**
     * Default no-op; subclasses that register this fragment as a click listener override it.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Receives the tag given to startMessageDialog, because that method registers this fragment as
     * the dialog listener.
     */
    @Override
    public void onDialogPositiveClick(String tag) {

    }

    @Override
    public void onDialogNegativeClick(String tag) {

    }


    /**
     * Below Android M permissions are granted at install, so this returns true. Otherwise a
     * missing grant starts an asynchronous request under code 220 and returns false at once;
     * onRequestPermissionsResult has no case for 220, so its answer goes to the default branch.
     */
    public boolean checkReadExternalStorage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                this.requestPermissions(new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, 220);
                return false;
            }
        }
        return true;
    }

    /**
     * Checks write access first (code 225) and then read access (code 226), asking for only one
     * per call, so a caller that gets false must call again after the user answers to reach the
     * second check. Only a granted 226 publishes a RequestPermissionsMsg.
     */
    public boolean checkScrdStorage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                this.requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 225);
                return false;
            }
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                this.requestPermissions(new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, 226);
                return false;
            }
        }
        return true;
    }

    /**
     * Same one-at-a-time pattern as checkScrdStorage, using code 325 for reading contacts and 326
     * for writing them; a grant under either code publishes a RequestPermissionsMsg.
     */
    public boolean checkContactsPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkReadContactPermission(Manifest.permission.READ_CONTACTS)) {
                this.requestPermissions(new String[]{
                        Manifest.permission.READ_CONTACTS
                }, 325);
                return false;
            }
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                this.requestPermissions(new String[]{
                        Manifest.permission.WRITE_CONTACTS
                }, 326);
                return false;
            }
        }
        return true;
    }

    /**
     * Checks whatever permission string it is given against the host activity, with no SDK version
     * check.
     */
    public boolean checkReadContactPermission(String str){
        return ContextCompat.checkSelfPermission(getActivity(), str) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Routes results by the request codes used in the check methods above. An empty grantResults
     * array means the request was interrupted and is ignored. Only index 0 is read, since each
     * request here asks for a single permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case 225:
                // A granted write permission does nothing here, so the caller must call
                // checkScrdStorage again to go on to the read check.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(getActivity(), "存储卡读写权限已被禁止", Toast.LENGTH_SHORT).show();
                }
                break;
            case 226:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(getActivity(), "存储卡读写权限已被禁止", Toast.LENGTH_SHORT).show();
                }

                // A grant publishes a message so that listeners on EventHub can retry the storage
                // work that needed it.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new RequestPermissionsMsg(true).publish();
                }
                break;
            case 325:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new RequestPermissionsMsg(true).publish();
                } else {
                    ToastUtils.showToast("读取通讯录权限已被禁止");
                }
                break;
            case 326:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new RequestPermissionsMsg(true).publish();
                } else {
                    ToastUtils.showToast("写入通讯录权限已被禁止");
                }
                break;
            // Codes not handled here, including 220 from checkReadExternalStorage, go back to the
            // framework.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Returns an empty tag unless a subclass overrides it.
     */
    public String subclassTag(){
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadingDialog = new LoadingDialog(getActivity());
    }

    @Override
    public void onDestroyView() {
        // Hides the dialog before the view goes away, then clears isInit so both load checks
        // return false until the subclass sets it again.
        getLoadingDialog().hide();
        super.onDestroyView();
        this.isInit = false;
    }
    /**
     * True only when visible, initialized and not yet loaded. Example: isVisible true, isInit
     * true, isLoad false gives true; once isLoad is true it returns false.
     */
    public  boolean checkLoad(){
        return this.isVisible && this.isInit && !this.isLoad;
    }

    public void initData() {

    }


    //统一注销EventHub消息
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the framework's onDestroy, so subscriptions stay active until the fragment is
        // fully torn down.
        EventHub.deactivate(this);
    }

    protected void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    protected void showToast(int resId){
        ToastUtils.showToast(resId);
    }

    public LoadingDialog getLoadingDialog(){
        return mLoadingDialog;
    }

    /**
     * Replaces any scroll listener already set on the list. A fling pauses the shared Fresco
     * pipeline and going idle resumes it; a touch scroll changes nothing, so a paused pipeline
     * stays paused until the list comes to rest. A null list is ignored.
     */
    protected void setOnScroControlImageLoader(ListView ls){
        if(ls == null) return;
        ls.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                switch (i){
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        imageLoaderPause();
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        imageLoaderResume();
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
    }

    /**
     * Pauses the single app-wide Fresco pipeline, so image loads in every view stop, not just
     * those in this fragment.
     */
    public void imageLoaderPause(){
        Fresco.getImagePipeline().pause();
    }

    public void imageLoaderResume(){
        Fresco.getImagePipeline().resume();
    }

    /**
     * Shows at most one dialog per tag. This fragment is passed as the listener, so the dialog's
     * button callbacks reach onDialogPositiveClick or onDialogNegativeClick with that tag. The
     * commit is allowed after state is saved, and executePendingTransactions makes the add
     * immediate, so a second call right after it finds the dialog by tag and does nothing.
     */
    protected void startMessageDialog(Object mTile,Object mMessage, Object mNegative,
                                      Object mPositive, String mTag){
        if(getFragmentManager().findFragmentByTag(mTag) == null) {
            NoticeDialogFragment fragment = NoticeDialogFragment.newInstance(mTile,mMessage,
                    mNegative,mPositive,mTag,this);
            getFragmentManager().beginTransaction().add(fragment, mTag).commitAllowingStateLoss();
            getFragmentManager().executePendingTransactions();
        }
    }

    /**
     * Returns the host activity, so this is null once the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Does nothing when detached. runOnUiThread runs the runnable at once if the caller is already
     * on the UI thread, otherwise it is posted.
     */
    public void postRun(Runnable runnable){
        if (getActivity() != null){
            getActivity().runOnUiThread(runnable);
        }
    }

    /**
     * Queues the runnable on UISerialTask and then runs that queue with the given delay; calls
     * made while detached are dropped.
     */
    public void postRunDelayed(Runnable r,int delay){
        if(getActivity() != null){
            UISerialTask.add(r);
            UISerialTask.execute(delay);
        }
    }

    /**
     * Removes a runnable queued by postRunDelayed; this is skipped while detached, so a queued
     * runnable can only be removed while the fragment is attached.
     */
    public void removeRunDelayed(Runnable r){
        if(getActivity() != null){
            UISerialTask.remove(r);
        }
    }

    /**
     * The tag comes from this fragment's class, so only one such dialog per class can be shown.
     * The host activity is cast to BaseActivity, so it must be one, or the cast throws.
     */
    public void startCompleteSaveDialog(boolean isNoti,boolean isShopcart){
        String mTag = Logger.makeTag(this.getClass());
        if(getFragmentManager().findFragmentByTag(mTag) == null) {
            boolean checkLogin = BusinessUtils.checkSelectIdentity();
            SeekSaveDialogFragment fragment = SeekSaveDialogFragment.newInstance((BaseActivity) getActivity(),
                    checkLogin,isNoti,isShopcart);
            getFragmentManager().beginTransaction().add(fragment, mTag).commitAllowingStateLoss();
            getFragmentManager().executePendingTransactions();
        }
    }

    /**
     * Uses the same class-based tag as startCompleteSaveDialog, so while either dialog is showing
     * for this class, a call to the other does nothing.
     */
    public void startCompleteSaveVideoDialog(boolean isNoti){
        String mTag = Logger.makeTag(this.getClass());
        if(getFragmentManager().findFragmentByTag(mTag) == null) {
            boolean checkLogin = BusinessUtils.checkSelectIdentity();
            SeekSaveVideoDialogFragment fragment = SeekSaveVideoDialogFragment.newInstance((BaseActivity) getActivity(),
                    checkLogin,isNoti);
            getFragmentManager().beginTransaction().add(fragment, mTag).commitAllowingStateLoss();
            getFragmentManager().executePendingTransactions();
        }
    }

    /**
     * Quietly returns on an empty URL or a null view. The URL is rewritten by
     * ImageLoaderConfig.avatarStyle before parsing, and a new circular hierarchy and controller
     * are built on every call. Unlike loadSquareImage, the view's old controller is not passed to
     * the builder.
     */
    public void loadCircleImage(String url, final SimpleDraweeView view){
        if(TextUtils.isEmpty(url)) return;
        if(view == null) return;

        // Only logs to the "fresco" tag: the final image's size and quality, intermediate images,
        // and failures.
        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                //图片展现
                if (imageInfo == null) {
                    return;
                }
                QualityInfo qualityInfo = imageInfo.getQualityInfo();
                Logger.d("fresco", "Final image received! " +
                        "Size %d x %d" +
                        "Quality level %d, good enough: %s, full quality: %s" +
                        imageInfo.getWidth() +
                        imageInfo.getHeight() +
                        qualityInfo.getQuality() +
                        qualityInfo.isOfGoodEnoughQuality() +
                        qualityInfo.isOfFullQuality());
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("fresco", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                Logger.d("fresco", throwable.getMessage() + "Error loading %s" + id);
            }
        };
        // Rounds the image as a circle with a white border of width 0.
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        roundingParams.setCornersRadius(20);// 设置圆角半径
        roundingParams.setBorder(ResourcesUtil.getResourcesColor(R.color.color_FFFFFF), 0);// 优化图片边
        Uri imgUrl = Uri.parse(ImageLoaderConfig.avatarStyle(url));
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(imgUrl)
                .build();
        // The default avatar image is shown while the image loads and if it fails, and both are
        // centre-cropped.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setRoundingParams(roundingParams)
                .setPlaceholderImage(R.drawable.img_avatar_default)
                .setFailureImage(R.drawable.img_avatar_default)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        view.setHierarchy(hierarchy);
        view.setController(draweeController);
    }

    /**
     * Passes zeros, so the URL goes through productStyle and no resize is requested.
     */
    public void loadSquareImage(String squareUrl,SimpleDraweeView squareView){
        loadSquareImage(squareUrl,squareView,0,0,0);
    }

    /**
     * Only an empty URL is guarded; squareView must be non-null, because its controller is read. A
     * fixedDimenision of 0 picks productStyle, any other value is passed to valueStyle. A non-zero
     * resizeWidth adds resize options in pixels converted from dp. Example: (url, view, 0, 100,
     * 100) uses the productStyle URL and a resize of dip2px(100) by dip2px(100). resizeHeight is
     * not checked, so a width with a height of 0 still resizes with dip2px(0).
     */
    public void loadSquareImage(String squareUrl,SimpleDraweeView squareView,int fixedDimenision,int resizeWidth,int resizeHeight){
        if(TextUtils.isEmpty(squareUrl)) return;

        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                //图片展现
                if (imageInfo == null) {
                    return;
                }
                QualityInfo qualityInfo = imageInfo.getQualityInfo();
                Logger.d("fresco", "Final image received! " +
                        "Size %d x %d" +
                        "Quality level %d, good enough: %s, full quality: %s" +
                        imageInfo.getWidth() +
                        imageInfo.getHeight() +
                        qualityInfo.getQuality() +
                        qualityInfo.isOfGoodEnoughQuality() +
                        qualityInfo.isOfFullQuality());
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("fresco", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                Logger.d("fresco", throwable.getMessage() + "Error loading %s" + id);
            }
        };
        Uri imgUrl = null;
        if(fixedDimenision == 0){
            imgUrl = Uri.parse(ImageLoaderConfig.productStyle(squareUrl));
        }else{
            imgUrl = Uri.parse(ImageLoaderConfig.valueStyle(squareUrl,fixedDimenision));
        }
        DraweeController draweeController = null;
        if(resizeWidth != 0){
            ResizeOptions resizeOptions = ImageLoaderConfig.builderResizeOptions(YHDXUtils.dip2px(resizeWidth),
                    YHDXUtils.dip2px(resizeHeight));
            ImageRequest request = ImageLoaderConfig.builderImageRerequst(imgUrl,resizeOptions);
            // Passing the view's current controller lets Fresco reuse it instead of building a new
            // one on each load, which matters for list rows that are rebound often.
            draweeController = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(controllerListener)
                    .setOldController(squareView.getController())
                    .setImageRequest(request)
                    .build();
        }else{
            draweeController = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(controllerListener)
                    .setOldController(squareView.getController())
                    .setUri(imgUrl)
                    .build();
        }

        // Uses the same default avatar placeholder and failure image as loadCircleImage, with no
        // rounding.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setPlaceholderImage(R.drawable.img_avatar_default)
                .setFailureImage(R.drawable.img_avatar_default)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        squareView.setHierarchy(hierarchy);
        squareView.setController(draweeController);
    }
}
