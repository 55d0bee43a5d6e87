// Stand-in for the old EaseUI kit (com.hyphenate.easeui), built on hyphenate-chat 3.9.2.
// Does not fit: the served io.hyphenate:ease-im-kit 3.9.2 is the later EaseIMKit rewrite, without this API
// (see registry.md).
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.hyphenate.chat.EMConversation;

/**
 * Common checks of the chat kit.
 */
public class EaseCommonUtils {

    /** Whether the device has a connected network. */
    public static boolean isNetWorkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The conversation type of a chat type: 1 single chat, 2 group chat, 3 chat room. */
    public static EMConversation.EMConversationType getConversationType(int chatType) {
        switch (chatType) {
            case 2:
                return EMConversation.EMConversationType.GroupChat;
            case 3:
                return EMConversation.EMConversationType.ChatRoom;
            default:
                return EMConversation.EMConversationType.Chat;
        }
    }
}
