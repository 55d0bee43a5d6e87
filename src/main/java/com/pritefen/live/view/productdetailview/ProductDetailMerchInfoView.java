/*
 * Fills the price and info block of a product detail page: name, title, sold count, a partner
 * showcase button, country, price, labels and an unavailable-channel tag. setBasicInfo fills name,
 * title, sold count and the partner button from the basic entity; setSpecifyData fills price and
 * country from the spec response, either from its top-level price or from the default spec, and
 * setCurrentSelectPriceStatus repeats the spec rendering for a spec the user picked. All three
 * write to the same bound views, so later calls overwrite earlier ones, while views a call does
 * not touch keep their state.
 */
package com.pritefen.live.view.productdetailview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.AddPartnerProductMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.LabelsEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailBasicEntity;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.ui.home.HomePriceUtils;
import com.pritefen.live.ui.home.HomeUtils;
import com.pritefen.live.ui.home.view.HomePriceView;
import com.pritefen.live.ui.home.view.HomeTagsManagerView;
import com.pritefen.live.utils.CopyUtils;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.SpecifyDefaultItemUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailMerchInfoView extends RelativeLayout {

	@BindView(R.id.iv_country_flag)
	SimpleDraweeView ivCountryFlag;//国家国旗
	@BindView(R.id.tv_product_name)
	TextView tvProductName;
	@BindView(R.id.tv_product_abbreviation)
	TextView tvProductAbbreviation;
	@BindView(R.id.tv_country_name)
	TextView tvCountryName;
	@BindView(R.id.tv_buyer_total)
	TextView tvBuyerTotal;
	@BindView(R.id.view_normal_price)
	HomePriceView viewNormalPrice;
	@BindView(R.id.view_line_price)
	HomePriceView viewLinePrice;
	@BindView(R.id.label_view)
	HomeTagsManagerView labelView;
	@BindView(R.id.rl_lable_buytotal)
	RelativeLayout rlLableBuytotal;
	@BindView(R.id.view_super_invite)
	ProductSuperInviteView viewSuperInvite;
	@BindView(R.id.iv_add_partner_product)
	ImageView ivAddPartnerProduct;
	@BindView(R.id.tv_unavaliable)
	TextView tvUnavaliable;

	/**
	 * Used for inflation and cast to Activity in the long-press handlers, so this view must be
	 * created with an Activity context.
	 */
	private Context mContext;

	public ProductDetailMerchInfoView(Context context) {
		this(context,null);
	}

	public ProductDetailMerchInfoView(Context context, AttributeSet attrs) {
		this(context,attrs,0);
	}

	public ProductDetailMerchInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		initView();
	}

	private void initView() {
		View mRootView = LayoutInflater.from(mContext).inflate(R.layout.view_product_detail_price_normal, this);
		ButterKnife.bind(ProductDetailMerchInfoView.this, mRootView);
	}

	public void setBasicInfo(RespProductDetailBasicEntity.ProductDetailBasicEntity data) {
		// tvProductName first gets the plain abbreviation, then HomeUtils.setTitle rewrites it
		// from the abbreviation, the first mode tag's title (or an empty string when there is no
		// tag or its title is empty) and the merchandise type as text; data must be non-null.
		if (!TextUtils.isEmpty(data.abbreviation)) {
			tvProductName.setText(data.abbreviation);
		}
		if(data.modeTagList != null && data.modeTagList.size()>0 ){
			if(!TextUtils.isEmpty(data.modeTagList.get(0).merchandiseTagTitle)){
				HomeUtils.getInstance().setTitle(data.abbreviation,data.modeTagList.get(0).merchandiseTagTitle,""+data.merchandiseType,tvProductName,8);
			}else{
				HomeUtils.getInstance().setTitle(data.abbreviation,"",""+data.merchandiseType,tvProductName,8);
			}
		}else{
			HomeUtils.getInstance().setTitle(data.abbreviation,"",""+data.merchandiseType,tvProductName,8);
		}
		if (!TextUtils.isEmpty(data.title)) {
			tvProductAbbreviation.setText(data.title);
		}
		// Long-pressing either text copies what it shows at that moment and toasts "复制成功"; an
		// empty text copies nothing, and returning false leaves the long click unconsumed.
		tvProductAbbreviation.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (v != null) {
					String s = tvProductAbbreviation.getText().toString();
					if (!TextUtils.isEmpty(s)) {
						CopyUtils.copysText((Activity) mContext, s);
						ToastUtils.showToast("复制成功");
					}
				}
				return false;
			}
		});
		tvProductName.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (v != null) {
					String s = tvProductName.getText().toString();
					if (!TextUtils.isEmpty(s)) {
						CopyUtils.copysText((Activity) mContext, s);
						ToastUtils.showToast("复制成功");
					}
				}
				return false;
			}
		});
		// The sold-count row is only ever made visible here; with an empty buyertotal it keeps
		// whatever visibility the layout or an earlier call gave it.
		if (!TextUtils.isEmpty(data.buyertotal)) {
			rlLableBuytotal.setVisibility(VISIBLE);
			tvBuyerTotal.setVisibility(VISIBLE);
			tvBuyerTotal.setText("已售" + data.buyertotal + "件");
		}
		setPartnerStatus(data.showedShowcase);
		// This check must follow setPartnerStatus, which would otherwise make the button visible
		// again for merchandise type 8.
		if(data.merchandiseType == 8){
			ivAddPartnerProduct.setVisibility(GONE);
		}
	}

	/**
	 * 0 hides the button, 1 shows it with the add image and 2 with the already-added image, both
	 * wired to publish the status; any other value leaves the button and its listener unchanged.
	 */
	private void setPartnerStatus(int showedShowcase){
		if(showedShowcase == 0){
			ivAddPartnerProduct.setVisibility(GONE);
		}else if(showedShowcase == 1){
			ivAddPartnerProduct.setVisibility(VISIBLE);
			setAddListener(showedShowcase);
			ivAddPartnerProduct.setImageResource(R.drawable.pic_partner_add);
		}else if(showedShowcase == 2){
			ivAddPartnerProduct.setVisibility(VISIBLE);
			ivAddPartnerProduct.setImageResource(R.drawable.pic_already_add);
			setAddListener(showedShowcase);
		}
	}

	private void setAddListener(final int showedShowcase){
		ivAddPartnerProduct.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The status is captured when the listener is set, so the message carries the
				// value from the last setBasicInfo call.
				new AddPartnerProductMsg(showedShowcase).publish();
			}
		});
	}

	/**
	 * viewSuperInvite gets the response here and, on the spec path, again inside
	 * setSpecifyDataMethod.
	 */
	public void setSpecifyData(RespProductSpecifyType respProductSpecifyType) {
		viewSuperInvite.setData(respProductSpecifyType);
		//默认规格
		RespProductSpecifyType.IntgMerchTypeListBean itemBean = SpecifyDefaultItemUtils
				.getDefaultSpcifyType(respProductSpecifyType);
		// Without a spec list the top-level data.price is shown in a fixed color and the
		// line-price view is hidden; with one, the default item from SpecifyDefaultItemUtils
		// drives the shared rendering.
		boolean b = isDefaultExit(respProductSpecifyType);
		if (!b) {//--------------01.没规格------------------------------------
			if (!TextUtils.isEmpty(respProductSpecifyType.data.price)) {
				viewNormalPrice.setText(respProductSpecifyType.data.price);
				viewNormalPrice.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_181818));
			}
			viewNormalPrice.setVisibility(VISIBLE);
			viewLinePrice.setVisibility(GONE);
		} else {//--------------02.有规格---默认选中规格---------------------------
			setSpecifyDataMethod(respProductSpecifyType, itemBean);
		}
	}

	/**
	 * Same rendering as the spec path of setSpecifyData, but for the spec passed in, so the user's
	 * pick replaces the default price and labels.
	 */
	public void setCurrentSelectPriceStatus(RespProductSpecifyType respProductSpecifyType, RespProductSpecifyType.IntgMerchTypeListBean currentItem) {
		//设置规格样式
		setSpecifyDataMethod(respProductSpecifyType, currentItem);
	}

	/**
	 * 判断是否有规格
	 */
	private boolean isDefaultExit(RespProductSpecifyType respProductSpecifyType) {
		// True only when data and its spec list exist and the list has at least one entry.
		if (respProductSpecifyType.data != null && respProductSpecifyType.data.intgMerchTypeList != null && !respProductSpecifyType.data.intgMerchTypeList.isEmpty()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 设置规格
	 */
	private void setSpecifyDataMethod(RespProductSpecifyType respProductSpecifyType, RespProductSpecifyType.IntgMerchTypeListBean itemBean) {
		viewSuperInvite.setData(respProductSpecifyType);

		// Country name and flag appear only when isForeignGood is 1 and the matching field is
		// non-empty; any other value hides both, while a foreign good with an empty title or icon
		// leaves that view as it was.
		if (respProductSpecifyType.data.isForeignGood == 1) {//有国别
			if (!TextUtils.isEmpty(respProductSpecifyType.data.countryTitle)) {
				tvCountryName.setVisibility(VISIBLE);
				tvCountryName.setText(respProductSpecifyType.data.countryTitle);
			}
			if (!TextUtils.isEmpty(respProductSpecifyType.data.countryIcon)) {
				ivCountryFlag.setVisibility(VISIBLE);
				ImageLoader.loadCircleImageView(respProductSpecifyType.data.countryIcon,
						ivCountryFlag, "!/fw/120", R.drawable.default_icon,
						YHDXUtils.dip2px(20), YHDXUtils.dipToPixels(20));
			}
		} else {
			tvCountryName.setVisibility(GONE);
			ivCountryFlag.setVisibility(GONE);
		}
		//设置价格
		if (itemBean != null) {
			// A null itemBean skips both price and labels, leaving the previous price and labels
			// in place.
			HomePriceUtils.setDetailsPriceById(viewNormalPrice, itemBean.price, itemBean.vipPrice, 15);
		}
		if (itemBean != null) {
			// Only labels of type 4 are passed on; e.g. labelText with types 1, 4 and 4 yields a
			// list of two, and a null or empty labelText yields an empty list.
			List<LabelsEntity> labelList = new ArrayList<LabelsEntity>();
			if(itemBean.labelText != null && itemBean.labelText.size() >0){
				for (LabelsEntity entity : itemBean.labelText){
					if(entity.type == 4){
						labelList.add(entity);
					}
				}
			}
			labelView.setData(itemBean.isPromotion,null,null, itemBean.labelImage,labelList);
		}
		//暂时不可发渠道
		if(respProductSpecifyType.data != null && !TextUtils.isEmpty(respProductSpecifyType.data.tagTitle) ){
			tvUnavaliable.setVisibility(VISIBLE);
			tvUnavaliable.setText(respProductSpecifyType.data.tagTitle);
		}
	}

	private boolean isPromotion(RespProductSpecifyType respProductSpecifyType) {
		RespProductSpecifyType.IntgMerchTypeListBean itemBean = SpecifyDefaultItemUtils.getDefaultSpcifyType(respProductSpecifyType);
		if (itemBean.isPromotion == 1) {
			return true;
		} else {
			return false;
		}
	}
}
