/*
 * Lets a user write a post of text plus either a set of images or one video, linked to a product,
 * and hands it to a SeekContract presenter to create. The two gotoActivity overloads open the
 * screen with an edit type of "camera" or "video". handle uses that type to switch between the
 * image grid and the video preview, and it runs again after each album, video or close action. In
 * image mode the list carries an add-tile entry, which is the add drawable id as a string, and new
 * album picks replace it. publish validates the input and blocks double submission through
 * mPublishing, which the presenter callbacks clear; the draft text is kept in shared preferences
 * per user until a story is created.
 */
package com.pritefen.live.ui.seek;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.ConferenceMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.resp.RespCarouselEntity;
import com.pritefen.live.protocol.entity.resp.RespCreatestoryEntity;
import com.pritefen.live.protocol.entity.resp.RespMerchlistEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.live.ui.seek.adapter.PublishImageAdapter;
import com.pritefen.live.ui.video.VideoActivity;
import com.pritefen.live.ui.video.bean.Video;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.PictureSelectUtil;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.SelectMapsUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.SeekPublishGridView;
import com.pritefen.live.view.SelectDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class SeekPublishActivity extends BaseActivity implements SelectDialogFragment.SelectDialogListener,SeekContract.View{

    @BindView(R.id.publish_content_edit)
    EditText mContentEdit;
    @BindView(R.id.publish_grid)
    SeekPublishGridView mGridView;
    /**
     * Drawable id used as a sentinel item: its string form marks the add tile both in mItems and
     * in the adapter's list.
     */
    public static int mAddImage = R.drawable.xw_ic_add;
    private PublishImageAdapter mPublishImageAdapter;
    /**
     * Paths shown in the image grid; in camera mode handle appends the add-tile entry while there
     * are fewer than nine entries, and takeSuccess drops the last entry before appending new
     * picks.
     */
    private List<String> mItems;
    /**
     * Id of the chosen product; empty means none, which publish rejects unless checkSeekIdentity
     * is true.
     */
    private String  mMerchandiseid = "";
    @BindView(R.id.publish_product_iv)
    ImageView mProductImage;
    @BindView(R.id.publish_product_tv)
    TextView mProductText;
    @BindView(R.id.publish_product_layout)
    RelativeLayout mProductLayout;
    @BindView(R.id.publish_video_layout)
    FrameLayout mVideoLayout;
    @BindView(R.id.publish_video_iv)
    SimpleDraweeView mVideoImage;
    private Video mVideo;
    private SeekContract.Presenter     mPresenter;
    /**
     * Set when a create request starts; cleared by completeCreatestory and by the hideLoadingView,
     * showMessage and showErrorView callbacks, so a failed attempt can be retried.
     */
    private boolean                    mPublishing;//是否正在发布
    /**
     * Set after a successful create so that onSaveInstanceState does not write back the draft that
     * completeCreatestory just cleared.
     */
    private boolean                    mPublishStatus;//是否发布
    /**
     * Created on the activity's thread and passed to SeekPresenter in initData.
     */
    private Handler                    handler = new Handler();
    @BindView(R.id.publish_video_close_layout)
    RelativeLayout mPublishVideoCloseLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the bound fields
        // already exist when the base class continues its setup.
        setContentView(R.layout.activity_publish_message_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void initData() {
        super.initData();
        initHead();

        mPresenter = new SeekPresenter(this,handler);

        // Seek-identity and saler-and-seller users get the publish title; all others get the
        // material title and another hint. The same test later picks which product screen opens.
        if (BusinessUtils.checkSeekIdentity() || BusinessUtils.isSalerAndSeller()) {
            mHeadView.setTitle(R.string.publish_title);
        }else{
            mHeadView.setTitle(R.string.material_zhenxuan_title);
            mContentEdit.setHint(YHDXUtils.getResString(R.string.material_select_hint));
        }

        // The back button asks for confirmation instead of closing; the dialog carries a tag built
        // from this class, and its negative button finishes the activity in onDialogNegativeClick.
        mHeadView.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMessageDialog("", YHDXUtils.getResString(R.string.seek_close_crete), YHDXUtils.getResString(R.string.seek_close_edit), YHDXUtils.getResString(R.string.seek_close_cancel),Logger.makeTag(SeekPublishActivity.class),false);
            }
        });
        mHeadView.setOnRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SeekPublishActivity.this.publish();
            }
        });

        // Opens a product picker with the current id; onActivityResult reads the chosen product
        // back under request code 104.
        mProductLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BusinessUtils.checkSeekIdentity() || BusinessUtils.isSalerAndSeller()) {
                    PublishProductSeekActivity.gotoActivity(SeekPublishActivity.this,mMerchandiseid);
                }else{
                    PublishProductActivity.gotoActivity(SeekPublishActivity.this,mMerchandiseid);
                }

            }
        });
        mVideoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoActivity.gotoActivity(SeekPublishActivity.this,mVideo.getPath(),mVideo.getAlbum(), LoginEngine.getUser().userid);
            }
        });

        // Removing the video switches the screen to image mode; if mItems is null or empty, handle
        // shows only the add tile.
        mPublishVideoCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mVideo = null;
                handle("camera");
            }
        });
        // The adapter starts with no data; handle fills it.
        mPublishImageAdapter = new PublishImageAdapter(this,null);
        mGridView.setNumColumns(3);
        mGridView.setAdapter(mPublishImageAdapter);
        // Extras come from gotoActivity: key_images and key_edit_type from the image overload,
        // key_video and key_edit_type from the video overload. Extras that were not set read as
        // null.
        mItems              = getIntent().getStringArrayListExtra("key_images");
        String editType     = getIntent().getStringExtra("key_edit_type");
        mVideo =  (Video) getIntent().getSerializableExtra("key_video");
        handle(editType);
        mProductImage.setImageResource(R.drawable.xw_ic_product_n);
        // Restores a draft that onSaveInstanceState saved under "publish" plus the user id.
        String text =  SharedPreferencesUtils.getParam("publish"+LoginEngine.getUser().userid,"");
        if(!TextUtils.isEmpty(text)){
            mContentEdit.setText(text);
            mContentEdit.setSelection(text.length());
        }
    }

    @Override
    public void onDialogPositiveClick(String tag) {
        if(TextUtils.equals(tag,Logger.makeTag(SeekPublishActivity.class))){
        }
    }

    @Override
    public void onDialogNegativeClick(String tag) {
        if(TextUtils.equals(tag,Logger.makeTag(SeekPublishActivity.class))){
            finish();
        }
    }

    private void  publish(){
        // Blank or whitespace-only text is rejected before any other check.
        if (TextUtils.isEmpty(mContentEdit.getText().toString().trim())) {
            ToastUtils.showToast("内容不能为空");
            return;
        }
        if (mContentEdit.getText().toString().trim().length() < 1) {
            ToastUtils.showToast("内容不能为空");
            return;
        }
        if (mContentEdit.getText().toString().trim().length() < 1) {
            ToastUtils.showToast("内容不能为空");
            return;
        }
        // Only users without seek identity must pick a product.
        if (!BusinessUtils.checkSeekIdentity() && TextUtils.isEmpty(mMerchandiseid)) {
            ToastUtils.showToast("请选择一个商品");
            return;
        }
        // Grid visibility, set by handle, tells which mode the screen is in: the grid needs at
        // least one image, and otherwise a video is required.
        List<String> mImages = mPublishImageAdapter.buidlerList();
        if(mGridView.getVisibility() == View.VISIBLE && (mImages == null || mImages.size() == 0)){
            ToastUtils.showToast("请选择素材");
            return;
        }
        if(mGridView.getVisibility() != View.VISIBLE && mVideo == null){
            ToastUtils.showToast("请选择视频");
            return;
        }
        if(mPublishing){
            ToastUtils.showToast("视频正在上传");
            return;
        }
        // Set before the request so that repeated taps hit the in-flight check above.
        mPublishing = true;
        // Image posts send an empty video path and album, and video posts send null images; the
        // text is sent untrimmed.
        if(mGridView.getVisibility() == View.VISIBLE ){//图片
            mPresenter.createstory("","",mContentEdit.getText().toString(),
                    mPublishImageAdapter.buidlerList(),mMerchandiseid);
        }else{
            mPresenter.createstory(mVideo.getPath(),mVideo.getAlbum(),mContentEdit.getText().toString(), null,mMerchandiseid);
        }
    }

    public void selectDialog(){
        SelectMapsUtils.seekPublishItem(this,this);
    }

    public void startPhotoAlbum(){
        // Requests at most 9 - (count - 1) more pictures, counting one adapter item as the add
        // tile. For example, three photos plus the tile give a count of 4, so 6 more may be
        // picked.
        PictureSelectUtil.toAlbum(SeekPublishActivity.this, 9 - (mPublishImageAdapter.getCount() - 1), false);
    }
    /**
     * Called from the chooser that selectDialog opens: the content "video" opens the video picker
     * and "camera" opens the album.
     */
    @Override
    public void onDialogSelectClick(CharSequence tilte, CharSequence content, String tag) {//选择是照片 还是视频之后
        String para      = String.valueOf(content);
        if(TextUtils.equals("video",para)){
            PictureSelectUtil.toVideo(SeekPublishActivity.this);
        }else if(TextUtils.equals("camera", para)){
            startPhotoAlbum();
        }
    }

    /**
     * Camera mode shows the grid and makes sure mItems holds an add tile while it has fewer than
     * nine entries. Video mode shows the preview only when mVideo is set. Any other editType
     * changes nothing.
     */
    private void handle(String editType){
        if(TextUtils.equals("camera",editType)){
            mVideoLayout.setVisibility(View.GONE);
            mGridView.setVisibility(View.VISIBLE);
            // With no images, the list is just the add tile, and it is shown right away.
            if(mItems == null || mItems.size() <= 0){
                mItems = new ArrayList<>();
                mItems.add(String.valueOf(mAddImage));
                mPublishImageAdapter.update(mItems);
            }else {
                // At nine or more entries no add tile is appended.
                if(mItems.size() < 9){
                    // 列表中还没有加号时，在末尾补上
                    boolean hasAdd = TextUtils.equals(String.valueOf(mAddImage),mItems.get(0));
                    if(!hasAdd){
                        // Position 0 is checked first, and then every item is scanned, so an add
                        // tile anywhere in the list is never added twice.
                        for (String item:mItems ) {
                            if(TextUtils.equals(String.valueOf(mAddImage),item)){
                                hasAdd = true;
                            }
                        }
                        if(!hasAdd){
                            mItems.add(String.valueOf(mAddImage));
                        }
                    }
                }
                // After 200 ms this focuses the text box, then fills the adapter with update if it
                // is empty or calls postChange if it already has items, and finally invalidates
                // the root view.
                mGridView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mContentEdit.setFocusable(true);
                        mContentEdit.setFocusableInTouchMode(true);
                        mContentEdit.requestFocus();
                        mContentEdit.findFocus();
                        if(mPublishImageAdapter.getCount() == 0 ){
                            mPublishImageAdapter.update(mItems);
                        }else{
                            mPublishImageAdapter.postChange();
                        }
                        calculate();
                    }
                },200L);
            }
        }else if(TextUtils.equals("video", editType)){
            if(mVideo != null){
                mVideoLayout.setVisibility(View.VISIBLE);
                mGridView.setVisibility(View.GONE);
                // The tag holds the path of the thumbnail already loaded, so reopening the same
                // video skips the reload.
                if(!TextUtils.equals(String.valueOf(mVideoImage.getTag()),mVideo.getPath())){
                    mVideoImage.setTag(String.valueOf(mVideo.getPath()));
                    ImageLoader.loadVideoImage(mVideo.getPath(),mVideoImage);
                    // clearVideo runs on a new background thread, and mVideo is read again there,
                    // so a close tap made in between skips the call.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if(mVideo != null ){
                                ((SeekPresenter) mPresenter).clearVideo();
                            }
                        }
                    }).start();

                }
            }
        }
    }

    /**
     * Invalidates the whole window so the grid redraws after its data changes; any exception is
     * only logged.
     */
    private void calculate(){
        try {
            mGridView.getRootView().invalidate();
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * Replaces the left header icon with a 16dp text label padded 15dp on the left, and styles the
     * right button, whose click listener in initData calls publish.
     */
    private void initHead() {
        FrameLayout leftLayout = mHeadView.getLeftBtn();
        mHeadView.invisibleLeftImg();
        LinearLayout linearLayout = new LinearLayout(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setPadding(YHDXUtils.dip2px(15), 0, 0, 0);

        TextView item0 = new TextView(this);

        LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        item0.setLayoutParams(params0);
        item0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        item0.setText(YHDXUtils.getResString(R.string.dialog_notice_cancel));
        item0.setTextColor(ResourcesUtil.getResourcesColor(R.color.common_text_black_gray));
        linearLayout.addView(item0);
        leftLayout.addView(linearLayout);

        mHeadView.setRightBtnText(R.string.publish);
        mHeadView.setRightBtnTextSize(16);
        mHeadView.setRightBtnTextColor(R.color.color_991F5C);

    }
    @OnClick(R.id.publish_product_layout)
    public void onClick() {
    }

    /**
     * Opens the screen in image mode with the given paths; a null list is treated as empty by
     * handle.
     */
    public static void gotoActivity(Activity activity, ArrayList<String> bundle){
        Intent intent  = new Intent(activity, SeekPublishActivity.class);
        intent.putStringArrayListExtra("key_images", bundle);
        intent.putExtra("key_edit_type", "camera");
        activity.startActivity(intent);
    }
    /**
     * Opens the screen in video mode; handle shows the preview only if video is non-null.
     */
    public static void gotoActivity(Activity activity,Video video){
        Intent intent  = new Intent(activity, SeekPublishActivity.class);
        intent.putExtra("key_video", video);
        intent.putExtra("key_edit_type", "video");
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 103 returns a video under key_video and switches the screen to video mode; a
        // null intent is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 103) {//视频选择
            if(intent != null){
                mVideo = (Video) intent.getSerializableExtra("key_video");
                handle("video");
            }
        }else if (resultCode == Activity.RESULT_OK && requestCode == PictureSelectUtil.REQUEST_ALBUM) {//图片选择
            // Album picks go to takeSuccess, which merges them into mItems.
            takeSuccess(PictureSelector.obtainMultipleResult(intent));
        }else if(resultCode == Activity.RESULT_OK && requestCode == 104 && intent != null){//商品
            try {
                String merchandiseid = "";
                String abbreviation  = "";
                String productTpe    = intent.getStringExtra("key_type");
                if(TextUtils.equals(productTpe,"1")){
                    Product productEntity = (Product) intent.getSerializableExtra("key_product");
                    merchandiseid = productEntity.merchandiseId;
                    abbreviation = productEntity.title;
                }else{
                    RespMerchlistEntity.Merchlist product = (RespMerchlistEntity.Merchlist) intent.getSerializableExtra("key_product");
                    merchandiseid = product.merchandiseid;
                    abbreviation  = product.abbreviation;
                }

                if (!TextUtils.isEmpty(merchandiseid)) {
                    mMerchandiseid = merchandiseid;
                    mProductImage.setImageResource(R.drawable.xw_ic_product_s);
                    mProductText.setText(abbreviation);
                    mProductText.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_991F5C));
                }else{
                    mMerchandiseid = "";
                    mProductImage.setImageResource(R.drawable.xw_ic_product_n);
                    mProductText.setText(YHDXUtils.getResString(R.string.publish_select_product));
                    mProductText.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_666666));
                }
            }catch (Exception e){

            }
        }
    }
    /**
     * 图片选择返回回调
     */
    private void takeSuccess(List<LocalMedia> imgList) {
        // A null or empty pick list leaves everything as it is. Otherwise the last entry is
        // removed and the new paths are appended; for example, [a, b, +] plus picks c and d
        // becomes [a, b, c, d], and handle then appends a new + because there are fewer than nine
        // entries.
        if (imgList==null || imgList.size() == 0){
            return;
        }
        List<String> images = new ArrayList<>();
        if (imgList != null && imgList.size() > 0){
            for (LocalMedia media:imgList){
                images.add(media.getPath());
            }
            if(mItems.size() > 0){
                mItems.remove(mItems.size() -1);
                mItems.addAll(images);
            }else{
                mItems = images;
            }
            handle("camera");
        }
    }


    @Override
    public void completeMerchlist(boolean isRefresh, RespMerchlistEntity params) {
     
    }

    @Override
    public void completeMerchandise(boolean isRefresh, boolean more, RespSellerMerchandiseEntity.SellerMerchandiseEntity params) {
     
    }

    @Override
    public void completeSellerLists(boolean isRefresh, RespSellerListsEntity params) {
     
    }

    @Override
    public void completeSellerStory(boolean isRefresh,boolean hasMore, RespSellerStoryEntity.ResSellerStory resp) {

    }

    @Override
    public void completeCarousel(boolean isRefresh, RespCarouselEntity.CarouselEntity response) {
     
    }

    /**
     * On success this clears the in-flight flag, posts ConferenceMsg(3), wipes the saved draft,
     * shows a toast and finishes; mPublishStatus then stops onSaveInstanceState from saving the
     * text again.
     */
    @Override
    public void completeCreatestory(RespCreatestoryEntity resp) {
        mPublishing = false;
        new ConferenceMsg(3).publish();
        SharedPreferencesUtils.setParam("publish"+LoginEngine.getUser().userid,"");
        BusinessUtils.optionSucceedToast("创建成功");
        finish();
        mPublishStatus = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves non-empty draft text under the per-user key that initData reads, unless a story
        // has already been created.
        if(!mPublishStatus){
            if(!TextUtils.isEmpty(mContentEdit.getText().toString())){
                SharedPreferencesUtils.setParam("publish"+ LoginEngine.getUser().userid,mContentEdit.getText().toString());
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }

    @Override
    public Context contextView() {
        return null;
    }

    /**
     * Lets a presenter install itself, replacing the one created in initData.
     */
    @Override
    public void setPresenter(SeekContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        super.getLoadingDialog().show();
    }

    /**
     * Hiding the loading dialog also ends the in-flight state, so publish can be tried again;
     * showMessage and showErrorView do the same.
     */
    @Override
    public void hideLoadingView() {
        mPublishing = false;
        super.getLoadingDialog().hide();
    }

    @Override
    public void showMessage(String msg) {
        mPublishing = false;
        ToastUtils.showToast(msg);
    }

    @Override
    public void showErrorView() {
        mPublishing = false;
    }

    @Override
    public void alertMessage(String title, String desc, String positive, String negative) {

    }

    @Override
    public void detach() {

    }
}
