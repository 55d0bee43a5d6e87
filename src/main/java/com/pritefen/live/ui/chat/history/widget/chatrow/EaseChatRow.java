package com.pritefen.live.ui.chat.history.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.DateUtils;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.ui.chat.history.entity.YHDXBaseMessage;
import com.pritefen.live.ui.chat.history.widget.EaseChatMessageList;

import java.util.Date;

/**
 * One row of the history chat list. Subclasses inflate their own layout and fill the bubble; this
 * class fills what every row shares: the time, the sender's avatar and nickname, the send state
 * and the clicks.
 * Every row layout must contain tv_time, iv_avatar, tv_nickname, bubble, progressBar and
 * msg_status (the last three may be absent on received rows).
 */
public abstract class EaseChatRow extends LinearLayout {
    protected static final String TAG = EaseChatRow.class.getSimpleName();

    protected LayoutInflater inflater;
    protected Context context;
    /**
     * The hosting activity, or null when the row was built with another context.
     */
    protected Activity activity;
    protected BaseAdapter adapter;
    protected YHDXBaseMessage message;
    protected int position;

    protected TextView timeStampView;
    protected SimpleDraweeView userAvatarView;
    protected TextView usernickView;
    protected View bubbleLayout;
    protected ProgressBar progressBar;
    protected ImageView statusView;
    /**
     * Upload or download percentage, used by the file rows.
     */
    protected TextView percentageView;

    protected EaseChatMessageList.MessageListItemClickListener itemClickListener;

    public EaseChatRow(Context context, YHDXBaseMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        this.inflater = LayoutInflater.from(context);
        initView();
    }

    private void initView() {
        onInflateView();
        timeStampView = findViewById(R.id.tv_time);
        userAvatarView = findViewById(R.id.iv_avatar);
        usernickView = findViewById(R.id.tv_nickname);
        bubbleLayout = findViewById(R.id.bubble);
        progressBar = findViewById(R.id.progressBar);
        statusView = findViewById(R.id.msg_status);
        onFindViewById();
    }

    /**
     * Binds the row to a message. The adapter calls this for new and recycled rows alike.
     */
    public void setUpView(YHDXBaseMessage message, int position, EaseChatMessageList.MessageListItemClickListener itemClickListener) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;

        setUpBaseView();
        onSetUpView();
        setClickListener();
    }

    private void setUpBaseView() {
        if (timeStampView != null) {
            // The time shows on the first row and wherever it is not close to the row above.
            if (position == 0 || !isCloseToPrevious()) {
                timeStampView.setText(DateUtils.getTimestampString(new Date(getTime(message))));
                timeStampView.setVisibility(View.VISIBLE);
            } else {
                timeStampView.setVisibility(View.GONE);
            }
        }
        String avatar = "";
        String nickname = "";
        try {
            avatar = message.getStringAttribute("avatar");
            nickname = message.getStringAttribute("nickname");
        } catch (Exception e) {
            Logger.exception(e);
        }
        if (userAvatarView != null) {
            ImageLoader.loadAvatar(avatar, userAvatarView);
        }
        if (usernickView != null) {
            usernickView.setText(nickname == null ? "" : nickname);
        }
    }

    private boolean isCloseToPrevious() {
        Object previous = adapter.getItem(position - 1);
        if (!(previous instanceof YHDXBaseMessage)) {
            return false;
        }
        return DateUtils.isCloseEnough(getTime(message), getTime((YHDXBaseMessage) previous));
    }

    private static long getTime(YHDXBaseMessage message) {
        try {
            return message.getMsgTime();
        } catch (Exception e) {
            return 0;
        }
    }

    private void setClickListener() {
        if (bubbleLayout != null) {
            bubbleLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list listener may take the click; otherwise the row handles it.
                    if (itemClickListener != null && itemClickListener.onBubbleClick(message)) {
                        return;
                    }
                    onBubbleClick();
                }
            });
            bubbleLayout.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onBubbleLongClick(message);
                    }
                    return true;
                }
            });
        }
        if (userAvatarView != null) {
            userAvatarView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onUserAvatarClick(message.getFrom());
                    }
                }
            });
            userAvatarView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onUserAvatarLongClick(message.getFrom());
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Shows the send state of a message the current user sent: progress while sending, the
     * failure mark when it failed, nothing once it is through.
     */
    protected void handleSendMessage() {
        EMMessage.Status status = message.status();
        if (progressBar != null) {
            progressBar.setVisibility(status == EMMessage.Status.INPROGRESS ? View.VISIBLE : View.INVISIBLE);
        }
        if (statusView != null) {
            statusView.setVisibility(status == EMMessage.Status.FAIL ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Inflates the row layout into this view.
     */
    protected abstract void onInflateView();

    /**
     * Looks up the views of the row's own layout.
     */
    protected abstract void onFindViewById();

    /**
     * Fills the bubble from the message.
     */
    protected abstract void onSetUpView();

    /**
     * A click on the bubble that the list listener did not take.
     */
    protected abstract void onBubbleClick();
}
