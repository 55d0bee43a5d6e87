// Stand-in for the old EaseUI kit (com.hyphenate.easeui), built on hyphenate-chat 3.9.2.
// Does not fit: the served io.hyphenate:ease-im-kit 3.9.2 is the later EaseIMKit rewrite, without this API
// (see registry.md).
package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * Lets a chat screen add its own row kinds to the message list.
 */
public interface EaseCustomChatRowProvider {

    /** How many row types this provider adds. */
    int getCustomChatRowTypeCount();

    /** The type (1 to the count) of the row for {@code message}, or 0 (or less) for a built-in row. */
    int getCustomChatRowType(EMMessage message);

    /** The row for {@code message}, or null for a built-in row. */
    EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
