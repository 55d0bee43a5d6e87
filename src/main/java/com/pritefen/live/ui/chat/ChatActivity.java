/*
 * Runs the screen for one live conference chat room, switching between a live chat and a read-only
 * history view. On launch it asks the presenter for the room's state using the conference id from
 * the intent, and completeChatroomGoing picks the mode from pstnstatus: "4" logs in to the chat
 * engine and builds the live fragment, while "2" shows the history fragment. EventHub subscribers
 * and a broadcast receiver feed later changes into the shared mRespChatroomGoingEntity: mute
 * toggles, room closing, new members and message paging. A Handler re-posts a one-second runnable
 * that refreshes the elapsed-time label until the room is closed, the activity stops or it is
 * destroyed.
 */
package com.pritefen.live.ui.chat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.util.EasyUtils;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.ChatActionUIMsg;
import com.pritefen.live.common.event.msg.ConferenceMsg;
import com.pritefen.live.common.event.msg.GroupManagerMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.ChatEngine;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.PostMessageEngine;
import com.pritefen.live.engine.SeekServiceEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.ChatMenuEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqChatMessageEntity;
import com.pritefen.live.protocol.entity.resp.RespChatMaterialiInfo;
import com.pritefen.live.protocol.entity.resp.RespChatMessageEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomCloseEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomDisableEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomGoingEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.ui.chat.adapter.ChatMenuAdapter;
import com.pritefen.live.ui.chat.history.HistoryChatFragment;
import com.pritefen.live.ui.conference.ConferenceShareUIActivity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.DisplayMetricsUtils;
import com.pritefen.live.utils.TimeUtil;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.ChatMerchandiseView;
import com.pritefen.live.view.LoadingDialog;
import com.pritefen.live.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends BaseActivity implements ChatContract.View, EaseChatFragment.ChatExternalCallback,ChatEngine.ChatLoginListener{

    /**
     * True while an older-message request started from the scroll-to-top arrow is in flight; a tap
     * during that time only shows a toast, and hanlderMessage or completeChatroomALLMessage clears
     * it.
     */
    private boolean mPullMessageing;
    /**
     * Set once completeChatroomALLMessage has run; after that, taps on the arrow only scroll the
     * fragment to the top and send no new request.
     */
    public boolean mPullFinsh;
    private boolean isStopCount = false;
    private boolean isPause = true;
    private ChatContract.Presenter mChatPresent;
    private String toChatUsername,mChatroomid;
    private RespChatroomGoingEntity mRespChatroomGoingEntity;
    private RespChatroomGoingEntity.Merchandise mChatroomDetailEntity;
    private List<ChatMenuEntity> mMenuArray=new ArrayList<>();
    PopupWindow mPopupWindow;
    private String mFromTag;
    private ImageView mMenuRightImage,mMenuMaterialImage;

    private ScollReceiver mScollReceiver;

    @BindView(R.id.chat_hot_tv)
    TextView mChatHotText;

    @BindView(R.id.chat_time_tv)
    TextView mChatTimeText;

    @BindView(R.id.chat_time_layout)
    RelativeLayout mChatTimeLayout;

    @BindView(R.id.chatmerchndiseview)
    ChatMerchandiseView mChatmerchndiseview;

    @BindView(R.id.chat_hint_layout)
    RelativeLayout mChatHintLayout;

    @BindView(R.id.chat_colose_layout)
    TextView mChatColoseLayout;

    @BindView(R.id.chat_material_tv)
    TextView mChatMaterialText;

    @BindView(R.id.message_all_go)
    ImageView mMessageALlGoImage;

    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    private YHDXChatFragment chatFragment;
    private HistoryChatFragment mHistoryChatFragment;
    private Handler mHandler=new Handler();
    private String mConferenceoId;
    /**
     * 1 when the room is muted and 0 when it is not; loaded from data.ismute, changed by mute
     * events and flipped by menuForbid before the server call.
     */
    private int mLastMuteOption=0;

    /**
     * Listens for the fragment's "com.pritefen.pullmessage" broadcasts; called from initChatUI and
     * undone by unregisterReceiver in onDestroy.
     */
    public void registersPullmessage() {
        mScollReceiver = new ScollReceiver();
        IntentFilter mIntentFilter = new IntentFilter("com.pritefen.pullmessage");
        registerReceiver(mScollReceiver, mIntentFilter);
    }

    // Reacts to message-list scroll and paging broadcasts from the chat fragment
    public class ScollReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(android.content.Context context, Intent intent) {
            // The "action" extra picks the branch: "pullsucceed" and "hide" hide the arrow, "show"
            // shows it unless the room is closed, and "pullpage" or "pullinit" loads one page of
            // server history.
            if (intent==null)return;
            try {
                String mAction=intent.getStringExtra("action");
                if (TextUtils.equals(mAction,"pullfail")){
                }else if (TextUtils.equals(mAction,"pullsucceed")){
                    if (null!=mMessageALlGoImage){
                        mMessageALlGoImage.setVisibility(View.GONE);
                    }
                }else if (TextUtils.equals(mAction,"hide")){
                    if (null!=mMessageALlGoImage){
                        mMessageALlGoImage.setVisibility(View.GONE);
                    }
                }else if (TextUtils.equals(mAction,"show")){
                    // A pstnstatus of "2" means closed, either from the server or set by
                    // finishChat, so the arrow stays hidden for a closed room.
                    if (!TextUtils.equals(mRespChatroomGoingEntity.data.pstnstatus,"2")){
                        if (null!=mMessageALlGoImage){
                            mMessageALlGoImage.setVisibility(View.VISIBLE);
                        }
                    }
                }else if (TextUtils.equals(mAction,"pullpage")|| TextUtils.equals(mAction,"pullinit")){
                    // Paging starts from the time of the message sent with the broadcast; without
                    // one it uses the current time, so the server returns the newest page.
                    EMMessage mPageMessage= intent.getParcelableExtra("msg");
                    if (null!=mPageMessage){
                        loadPageMessage(String.valueOf(mPageMessage.getMsgTime()),mAction);
                    }else {
                        loadPageMessage(String.valueOf(System.currentTimeMillis()),mAction);
                    }
                }
            }catch (Exception e){
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the ButterKnife fields bound before the superclass onCreate runs,
        // so the bound views exist before any later use, including initData.
        setContentView(R.layout.activity_chat_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        // Resets the header, hides the time bar and the merchandise card until room data arrives,
        // and reads "from", "userId" and "conferenceId" from the launch intent.
        mDialog = new LoadingDialog(this);
        initHead();
        mChatHintLayout.setVisibility(View.GONE);
        mChatPresent=new ChatPresent(this);
        mHeadView.setTitle("发布会");
        mFromTag=getIntent().getStringExtra("from");
        toChatUsername = getIntent().getStringExtra("userId");
        mConferenceoId=getIntent().getStringExtra("conferenceId");
        mChatTimeLayout.setVisibility(View.GONE);
        mChatmerchndiseview.setVisibility(View.GONE);
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry action runs going() only when the loading view shows the refresh
                // label, so its other prompts ignore the click.
                if (TextUtils.equals(mLoadingView.getActionText(),getString(R.string.common_refresh_btn_text))){
                    going();
                }
            }
        });
        going();
    }

    /**
     * Asks the presenter for the room state; completeChatroomGoing receives the result. With no
     * conference id nothing is sent and the screen keeps its initial hidden state.
     */
    private void going() {
        if (null!=mChatPresent){
            if (TextUtils.isEmpty(mConferenceoId))return;
            mChatPresent.chatroomGoing(mConferenceoId);
        }
    }

    /**
     * Moves the screen into the closed state. It writes "2" into the cached pstnstatus, so later
     * checks in the header click, startMenu, onResume and the timer treat the room as closed
     * without a new request.
     */
    private void finishChat() {
        try {
            if (mRespChatroomGoingEntity!=null&&mRespChatroomGoingEntity.data!=null){
                mRespChatroomGoingEntity.data.pstnstatus="2";
            }
            mMenuMaterialImage.setVisibility(View.VISIBLE);
            chatFragment.setChatClose(true);
            mMessageALlGoImage.setVisibility(View.GONE);
            // Publishes ConferenceMsg(1) so other EventHub subscribers learn that the conference
            // ended.
            new ConferenceMsg(1).publish();
            mChatTimeText.setText(YHDXUtils.getResString(R.string.chat_finish));
            if (mMenuRightImage!=null){
                mMenuRightImage.setImageResource(R.drawable.nav_ic_share);
            }
            mChatColoseLayout.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    mChatHintLayout.setVisibility(View.GONE);
                }
            });
            mChatMaterialText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatMaterialActivity.gotoActivity(ChatActivity.this,mConferenceoId);
                }
            });
            // Stops the elapsed-time ticker, because a closed room shows the fixed finished label
            // instead.
            if (null!=mHandler&&null!=TimerRunnable){
                mHandler.removeCallbacks(TimerRunnable);
            }
        }catch (Exception e){
            Logger.exception(e);
        }
    }

    /**
     * Builds the live chat fragment. Administrators get user type 1 and everyone else 2. The
     * closed flag comes from pstnstatus "2" and the room id from the server data.
     */
    private void initChatUI() {
        try {
            int mUserType;
            if (isAdministrator()){
                mUserType=1;
            }else {
                mUserType=2;
            }
            boolean mClose=TextUtils.equals(mRespChatroomGoingEntity.data.pstnstatus,"2");
            // Registers PostMessageEngine so pages passed on by hanlderMessage reach the chat;
            // onDestroy unregisters it.
            PostMessageEngine.getInstante().register();
            mChatHintLayout.setVisibility(View.GONE);
            chatFragment = YHDXChatFragment.getInstance(String.valueOf(LoginEngine.getUser().userid), LoginEngine.getUser().nickname, LoginEngine.getUser().avatar, LoginEngine.getUser().usergroupid,mUserType,
                    mRespChatroomGoingEntity.data.chatroomid,mClose);
            chatFragment.setActivity(this);
            // The paging receiver is registered only in live mode, so the history view never
            // receives these broadcasts.
            registersPullmessage();
            chatFragment.setChatExternalCallback(this);
            // commitAllowingStateLoss lets the swap happen even after the activity state has been
            // saved, for example when login finishes while the screen is in the background.
            getSupportFragmentManager().beginTransaction().replace(R.id.biding_activity_root_layout, chatFragment).commitAllowingStateLoss();
            // Only non-administrators inherit the mute state; administrators can always post. With
            // mLastMuteOption 1, a viewer opens with input disabled.
            if (!isAdministrator()){
                if (mLastMuteOption==1){
                    chatFragment.setForbidChat(true);
                }else {
                    chatFragment.setForbidChat(false);
                }
            }
        }catch (Exception e){
            // Any failure while building the live chat, such as missing login or room data, closes
            // the screen.
            finish();
        }

    }

    /**
     * Builds the read-only history fragment for a closed room. It shows the materials icon and
     * hides the scroll-to-top arrow, because the live paging receiver is not registered in this
     * mode.
     */
    private void initHistoryChatUI() {
        mChatHintLayout.setVisibility(View.GONE);
        mChatColoseLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                mChatHintLayout.setVisibility(View.GONE);
            }
        });
        mChatMaterialText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatMaterialActivity.gotoActivity(ChatActivity.this,mConferenceoId);
            }
        });
        // The history fragment takes both the chat room id and the conference id, plus the same
        // user fields the live fragment gets.
        mHistoryChatFragment=HistoryChatFragment.getInstance(String.valueOf(LoginEngine.getUser().userid), LoginEngine.getUser().nickname, LoginEngine.getUser().avatar,mRespChatroomGoingEntity.data.chatroomid,mConferenceoId, LoginEngine.getUser().usergroupid);
        mHistoryChatFragment.setActivity(this);
        int mUserType;
        if (isAdministrator()){
            mUserType=1;
        }else {
            mUserType=2;
        }
        Bundle mBundle=new Bundle();
        mMenuMaterialImage.setVisibility(View.VISIBLE);
        mMessageALlGoImage.setVisibility(View.GONE);
        // Like the live chat fragment, commitAllowingStateLoss does not throw if the activity
        // state has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.biding_activity_root_layout, mHistoryChatFragment).commitAllowingStateLoss();
    }

    /**
     * Picks the header icon to match the click handler in initHead: an administrator in an open
     * room gets the "more" icon that opens the menu, and every other case gets the share icon.
     */
    private void setHeadStatus(){
        if (isAdministrator()){
            if (null!=mMenuRightImage){
                if (mRespChatroomGoingEntity!=null&&mRespChatroomGoingEntity.data!=null
                        &&TextUtils.equals(mRespChatroomGoingEntity.data.pstnstatus,"2")){
                    mMenuRightImage.setImageResource(R.drawable.nav_ic_share);
                }else {
                    mMenuRightImage.setImageResource(R.drawable.nav_ic_more);
                }
            }
        }else {
            if (null!=mMenuRightImage){
                mMenuRightImage.setImageResource(R.drawable.nav_ic_share);
            }
        }
        mHeadView.setRightBtnVisibility(View.VISIBLE);
    }

    /**
     * Builds two header buttons in the base header's right slot. The materials button sits on the
     * left and starts INVISIBLE; finishChat or initHistoryChatUI show it. The menu/share button
     * sits on the right.
     */
    private void initHead() {
        String title = getIntent().getStringExtra("title");
        mHeadView.setTitle(title);
        FrameLayout mRightLayout=mHeadView.getRightBtn();
        LinearLayout mMenuLayout=new LinearLayout(this);
        mMenuLayout.setGravity(Gravity.CENTER);
        mMenuLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT));
        mMenuLayout.setHorizontalGravity(7);
        mMenuRightImage=new ImageView(this);
        mMenuRightImage.setLayoutParams(new LinearLayout.LayoutParams(DisplayMetricsUtils.dip2px(20),DisplayMetricsUtils.dip2px(20)));
        mMenuRightImage.setImageResource(R.drawable.nav_ic_more);
        LinearLayout mRightCuttonLayout=new LinearLayout(this);
        mRightCuttonLayout.setGravity(Gravity.CENTER);
        mRightCuttonLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT));
        mRightCuttonLayout.setPadding(0,0,DisplayMetricsUtils.dip2px(15),0);
        mRightCuttonLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // An administrator in an open room gets the popup menu; anyone else, or any user
                // once the room is closed, goes straight to sharing.
                if (isAdministrator()&&mRespChatroomGoingEntity!=null
                        &&!TextUtils.equals(mRespChatroomGoingEntity.data.pstnstatus,"2")){
                    startMenu();
                }else {
                    menuShare();
                }
            }
        });
        mMenuMaterialImage=new ImageView(this);
        mMenuMaterialImage.setLayoutParams(new LinearLayout.LayoutParams(DisplayMetricsUtils.dip2px(20),DisplayMetricsUtils.dip2px(20)));
        mMenuMaterialImage.setImageResource(R.drawable.zx_ic_material);
        LinearLayout mMaterialCuttonLayout=new LinearLayout(this);
        mMaterialCuttonLayout.setGravity(Gravity.CENTER);
        mMaterialCuttonLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT));
        mMaterialCuttonLayout.setPadding(0,0,DisplayMetricsUtils.dip2px(22),0);
        mMaterialCuttonLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (mRespChatroomGoingEntity!=null){
                    // The materials screen opens only for a closed room, matching the icon, which
                    // is shown only in the closed state.
                    if (TextUtils.equals(mRespChatroomGoingEntity.data.pstnstatus,"2")){
                        ChatMaterialActivity.gotoActivity(ChatActivity.this,mConferenceoId);
                    }
                }
            }
        });
        mMenuMaterialImage.setVisibility(View.INVISIBLE);
        mMaterialCuttonLayout.addView(mMenuMaterialImage);
        mRightCuttonLayout.addView(mMenuRightImage);
        mMenuLayout.addView(mMaterialCuttonLayout);
        mMenuLayout.addView(mRightCuttonLayout);
        mRightLayout.addView(mMenuLayout);
    }

    /**
     * Compares the new intent's "userId" with toChatUsername. After the room data loads,
     * toChatUsername holds the chat room id, while gotoActivity always sends "". So a relaunch
     * through gotoActivity after loading finishes this instance and starts a fresh one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        String username = intent.getStringExtra("userId");
        if (toChatUsername.equals(username))
            super.onNewIntent(intent);
        else {
            finish();
            startActivity(intent);
        }

    }

    /**
     * Tears down in reverse of setup. Clearing the engine's room id makes any late ChatActionUIMsg
     * fail the room-id check in mChatActionUIMsg. The receiver is unregistered only when it was
     * registered, which happens in live mode only.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventHub.deactivate(this);
        PostMessageEngine.getInstante().unRegister();
        ChatEngine.getInstante().setmChatRoomID("");
        if (null!=chatFragment){
            chatFragment.release();
        }
        if (null!=mHandler&&null!=TimerRunnable){
            mHandler.removeCallbacks(TimerRunnable);
        }
        if (null!=mScollReceiver){
            unregisterReceiver(mScollReceiver);
        }
    }

    /**
     * True for either of the two BusinessUtils roles; this flag decides the menu, the user type
     * and whether mute applies to the current user.
     */
    private boolean isAdministrator(){
        if (BusinessUtils.checkSeekIdentity()||BusinessUtils.isSalerAndSeller()){
            return true;
        }
        return false;
    }

    /**
     * Both launchers send an empty "userId", which onNewIntent relies on, and pass the conference
     * id that going() sends to the presenter.
     */
    public static void  gotoActivity(Activity mActivity,String conversationId,String title,String from){
        Intent intent=new Intent(mActivity,ChatActivity.class);
        intent.putExtra("chatType", 2);
        intent.putExtra("userId","");
        intent.putExtra("conferenceId",conversationId);
        intent.putExtra("title",title);
        intent.putExtra("from",from);
        mActivity.startActivity(intent);
    }
    public static void  gotoActivity(Context mContext,String conversationId,String title,String from){
        Intent intent=new Intent(mContext,ChatActivity.class);
        intent.putExtra("chatType", 2);
        intent.putExtra("userId","");
        intent.putExtra("conferenceId",conversationId);
        intent.putExtra("title",title);
        intent.putExtra("from",from);
        // A non-Activity context has no task to join, so FLAG_ACTIVITY_NEW_TASK is needed to start
        // the activity from it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // In live mode the fragment handles back. The history view just finishes. When nothing
        // loaded and this is the task's only activity, MainActivity opens first so the user does
        // not leave the app.
        if (chatFragment != null&&mRespChatroomGoingEntity!=null) {
            chatFragment.onBackPressed();
        }else if (mHistoryChatFragment != null&&mHistoryChatFragment!=null){
            finish();
        }else {
            if (EasyUtils.isSingleActivity(this)) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                finish();
            }
        }
    }

    /**
     * On return, resets EaseUI's notifier once the room data is known and restarts the ticker
     * unless the room is closed; onStop removed its callbacks.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (null!=mRespChatroomGoingEntity){
            EaseUI.getInstance().getNotifier().reset();
        }
        if (mRespChatroomGoingEntity!=null&&mRespChatroomGoingEntity.data!=null){
            if (!TextUtils.equals(mRespChatroomGoingEntity.data.pstnstatus,"2")){
                countTimer();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null!=mRespChatroomGoingEntity){
            if (null!=mHandler&&null!=TimerRunnable){
                mHandler.removeCallbacks(TimerRunnable);
            }
        }
    }

    /**
     * Handles chat room control events. Each event must name the room stored in ChatEngine, so
     * events for another room, or any event after onDestroy cleared the id, are dropped.
     */
    private EventHub.Subscriber<ChatActionUIMsg> mChatActionUIMsg=new EventHub.Subscriber<ChatActionUIMsg>() {
        @Override
        public void onPublish(ChatActionUIMsg value) {
            if (TextUtils.isEmpty(value.action))return;
            if (null==mRespChatroomGoingEntity)return;
            if (null==mRespChatroomGoingEntity.data)return;
            if (!TextUtils.equals(mRespChatroomGoingEntity.data.chatroomid, ChatEngine.getInstante().getmChatRoomID()))return;
            // "disable" mutes the room: viewers get input disabled and ismute "1", while
            // administrators keep posting with ismute "0". Either way mLastMuteOption becomes 1,
            // so the admin menu then offers to cancel the mute.
            if (TextUtils.equals("disable",value.action)){
                mLastMuteOption=1;
                if (isAdministrator()){
                    mIsmute=false;
                    mRespChatroomGoingEntity.data.ismute="0";
                    chatFragment.setForbidChat(false);
                }else {
                    mIsmute=true;
                    mRespChatroomGoingEntity.data.ismute="1";
                    chatFragment.setForbidChat(true);
                }
                ChatEngine.getInstante().setIsmute(mRespChatroomGoingEntity.data.ismute);
            }else if (TextUtils.equals("enabled",value.action)){
                mLastMuteOption=0;
                mRespChatroomGoingEntity.data.ismute="0";
                mIsmute=false;
                chatFragment.setForbidChat(false);
                ChatEngine.getInstante().setIsmute(mRespChatroomGoingEntity.data.ismute);
            }else if (TextUtils.equals("close",value.action)){
                finishChat();
            }else if (TextUtils.equals("add",value.action)){
                if (null!=mRespChatroomGoingEntity){
                    if (mRespChatroomGoingEntity!=null&&mRespChatroomGoingEntity.data!=null){
                        // New members count toward popularity only while pstnstatus is "4".
                        if (TextUtils.equals(mRespChatroomGoingEntity.data.pstnstatus,"4")){
                            popularityCalculate(value.newUser);
                        }
                    }
                }
            }else if (TextUtils.equals("import",value.action)){
                if (chatFragment!=null){
                    chatFragment.loadAllMessage(value.ext);
                }else if (mHistoryChatFragment!=null){
                    mHistoryChatFragment.loadAllMessage("");
                }
            }

        }
    }.subsribe();

    /**
     * Updates the cached groupon id for the shown merchandise. It acts only when the event tag
     * equals this activity's hashCode, so only the instance that started the change reacts. Status
     * 2 clears the id to 0, and status 1 copies the product's id.
     */
    private EventHub.Subscriber<GroupManagerMsg> mGroupManagerMsg=new EventHub.Subscriber<GroupManagerMsg>() {
        @Override
        public void onPublish(GroupManagerMsg value) {
            if (value==null)return;
            if (value.product==null)return;
            if (TextUtils.equals(String.valueOf(ChatActivity.this.hashCode()),value.tag)){
                if (value.status==2){
                    mRespChatroomGoingEntity.data.merchandise.groupon.grouponid=0;
                }else if (value.status==1){
                    mRespChatroomGoingEntity.data.merchandise.groupon.grouponid=value.product.groupon.grouponid;
                }
            }
        }
    }.subsribe();

    /**
     * Opens the tips screen when the room data marks istop as "1". It is skipped if no merchandise
     * was attached.
     */
    private void checkTips(){
        if (null==mChatroomDetailEntity)return;
        if (null==mRespChatroomGoingEntity)return;
        if (TextUtils.equals("1",mRespChatroomGoingEntity.data.istop)){
            ChatTipsActivity.gotoActivity(this,mRespChatroomGoingEntity);
        }
    }

    /**
     * Guards startMenu against building a second popup before initPop has shown the first one.
     */
    private boolean mPopupWindowing;

    /**
     * Builds the popup items in a fixed order. The click handler maps positions 0, 1 and 2 to
     * share, mute toggle and close. In the closed case the list holds only share at position 0.
     */
    private void startMenu(){
        if (mPopupWindowing)return;
        mPopupWindowing=true;
        mMenuArray=new ArrayList<>();
        if (mRespChatroomGoingEntity!=null&&mRespChatroomGoingEntity.data!=null
                &&!TextUtils.equals(mRespChatroomGoingEntity.data.pstnstatus,"2")){
            mMenuArray.add(new ChatMenuEntity(R.drawable.nav_ic_share,YHDXUtils.getResString(R.string.chat_menu_share)));
            // The mute item's label follows mLastMuteOption: when the room is muted (1) it offers
            // to cancel the mute, otherwise it offers to mute.
            if (mLastMuteOption==1){
                mMenuArray.add(new ChatMenuEntity(R.drawable.fbh_ic_notalk,YHDXUtils.getResString(R.string.chat_menu_forbid_cancel)));
            }else {
                mMenuArray.add(new ChatMenuEntity(R.drawable.fbh_ic_notalk,YHDXUtils.getResString(R.string.chat_menu_forbid)));
            }
            mMenuArray.add(new ChatMenuEntity(R.drawable.fbh_ic_end,YHDXUtils.getResString(R.string.chat_menu_colose)));
        }else {
            mMenuArray.add(new ChatMenuEntity(R.drawable.nav_ic_share,YHDXUtils.getResString(R.string.chat_menu_share)));
        }
        LinearLayout mLayout=new LinearLayout(this);
        mLayout.setBackgroundResource(R.drawable.chat_item_bg);
        ListView mListView=new ListView(this);
        mListView.setDivider(null);
        mListView.setAdapter(new ChatMenuAdapter(this,mMenuArray));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0:
                        menuShare();
                        break;
                    case 1:
                        menuForbid();
                        break;
                    case 2:
                        menuClose();
                        break;
                }
            }
        });
        mLayout.addView(mListView);
        initPop(mLayout);
    }

    /**
     * Shows the menu in a fixed 120 by 155 dp window below the header's right button, offset by 30
     * and 20 pixels. Focusable plus outside-touchable lets a tap outside dismiss it.
     */
    private void initPop(View mView){
        mPopupWindow=new PopupWindow(mView, YHDXUtils.dip2px(120), YHDXUtils.dip2px(155));
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.update();
        mPopupWindow.showAsDropDown(mHeadView.getRightBtn(),30,20);
        mPopupWindowing=false;
    }

    /**
     * Sends the page-open statistics event. The anchor name comes from the cached seller list and
     * stays "" when the seller is not found. Nothing is sent without merchandise data.
     */
    private void trackOpen(){
        if (null==mChatroomDetailEntity)return;
        if (null==mRespChatroomGoingEntity)return;
        if (mRespChatroomGoingEntity.data==null)return;
        String mAnchorName="";
        RespSellerListsEntity.SellerEntity mSellerent= SeekServiceEngine.getInstante().getSellerEntity(mRespChatroomGoingEntity.data.sellerid);
        if (mSellerent!=null){
            mAnchorName=mSellerent.nickname;
        }
        String title = getIntent().getStringExtra("title");
        InformationStatisticsEngine.getInstante().conferenceOpenTrack(YHDXUtils.getResString(R.string.track_chat_pv_name),
                mChatroomDetailEntity.merchandiseid,
                mChatroomDetailEntity.abbreviation,
                mRespChatroomGoingEntity.data.popularity,
                mRespChatroomGoingEntity.data.sellerid,
                mAnchorName,
                title,
                mConferenceoId,
                mFromTag);
    }

    /**
     * Dismisses the menu, opens the share screen for this conference and, when merchandise exists,
     * records a share click.
     */
    private void menuShare(){
        if (null!=mPopupWindow){
            mPopupWindow.dismiss();
        }
        ConferenceShareUIActivity.gotoActivity(this,mConferenceoId);
        if (mChatroomDetailEntity!=null){
            InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(YHDXUtils.getResString(R.string.track_share_click_name),
                    mChatroomDetailEntity.merchandiseid,
                    mChatroomDetailEntity.abbreviation,
                    String.valueOf(LoginEngine.getUser().userid),
                    YHDXUtils.getResString(R.string.gallery_from_chats));
        }
    }

    /**
     * Flips the mute option before sending it, so completeChatroomDisable can read the new value.
     * For example, 0 becomes 1 and "1" is sent, and the reply shows the mute-success toast.
     */
    private void menuForbid(){
        if (null!=mPopupWindow){
            mPopupWindow.dismiss();
        }
        mLastMuteOption=mLastMuteOption==1?0:1;
        if (null!=mChatPresent&&mRespChatroomGoingEntity!=null&&mRespChatroomGoingEntity.data!=null){
            mChatPresent.chatroomDisable(mConferenceoId,String.valueOf(mLastMuteOption));
        }
    }

    /**
     * Asks for confirmation before closing. The confirming choice is the dialog's negative button,
     * with tag Logger.makeTag(2), which onDialogNegativeClick matches against "2" before calling
     * closeRequest.
     */
    private void menuClose(){
        if (null!=mPopupWindow){
            mPopupWindow.dismiss();
        }
        super.startMessageDialog("", YHDXUtils.getResString(R.string.chat_menu_colose_dialog),
                YHDXUtils.getResString(R.string.dialog_notice_cancel),
                YHDXUtils.getResString(R.string.dialog_notice_finsh),
                Logger.makeTag(2),
                false);
    }

    /**
     * Single-button notice shown when the chat fragment reports "forbid" through chatExternal.
     */
    private void forbidDialog(){
        if (null!=mPopupWindow){
            mPopupWindow.dismiss();
        }
        super.startMessageDialog("", YHDXUtils.getResString(R.string.chat_menu_forbid_dialog),
                YHDXUtils.getResString(R.string.common_dialog_ok),
                "",
                "disable",
                false);
    }

    /**
     * Single-button notice shown when the chat fragment reports "close" through chatExternal.
     */
    private void closeDialog(){
        if (null!=mPopupWindow){
            mPopupWindow.dismiss();
        }
        super.startMessageDialog("", YHDXUtils.getResString(R.string.chat_menu_close_tips),
                YHDXUtils.getResString(R.string.common_dialog_ok),
                "",
                "close",
                false);
    }

    /**
     * Asks the server to end the conference; completeChatroomClose receives the reply.
     */
    private void closeRequest(){
        if (null!=mChatPresent){
            mChatPresent.chatroomDone(mConferenceoId);
        }
    }

    @Override
    public void onDialogPositiveClick(String tag) {
        TextUtils.equals(tag,"disable");
    }

    @Override
    public void onDialogNegativeClick(String tag) {
        if (TextUtils.equals(tag,"disable")){
        }else {
            // Only the close-confirmation tag starts the close request; the "disable" tag does
            // nothing here.
            if (TextUtils.equals(tag,String.valueOf(2))){
                closeRequest();
            }
        }
    }

    @Override
    public void completeChatroomGoing(RespChatroomGoingEntity mRespChatroomGoingEntity) {
        if (null!=mRespChatroomGoingEntity){
            this.mRespChatroomGoingEntity=mRespChatroomGoingEntity;
            // A live room ("4") with no chat room id cannot be joined, so the screen shows a toast
            // and closes.
            if (TextUtils.equals(mRespChatroomGoingEntity.data.pstnstatus,"4")&&TextUtils.isEmpty(this.mRespChatroomGoingEntity.data.chatroomid)){
                BusinessUtils.optionFailToast("聊天室不存在");
                finish();
                return;
            }
            // The engine's room id must be set before any room event arrives, because
            // mChatActionUIMsg drops events whose id does not match.
            ChatEngine.getInstante().setmChatRoomID(this.mRespChatroomGoingEntity.data.chatroomid);
            mLastMuteOption=TextUtils.equals(this.mRespChatroomGoingEntity.data.ismute,"1")?1:0;
            Logger.e("当前聊天室 是否禁言:",mLastMuteOption==1?"是":"否");
            ChatEngine.getInstante().loadChatroomUsers(this.mRespChatroomGoingEntity.data.chatroomusers);
            mChatroomDetailEntity=mRespChatroomGoingEntity.data.merchandise;
            mHeadView.setTitle(this.mRespChatroomGoingEntity.data.title);
            // From here toChatUsername holds the chat room id, the value onNewIntent compares
            // with.
            toChatUsername=this.mRespChatroomGoingEntity.data.chatroomid;
            mChatroomid=this.mRespChatroomGoingEntity.data.chatroomid;
            mChatTimeLayout.setVisibility(View.VISIBLE);
            popularity(this.mRespChatroomGoingEntity.data.popularity);
            timeConvet(this.mRespChatroomGoingEntity.data.chatroomdateline);
            // The merchandise card appears only for a non-empty merchandise id other than "0".
            if (mRespChatroomGoingEntity.data.merchandise!=null&&!TextUtils.isEmpty(mRespChatroomGoingEntity.data.merchandise.merchandiseid)
                    &&!TextUtils.equals("0",mRespChatroomGoingEntity.data.merchandise.merchandiseid)){
                mChatmerchndiseview.setData(mRespChatroomGoingEntity.data.merchandise);
                mChatmerchndiseview.setVisibility(View.VISIBLE);
            }else {
                mChatmerchndiseview.setVisibility(View.GONE);
            }
            setHeadStatus();
            if (TextUtils.equals(mRespChatroomGoingEntity.data.pstnstatus,"4")){
                ChatEngine.getInstante().login(String.valueOf(LoginEngine.getUser().userid),this);
            }else if (TextUtils.equals(mRespChatroomGoingEntity.data.pstnstatus,"2")){
                mMessageALlGoImage.setVisibility(View.VISIBLE);
                mChatHintLayout.setVisibility(View.GONE);
                initHistoryChatUI();
                mChatTimeText.setText(YHDXUtils.getResString(R.string.chat_finish));
            }
            trackOpen();
        }else {
            BusinessUtils.optionFailToast("聊天室不存在");
            finish();
            return;
        }
    }

    private long timer=0;
    private String timeStr="";
    private boolean mIsmute=false;

    /**
     * Turns the room's start time into elapsed-time text through TimeUtil.timeDifference and shows
     * it with the chat_time_ing format; the ticker calls it every second.
     */
    public void timeConvet(String timeStr) {
        countTime(TimeUtil.timeDifference(timeStr));
    }

    public void countTime(String time) {
        mChatTimeText.setText(YHDXUtils.getFormatResString(R.string.chat_time_ing,time));
    }

    private int mPopularity;

    /**
     * Adds a joining user unless one with the same userid is already listed, and raises the count
     * by one. For example, popularity 10 and an unlisted user give 11, which popularity() parses
     * back, shows and publishes.
     */
    public void popularityCalculate(RespChatroomGoingEntity.Chatroomusers mResChatroomusers){
        try {
            boolean mContainsUser=false;
            List<RespChatroomGoingEntity.Chatroomusers> mList=mRespChatroomGoingEntity.data.chatroomusers;
            for (RespChatroomGoingEntity.Chatroomusers mChatroomusers:mList){
                if (TextUtils.equals(mChatroomusers.userid,mResChatroomusers.userid)){
                    mContainsUser=true;
                }
            }
            if (!mContainsUser){
                mList.add(mResChatroomusers);
                mPopularity=mPopularity+1;
                popularity(String.valueOf(mPopularity));
            }
        }catch (Exception e){
             Logger.exception(e);
        }
    }

    /**
     * Parses the count into mPopularity and formats the hot label. It then publishes
     * ConferenceMsg(2) with the label text and conference id for other listeners. A value that is
     * not numeric throws before the label changes and is only logged.
     */
    public void popularity(String popularity){
        try {
            mPopularity=Integer.valueOf(popularity);
            mChatHotText.setText(YHDXUtils.getFormatResString(R.string.chat_hot, popularity));
            if (null!=mRespChatroomGoingEntity){
                if (null!=mRespChatroomGoingEntity.data){
                    if (!TextUtils.isEmpty(mConferenceoId)){
                        new ConferenceMsg(2,mChatHotText.getText().toString(),mConferenceoId).publish();
                    }
                }
            }
        }catch (Exception e){
            Logger.exception(e);
        }
    }

    @Override
    public void completeChatroomClose(RespChatroomCloseEntity mRespChatroomCloseEntity) {
        if (null!=mRespChatroomCloseEntity){
            ToastUtils.showToast("关闭发布会成功");
            if (null!=chatFragment){
                finishChat();
            }
        }else {
            ToastUtils.showToast("关闭发布会失败");
        }
    }

    @Override
    public void completeChatroomDisable(RespChatroomDisableEntity mRespChatroomDisableEntity) {
        if (mLastMuteOption==1){
            ToastUtils.showToast("禁言成功");
        }else if (mLastMuteOption==0){
            ToastUtils.showToast("取消禁言成功");
        }
    }

    /**
     * Loads one page of messages older than the timestamp for the paging broadcast. On success it
     * hands them to PostMessageEngine together with the action as type. Empty data shows a
     * no-more-records toast, and other failures show the server message.
     */
    public void loadPageMessage(String timestamp,String type){
        showLoadingView();
        RequestHandler.chatroomPullAll(new ReqChatMessageEntity(mConferenceoId,timestamp,1), new HttpTaskListener<RespChatMessageEntity>(RespChatMessageEntity.class) {
            @Override
            public void onResponse(RespChatMessageEntity result, ResponseStatus status) {
                hideLoadingView();
                if(ResponseStatus.isSucceed(status)) {
                    if (result.code== Constants.COMPLETE) {
                        if (null!=result.data&&null!=result.data.data){
                            hanlderMessage(result,type);
                        }else {
                            ToastUtils.showToast("没有记录了");
                        }
                    }else {
                        showMessage(result.msg);
                    }
                }else {
                    showMessage(result.msg);
                }
            }
        },this);
    }

    @Override
    public void completeChatroomALLMessage(RespChatMessageEntity mRespChatMessageEntity) {
        if (mRespChatMessageEntity!=null&&mRespChatMessageEntity.data!=null&&mRespChatMessageEntity.data.data!=null&&mRespChatMessageEntity.data.data.size()!=0){
            mPullFinsh = true;
            if (null!=mRespChatMessageEntity&&null!=mRespChatMessageEntity.data
                    &&null!=mRespChatMessageEntity.data.data&&mRespChatMessageEntity.data.data.size()!=0){
                hanlderMessage(mRespChatMessageEntity,"all");
            }else {
                mPullMessageing = false;
                if (null!=chatFragment&&null!=chatFragment.messageList&&!chatFragment.messageList.isEmpty()){
                    chatFragment.refreshtTop();
                }
            }
        }else {
            mPullMessageing = false;
            mPullFinsh = true;
            if (null!=chatFragment){
                chatFragment.refreshtTop();
            }
        }
    }

    /**
     * Clears the in-flight flag before passing the page on, so a new request can start even if
     * handling takes time.
     */
    private void hanlderMessage(RespChatMessageEntity mRespChatMessageEntity,String type){
        mPullMessageing = false;
        PostMessageEngine.getInstante().handlerMessage(mRespChatMessageEntity,type);
    }

    @Override
    public void completeChatMaterialInfo(boolean isSucess, boolean isPhoto, RespChatMaterialiInfo mRespChatMaterialiInfo) {

    }

    @Override
    public void setPresenter(ChatContract.Presenter presenter) {
        mChatPresent=presenter;
    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        getLoadingDialog().hide();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void alertMessage(String title, String message, String positiveButtonMessage, String negativeButtonMessage) {
        super.startMessageDialog(title,message,positiveButtonMessage,negativeButtonMessage,"",false);
    }

    @Override
    public void showErrorView() {
        mLoadingView.prepareIOErrPrompt().show();
    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void detach() {

    }

    /**
     * Receives menu actions raised inside the chat fragment and answers with the matching notice
     * dialog; any other action is ignored.
     */
    @Override
    public void chatExternal(String action) {
        if (TextUtils.equals("forbid",action)){
            forbidDialog();
        }else if (TextUtils.equals("close",action)){
            closeDialog();
        }
    }

    @Override
    public void success() {
        initChatProcess();
    }

    /**
     * An error code of 200 still continues into the live chat setup. Any other code shows the
     * message and closes the screen, as does an exception thrown during setup.
     */
    @Override
    public void onError(int errorCode, String message) {
        if (errorCode!=200){
            ToastUtils.showToast(message);
            finish();
        }else {
            try {
                initChatProcess();
            }catch (Exception e){
                Logger.exception(e);
                ToastUtils.showToast("登录发布会失败");
                finish();
            }
        }
    }

    /**
     * Schedules one tick one second ahead. TimerRunnable re-posts itself at the end of each run,
     * so the ticks continue until removeCallbacks is called in onStop, onDestroy or finishChat.
     */
    private void countTimer(){
        mHandler.postDelayed(TimerRunnable,1000);
    }

    private Runnable TimerRunnable=new Runnable() {
        @Override
        public void run() {
            if (!isStopCount){
                if (null!=mRespChatroomGoingEntity){
                    if (mRespChatroomGoingEntity!=null&&mRespChatroomGoingEntity.data!=null){
                        timeConvet(mRespChatroomGoingEntity.data.chatroomdateline);
                    }
                }
            }
            countTimer();
        }
    };

    /**
     * Runs the live chat setup after login. The view work is posted to the UI thread, so it works
     * whichever thread the login callbacks arrive on. The order matters: the arrow handler is
     * wired, the fragment is built, tips are checked, and then the room is either closed or the
     * ticker started.
     */
    private void initChatProcess(){
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mMessageALlGoImage.setVisibility(View.VISIBLE);
                    mMessageALlGoImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mPullMessageing){
                                ToastUtils.showToast("数据拉取中");
                                return;
                            }
                            if (mPullFinsh){
                                if (chatFragment!=null){
                                    chatFragment.refreshtTop();
                                }
                            }else {
                                mPullMessageing = true;
                                if (null==mChatPresent)return;
                                if (null==chatFragment)return;
                                // The request starts from the time of the first message in the
                                // list; for example, a first message at time 1234 gives "1234". An
                                // empty first slot uses the current time, and a missing list
                                // leaves the timestamp as "".
                                String timestamp="";
                                if (null!=chatFragment.messageList){
                                    if (null!=chatFragment.messageList.getItem(0)){
                                        timestamp=timestamp+chatFragment.messageList.getItem(0).getMsgTime();
                                    }else {
                                        timestamp=String.valueOf(System.currentTimeMillis());
                                    }
                                }
                                ReqChatMessageEntity entity=new ReqChatMessageEntity(mConferenceoId,timestamp);
                                mChatPresent.chatroomALLMessage(entity);
                            }
                        }
                    });
                    mChatHintLayout.setVisibility(View.GONE);
                    initChatUI();
                    mLoadingView.hide();
                    checkTips();
                    if (null!=mRespChatroomGoingEntity){
                        if (mRespChatroomGoingEntity!=null&&mRespChatroomGoingEntity.data!=null){
                            // The room may have closed between the status request and the login
                            // finishing, so the closed state is applied after the live UI is
                            // built.
                            if (TextUtils.equals(mRespChatroomGoingEntity.data.pstnstatus,"2")){
                                finishChat();
                            }else {
                                countTimer();
                            }
                        }
                    }
                }
            });
        }catch (Exception e){
            Logger.exception(e);
        }
    }
}
