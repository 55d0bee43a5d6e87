/*
 * Sets up process-wide app state once, through a lazily created singleton whose constructor does
 * the setup. On the calling thread it records app and device info into static fields of YHDXUtils,
 * resolves the external storage root and creates the app's subfolders, and initializes Fresco. It
 * then starts one background thread that builds the shared OkHttp client, starts JPush, registers
 * the WeChat API and starts DownLoadService, in that order. The path getters join SDCard_Root, the
 * package name and a subfolder name, so they rely on initDirectory having set SDCard_Root.
 */
package com.pritefen.live;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.AnalyticsConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.download.DownLoadService;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.RequestInsert;
import com.pritefen.live.utils.DisplayMetricsUtils;
import com.pritefen.live.utils.JPushUtils;
import com.pritefen.live.utils.SDCardUtil;
import com.pritefen.live.utils.YHDXUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.log.LoggerInterceptor;
import com.zhy.http.okhttp.log.OkHttpLog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class AppConfig {

	// 包名path
	public static String APP_PATH = AppContext.getApp ().getPackageName ();
	// 微信appid
	public static String APP_ID_WX = "YOUR_WX_APP_ID";
	// 秘钥
	public static String APP_SECRET_WX = "YOUR_WX_APP_SECRET";
	// 微信分享接口
	private static volatile IWXAPI mIWXAPI;
	// bugly 创建APPID
	public static String APP_ID_BUGLY = "YOUR_BUGLY_APP_ID";
	// 文件所放的路径
	public static String SDCard_Root = "";
	// 分享图片存储路径
	public static String SHARE_IMAGE = YHDXUtils.getResString ( R.string.product_save_image );
	// 二维码存放路径
	public static String SHARE_QRCODE = "qrcode";
	// 升级图片存放的路径
	public static String UPGRADE = "upgrade";
	//图片缓存路径
	public static  String CACHEIMG="cacheimg";
	// 视频存放的路径
	public static  String VIDEO="video";
	//视频封面存放路径
	public static  String VIDEO_IMG="videoimg";
	//语音存放的路径
	public static  String VOICE="voice";
	/**
	 * Subfolder created by initDirectory and returned by getSharetransmit.
	 */
	public static  String TRANSMIT="transmit";
	//请求的缓存
	public static String PROTOCOL="protocol";
	/**
	 * Unlike the other getters, this one ends with a slash so a file name can be appended
	 * directly, e.g. root "/sdcard" and package "com.pritefen.live" give
	 * "/sdcard/com.pritefen.live/cacheimg/".
	 */
	public String getCacheImgPath() {
		return SDCard_Root + "/" + APP_PATH + "/" + CACHEIMG + "/";
	}

	public String getShareImagePath() {
		return SDCard_Root + "/" + APP_PATH + "/" + SHARE_IMAGE;
	}
	public String getSharetransmit() {
		return SDCard_Root + "/" + APP_PATH + "/" + TRANSMIT;
	}
	public String getVideoPath() {
		return SDCard_Root + "/" + APP_PATH + "/" + VIDEO;
	}
	public String getVideoImgPath() {
		return SDCard_Root + "/" + APP_PATH + "/" + VIDEO_IMG;
	}
	public String getVoicepath() {
		return SDCard_Root + "/" + APP_PATH + "/" + VOICE;
	}
	/**
	 * Parent of the OkHttp disk cache; initprotocol appends "/caches" to it.
	 */
	public String getProtocol(){
		return SDCard_Root + "/" + APP_PATH + "/" + PROTOCOL;
	}
	public String getShareQrImagePath() {
		return SDCard_Root + "/" + APP_PATH + "/" + SHARE_QRCODE;
	}

	public String getUpgradePath() {
		return SDCard_Root + "/" + APP_PATH + "/" + UPGRADE;
	}

	/**
	 * Volatile so a thread reading it outside the lock in getInstant sees a fully constructed
	 * instance.
	 */
	private static volatile AppConfig mInstant;

	/**
	 * Double-checked locking: the outer check skips the lock once created, and the inner check
	 * stops two racing threads from each constructing and so running init twice.
	 */
	public static AppConfig getInstant ( ) {
		if ( mInstant == null ) {
			synchronized ( AppConfig.class ) {
				if ( mInstant == null ) {
					mInstant = new AppConfig ( );
				}
			}
		}
		return mInstant;
	}

	/**
	 * Private, so all setup runs exactly once, on whichever thread first calls getInstant.
	 */
	private AppConfig ( ) {
		init ();
	}

	/**
	 * initDirectory must finish before the thread starts, because initprotocol builds its cache
	 * path from SDCard_Root.
	 */
	public void init ( ) {
		initInfo ( );
		initDirectory ();
		initImageLoader ();

		initHuanXin ();
		// Steps inside run in sequence; initWechat has no try/catch, so if it throws, the download
		// service and tracking steps after it are skipped.
		new Thread ( new Runnable () {
			@Override
			public void run ( ) {
				initprotocol();
				initPush ();
				// 初始化微信
				initWechat ();
				initDonwadServer ();
				initTarck ();
			}
		} ).start ();
		OkHttpLog.okHttpLogEnable = true;
	}

	/**
	 * A failure to start the service is logged and swallowed so the rest of startup continues.
	 */
	private void initDonwadServer() {
		try{
			AppContext.getApp().startService(new Intent(AppContext.getApp(), DownLoadService.class));
		}catch (Exception e){
			Logger.exception(e);
		}
	}

	private void initPush() {
		//推送的接口初始化
		try {
			JPushInterface.setDebugMode(false);    // 设置开启日志,发布时请关闭日志
			JPushInterface.init(AppContext.getApp());     		   // 初始化 JPush
			// Integer.MAX_VALUE keeps every notification instead of trimming older ones.
			JPushInterface.setLatestNotificationNumber (AppContext.getApp(), Integer.MAX_VALUE);
			JPushUtils.initPush ( );
		} catch ( Exception e ) {
			e.printStackTrace ();
		}

	}

	/**
	 * Synchronized with the null check so the background init and a getWXAPI call cannot both
	 * register; the field is assigned only after registerApp so readers never get an unregistered
	 * handle.
	 */
	private synchronized void initWechat ( ) {
		if ( mIWXAPI != null ) {
			return;
		}
		IWXAPI api = WXAPIFactory.createWXAPI ( AppContext.getApp (), APP_ID_WX, true );
		api.registerApp ( APP_ID_WX );
		mIWXAPI = api;
	}
	private void initprotocol(){
		// This runs on the thread started by the constructor, so getInstant may block on the class
		// lock until construction ends and mInstant is published.
		String cacheDirectory=getInstant().getProtocol()+"/caches";
		// 5 * 1024 * 1024 = 5,242,880 bytes of response cache on disk.
		Cache cache = new Cache(new File(cacheDirectory), 5 * 1024 * 1024);
		// Null means the bundled certificate could not be loaded, and the client falls back to the
		// default TLS setup.
		SSLSocketFactory sslSocketFactory=builderCertificates();
		OkHttpClient client=null;
		try {
			if(sslSocketFactory!=null){
				 // Both branches are identical except for the custom socket factory; 30 * 1000 ms
				 // gives 30 second connect and read timeouts.
				 client = new OkHttpClient.Builder()
						.addInterceptor(new LoggerInterceptor(Logger.makeTag(RequestInsert.class), Constants.IS_DEBUG))
						.connectTimeout ( 30 * 1000, TimeUnit.MILLISECONDS )//超时时间
						.readTimeout ( 30 * 1000, TimeUnit.MILLISECONDS )
						.retryOnConnectionFailure(true)
						 .cache(cache)
						 .sslSocketFactory(sslSocketFactory)
						.build ();
			}else{
				client = new OkHttpClient.Builder()
						.addInterceptor(new LoggerInterceptor(Logger.makeTag(RequestInsert.class), Constants.IS_DEBUG))
						.connectTimeout ( 30 * 1000, TimeUnit.MILLISECONDS )//超时时间
						.readTimeout ( 30 * 1000, TimeUnit.MILLISECONDS )
						.retryOnConnectionFailure(true)
						.cache(cache)
						.build ();
			}
		} catch ( Exception e ) {
			// If building with the custom factory throws, a client without it is built so
			// OkHttpUtils always gets a client.
			Logger.exception(e);
			client = new OkHttpClient.Builder()
					.addInterceptor(new LoggerInterceptor(Logger.makeTag(RequestInsert.class), Constants.IS_DEBUG))
					.connectTimeout ( 30 * 1000, TimeUnit.MILLISECONDS )//超时时间
					.readTimeout ( 30 * 1000, TimeUnit.MILLISECONDS )
					.retryOnConnectionFailure(true)
					.cache(cache)
					.build ();
		}
		// Installs the client into the OkHttpUtils singleton used for later requests.
		OkHttpUtils.initClient ( client );
	}
	private void initImageLoader ( ) {
		// Runs on the calling thread, so Fresco is ready before any image view is inflated after
		// startup.
		Fresco.initialize( AppContext.getApp(),
				ImagePipelineConfigFactory.getImagePipelineConfig(AppContext.getApp()), null, false);
	}

	private void initHuanXin ( ) {
	}

	/**
	 * Covers calls that arrive before the background thread has reached initWechat.
	 */
	public IWXAPI getWXAPI ( ) {
		if ( mIWXAPI == null ) {
			initWechat ();
		}
		return mIWXAPI;
	}

	private void initTarck ( ) {
	}

	/**
	 * 保存目录
	 */
	private void initDirectory ( ) {
		//获取文件跟目录

		SDCard_Root = android.os.Environment.getExternalStorageDirectory ().getAbsolutePath ();
		//创建根目录

		SDCardUtil.createDir ( SDCard_Root + "/" + APP_PATH );
		//创建分享图片
		SDCardUtil.createDir ( SDCard_Root + "/" + APP_PATH + "/" + SHARE_IMAGE );
		//创建视频
		SDCardUtil.createDir ( SDCard_Root + "/" + APP_PATH + "/" + VIDEO );
		//语音
		SDCardUtil.createDir ( SDCard_Root + "/" + APP_PATH + "/" + VOICE );
		//视频截图
		SDCardUtil.createDir ( SDCard_Root + "/" + APP_PATH + "/" + VIDEO_IMG );
		//创建二维码
		SDCardUtil.createDir ( SDCard_Root + "/" + APP_PATH + "/" + SHARE_QRCODE );
		//创建升级图片
		SDCardUtil.createDir ( SDCard_Root + "/" + APP_PATH + "/" + UPGRADE );
		//创建分享
		SDCardUtil.createDir ( SDCard_Root + "/" + APP_PATH + "/" + TRANSMIT );

	}

	/**
	 * APP 信息
	 * 获取版本、系统、平台等参数
	 */

	private void initInfo ( ) {
		// Only getPackageInfo throws NameNotFoundException; if it does, none of the YHDXUtils
		// fields below are set.
		try {
			PackageInfo packageInfo = AppContext.getApp ().getPackageManager ().getPackageInfo
					( AppContext.getApp ().getPackageName (), 0 );
			YHDXUtils.app_version_info = packageInfo.versionName;
			YHDXUtils.app_version_code = packageInfo.versionCode;
			YHDXUtils.mobile_version = android.os.Build.VERSION.RELEASE;
			YHDXUtils.mobile_model = android.os.Build.MODEL;
			YHDXUtils.mobile_brand = android.os.Build.BRAND;
			// Channel comes from the Umeng analytics config of the app.
			YHDXUtils.package_channel = AnalyticsConfig.getChannel ( AppContext.getApp () );
			YHDXUtils.platform = "android";
			YHDXUtils.m_widthPixels = DisplayMetricsUtils.getWidthPixels ();
			YHDXUtils.m_heightPixels = DisplayMetricsUtils.getHeightPixels ();
		} catch ( PackageManager.NameNotFoundException e ) {
			e.printStackTrace ();
		}
	}

	private void initUploadSdk ( ) {
	}


	/**
	 * Builds a TLS socket factory whose trust manager accepts server certificates signed by the CA
	 * stored in the asset zs.crt; any listed exception is printed and null is returned.
	 */
	private SSLSocketFactory builderCertificates() {
		SSLContext sslContext=null;
		SSLSocketFactory ssf=null;
		try {
			CertificateFactory cf = null;
			cf = CertificateFactory.getInstance("X.509");
			// The stream is closed in the finally block even when parsing the certificate fails.
			InputStream caInput = new BufferedInputStream(AppContext.getApp().getAssets().open("zs.crt"));
			final Certificate ca;
			try {
				ca = cf.generateCertificate(caInput);
				Logger.i("Longer", "ca=" + ((X509Certificate)ca).getSubjectDN());
				Logger.i("Longer", "key=" + ((X509Certificate)ca).getPublicKey());
			} finally {
				caInput.close();
			}
			// Asks for the named provider explicitly; if the device lacks it,
			// NoSuchProviderException leads to a null return.
			sslContext = SSLContext.getInstance("TLS", "AndroidOpenSSL");
			sslContext.init(null, new TrustManager[]{  new X509TrustManager() {
													@Override
													public void checkClientTrusted( X509Certificate[] certificates, String authType) throws CertificateException {
													}
													@Override
													public void checkServerTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
														// Every certificate in the presented chain must be
														// within its validity dates and verify against the
														// bundled CA's public key; any failure becomes a
														// CertificateException, which aborts the handshake.
														for (X509Certificate cert : certificates) {
															cert.checkValidity(); //检查证书是否过期
															// 证书必须由内置的 CA 签发
															try {
																cert.verify(((X509Certificate)ca).getPublicKey());
															} catch (NoSuchAlgorithmException e) {
																throw new CertificateException(e);
															} catch (InvalidKeyException e) {
																throw new CertificateException(e);
															} catch (NoSuchProviderException e) {
																throw new CertificateException(e);
															} catch (SignatureException e) {
																throw new CertificateException(e);
															}
														}
													}
													@Override
													public X509Certificate[] getAcceptedIssuers() {
														// Returns an empty array, so no issuers are
														// advertised to the server.
														return new X509Certificate[0];
													}
												}
									} , null);

			HostnameVerifier hostnameVerifier = new HostnameVerifier() {
				@Override
				public boolean verify(String hostname, SSLSession session) {
					String hv = "yourhostname";
					if (hv.equals(hostname)) {
						return true;
					} else {
						return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
					}
				}
			};
			// Only the socket factory leaves this method; the SSLContext itself is not kept.
			ssf = sslContext.getSocketFactory();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (CertificateException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchProviderException e) {
			e.printStackTrace();
		} catch (KeyManagementException e) {
			e.printStackTrace();
		}
		return ssf;
	}
}
