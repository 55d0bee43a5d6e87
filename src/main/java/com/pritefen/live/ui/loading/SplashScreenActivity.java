/*
 * Shows an animated splash image and, after a delay, opens the main screen and finishes itself.
 * initData asks for coarse and fine location on API 23 and above. Whatever the answer, init
 * schedules the move to main after 2000 ms. On EMUI devices it also connects to HMS and requests a
 * push token, only logging the results. Two event subscribers, for token-refresh and identity
 * messages, schedule the same move after 100 ms. detectionAPK reads the app version, asks the
 * server for upgrade info and may switch the connection constants; each of its branches ends in
 * checkLocation.
 */
package com.pritefen.live.ui.loading;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.IdentityMsg;
import com.pritefen.live.common.event.msg.RefreshTokenMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.hwpush.HMSAgent;
import com.pritefen.live.engine.hwpush.common.handler.ConnectHandler;
import com.pritefen.live.engine.hwpush.push.handler.GetTokenHandler;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqUpgradeEntity;
import com.pritefen.live.protocol.entity.resp.RespUpgradeEntity;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingDialog;

public class SplashScreenActivity extends BaseActivity {
    @BindView(R.id.image)
    SimpleDraweeView mImage;
    String presentationid = "";
    /**
     * The same code is passed to requestPermissions, so onRequestPermissionsResult can recognise
     * its own request.
     */
    private static final int BAIDU_READ_PHONE_STATE = 1001;//定位权限请求
    private String TAG=SplashScreenActivity.class.getSimpleName();
    private boolean loadToken=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so mImage is already bound
        // when the base class's onCreate runs.
        setContentView(R.layout.activity_splash_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        ImageLoader.loadGifRes(AppContext.getApp(),R.drawable.login_bg,mImage);
        immersionBarTransparent();
        // 任务栈已存在时，从桌面再次启动的重复启动页直接关闭
        if(!isTaskRoot()){
            Intent intent = getIntent();
            String action = intent.getAction();
            // Only a MAIN launcher intent is dropped. Any other intent that reaches a non-root
            // splash carries on normally.
            if(intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)){
                finish();
                return;
            }

        }


    }

    /**
     * Both subscribers are created and subscribed as field initializers, when the activity
     * instance is constructed, before onCreate. Their 100 ms posts can run alongside the 2000 ms
     * one.
     */
    private EventHub.Subscriber<RefreshTokenMsg> mRefreshTokenMsg = new EventHub.Subscriber<RefreshTokenMsg>() {
        @Override
        public void onPublish(RefreshTokenMsg tag) {
            gotoAction(100);
        }
    }.subsribe();

    private EventHub.Subscriber<IdentityMsg> mIdentityMsg = new EventHub.Subscriber<IdentityMsg>() {
        @Override
        public void onPublish(IdentityMsg tag) {
            gotoAction(100);
        }
    }.subsribe();

    /**
     * 检测定位权限
     */
    private void checkLocation() {
        // Runtime permission prompts exist only from API 23 (M). Below that, permissions are
        // granted at install, so init runs directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            showContacts();
        } else {
            init();
        }
    }

    public void showContacts(){
        // Requests both permissions together if either one is missing; init runs now only when
        // both are already granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, BAIDU_READ_PHONE_STATE);
        } else {
            init();
        }
    }

    private void init() {
        gotoAction();
    }

    @Override
    protected void initData() {
        mDialog = new LoadingDialog(this);
        checkLocation();
        if (YHDXUtils.isEMUI()) {
            // Runs independently of the navigation timer; the token result does not affect when
            // main opens.
            getToken();
        }
    }

    private void getToken() {
        // connect and getToken start back to back without waiting for onConnect. Each callback
        // only logs its result code.
        HMSAgent.connect(this, new ConnectHandler() {
            @Override
            public void onConnect(int rst) {
                Logger.e(TAG, "HMS connect end:" + rst);
            }
        });
        Logger.e(TAG,"get token: begin");
        HMSAgent.Push.getToken(new GetTokenHandler() {
            @Override
            public void onResult(int rtnCode) {
                Logger.e(TAG,"get token: end" + " code=" + rtnCode);
            }
        });
    }

    /**
     * Default path to main, with a 2000 ms delay.
     */
    private void gotoAction() {
        if(loadToken) {

        }
        gotoAction(2000);
    }
    @Override
    protected void onStart() {
        super.onStart();
    }
    /**
     * delay is in milliseconds and is passed straight to postDelayed.
     */
    private void gotoAction(long delay) {
        Logger.e("SplashScreenActivity", "enter");
        // Posted on the decor view, so it runs on the UI thread after the delay. finish() drops
        // the splash from the back stack; a splash already finishing (left by back, or already
        // gone to main by an earlier post) opens nothing.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                Logger.e("SplashScreenActivity", "go to main");
                Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, delay);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == BAIDU_READ_PHONE_STATE) {
            // An empty result, for example when the request is interrupted, still proceeds to
            // init.
            if(grantResults!=null&&grantResults.length>0){
                // Only grantResults[0], the coarse-location entry, decides whether the toast is
                // shown; init runs in every branch.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //用户授予了权限
                    init();
                } else {
                    //未获得权限，仍继续进入
                    init();
                    ToastUtils.showToast("获取位置权限失败，请手动开启");
                }
            }else{
                init();
            }
        }
    }

    @TargetApi(23)
    public void detectionAPK() {
        String year = "";
        // The version name is read from PackageManager once and cached in
        // YHDXUtils.app_version_info for later calls.
        if (TextUtils.isEmpty(YHDXUtils.app_version_info)) {
            PackageManager pm = AppContext.getApp().getPackageManager();
            try {
                PackageInfo pinfo = pm.getPackageInfo(AppContext.getApp().getPackageName(), 0);
                YHDXUtils.app_version_info = pinfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                checkLocation();
                return;
            }
        }
        year = YHDXUtils.app_version_info;
        ReqUpgradeEntity request = new ReqUpgradeEntity(year);
        RequestHandler.checkUpgrade(request, new HttpTaskListener<RespUpgradeEntity>(RespUpgradeEntity.class) {
            @Override
            public void onResponse(RespUpgradeEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        // When switchEvn is 1, the three connection constants are pointed at the
                        // deploy values before continuing. They are static fields, so the change
                        // lasts for the rest of the process.
                        if (entity.data.switchEvn == 1) {
                            Constants.HTTP_CONNETION_AREA = Constants.connect(3);
                            Constants.HTTP_CONNETION_AREA_PHP = Constants.DEPLOY_PHP;
                            Constants.HTTP_CONNETION_AREA_JAVA_NEW = Constants.DEPLOY_JAVA_NEW;
                        }
                        checkLocation();
                    } else {
                        checkLocation();
                    }

                } else {
                    checkLocation();
                }
            }
        }, SplashScreenActivity.this);
    }
}
