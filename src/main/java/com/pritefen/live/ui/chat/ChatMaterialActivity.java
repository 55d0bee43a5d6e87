/*
 * Shows a grid of selectable materials and lets the user save, download or forward them. Launched
 * from chat (FORM_CHAT), it loads material through a ChatContract presenter and fills the adapter
 * in completeChatMaterialInfo. Launched for a seller story, it copies the story's share text,
 * renders a share poster and waits for a ShareLiveConverMsg before filling the grid with the saved
 * cover plus the story images. Save and forward actions read the adapter's current selection and
 * pass URLs to DonwloadEngine, TransmitEngine or the share dialog built by TransmitUtils. Results
 * come back through EventHub subscribers, which clear the busy flag, show toasts or finish a
 * pending cover save; a storage-permission result can also resume that save.
 */
package com.pritefen.live.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.ChatMaterialMsg;
import com.pritefen.live.common.event.msg.ShareLiveConverMsg;
import com.pritefen.live.common.event.msg.TransmitRefreshMsg;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.DonwloadEngine;
import com.pritefen.live.engine.TransmitEngine;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.ChatMaterialInfoEntity;
import com.pritefen.live.protocol.entity.TransmitOptionEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqChatMaterialInfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShareTypeEntity;
import com.pritefen.live.protocol.entity.resp.RespChatMaterialiInfo;
import com.pritefen.live.protocol.entity.resp.RespChatMessageEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomCloseEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomDisableEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomGoingEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.live.protocol.entity.resp.RespShareDetailsEntity;
import com.pritefen.live.ui.chat.adapter.ChatMaterialAdapter;
import com.pritefen.live.ui.dialog.ShareTipsDialog;
import com.pritefen.live.ui.dialog.liveshare.ShareManager;
import com.pritefen.live.utils.CopyUtils;
import com.pritefen.live.utils.DisplayMetricsUtils;
import com.pritefen.live.utils.TransmitUtils;
import com.pritefen.live.utils.WechatUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingDialog;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.ProductDetailPosterView;
import com.pritefen.live.view.TransmitShareView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//聊天素材、小店素材
public class ChatMaterialActivity extends BaseActivity implements ChatContract.View, ShareManager.onShareInfoListener {
    @BindView(R.id.gridview)
    GridView mGridview;
    @BindView(R.id.tips)
    TextView mTipsText;
    /**
     * Holds the grid's items and selection; every save and forward action reads its selected
     * images or videos from here.
     */
    private ChatMaterialAdapter mChatMaterialAdapter;
    private ChatContract.Presenter mChatPresent;
    /**
     * Holds the same key_id extra as mid; used as the request id when loading chat material.
     */
    private String mPresentationid;
    @BindView(R.id.save_btn)
    Button mSaveBtn;
    @BindView(R.id.transmit_btn)
    Button mTransmitBtn;
    /**
     * Local path of the rendered share cover from saveConver; when set, showEntity puts it first
     * in the grid as a "local" item.
     */
    private String mCoverImage;
    /**
     * Last image selection taken for forwarding, kept as a field so the "vodeolimit" dialog
     * callback can forward the same list later.
     */
    private List<ChatMaterialInfoEntity> mTransmits;
    @BindView(R.id.option_layout)
    LinearLayout mOptionLayout;
    private TextView mRightText;
    /**
     * Busy flag for saveJob: set when image downloads are queued and cleared by the next
     * ChatMaterialMsg, so a second save tap while it is set only shows a toast.
     */
    private boolean mHandlering;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.shareliveproductshareview)
    ProductDetailPosterView shareliveproductshareview;
    @BindView(R.id.transmitShare)
    TransmitShareView transmitShare;
    /**
     * Values of the key_type extra: FORM_CHAT for the chat launcher, FORM_OTHER for both story
     * launchers.
     */
    public final static String FORM_CHAT = "1";
    public final static String FORM_OTHER = "2";
    private String mFromType = "";
    private String mFromTag = "";
    private String mid;
    /**
     * Story passed by the story launchers under key_date; null when launched from chat.
     */
    private RespSellerStoryEntity.SellerStoryEntity mSellerStoryEntity;
    /**
     * Read from the is_story extra; picks initMaterialImage or initShareImage.
     */
    private boolean isMaterial;
    /**
     * Last successful poster message that carried a cover image; saveConver reads its coverImage.
     */
    private ShareLiveConverMsg mShareLiveConverMsg;
    /**
     * Pending-cover flag, set when a cover arrives and cleared once saveConver runs; a granted
     * storage permission resumes the save only while it is set.
     */
    private boolean saveImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, so every bound field is
        // already set when the base class's creation step runs.
        setContentView(R.layout.chat_material_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // The chat launcher sets only key_type, key_id and key_from, so in that case the story is
        // null and isMaterial is false.
        isMaterial = getIntent().getBooleanExtra("is_story", false);
        mid = getIntent().getStringExtra("key_id");
        mFromTag = getIntent().getStringExtra("key_from");
        mFromType = getIntent().getStringExtra("key_type");
        mSellerStoryEntity = (RespSellerStoryEntity.SellerStoryEntity) getIntent().getSerializableExtra("key_date");
        // The adapter starts empty and in edit mode, so items are selectable and the option
        // buttons are visible from the start.
        mChatMaterialAdapter = new ChatMaterialAdapter(this, null, mFromType);
        mChatMaterialAdapter.setEditStatus(true);
        // Chat: chat title, tips hidden. Story: selection title, save button hidden, and the
        // story's share text is put on the clipboard before any image loads.
        if (TextUtils.equals(mFromType, FORM_CHAT)) {
            mHeadView.setTitle(YHDXUtils.getResString(R.string.material_chat_title));
            mTipsText.setVisibility(View.GONE);
        } else {
            mHeadView.setTitle(YHDXUtils.getResString(R.string.material_select_title));
            mSaveBtn.setVisibility(View.GONE);
            if (mSellerStoryEntity != null) {
                String s = "";
                if (mSellerStoryEntity.share != null) {
                    s = mSellerStoryEntity.share.shareurl;
                }
                // Example: a body with a share URL gives the seek_transmit_tips text formatted
                // with both; with no share object the URL stays empty and the body alone is
                // copied.
                CopyUtils.copysText(this, builderShareText(mSellerStoryEntity.storybody, s));
            }
            mTipsText.setVisibility(View.VISIBLE);
        }
        mPresentationid = getIntent().getStringExtra("key_id");
        mGridview.setAdapter(mChatMaterialAdapter);
        mChatPresent = new ChatPresent(this);
        // The action button retries only while it shows the refresh label; taps on other prompts
        // shown by the loading view are ignored.
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });
        // Saving needs storage access; when checkScrdStorage returns false the tap does nothing
        // here.
        mSaveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检查存储权限
                if (checkScrdStorage()) {
                    saveJob();
                }
            }
        });
        mTransmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检查存储权限
                if (checkScrdStorage()) {
                    // Chat forwarding works on the selected images and videos; story forwarding
                    // also carries the story's text, share URL, date and id.
                    if (TextUtils.equals(mFromType, FORM_CHAT))
                        transmitJob();
                    else transmitJob(mSellerStoryEntity);
                }
            }
        });

        mOptionLayout.setVisibility(View.VISIBLE);
        // The first three buttons queue a TransmitEngine task with type 1, 2 or 3 and log the
        // channel to analytics; the fourth shares the story as a mini program.
        transmitShare.transmitShareViewClick(new TransmitShareView.TransmitShareViewClick() {
            @Override
            public void wechatClick() {
                if (checkScrdStorage()) {
                    transmitJobHandelr(mSellerStoryEntity, 1);
                    track("wxfriend", mid);
                }
            }

            @Override
            public void circleClick() {
                if (checkScrdStorage()) {
                    transmitJobHandelr(mSellerStoryEntity, 2);
                    track("wxCircl", mid);
                }
            }

            @Override
            public void imageClick() {
                if (checkScrdStorage()) {
                    transmitJobHandelr(mSellerStoryEntity, 3);
                    track("saveimage", mid);
                }
            }

            @Override
            public void storyShareClick() {
                if (ShareManager.getInstance().checkScrdStorage()) {
                    shareNoteAction(mSellerStoryEntity.merchandiseId, 2);
                    track("note", mid);
                }
            }
        });


        // Only the chat source loads from the server at once; the story sources fill the grid
        // later from the poster result.
        if (TextUtils.equals(mFromType, FORM_CHAT)) {
            mLoadingView.prepareLoading().show();
            load(true);
        }

        // The chat launcher passes no story: the share poster and story images below are for the
        // other sources.
        if (mSellerStoryEntity == null) return;
        // The loading view stays up until a ShareLiveConverMsg arrives; the poster view is made
        // visible so it can be rendered and saved as the cover.
        mLoadingView.prepareLoading().show();
        shareliveproductshareview.setVisibility(View.VISIBLE);
        shareliveproductshareview.requestData(mSellerStoryEntity.merchandiseId, "", "", 2, false);
        // Both branches register this activity as the ShareManager listener and request share data
        // for the story with type 2.
        if (isMaterial) {
            initMaterialImage();
        } else {
            initShareImage();
        }
    }

    /**
     * Requests share details for the story and, when the reply succeeds with code COMPLETE and
     * carries a merchandise block, shares a mini program built from its story body, mini-program
     * URL and image; a failed request shows the reply's message.
     */
    public void shareNoteAction(String merchandiseId, int shareType) {
        RequestHandler.getLiveShareType(new ReqShareTypeEntity(2, merchandiseId, mSellerStoryEntity.storyid), new HttpTaskListener<RespShareDetailsEntity>(RespShareDetailsEntity.class) {
            @Override
            public void onResponse(RespShareDetailsEntity respStepModel, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (respStepModel.code == Constants.COMPLETE) {
                        if (respStepModel.data != null) {
                            if (respStepModel.data.merchandise != null) {
                                String storyImage = respStepModel.data.merchandise.storyImage;
                                String storyBody = respStepModel.data.merchandise.storyBody;
                                String storyWeappUrl = respStepModel.data.merchandise.storyWeappUrl;
                                WechatUtils.shareMiniProgram(respStepModel.data.merchandise.storyBody, storyWeappUrl, storyBody, storyImage, false);
                            }
                        }
                    }
                } else {
                    ToastUtils.showToast(respStepModel.msg);
                }
            }
        }, ChatMaterialActivity.this);
    }

    /**
     * Registers for onSuccess, onFinish and onError before asking ShareManager for the story's
     * share data; onError publishes a failed ShareLiveConverMsg so the grid still fills.
     */
    private void initShareImage() {
        ShareManager.getInstance().setOnShareInfoListener(this);
        ShareManager.getInstance().requestData(mid, mSellerStoryEntity.storyid, 2);
    }

    private void initMaterialImage() {
        ShareManager.getInstance().setOnShareInfoListener(this);
        ShareManager.getInstance().requestData(mid, mSellerStoryEntity.storyid, 2);
    }

    /**
     * Builds a text button in the header's right slot that toggles select mode; taps are ignored
     * while the adapter is missing or empty.
     */
    private void initHead() {
        FrameLayout rightBtn = mHeadView.getRightBtn();
        mRightText = new TextView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mRightText.setLayoutParams(layoutParams);
        mRightText.setGravity(Gravity.CENTER);
        mRightText.setText(YHDXUtils.getResString(R.string.material_select_right));
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
        linearLayout.setPadding(0, 0, DisplayMetricsUtils.dip2px(15), 0);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChatMaterialAdapter == null || mChatMaterialAdapter.isEmpty())
                    return;
                boolean editStatus = mChatMaterialAdapter.getEditStatus();
                setSelectMode(editStatus);
            }
        });
        linearLayout.addView(mRightText);
        rightBtn.addView(linearLayout);
        mHeadView.setRightBtnVisibility(View.VISIBLE);
    }

    /**
     * Takes the current edit state and flips it: leaving edit mode hides the option buttons,
     * entering it shows them; the selection is cleared either way so no earlier picks survive the
     * switch.
     */
    private void setSelectMode(boolean editStatus) {
        if (editStatus) {
            mChatMaterialAdapter.clearSelect();
            mChatMaterialAdapter.setEditStatus(false);
            mChatMaterialAdapter.postInvalidate();
            mOptionLayout.setVisibility(View.GONE);
        } else {
            mChatMaterialAdapter.clearSelect();
            mChatMaterialAdapter.setEditStatus(true);
            mChatMaterialAdapter.postInvalidate();
            mOptionLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the grid for the story: each story image becomes a preselected "img" item, and a
     * saved cover, if any, goes first as a "local" item. Example: a cover plus three images gives
     * four items, all selected, with the cover at index 0.
     */
    private void showEntity(RespSellerStoryEntity.SellerStoryEntity entity) {
        List<ChatMaterialInfoEntity> datas = new ArrayList<>();
        if (entity != null && entity.images != null && entity.images.length > 0) {
            String[] images = entity.images;
            for (int i = 0; i < images.length; i++) {
                ChatMaterialInfoEntity chatMaterialInfoEntity = new ChatMaterialInfoEntity();
                chatMaterialInfoEntity.select = true;
                chatMaterialInfoEntity.msgtype = "img";
                chatMaterialInfoEntity.url = images[i];
                datas.add(chatMaterialInfoEntity);
            }
        }
        List<ChatMaterialInfoEntity> datas2 = new ArrayList<>();
        if (!TextUtils.isEmpty(mCoverImage)) {
            ChatMaterialInfoEntity chatMaterialInfoEntity = new ChatMaterialInfoEntity();
            chatMaterialInfoEntity.select = true;
            chatMaterialInfoEntity.msgtype = "local";
            chatMaterialInfoEntity.url = mCoverImage;
            datas2.add(chatMaterialInfoEntity);
            datas2.addAll(datas);
        } else {
            datas2.addAll(datas);
        }
        mChatMaterialAdapter.update(datas2);
    }

    /**
     * Asks the presenter for the material list of mPresentationid; the reply comes back through
     * completeChatMaterialInfo or showErrorView.
     */
    private void load(boolean refresh) {
        ReqChatMaterialInfoEntity chatMaterialEntity = new ReqChatMaterialInfoEntity(mPresentationid);
        mChatPresent.chatMaterialInfo(chatMaterialEntity);
    }

    /**
     * Queues an image download for each selected item. The task key is the hash of the raw URL
     * while the download address is the URL normalised by ImageLoaderConfig, so the same item
     * always maps to the same key.
     */
    private void saveJob() {
        if (mHandlering) {
            ToastUtils.showToast(R.string.chat_save_ings);
            return;
        }
        // An empty grid returns silently, while a grid with nothing selected shows a toast
        // instead.
        if (mChatMaterialAdapter.isEmpty())
            return;
        List<ChatMaterialInfoEntity> select = mChatMaterialAdapter.getSelect();
        if (select == null || select.size() == 0) {
            ToastUtils.showToast(R.string.chat_save_save_empty);
            return;
        }
        mHandlering = true;
        for (ChatMaterialInfoEntity entity : select) {
            String unification = ImageLoaderConfig.unification(entity.url);
            DonwloadEngine.getInstante().addImageTask(String.valueOf(entity.url.hashCode()), unification, "chatMaterial");
        }
        // The toast only reports that the downloads were queued; success or failure is reported
        // per message by mChatMaterialMsg.
        ToastUtils.showToast(R.string.material_select_savetips);
    }

    /**
     * Queues a video download for each selected video, keyed like saveJob by the URL's hash;
     * returns quietly when there is nothing to download.
     */
    private void donwloadVideoJob() {
        if (mChatMaterialAdapter.isEmpty())
            return;
        List<ChatMaterialInfoEntity> mSelect = mChatMaterialAdapter.getSelectVideo();
        if (mSelect == null || mSelect.size() == 0)
            return;
        for (ChatMaterialInfoEntity entity : mSelect)
            DonwloadEngine.getInstante().addVideoTask(String.valueOf(entity.url.hashCode()), entity.url, "chatMaterial");
    }

    /**
     * Picks the forward path from the selection: nothing selected shows a toast; more than nine
     * images shows a limit dialog (10 selected gives a dialog quoting 10); images with videos ask
     * for confirmation under the "vodeolimit" tag; videos alone are only downloaded; images alone
     * open the share dialog.
     */
    private void transmitJob() {
        if (mChatMaterialAdapter.isEmpty())
            return;
        mTransmits = mChatMaterialAdapter.getSelectImage();
        List<ChatMaterialInfoEntity> vodeos = mChatMaterialAdapter.getSelectVideo();
        if ((mTransmits == null || mTransmits.size() == 0)
                && (vodeos == null || vodeos.size() == 0)) {
            ToastUtils.showToast(R.string.chat_save_tra_empty);
            return;
        }
        if (mTransmits.size() > 9) {
            startMessageDialog("", YHDXUtils.getFormatResString(R.string.chat_save_save_transmit_limit, String.valueOf(mTransmits.size())), YHDXUtils.getResString(R.string.common_dialog_ok), "", "limit", false);
            return;
        }
        // With both kinds selected, the dialog text quotes both counts, e.g. 3 images and 2
        // videos; forwarding then resumes from onDialogNegativeClick.
        if (vodeos != null && vodeos.size() > 0) {
            if (mTransmits != null && mTransmits.size() > 0) {
                String s = AppContext.getApp().getString(R.string.chat_save_save_transmit_v, String.valueOf(mTransmits.size()), String.valueOf(vodeos.size()));
                startMessageDialog("", s, YHDXUtils.getResString(R.string.common_cancel), YHDXUtils.getResString(R.string.dialog_notice_ensure), "vodeolimit", false);
            } else {
                ToastUtils.showToast(R.string.material_select_savetips);
                donwloadVideoJob();
            }
        } else transmitJob(mTransmits);

    }

    /**
     * Opens the share dialog with only the image URLs and then queues downloads of any selected
     * videos, so a mixed selection forwards the images and saves the videos.
     */
    private void transmitJob(List<ChatMaterialInfoEntity> mTransmits) {
        if (mTransmits == null) return;
        try {
            LoadingDialog loadingDialog = getLoadingDialog();
            List<String> images = new ArrayList<>();
            for (int i = 0; i < mTransmits.size(); i++) {
                images.add(mTransmits.get(i).url);
            }
            // Share URL, text, date and story id are left empty here; only the images and the
            // loading dialog are supplied.
            TransmitOptionEntity transmitOptionEntity = new TransmitOptionEntity("", "", images, "", "", loadingDialog);
            transmitOptionEntity.mSellerStoryEntity = mSellerStoryEntity;
            TransmitUtils.builderhareDialog(this, transmitOptionEntity, "transmit");
            donwloadVideoJob();
        } catch (Exception e) {
        }
    }

    /**
     * Queues a forward of the selected images through TransmitEngine for share-view button type 1,
     * 2 or 3 instead of opening a dialog; it stops when there is no story, or with a toast when no
     * image is selected.
     */
    private void transmitJobHandelr(RespSellerStoryEntity.SellerStoryEntity sellerStoryEntity, int type) {
        if (sellerStoryEntity == null) return;
        try {
            mTransmits = mChatMaterialAdapter.getSelectImage();
            if (mTransmits == null || mTransmits.size() == 0) {
                ToastUtils.showToast(R.string.chat_save_tra_empty);
                return;
            }
            LoadingDialog loadingDialog = getLoadingDialog();
            List<String> images = new ArrayList<>();
            // Image URLs are copied only while the story has an image array; otherwise the task
            // goes out with an empty list.
            if (sellerStoryEntity.images != null && mTransmits.size() > 0) {
                for (int i = 0; i < mTransmits.size(); i++) {
                    images.add(mTransmits.get(i).url);
                }
            }
            TransmitOptionEntity transmitOptionEntity = new TransmitOptionEntity(
                    "", "", images, "", "", loadingDialog);
            transmitOptionEntity.mSellerStoryEntity = mSellerStoryEntity;
            transmitOptionEntity.type = type;
            TransmitEngine.getInstante().addTask(transmitOptionEntity);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * Story variant of forwarding: the share dialog gets the story's share URL (empty when it has
     * no share object), body, date and id together with the selected images.
     */
    private void transmitJob(RespSellerStoryEntity.SellerStoryEntity sellerStoryEntity) {
        if (sellerStoryEntity == null) return;
        try {
            mTransmits = mChatMaterialAdapter.getSelectImage();
            if (mTransmits == null || mTransmits.size() == 0) {
                ToastUtils.showToast(R.string.chat_save_tra_empty);
                return;
            }
            LoadingDialog loadingDialog = getLoadingDialog();
            List<String> images = new ArrayList<>();
            if (sellerStoryEntity.images != null && mTransmits.size() > 0) {
                for (int i = 0; i < mTransmits.size(); i++) {
                    images.add(mTransmits.get(i).url);
                }
            }
            TransmitOptionEntity transmitOptionEntity = new TransmitOptionEntity(
                    sellerStoryEntity.share != null ? sellerStoryEntity.share.shareurl : "", sellerStoryEntity.storybody, images, sellerStoryEntity.dateline, sellerStoryEntity.storyid, loadingDialog);
            transmitOptionEntity.mSellerStoryEntity = mSellerStoryEntity;
            TransmitUtils.builderhareDialog(this, transmitOptionEntity, "transmit");
        } catch (Exception e) {
        }
    }

    /**
     * A refresh reply replaces the grid, or shows the empty prompt when its list is empty; a
     * non-refresh reply appends. A null reply shows the empty prompt only when the grid has
     * nothing, so items already shown stay.
     */
    @Override
    public void completeChatMaterialInfo(boolean refresh, boolean fromCache, RespChatMaterialiInfo entity) {

        if (entity != null) {
            if (refresh) {
                mLoadingView.hide();
                if (entity.data != null && entity.data.size() > 0) {
                    mChatMaterialAdapter.update(entity.data);
                } else {
                    mLoadingView.prepareEmptyPrompt(R.drawable.material_ic_none, R.string.chat_material_empty).show();
                }

            } else {
                mLoadingView.hide();
                mChatMaterialAdapter.addAll(entity.data);
            }
        } else {
            mLoadingView.hide();
            if (mChatMaterialAdapter == null || mChatMaterialAdapter.getCount() == 0) {
                mLoadingView.prepareEmptyPrompt(R.drawable.material_ic_none, R.string.chat_material_empty).show();
            }
        }
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void setPresenter(ChatContract.Presenter present) {

    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void completeChatroomGoing(RespChatroomGoingEntity entity) {

    }

    @Override
    public void completeChatroomClose(RespChatroomCloseEntity entity) {

    }

    @Override
    public void completeChatroomDisable(RespChatroomDisableEntity entity) {

    }

    @Override
    public void completeChatroomALLMessage(RespChatMessageEntity entity) {

    }

    /**
     * Shows the empty prompt with the binding-empty text whenever the loading view exists.
     */
    @Override
    public void showErrorView() {
        if (mLoadingView != null) {
            if (mChatMaterialAdapter == null || mChatMaterialAdapter.getCount() == 0) {
                mLoadingView.prepareEmptyPrompt(R.drawable.weixin_empty, R.string.binding_empty).show();
            } else
                mLoadingView.prepareEmptyPrompt(R.drawable.weixin_empty, R.string.binding_empty).show();
        }
    }

    /**
     * Subscribed as the field is initialised. Status 1 means success and 2 failure; type 1 is an
     * image and 2 a video. Any message clears the busy flag, even one matching none of these
     * pairs.
     */
    private EventHub.Subscriber<ChatMaterialMsg> mChatMaterialMsg = new EventHub.Subscriber<ChatMaterialMsg>() {
        @Override
        public void onPublish(ChatMaterialMsg message) {
            mHandlering = false;
            if (message.status == 1 && message.type == 1) {
                ToastUtils.showToast("图片已保存到相册");
            } else if (message.status == 2 && message.type == 1) {
                ToastUtils.showToast("图片保存失败,请重试");
            } else if (message.status == 1 && message.type == 2) {
                ToastUtils.showToast("视频已经下载完成");
            } else if (message.status == 2 && message.type == 2) {
                ToastUtils.showToast("视频下载失败,请重试");
            }
        }
    }.subsribe();

    /**
     * Any forward-refresh message opens the share tips dialog over this activity.
     */
    private EventHub.Subscriber<TransmitRefreshMsg> TransmitRefresh = new EventHub.Subscriber<TransmitRefreshMsg>() {
        @Override
        public void onPublish(TransmitRefreshMsg message) {
            new ShareTipsDialog(ChatMaterialActivity.this).showDialog();
        }
    }.subsribe();

    /**
     * Handles the poster result. The poster view is hidden in every case; a failure, or a success
     * with storage not allowed, fills the grid with story images only; a success with storage
     * allowed saves the cover first, or shows the images when there is no cover.
     */
    private EventHub.Subscriber<ShareLiveConverMsg> mShareLiveConverMsgs = new EventHub.Subscriber<ShareLiveConverMsg>() {
        @Override
        public void onPublish(ShareLiveConverMsg message) {
            if (shareliveproductshareview != null) {
                shareliveproductshareview.setVisibility(View.GONE);
            }
            if (message.view == null && !message.isSuccess) {
                mLoadingView.hide();
                showEntity(mSellerStoryEntity);
                return;
            }
            if (message.isSuccess) {
                // A cover is saved only when the message carries a cover image. The message is
                // kept for saveConver, and saveImage marks the save as pending until storage is
                // granted.
                if (!TextUtils.isEmpty(message.coverImage)) {
                    mShareLiveConverMsg = message;
                    saveImage = true;
                }
                if (ShareManager.getInstance().checkScrdStorage()) {
                    if (!TextUtils.isEmpty(message.coverImage)) saveConver();
                    else showEntity(mSellerStoryEntity);
                    mLoadingView.hide();
                } else {
                    mLoadingView.hide();
                    showEntity(mSellerStoryEntity);
                }
            } else {
                mLoadingView.hide();
                showEntity(mSellerStoryEntity);
            }
        }
    }.subsribe();

    @Override
    public void alertMessage(String title, String message, String okstr, String noStr) {

    }

    @Override
    public void onDialogPositiveClick(String tag) {

    }

    /**
     * Only the "vodeolimit" confirmation continues forwarding, using the images stored in
     * mTransmits; the video downloads follow inside transmitJob.
     */
    @Override
    public void onDialogNegativeClick(String tag) {
        if (TextUtils.equals(tag, "vodeolimit"))
            transmitJob(mTransmits);
    }

    @Override
    public void detach() {

    }

    /**
     * Chat launcher: the id goes into key_id and key_from gets the chat-forward analytics name.
     */
    public static void gotoActivity(Activity activity, String id) {
        Intent intent = new Intent(activity, ChatMaterialActivity.class);
        intent.putExtra("key_type", FORM_CHAT);
        intent.putExtra("key_id", id);
        intent.putExtra("key_from", YHDXUtils.getResString(R.string.track_chat_transmit_click_name));
        activity.startActivity(intent);
    }

    /**
     * Story launcher that also passes a room id under room_id; is_story is not set, so isMaterial
     * stays false.
     */
    public static void gotoActivity(Activity activity, RespSellerStoryEntity.SellerStoryEntity sellerStoryEntity, String from, String id, String roomId) {
        Intent intent = new Intent(activity, ChatMaterialActivity.class);
        intent.putExtra("key_type", FORM_OTHER);
        intent.putExtra("key_date", sellerStoryEntity);
        intent.putExtra("key_from", from);
        intent.putExtra("key_id", id);
        intent.putExtra("room_id", roomId);
        activity.startActivity(intent);
    }

    /**
     * Story launcher that sets is_story from isMaterial.
     */
    public static void gotoActivity(Activity activity, RespSellerStoryEntity.SellerStoryEntity sellerStoryEntity, String from, String id, boolean isMaterial) {
        Intent intent = new Intent(activity, ChatMaterialActivity.class);
        intent.putExtra("key_type", FORM_OTHER);
        intent.putExtra("key_date", sellerStoryEntity);
        intent.putExtra("key_from", from);
        intent.putExtra("key_id", id);
        intent.putExtra("is_story", isMaterial);
        activity.startActivity(intent);
    }

    /**
     * Renders the poster view into an image with the cover from mShareLiveConverMsg, keeps the
     * returned path as mCoverImage, clears the pending flag and redraws the grid with the cover
     * first. Runs directly after a successful poster or later from the permission result.
     */
    private void saveConver() {
        if (mChatMaterialMsg == null) return;
        mCoverImage = ShareManager.getInstance().saveImage(shareliveproductshareview.getView(), mShareLiveConverMsg.coverImage, 103, false);
        saveImage = false;
        mLoadingView.hide();
        if (mSellerStoryEntity != null && mSellerStoryEntity.images == null) {
            mSellerStoryEntity.images = new String[1];
        }
        showEntity(mSellerStoryEntity);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A request made while another is still open comes back at once with no results.
        if (grantResults.length == 0) return;
        // Request codes 225 and 226 are handled alike: a grant finishes a pending cover save, a
        // denial shows a storage-denied toast and leaves the grid without a cover.
        switch (requestCode) {
            case 225:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (saveImage)
                        saveConver();
                } else {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            case 226:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (saveImage)
                        saveConver();
                } else {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            default:
        }
    }

    /**
     * Example: with a share URL the seek_transmit_tips string is formatted with the body, then the
     * URL; with a null or empty URL the body is returned unchanged.
     */
    public String builderShareText(String body, String shareurl) {
        String text = "";
        if (!TextUtils.isEmpty(shareurl)) {
            text = AppContext.getApp().getString(R.string.seek_transmit_tips,body,shareurl);
        } else {
            text = body;
        }
        return text;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFinish(RespShareDetailsEntity.ShareDetailEntity detailsEntity) {
        if (shareliveproductshareview != null && detailsEntity != null) {

        }

    }

    /**
     * Publishes a failed poster message with no view, which makes mShareLiveConverMsgs hide the
     * loading view and fill the grid with story images.
     */
    @Override
    public void onError() {
        new ShareLiveConverMsg(null, false, "").publish();

    }

    /**
     * Logs a share event with the content type fixed to graphic, plus the channel name and the id
     * passed in.
     */
    private void track(String content, String id) {
        Map<String, Object> map = new HashMap<>();
        //分享方式：wxfriend  wxCircl  saveimage  note
        map.put("type_var", "graphic");
        map.put("share_var", content);
        map.put("productid_var", id);
        YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(), "shareassets_enent", map);
    }
}
