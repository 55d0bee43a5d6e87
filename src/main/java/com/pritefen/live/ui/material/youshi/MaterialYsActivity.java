/*
 * Shows a paged list of promotional materials, either for one merchandise item or for the user's
 * own materials as chosen by the type extra, and offers upload, edit, delete and share actions on
 * them. The activity is the view side of MaterialYsContract. load sends the 1-based page index and
 * a page size of 20 to the presenter, and the presenter reports back through
 * completeMaterialLists, which replaces the adapter data on refresh and appends it on load-more.
 * Deletes are matched to their replies through mPendingDeletes, keyed by adapter position. Each
 * dialog is built on the app's current activity and reports the user's choice as a string key to a
 * click listener defined here.
 */
package com.pritefen.live.ui.material.youshi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.GiftCardRefreshMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.live.ui.chat.ChatMaterialActivity;
import com.pritefen.live.ui.dialog.builder.DialogProductController;
import com.pritefen.live.ui.dialog.builder.OnItemClickListener;
import com.pritefen.live.ui.dialog.liveshare.ShareDialogUtils;
import com.pritefen.live.ui.dialog.material.EditMaterialDialog;
import com.pritefen.live.ui.dialog.material.SureToDeleteDialog;
import com.pritefen.live.ui.dialog.material.UploadMaterialDialog;
import com.pritefen.live.ui.dialog.material.WhetherToBuyDialog;
import com.pritefen.live.ui.material.youshi.adapter.MaterialYsAdapter;
import com.pritefen.live.ui.material.youshi.bean.RespMaterialYsEntity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.PictureSelectUtil;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MaterialYsActivity extends BaseActivity implements
        MaterialYsContract.View,
        MaterialYsAdapter.EditMaterialMore {
    public static final String TAG = "MaterialYsActivity";
    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pullToRefresh)
    PullToRefreshView pullToRefresh;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.tv_upload_button)
    TextView tvUploadButton;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    private MaterialYsAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * 1-based number of the last requested page. Refresh and the gift-card event reset it to 1,
     * load-more raises it before the request, and a reply without a list lowers it again.
     */
    private int index;
    /**
     * Set in initData; load sends nothing while it is null.
     */
    private MaterialYsContract.Presenter mPresenter;
    /**
     * The same object as this, kept for the listeners and calls that need an Activity.
     */
    private Activity act;
    /**
     * May arrive empty. A share of type 1 then fills it from the shared item's merchandise, and
     * later uploads and shares use that value.
     */
    private String merchandiseId;
    /**
     * Either MERCHANDISE_TYPE or PERSONAL_TYPE; it picks the header, the bottom bar, the adapter
     * mode and the empty-list message.
     */
    private int type;

    /**
     * Each dialog field holds the most recently built dialog so that its own click listener can
     * dismiss it; every show call replaces it.
     */
    private DialogProductController mEditMaterialDialog;
    private DialogProductController mWhetherToBuyDialog;
    private DialogProductController mSureToDeleteDialog;
    private DialogProductController upLoadDialog;
    /**
     * title and coverUrl are only forwarded to the upload screens, and getStringExtra can replace
     * these empty defaults with null.
     */
    private String title = "";
    private String coverUrl = "";
    /**
     * Holds the item captured when a delete is confirmed, keyed by its adapter position, so
     * deleteSuccessfulOrNot can remove that exact entity. A second delete at the same position
     * replaces the earlier entry.
     */
    private HashMap<Integer, RespMaterialYsEntity.ItemEntity> mPendingDeletes = new HashMap<>();
    /**
     * Values of the key_type extra; a missing extra is read as MERCHANDISE_TYPE.
     */
    public static final int MERCHANDISE_TYPE = 1;
    public static final int PERSONAL_TYPE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound and the extras read before super.onCreate, so these fields are already
        // set for any setup that runs inside it; initData reads mLoadingView, type and
        // merchandiseId.
        setContentView(R.layout.activity_material_ys_layout);
        ButterKnife.bind(this);
        act = this;
        merchandiseId = getIntent().getStringExtra("key_productg_details_id");
        type = getIntent().getIntExtra("key_type", MERCHANDISE_TYPE);
        title = getIntent().getStringExtra("key_title");
        coverUrl = getIntent().getStringExtra("key_url");
        super.onCreate(savedInstanceState);
        Logger.d(TAG, title + coverUrl);
        // Records an analytics event carrying the merchandise id, which may be null.
        HashMap<String, Object> map = new HashMap<>();
        map.put("productid_var", merchandiseId);
        YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(), "assets_enent", map);
    }

    @Override
    protected void initData() {
        super.initData();
        // Loading starts from page 1.
        index = 1;
        mLoadingView.prepareLoading().show();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mLoadingView.hide();
        // The presenter must exist before initRecyclerView runs, because load sends nothing while
        // mPresenter is null.
        mPresenter = new MaterialYsPresenter(this, type);
        initRecyclerView();
        pullToRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh goes back to page 1 and turns load-more back on, since an earlier
                // reply with no more pages may have turned it off.
                index = 1;
                load(true);
                hasMore(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The page is raised before the request, and completeMaterialLists lowers it again
                // when the reply carries no list, so the next pull asks for the same page.
                // Example: after page 2, index becomes 3, and a null reply sets it back to 2.
                index++;
                load(false);
            }
        });
        load(true);
    }

    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; completeMaterialLists fills it.
        mAdapter = new MaterialYsAdapter(act, null);
        // Merchandise mode gets the promotional-materials title, an upload button in the header
        // and no bottom bar. Personal mode clears the header button text and shows the bottom
        // publish bar.
        if (type == MERCHANDISE_TYPE) {
            mAdapter.setProductType(true);
            commonHeadView.setTitle("推广素材");
            commonHeadView.setRightBtnText("上传素材");
            if (BusinessUtils.isAllowUploadMaterial()) {
                commonHeadView.getRightButton().setVisibility(View.VISIBLE);
            } else {
                commonHeadView.getRightButton().setVisibility(View.VISIBLE);
            }
            rlBottom.setVisibility(View.GONE);
        } else {
            mAdapter.setProductType(false);
            commonHeadView.setTitle("素材管理");
            commonHeadView.getRightButton().setText("");
            commonHeadView.getRightButton().setVisibility(View.VISIBLE);
            if (BusinessUtils.isAllowUploadMaterial()) {
                rlBottom.setVisibility(View.VISIBLE);
            } else {
                rlBottom.setVisibility(View.VISIBLE);
            }
        }
        initPullToRefreshView();
        recyclerView.setAdapter(mAdapter);
        // Runs with index already set to 1 by initData.
        load(true);
        setListener();
    }

    private void initPullToRefreshView() {
        pullToRefresh.setOverScrollBottomShow(false);
    }

    /**
     * Turns automatic and manual load-more on or off together.
     */
    private void hasMore(boolean isMore) {
        pullToRefresh.setAutoLoadMore(isMore);
        pullToRefresh.setEnableLoadmore(isMore);
    }

    private void load(boolean isRefresh) {
        if (mPresenter != null) {
            // Requests pages of 20 items. isRefresh comes back in completeMaterialLists and
            // decides between replacing and appending.
            mPresenter.loadMaterialList(isRefresh, merchandiseId, 20, index);
        }
    }

    private void setListener() {
        // The activity handles the adapter's edit-more callback itself, through
        // dealEditMaterialMore.
        mAdapter.setEditMaterialMoreClick(this);
        mAdapter.setOnVideoClick(new MaterialYsAdapter.onVideoClick() {
            @Override
            public void onVideoClick(String url, String imageUrl) {
                // An empty video URL is ignored.
                if (!TextUtils.isEmpty(url)) {
                    PictureSelectUtil.videos(act, url);
                }
            }
        });
        mAdapter.setOnShareClick(new MaterialYsAdapter.onShareClick() {
            @Override
            public void onShare(RespMaterialYsEntity.ItemEntity data, String shareUrl, int shareType) {
                // Nothing happens for an empty share URL, a null item, or a shareType other than 1
                // or 2.
                if (!TextUtils.isEmpty(shareUrl)) {
                    if (data != null) {
                        if (shareType == 2) {
                            ShareDialogUtils.showStoryDialog(act, shareUrl);
                        } else if (shareType == 1) {
                            // Type 1 opens a chat screen with a story built from the item: its id,
                            // its body and its image slots, with an empty share URL.
                            RespSellerStoryEntity.SellerStoryEntity entity = new RespSellerStoryEntity.SellerStoryEntity();
                            RespSellerStoryEntity.Share share = new RespSellerStoryEntity.Share();
                            share.shareurl = "";
                            entity.storyid = data.storyId;
                            entity.storybody = data.storyBody;
                            entity.share = share;
                            entity.images = builderImages(data);
                            entity.merchandiseId = merchandiseId;
                            // Falls back to the item's own merchandise id and keeps it in the
                            // field, so later share and upload calls send the same id.
                            if (TextUtils.isEmpty(merchandiseId) && data.merchandise != null) {
                                entity.merchandiseId = data.merchandise.merchandiseId;
                                merchandiseId = data.merchandise.merchandiseId;
                            }
                            ChatMaterialActivity.gotoActivity(act, entity, "分享",merchandiseId, true);
                        }
                    }
                }
            }
        });
        commonHeadView.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUploadDialog();
            }
        });
        rlBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user whose allowUploadMaterial is 1 first gets a dialog asking whether they
                // have bought; any other value goes straight to the publish screen.
                if (LoginEngine.getUserInfo().allowUploadMaterial == 1) {
                    showWhiteListDialog();
                } else {
                    startActivity(new Intent(MaterialYsActivity.this, PublishMaterialYsActivity.class));
                }
            }
        });
    }

    private void showWhiteListDialog() {
        mWhetherToBuyDialog = new DialogProductController().construct(AppContext.getApp().getcurrentActivity(),
                new WhetherToBuyDialog()
                        .isBottomShow(true)
                        .cancelAble(true)
                        .isFullScreen(false)
                        .setClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(String obj, Object bean, int position) {
                                // NOT_BUY leads to the upload dialog, HAVE_BUY to the publish
                                // screen, and CLOSE only dismisses. Any other key leaves the
                                // dialog open.
                                if (TextUtils.equals(obj, "NOT_BUY")) {
                                    showUploadDialog();
                                    mWhetherToBuyDialog.disMissDialog();
                                }
                                if (TextUtils.equals(obj, "HAVE_BUY")) {
                                    startActivity(new Intent(MaterialYsActivity.this, PublishMaterialYsActivity.class));
                                    mWhetherToBuyDialog.disMissDialog();
                                }
                                if (TextUtils.equals(obj, "CLOSE")) {
                                    mWhetherToBuyDialog.disMissDialog();
                                }
                            }
                        }));
        if (mWhetherToBuyDialog != null)
            mWhetherToBuyDialog.showBottom();
    }

    /**
     * The adapter calls this for an item's more button. position is the item's adapter position
     * and is carried through to the delete reply.
     */
    @Override
    public void dealEditMaterialMore(boolean isProductType, int materialType, int position, RespMaterialYsEntity.ItemEntity itemEntity) {
        showEditMaterialDialog(isProductType, materialType, position, itemEntity);
    }

    private void showEditMaterialDialog(boolean isProductType, int materialType, int position, RespMaterialYsEntity.ItemEntity itemEntity) {
        mEditMaterialDialog = new DialogProductController().construct(AppContext.getApp().getcurrentActivity(),
                new EditMaterialDialog()
                        .isBottomShow(true)
                        .cancelAble(true)
                        .isFullScreen(false)
                        .setClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(String obj, Object bean, int positions) {
                                // This dialog reuses the purchase keys: NOT_BUY opens the item for
                                // editing and HAVE_BUY asks the user to confirm deletion.
                                if (TextUtils.equals(obj, "NOT_BUY")) {
                                    // 1: image material, 2: video material
                                    switch (materialType) {
                                        case 1:
                                            skipToMaterialImage(itemEntity, true);
                                            break;
                                        case 2:
                                            skipToMaterialVideo(itemEntity, true);
                                            break;
                                    }
                                    // Any other materialType only closes the dialog.
                                    mEditMaterialDialog.disMissDialog();
                                }
                                if (TextUtils.equals(obj, "HAVE_BUY")) {
                                    showSureToDeleteDialog(isProductType, materialType, position, itemEntity);
                                    mEditMaterialDialog.disMissDialog();
                                }
                                if (TextUtils.equals(obj, "CLOSE")) {
                                    mEditMaterialDialog.disMissDialog();
                                }
                            }
                        }));
        if (mEditMaterialDialog != null)
            mEditMaterialDialog.showBottom();
    }

    private void showSureToDeleteDialog(boolean isProductType, int materialType, int position,
                                        RespMaterialYsEntity.ItemEntity itemEntity) {
        mSureToDeleteDialog = new DialogProductController().construct(AppContext.getApp().getcurrentActivity(),
                new SureToDeleteDialog()
                        .isCenterShow(true)
                        .setClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(String obj, Object bean, int positions) {
                                if (TextUtils.equals(obj, "DELETE")) {
                                    // The entity is stored before the request so that the reply
                                    // can be matched to it even if the list changes in the
                                    // meantime.
                                    mPendingDeletes.put(position, itemEntity);
                                    // storyId identifies the item sent with the request; position
                                    // comes back unchanged in deleteSuccessfulOrNot.
                                    mPresenter.deleteMaterial(itemEntity.storyId, position);
                                    mSureToDeleteDialog.disMissDialog();
                                }
                                if (TextUtils.equals(obj, "CANCEL")) {
                                    mSureToDeleteDialog.disMissDialog();
                                }
                            }
                        }));
        if (mSureToDeleteDialog != null)
            mSureToDeleteDialog.showDialog();
    }

    @Override
    public void deleteSuccessfulOrNot(boolean deleteSuccessfulOrNot, int position) {
        // The entry is removed on success and on failure alike. If there is no entry for the
        // position, deleted is null and the remove finds nothing unless the list holds a null.
        RespMaterialYsEntity.ItemEntity deleted = mPendingDeletes.remove(position);
        if (deleteSuccessfulOrNot) {
            // Removes the entity captured for that index, so a list reloaded in the meantime is
            // left intact.
            mAdapter.getData().remove(deleted);
            // Redraws the whole list, because the removed item's index may have shifted.
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast("删除失败请重试！");
        }
    }

    private void showUploadDialog() {
        upLoadDialog = new DialogProductController().construct(AppContext.getApp().getcurrentActivity(),
                new UploadMaterialDialog()
                        .isBottomShow(true)
                        .cancelAble(true)
                        .isFullScreen(false)
                        .setClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(String obj, Object bean, int position) {
                                if (TextUtils.equals(obj, "GO_TO_IMAGES")) {
                                    // New uploads pass no entity and set isEdit to false.
                                    skipToMaterialImage(null, false);
                                    upLoadDialog.disMissDialog();
                                }
                                if (TextUtils.equals(obj, "GO_TO_VIDEO")) {
                                    skipToMaterialVideo(null, false);
                                    upLoadDialog.disMissDialog();
                                }
                                if (TextUtils.equals(obj, "CLOSE")) {
                                    upLoadDialog.disMissDialog();
                                }
                            }
                        }));
        if (upLoadDialog != null)
            upLoadDialog.showBottom();
    }

    /**
     * Returns one slot per file, in file order. A file with an empty imgUrl leaves its slot null,
     * so indexes stay aligned with date.file. A null date.file gives an empty array.
     */
    public String[] builderImages(RespMaterialYsEntity.ItemEntity date) {
        if (date.file == null) {
            return new String[0];
        }
        String[] images = new String[date.file.size()];
        int i = 0;
        for (RespMaterialYsEntity.FileEntity entity : date.file) {
            if (!TextUtils.isEmpty(entity.imgUrl)) {
                images[i] = entity.imgUrl;
            }
            i++;
        }
        return images;
    }

    @Override
    public void completeMaterialLists(boolean isRefresh, boolean isHasMore, boolean isSuccess, RespMaterialYsEntity.MaterialYsEntity data) {
        // A null response or null list only finishes the pull indicator and returns, so the loading
        // view keeps its current state.
        if (data == null || data.data == null) {
            if (isRefresh) {
                pullToRefresh.finishRefreshing();
            } else {
                index--;
                pullToRefresh.finishLoadmore();
            }
            return;
        }
        // A reply with a list clears the loading view before its data is applied.
        hideLoadingView();
        mLoadingView.hide();
        if (isRefresh) {
            // getItems sets each item's view type and URL fields before the adapter sees it.
            mAdapter.setNewData(getItems(data.data));
            pullToRefresh.finishRefreshing();
            // An empty first page shows a message that depends on the mode.
            if (getItems(data.data).size() == 0) {
                if (type == MERCHANDISE_TYPE) {
                    mLoadingView.prepareEmptyTextPrompt(R.string.material_no_merchan_data, R.color.color_999999, R.color.color_FFFFFF).show();
                } else {
                    mLoadingView.prepareEmptyTextPrompt(R.string.material_no_data, R.color.color_999999, R.color.color_FFFFFF).show();
                }
            }
        } else {
            // Load-more appends the page after the existing items.
            mAdapter.addData(getItems(data.data));
            pullToRefresh.finishLoadmore();
        }
        // Only replies that carry a list change the load-more state, which follows isHasMore from
        // the presenter.
        pullToRefresh.setAutoLoadMore(isHasMore);
        pullToRefresh.setEnableLoadmore(isHasMore);
    }

    private void skipToMaterialImage(RespMaterialYsEntity.ItemEntity itemEntity, boolean isEdit) {
        // Both upload routes pass the current merchandise id, cover and title. They differ in the
        // target screen and in the fifth argument, which is true here for images and false for
        // video.
        CreateMaterialUploadActivity.gotoActivity(act, merchandiseId, coverUrl, title, true, itemEntity, isEdit, false);
    }

    private void skipToMaterialVideo(RespMaterialYsEntity.ItemEntity itemEntity, boolean isEdit) {
        CreateMaterialVideoActivity.gotoActivity(act, merchandiseId, coverUrl, title, false, itemEntity, isEdit, false);
    }

    /**
     * Tags each item for the adapter and fills its derived fields in place, then returns a new
     * list with the same items in the same order.
     */
    private List<RespMaterialYsEntity.ItemEntity> getItems(List<RespMaterialYsEntity.ItemEntity> data) {
        List<RespMaterialYsEntity.ItemEntity> newDatas = new ArrayList<>();
        for (RespMaterialYsEntity.ItemEntity itemEntity : data) {
            // fileType "1" is an image item, anything else a video item
            if (itemEntity.fileType != null && itemEntity.fileType.equals("1")) {
                itemEntity.setItemType(MaterialYsAdapter.ITEM_PRODUCT_TYPE);
                if (itemEntity.file != null && itemEntity.file.size() > 0) {
                    // imgurls is rebuilt from scratch and skips empty URLs, so unlike the slots
                    // from builderImages it can be shorter than file. Example: files with URLs a,
                    // empty and b give [a, b].
                    itemEntity.imgurls = new ArrayList<>();
                    for (int i = 0; i < itemEntity.file.size(); i++) {
                        if (!TextUtils.isEmpty(itemEntity.file.get(i).imgUrl)) {
                            itemEntity.imgurls.add(itemEntity.file.get(i).imgUrl);
                        }
                    }
                }
            } else {
                // A null fileType, or any value other than "1", is treated as video, and only the
                // first file's videoUrl is taken.
                itemEntity.setItemType(MaterialYsAdapter.ITEM_VIDEO_TYPE);
                if (itemEntity.file != null && itemEntity.file.size() > 0) {
                    itemEntity.videoUrl = itemEntity.file.get(0).videoUrl;
                }
            }
            newDatas.add(itemEntity);
        }
        return newDatas;
    }

    @Override
    public void setPresenter(MaterialYsContract.Presenter presenter) {
        // Replaces the presenter created in initData with the one passed in.
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        if (mLoadingView != null) {
            mLoadingView.prepareLoading().show();
        }
    }

    @Override
    public void showErrorView() {
    }

    @Override
    public void hideLoadingView() {
        if (mLoadingView != null) {
            mLoadingView.hide();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void alertMessage(String title, String msgButton, String okButton, String cancelButton) {

    }

    @Override
    public void detach() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public Context contextView() {
        return act;
    }

    /**
     * The extra keys used here must match the ones onCreate reads.
     */
    public static void gotoActivity(Activity activity, String merchandiseId, String url, String title, int type) {
        Intent intent = new Intent(activity, MaterialYsActivity.class);
        intent.putExtra("key_productg_details_id", merchandiseId);
        intent.putExtra("key_type", type);
        intent.putExtra("key_url", url);
        intent.putExtra("key_title", title);
        activity.startActivity(intent);
    }

    /**
     * Subscribes when the activity object is constructed. A refresh message reloads page 1, and
     * the list is replaced when the reply arrives.
     */
    private EventHub.Subscriber<GiftCardRefreshMsg> mGiftRefresh = new EventHub.Subscriber<GiftCardRefreshMsg>() {
        @Override
        public void onPublish(GiftCardRefreshMsg msg) {
            if (msg.isRefresh) {
                index = 1;
                load(true);
            }
        }
    }.subsribe();
}
