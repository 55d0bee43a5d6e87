package com.pritefen.live.enviroment;

import android.os.Build;
import android.text.TextUtils;

import com.pritefen.live.AppContext;
import com.pritefen.live.BuildConfig;
import com.pritefen.live.common.save.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局常量：接口返回码、服务器地址、云存储等。
 * 服务器地址来自设置（SettingIPActivity 写入的 "ip_index" 与 "ips"），在类初始化时读取一次，
 * 所以切换后要重启应用才生效：ip_index 1 正式，2 测试，3 预发布，4 自定义地址（"ips"）。
 */
public class Constants {

    /*===================== 接口返回码 =====================*/
    /** 成功 */
    public static final int COMPLETE = 0;
    /** 身份失效，需重新登录 */
    public static final int AUTH_CHECK = 100001;
    /** 需填写推荐人（邀请码） */
    public static final int RECOMMEND_CODE = 100002;
    /** 申请未通过 */
    public static final int APPLY_FAIL = 100003;
    /** 申请审核中 */
    public static final int APPLY_CHECK = 100004;
    /** 需绑定微信 */
    public static final int BINDING_WECHAT = 100101;
    /** 需绑定手机 */
    public static final int BINDING_MOBILE = 100102;
    /** 微信已被其他账号绑定 */
    public static final int BINDING_EXIST = 100103;
    /** 手机号已被其他账号绑定 */
    public static final int BINDING_EXIST_MOBILE = 100104;
    /** 需绑定店铺 */
    public static final int BINDING_SHOP = 100105;

    /** 请求参数 apiVer */
    public static final String API_VERSION = "1";

    /*===================== 服务器地址 =====================*/
    /** 正式 */
    public static final String RELEASE = BuildConfig.HOST_URL + "/";
    /** 测试 */
    public static final String DEBUG = "https://test.shop.example/";
    /** 未保存自定义地址时，设置页第 4 行显示的地址 */
    public static final String DEBUG_1 = "https://dev.shop.example/";
    /** 预发布 */
    public static final String DEPLOY = "https://deploy.shop.example/";
    public static final String DEPLOY_PHP = DEPLOY;
    public static final String DEPLOY_JAVA_NEW = DEPLOY;

    /** 统计上报地址 */
    private static final String YIGUAN_ANALYSIS = "https://analytics.example/";

    /** 当前环境：1 正式，2 测试，3 预发布，4 自定义 */
    public static int PROTOCOL_TYPE = readProtocolType();
    /** 当前环境的服务器地址 */
    public static String PROTOCOL = connect(PROTOCOL_TYPE);

    public static String HTTP_CONNETION_AREA = PROTOCOL;
    public static String HTTP_CONNETION_AREA_PHP = PROTOCOL;
    public static String HTTP_CONNETION_AREA_JAVA_NEW = PROTOCOL;
    /** H5 页面 */
    public static String HTTP_CONNETION_NOT_APP = PROTOCOL;
    public static String HTTP_YIGUAN_ANALYSIS = PROTOCOL_TYPE == 4 ? PROTOCOL : YIGUAN_ANALYSIS;
    /** 调试接口（ConstantsURL.getTempJavaUrl） */
    public static String TEMP_DEBUG_APP = PROTOCOL_TYPE == 4 ? PROTOCOL : DEBUG;

    /** 日志开关：设置页写入 "is_open_logger"，1 开 0 关 */
    public static boolean IS_DEBUG = readParam("is_open_logger", BuildConfig.ENABLE_LOG ? 1 : 0) == 1;

    /*===================== 图片与云存储 =====================*/
    /** 上传文件的访问域名，后接上传路径（以 / 开头） */
    public static String qCloudHost = PROTOCOL_TYPE == 1 || PROTOCOL_TYPE == 3
            ? "https://img.shop.example" : "https://img-test.shop.example";
    public static String qCloudBucketName = "YOUR_QCLOUD_BUCKET_NAME";
    /** 又拍云图片域名，后接上传结果中的 url */
    public static String UPYUN_URL = qCloudHost;

    /** 小程序原始 id */
    public static String WECHAT_MINI_PROGRAM_USERNAME = "YOUR_WX_MINI_PROGRAM_USERNAME";

    /** 是否运行在模拟器上 */
    public static boolean isSimulator = checkSimulator();

    /** 走预发布环境的手机号 */
    public static List<String> MOBILE_DEPLOY_LIST = new ArrayList<>();

    /**
     * 环境序号对应的服务器地址：1 正式，2 测试，3 预发布，4 自定义（"ips"，未保存时为 DEBUG_1）。
     */
    public static String connect(int index) {
        switch (index) {
            case 2:
                return DEBUG;
            case 3:
                return DEPLOY;
            case 4:
                String ips = readParam("ips", "");
                if (TextUtils.isEmpty(ips)) {
                    return DEBUG_1;
                }
                return ips.endsWith("/") ? ips : ips + "/";
            default:
                return RELEASE;
        }
    }

    public static boolean isMobileDeployList(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE_DEPLOY_LIST.contains(mobile);
    }

    private static int readProtocolType() {
        int index = readParam("ip_index", 1);
        return index >= 1 && index <= 4 ? index : 1;
    }

    /** 应用尚未创建时返回默认值 */
    private static <T> T readParam(String key, T defaultValue) {
        if (AppContext.getApp() == null) {
            return defaultValue;
        }
        return SharedPreferencesUtils.getParam(key, defaultValue);
    }

    private static boolean checkSimulator() {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String hardware = String.valueOf(Build.HARDWARE);
        return fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")
                || model.contains("google_sdk") || model.contains("Emulator")
                || model.contains("Android SDK built for")
                || String.valueOf(Build.MANUFACTURER).contains("Genymotion")
                || hardware.contains("goldfish") || hardware.contains("ranchu")
                || (String.valueOf(Build.BRAND).startsWith("generic") && String.valueOf(Build.DEVICE).startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }
}
