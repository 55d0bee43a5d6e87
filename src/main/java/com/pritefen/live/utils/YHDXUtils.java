/*
 * Holds static helpers for an Android app: click throttling, reading the channel from manifest
 * meta-data, formatting numbers, phone numbers and prices, dp/px conversion, formatting resource
 * strings, parsing query-style strings, device checks by brand or manufacturer, and checks by API
 * level. Its shared state lives in static fields. The device descriptors (mobile_brand,
 * mobile_model and similar) start empty and are not assigned here. Two click timestamps are kept,
 * and the screen width is cached lazily. Most methods reach resources through AppContext.getApp(),
 * so they need the application to be running.
 */
package com.pritefen.live.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.pritefen.live.AppContext;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.save.SharedPreferencesUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.Date;

public class YHDXUtils {
    public static String platform = "android";
    /**
     * isOPPO and isVIVO read these fields, so until something assigns them, those checks compare
     * against empty strings.
     */
    public static String mobile_model = "";// 手机型号
    public static String mobile_brand = "";// 手机品牌
    public static String mobile_version = "";// 手机版本
    public static String package_channel = "";// 包渠道
    public static String auth = "";
    public static int app_version_code;
    public static String app_version_info;
    private static final String TAG = YHDXUtils.class.getSimpleName();

    public enum NetWorkType {
        WIFI, MOBILE
    }

    /**
     * Shared by isFastDoubleClick and isFastDoubleClickForDetails, so a click accepted by either
     * one resets the window for both.
     */
    private static long lastClickTime;
    private static long mLastTime;

    /**
     * 判断是否是连续点击
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // When a click is rejected, the timestamp is left alone. With clicks at 1000, 1200 and
        // 1350 ms, the second is rejected (200 < 300), and the third is measured from 1000 (350
        // ms), so it is accepted.
        if (timeD < 300) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 判断是否是连续点击
     */
    public static boolean isFastDoubleClickForDetails() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    //判断是否快速点击
    public static boolean isFastClick(long time) {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - mLastTime) < time) {
            flag = true;
        }
        // Unlike the methods above, this one records every call, even a rejected one. Steady
        // tapping faster than time therefore keeps returning true.
        mLastTime = curClickTime;
        return flag;
    }

    public static String getChannel() {
        String channel = "50000";
        try {
            // Reads the UMENG_CHANNEL meta-data value and drops its first three characters, so
            // "abc123" gives "123". Only NameNotFoundException is caught, which keeps the "50000"
            // default. A missing value or one shorter than three characters throws out of the
            // method.
            channel = AppContext.getApp().getPackageManager()
                    .getApplicationInfo(AppContext.getApp().getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("UMENG_CHANNEL").substring(3);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return channel;
    }

    //去除浮点数末尾多余的零
    public static String SimplifyUnuseZero(String str) {
        if (!TextUtils.isEmpty(str)) {
            // Trims only when a dot appears after the first character: "12.500" becomes "12.5",
            // then "3.00" becomes "3." and finally "3". "100" and ".50" are left unchanged.
            if (str.indexOf(".") > 0) {
                str = str.replaceAll("0+?$", "");
                str = str.replaceAll("[.]$", "");
            }
        } else {
            // Empty or null input is reported as "0".
            return "0";
        }
        return str;
    }

    //设置手机号码文本 为 3...7...11...
    public static String SetPhoneTextStyle(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            StringBuffer phone = new StringBuffer();
            // Groups digits 3-4-4, so "13812345678" becomes "138 1234 5678". Input shorter than 11
            // characters throws StringIndexOutOfBoundsException, and anything past the 11th
            // character is dropped.
            phone.append(phoneNumber.substring(0, 3))
                    .append(" ").append(phoneNumber.substring(3, 7))
                    .append(" ").append(phoneNumber.substring(7, 11));
            return phone.toString();
        } else {
            return "";
        }
    }

    /**
     * widthPixels of 0 means the size has not been read yet; getDisplayWidth fills these on first
     * use.
     */
    private static int widthPixels = 0;
    private static int heightPixels = 0;
    public static int m_widthPixels;
    public static int m_heightPixels;

    public static String getSDCardPath() {
        Process process = null;
        String sdcard = null;
        Runtime runtime = Runtime.getRuntime();
        BufferedInputStream sdcardInputStream = null;
        BufferedReader bufferedReader = null;
        try {
            // Runs a shell cat of /proc/mounts and looks for a mount line naming both "sdcard" and
            // ".android_secure". Its second field, minus the "/.android_secure" suffix, is taken
            // as the card path; for example, "/mnt/sdcard/.android_secure" gives "/mnt/sdcard".
            process = runtime.exec("cat /proc/mounts");
            sdcardInputStream = new BufferedInputStream(process.getInputStream());
            bufferedReader = new BufferedReader(new InputStreamReader(sdcardInputStream));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                if (line.contains("sdcard") && line.contains(".android_secure")) {
                    String[] strArray = line.split(" ");
                    if (strArray.length >= 5) {
                        sdcard = strArray[1].replace("/.android_secure", "");
                        break;
                    }
                }
                if (process.waitFor() != 0) {
                    if (process.exitValue() == 1) {
                        Logger.e("CommonUtil:getSDCardPath", "命令执行失败!");
                    }
                }
            }
        } catch (Exception e) {
            Logger.e("CommonUtil:getSDCardPath", e.toString());
        } finally {
            try {
                if (sdcardInputStream != null) {
                    sdcardInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // If no matching line was found or the command failed, the path falls back to the standard
        // external storage directory.
        if (sdcard == null) {
            sdcard = Environment.getExternalStorageDirectory().getPath();
        }
        return sdcard;
    }

    public static boolean isTimeOut(int minute) {
        Date curDateTime = new Date(System.currentTimeMillis());
        // The last action time comes from preferences, with the current time passed as the
        // default.
        Date lastDateTime = new Date(SharedPreferencesUtils.getParam("actionTime", System.currentTimeMillis()).longValue());
        long diff = curDateTime.getTime() - lastDateTime.getTime();//这样得到的差值是毫秒级别
        // Milliseconds are truncated to whole minutes: 150000 ms gives 2. With minute = 2 that is
        // not a timeout here (strict >), but isLocationCheckTimeOut returns true for it (>=).
        long minutes = ((diff / 60) / (1000));

        return minutes > minute;
    }


    public static boolean isLocationCheckTimeOut(int minute) {
        Date curDateTime = new Date(System.currentTimeMillis());
        Date lastDateTime = new Date(SharedPreferencesUtils.getParam("locationCheckTime", System.currentTimeMillis()).longValue());
        long diff = curDateTime.getTime() - lastDateTime.getTime();//这样得到的差值是毫秒级别
        long minutes = ((diff / 60) / (1000));

        return minutes >= minute;
    }

    /**
     * DP转换像素
     */
    public static int dipToPixels(int dip) {
        return (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, AppContext.getApp().getResources()
                        .getDisplayMetrics());
    }

    /**
     * 获取字符串
     */
    public static CharSequence getObjectString(Object obj) {
        CharSequence content = "";
        if (obj instanceof Integer) {
            // An Integer is treated as a string resource id. String and CharSequence values are
            // returned as they are, and any other type, including null, gives "".
            content = AppContext.getApp().getResources().getString(Integer.valueOf(obj.toString()));
        } else if (obj instanceof String) {
            content = (String) obj;
        } else if (obj instanceof CharSequence) {
            content = (CharSequence) obj;
        }
        return content;
    }

    public static int dip2px(float dpValue) {
        try {
            final float scale = AppContext.getApp().getResources().getDisplayMetrics().density;
            // Adding 0.5 before the int cast rounds positive values to the nearest pixel: at
            // density 3.0, 10 dp gives 30.5, which becomes 30.
            return (int) (dpValue * scale + 0.5f);
        } catch (Exception e) {
            return 0;
        }
    }

    public static int px2dip(float pxValue) {
        try {
            final float scale = AppContext.getApp().getResources().getDisplayMetrics().density;
            // The same rounding in reverse: 31 px at density 3.0 gives 10.33 + 0.5, which becomes
            // 10.
            return (int) (pxValue / scale + 0.5f);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 获取屏幕的高度和宽度
     */
    private static void initDisplayWidthHeight() {
        WindowManager manager = (WindowManager) AppContext.getApp().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);

        widthPixels = dm.widthPixels;
        heightPixels = dm.heightPixels;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getDisplayWidth() {
        // Reads the display only while the cached width is still 0. After that, the first measured
        // value is returned even if the screen later rotates.
        if (widthPixels > 0)
            return widthPixels;
        else {
            initDisplayWidthHeight();
            return widthPixels;
        }

    }

    /**
     * 转化资源的文案给转义
     */
    public static String getFormatResString(int resID, String endWord) {
        // An empty or null endWord returns "" without loading the resource. The resource text must
        // contain as many format placeholders as arguments are given.
        if (TextUtils.isEmpty(endWord))
            return "";
        String word = AppContext.getApp().getString(resID);
        return String.format(word, endWord);
    }

    public static String getFormatResString(int resID, String endWord, String middleWord) {
        if (TextUtils.isEmpty(endWord))
            return "";
        String word = AppContext.getApp().getString(resID);
        return String.format(word, endWord, middleWord);
    }

    public static String getFormatResString(int resID, int wordNum) {
        String word = AppContext.getApp().getString(resID);
        return String.format(word, String.valueOf(wordNum));
    }

    /**
     * 获取资源文案
     */
    public static String getResString(int resID) {
        // Both 0 and -1 mean "no resource" and give an empty string.
        if (resID == -1 || resID == 0)
            return "";
        String word = AppContext.getApp().getString(resID);
        return word;
    }

    /**
     * 全大網屏幕适配
     */
    public static int[] scaleXY(int w, int h) {
        int scale = 1;
        // Integer division against m_widthPixels and m_heightPixels, which are not assigned here;
        // if either is 0, this throws ArithmeticException. For w=3240 and h=1920 against
        // 1080x1920, scaleW is 3 and scaleH is 1, so both sizes are multiplied by 3. When the two
        // ratios are equal, the scale stays 1.
        int scaleW = w / m_widthPixels;
        int scaleH = h / m_heightPixels;
        if (scaleW > scaleH && scaleW > 1) {
            scale = scaleW;
        }
        if (scaleH > scaleW && scaleH > 1) {
            scale = scaleH;
        }
        int[] ia = new int[2];
        ia[0] = w * scale;
        ia[1] = h * scale;
        return ia;
    }

    /**
     * 限制特殊符号
     */
    public static boolean checkString(String str) {
        String specialCharRegEx = "[^a-zA-Z0-9\\u4E00-\\u9FA5]";
        return str.matches(specialCharRegEx);
    }

    /**
     * 解析url
     */
    public static String getValueByName(String url, String start, String name) {
        String value = "";
        // Skips past the first occurrence of start, then hands the remainder to the same pair
        // parsing as below.
        url = url.substring(url.indexOf(start) + start.length());
        String[] strs = url.split("&");
        for (String str : strs) {
            String[] nameValue = str.split("=");
            // Only pieces with exactly one '=' count, and the first match wins. For "a=1&b=2" and
            // name "b" the result is "2"; "k=x=y" splits into three parts and is skipped.
            if (nameValue.length == 2 && nameValue[0].equals(name)) {
                value = nameValue[1];
                break;
            }
        }
        return value;
    }

    public static int getValueByName(String url, String name) {
        String value = "";
        String[] strs = url.split("&");
        for (String str : strs) {
            String[] nameValue = str.split("=");
            if (nameValue.length == 2 && nameValue[0].equals(name)) {
                value = nameValue[1];
                break;
            }
        }
        int result=0;
        try {
            // A missing or non-numeric value is logged and returns 0.
            result=Integer.parseInt(value);
        } catch (Exception e) {
            Logger.e(TAG,Log.getStackTraceString(e));
        }
        return result;
    }


    public static boolean isOPPO() {
        return mobile_brand.contains("OPPO")
                || mobile_brand.equals("oppo") || mobile_model.contains("OPPO") || mobile_model.contains("OPPO");
    }

    public static boolean isVIVO() {
        return mobile_brand.contains("vivo") || mobile_brand.equals("vivo") || mobile_model.contains("VIVO") || mobile_model.contains("VIVO");
    }

    public static boolean isUrl(String string) {
        return string.startsWith("http") || string.startsWith("https");
    }

    public static boolean isXiaomi() {
        String manufacturer = Build.MANUFACTURER;
        Logger.e("Push","manufacturer::"+manufacturer);
        // Compares the manufacturer without regard to case.
        if ("Xiaomi".equalsIgnoreCase(manufacturer)) {
            return true;
        }

        return false;
    }

    public static boolean isEMUI() {
        String manufacturer = Build.MANUFACTURER;
        Logger.e("Push","manufacturer::"+manufacturer);
        if ("Huawei".equalsIgnoreCase(manufacturer)) {
        }

        return false;
    }

    //中间加中划线
    public static void setMidStrikeLine(TextView textView) {
        String price = textView.getText().toString();
        SpannableString spannableString = new SpannableString(price);
        // Strikes through the view's entire current text.
        spannableString.setSpan(new StrikethroughSpan(),
                0, price.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    public static boolean isShowWeekendDialog(String sale_period_type) {
        boolean isShow = false;
        if(TextUtils.isEmpty(sale_period_type)){
            return false;
        }
        // Only the type "50" consults DateUtils.isConformTime; every other non-empty type gives
        // false.
        if (sale_period_type.equals("50")) {
            isShow = DateUtils.isConformTime();
        }
        return isShow;
    }

    /**
     * 保留2位小数 不四舍五入
     */
    public static String getTwoDecimal(String avgSale) {
        BigDecimal bigDecimal=new BigDecimal(avgSale);
        // ROUND_DOWN truncates toward zero: "3.149" gives "3.14", "-1.239" gives "-1.23", and "5"
        // gives "5.00". Non-numeric input throws NumberFormatException.
        BigDecimal newDecimal=bigDecimal.setScale(2,BigDecimal.ROUND_DOWN);
        return newDecimal.toString();
    }

    public static String getInteger(String avgSale) {
        // The cast truncates toward zero, so "3.99" gives "3" and "-2.7" gives "-2".
        return String.valueOf((int)Double.parseDouble(avgSale));
    }

    public static void setLiveStatusStr(TextView controlCommodityTagTv,String text,int color) {
        String text2="• "+text;
        SpannableString spanStr = new SpannableString(text2);
        // Only the leading bullet at index 0 gets the color. The color argument is a resource id
        // and is looked up here.
        spanStr.setSpan(new ForegroundColorSpan(AppContext.getApp().getResources().getColor(color)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        controlCommodityTagTv.setText(spanStr);
    }

    public static void setSpannableStr(TextView textView,String text,int textSize){
        String priceStr="¥"+text;
        textView.setText(priceStr);
        if (priceStr.length() > 1) {
            SpannableString sp = new SpannableString(priceStr);
            // The size flag true means textSize is in dp. Only the "¥" sign at index 0 is resized,
            // and the text after it keeps the view's own size.
            AbsoluteSizeSpan sp2 = new AbsoluteSizeSpan(textSize, true);
            sp.setSpan(sp2, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setText(sp);
        } else {
            textView.setText(priceStr);
        }
    }

    public static boolean IS_VERSION_Q(){
        // SDK_INT above 28 means API 29 or newer.
        if(Build.VERSION.SDK_INT > 28){//Q版本及以上
            return true;
        }else{//Q以下
            return false;
        }
    }

    public static String GET_VIDEO_IMG_PATH(LocalMedia mediaFx) {
        if (mediaFx != null) {
            String path = "";
            // Uses the same API-29 split as IS_VERSION_Q to choose between getAndroidQToPath and
            // getPath; a null media item gives "".
            if(Build.VERSION.SDK_INT > 28){//Q版本及以上
                path = mediaFx.getAndroidQToPath();
            }else{//Q以下
                path = mediaFx.getPath();
            }
            return path;
        }else{
            return "";
        }
    }
}
