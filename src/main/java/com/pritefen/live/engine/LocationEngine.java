/*
 * Keeps the app's current city as a singleton: it caches the city lists in SharedPreferences,
 * takes one Baidu location fix, sends the coordinates to the server to resolve a city, and
 * notifies registered callbacks. locationCoordinate drives the flow: it sets up or restarts the
 * location service, whose listener stores the fix and then calls locationCoordinate again or
 * defers it until isLoad(). Results, failures and LocationMsg events all end in locationNotify.
 * The last city persisted under "saveCity" takes priority over a freshly located one. mLocationing
 * stops a second fix from being requested while one is pending.
 */
package com.pritefen.live.engine;

import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.pritefen.live.AppContext;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.LocationMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.location.LocationService;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.CityEntity;
import com.pritefen.live.protocol.entity.UserEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCityEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLocationCoordinateEntity;
import com.pritefen.live.protocol.entity.resp.RespCityEntity;
import com.pritefen.live.protocol.entity.resp.RespLocationCoordinateEntity;
import com.pritefen.live.utils.GsonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocationEngine {

	public static final long MINDISTANCE = 2000L;
	public static final long MINTIME = 32L;

	private static final String TAG = LocationEngine.class.getName();
	/**
	 * Set true whenever a fix is requested and cleared in onReceiveLocation; while true,
	 * locationCoordinate returns at once.
	 */
	private volatile boolean mLocationing = false;

	// 当前选中城市
	private CityEntity mCityEntityLocation;
	// 地图定位
	private CityEntity mLocationCityEntity;
	/**
	 * Null until registerLocation runs; locationCoordinate uses this to choose between first-time
	 * setup and a plain restart.
	 */
	private LocationService mLocationService;
	/**
	 * Volatile so the double-checked locking in getInstante never hands out a half-built instance.
	 */
	private static volatile LocationEngine mInstante;
	// 全部城市
	private List<CityEntity> mAllCitys = new ArrayList<CityEntity>();
	// 热门城市
	private List<CityEntity> mHotCitys = new ArrayList<CityEntity>();
	/**
	 * Used only by pullLocations, to write and parse the city list off the HTTP callback.
	 */
	private ExecutorService mCachedThreadPool;
	// 定位百度
	private BDLocation mBDLocation;
	/**
	 * Set when a fix arrives while RefreshTokenEngine reports loaded; isLoad() then runs the
	 * coordinate lookup, and nothing here resets the flag, so each later isLoad() call repeats it.
	 */
	private boolean mLocationEnginecomplete;

	/**
	 * Field initializers run before this body, so mLocationMsg already exists when it is
	 * subscribed.
	 */
	private LocationEngine() {
		mCachedThreadPool = Executors.newCachedThreadPool();
		mLocationMsg.subsribe();
	}

	public class GetLocationEntity {

	}

	/**
	 * Plain ArrayList iterated by locationNotify, so a changeNotify implementation must not
	 * register or unregister, or the iterator throws ConcurrentModificationException.
	 */
	private List<LocationCallback> mLocationCallbacks = new ArrayList<LocationCallback>();

	public interface LocationCallback {
		void changeNotify(CityEntity cityEntity);
	}

	/**
	 * Ignores a null message or city; adopts the first city, later only notifies when the id
	 * differs, and persists the current city on every message, even when it is unchanged.
	 */
	private EventHub.Subscriber<LocationMsg> mLocationMsg = new EventHub.Subscriber<LocationMsg>() {
		public void onPublish(LocationMsg msg) {
			if (msg == null) {
				return;
			}
			try {
				if (msg.cityEntity == null) {
					return;
				}

				if (mCityEntityLocation == null) {
					mCityEntityLocation = new CityEntity(msg.cityEntity.getId(), msg.cityEntity.getName(), msg.cityEntity.getPinyin());
					mCityEntityLocation = msg.cityEntity;
					locationNotify(mCityEntityLocation);
				} else {
					if (!TextUtils.equals(mCityEntityLocation.getId(), msg.cityEntity.getId())) {
						mCityEntityLocation = msg.cityEntity;
						locationNotify(msg.cityEntity);
					}
				}
				saveCitysInfo(mCityEntityLocation);
			} catch (Exception e) {
				Logger.exception(e);
			}

		};

	};

	/**
	 * No-op until a coordinate lookup has succeeded, since only that sets mLocationCityEntity.
	 */
	public void setLocationCityInfo() {
		if (mLocationCityEntity == null) {
			return;
		}
		LocationMsg locationMsg = new LocationMsg(mLocationCityEntity);
		locationMsg.publish();
	}

	public CityEntity getLocationCityInfo() {
		return mLocationCityEntity;
	}

	public static LocationEngine getInstante() {
		if (null == mInstante) {
			synchronized (LocationEngine.class) {
				if (null == mInstante) {
					mInstante = new LocationEngine();
				}
			}
		}
		return mInstante;
	}

	/**
	 * Falls back to "1", the same id defaltCity uses, when no city is set or its id is empty.
	 */
	public String getCityID() {

		if (mCityEntityLocation == null || TextUtils.isEmpty(mCityEntityLocation.getId())) {
			return "1";
		}
		return mCityEntityLocation.getId();
	}

	/**
	 * Returns null both when there is no city and when its id is empty.
	 */
	public CityEntity getCity() {

		if (mCityEntityLocation == null || TextUtils.isEmpty(mCityEntityLocation.getId())) {
			return null;
		}
		return mCityEntityLocation;
	}

	/**
	 * Returns the live list; initInfo replaces the reference instead of filling it, so a caller
	 * keeps the old list after a refresh.
	 */
	public List<CityEntity> getAllCitys() {
		return mAllCitys;
	}

	public List<CityEntity> getHotCitys() {
		return mHotCitys;
	}

	/**
	 * Uses the cached "citys" JSON when present; an empty cache, a parse failure or a cache
	 * without data (initInfo throws) all fall back to a server fetch.
	 */
	public void checkCacheLocation() {
		try {
			String json = SharedPreferencesUtils.getParam("citys", "");
			if (TextUtils.isEmpty(json)) {
				pullLocations();
			} else {
				RespCityEntity resp = null;
				resp = GsonUtils.fromJson(RespCityEntity.class, json);
				initInfo(resp);
			}
		} catch (Exception e) {
			pullLocations();
		}
	}

	/**
	 * 定位监听
	 * 
	 * @param callback
	 */
	public void register(LocationCallback callback) {
		if (callback == null) {
			return;
		}
		if (mLocationCallbacks != null) {
			Logger.d(TAG, "register:" + callback.toString());
			mLocationCallbacks.add(callback);
		}
	}

	/**
	 * 取消订阅城市变更通知
	 * 
	 * @param callback
	 */
	public void unRegister(LocationCallback callback) {
		if (callback == null) {
			return;
		}
		if (mLocationCallbacks != null) {
			Logger.d(TAG, "unRegister:" + callback.toString());
			mLocationCallbacks.remove(callback);
		}
	}

	// 定位变更通知
	public void locationNotify(CityEntity cityEntity) {
		// The message is logged for every call, even when no callbacks are registered.
		Logger.d(TAG, "locationNotify:size=" + mLocationCallbacks.size());
		if (mLocationCallbacks != null) {
			if (mLocationCallbacks.size() > 0) {
				Iterator<LocationCallback> it = mLocationCallbacks.iterator();
				while (it.hasNext()) {
					LocationCallback temp = it.next();
					temp.changeNotify(cityEntity);
				}
			}
		}
	}

	/**
	 * 缓存定位城市信息
	 * 
	 * @param cityEntity
	 */
	public void saveCitysInfo(CityEntity cityEntity) {
		// Failures are swallowed, so the previous saved city stays in place.
		try {
			SharedPreferencesUtils.setParam("saveCity", GsonUtils.toJson(cityEntity));
		} catch (Exception e) {

		}
	}

	/**
	 * 最近一次定位和上次城市变更的
	 * 
	 * @return
	 */
	public boolean isChangeInfo() {
		// False unless both a saved city and a located city exist; e.g. saved id "2" and located
		// id "5" gives true, and "5" with "5" gives false.
		CityEntity prevEntity = getCitysInfo();
		if (prevEntity != null && mLocationCityEntity != null) {
			String locationID = mLocationCityEntity.getId();
			String prveID = prevEntity.getId();
			Logger.d(TAG, "当前定位城市id" + locationID + ",缓存城市id" + prveID);
			return !TextUtils.equals(locationID, prveID);
		}
		Logger.d(TAG, "isChangeInfo false");
		return false;
	}

	/**
	 * 获取缓存定位城市信息
	 * 
	 * @return
	 */
	public CityEntity getCitysInfo() {
		// A missing value and unparsable JSON both give null, which setLocation reads as "no
		// previous choice".
		try {
			String json = SharedPreferencesUtils.getParam("saveCity", "");
			if (TextUtils.isEmpty(json)) {
				return null;
			}
			return GsonUtils.fromJson(CityEntity.class, json);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 线程池提交任务
	 * 
	 * @param runnable
	 */
	private void submitTask(Runnable runnable) {
		mCachedThreadPool.submit(runnable);
	}

	/**
	 * Takes the shared service from AppContext, attaches the listener, applies the default
	 * options, then starts; any exception is logged and mLocationService may stay null.
	 */
	public void registerLocation() {
		try {
			mLocationService = AppContext.getApp().mLocationService;
			mLocationService.registerListener(mListener);
			mLocationService.setLocationOption(mLocationService.getDefaultLocationClientOption());
			startLocation();
		} catch (Exception e) {
			Logger.exception(e);
		}

	}

	public void startLocation() {
		if (mLocationService != null) {
			// unRegisterLocation drops the listener after each fix; a restart needs it back.
			mLocationService.registerListener(mListener);
			mLocationService.start();
		}
	}

	/***
	 * Stop location service
	 */
	public void unRegisterLocation() {
		try {
			if (mLocationService != null) {
				mLocationService.unregisterListener(mListener);
				mLocationService.stop();
			}
		} catch (Exception e) {

		}
	}

	/**
	 * 城市定位
	 */
	public void pullLocations() {
		// On success, with code COMPLETE and data present, the JSON is cached and the lists are
		// rebuilt on the pool thread; any other outcome is ignored and the old lists stay.
		RequestHandler.locationCitys(new ReqCityEntity(), new HttpTaskListener<RespCityEntity>(RespCityEntity.class) {

			@Override
			public void onResponse(final RespCityEntity result, ResponseStatus status) {
				if (!ResponseStatus.isSucceed(status)) {
					return;
				}

				if (result.code == Constants.COMPLETE && result.data != null) {
					submitTask(new Runnable() {
						public void run() {
							SharedPreferencesUtils.setParam("citys", GsonUtils.toJson(result));
							initInfo(result);
						};
					});
				}
			}
		}, null);
	}

	private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
		/**
		 * 定位请求回调函数
		 * 
		 * @param location
		 *            定位结果
		 */
		@Override
		public void onReceiveLocation(BDLocation location) {
			Logger.e(TAG, "LocType:" + (location != null ? location.getLocType() : "location is null"));
			Logger.e(TAG, "Location:" + (location != null ? "lon" + location.getLongitude() + ",lat:" + location.getLatitude() : "location is null"));

			// gps:61 网络:161
			if (location != null && location.getLocType() != BDLocation.TypeServerError) {
				// The text is only logged and never used for decisions.
				StringBuffer sb = new StringBuffer(256);
				sb.append("time : ");
				sb.append(location.getTime());
				sb.append("\nlocType : ");
				sb.append(location.getLocType());
				sb.append("\nlocType description : ");
				sb.append(location.getLocTypeDescription());
				sb.append("\nlatitude : ");
				sb.append(location.getLatitude());
				sb.append("\nlontitude : ");
				sb.append(location.getLongitude());
				sb.append("\nradius : ");
				sb.append(location.getRadius());
				sb.append("\nCountryCode : ");
				sb.append(location.getCountryCode());
				sb.append("\nCountry : ");
				sb.append(location.getCountry());
				sb.append("\ncitycode : ");
				sb.append(location.getCityCode());
				sb.append("\ncity : ");
				sb.append(location.getCity());
				sb.append("\nDistrict : ");
				sb.append(location.getDistrict());
				sb.append("\nStreet : ");
				sb.append(location.getStreet());
				sb.append("\naddr : ");
				sb.append(location.getAddrStr());
				sb.append("\nUserIndoorState: ");
				sb.append(location.getUserIndoorState());
				sb.append("\nDirection(not all devices have value): ");
				sb.append(location.getDirection());
				sb.append("\nlocationdescribe: ");
				sb.append(location.getLocationDescribe());
				sb.append("\nPoi: ");
				if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
					for (int i = 0; i < location.getPoiList().size(); i++) {
						Poi poi = location.getPoiList().get(i);
						sb.append(poi.getName() + ";");
					}
				}

				if (location.getLocType() == BDLocation.TypeGpsLocation) {
					// GPS定位结果
					sb.append("\nspeed : ");
					sb.append(location.getSpeed());// 单位：公里每小时
					sb.append("\nsatellite : ");
					sb.append(location.getSatelliteNumber());
					sb.append("\nheight : ");
					sb.append(location.getAltitude());// 单位：米
					sb.append("\ngps status : ");
					sb.append(location.getGpsAccuracyStatus());
					sb.append("\ndescribe : ");
					sb.append("gps定位成功");

				} else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
					// 网络定位结果
					if (location.hasAltitude()) {// *****如果有海拔高度*****
						sb.append("\nheight : ");
						sb.append(location.getAltitude());// 单位：米
					}
					sb.append("\noperationers : ");
					sb.append(location.getOperators());// 运营商信息
					sb.append("\ndescribe : ");
					sb.append("网络定位成功");
				} else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
					// 离线定位结果
					sb.append("\ndescribe : ");
					sb.append("离线定位成功，离线定位结果也是有效的");
				} else if (location.getLocType() == BDLocation.TypeServerError) {
					sb.append("\ndescribe : ");
					sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
				} else if (location.getLocType() == BDLocation.TypeNetWorkException) {
					sb.append("\ndescribe : ");
					sb.append("网络不同导致定位失败，请检查网络是否通畅");
				} else if (location.getLocType() == BDLocation.TypeCriteriaException) {
					sb.append("\ndescribe : ");
					sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
				}
				// Cleared before the lookup so the nested locationCoordinate call is not blocked
				// by the guard.
				mLocationing = false;
				mBDLocation = location;
				Logger.d(TAG, sb.toString());

				// A zero latitude or longitude counts as no fix.
				if (mBDLocation != null && mBDLocation.getLatitude() != 0 && mBDLocation.getLongitude() != 0) {
					// 签名是否完成
					if (RefreshTokenEngine.getInstante().isLoad()) {
						// Otherwise the lookup runs now: with the service set and mBDLocation
						// valid, locationCoordinate goes straight to the server request.
						mLocationEnginecomplete = true;
					} else {
						locationCoordinate();
					}
				} else {
					// Puts the default city in place, then setLocation still prefers a saved city
					// if one exists.
					defaltCity();
					setLocation();
				}
			} else {
				mLocationing = false;
				defaltCity();
				setLocation();
			}
			// Stops the service and drops the listener after each result; startLocation re-adds
			// the listener.
			unRegisterLocation();
		}
	};

	/**
	 * Steps: require login, skip while a fix is pending, run first-time setup if no service
	 * exists, restart the fix if none is usable, otherwise post the coordinates and resolve a
	 * city.
	 */
	public void locationCoordinate() {

		if (!LoginEngine.checkLogin()) {
			return;
		}

		if (mLocationing) {
			return;
		}

		if (mLocationService == null) {
			mLocationing = true;
			registerLocation();
			return;
		}

		// 检查定位
		if (mBDLocation == null || mBDLocation.getLatitude() == 0 || mBDLocation.getLongitude() == 0) {
			Logger.d(TAG, "mBDLocation 为空重新获取定位");
			mLocationing = true;
			startLocation();
			return;
		}

		ReqLocationCoordinateEntity entity = new ReqLocationCoordinateEntity();
		entity.lat = mBDLocation.getLatitude();
		entity.lng = mBDLocation.getLongitude();

		// 检查坐标
		if (entity.lng == 0 || entity.lat == 0) {
			Logger.d(TAG, "mBDLocation 为空重新获取定位");
			mLocationing = true;
			startLocation();
			return;
		}

		Logger.d(TAG, "mBDLocation lat:" + entity.lat + ",lng:" + entity.lng);

		RequestHandler.locationCoordinate(entity, new HttpTaskListener<RespLocationCoordinateEntity>(RespLocationCoordinateEntity.class) {

			@Override
			public void onResponse(RespLocationCoordinateEntity resp, ResponseStatus status) {

				// Each failure path sets the default city and still calls setLocation, so
				// callbacks always get some city; server-side failures also show resp.msg.
				if (!ResponseStatus.isSucceed(status)) {
					defaltCity();
					setLocation();
					return;
				}

				if (resp.code != Constants.COMPLETE) {
					defaltCity();
					setLocation();
					ToastUtils.showToast(resp.msg);
					return;
				}
				if (resp.data == null) {
					defaltCity();
					setLocation();
					ToastUtils.showToast(resp.msg);
					return;
				}

				if (resp.data.province == null) {
					defaltCity();
					setLocation();
					ToastUtils.showToast(resp.msg);
					return;
				}

				// 是否直辖市
				if (TextUtils.equals("1", resp.data.province.munic)) {
					RespLocationCoordinateEntity.Province temp = resp.data.province;
					mCityEntityLocation = new CityEntity(temp.id, temp.name, "");
					mLocationCityEntity = new CityEntity(temp.id, temp.name, "");
				} else {
					RespLocationCoordinateEntity.City temp = resp.data.city;
					mCityEntityLocation = new CityEntity(temp.id, temp.name, "");
					mLocationCityEntity = new CityEntity(temp.id, temp.name, "");
				}

				// setLocation may replace mCityEntityLocation with the saved city, while
				// mLocationCityEntity keeps the located one for isChangeInfo and
				// setLocationCityInfo.
				setLocation();
			}

		}, null);
	}

	/**
	 * A saved city wins over the current one, is marked isPreLocation and becomes current; e.g.
	 * saved "2" and located "5" notifies "2". Otherwise the current city, if any, is notified.
	 */
	public void setLocation() {
		CityEntity prevEntity = getCitysInfo();
		if (prevEntity != null) {
			Logger.d(TAG, "回调上一次选择城市" + prevEntity.getName());
			mCityEntityLocation = prevEntity;
			prevEntity.isPreLocation = true;
			locationNotify(prevEntity);
			return;
		}
		if (mCityEntityLocation != null) {
			Logger.d(TAG, "回调定位城市" + mCityEntityLocation.getName());
			locationNotify(mCityEntityLocation);
		}
	}

	/**
	 * True once any city is set, including the default, so it does not prove a fix succeeded.
	 */
	public boolean isLocationSucceed() {
		return mCityEntityLocation != null;
	}

	/**
	 * 当前选中的城市ID
	 */
	private void setPresentLocation(CityEntity cityEntity) {
		if (cityEntity == null) {
			return;
		}
		mCityEntityLocation = cityEntity;
	}

	/**
	 * Needs resp.data to be non-null; a built list that is null or empty leaves the previous list
	 * in place.
	 */
	private void initInfo(RespCityEntity resp) {

		List<CityEntity> citysHotCity = RespCityEntity.builderHot(resp.data.hot_city);
		if (citysHotCity != null && citysHotCity.size() > 0) {
			mHotCitys = citysHotCity;
		}

		List<CityEntity> citysAll = RespCityEntity.builderAll(resp.data.all_city);
		if (citysAll != null && citysAll.size() > 0) {
			mAllCitys = citysAll;
		}
	}

	/**
	 * 签名完成后在
	 */
	public void isLoad() {
		// Runs the lookup that onReceiveLocation deferred; it does nothing until such a fix has
		// arrived.
		if (mLocationEnginecomplete) {
			locationCoordinate();
		}
	}

	/**
	 * 默认北京市
	 */
	public void defaltCity() {
		// Id "1" matches the fallback in getCityID.
		mCityEntityLocation = new CityEntity("1", "北京市", "B");
	}

	/**
	 * An id-only city has an empty name and pinyin, and setLocation can still replace it with the
	 * saved city.
	 */
	public void setDefaltCity(String cityId) {
		// 默认北京市
		if (TextUtils.isEmpty(cityId)) {
			defaltCity();
		} else {
			mCityEntityLocation = new CityEntity(cityId, "", "");
		}
		setLocation();
	}

	/**
	 * 登录之后默认注册地址城市
	 */
	public void setDefaltCity() {
		// Uses the user's cityid, then the cityId from UserInfoEngine's page data; with no user it
		// tries location, which returns early when not logged in.
		UserEntity user = LoginEngine.getUser();
		if (user != null) {
			String temp = user.cityid;
			if (!TextUtils.isEmpty(temp)) {
				setDefaltCity(temp);
			} else {
				String prevcityid = UserInfoEngine.getInstante().getMyPageEntity().cityId;
				setDefaltCity(prevcityid);
			}
			return;
		}
		locationCoordinate();
	}

}
