/*
 * Fills a ListView with two row kinds, header banners and product cards, from a list of
 * ProductLine items, and keeps product cards in step with group changes published on EventHub.
 * getView picks the kind from the item's class, reuses recycled rows through the holder in their
 * tag, and binds data in builderHead or builderProduct. Subscribers on the adapter and on each
 * product holder edit the matching Product in the list and redraw its row through refreshGroupon,
 * directly or via updateGroup's one-thread queue. unsubscribe stops those subscriptions and the
 * thread.
 */
package com.pritefen.live.ui.select.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.GoupMsg;
import com.pritefen.live.common.event.msg.GroupManagerMsg;
import com.pritefen.live.common.event.msg.OnProductUpdateMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.enviroment.ConstantsURL;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.ProductHead;
import com.pritefen.live.protocol.entity.ProductLine;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.search.SearchProductFragment;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.ShareUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.MyGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.zalsabex.multipletextview.library.MultipleTextViewGroup;

public class SelectAdapter extends AbstractAdapter<ProductLine> {

	private static final String TAG = SelectAdapter.class.getName();
	private LayoutInflater inflater;
	/**
	 * Captured from the parent on the first getView call; refreshGroupon redraws rows through it,
	 * so at least one row must have been built before a group update arrives.
	 */
	private ListView mListView;
	private ProductViewHolder mProductViewHolder;
	/**
	 * Keeps every product holder ever created so unsubscribe can remove each holder's own
	 * subscriber.
	 */
	private List<ProductViewHolder> mProductViewHolders = new ArrayList<ProductViewHolder>();
	private BaseFragment mBaseFragment;
	/**
	 * Compared with "leader" to choose the card title and the group button's visibility; empty by
	 * default.
	 */
	private String mFromTag = "";
	/**
	 * A pool with one thread runs tasks strictly one after another, which the ordering of
	 * updateGroup depends on; after shutdown it takes no more work.
	 */
	private ExecutorService mCachedThreadPool = Executors.newFixedThreadPool(1);

	public SelectAdapter(Context context, List<ProductLine> dateform) {
		super(context, dateform);
		inflater = LayoutInflater.from(mContext);
	}

	public void setFromTag(String from) {
		mFromTag = from;
	}

	/**
	 * Every product holder created by this adapter is unsubscribed here, along with the group
	 * manager subscriber, and the worker thread is shut down.
	 */
	public void unsubscribe() {
		// Shutting down first makes updateGroup stop queueing. Holder subscribers are removed only
		// when the adapter's own subscriber exists, and an exception from any call skips the
		// remaining holders and the clear.
		mCachedThreadPool.shutdown();
		if (mGroupManagerMsg != null) {
			try {
				mGroupManagerMsg.unsubscribe();
				for (ProductViewHolder holder : mProductViewHolders) {
					if (holder.mOnProductUpdateMsg != null) {
						holder.mOnProductUpdateMsg.unsubscribe();
					}
				}
				mProductViewHolders.clear();
			} catch (Exception e) {
				Logger.exception(e);
			}
		}
	}

	public List<ProductLine> getData() {
		return dataSetReference;
	}

	public void setFragment(BaseFragment fragment) {
		mBaseFragment = fragment;
	}

	@Override
	public int getItemViewType(int position) {
		// An empty list returns type 0 without calling get; an item that is neither Product nor
		// ProductHead also falls back to the header type 0.
		if (dataSetReference.size() > 0) {
			ProductLine line = dataSetReference.get(position);
			if (line instanceof Product)
				return 1;
			else if (line instanceof ProductHead)
				return 0;
		}
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		// Matches the two values 0 and 1 from getItemViewType, so the ListView recycles headers
		// and products separately and getView never receives a header row for a product.
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (mListView == null) {
			mListView = (ListView)parent;
		}
		int type = getItemViewType(position);
		HeadViewHolder headHolder = null;
		ProductViewHolder productHolder = null;
		// A new row gets a holder bound to its views and stored in the tag; a recycled row of the
		// same type hands back its existing holder from the tag.
		if (convertView == null) {
			if (type == 0) {
				convertView = inflater.inflate(R.layout.item_selection_head, parent, false);
				headHolder = new HeadViewHolder(convertView);
				convertView.setTag(headHolder);
			} else if (type == 1) {
				convertView = inflater.inflate(R.layout.item_selection_product, parent, false);
				productHolder = new ProductViewHolder(convertView);
				convertView.setTag(productHolder);
				// The latest product holder is remembered; every holder is kept for unsubscribe.
				mProductViewHolder = productHolder;
				mProductViewHolders.add(productHolder);
			}
		} else {
			if (type == 0) {
				headHolder = (HeadViewHolder)convertView.getTag();
			} else if (type == 1) {
				productHolder = (ProductViewHolder)convertView.getTag();
			}
		}

		if (type == 0) {
			builderHead(headHolder, position);
		} else if (type == 1) {
			builderProduct(productHolder, position);
		}

		return convertView;
	}

	public void builderHead(HeadViewHolder holder, int position) {
		ProductHead head = (ProductHead)getItem(position);
		// The same head title fills both the banner text and the image title text.
		holder.mHeadText.setText(head.title);
		holder.mImageTitleText.setText(head.title);

		ImageLoader.loadRoundImageView(head.image, holder.mHeadImage, 20, "!/fw/330", R.drawable.img_banner_default, 330, 110);
	}

	static class HeadViewHolder {
		@BindView(R.id.select_banner_tv)
		TextView mHeadText;
		@BindView(R.id.select_banner_image)
		SimpleDraweeView mHeadImage;
		@BindView(R.id.image_title_tv)
		TextView mImageTitleText;

		HeadViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Not static, so each holder's subscriber can call the adapter's updateGroup; every product
	 * row created adds one more subscription.
	 */
	class ProductViewHolder {

		@BindView(R.id.product_top_line)
		View mTopLine;
		@BindView(R.id.product_image)
		SimpleDraweeView mImage;
		@BindView(R.id.product_title_tv)
		TextView mTitleText;
		@BindView(R.id.product_viiprice_tv)
		TextView mViipriceText;
		@BindView(R.id.product_earnings_tv)
		TextView mEarningsText;
		@BindView(R.id.product_purchase_tv)
		TextView mPurchaseText;
		@BindView(R.id.product_group_iv)
		ImageView mGroupImage;
		@BindView(R.id.product_group_layout)
		LinearLayout mGroupLayout;
		@BindView(R.id.product_copy_iv)
		ImageView mCopyImage;
		@BindView(R.id.product_copy_layout)
		LinearLayout mCopyLayout;
		@BindView(R.id.product_share_iv)
		ImageView mShareImage;
		@BindView(R.id.product_share_layout)
		LinearLayout mShareLayout;
		@BindView(R.id.product_tag)
		MyGridView mProductTagsBar;
		@BindView(R.id.product_layout)
		LinearLayout mProductLayout;
		@BindView(R.id.product_earnings_title_tv)
		TextView mProductEarningsTitleTv;
		@BindView(R.id.data_layout)
		LinearLayout mDataLayout;
		@BindView(R.id.product_line)
		View mProductLine;
		@BindView(R.id.main_rl)
		MultipleTextViewGroup mMultipleTextViewGroup;
		@BindView(R.id.product_shouqin)
		TextView mProductShouqinText;
		@BindView(R.id.iv_label)
		SimpleDraweeView iv_label;

		ProductViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

		/**
		 * Subscribed as soon as the holder is built, and skipped while the holder's image view is
		 * detached. Status text "1" becomes 1, anything else 2; an empty or unparseable grouponid
		 * stays 0. Example: status "1" with grouponid "abc" calls updateGroup(1, 0, ...), storing
		 * grouponid 0 for that product. Every attached holder handles the same message, so one
		 * publish can queue several identical updates.
		 */
		private EventHub.Subscriber mOnProductUpdateMsg = new EventHub.Subscriber<OnProductUpdateMsg>() {
			@Override
			public void onPublish(OnProductUpdateMsg msg) {
				if (isAttachedToWindow(mImage)) {
					int status = TextUtils.equals(msg.status.status, "1") ? 1 : 2;
					int grouponid = 0;
					if (!TextUtils.isEmpty(msg.status.grouponid)) {
						try {
							grouponid = Integer.valueOf(msg.status.grouponid);
						} catch (Exception e) {
						}
					}
					updateGroup(status, grouponid, msg.status.merchandiseid, msg.status.slogon, msg.status.shareurl);
				}
			}
		}.subsribe();

		/**
		 * Sets the group icon from checkGroup, the same choice builderProduct makes; a null
		 * product leaves the icon as it was.
		 */
		private void refreshProductNum(Product product) {
			if (product == null) {
				return;
			}
			Logger.e("selectAdapter", "merchandiseId=" + product.merchandiseId + ",status" + BusinessUtils.checkGroup(product));
			if (BusinessUtils.checkGroup(product)) {
				mGroupImage.setImageResource(R.drawable.zx_ic_close);
			} else {
				mGroupImage.setImageResource(R.drawable.zx_ic_creat);
			}
		}
	}

	/**
	 * Rebinds every part of the card from the item at position, since a recycled holder still
	 * shows its previous product; the click listeners are replaced on each call so they capture
	 * the product now shown.
	 */
	public void builderProduct(final ProductViewHolder holder, int position) {
		final Product product = (Product)getItem(position);

		// The image URL is kept in the view's tag: a rebind with the same URL skips the reload,
		// while a first bind (null tag) or a new URL loads it.
		if (!TextUtils.equals((String)holder.mImage.getTag(), product.itemimage)) {
			holder.mImage.setTag(product.itemimage);
			ImageLoader.loadNetItem(product.itemimage, holder.mImage);
		}
		// In "leader" mode the title is the groupon slogan, so product.groupon must be present
		// there.
		if (TextUtils.equals(mFromTag, "leader")) {
			holder.mTitleText.setText(product.groupon.slogon);
		} else {
			holder.mTitleText.setText(product.title);
		}
		holder.mViipriceText.setText(product.price);

		if (BusinessUtils.checkLable(product.isAdditive)) {
			holder.iv_label.setVisibility(View.VISIBLE);
		} else {
			holder.iv_label.setVisibility(View.GONE);
		}

		if (BusinessUtils.checkShouQin(product.soldout)) {
			holder.mProductShouqinText.setVisibility(View.VISIBLE);
		} else {
			holder.mProductShouqinText.setVisibility(View.GONE);
		}
		//普通用户不显示赚 和 没有开通组队权限的 不显示赚
		if (BusinessUtils.checkSeekIdentity()) {
			holder.mEarningsText.setVisibility(View.INVISIBLE);
			holder.mProductEarningsTitleTv.setVisibility(View.INVISIBLE);
			holder.mProductLine.setVisibility(View.INVISIBLE);
		} else if (BusinessUtils.checkSelectActivate(product.salerstatus)) {
			holder.mEarningsText.setVisibility(View.VISIBLE);
			holder.mProductEarningsTitleTv.setVisibility(View.VISIBLE);
			holder.mProductLine.setVisibility(View.VISIBLE);
			// Even for an activated seller, a product with no groupon or no group rule id shows no
			// earnings.
			if (product.groupon == null || TextUtils.isEmpty(product.groupon.grouponruleid)) {
				holder.mEarningsText.setVisibility(View.INVISIBLE);
				holder.mProductEarningsTitleTv.setVisibility(View.INVISIBLE);
				holder.mProductLine.setVisibility(View.INVISIBLE);
			} else {
				// Example: brokerage "15" gives "15%"; the span runs from index 2 to 3, so only
				// the percent sign is drawn at 0.6 of the text size.
				if (!TextUtils.isEmpty(product.groupon.brokerage)) {
					holder.mEarningsText.setText(product.groupon.brokerage + "%");
					SpannableString spannablestr = new SpannableString(holder.mEarningsText.getText());
					spannablestr.setSpan(new RelativeSizeSpan(0.6f), product.groupon.brokerage.length(), spannablestr.length(),
							Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					holder.mEarningsText.setText(spannablestr);
				} else {
					holder.mEarningsText.setText("");
				}
			}
		} else {
			holder.mEarningsText.setVisibility(View.INVISIBLE);
			holder.mProductEarningsTitleTv.setVisibility(View.INVISIBLE);
			holder.mProductLine.setVisibility(View.INVISIBLE);
		}
		// An empty buyer total is shown through the same format string as "0".
		if (!TextUtils.isEmpty(product.buyertotal)) {
			holder.mPurchaseText.setText(YHDXUtils.getFormatResString(R.string.select_purchase, product.buyertotal));
		} else {
			holder.mPurchaseText.setText(YHDXUtils.getFormatResString(R.string.select_purchase, "0"));
		}
		List<String> tags = product.tags;

		// A new tag adapter on each bind replaces the recycled row's tags; a failure is logged so
		// the rest of the card still binds.
		try {
			ProductTagAdapter adapter = new ProductTagAdapter(mContext, tags);
			holder.mProductTagsBar.setAdapter(adapter);
		} catch (Exception e) {
			Logger.exception(e);
		}

		// For users passing checkSelectIdentity, an ungrouped product always shows the group
		// button, while a grouped one shows it only on the search screen in "leader" mode; for all
		// other users it stays invisible.
		if (BusinessUtils.checkSelectIdentity()) {
			if (BusinessUtils.checkGroup(product)) {
				if (mBaseFragment instanceof SearchProductFragment && TextUtils.equals(mFromTag, "leader")) {
					holder.mGroupLayout.setVisibility(View.VISIBLE);
				} else {
					holder.mGroupLayout.setVisibility(View.INVISIBLE);
				}
			} else {
				holder.mGroupLayout.setVisibility(View.VISIBLE);
			}
			holder.mGroupLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The click re-checks seller status and identity: an inactive seller gets a
					// toast; otherwise a grouped product sends a close with its grouponid and an
					// ungrouped one a start with its grouponruleid, both keyed by the fragment's
					// hash code.
					if (BusinessUtils.checkSelectActivate(product.salerstatus)) {
						if (BusinessUtils.checkSelectIdentity()) {
							try {
								if (BusinessUtils.checkGroup(product)) {
									GoupMsg.closeGoup(mBaseFragment.hashCode(), String.valueOf(product.groupon.grouponid),
											product.merchandiseId, false);
								} else {
									GoupMsg.startGoup(mBaseFragment.hashCode(), String.valueOf(product.groupon.grouponruleid),
											product.merchandiseId, false);
								}
							} catch (Exception e) {
								Logger.exception(e);
							}

						}
					} else {
						BusinessUtils.salerstatusToast();
					}
				}
			});
		} else {
			holder.mGroupLayout.setVisibility(View.INVISIBLE);
		}

		// The icon follows checkGroup for every user, even when the button is invisible.
		if (BusinessUtils.checkGroup(product)) {
			holder.mGroupImage.setImageResource(R.drawable.zx_ic_close);
		} else {
			holder.mGroupImage.setImageResource(R.drawable.zx_ic_creat);
		}
		// Opens the product details and records a material-click tracking event with the user id,
		// the fragment's tag and the product.
		holder.mCopyLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ProductDetailThirdActivity.gotoActivity((Activity)mContext, product.merchandiseId);
				InformationStatisticsEngine.getInstante().mySelectMaterialTrack(
						YHDXUtils.getResString(R.string.track_select_material_click_name),
						String.valueOf(LoginEngine.getUser().userid), mBaseFragment.subclassTag(), product.merchandiseId,
						product.abbreviation);
			}
		});
		// Users passing isNoVipIdentity share at once; others share only a grouped product, and
		// for an ungrouped one with a groupon publish a GoupMsg carrying the rule id and the
		// fragment hash code as text. Tracking runs only with a fragment set; when sharing is not
		// valid, only seek-identity users get a tip.
		holder.mShareLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (BusinessUtils.isValidForShare()) {
					if (BusinessUtils.isNoVipIdentity()) {
						startShare(product);
					} else {
						if (BusinessUtils.checkGroup(product)) {
							startShare(product);
						} else if (product.groupon != null) {
							GoupMsg msg = new GoupMsg(0, product.groupon.grouponruleid,
									String.valueOf(mBaseFragment.hashCode()), product.merchandiseId, true);
							msg.publish();
						}
					}
					if (mBaseFragment != null) {
						InformationStatisticsEngine.getInstante().mySelectShareTrack(
								AppContext.getApp().getString(R.string.track_select_share_click_name),
								String.valueOf(LoginEngine.getUser().userid), mBaseFragment.subclassTag(),
								product.merchandiseId, product.abbreviation);
						if (product != null) {
							InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(
									YHDXUtils.getResString(R.string.track_share_click_name),
									product.merchandiseId,
									product.abbreviation,
									String.valueOf(LoginEngine.getUser().userid),
									YHDXUtils.getResString(R.string.main_homepage_title));
						}
					}
				} else {
					if (BusinessUtils.checkSeekIdentity()) {
						BusinessUtils.seekShareTips(mContext);
					}
				}
			}
		});
		// The top line is hidden on the last row and on a row followed by a header. Example: for
		// [Head, P, P, Head, P], position 1 shows it, positions 2 and 4 hide it. An exception here
		// leaves the previous visibility.
		try {
			if (position + 1 >= dataSetReference.size()) {
				holder.mTopLine.setVisibility(View.INVISIBLE);
			} else {
				ProductLine line = dataSetReference.get(position + 1);
				if (line instanceof ProductHead) {
					holder.mTopLine.setVisibility(View.INVISIBLE);
				} else {
					holder.mTopLine.setVisibility(View.VISIBLE);
				}

			}
		} catch (Exception e) {

		}

		// Image, title, purchase count and the data area all open the same details screen.
		holder.mImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				gotoDetails(product);
			}
		});
		holder.mTitleText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				gotoDetails(product);
			}
		});
		holder.mPurchaseText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				gotoDetails(product);
			}
		});

		holder.mDataLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoDetails(product);
			}
		});
	}

	/**
	 * Needs mContext to be an Activity for the launch, then records a search-goods click event.
	 */
	private void gotoDetails(Product product) {
		ProductDetailThirdActivity.gotoActivity((Activity)mContext, product.merchandiseId);
		InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_search_goods_click));
		if (TextUtils.equals("puiblicProduct", mFromTag)) {
		}
	}

	/**
	 * Shares the first Product whose merchandise id matches; with no match nothing happens.
	 */
	public void startShare(String merchandiseId) {
		for (ProductLine line : dataSetReference) {
			if (line instanceof Product) {
				Product mProduct = (Product)line;
				if (TextUtils.equals(mProduct.merchandiseId, merchandiseId)) {
					startShare(mProduct);
					break;
				}
			}
		}
	}

	/**
	 * Subscribed when the adapter is built, because field initializers run before the constructor
	 * body. A message tagged with this fragment's hash code is applied at once on the delivering
	 * thread; any other goes through updateGroup's queue. Both paths read msg.product.groupon and
	 * mBaseFragment, so setFragment must come before the first message.
	 */
	private EventHub.Subscriber<GroupManagerMsg> mGroupManagerMsg = new EventHub.Subscriber<GroupManagerMsg>() {
		@Override
		public void onPublish(GroupManagerMsg msg) {
			if (msg != null) {
				if (TextUtils.equals(String.valueOf(mBaseFragment.hashCode()), msg.tag)) {
					Logger.d(TAG, "refreshGroupon,id=" + msg.product.groupon.grouponid + ",status"
							+ BusinessUtils.checkGroup(msg.product));
					refreshGroupon(msg.status, msg.product.groupon.grouponid, msg.product.merchandiseId, msg.product.groupon.slogon,
							msg.product.groupon.shareurl);
				} else {
					Logger.d(TAG, "updateGroup,id=" + msg.product.groupon.grouponid + ",status"
							+ BusinessUtils.checkGroup(msg.product));
					updateGroup(msg.status, msg.product.groupon.grouponid, msg.product.merchandiseId, msg.product.groupon.slogon,
							msg.product.groupon.shareurl);
				}
			}

		}
	}.subsribe();

	/**
	 * Runs only with an Activity context, which must also be a BaseActivity for the dialog cast,
	 * and needs product.groupon. ConstantsURL builds the share URL from the groupon share URL,
	 * grouponid and merchandise id; the other card values go to the dialog as they are.
	 */
	public void startShare(Product product) {
		if (mContext != null && mContext instanceof Activity) {
			String shareurl = ConstantsURL.checkbuilderShare(product.groupon.shareurl, product.groupon.grouponid,
					product.merchandiseId);
			String title = YHDXUtils.getResString(R.string.main_homepage_title);
			ShareUtils.startShareDialog((BaseActivity)mContext, title, product.abbreviation, product.groupon.slogon, shareurl,
					product.itemimage, product.avatar, product.price, product.buyertotal, product.groupon.shareicon,
					product.title, product.groupon.shareurl, product.merchandiseId,
					product.groupon.brokerage, "");
		}
	}

	/**
	 * Queues the update on the single worker thread, which hands it to the main thread, so updates
	 * from other screens apply one at a time, in the order they were submitted.
	 */
	public void updateGroup(final int status, final long grouponid, final String merchandiseId, final String slogon,
			final String shareurl) {
		// The worker thread only posts; the refresh itself runs on the main thread, where list
		// views are changed.
		Runnable task = new Runnable() {
			@Override
			public void run() {
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						// As on the worker thread, where submit kept it, a failure does not reach the caller.
						try {
							refreshGroupon(status, grouponid, merchandiseId, slogon, true, shareurl);
						} catch (Exception e) {
							Logger.exception(e);
						}
					}
				});
			}
		};
		// Once unsubscribe has shut the pool, updates are dropped here instead of being submitted
		// to a pool that would reject them.
		if (!mCachedThreadPool.isShutdown()) {
			mCachedThreadPool.submit(task);
		}
	}

	/**
	 * Finds the product by merchandise id, edits its groupon by status, then redraws its row. i
	 * counts every line, headers included, so it is the product's index in the data list; with no
	 * match nothing changes.
	 */
	public void refreshGroupon(int status, long grouponid, String merchandiseId, String slogon, boolean isRefresh,
			String shareurl) {
		int i = 0;
		Product product = null;
		for (ProductLine line : dataSetReference) {
			if (line instanceof Product) {
				Product mProduct = (Product)line;
				if (TextUtils.equals(mProduct.merchandiseId, merchandiseId)) {
					product = mProduct;
					break;
				}
			}
			i++;
		}
		if (product != null) {
			// Status 1 stores the new grouponid and share URL, 2 clears them to 0 and "", and 3
			// replaces only the slogan; any other value changes nothing but still redraws.
			// Example: status 2 for a product with grouponid 42 leaves grouponid 0.
			if (1 == status) {
				product.groupon.grouponid = grouponid;
				product.groupon.shareurl = shareurl;
			} else if (2 == status) {
				product.groupon.grouponid = 0;
				product.groupon.shareurl = "";
			} else if (3 == status) {
				product.groupon.slogon = slogon;
			}
			// With isRefresh the redraw is posted to the ListView's queue and runs later;
			// otherwise updateItem runs at once on the caller's thread.
			if (isRefresh) {
				final int position = i;
				mListView.post(new Runnable() {
					@Override
					public void run() {
						updateItem(mListView, position);
					}
				});
			} else {
				updateItem(mListView, i);
			}
		}
	}

	/**
	 * Immediate form, used by the adapter's subscriber for messages tagged with its own fragment.
	 */
	public void refreshGroupon(int status, long grouponid, String merchandiseId, String slogon, String shareurl) {
		refreshGroupon(status, grouponid, merchandiseId, slogon, false, shareurl);
	}
}
