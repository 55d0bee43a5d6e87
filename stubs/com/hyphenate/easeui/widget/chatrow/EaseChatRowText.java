// Stand-in for the old EaseUI kit (com.hyphenate.easeui), built on hyphenate-chat 3.9.2.
// Does not fit: the served io.hyphenate:ease-im-kit 3.9.2 is the later EaseIMKit rewrite, without this API
// (see registry.md).
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

/**
 * Row of a text message; messages of a kind without a row of their own show a short label of their kind.
 */
public class EaseChatRowText extends EaseChatRow {

    private TextView contentView;

    public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setTextColor(Color.BLACK);
        contentView.setMaxWidth(getResources().getDisplayMetrics().widthPixels * 3 / 5);
        bubbleLayout.addView(contentView);
    }

    @Override
    protected void onSetUpView() {
        if (message.getBody() instanceof EMTextMessageBody) {
            contentView.setText(((EMTextMessageBody) message.getBody()).getMessage());
            return;
        }
        switch (message.getType()) {
            case IMAGE:
                contentView.setText("[图片]");
                break;
            case VIDEO:
                contentView.setText("[视频]");
                break;
            case VOICE:
                contentView.setText("[语音]");
                break;
            case LOCATION:
                contentView.setText("[位置]");
                break;
            case FILE:
                contentView.setText("[文件]");
                break;
            default:
                contentView.setText("");
                break;
        }
    }

    @Override
    protected void onBubbleClick() {
    }
}
