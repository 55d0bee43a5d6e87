package com.pritefen.live.ui.chat.history.widget.chatrow;

import android.widget.BaseAdapter;

import com.pritefen.live.ui.chat.history.entity.YHDXBaseMessage;

/**
 * Lets the chat list add its own row kinds. Each returned type must lie within the declared count
 * so the adapter can recycle rows by type.
 */
public interface EaseCustomChatRowProvider {
    /**
     * return the count of chat row type
     * @return
     */
    public int getCustomChatRowTypeCount();
    
    /**
     * Return the type of the message, the type count should be between 0 to {@link #getCustomChatRowTypeCount()} 
     * 
     * @param message
     * @return
     */
    public int getCustomChatRowType(YHDXBaseMessage message);
    
    /**
     * chat row for the message
     * 
     * @param message  
     * @param position
     * @param adapter
     * @return
     */
    public EaseChatRow getCustomChatRow(YHDXBaseMessage message, int position, BaseAdapter adapter);
}
