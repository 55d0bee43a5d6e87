/*
 * Shows one conference as a web page and lets permitted users start it as a chat room. initData
 * reads the extras written by gotoActivity, loads the page URL into a WebViewFragment and asks a
 * ConferncePresenter for the conference details. The presenter answers through the
 * ConferenceContract.View callbacks. compeltePresentationdetail stores the entity, which enables
 * the header share button, and decides whether the create layout is shown. Tapping the create
 * layout opens a confirmation dialog; its negative-button callback calls presenter startup.
 * compelteStartup then publishes ConferenceMsg(1), opens ChatActivity and closes this screen.
 */
package com.pritefen.live.ui.conference;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.ConferenceMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.resp.RespChatroomDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomGoingEntity;
import com.pritefen.live.protocol.entity.resp.RespPresentationEntity;
import com.pritefen.live.ui.chat.ChatActivity;
import com.pritefen.live.ui.web.WebViewFragment;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.DisplayMetricsUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingView;

public class ConferenceDetailsActivity extends BaseActivity implements ConferenceContract.View{

    private WebViewFragment mWebViewFragment;
    private ConferenceContract.Presenter mPresenter;
    /**
     * Null until compeltePresentationdetail gets a non-null entity; the share click and
     * compelteStartup both read it.
     */
    private RespChatroomDetailEntity.ChatroomEntity mChatroomEntity;
    private LoadingView mLoadingView;
    private LinearLayout mCreateLayout;
    /**
     * Conference id from the "key_id" extra, passed to every presenter request and to the share
     * and chat screens.
     */
    private String mConfenceId;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void setPresenter(ConferenceContract.Presenter presenter){
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_conference_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // Tapping this layout only asks for confirmation; the presenter request is sent from the
        // dialog callback.
        mCreateLayout = (LinearLayout) findViewById(R.id.create_layout);
        mCreateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is this class's Logger tag, so onDialogNegativeClick can tell this
                // dialog apart from others that reach the same callbacks.
                startMessageDialog("",
                        YHDXUtils.getResString(R.string.conference_open_dialog),
                        YHDXUtils.getResString(R.string.dialog_notice_cancel),
                        YHDXUtils.getResString(R.string.conference_open),
                        Logger.makeTag(ConferenceDetailsActivity.class),
                        false
                );
            }
        });
    }

    @Override
    public void onDialogPositiveClick(String mTag) {
        if (TextUtils.equals(mTag,Logger.makeTag(ChatActivity.class))){

        }
    }

    @Override
    public void onDialogNegativeClick(String mTag) {
        // Only the dialog opened by the create layout carries this tag, so other dialogs never
        // start the conference.
        if (TextUtils.equals(mTag,Logger.makeTag(ConferenceDetailsActivity.class))){
            if (mPresenter != null) {
                mPresenter.startup(mConfenceId);
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        initHead();
        mLoadingView = (LoadingView) findViewById(R.id.loading_view);
        // The loading view stays up until compeltePresentationdetail hides it or swaps it for the
        // empty prompt; showErrorView swaps it for the IO error prompt.
        mLoadingView.prepareLoading().show();
        // The extra keys must match the ones written in gotoActivity; a missing key yields null.
        String title = getIntent().getStringExtra("key_title");
        String webViewUrl = getIntent().getStringExtra("key_webview_url");
        mConfenceId = getIntent().getStringExtra("key_id");
        mWebViewFragment = WebViewFragment.newInstance(webViewUrl);
        mHeadView.setTitle(title);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.biding_activity_root_layout, mWebViewFragment)
                .commit();
        // The presenter is created after the fragment transaction is committed, and the detail
        // request is sent right after, so a reply can arrive only once mPresenter is assigned.
        mPresenter = new ConferncePresenter(this);
        mPresenter.presentationdetail(mConfenceId);
    }

    private void initHead() {
        // Adds a share button to the header's right slot: a 20dp icon inside a layout with 15dp
        // right padding.
        mHeadView.setRightBtnVisibility(View.VISIBLE);
        LinearLayout moreLayout = new LinearLayout(this);

        FrameLayout.LayoutParams moreLayoutParams =
                new FrameLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        moreLayout.setLayoutParams(moreLayoutParams);
        moreLayout.setGravity(Gravity.CENTER);
        moreLayout.setVerticalGravity(Gravity.NO_GRAVITY);

        FrameLayout friendDraftLayout = mHeadView.getRightBtn();

        ImageView shareImageView = new ImageView(this);
        LinearLayout.LayoutParams inviteVogueParam = new LinearLayout.LayoutParams(
                DisplayMetricsUtils.dip2px(20), DisplayMetricsUtils.dip2px(20));
        shareImageView.setLayoutParams(inviteVogueParam);
        shareImageView.setImageResource(R.drawable.nav_ic_share);

        LinearLayout shareLayout = new LinearLayout(this);
        shareLayout.setGravity(Gravity.CENTER);
        shareLayout.setLayoutParams(new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        shareLayout.setPadding(0,0,DisplayMetricsUtils.dip2px(15),0);
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the details have loaded, taps do nothing, so sharing can't start without
                // a loaded conference.
                if (mChatroomEntity != null) {
                    ConferenceShareUIActivity.gotoActivity(ConferenceDetailsActivity.this,mConfenceId);
                }
            }
        });
        shareLayout.addView(shareImageView);
        friendDraftLayout.addView(shareLayout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from EventHub after the base teardown.
        EventHub.deactivate(this);
    }

    public static void gotoActivity(Activity activity, String url, String title,String id) {
        Intent intent = new Intent(activity, ConferenceDetailsActivity.class);
        intent.putExtra("key_webview_url",url);
        intent.putExtra("key_title",title);
        intent.putExtra("key_id",id);
        activity.startActivity(intent);
    }

    public static void gotoActivity(Context context, String url, String title,String id) {
        Intent intent = new Intent(context, ConferenceDetailsActivity.class);
        intent.putExtra("key_webview_url",url);
        intent.putExtra("key_title",title);
        intent.putExtra("key_id",id);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void alertMessage(String title, String message, String mLeftBtn, String mRightBtn) {
    }

    @Override
    public void showLoadingView() {
        super.getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        super.getLoadingDialog().hide();
    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showErrorView() {
        mLoadingView.prepareIOErrPrompt().show();
    }

    @Override
    public void detach() {

    }

    @Override
    public void compelteStartup(RespChatroomEntity entity) {
        new ConferenceMsg(1).publish();
        // Reads mChatroomEntity.title, so the details reply must have arrived before startup
        // completes.
        ChatActivity.gotoActivity(ConferenceDetailsActivity.this,
                mConfenceId,mChatroomEntity.title, YHDXUtils.getResString(R.string.track_chat_from_name));
        finish();
    }

    @Override
    public void compelteGoing(RespChatroomGoingEntity.ChatroomEntity entity) {

    }

    @Override
    public void compeltePresentationdetail(RespChatroomDetailEntity.ChatroomEntity entity) {
        // A null entity means no details: the loading view switches to the empty prompt and the
        // header's right button is made INVISIBLE (it keeps its space).
        if (entity != null) {
            mChatroomEntity = entity;
            mLoadingView.hide();
            // The create layout is shown only to users who pass either BusinessUtils identity
            // check.
            if (BusinessUtils.checkSeekIdentity() || BusinessUtils.isSalerAndSeller()) {
                mCreateLayout.setVisibility(View.VISIBLE);
            } else {
                mCreateLayout.setVisibility(View.GONE);
            }
        }else{
            mHeadView.getRightBtn().setVisibility(View.INVISIBLE);
            mLoadingView.prepareEmptyPrompt().show();
        }
    }

    @Override
    public void completePresentationLists(boolean isFirst, boolean isRefresh, RespPresentationEntity.Presentation entity) {

    }
}
