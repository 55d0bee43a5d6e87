/*
 * Runs the app's main screen: a bottom tab bar switches four tab fragments inside one container,
 * and event-bus subscribers react to identity, login, popup, network, live-float and
 * floating-image messages. Every tab change goes through setTabSelection, which checks login for
 * non-home tabs, hides each tagged tab fragment, then shows the requested one or creates it on
 * first use. Each subscriber calls subsribe() as it is built during construction; onDestroy
 * unsubscribes the identity subscriber and calls EventHub.deactivate(this). dispatchTouchEvent,
 * the two slide animations and MainHandler share mIsImageViewAtRight and mIsShowFloatImage to
 * slide the home floating image aside during drags and bring it back after a swipe.
 */
package com.pritefen.live.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.AttentionTabIconMsg;
import com.pritefen.live.common.event.msg.BottomMainMsg;
import com.pritefen.live.common.event.msg.FloatViewLiveMsg;
import com.pritefen.live.common.event.msg.FloatViewLoadSuccessMsg;
import com.pritefen.live.common.event.msg.IdentityMsg;
import com.pritefen.live.common.event.msg.LoginStatusUpdate;
import com.pritefen.live.common.event.msg.NetStateChangeMsg;
import com.pritefen.live.common.event.msg.PopUpWindowMsg;
import com.pritefen.live.common.event.msg.PopWindowsMsg;
import com.pritefen.live.common.event.msg.RightAndInterestCenterMsg;
import com.pritefen.live.common.event.msg.ZxsWXInfoShowMsg;
import com.pritefen.live.common.event.msg.ZxsWXInfoWriteMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.AddressCategoryEngine;
import com.pritefen.live.engine.CheckExpirationEngine;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.FloatViewEngine;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.engine.LocationEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.PopUpWindowEngine;
import com.pritefen.live.engine.RegionEngine;
import com.pritefen.live.engine.TaskisOpenEngine;
import com.pritefen.live.engine.UserInfoEngine;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.engine.js.EnumDigest;
import com.pritefen.live.enviroment.AppEnv;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.enviroment.LocalActivityManager;
import com.pritefen.live.im.TxRoomImManager;
import com.pritefen.live.ui.binding.RecommendCompleteActivity;
import com.pritefen.live.ui.dialog.NetStateDialogFragment;
import com.pritefen.live.ui.home.HomeAndLiveFragment;
import com.pritefen.live.ui.home.ShoppingSubjectActivity;
import com.pritefen.live.ui.live.AttentionFragment;
import com.pritefen.live.ui.live.LivePlayerActivity;
import com.pritefen.live.ui.live.util.FloatViewUtil;
import com.pritefen.live.ui.mypage.MyInfoFragment;
import com.pritefen.live.ui.seek.SeekPublishActivity;
import com.pritefen.live.ui.shoppingcart.ShoppingCarManagerFragment;
import com.pritefen.live.ui.tutorial.HomePopUpActivity;
import com.pritefen.live.ui.verification.VerficationActivity;
import com.pritefen.live.upgrade.UpgradeDialog;
import com.pritefen.live.utils.AttentionUtil;
import com.pritefen.live.utils.ExpirationDiary;
import com.pritefen.live.utils.HeaderUtils;
import com.pritefen.live.utils.UIHandlerUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingDialog;
import com.pritefen.live.view.MainBottomView;
import com.pritefen.live.view.PushTipsDialog;
import com.pritefen.live.view.ZXSWXInfoDialogFragment;
import com.pritefen.live.view.ZXSWXWriteDialogFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 主页面，切换Fragment
 */

public class MainActivity extends BaseActivity implements TaskisOpenEngine.TaskIsOpen {
    /**
     * Declaration order is the tab index. ordinal() feeds mBottomView.refreshUI and the
     * getCurrentFocus comparison, and DIGEST maps an index from the tab bar back to a constant, so
     * reordering the constants changes which tab each index selects.
     */
    public enum MainMenu {
        HomePage, RIGHTS, ShoppingCar, Profile;
        /**
         * Keyed by ordinal(), so DIGEST.from(2) yields ShoppingCar and from(0) yields HomePage.
         */
        public static EnumDigest<MainMenu, Integer> DIGEST = new EnumDigest<MainMenu, Integer>(MainMenu.values(), null) {
            @Override protected Integer getKey(MainMenu mainMenu) {
                return mainMenu.ordinal();
            }
        };
    }
    /**
     * Builds a new fragment for a tab. setTabSelection calls it only when no fragment tagged with
     * that tab's name is in the fragment manager, so an existing tab fragment is reused rather
     * than rebuilt.
     */
    private class MainManager {
        private Fragment get(MainMenu index, String flag) {
            Fragment fragment = null;
            switch (index) {
                case HomePage:
                    fragment = new HomeAndLiveFragment();
                    break;
                case RIGHTS:
                    fragment = new AttentionFragment();
                    break;
                case ShoppingCar:
                    fragment = ShoppingCarManagerFragment.newInstance(0);
                    break;
                case Profile:
                    fragment = new MyInfoFragment();
                    break;
            }
            return fragment;
        }
    }
    private MainManager mMainManager = new MainManager();
    @BindView(R.id.main_fragment)
    FrameLayout mMainFragment;
    @BindView(R.id.main_bottom)
    MainBottomView mBottomView;
    @BindView(R.id.home_iv_float)
    public SimpleDraweeView mIvFloat;
    /**
     * Set while the re-login sequence runs, so an AUTH_CHECK published again during that sequence
     * returns early; the finally block clears it whether or not the sequence throws.
     */
    private boolean mAuthIng = false;
    /**
     * Written to the instance-state bundle. On recreation initSet runs the upgrade check only when
     * the saved value was false, then sets it true so the next save records that the check already
     * ran.
     */
    private boolean isShowUpgradeDialog = false;
    private boolean mIsShowFloatImage = false;//是否显示悬浮图
    /**
     * Y at ACTION_DOWN; on ACTION_UP it is compared with mCurPosY to decide whether the gesture
     * was a swipe.
     */
    private float mPosY = 0;
    private float mCurPosY = 0;
    /**
     * True while the floating image is slid to the right; both slide methods test it so repeated
     * calls start no second animation.
     */
    private boolean mIsImageViewAtRight = false;
    /**
     * The only message sent to mHandler, posted from dispatchTouchEvent to restore the floating
     * image after a swipe.
     */
    private static final int MESSAGE_IMAGE_VIEW_SCROLL_TO_POSITION = 1;
    private Handler mHandler = new MainHandler(this);

    /**
     * Every message it handles restores the floating image, since handleMessage does not look at
     * msg.what; the activity is held through a WeakReference and the message is dropped once that
     * reference is cleared.
     */
    private class MainHandler extends Handler {
        private WeakReference<Context> mContext;

        public MainHandler(Context context) {
            this.mContext = new WeakReference<Context>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mContext.get() == null) {
                return;
            }
            setImageViewScrollToNormal();
        }
    }

    /**
     * TaskisOpenEngine.TaskIsOpen callback; the value goes unchanged to the bottom tab bar.
     */
    @Override
    public void isOepn(int isOepn) {
        mBottomView.isOpenTask(isOepn);
    }

    /**
     * 监听个人信息是否完善
     */
    private EventHub.Subscriber<IdentityMsg> mIdentityMsg = new EventHub.Subscriber<IdentityMsg>() {
        @Override
        public void onPublish(IdentityMsg identityMsg) {
            // COMPLETE and RECOMMEND_CODE need nothing; APPLY_FAIL and APPLY_CHECK open
            // RecommendCompleteActivity with 1 and 2; AUTH_CHECK forces a new login; any other
            // code is ignored.
            int code = identityMsg.code;
            if (code == Constants.COMPLETE || code == Constants.RECOMMEND_CODE) {
                //信息已完善，无需处理
            } else if (code == Constants.APPLY_FAIL) {

                RecommendCompleteActivity.gotoActivity(MainActivity.this, 1);
            } else if (code == Constants.APPLY_CHECK) {

                RecommendCompleteActivity.gotoActivity(MainActivity.this, 2);
            } else if (code == Constants.AUTH_CHECK) {//重新认证
                if (mAuthIng) {
                    return;
                }
                mAuthIng = true;
                // Order matters: toast, finish every activity except MainActivity, log out, then
                // open verification. If any earlier step throws, the catch still opens
                // verification so the user is not left on a logged-out main screen.
                try {
                    ToastUtils.showToast("身份失效，请重新登录");
                    LocalActivityManager.finishNotTragetActivity(MainActivity.class);
                    LoginEngine.logout(MainActivity.this);
                    VerficationActivity.gotoTaskActivity(AppContext.getApp());
                } catch (Exception e) {
                    VerficationActivity.gotoTaskActivity(AppContext.getApp());
                } finally {
                    mAuthIng = false;
                }
            }

        }
    }.subsribe();

    /**
     * Lets other screens switch tabs; it goes through the login-checking setTabSelection, so a
     * logged-out user is sent to verification instead.
     */
    private EventHub.Subscriber<BottomMainMsg> mBottomMainMsg = new EventHub.Subscriber<BottomMainMsg>() {
        @Override
        public void onPublish(BottomMainMsg bottomMainMsg) {
            setTabSelection(bottomMainMsg.mainMenu);
        }
    }.subsribe();

    private EventHub.Subscriber<LoginStatusUpdate> mLoginStatusUpdate = new EventHub.Subscriber<LoginStatusUpdate>() {
        @Override
        public void onPublish(LoginStatusUpdate loginStatusUpdate) {
            // Re-checks popups and the right-side center for the new login state, then requests
            // the room signature one second later on the UI handler.
            checkPopUpWindowStatus();
            //登录后重新获取腾讯云视频房间签名
            UIHandlerUtils.get().postDelayed(new Runnable() {
                @Override
                public void run() {
                    TxRoomImManager.getInstance().getSignToken();
                }
            }, 1000);
        }
    }.subsribe();

    private EventHub.Subscriber<PopWindowsMsg> mPopWindowsMsg = new EventHub.Subscriber<PopWindowsMsg>() {
        @Override
        public void onPublish(PopWindowsMsg popWindowsMsg) {
            // Only option 2 is handled. It also marks the upgrade check as done so a saved
            // instance state keeps initSet from repeating it.
            if (popWindowsMsg.option == 2) {//检测更新
                isShowUpgradeDialog = true;
                UpgradeDialog mUpgradeDialog = new UpgradeDialog(MainActivity.this, false);
                mUpgradeDialog.detectionAPK();
            }
        }
    }.subsribe();

    private EventHub.Subscriber<PopUpWindowMsg> popUpWindowMsgSubscriber = new EventHub.Subscriber<PopUpWindowMsg>() {
        @Override
        public void onPublish(PopUpWindowMsg popUpWindowMsg) {
            // Opens the popup only when the message carries an image and MainActivity is the
            // current activity. The engine's isShow flag is set to true before launching, so later
            // messages are dropped while it stays true.
            if (popUpWindowMsg.data != null && !TextUtils.isEmpty(popUpWindowMsg.data.image) && AppContext.getApp().getcurrentActivity() instanceof MainActivity) {//消息通知接受后，显示tip提示
                if (PopUpWindowEngine.getInstance().isShow == false) {
                    PopUpWindowEngine.getInstance().isShow = true;
                    HomePopUpActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), popUpWindowMsg.data);
                }
            }

        }
    }.subsribe();

    private EventHub.Subscriber<RightAndInterestCenterMsg> rightAndInterestMsg = new EventHub.Subscriber<RightAndInterestCenterMsg>() {
        @Override
        public void onPublish(RightAndInterestCenterMsg rightAndInterestMsg) {
            // A false isShow leaves the tab unchanged; true switches to RIGHTS through the login
            // check.
            if (rightAndInterestMsg.isShow) {
                MainActivity.this.setTabSelection(MainMenu.RIGHTS);
            }
        }
    }.subsribe();
    /*消息通知栏弹出给用户加微信弹窗*/
    private EventHub.Subscriber<ZxsWXInfoShowMsg> zxsWXInfoMsg = new EventHub.Subscriber<ZxsWXInfoShowMsg>() {
        @Override
        public void onPublish(ZxsWXInfoShowMsg zxsWXInfo) {
            if (zxsWXInfo.isShow) {
                // The message entity is handed to the dialog as a Serializable under "wx_info".
                ZXSWXInfoDialogFragment mFragmeng = new ZXSWXInfoDialogFragment();
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("wx_info", zxsWXInfo.entity);
                mFragmeng.setArguments(mBundle);
                mFragmeng.show(getSupportFragmentManager(), "ManagerInfoChangeDialogFragment");
            }
        }
    }.subsribe();

    /*消息通知栏弹出填写微信信息弹窗*/
    private EventHub.Subscriber<ZxsWXInfoWriteMsg> zxsWXWriteMsg = new EventHub.Subscriber<ZxsWXInfoWriteMsg>() {
        @Override
        public void onPublish(ZxsWXInfoWriteMsg entity) {
            if (entity.isShow) {
                // The help URL reaches the dialog as a Serializable under "WX_HELP".
                ZXSWXWriteDialogFragment fragment = new ZXSWXWriteDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("WX_HELP", entity.wxHelpUrl);
                fragment.setArguments(bundle);
                fragment.show(getSupportFragmentManager(), "ZXSWXWriteDialogFragment");
            }
        }
    }.subsribe();

    private EventHub.Subscriber<FloatViewLoadSuccessMsg> floatViewLoadSuccess = new EventHub.Subscriber<FloatViewLoadSuccessMsg>() {
        @Override
        public void onPublish(FloatViewLoadSuccessMsg msg) {
            // A null message, null data or empty image hides the image and clears
            // mIsShowFloatImage, which turns both slide animations and the swipe restore into
            // no-ops.
            if (msg == null || msg.data == null || TextUtils.isEmpty(msg.data.image)) {
                mIsShowFloatImage = false;
                mIvFloat.setVisibility(View.GONE);
                return;
            }
            mIsShowFloatImage = true;
            // The image is shown only while the home tab has focus. Calling
            // setImageViewScrollToNormal brings it back if it was left slid aside. The image loads
            // either way so it is ready when the home tab is shown again.
            if (mBottomView.getCurrentFocus() == MainMenu.HomePage.ordinal()) {
                mIvFloat.setVisibility(View.VISIBLE);
                setImageViewScrollToNormal();
            } else {
                mIvFloat.setVisibility(View.GONE);
            }
            ImageLoader.loadImageOrGifByDynamicHeight(mIvFloat, msg.data.image, "", "", YHDXUtils.dip2px(60));
            // Without a specialTopicId the listener is cleared, so a listener from an earlier
            // message cannot open a stale topic.
            if(!TextUtils.isEmpty(msg.data.specialTopicId)){
                // Opens the topic screen, then records a resource_event with the topic id, "popup"
                // as name, an empty content and "SpecialTopic" as type.
                mIvFloat.setOnClickListener((v)->{
                    Bundle bundle = new Bundle();
                    bundle.putString("specialTopicId", msg.data.specialTopicId);
                    bundle.putBoolean("isNormalSubject", true);
                    ShoppingSubjectActivity.gotoActivity(MainActivity.this, bundle);
                    HashMap<String, Object> paramsValue = new HashMap<>();
                    paramsValue.put("resourceID_var", msg.data.specialTopicId);
                    paramsValue.put("resourceName_var", "popup");
                    paramsValue.put("resourceContent_var", "");
                    paramsValue.put("resourceType_var", "SpecialTopic");
                    YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(), "resource_event", paramsValue);
                });
            } else {
                mIvFloat.setOnClickListener(null);
            }
        }
    }.subsribe();

    private EventHub.Subscriber<NetStateChangeMsg> netStateChangeMsg = new EventHub.Subscriber<NetStateChangeMsg>() {
        @Override
        public void onPublish(NetStateChangeMsg msg) {
            showNetDialogOrToast(msg.netState);
        }
    }.subsribe();

    private EventHub.Subscriber<AttentionTabIconMsg> attentionTabIconMsg = new EventHub.Subscriber<AttentionTabIconMsg>() {
        @Override
        public void onPublish(AttentionTabIconMsg msg) {
            // A null entity here and in onStart resets the attention tab.
            mBottomView.changeAttentionTab(msg.entity);
        }
    }.subsribe();

    private EventHub.Subscriber<FloatViewLiveMsg> floatViewLiveMsg = new EventHub.Subscriber<FloatViewLiveMsg>() {
        @Override
        public void onPublish(FloatViewLiveMsg msg) {
            // Code 1 shows the live float using the player and room id held statically by
            // LivePlayerActivity; any other code dismisses it.
            if(msg.code == 1){
              FloatViewUtil.setFloatView(MainActivity.this,LivePlayerActivity.mLivePlayer,LivePlayerActivity.mRoomId);
          }else{
              FloatViewUtil.dismissLiveFloat();
          }
        }
    }.subsribe();
    /**
     * ButterKnife.bind must run after setContentView and before initSet, because initSet and the
     * subscribers use the bound views.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initSet(savedInstanceState);
    }
    private void initSet(Bundle savedInstanceState) {
        // A first launch has a null bundle and skips this; only a recreation whose saved flag was
        // false repeats the upgrade check.
        if (null != savedInstanceState && !savedInstanceState.getBoolean("isShowUpgradeDialog")) {
            isShowUpgradeDialog = true;
            UpgradeDialog mUpgradeDialog = new UpgradeDialog(MainActivity.this, false);
            mUpgradeDialog.detectionAPK();
        }
        // Tab taps arrive as indexes mapped back through DIGEST. Analytics are recorded before
        // setTabSelection runs its login check, so a tap by a logged-out user is still tracked;
        // RIGHTS also records a second statistic with the user id.
        mBottomView.setClickTabCallbackListener(index -> {
            MainMenu main = MainMenu.DIGEST.from(index);
            switch (main) {
                case RIGHTS:
                    InformationStatisticsEngine.getInstante().menuTabTrack(YHDXUtils.getResString(R.string.main_rights_title));
                    DataStatisticsEngine.getInstance().clickMenuRightsTab(LoginEngine.getUser().userid + "");
                    break;
                case HomePage:
                    InformationStatisticsEngine.getInstante().menuTabTrack(YHDXUtils.getResString(R.string.main_homepage_title));

                    break;
                case ShoppingCar:
                    InformationStatisticsEngine.getInstante().menuTabTrack(YHDXUtils.getResString(R.string.main_task_shoppingcar));

                    break;
                case Profile:
                    InformationStatisticsEngine.getInstante().menuTabTrack(YHDXUtils.getResString(R.string.main_my_title));
                    break;
            }
            setTabSelection(main);
        });
        // The home tab is selected first; the remaining calls start location, push-permission,
        // address, region, login-config, network and room-signature work.
        setTabSelection(MainMenu.HomePage);
        //获取城市地址
        LocationEngine.getInstante().locationCoordinate();
        //推送
        PushTipsDialog mPushTipsDialog = new PushTipsDialog(MainActivity.this, false);
        mPushTipsDialog.detection();
        //地址分类
        AddressCategoryEngine.getInstante().pullAddress();
        //地区
        RegionEngine.getInstante().regionPull("");
        //登录配置
        LoginEngine.loginConfg();
        //检测网络
        showNetDialogOrToast(AppContext.getApp().netState);
        //单次获取腾讯云视频房间功能签名

        TxRoomImManager.getInstance().getSignToken();
    }

    /**
     * 获取是否有弹框
     */
    private void checkPopUpWindowStatus() {
        // Runs on every resume and after each login status change, so popups are checked again
        // whenever the screen returns or the user changes.
        PopUpWindowEngine.getInstance().checkPopUpWindowStatus();
        //获取右侧的导航栏信息
        PopUpWindowEngine.getInstance().checkRightCenterExist();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A valid user gets the attention tab icon fetched; otherwise the tab is reset with null,
        // matching the AttentionTabIconMsg handler.
        if (LoginEngine.isValidUser()) {
            AttentionUtil.getAttentionTabIcon();
        } else {
            mBottomView.changeAttentionTab(null);
        }
    }

    @Override
    protected void initData() {
        // Creates the LoadingDialog stored in mDialog, which this class does not declare.
        mDialog = new LoadingDialog(MainActivity.this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, later getIntent calls would still return the intent that first
        // launched this single existing instance.
        this.setIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets initSet tell after recreation whether the upgrade check already ran.
        outState.putBoolean("isShowUpgradeDialog", isShowUpgradeDialog);
    }

    public void setTabSelection(MainMenu index){//index 主页面的选中
        try {
            // A true result from needsLogin means the tab needs a logged-in user and there is none.
            // In that case the verification screen opens and the current tab stays selected.
            if(needsLogin(index)){
                VerficationActivity.gotoTaskActivity(AppContext.getApp());
                return;
            }
            // No flag is passed; MainManager receives null if it must create the fragment.
            setTabSelection(index, null);
        }catch (Exception e){
            Logger.exception(e);
        }
    }
    /**
     * HomePage never needs a login; RIGHTS, Profile and ShoppingCar need one only while
     * LoginEngine.isValidUser() is false.
     */
    public boolean needsLogin(MainMenu index){
        switch (index) {
            case HomePage:
                break;
            case RIGHTS:
            case Profile:
            case ShoppingCar:
                if (!LoginEngine.isValidUser()) {
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * Does not check login itself; callers that need the check use the one-argument overload.
     */
    public void setTabSelection(MainMenu index, String flag) {//index 主页面的选中
        if (index == null) {
            return;
        }
        // RIGHTS selections are counted here as well as in the tab-bar callback.
        if (index == MainMenu.RIGHTS) {
            DataStatisticsEngine.getInstance().clickRightsButton();
        }
        // Selecting home requests float data, and visibility is then decided when
        // FloatViewLoadSuccessMsg arrives; any other tab hides the image at once.
        if (index == MainMenu.HomePage) {
            FloatViewEngine.getInstance().getFloatViewData();
        } else {
            mIvFloat.setVisibility(View.GONE);
        }
        mBottomView.refreshUI(index.ordinal());
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Every tab fragment, the target included, is hidden first; in the same transaction the
        // target is then shown or added, so exactly one tab ends up visible.
        hideFragments(transaction);

        Fragment fragment = findFragmentByMenu(index);
        if (null == fragment) {
            // The tag is the enum name, for example "ShoppingCar"; findFragmentByMenu looks up the
            // same tag, which lets a tab's fragment be found on later switches.
            transaction.add(R.id.main_fragment, mMainManager.get(index, flag), index.toString());
        } else {
            transaction.show(fragment);
        }
        // commitAllowingStateLoss does not throw when the switch happens after the state has been
        // saved, for example from an event arriving while the activity is in the background.
        transaction.commitAllowingStateLoss();
        // Selecting any tab closes every other activity and keeps MainActivity.
        LocalActivityManager.finishNotTragetActivity(MainActivity.class);
    }

    private void hideFragments(@NonNull FragmentTransaction fragmentTransaction) {
        for (MainMenu item : MainMenu.values()) {
            Fragment fragment = findFragmentByMenu(item);
            if (fragment != null) {
                fragmentTransaction.hide(fragment);
            }
        }
    }

    @Nullable
    private Fragment findFragmentByMenu(@NonNull MainMenu item) {
        return getSupportFragmentManager().findFragmentByTag(item.toString());
    }

    /**
     * 处理相机返回的图片
     */
    private void takeSuccess(List<LocalMedia> images) {
        // Null or empty input does nothing.
        if (null == images || images.size() == 0)
            return;
        int numbers = images.size();
        ArrayList<String> pics = new ArrayList<>();
        for (LocalMedia media : images) {
            String picUrl = media.getPath();
            String compressPath = media.getCompressPath();
            // Prefers the compressed path and falls back to the original; items with neither are
            // skipped. Example: one item compressed to "a" and one with only path "b" give ["a",
            // "b"].
            if(!TextUtils.isEmpty(compressPath)){
                pics.add(compressPath);
            }else if (!TextUtils.isEmpty(picUrl)) {
                pics.add(picUrl);
            }
        }
        // The publish screen opens only when at least one path was collected.
        if (pics.size() > 0) {
            SeekPublishActivity.gotoActivity(this,pics);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with request code 188 is handled; super.onActivityResult runs for every
        // result afterwards.
        switch (resultCode){
            case RESULT_OK: {
                if(requestCode==188){
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    takeSuccess(images);
                }
                break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Starts the main screen and finishes the calling activity.
     */
    public static void gotoActivity(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * @param invite 跳邀请码页面
     */
    public static void gotoActivity(Activity activity, String invite,int invite1) {
        // A null activity falls back to the application context, which needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity; the activity path leaves its caller open.
        if (activity != null) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("from_invite", invite);
            activity.startActivity(intent);
        }else{
            Intent intent = new Intent(AppContext.getApp(), MainActivity.class);
            intent.putExtra("from_invite", invite);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContext.getApp().startActivity(intent);
        }
    }

    /**
     * @param choose 选择 Fragment
     */
    public static void gotoActivity(Context context, int choose) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("choose", choose);
        // Non-activity contexts need FLAG_ACTIVITY_NEW_TASK; an activity caller is finished after
        // the start.
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if(context instanceof Activity){
            ((Activity)context).finish();
        }
    }

    /**
     * @param tasrId 任务 id
     */
    public static void gotoActivity(Context context, int i, String tasrId) {
        Intent intent = new Intent(context, MainActivity.class);
        // Always adds FLAG_ACTIVITY_NEW_TASK and never finishes the caller; the i argument is not
        // put into the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("taskId", tasrId);
        context.startActivity(intent);
    }

    public static void gotoActivity(Activity activity, String keyId) {
        // Like the plain Activity overload, but it puts keyId into the intent as "key_id".
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("key_id", keyId);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * 双击退出
     */
    @Override public void onBackPressed() {
        // If ExpirationDiary reports a reservation for 2000, this press clears expiration data,
        // stops location updates and closes the app. Otherwise the press records a reservation and
        // shows the press-again toast.
        if (ExpirationDiary.global(this).isReserved(2000)) {
            CheckExpirationEngine.getInstante().clearData();
            LocationEngine.getInstante().unRegisterLocation();
            AppEnv.closeApp(this);
            finish();
        } else {
            ExpirationDiary.global(this).reserve();
            ToastUtils.showToast(R.string.again_press_exit);
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes the identity subscriber and the bottom view's shopping-car subscriber
        // explicitly, deactivates the bottom view and clears header data before
        // EventHub.deactivate(this) releases this activity's listeners.
        if (mIdentityMsg != null) {
            mIdentityMsg.unsubscribe();
        }
        if (null != mBottomView && mBottomView.shoppingCarCountMsg != null) {
            mBottomView.shoppingCarCountMsg.unsubscribe();
        }
        if (mBottomView != null) {
            mBottomView.deactivate();
        }
        HeaderUtils.clearData();
        //清除事件监听
        EventHub.deactivate(this);
    }

    @Override protected void onResume() {
        super.onResume();
        checkPopUpWindowStatus();
    }

    /**
     * @param netState 为 1 时首次弹框提示，之后显示toast
     */
    private void showNetDialogOrToast(int netState) {
        // Only state 1 is handled. On first launch with auto-play off, the flag is stored and the
        // dialog shown. On later cold starts with auto-play off, one toast is shown and
        // isShowNetToast keeps further calls in the same process quiet. With auto-play on, nothing
        // is shown.
        if (netState == 1) {
            if (SharedPreferencesUtils.getParam("shared_key_net_state_dialog_fragment", false) || SharedPreferencesUtils.getParam("4G_2G_auto_play", false)) {
                if (!SharedPreferencesUtils.getParam("4G_2G_auto_play", false) && !AppContext.getApp().isShowNetToast) {
                    //未开启自动播放时，每次冷启后都给用户提示
                    AppContext.getApp().isShowNetToast = true;
                    ToastUtils.showToast(getString(R.string.common_net_warning));
                }
            } else {
                SharedPreferencesUtils.setParam("shared_key_net_state_dialog_fragment", true);
                NetStateDialogFragment mFragmeng = new NetStateDialogFragment();
                mFragmeng.show(getSupportFragmentManager(), "NetStateDialogFragment");
            }
        }
    }

    /**
     * 首页悬浮图片移动到右侧，以便减少误触
     * 原理就是 x轴位移 + alpha变化
     */
    private void setImageViewScrollToRight() {
        // Does nothing if the image is already slid or no floating image is shown.
        if (mIsImageViewAtRight) {
            return;
        }
        //未显示悬浮图时不做处理
        if (mIsShowFloatImage == false) {
            return;
        }
        // The ten alpha values are spread evenly over 300 ms across nine intervals, so alpha
        // reaches 0.5 at the fifth value, about 4/9 × 300 ≈ 133 ms, and holds there while
        // translationX moves 0 to 40 dp.
        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(mIvFloat, View.ALPHA,
                1f, 0.9f, 0.8f, 0.7f, 0.6f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f);
        ObjectAnimator positionAnimation = ObjectAnimator.ofFloat(mIvFloat, "translationX", 0, YHDXUtils.dip2px(40));
        AnimatorSet animationSet = new AnimatorSet();
        animationSet.playTogether(alphaAnimation, positionAnimation);
        animationSet.setDuration(300);
        animationSet.start();
        // The flag changes when the animation starts, not when it ends, so a restore during the
        // animation is allowed and starts from the 40 dp position.
        mIsImageViewAtRight = true;
    }

    /**
     * 首页悬浮图片在右侧的时候让它恢复原位
     */
    private void setImageViewScrollToNormal() {
        if (mIsImageViewAtRight == false) {
            return;
        }
        if (mIsShowFloatImage == false) {
            return;
        }
        // Reverse of the slide: alpha climbs back to 1 by the sixth value, about 5/9 × 300 ≈ 167
        // ms, while translationX returns from 40 dp to 0.
        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(mIvFloat, View.ALPHA,
                0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1f, 1f, 1f, 1f, 1f);
        ObjectAnimator positionAnimation = ObjectAnimator.ofFloat(mIvFloat, "translationX", YHDXUtils.dip2px(40), 0);
        AnimatorSet animationSet = new AnimatorSet();
        animationSet.playTogether(alphaAnimation, positionAnimation);
        animationSet.setDuration(300);
        animationSet.start();
        mIsImageViewAtRight = false;
    }

    /**
     * dispatchTouchEvent runs before any child view sees the event, so a drag anywhere on the
     * screen slides the image aside; the event always reaches super, so children still get it.
     */
    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mPosY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mCurPosY = ev.getY();
                // Called for each ACTION_MOVE; after the first call mIsImageViewAtRight makes it a
                // no-op.
                setImageViewScrollToRight();
                break;
            case MotionEvent.ACTION_UP:
                mCurPosY = ev.getY();
                // A vertical move of more than 25 px counts as a swipe. Example: DOWN at y=100 and
                // UP at y=140 differ by 40, so a restore is queued; UP at y=110 is not a swipe,
                // and the image stays aside until a later swipe or float reload.
                if (mCurPosY - mPosY != 0 && Math.abs(mCurPosY - mPosY) > 25f) {
                    //滑动，则恢复原状
                    if (mIsShowFloatImage) {
                        Message message = mHandler.obtainMessage();
                        message.what = MESSAGE_IMAGE_VIEW_SCROLL_TO_POSITION;
                        // Removing any pending restore first means several swipes in a row leave
                        // one restore, one second after the last of them.
                        mHandler.removeMessages(MESSAGE_IMAGE_VIEW_SCROLL_TO_POSITION);
                        mHandler.sendMessageDelayed(message, 1000);
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void setCityInfo() {
        if (mBottomView == null) {
            return;
        }
        // Runs two seconds later on the bottom view's message queue and does nothing if the
        // my-page entity is still null then; otherwise its cityId becomes the default city.
        mBottomView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (UserInfoEngine.getInstante().getMyPageEntity() == null) {
                    return;
                }
                LocationEngine.getInstante().setDefaltCity(UserInfoEngine.getInstante().getMyPageEntity().cityId);
            }
        }, 2000);
    }

}
