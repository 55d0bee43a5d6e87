/*
 * Renders each subscriber entry as an avatar, a shortened nickname and a follow button, and
 * toggles follow state when the button is tapped. item_status picks one of two modes: 1 for the
 * fans list and 0 for the follow list. The mode decides which user id is opened or sent to the
 * presenter and how the subscribed code is shown. Each tap changes the entity and the button at
 * once, then asks the presenter to subscribe or cancel. A per-entity time stamp blocks taps that
 * come within one second of the last request.
 */
package com.pritefen.live.ui.fansfavorite;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.resp.RespListSubscribersEntity;
import com.pritefen.live.ui.mypage.PersonHomeActivity;

import java.util.List;

public class FansManagerAdapter extends AbstractAdapter<RespListSubscribersEntity.SubscribesEntity> {

	private FansManagerContract.Presenter mPresenter;
	/**
	 * The mode is fixed for the adapter's lifetime; values other than 0 and 1 skip the button
	 * styling entirely.
	 */
	private int item_status = 0;
	private Context context;

	public FansManagerAdapter(Context context, List<RespListSubscribersEntity.SubscribesEntity> data, FansManagerContract.Presenter m, int item_status) {
		super(context, data);
		mPresenter = m;
		this.item_status = item_status;
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Recycled rows reuse the holder stored in the view tag, so the listeners below are
		// replaced on every bind and always close over the current position's entity.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_fans_layout, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final RespListSubscribersEntity.SubscribesEntity entity = getItem(position);
		//头像
		ImageLoader.loadAvatar(entity.avatar, viewHolder.ivAvatar);
		viewHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The profile opened is the entity's userId in fans mode and its subscriberId in
				// follow mode.
				if (item_status == 1) {
					PersonHomeActivity.goToActivity(context, entity.userId, "foucs");
				} else {
					PersonHomeActivity.goToActivity(context, entity.subscriberId, "foucs");
				}
			}
		});
		// Names longer than 14 characters are cut to 13 plus "...": a 20-character name shows as
		// 16 characters, while one of exactly 14 is shown whole.
		if (entity.nickname.length() > 14) {
			String nickName = entity.nickname.substring(0, 13).concat("...");
			viewHolder.tvNickName.setText(nickName);
		} else {
			viewHolder.tvNickName.setText(entity.nickname);
		}

		if (item_status == 1) {//我的粉丝
			setSuscribedFans(entity.subscribed, viewHolder.btnStatus);
		} else if (item_status == 0) {//我的关注
			setSuscribed(entity.subscribed, viewHolder.btnStatus);
		}
		// A leader row ("1") hides the button, and the follow-mode click branch below also ignores
		// such rows.
		if (TextUtils.equals("1", entity.isLeader)) {
			viewHolder.btnStatus.setVisibility(View.GONE);
		} else {
			viewHolder.btnStatus.setVisibility(View.VISIBLE);
		}
		// Copied to a final local so the anonymous listener can update this row's button.
		final TextView btnStatus = viewHolder.btnStatus;
		viewHolder.btnStatus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (item_status == 1) {    //我的粉丝
					// Throttles repeated taps per entity; the time stamp is only set once a
					// request is sent.
					if (!isTransit(entity)) {
						ToastUtils.showToast("请勿频繁操作");
						return;
					}
					// In fans mode only code 2 counts as followed; after cancelling, the entity is
					// stored as 1, which setSuscribedFans also renders as not followed.
					if (entity.subscribed == 2) {
						setSuscribedFans(0, btnStatus);

						entity.subscribed = 1;
						if (mPresenter != null) {
							// The button and entity change before the request is sent, and with a
							// null presenter the time stamp is never set, so taps are then never
							// throttled.
							mPresenter.cancelSubscribe(entity.userId);
							setDateTag(entity);
						}
					} else {
						setSuscribedFans(2, btnStatus);
						entity.subscribed = 2;

						if (mPresenter != null) {
							mPresenter.subscribes(entity.userId);
							setDateTag(entity);
						}
					}
				} else if (item_status == 0 && !TextUtils.equals("1", entity.isLeader)) {
					if (!isTransit(entity)) {
						ToastUtils.showToast("请勿频繁操作");
						return;
					}
					// In follow mode both 1 and 2 mean followed, and cancelling stores 0.
					if (entity.subscribed == 1 || entity.subscribed == 2) {
						setSuscribed(0, btnStatus);
						entity.subscribed = 0;
						if (mPresenter != null) {
							mPresenter.cancelSubscribe(entity.subscriberId);
							setDateTag(entity);
						}
					} else {
						setSuscribed(1, btnStatus);
						entity.subscribed = 1;
						if (mPresenter != null) {
							mPresenter.subscribes(entity.subscriberId);
							setDateTag(entity);
						}
					}

				}
			}
		});
		return convertView;
	}

	/**
	 * Allows a request when no time stamp exists yet (zero or negative) or more than 1000 ms have
	 * passed since it was set; a tap 800 ms after the last request returns false.
	 */
	public boolean isTransit(RespListSubscribersEntity.SubscribesEntity entity) {
		if (entity.timeTag <= 0) {
			return true;
		} else if (((System.currentTimeMillis() - entity.timeTag) > 1000)) {
			return true;
		}
		return false;
	}

	public void setDateTag(RespListSubscribersEntity.SubscribesEntity entity) {
		entity.timeTag = System.currentTimeMillis();
	}

	/**
	 * Fans-mode styling: only 2 shows the followed label and pressed background.
	 */
	public void setSuscribedFans(int isSubscribe, TextView mTextView) {
		if (isSubscribe == 2) {
			mTextView.setText("已关注");
			mTextView.setBackgroundResource(R.drawable.button_fans_press_style);
		} else {
			mTextView.setText("关注");
			mTextView.setBackgroundResource(R.drawable.button_fans_style);
		}
	}

	/**
	 * Follow-mode styling: 1 or 2 shows followed, anything else shows the follow button.
	 */
	public void setSuscribed(int isSubscribe, TextView mTextView) {
		if (isSubscribe == 1 || isSubscribe == 2) {
			mTextView.setText("已关注");
			mTextView.setBackgroundResource(R.drawable.button_fans_press_style);
		} else {
			mTextView.setText("关注");
			mTextView.setBackgroundResource(R.drawable.button_fans_style);
		}
	}

	static class ViewHolder {
		@BindView(R.id.iv_avatar)
		SimpleDraweeView ivAvatar;
		@BindView(R.id.tvNickName)
		TextView tvNickName;
		@BindView(R.id.btnStatus)
		TextView btnStatus;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
