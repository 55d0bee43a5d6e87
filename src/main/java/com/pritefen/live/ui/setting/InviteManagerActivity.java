/*
 * Shows the inviting manager's card, filled from a serialized entity passed in the Intent: avatar,
 * nickname, WeChat ID with a copy action, and a QR code that can be saved to the gallery. Changing
 * the manager runs through two dialogs driven by ManagerChangeCodeMsg events: first a change
 * dialog, then, after a successful check, an affirm dialog. A later event can replace the entity
 * and redraw the page, and the click handlers read whatever entity is current at the time.
 */
package com.pritefen.live.ui.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppConfig;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.ManagerChangeCodeMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.resp.RespSelectionWXCardEntity;
import com.pritefen.live.ui.setting.dialog.ManagerInfoAffirmDialogFragment;
import com.pritefen.live.ui.setting.dialog.ManagerInfoChangeDialogFragment;
import com.pritefen.live.ui.setting.util.ManagerChangeUtil;
import com.pritefen.live.utils.GalleryUtils;
import com.pritefen.live.utils.InputManager;
import com.pritefen.live.utils.SDCardUtil;

/**
 * 邀请掌柜页面
 */
public class InviteManagerActivity extends BaseActivity{

    @BindView(R.id.invite_manager_adv)
    SimpleDraweeView sdvHeaderIcon;

    @BindView(R.id.invite_manager_tv_name)
    TextView tvManagerName;

    @BindView(R.id.invite_manager_iv_change_manager)
    ImageView ivChangeClick;

    @BindView(R.id.invite_manager_tv_change_manager)
    TextView tvChangeClick;

    @BindView(R.id.invite_manager_view_split_bottom)
    View viewSplitBottom;

    @BindView(R.id.invite_manager_ll_center)
    LinearLayout llManagerWxNumber;

    @BindView(R.id.invite_manager_tv_wx_code)
    TextView tvManagerWXNumber;

    @BindView(R.id.invite_manager_sdv_wx_code)
    SimpleDraweeView sdvManagerWXCode;

    @BindView(R.id.invite_manager_sdv_wx_code_download)
    TextView tvDownLoad;

    /**
     * Kept as fields so the event subscriber can dismiss the dialog it opened; the change dialog
     * must exist before a code 1 message arrives, and the affirm dialog before code 2.
     */
    private ManagerInfoChangeDialogFragment managerInfoChangeDialog;
    private ManagerInfoAffirmDialogFragment managerInfoAffirmDialog;
    private RespSelectionWXCardEntity.SelectionWXEntity entity;

    /**
     * Intent extra key; whoever starts this activity must put a Serializable SelectionWXEntity
     * under it.
     */
    public static final String INVITE_MANAGER_DATA = "invite_manager_data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content is set and views are bound before super.onCreate, so anything the base class
        // runs during its onCreate can already use the bound fields.
        setContentView(R.layout.activity_invite_manager_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Hides the soft keyboard through tvChangeClick while that view still exists.
        InputManager.closeInputMethod(tvChangeClick);
        super.onDestroy();
    }

    @Override
    protected void initData() {
        super.initData();
        mHeadView.setTitle(R.string.invite_manager_title);
        mHeadView.setOnLeftBtnClickListener(this);
        Intent intent = getIntent();
        entity = (RespSelectionWXCardEntity.SelectionWXEntity)intent.getSerializableExtra(INVITE_MANAGER_DATA);
        // Without the extra, the page keeps its layout defaults and nothing is filled in.
        if (entity == null)
            return;
        setPageData(entity);
    }

    private void setPageData(RespSelectionWXCardEntity.SelectionWXEntity entity){
        // Only modified == 1 shows the change controls; any other value hides both of them.
        if (entity.modified == 1) {
            ivChangeClick.setVisibility(View.VISIBLE);
            tvChangeClick.setVisibility(View.VISIBLE);
        }
        else{
            ivChangeClick.setVisibility(View.GONE);
            tvChangeClick.setVisibility(View.GONE);
        }
        ImageLoader.loadCircleImageView(entity.avatar,sdvHeaderIcon,"!/fw/120" , R.drawable.default_icon, 30, 30);
        if (!TextUtils.isEmpty(entity.nickname))
            tvManagerName.setText(entity.nickname);
        // An empty or null WeChat ID hides its row and the split line below it; the same rule
        // hides the QR image and the download button when the code URL is empty.
        if (!TextUtils.isEmpty(entity.weChatId)) {
            tvManagerWXNumber.setText("微信号：" + entity.weChatId);
            llManagerWxNumber.setVisibility(View.VISIBLE);
            viewSplitBottom.setVisibility(View.VISIBLE);
        }
        else {
            llManagerWxNumber.setVisibility(View.GONE);
            viewSplitBottom.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(entity.weChatQRCode)) {
            ImageLoader.loadImageViews(entity.weChatQRCode, sdvManagerWXCode,"!/fw/120" , R.drawable.default_product_home, 200, 200);
            sdvManagerWXCode.setVisibility(View.VISIBLE);
            tvDownLoad.setVisibility(View.VISIBLE);
        }
        else{
            sdvManagerWXCode.setVisibility(View.GONE);
            tvDownLoad.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.invite_manager_iv_change_manager
            , R.id.invite_manager_sdv_wx_code_download, R.id.invite_manager_tv_change_manager
            , R.id.dialog_zxs_wx_info_iv_number_copy})
    public void onClickView(View view) {
        // The head-view back case is not among the @OnClick ids, so it runs only if something else
        // calls this method with that view.
        switch (view.getId()) {
            // 点击头部导航的返回按钮
            case R.id.common_head_left_lay:
                finish();
                break;
            // 点击复制微信号
            case R.id.dialog_zxs_wx_info_iv_number_copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the current entity's WeChat ID as plain text, labelled weChatId.
                cmb.setPrimaryClip(ClipData.newPlainText("weChatId", entity.weChatId));
                ToastUtils.showToast(R.string.dialog_fragment_zxs_wx_info_copy_number);
                break;
            // 点击更换邀请掌柜
            case R.id.invite_manager_iv_change_manager:
            case R.id.invite_manager_tv_change_manager:
                managerInfoChangeDialog = new ManagerInfoChangeDialogFragment();
                Bundle bundle = new Bundle();
                // The change dialog receives modifyLeaderText as its subtitle argument.
                bundle.putSerializable("manager_change_sub_title", entity.modifyLeaderText);
                managerInfoChangeDialog.setArguments(bundle);
                managerInfoChangeDialog.show(getSupportFragmentManager(), "ManagerInfoChangeDialogFragment");
                break;
            // 点击下载图片
            case R.id.invite_manager_sdv_wx_code_download:
                saveImage(entity.weChatQRCode);
                break;
            default:
                break;
        }
    }

    /**
     * Created and subscribed while the activity is constructed, through the subsribe call in the
     * field initializer.
     */
    private EventHub.Subscriber<ManagerChangeCodeMsg> managerChangeCodeMsg = new EventHub.Subscriber<ManagerChangeCodeMsg>(){
        @Override
        public void onPublish(ManagerChangeCodeMsg msg) {
            // code = 0  请求校验接口异常
            if (msg.code == 0)
                ToastUtils.showToast(msg.msg);
            // code = 1  请求校验成功
            else if (msg.code == 1){
                // A passed check swaps the change dialog for the affirm dialog and hands the new
                // dialog the entity carried by the message.
                managerInfoChangeDialog.dismissDialog();
                InputManager.closeInputMethod(ivChangeClick);
                managerInfoAffirmDialog = new ManagerInfoAffirmDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("manager_change_affirm_entity", msg.entity);
                managerInfoAffirmDialog.setArguments(bundle);
                managerInfoAffirmDialog.show(getSupportFragmentManager(), "ManagerInfoAffirmDialogFragment");
            }
            // code = 2  更换邀请掌柜成功
            else if (msg.code == 2){
                ManagerChangeUtil.getManagerInfo();
                managerInfoAffirmDialog.dismissDialog();
                ToastUtils.showToast("更换邀请掌柜成功");
            }
            // code = 3  请求绑定接口异常
            else if (msg.code == 3)
                ToastUtils.showToast(msg.msg);
            // code = 4  请求选品卡片信息接口成功
            else if (msg.code == 4) {
                // Replacing entity also points the copy, change and download actions at the new
                // data.
                entity = msg.entity;
                setPageData(entity);
            }
        }
    }.subsribe();

    /**
     * 保存当前二维码图片
     * @param picUrl  图片地址
     */
    private void saveImage(String picUrl){
        String imgPathToCard = "";
        // The download button is disabled for the duration of the save and is re-enabled only if
        // the save succeeds.
        tvDownLoad.setEnabled(false);
        String imgName = "";
        boolean succ = false;
        try{
            // The saved picture is the QR view drawn at its current on-screen size, not the
            // downloaded file. A view that has not been laid out yet has zero size, so
            // createBitmap throws and the failure branch runs.
            Bitmap bitmap = Bitmap.createBitmap(sdvManagerWXCode.getWidth(), sdvManagerWXCode.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            sdvManagerWXCode.draw(c);
            if (bitmap != null){
                // The name comes from the URL's hashCode, so saving the same URL again writes the
                // same file; a URL hashing to 12345 becomes 12345.jpg under the share image path.
                String id = String.valueOf(picUrl.hashCode());
                imgName = id + ".jpg";
                imgPathToCard = AppConfig.getInstant().getShareImagePath() + "/" +
                        imgName;
                SDCardUtil.saveBitmap(imgPathToCard, bitmap);
                succ = true;
            }
        }catch (Exception e){
            Logger.exception(e);
        }finally {
            // Only a file that was actually saved is registered through GalleryUtils.insertMedia,
            // and its folder refreshed, so that it shows up in the gallery.
            if (succ){
                GalleryUtils.insertMedia(imgPathToCard, imgName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                ToastUtils.showToast(R.string.wx_card_save_success);
                tvDownLoad.setEnabled(true);
            }else {
                ToastUtils.showToast(R.string.dialog_fragment_zxs_wx_info_save_code_fail);
                tvDownLoad.setEnabled(false);
            }
        }
    }
}
