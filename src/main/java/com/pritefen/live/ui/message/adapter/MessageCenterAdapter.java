/*
 * Drives a message-center ListView whose row layout depends on each message's numeric type.
 * getItemViewType maps MessageListBean.type to one of eight row kinds. getView then reuses the
 * holder tagged on a recycled row, or inflates that kind's layout and tags a new holder, and
 * passes the holder to the fill method for that kind. Every fill method first calls dealTimeView,
 * which compares this row's createtime with the previous row's to decide whether the time header
 * shows, then fills the text and image from the nested MessageBean. Taps on a team row's save
 * button go to the listener set through setOnSaveToContactsClickListener.
 */
package com.pritefen.live.ui.message.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.MessageBean;
import com.pritefen.live.protocol.entity.resp.MessageCenterExtraData;
import com.pritefen.live.protocol.entity.resp.MessageListBean;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.TimeUtil;

import java.util.Date;
import java.util.List;

/**
 * 描述：消息中心列表适配器
 */

public class MessageCenterAdapter extends AbstractAdapter<MessageListBean> {


    /**
     * Row-kind ids returned by getItemViewType. ListView hands a recycled convertView only to a
     * row of the same id, which is what lets getView read the holder back by that kind's tag. The
     * ids skip 7 and 8, and PRODUCT_DETAILS at 9 must stay below the value of getViewTypeCount.
     */
    private final int COUPON = 0;
    private final int ORDER = 1;
    private final int TEAM_AND_MEMBER = 2;
    private final int WALLET = 3;
    private final int PRODUCT = 4;
    private final int REMIND = 5;
    private final int TASK = 6;
    private final int PRODUCT_DETAILS = 9;

    /**
     * 如果10分钟之内，只显示第一条时间
     */
    private final long TEN_MINUTE = 60 * 10;

    /**
     * Read at click time rather than at bind time, so it may be set after rows are bound; while it
     * is null, a tap on the save button does nothing.
     */
    private OnSaveToContactsClickListener onSaveToContactsClickListener;

    /**
     * getItem reads from the list handed to AbstractAdapter; mContext is used by fillTeam to look
     * up the save-button strings.
     */
    public MessageCenterAdapter(Context context, List<MessageListBean> list) {
        super(context, list);
        this.mContext = context;
    }


    /**
     * Type 1 gives COUPON (0), 2 ORDER (1), 3 TEAM_AND_MEMBER (2), 4 WALLET (3), 5 PRODUCT (4), 6
     * REMIND (5) and 9 PRODUCT_DETAILS (9). Any other value, such as 0, 7 or 8, falls through to
     * TASK (6), so an unknown type still gets a row. getItem(position) must be non-null here,
     * because its type field is read directly.
     */
    @Override
    public int getItemViewType(int position) {
        MessageListBean messageListBean = getItem(position);
        int type = messageListBean.type;
        if (type == 1) {
            return COUPON;
        } else if (type == 2) {
            return ORDER;
        } else if (type == 3) {
            return TEAM_AND_MEMBER;
        } else if (type == 4) {
            return WALLET;
        } else if (type == 5) {
            return PRODUCT;
        } else if (type == 6) {
            return REMIND;
        } else if (type == 9) {
            return PRODUCT_DETAILS;
        } else {
            return TASK;
        }
    }

    /**
     * Must exceed the largest id returned, which is 9, so 10 is the smallest value that works even
     * though only eight kinds occur.
     */
    @Override
    public int getViewTypeCount() {
        return 10;
    }

    /**
     * Recycles rows per kind. A non-null convertView already carries the holder for this kind
     * under the kind's own tag key. A null one is inflated and tagged. The row is then filled for
     * the item at position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        OrderViewHolder orderViewHolder = null;
        TeamViewHolder teamViewHolder = null;
        CouponViewHolder couponViewHolder = null;
        WalletViewHolder walletViewHolder = null;
        ProductViewHolder productViewHolder = null;
        RemindViewHolder remindViewHolder = null;
        TaskViewHolder taskViewHolder = null;
        ProductViewHolder productDetailsViewHolder = null;
        // Only the holder for this row's kind gets assigned below; the other seven stay null and
        // are not read.
        int viewType = getItemViewType(position);
        // Each kind stores its holder under a separate resource-id tag key. PRODUCT and
        // PRODUCT_DETAILS inflate the same layout but are still kept apart by their keys.
        if (view != null) {//有Tag 则直接拿出 复用ViewHodler
            switch (viewType) {
                case COUPON:
                    couponViewHolder =
                            (CouponViewHolder) view.getTag(R.id.coupon_message_center);
                    break;
                case ORDER:
                    orderViewHolder =
                            (OrderViewHolder) view.getTag(R.id.order_message_center);
                    break;
                case TEAM_AND_MEMBER:
                    teamViewHolder =
                            (TeamViewHolder) view.getTag(R.id.team_message_center);
                    break;
                case WALLET:
                    walletViewHolder =
                            (WalletViewHolder) view.getTag(R.id.wallet_message_center);
                    break;
                case PRODUCT:
                    productViewHolder =
                            (ProductViewHolder) view.getTag(R.id.product_message_center);
                    break;
                case REMIND:
                    remindViewHolder =
                            (RemindViewHolder) view.getTag(R.id.remind_message_center);
                    break;
                case TASK:
                    taskViewHolder =
                            (TaskViewHolder) view.getTag(R.id.task_message_center);
                    break;
                case PRODUCT_DETAILS:
                    productDetailsViewHolder = (ProductViewHolder) view.getTag(R.id.product_details_meesage_center);
                    break;
                default:
                    break;
            }
        } else {//为null ,则需要创建 ，不同的item ,分开创建
            // Product-details rows use the product layout and ProductViewHolder but tag it under
            // product_details_meesage_center, the same key the reuse branch reads for this kind.
            if (viewType == PRODUCT_DETAILS) {
                view = inflater.inflate(R.layout.item_product_message_center, parent, false);
                productDetailsViewHolder = new ProductViewHolder(view);
                view.setTag(R.id.product_details_meesage_center, productDetailsViewHolder);
            } else
                switch (viewType) {
                    // Each case inflates with attachToRoot false so ListView can attach the row
                    // itself, and stores the holder as a tag so later reuse skips the view
                    // lookups.
                    case COUPON://券消息
                        view = inflater.inflate(R.layout.item_coupon_message_center, parent, false);
                        couponViewHolder = new CouponViewHolder(view);
                        view.setTag(R.id.coupon_message_center, couponViewHolder);
                        break;
                    case ORDER://订单消息
                        view = inflater.inflate(R.layout.item_order_message_center, parent, false);
                        orderViewHolder = new OrderViewHolder(view);
                        view.setTag(R.id.order_message_center, orderViewHolder);
                        break;
                    case TEAM_AND_MEMBER://团队消息
                        view = inflater.inflate(R.layout.item_team_message_center, parent, false);
                        teamViewHolder = new TeamViewHolder(view);
                        view.setTag(R.id.team_message_center, teamViewHolder);
                        break;
                    case WALLET://钱包消息
                        view = inflater.inflate(R.layout.item_wallet_message_center, parent, false);
                        walletViewHolder = new WalletViewHolder(view);
                        view.setTag(R.id.wallet_message_center, walletViewHolder);
                        break;
                    case PRODUCT://商品消息
                        view = inflater.inflate(R.layout.item_product_message_center, parent, false);
                        productViewHolder = new ProductViewHolder(view);
                        view.setTag(R.id.product_message_center, productViewHolder);
                        break;
                    case REMIND://提醒消息
                        view = inflater.inflate(R.layout.item_remind_message_center, parent, false);
                        remindViewHolder = new RemindViewHolder(view);
                        view.setTag(R.id.remind_message_center, remindViewHolder);
                        break;
                    case TASK://任务消息
                        view = inflater.inflate(R.layout.item_task_message_center, parent, false);
                        taskViewHolder = new TaskViewHolder(view);
                        view.setTag(R.id.task_message_center, taskViewHolder);
                        break;
                    default:
                        break;
                }
        }
        // The holder passed here is the one found or created above for the same viewType. It is
        // non-null as long as a recycled view carries the tag for its kind.
        if (viewType == PRODUCT_DETAILS) {
            fillProductDetails(productDetailsViewHolder, position);
        } else
            switch (viewType) {
                case COUPON:
                    fillCoupon(couponViewHolder, position);//填充视图
                    break;
                case ORDER:
                    fillOrder(orderViewHolder, position);
                    break;
                case TEAM_AND_MEMBER:
                    fillTeam(teamViewHolder, position);
                    break;
                case WALLET:
                    fillWallet(walletViewHolder, position);
                    break;
                case PRODUCT:
                    fillProduct(productViewHolder, position);
                    break;
                case REMIND:
                    fillRemind(remindViewHolder, position);
                    break;
                case TASK:
                    fillTask(taskViewHolder, position);
                    break;
                default:
                    break;
            }
        return view;
    }

    /**
     * Returns the dataSetReference list that AbstractAdapter holds, the same list getItem reads
     * from.
     */
    public List<MessageListBean> getList() {
        return dataSetReference;
    }


    /**
     * 填充券消息
     *
     * @param couponViewHolder
     * @param position
     */
    private void fillCoupon(CouponViewHolder couponViewHolder, int position) {
        // A null item leaves the row unchanged. The time header is handled before the message
        // check, so it is set even when message is null.
        MessageListBean messageListBean = getItem(position);

        if (messageListBean == null) return;

        dealTimeView(couponViewHolder.tvTime, messageListBean, position);

        MessageBean messageBean = messageListBean.message;

        if (messageBean == null) return;

        String title = StringUtils.getString(messageBean.title);
        String content = StringUtils.getString(messageBean.content);

        String amount = "";
        MessageCenterExtraData messageCenterExtraData = messageBean.extraData;
        if (messageCenterExtraData != null) {
            // For example, an amount of 2000 divided by 100 gives "20". If extraData is null,
            // amount stays "" and the row shows only "元".
            amount = String.valueOf(messageCenterExtraData.amount / 100);//单位是分
        }
        couponViewHolder.tvTitle.setText(title);
        couponViewHolder.tvDesc.setText(content);

        // With amount "20" the text is "20元", and the size span covers characters 0 to 2, so only
        // the number is enlarged. With an empty amount the span covers zero characters.
        SpannableString span = new SpannableString(amount + "元");
        // 35 with dip set to true means 35 density-independent pixels, not raw pixels.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(35, true);
        span.setSpan(sizeSpan, 0, String.valueOf(amount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        couponViewHolder.tvAmount.setText(span);

    }

    /**
     * 填充商品消息
     *
     * @param productViewHolder
     * @param position
     */
    private void fillProduct(ProductViewHolder productViewHolder, int position) {
        // Product rows read platformTitle and platformImageUrl instead of title and image. Only
        // tvTitle and imageView are filled; line and tvDetail are left as the layout or the
        // recycled row set them.
        MessageListBean messageListBean = getItem(position);
        if (messageListBean == null) return;

        dealTimeView(productViewHolder.tvTime, messageListBean, position);

        MessageBean messgBean = messageListBean.message;
        if (messgBean == null) return;

        String title = StringUtils.getString(messgBean.platformTitle);
        String platformImageUrl = messgBean.platformImageUrl;

        productViewHolder.tvTitle.setText(title);
        // Loads the banner image at 320 by 180 with img_banner_default as the placeholder;
        // fillProductDetails passes the same arguments.
        ImageLoader.loadImageView(platformImageUrl, productViewHolder.imageView, "!/fw/360", R.drawable.img_banner_default, 320, 180);
    }

    /**
     * 填充提醒消息
     *
     * @param remindViewHolder
     * @param position
     */
    private void fillRemind(RemindViewHolder remindViewHolder, int position) {
        // Same steps as the order, wallet and task rows: time header first, then avatar, title and
        // content through fillCommonMsg.
        MessageListBean messageListBean = getItem(position);

        if (messageListBean == null) return;

        dealTimeView(remindViewHolder.tvTime, messageListBean, position);

        MessageBean messageBean = messageListBean.message;

        if (messageBean == null) return;

        fillCommonMsg(messageBean, remindViewHolder.imageView, remindViewHolder.tvTitle, remindViewHolder.tvDesc);
    }

    /**
     * 填充钱包消息
     *
     * @param walletViewHolder
     * @param position
     */
    private void fillWallet(WalletViewHolder walletViewHolder, int position) {
        // Each null check returns early, leaving the remaining views as they were.
        MessageListBean messageListBean = getItem(position);
        if (messageListBean == null) return;

        dealTimeView(walletViewHolder.tvTime, messageListBean, position);

        MessageBean messageBean = messageListBean.message;

        if (messageBean == null) return;

        fillCommonMsg(messageBean, walletViewHolder.imageView, walletViewHolder.tvTitle, walletViewHolder.tvDesc);
    }

    /**
     * 填充团队消息
     *
     * @param teamViewHolder
     * @param position
     */
    private void fillTeam(TeamViewHolder teamViewHolder, int position) {

        // Fills the shared avatar, title and content like the other message rows, then sets the
        // save button's look and click handler from this message.
        MessageListBean messageListBean = getItem(position);

        if (messageListBean == null) return;

        dealTimeView(teamViewHolder.tvTime, messageListBean, position);

        MessageBean messageBean = messageListBean.message;

        if (messageBean == null) return;

        fillCommonMsg(messageBean, teamViewHolder.imageView, teamViewHolder.tvTitle, teamViewHolder.tvDesc);

        MessageCenterExtraData extraData = messageBean.extraData;
        // isSave picks both the background and the label, so a recycled row always gets the pair
        // that matches the current message.
        if (messageBean.isSave) {
            teamViewHolder.tvSave.setBackgroundResource(R.drawable.shape_saved);
            teamViewHolder.tvSave.setText(mContext.getString(R.string.message_saved));
        } else {
            teamViewHolder.tvSave.setBackgroundResource(R.drawable.shape_save_to_contacts);
            teamViewHolder.tvSave.setText(mContext.getString(R.string.message_save_to_contacts));
        }

        // A new listener replaces the previous one on every bind, because a recycled row may now
        // show a different message. The captured messageBean is therefore the one currently
        // displayed, and the tapped view is cast to TextView for the callback.
        teamViewHolder.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSaveToContactsClickListener != null) {
                    onSaveToContactsClickListener.onSaveToContactsClick((TextView) v, messageBean);
                }
            }
        });
    }

    /**
     * 填充订单消息
     *
     * @param orderViewHolder
     * @param position
     */
    private void fillOrder(OrderViewHolder orderViewHolder, int position) {
        // A null item or message stops filling, but dealTimeView still runs whenever the item
        // exists.
        MessageListBean messageListBean = getItem(position);

        if (messageListBean == null) return;

        dealTimeView(orderViewHolder.tvTime, messageListBean, position);
        MessageBean messageBean = messageListBean.message;

        if (messageBean == null) return;

        fillCommonMsg(messageBean, orderViewHolder.imageView, orderViewHolder.tvTitle, orderViewHolder.tvDesc);
    }

    /**
     * 填充任务消息
     *
     * @param taskViewHolder
     * @param position
     */

    private void fillTask(TaskViewHolder taskViewHolder, int position) {
        // TASK rows also receive every message type that getItemViewType does not recognise.
        MessageListBean messageListBean = getItem(position);
        if (messageListBean == null) return;
        dealTimeView(taskViewHolder.tvTime, messageListBean, position);
        MessageBean messageBean = messageListBean.message;

        if (messageBean == null) return;

        fillCommonMsg(messageBean, taskViewHolder.imageView, taskViewHolder.tvTitle, taskViewHolder.tvDesc);
    }

    /**
     * 填充普通头像消息文本
     *
     * @param message
     * @param imageLoader
     * @param title
     * @param desc
     */
    private void fillCommonMsg(MessageBean message, SimpleDraweeView imageLoader, TextView title, TextView desc) {
        // Each field passes through StringUtils.getString before use. The avatar is drawn as a
        // circle at 56 by 56 with img_avatar_default as the placeholder.
        String titleStr = StringUtils.getString(message.title);
        String image = StringUtils.getString(message.image);
        String content = StringUtils.getString(message.content);

        ImageLoader.loadCircleImageView(image, imageLoader, "!/fw/120", R.drawable.img_avatar_default, 56, 56);

        title.setText(titleStr);
        desc.setText(content);
    }


    /**
     * Returns true when preTime is more than TEN_MINUTE (600) ahead of currentTime; the times are
     * in seconds, since visibleTimeView multiplies by 1000. Example: previous 10000 and current
     * 9300 differ by 700, so the header shows; a current of 9500 differs by 500 and is hidden. A
     * previous time earlier than the current gives a negative difference and hides it. Both values
     * are unboxed, so neither may be null.
     */
    private boolean showTimeView(Long currentTime, Long preTime) {
        if (preTime - currentTime > TEN_MINUTE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Seconds are multiplied by 1000 because Date takes milliseconds. A null time still makes the
     * view visible but leaves its old text.
     */
    private void visibleTimeView(TextView tvTime, Long currentTime) {
        tvTime.setVisibility(View.VISIBLE);
        if (currentTime != null) {
            tvTime.setText(TimeUtil.getTimestampString(new Date(currentTime * 1000)));
        }
    }

    /**
     * The first row always shows its time. Each later row compares its createtime with the row
     * directly above, from getItem(position - 1), which must be non-null, so a run of messages
     * close in time shows one header.
     */
    private void dealTimeView(TextView tvTime, MessageListBean currentMessageListBean, int position) {
        Long currentTime = currentMessageListBean.createtime;
        if (position == 0) {
            visibleTimeView(tvTime, currentTime);
        } else {
            MessageListBean preMessageListBean = getItem(position - 1);

            if (showTimeView(currentTime, preMessageListBean.createtime)) {
                visibleTimeView(tvTime, currentTime);
            } else {
                // GONE rather than INVISIBLE, so a hidden header takes no space in the row.
                tvTime.setVisibility(View.GONE);
            }
        }
    }


    /**
     * ButterKnife.bind fills the annotated fields from the row view by resource id. Keeping the
     * holder as a view tag means these lookups run once per inflated row, not on every getView.
     */
    static class OrderViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.imageView)
        SimpleDraweeView imageView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        OrderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * tvAmount holds the enlarged amount that fillCoupon builds; the other fields match the rows
     * without an avatar.
     */
    static class CouponViewHolder {
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        CouponViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The only holder with tvSave, the save-to-contacts button that fillTeam wires up.
     */
    static class TeamViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.imageView)
        SimpleDraweeView imageView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_save)
        TextView tvSave;

        TeamViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same fields as the order, remind and task holders; filled only through fillCommonMsg.
     */
    static class WalletViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.imageView)
        SimpleDraweeView imageView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        WalletViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shared by PRODUCT and PRODUCT_DETAILS rows. The fill methods set only tvTime, tvTitle and
     * imageView.
     */
    static class ProductViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.imageView)
        SimpleDraweeView imageView;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.tv_detail)
        TextView tvDetail;

        ProductViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same fields as the wallet holder; filled through fillCommonMsg.
     */
    static class RemindViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.imageView)
        SimpleDraweeView imageView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        RemindViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same fields as the wallet holder; filled through fillCommonMsg.
     */
    static class TaskViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.imageView)
        SimpleDraweeView imageView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        TaskViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the tapped save TextView and the whole MessageBean of that team row, despite the
     * parameter's name.
     */
    public interface OnSaveToContactsClickListener {
        void onSaveToContactsClick(TextView textView, MessageBean messageCenterExtraData);
    }

    /**
     * Passing null turns off save-button handling, because the click handler checks for null
     * before calling.
     */
    public void setOnSaveToContactsClickListener(OnSaveToContactsClickListener onSaveToContactsClickListener) {
        this.onSaveToContactsClickListener = onSaveToContactsClickListener;
    }

    /**
     * Differs from fillProduct: it takes message.title rather than platformTitle, and it may swap
     * the image source.
     */
    private void fillProductDetails(ProductViewHolder productViewHolder, int position) {
        MessageListBean messageListBean = getItem(position);
        if (messageListBean == null) return;

        dealTimeView(productViewHolder.tvTime, messageListBean, position);

        MessageBean messgBean = messageListBean.message;
        if (messgBean == null) return;

        String title = StringUtils.getString(messgBean.title);
        String platformImageUrl =messgBean.platformImageUrl;

        // When extraData exists but merchtypeid is null or empty, message.image replaces
        // platformImageUrl. When extraData is null, the platform URL is kept.
        if (messageListBean.message.extraData != null && TextUtils.isEmpty(messageListBean.message.extraData.merchtypeid)) {
            platformImageUrl = messageListBean.message.image;
        }
        productViewHolder.tvTitle.setText(title);
        ImageLoader.loadImageView(platformImageUrl,productViewHolder.imageView,"!/fw/360", R.drawable.img_banner_default, 320, 180);
    }
}
