/*
 * Customises the Easemob chat fragment for this app. It stamps every outgoing message with the
 * sender's nickname, avatar, id and group id, and once a text message is sent it queues that
 * message with PostMessageEngine. A long press on a bubble saves its content: text opens a copy
 * dialog, while images and videos first need storage permission and then open a download dialog.
 * The tapped message's text or remote URL and its local path are kept in fields until the dialog's
 * negative button acts on them. Voice bubbles are played by a chat-row view built on the fly at
 * the message's index in the conversation.
 */
package com.pritefen.live.ui.chat;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowVoice;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.DonwloadEngine;
import com.pritefen.live.engine.PostMessageEngine;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.CopyUtils;
import com.pritefen.live.view.ChatDialogFragment;

import java.io.File;
import java.util.List;

public class YHDXChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper, ChatDialogFragment.SelectDialogListener {

    private String mUserID;
    private String mNikename;
    private String mAvatar;
    private String mUserGrouopID;
    private static final String TAG = YHDXChatFragment.class.getName();
    private String mDonwloadUrl;
    private String mLocalURI;
    private ChatActivity mActivity;

    /**
     * Packs the arguments into a Bundle; chatType is always 2 whatever the caller passes, and the
     * loadMore flag is stored under the key "close".
     */
    public static YHDXChatFragment getInstance(String u_id, String bname, String avator, String usergroupid, int imtype, String uid, boolean loadMore) {
        YHDXChatFragment chatFragment = new YHDXChatFragment();
        Bundle extras = new Bundle();
        extras.putString("id", u_id);
        extras.putString("nikename", bname);
        extras.putString("avatar", avator);
        extras.putString("userGrouopID", usergroupid);
        extras.putInt("chatType", 2);
        extras.putInt("identity", imtype);
        extras.putString("userId", uid);
        extras.putBoolean("close", loadMore);
        chatFragment.setArguments(extras);
        return chatFragment;
    }

    public void setActivity(ChatActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserID = getArguments().getString("id");
        mNikename = getArguments().getString("nikename");
        mAvatar = getArguments().getString("avatar");
        mUserGrouopID = getArguments().getString("userGrouopID");
    }

    /**
     * The fragment registers itself as the chat helper. The seek identity is checked first, so if
     * both identity checks are true the type is 0; if neither is true, setType is not called here.
     */
    public YHDXChatFragment() {
        setChatFragmentListener(this);

        if (BusinessUtils.checkSeekIdentity()) {
            setType(0);
        } else if (BusinessUtils.checkSelectIdentity()) {
            setType(1);
        }
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
        message.setAttribute("nickname", mNikename);
        message.setAttribute("avatar", mAvatar);
        message.setAttribute("userid", mUserID);
        message.setAttribute("usergroupid", mUserGrouopID);
        Log.d(TAG, "id" + message.getMsgId() + ",time=" + message.getMsgTime() + ",body" + message.getBody());
        EMCallBackData data = new EMCallBackData(message);
        message.setMessageStatusCallback(data.emCallBack);
    }

    /**
     * Keeps a message together with a send-status callback that closes over it, so onSuccess knows
     * which message was delivered.
     */
    class EMCallBackData {
        public EMMessage eMMessage;
        public EMCallBack emCallBack;

        public EMCallBackData(final EMMessage msg) {
            this.eMMessage = msg;
            this.emCallBack = new EMCallBack() {
                @Override
                public void onSuccess() {
                    Logger.e(TAG, "发送消息成功");
                    Log.d(TAG, "id" + msg.getMsgId() + ",time=" + msg.getMsgTime() + ",body" + msg.getBody());
                    try {
                        // Only text messages are handed to PostMessageEngine after delivery;
                        // image, voice and video sends are just logged. Any exception from the
                        // engine is logged rather than thrown, because this runs inside the SDK's
                        // callback.
                        if (msg.getType() == EMMessage.Type.TXT) {
                            PostMessageEngine.getInstante().addTask(msg);
                        }
                    } catch (Exception e) {
                        Logger.e(TAG, String.valueOf(e.getMessage()));
                    }

                }

                @Override
                public void onError(int i, String s) {
                    Logger.e(TAG, "发送消息失败 code=" + i + ",message=" + s);
                }

                @Override
                public void onProgress(int i, String s) {

                }
            };
        }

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
    public boolean onMessageBubbleClick(EMMessage message, EaseMessageAdapter easeMessageAdapter) {
        // Returning true tells the base fragment the click is handled; every non-voice type
        // returns false and gets the default handling.
        if (message.getType() == EMMessage.Type.VOICE) {
            Log.d("AA", "开始遍历");
            int mPlayId = getMessagePosition(message);
            // A temporary voice row is built for the message at its conversation index, and its
            // own bubble-click handling does the playback.
            EaseChatRowVoice voiceView = new EaseChatRowVoice(getActivity(), message, mPlayId, easeMessageAdapter,conversation);
            voiceView.onBubbleClick();
            return true;
        }
        return false;
    }

    /**
     * Matches by reference, not by message id, so only the exact instance held in the
     * conversation's list is found. The result is -1 when there is no conversation or no match;
     * for example, the third message in the list gives 2.
     */
    public int getMessagePosition(EMMessage emMessage) {
        if (conversation == null) {
            return -1;
        }
        List<EMMessage> eMMessageList = conversation.getAllMessages();
        for (int i = 0; i < eMMessageList.size(); i++) {
            if (eMMessageList.get(i) == emMessage) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
        saveJob(message);
    }

    private void saveJob(EMMessage message) {
        // The text body is kept in mDonwloadUrl so the dialog's negative button can copy it later.
        if (message.getType() == EMMessage.Type.TXT) {
            mDonwloadUrl = ((EMTextMessageBody) message.getBody()).getMessage();
            startMessageDialog("1", "save_text");
        }
        if (message.getType() == EMMessage.Type.IMAGE) {
            // Without permission this returns after requesting it, and no dialog opens; the user
            // has to long-press again once permission has been granted.
            if (!checkScrdStorage()) {
                return;
            }
            EMImageMessageBody imageBody = (EMImageMessageBody) message.getBody();
            String mRemoteUrl = imageBody.getRemoteUrl();
            // The local path is stored before the remote URL is checked, so onDialogNegativeClick
            // can skip the download when a local file already exists.
            mLocalURI = imageBody.getLocalUrl();
            if (!TextUtils.isEmpty(mRemoteUrl)) {
                mDonwloadUrl = mRemoteUrl;
                startMessageDialog("2", "save_image");
            } else {
                ToastUtils.showToast("保存失败");
            }
        }
        if (message.getType() == EMMessage.Type.VIDEO) {
            if (!checkScrdStorage()) {
                return;
            }
            EMVideoMessageBody videoBody = (EMVideoMessageBody) message.getBody();
            String mRemoteUrl = videoBody.getRemoteUrl();
            mLocalURI = videoBody.getLocalUrl();
            if (!TextUtils.isEmpty(mRemoteUrl)) {
                mDonwloadUrl = mRemoteUrl;
                startMessageDialog("3", "save_voide");
            } else {
                ToastUtils.showToast("保存失败");
            }
        }
    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        return false;
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return null;
    }

    /**
     * Setting both fields to an empty string makes the later TextUtils.isEmpty checks skip any
     * copy or download.
     */
    public void release() {
        this.mDonwloadUrl = "";
        this.mLocalURI = "";
    }

    public boolean checkScrdStorage() {
        boolean isSuccess = false;
        // Before Android M, permission is granted at install time, so the method returns true
        // without checking. Write is checked before read, and only one permission is requested per
        // call, each with its own request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        225);
                return isSuccess;
            }
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        226);
                return isSuccess;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 225:
                // Only a denial triggers the toast; a grant does not retry the save, so the user
                // has to long-press again.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getActivity(), "存储卡读写权限已被禁止",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case 226:
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getActivity(), "存储卡读写权限已被禁止",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    protected void startMessageDialog(String content, String tag) {
        // The tag doubles as the dialog's fragment tag, so a second long-press while the same kind
        // of dialog is showing opens nothing new. Running the pending transactions right away
        // makes the new dialog findable by tag at once.
        if (getFragmentManager().findFragmentByTag(tag) == null) {
            ChatDialogFragment dialog = ChatDialogFragment.newInstance(tag, content, this);
            getFragmentManager().beginTransaction().add(dialog, tag).commitAllowingStateLoss();
            getFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public void onDialogPositiveClick(String tag) {
    }

    @Override
    public void onDialogNegativeClick(String tag) {
        if (TextUtils.equals(tag, "save_text")) {
            if (!TextUtils.isEmpty(mDonwloadUrl)) {
                CopyUtils.copyText(getActivity(), mDonwloadUrl);
                ToastUtils.showToast("复制文本成功");
            }
        } else if (TextUtils.equals(tag, "save_voide")) {
            // Skips the download when the message's local file already exists on disk; otherwise
            // the remote URL is queued for download.
            if (!TextUtils.isEmpty(mLocalURI) && new File(mLocalURI).exists()) {
                ToastUtils.showToast("视频已存在相册中");
            } else if (!TextUtils.isEmpty(mDonwloadUrl)) {
                ToastUtils.showToast("视频正在下载,稍后请在手机相册中查看");
                // The task key is the URL's hashCode written as text, so the same URL always maps
                // to the same key; for example, a URL hashing to -12345 is keyed "-12345".
                DonwloadEngine.getInstante().addVideoTask(String.valueOf(mDonwloadUrl.hashCode()), mDonwloadUrl);
            }
        } else if (TextUtils.equals(tag, "save_image")) {
            if (!TextUtils.isEmpty(mLocalURI) && new File(mLocalURI).exists()) {
                ToastUtils.showToast("图片已存在相册中");
            } else if (!TextUtils.isEmpty(mDonwloadUrl)) {
                ToastUtils.showToast("图片正在下载,稍后请在手机相册中查看");
                DonwloadEngine.getInstante().addImageTask(String.valueOf(mDonwloadUrl.hashCode()), mDonwloadUrl);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the download URL is cleared here; mLocalURI keeps its value.
        mDonwloadUrl = "";
    }
}
