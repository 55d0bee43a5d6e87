/*
 * Renders one material card on a product detail page: author avatar, name and story text, a date,
 * up to three square image tiles and an image-count label, and it opens the material screen when
 * the card is tapped. The constructor inflates the layout into this view and binds its children.
 * Callers then pass the cover URL and title through setProductData and the material response
 * through setData, in either order, because the tap handler reads those fields only when it fires.
 * setData first sizes the tiles, then fills the views from the first entry of the response, and
 * destory releases the bindings and must come last.
 */
package com.pritefen.live.view.productdetailview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespProductDetailMaterialEntity;
import com.pritefen.live.ui.material.youshi.MaterialYsActivity;
import com.pritefen.live.utils.YHDXUtils;

public class ProductDetailMaterialView extends RelativeLayout{

	@BindView(R.id.iv_product_order_share_avatar)
	SimpleDraweeView ivProductOrderShareAvatar;
	@BindView(R.id.tv_product_order_share_name)
	TextView tvProductOrderShareName;
	@BindView(R.id.tv_product_order_share_intro)
	TextView tvProductOrderShareIntro;
	@BindView(R.id.iv_material_pic1)
	SimpleDraweeView ivMaterialPic1;
	@BindView(R.id.iv_material_pic2)
	SimpleDraweeView ivMaterialPic2;
	@BindView(R.id.iv_material_pic3)
	SimpleDraweeView ivMaterialPic3;
	@BindView(R.id.tv_material_page_num)
	TextView tvMaterialPageNum;
	@BindView(R.id.rl_material_pic3)
	RelativeLayout rlMaterialPic3;
	@BindView(R.id.rl_root)
	RelativeLayout rlRoot;
	@BindView(R.id.tv_date)
	TextView tvDate;

	private Context mContext;
	/**
	 * Handle returned by ButterKnife; destory calls unbind on it, so destory may run at most once.
	 */
	private Unbinder bind;
	/**
	 * Side length in pixels of each square tile, computed once per instance from the screen width
	 * at construction: the width minus dip2px(84), split three ways; with a 1080 px width and 252
	 * px from dip2px(84), each tile is (1080 - 252) / 3 = 276 px.
	 */
	private int imageWidth = (YHDXUtils.m_widthPixels-YHDXUtils.dip2px(84))/3;
	private int imageSize;
	/**
	 * Cover URL and title handed to the material screen on tap; they start empty, so a tap before
	 * setProductData passes empty strings rather than null.
	 */
	private String coverUrl = "";
	private String title = "";
	/**
	 * Stored by setData and read by the tap handler; a null or empty id makes the tap do nothing.
	 */
	private String mMerchandiseId;

	public ProductDetailMaterialView(Context context) {
		this(context,null);
	}

	public ProductDetailMaterialView(Context context, AttributeSet attrs){
		this(context, attrs,0);
	}

	public ProductDetailMaterialView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		initView();
	}

	private void initView() {
		// Inflating with this as the root attaches the layout's children to this RelativeLayout,
		// so the binding below finds them through mView.
		View mView = LayoutInflater.from(mContext).inflate(R.layout.view_product_materials, this);
		bind = ButterKnife.bind(ProductDetailMaterialView.this, mView);
	}

	public void setProductData(String coverUrl, String title){
		this.coverUrl = coverUrl;
		this.title = title;
	}

	public void setData(RespProductDetailMaterialEntity resp, String mMerchandiseId) {
		setPicWidth();
		this.mMerchandiseId = mMerchandiseId;
		// Only the first entry of resp.data is shown; a null response, null list or empty list
		// takes the else branch, which hides the tiles but leaves the texts, date and count label
		// as they were and sets no tap handler.
		if(resp !=null && resp.data != null && resp.data != null && resp.data.size() > 0) {
			RespProductDetailMaterialEntity.ProductDetailMaterialEntity entity = resp.data.get(0);
			// imageSize drives every visibility check below; a null image list counts as zero.
			imageSize = entity.images == null ? 0 : entity.images.size();
			if (!TextUtils.isEmpty(entity.storyDate)) {
				tvDate.setText(entity.storyDate);
			}
			// The handler reads mMerchandiseId, coverUrl and title through the fields at tap time,
			// so values set by later calls are the ones passed.
			rlRoot.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!TextUtils.isEmpty(ProductDetailMaterialView.this.mMerchandiseId)) {
						MaterialYsActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), ProductDetailMaterialView.this.mMerchandiseId, coverUrl, title, 1);
					}
				}
			});
			if (!TextUtils.isEmpty(entity.avatar)) {
				ImageLoader.loadCircleImageView(entity.avatar, ivProductOrderShareAvatar, "!/fw/120", R.drawable.default_icon, 20, 20);
			}
			if (!TextUtils.isEmpty(entity.nickname)) {
				tvProductOrderShareName.setText(entity.nickname);
			}
			if (!TextUtils.isEmpty(entity.storyContent)) {
				tvProductOrderShareIntro.setText(entity.storyContent);
			}
			// The tiles cascade by count: one image shows tile 1 and the container of tile 3, two
			// add tile 2, three add tile 3, and more than three also show the total; e.g. 5 images
			// show three tiles and the label "5张", while 2 images leave tile 3 hidden inside a
			// visible container.
			if (imageSize > 0) {
				ivMaterialPic1.setVisibility(VISIBLE);
				rlMaterialPic3.setVisibility(VISIBLE);
				if (entity.images != null && entity.images.size() > 0) {
					ImageLoader.loadProductDetailsItem(entity.images.get(0), ivMaterialPic1);
				}
			} else {
				ivMaterialPic1.setVisibility(GONE);
				ivMaterialPic2.setVisibility(GONE);
				ivMaterialPic3.setVisibility(GONE);
				rlMaterialPic3.setVisibility(GONE);
			}
			if (imageSize > 1) {
				ivMaterialPic2.setVisibility(VISIBLE);
				if (entity.images != null && entity.images.size() > 1) {
					if (!TextUtils.isEmpty(entity.images.get(1))) {
						ImageLoader.loadProductDetailsItem(entity.images.get(1), ivMaterialPic2);
					}
				}
			} else {
				ivMaterialPic2.setVisibility(GONE);
			}
			if (imageSize > 2) {
				ivMaterialPic3.setVisibility(VISIBLE);
				if (entity.images != null && entity.images.size() > 2) {
					if (!TextUtils.isEmpty(entity.images.get(2))) {
						ImageLoader.loadProductDetailsItem(entity.images.get(2), ivMaterialPic3);
					}
				}
			} else {
				ivMaterialPic3.setVisibility(GONE);
			}
			if (imageSize > 3) {
				tvMaterialPageNum.setVisibility(VISIBLE);
				tvMaterialPageNum.setText(imageSize + "张");
			} else {
				tvMaterialPageNum.setVisibility(GONE);
			}
		}else{
			ivMaterialPic1.setVisibility(GONE);
			ivMaterialPic2.setVisibility(GONE);
			ivMaterialPic3.setVisibility(GONE);
			rlMaterialPic3.setVisibility(GONE);
		}
	}

	/**
	 * Gives tile 1, tile 2 and the container of tile 3 both sides equal to imageWidth; the casts
	 * to RelativeLayout.LayoutParams hold only while each of these views sits directly in a
	 * RelativeLayout, and the null checks skip views after destory has cleared them.
	 */
	private void setPicWidth(){
		if(ivMaterialPic1 != null){
			LayoutParams params = (LayoutParams) ivMaterialPic1.getLayoutParams();
			params.width = imageWidth;
			params.height = imageWidth;
			ivMaterialPic1.setLayoutParams(params);
		}

		if(ivMaterialPic2 != null){
			LayoutParams params = (LayoutParams) ivMaterialPic2.getLayoutParams();
			params.width = imageWidth;
			params.height = imageWidth;
			ivMaterialPic2.setLayoutParams(params);
		}

		if(ivMaterialPic3 != null){
			LayoutParams params = (LayoutParams) rlMaterialPic3.getLayoutParams();
			params.width = imageWidth;
			params.height = imageWidth;
			rlMaterialPic3.setLayoutParams(params);
		}
	}

	/**
	 * Clears every bound view field; a second call throws IllegalStateException from the binding,
	 * and setData must not follow it because only setPicWidth guards against null views.
	 */
	public void destory(){
		bind.unbind();
	}
}
