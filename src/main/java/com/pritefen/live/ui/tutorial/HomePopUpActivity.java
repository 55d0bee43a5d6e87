/*
 * Shows a home-screen popup for one popup entity passed in the launching intent. The image is
 * sized from the screen width and loaded, and a display event is logged. A tap logs a click event,
 * routes to a destination chosen from the entity's path id, merchtypeid and jumpType, then closes
 * the popup; the close area just finishes. Entry and exit use the same slide-from-bottom animation
 * pair. The entity is read before super.onCreate, so it is already set for any base-class setup
 * that call runs.
 */
package com.pritefen.live.ui.tutorial;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.LiveUtilsEngine;
import com.pritefen.live.protocol.entity.HomeSkipEntity;
import com.pritefen.live.protocol.entity.resp.RespPopUpWindowCheckEntity;
import com.pritefen.live.ui.message.MessageCenterUtils;
import com.pritefen.live.ui.web.WebViewActivity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.YHDXUtils;

public class HomePopUpActivity extends BaseActivity {
	@BindView(R.id.iv_pop_img)
	SimpleDraweeView ivPopImg;
	@BindView(R.id.iv_close)
	ImageView ivClose;
	@BindView(R.id.rlClose)
	RelativeLayout rlClose;

	/**
	 * Derived once per instance from YHDXUtils.m_heightPixels at construction, so it reflects that
	 * value as it stood when the activity was created.
	 */
	public final int maxHeight = YHDXUtils.m_heightPixels - 334;
	RespPopUpWindowCheckEntity.PopUpWindowCheckEntity mPopEntity;
	/**
	 * Set by initImageConfig to the computed pixel size of the popup image; both stay 0 when the
	 * entity has no image.
	 */
	private int displayWidth = 0;
	private int displayHeight = 0;
	/**
	 * Design width the image size is scaled against: the image is 283 by 384 units on a 375-wide
	 * design.
	 */
	private int displayUIWidth = 375;// 设计稿宽度，图片宽度按283计算
	private String popType;//1:商品详情，2：班级详情，3：课程，4、其他
	/**
	 * Type codes passed to enterHomePopUp as its second argument: product detail, class detail,
	 * course, other.
	 */
	public static final String PRODUCT_DETAILS = "1";//商品详情
	public static final String CLASS_TYPE = "2";//班级详情
	public static final String SUBJECT_TYPE = "3";//课程
	public static final String OTHER = "4";//其他

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_pop_up_home_layout);
		ButterKnife.bind(this);
		// Runs the enter transition for this activity; finish replays the same pair on exit.
		overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
		// The key must match the one used in gotoActivity; a missing extra gives null, which
		// initData and the tap handler both check for.
		mPopEntity = (RespPopUpWindowCheckEntity.PopUpWindowCheckEntity)getIntent().getSerializableExtra("key_entity");
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initView() {
		super.initView();

	}

	@Override
	protected void initData() {
		super.initData();

		// Skips sizing and loading when there is no entity or the image is empty, leaving the view
		// at its layout size.
		if (mPopEntity != null && !TextUtils.isEmpty(mPopEntity.image)) {
			initImageConfig(mPopEntity.image);
		}
		// 统计 用户进入广告页
		if (mPopEntity!=null){
			// Branch order decides the logged category: a path with positive id and merchtypeid is
			// logged as product detail whatever jumpType is, jumpType 3 counts as a course only
			// after that, jumpType 16 logs the invite event even when path id is 0, and other
			// positive ids fall to the catch-all; a null path logs nothing.
			if (mPopEntity.path != null && mPopEntity.path.id > 0 && mPopEntity.path.merchtypeid > 0) {
				// 进入商品详情
				DataStatisticsEngine.getInstance().enterHomePopUp("TotalPopup", PRODUCT_DETAILS,
						mPopEntity.path.merchtypeid + "");
			}else if (mPopEntity.path!=null&&mPopEntity.jumpType==3&&mPopEntity.path.id>0){
				//课程
				DataStatisticsEngine.getInstance().enterHomePopUp("TotalPopup",SUBJECT_TYPE,mPopEntity.path.id+"");
			}else if(mPopEntity.path!=null&&mPopEntity.jumpType==16){
				//邀请有礼
				DataStatisticsEngine.getInstance().homePopUpActivityInviteGift("popup");
			} else if (mPopEntity.path != null && mPopEntity.path.id > 0) {
				// 其他
				DataStatisticsEngine.getInstance().enterHomePopUp("TotalPopup", OTHER,
						mPopEntity.path.id + "");
			}
		}

		// Listeners are attached even when the entity is null; the image tap handler then returns
		// without acting.
		setListener();
	}

	private void initImageConfig(String pic) {
		// Scales the 283x384 design size by screen width over 375 with integer division, e.g. a
		// 1080 px wide screen gives 1080*283/375 = 815 and 1080*384/375 = 1105 px.
		int imgWidth = YHDXUtils.getDisplayWidth() * 283 / displayUIWidth;
		int imgHeight = YHDXUtils.getDisplayWidth() * 384 / displayUIWidth;
		displayWidth = imgWidth;
		displayHeight = imgHeight;
		// Edits the existing params in place without calling setLayoutParams, so the new size
		// takes effect on the view's next layout pass.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivPopImg.getLayoutParams();
		layoutParams.width = displayWidth;
		layoutParams.height = displayHeight;

		ImageLoader.loadImageAndGifView(pic,
				ivPopImg,
				0,
				"!/fw/330",
				R.drawable.img_product_default1,
				283,
				384);
	}

	/**
	 * Used for GIF URLs: once the final image is known, resizes the view to the screen width minus
	 * 40dp with a height that keeps the image's aspect ratio, stretched with FIT_XY and with
	 * animations auto-playing.
	 */
	public void setControllerListener(SimpleDraweeView imgView, String pic) {
		BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
			@Override
			public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
				if (imageInfo == null) {
					return;
				}

				final int height = imageInfo.getHeight();
				final int width = imageInfo.getWidth();
				int divisors = width / height;
				final int displayWidth = YHDXUtils.getDisplayWidth() - YHDXUtils.dip2px(40f);
				// Example: a 600x900 image with a 960 px target width (a 1080 px screen if
				// dip2px(40f) is 120) gives 900*960/600 = 1440 px height.
				int displayHeight = (height * displayWidth / width);
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgView.getLayoutParams();

				layoutParams.width = displayWidth;
				layoutParams.height = displayHeight - YHDXUtils.dip2px(0f);
				// Side margins of 20dp each match the 40dp taken off the width; the 80dp bottom
				// margin leaves space below the image.
				layoutParams.setMargins(YHDXUtils.dip2px(20f), 0, YHDXUtils.dip2px(20f), YHDXUtils.dip2px(80f));
				// Reassigning the params makes the view lay out again with the size computed from
				// the loaded image.
				imgView.setLayoutParams(layoutParams);
			}

			@Override
			public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
				Logger.d("TAG", "Intermediate image received");
			}

			@Override
			public void onFailure(String id, Throwable throwable) {
				throwable.printStackTrace();
			}
		};

		// The URL goes through ImageLoaderConfig.backgroundStyle before parsing; the hierarchy
		// shows white while loading and a banner default on failure.
		Uri uri = Uri.parse(ImageLoaderConfig.backgroundStyle(pic));
		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
				.setFadeDuration(100)
				.setPlaceholderImage(R.color.white)
				.setFailureImage(R.drawable.img_banner_default)
				.setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
				.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
				.build();

		AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
				.setControllerListener(controllerListener)
				.setUri(uri)
				.setAutoPlayAnimations(true)
				.setRetainImageOnFailure(true)
				.setControllerListener(controllerListener)
				.build();

		imgView.setHierarchy(hierarchy);
		imgView.setController(controller);
	}

	/**
	 * Used for non-GIF URLs: same resizing callback as setControllerListener but FIT_CENTER
	 * scaling, without auto-play or retain-on-failure.
	 */
	public void setControllerListenerImage(SimpleDraweeView imgView, String pic) {
		BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
			@Override
			public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
				if (imageInfo == null) {
					return;
				}
				final int height = imageInfo.getHeight();
				final int width = imageInfo.getWidth();
				int divisors = width / height;
				final int displayWidth = YHDXUtils.getDisplayWidth() - YHDXUtils.dip2px(40f);
				int displayHeight = (height * displayWidth / width);
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgView.getLayoutParams();

				layoutParams.width = displayWidth;
				layoutParams.height = displayHeight - YHDXUtils.dip2px(0f);
				layoutParams.setMargins(YHDXUtils.dip2px(20f), 0, YHDXUtils.dip2px(20f), YHDXUtils.dip2px(80f));
				imgView.setLayoutParams(layoutParams);
			}

			@Override
			public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
				Logger.d("TAG", "Intermediate image received");
			}

			@Override
			public void onFailure(String id, Throwable throwable) {
				throwable.printStackTrace();
			}
		};

		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
				.setFadeDuration(100)
				.setPlaceholderImage(R.color.white)
				.setFailureImage(R.drawable.img_banner_default)
				.setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
				.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
				.build();
		Uri uri = Uri.parse(ImageLoaderConfig.backgroundStyle(pic));
		AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
				.setControllerListener(controllerListener)
				.setUri(uri)
				.build();
		imgView.setHierarchy(hierarchy);
		imgView.setController(controller);
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
	}

	@Override
	public void finish() {
		// The transition is set after super.finish so it applies to this exit.
		super.finish();
		overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
	}

	private void setListener() {
		rlClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ivPopImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no entity the tap does nothing and the popup stays open.
				if (mPopEntity==null){
					return;
				}
				if (mPopEntity!=null){
					if (mPopEntity.path != null && mPopEntity.path.id > 0 && mPopEntity.path.merchtypeid > 0) {
						// 进入商品详情
						DataStatisticsEngine.getInstance().enterHomePopUp("openPopup", PRODUCT_DETAILS,
								mPopEntity.path.merchtypeid + "");
						// Only the product branch also records a detail click with jumpType and
						// path id.
						DataStatisticsEngine.getInstance().clickHomePopUpEnterDetails(mPopEntity.jumpType, mPopEntity.path.id);

					}else if (mPopEntity.path!=null&&mPopEntity.jumpType==3&&mPopEntity.path.id>0){
						//课程
						DataStatisticsEngine.getInstance().enterHomePopUp("openPopup",SUBJECT_TYPE,mPopEntity.path.id+"");
					} else if (mPopEntity.path != null && mPopEntity.path.id > 0) {
						// 其他
						DataStatisticsEngine.getInstance().enterHomePopUp("openPopup", OTHER,
								mPopEntity.path.id + "");
					}
				}
				//点击之后弹出对应的页面
				if(mPopEntity.path != null && mPopEntity.path.id > 0 && mPopEntity.path.merchtypeid==0&&mPopEntity.jumpType!=19){
					// Routing checks run in order: a positive id with merchtypeid 0 and jumpType
					// other than 19 goes to jumpToPage with -1 as third argument; the next branch
					// passes a positive merchtypeid through, for jumpType 19 too.
					LiveUtilsEngine.getInstante().setLiveroompattern_var("popup");//弹窗跳转
					LiveUtilsEngine.getInstante().setPatternid_var(mPopEntity.path.id+"");
					MessageCenterUtils.jumpToPage( mPopEntity.jumpType,mPopEntity.path.id,-1,"");
				}else if(mPopEntity.path != null && mPopEntity.path.id > 0 && mPopEntity.path.merchtypeid>0){
					LiveUtilsEngine.getInstante().setLiveroompattern_var("popup");//弹窗跳转
					LiveUtilsEngine.getInstante().setPatternid_var(mPopEntity.path.id+"");
					MessageCenterUtils.jumpToPage( mPopEntity.jumpType,mPopEntity.path.id,mPopEntity.path.merchtypeid,"");
				}else if(mPopEntity.jumpType==13&& !TextUtils.isEmpty(mPopEntity.url)){
					MessageCenterUtils.jumpTopage( mPopEntity.jumpType,mPopEntity.url);
				}else if(mPopEntity.path != null && (mPopEntity.jumpType == 15|| mPopEntity.jumpType== 16)){//16-邀请有礼
					LiveUtilsEngine.getInstante().setLiveroompattern_var("popup");//弹窗跳转
					MessageCenterUtils.jumpTopage( mPopEntity.jumpType,mPopEntity.path.url);
				}else if(mPopEntity.path != null && mPopEntity.jumpType==19){
					// Reached for jumpType 19 unless both id and merchtypeid are positive; records
					// live-room attributes with the popup id, then skips via a HomeSkipEntity of
					// type 5 carrying the path id.
					LiveUtilsEngine.getInstante().setLiveAttribute("live",mPopEntity.path.id+"", "popup",mPopEntity.windowPopId);
					HomeSkipEntity skipEntity = new HomeSkipEntity(5, mPopEntity.path.id + "");
					BusinessUtils.homeSkipUtils(skipEntity);
				}else {
					// Fallback for every other case, including a null path; for jumpType 12 a
					// non-empty path.url also opens that page in a web view started as a new task
					// from the application context.
					MessageCenterUtils.jumpTopage( mPopEntity.jumpType);
					if (mPopEntity.jumpType==12){//平台公告
						if (mPopEntity.path != null && !TextUtils.isEmpty(mPopEntity.path.url)){
							String title=mPopEntity.title;
							WebViewActivity.gotoNewTaskActivity(AppContext.getApp(),mPopEntity.path.url,"from"+"平台公告");
						}
					}
				}

				// Every tap with an entity closes the popup after its destination has been
				// started.
				finish();
			}
		});
	}

	/**
	 * Fresco-based loading chosen by extension: GIFs take the auto-playing FIT_XY path, anything
	 * else the FIT_CENTER path.
	 */
	public void loadImage(String url) {
		loadImage(url, ivPopImg);
	}

	private void loadImage(String url, SimpleDraweeView imgView) {
		if (isGif(url)) {
			setControllerListener(imgView, url);
		} else {

			setControllerListenerImage(imgView, url);
		}
	}

	public boolean isGif(String url) {
		// Matches only ".GIF" or ".gif" anywhere in the URL, so ".Gif" is treated as static and a
		// ".gif" inside a query string counts.
		return url.lastIndexOf(".GIF") != -1 || url.lastIndexOf(".gif") != -1;
	}

	/**
	 * Callers start the popup through this so the entity lands under the key onCreate reads.
	 */
	public static void gotoActivity(Activity activity, RespPopUpWindowCheckEntity.PopUpWindowCheckEntity entity) {
		Intent intent = new Intent(activity, HomePopUpActivity.class);
		intent.putExtra("key_entity", entity);
		activity.startActivity(intent);
	}
}
