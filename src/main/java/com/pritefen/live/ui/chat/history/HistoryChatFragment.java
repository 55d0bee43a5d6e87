/*
 * Shows a chatroom's history, fetched page by page over HTTP, and lets the user copy or download a
 * message after a long press. The constructor registers the fragment as the helper and loader of
 * its base class, and afterView starts the first load. Each response goes through
 * compeleteLoadData, which drops "cmd" messages and then either replaces the adapter's message
 * array or appends to it. A long press stores the message and checks storage permissions. The
 * permission result can resume that same message, and a dialog tagged with an action string then
 * acts on mDonwloadUrl, a field shared by saveJob and the dialog callbacks.
 */
package com.pritefen.live.ui.chat.history;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMMessage;
import com.pritefen.live.AppContext;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.DonwloadEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.RespYHDXHXMessageEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqChatroomhistoryEntity;
import com.pritefen.live.ui.chat.ChatActivity;
import com.pritefen.live.ui.chat.history.adapter.YHDXEaseMessageAdapter;
import com.pritefen.live.ui.chat.history.entity.YHDXBaseMessage;
import com.pritefen.live.ui.chat.history.widget.chatrow.EaseCustomChatRowProvider;
import com.pritefen.live.utils.CopyUtils;
import com.pritefen.live.utils.UIHandlerUtils;
import com.pritefen.live.view.ChatDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HistoryChatFragment extends EaseHistoryChatFragment implements
        EaseHistoryChatFragment.EaseChatFragmentHelper, ChatDialogFragment.SelectDialogListener,
        EaseHistoryChatFragment.LoadData {

    private static final String TAG = HistoryChatFragment.class.getName();

    private String mUserID;
    private String mNikename;
    private String mAvatar;
    private String mUserGrouopID;
    private String mConferenceoId;

    private ChatActivity mActivity;
    /**
     * Last long-pressed message, kept so that onRequestPermissionsResult can resume saveJob once
     * the user has answered the permission prompt.
     */
    private YHDXBaseMessage message;
    /**
     * One-based page number: loadData sets it to 1 or moves it forward, a failed load-more moves
     * it back, and compeleteLoadData compares it with the response total.
     */
    private int mMessagePage = 0;
    /**
     * Holds either a text message's body or a media URL, written by saveJob and read by
     * onDialogNegativeClick, so a new long press replaces whatever the open dialog would act on.
     */
    private String mDonwloadUrl;
    /**
     * Becomes true after loadAllMessage's first successful fetch, and from then on loadAllMessage
     * only scrolls back to the top.
     */
    private boolean mScrollTop = false;

    /**
     * Registering itself here makes the base fragment call this instance for message attributes,
     * clicks and data loading.
     */
    public HistoryChatFragment() {
        setChatFragmentListener(this);
        setCallback(this);
    }

    /**
     * Status callback attached to each outgoing message in onSetMessageAttributes; it only logs
     * the result.
     */
    private EMCallBack emCallBack = new EMCallBack() {
        @Override
        public void onSuccess() {
            Logger.e(TAG, "发现消息成功");
        }

        @Override
        public void onError(int i, String s) {
            Logger.e(TAG, "发现消息失败 code=" + i + ",message=" + s);
        }

        @Override
        public void onProgress(int i, String s) {

        }
    };

    /**
     * The argument keys written here must match the ones onCreate reads; chatType and identity are
     * both fixed at 2.
     */
    public static HistoryChatFragment getInstance(String id, String nickname, String avatar, String userID, String conferenceoId, String userGrouopID) {
        HistoryChatFragment chatFragment = new HistoryChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("nikename", nickname);
        bundle.putString("avatar", avatar);
        bundle.putInt("chatType", 2);
        bundle.putInt("identity", 2);
        bundle.putString("userId", userID);
        bundle.putString("conferenceoId", conferenceoId);
        bundle.putString("userGrouopId", userGrouopID);
        chatFragment.setArguments(bundle);
        return chatFragment;
    }

    public void setActivity(ChatActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // Arguments must have been set, for example by getInstance, because getArguments() returns
        // null otherwise and this line would throw.
        mUserID = getArguments().getString("id");
        mNikename = getArguments().getString("nikename");
        mAvatar = getArguments().getString("avatar");
        mConferenceoId = getArguments().getString("conferenceoId");
        mUserGrouopID = getArguments().getString("userGrouopId");
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
        message.setAttribute("nickname", mNikename);
        message.setAttribute("avatar", mAvatar);
        message.setAttribute("userid", mUserID);
        message.setAttribute("usergroupid", mUserGrouopID);
        message.setMessageStatusCallback(emCallBack);
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return null;
    }

    @Override
    public void onEnterToChatDetails() {

    }

    @Override
    public void onAvatarClick(String username) {

    }

    @Override
    public void onAvatarLongClick(String username) {

    }

    @Override
    public boolean onMessageBubbleClick(YHDXBaseMessage message, YHDXEaseMessageAdapter adapter) {
        return false;
    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        return false;
    }

    /**
     * On API 23 and up, checks write permission first (request code 225) and then read permission
     * (226), asking for at most one per call. It returns true only when no request is needed. When
     * it returns false, onRequestPermissionsResult continues the flow once the user answers.
     */
    public boolean checkScrdStorage() {
        if (Build.VERSION.SDK_INT >= 23) {
            int writepermissionCheck = ContextCompat.checkSelfPermission(AppContext.getApp(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writepermissionCheck != PackageManager.PERMISSION_GRANTED) {
                // 没有权限,申请权限。
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        225);
                return false;
            } else {
                int readpermissionCheck = ContextCompat.checkSelfPermission(AppContext.getApp(),
                        Manifest.permission.READ_EXTERNAL_STORAGE);
                if (readpermissionCheck != PackageManager.PERMISSION_GRANTED) {
                    // 没有权限,申请权限。
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            226);
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 225:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// 用户同意授权
                    if (message != null) {
                        saveJob(message);
                    }
                } else {// 用户拒绝授权
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止", Toast.LENGTH_SHORT).show();
                }
                break;
            case 226:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// 用户同意授权
                    if (message != null) {
                        saveJob(message);
                    }
                } else {// 用户拒绝授权
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Compares by reference rather than equals, so only the exact object held in the adapter's
     * array matches; if nothing matches it returns -1.
     */
    public int getMessagePosition(YHDXBaseMessage message) {
        List<YHDXBaseMessage> list = Arrays.asList(messageList.messageAdapter.messages);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == message) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onMessageBubbleLongClick(YHDXBaseMessage message) {
        // Stored before the permission check so that the asynchronous permission result can still
        // reach this message.
        this.message = message;
        if (checkScrdStorage()) {
            saveJob(message);
        }
    }

    /**
     * Looks only at the first body: text stores the message text, while image and video store the
     * URL, and an empty URL shows a failure toast. Other message types do nothing. The action
     * strings must match the ones tested in onDialogNegativeClick.
     */
    private void saveJob(YHDXBaseMessage message) {
        if (message.getType() == YHDXBaseMessage.Type.TXT) {
            mDonwloadUrl = message.payload.bodies[0].msg;
            startMessageDialog("1", "save_text");
        }
        if (message.getType() == YHDXBaseMessage.Type.IMAGE) {
            String path = message.payload.bodies[0].url;
            if (!TextUtils.isEmpty(path)) {
                mDonwloadUrl = path;
                startMessageDialog("2", "save_image");
            } else {
                ToastUtils.showToast("保存失败");
            }
        }
        if (message.getType() == YHDXBaseMessage.Type.VIDEO) {
            String path = message.payload.bodies[0].url;
            if (!TextUtils.isEmpty(path)) {
                mDonwloadUrl = path;
                startMessageDialog("3", "save_voide");
            } else {
                ToastUtils.showToast("保存失败");
            }
        }
    }

    /**
     * Clears the shared URL and drops the status callback, so messages given attributes after this
     * get a null status callback.
     */
    public void release() {
        mDonwloadUrl = "";
        if (emCallBack != null) {
            emCallBack = null;
        }
    }

    protected void startMessageDialog(String title, String action) {
        // The action string doubles as the fragment tag, so a dialog already showing for that
        // action blocks a duplicate. commitAllowingStateLoss lets the add go through even after
        // state has been saved. executePendingTransactions applies the add at once, so an
        // immediate second call finds the tag.
        if (getFragmentManager().findFragmentByTag(action) == null) {
            getFragmentManager().beginTransaction().add(ChatDialogFragment.newInstance(action, title, this), action)
                    .commitAllowingStateLoss();
            getFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public void onDialogPositiveClick(String action) {
    }

    @Override
    public void onDialogNegativeClick(String action) {
        if (TextUtils.equals(action, "save_text")) {
            if (!TextUtils.isEmpty(mDonwloadUrl)) {
                CopyUtils.copyText(getActivity(), mDonwloadUrl);
                ToastUtils.showToast("复制文本成功");
            }
            return;
        }
        if (TextUtils.equals(action, "save_voide")) {
            if (!TextUtils.isEmpty(mDonwloadUrl)) {
                ToastUtils.showToast("视频正在下载,稍后请在手机相册中查看");
                DonwloadEngine.getInstante().addVideoTask(String.valueOf(mDonwloadUrl.hashCode()), mDonwloadUrl);
            }
            return;
        }
        if (TextUtils.equals(action, "save_image")) {
            if (!TextUtils.isEmpty(mDonwloadUrl)) {
                ToastUtils.showToast("图片正在下载,稍后请在手机相册中查看");
                if (ImageLoaderConfig.checkUPyunRoot(mDonwloadUrl)) {
                    mDonwloadUrl = ImageLoaderConfig.unification(mDonwloadUrl);
                }
                DonwloadEngine.getInstante().addImageTask(String.valueOf(mDonwloadUrl.hashCode()), mDonwloadUrl);
            }
        }
    }

    @Override
    public void afterView() {
        // Load-more stays off until the first response reports whether more pages exist.
        if (listView != null) {
            listView.setHasMore(false);
        }

        loadData(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDonwloadUrl = "";
    }

    /**
     * 加载数据
     *
     * @param isLoadNewIdex 是否刷新 或获取最新的 true 清空容器，获取最新的或 false 累加容器，获取更多的
     */
    @Override
    public void loadData(final boolean isLoadNewIdex) {
        // true resets to page 1, false asks for the next page; the counter changes before the
        // empty conference-id check.
        if (isLoadNewIdex == true) {
            mMessagePage = 1;
        } else {
            mMessagePage++;
        }
        if (TextUtils.isEmpty(mConferenceoId)) {
            return;
        }
        RequestHandler.chatroomhistory(new ReqChatroomhistoryEntity(mConferenceoId, mMessagePage), new HttpTaskListener<RespYHDXHXMessageEntity>(RespYHDXHXMessageEntity.class) {
            @Override
            public void onResponse(RespYHDXHXMessageEntity xmlItemEntity, ResponseStatus status) {
                // Only a successful status with a COMPLETE code and non-null data reaches
                // compeleteLoadData. On other failures a load-more moves the page back, so from
                // page 2 a failed attempt for page 3 returns the counter to 2, and the next try
                // asks for page 3 again.
                if (ResponseStatus.isSucceed(status)) {
                    if (xmlItemEntity.code == Constants.COMPLETE) {
                        if (xmlItemEntity.data != null) {
                            compeleteLoadData(isLoadNewIdex, xmlItemEntity);
                        } else {
                            swipeRefreshLayout.onRefreshComplete();
                            ToastUtils.showToast("没有记录");
                        }
                    } else {
                        if (!isLoadNewIdex) {
                            mMessagePage--;
                        }
                        swipeRefreshLayout.onRefreshComplete();
                        ToastUtils.showToast("没有记录");
                    }
                } else {
                    if (!isLoadNewIdex) {
                        mMessagePage--;
                    }
                    ToastUtils.showToast("没有记录");
                    swipeRefreshLayout.onRefreshComplete();
                }
            }
        }, this);
    }

    /**
     * 加载数据
     */
    public void loadAllMessage(final String chatroomID) {
        // Once the full load has succeeded, later calls only scroll to position 0, 100 ms later
        // through a Handler made on the calling thread, so that thread needs a Looper.
        if (mScrollTop) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    messageList.refreshSeekTo(0);
                }
            }, 100);
            return;
        }
        // Requests the current mMessagePage without changing it, and on success always replaces
        // the list (clear = true).
        RequestHandler.chatroomhistory(new ReqChatroomhistoryEntity(mConferenceoId, mMessagePage), new HttpTaskListener<RespYHDXHXMessageEntity>(RespYHDXHXMessageEntity.class) {
            @Override
            public void onResponse(RespYHDXHXMessageEntity xmlItemEntity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (xmlItemEntity.code == Constants.COMPLETE) {
                        if (xmlItemEntity.data != null) {
                            mScrollTop = true;
                            compeleteLoadData(true, xmlItemEntity);
                        } else {
                            swipeRefreshLayout.onRefreshComplete();
                            ToastUtils.showToast("没有记录");
                        }
                    } else {
                        swipeRefreshLayout.onRefreshComplete();
                        ToastUtils.showToast("没有记录");
                    }
                } else {
                    ToastUtils.showToast("没有记录");
                    swipeRefreshLayout.onRefreshComplete();
                }
            }
        }, this);
    }

    @Override
    public void compeleteLoadData(final boolean clear, final RespYHDXHXMessageEntity result) {
        // The whole list update, including the adapter swap and notifyDataSetChanged, runs inside
        // the Runnable passed to UIHandlerUtils.post.
        UIHandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.onRefreshComplete();
                if (result != null && result.data != null && result.data.data != null) {
                    if (messageList != null && messageList.messageAdapter != null && messageList.messageAdapter.messages != null) {
                        List<YHDXBaseMessage> yhdxBaseMessages;
                        // Clearing uses the response page as it stands; otherwise the current
                        // array is copied into a new list and the page is added after it, so older
                        // loads stay first.
                        if (clear) {
                            yhdxBaseMessages = result.data.data;
                        } else {
                            yhdxBaseMessages = new ArrayList<>();
                            yhdxBaseMessages.addAll(Arrays.asList(messageList.messageAdapter.messages));
                            yhdxBaseMessages.addAll(result.data.data);
                        }
                        final YHDXBaseMessage[] xmlMedias = builderScreen(yhdxBaseMessages);
                        messageList.messageAdapter.messages = xmlMedias;
                        //检查是否有下页
                        if (result.data.total > mMessagePage) {
                            haveMoreData = true;
                        } else {
                            haveMoreData = false;
                        }
                        listView.setHasMore(haveMoreData);
                        messageList.messageAdapter.notifyDataSetChanged();
                    } else {
                        final YHDXBaseMessage[] xmlMedias = builderScreen(result.data.data);
                        messageList.messageAdapter.messages = xmlMedias;
                        if (result.data.total > mMessagePage) {
                            haveMoreData = true;
                        } else {
                            haveMoreData = false;
                        }
                        listView.setHasMore(haveMoreData);
                    }
                    // Resetting isloading lets the base fragment start the next load.
                    isloading = false;
                    messageList.messageAdapter.notifyDataSetChanged();
                } else {
                    // A response without nested data also switches load-more off.
                    isloading = false;
                    listView.setHasMore(false);
                    ToastUtils.showToast("没有记录");
                }
            }
        });
    }

    /**
     * Copies the list into an array of the same size, keeping its order.
     */
    public YHDXBaseMessage[] builder(List<YHDXBaseMessage> list) {
        YHDXBaseMessage[] entities = new YHDXBaseMessage[list.size()];
        int index = 0;
        for (YHDXBaseMessage yhdxBaseMessage : list) {
            entities[index++] = yhdxBaseMessage;
        }
        return entities;
    }

    /**
     * Drops only the messages whose first body has type "cmd", so [text, cmd, image] becomes
     * [text, image]. Null messages, and messages with no payload or no bodies, are kept.
     */
    public YHDXBaseMessage[] builderScreen(List<YHDXBaseMessage> list) {
        List<YHDXBaseMessage> yhdxBaseMessageList = new ArrayList<YHDXBaseMessage>();
        for (YHDXBaseMessage baseMessage : list) {
            if (baseMessage != null) {
                if (baseMessage.payload != null) {
                    if (baseMessage.payload.bodies != null && baseMessage.payload.bodies.length > 0) {
                        if (TextUtils.equals("cmd", baseMessage.payload.bodies[0].type)) {
                            //忽略此次列表
                            continue;
                        }
                    }
                }
            }
            yhdxBaseMessageList.add(baseMessage);
        }
        return builder(yhdxBaseMessageList);
    }
}
