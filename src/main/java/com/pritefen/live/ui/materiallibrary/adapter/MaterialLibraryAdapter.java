/*
 * Adapts material-library data to a ListView in one of three modes chosen by mTypeItem: ITEM_LIST
 * shows the first Material of each MaterialEntity in mMaterialEntitys, ITEM_SUBJECT takes its
 * count from mMaterials but its rows from the mlist of the entity set through setMaterialEntity,
 * and ITEM_FAVORITE shows the flat mMaterials list. getView reuses row views through ViewHolder
 * and funnels every mode into setData(ViewHolder, Material), which fills the row, sizes the file
 * grid and wires the favorite, transmit, share and commodity taps to the presenter, dialogs and
 * activities. isCountTimer and updateView let a caller refresh only the countdown text of visible
 * rows. A SaveMaterialMsg subscriber is registered when the adapter is created and is released by
 * unsubscribe().
 */
package com.pritefen.live.ui.materiallibrary.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.SaveMaterialMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.engine.MaterialEngine;
import com.pritefen.live.protocol.entity.resp.RespMaterialListEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.live.ui.chat.ChatMaterialActivity;
import com.pritefen.live.ui.dialog.ShareProductDetailDialog;
import com.pritefen.live.ui.dialog.SubjectShareDialog;
import com.pritefen.live.ui.materiallibrary.MaterialLibraryClassifyActivity;
import com.pritefen.live.ui.materiallibrary.MaterialLibraryContract;
import com.pritefen.live.ui.materiallibrary.MaterialLlibrarysFragment;
import com.pritefen.live.ui.message.MessageCenterUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.CopyUtils;
import com.pritefen.live.utils.DateUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * The list given to the constructor goes to AbstractAdapter, while getCount and getView read
 * mMaterialEntitys, mMaterials and mMaterialEntity.
 */
public class MaterialLibraryAdapter extends AbstractAdapter<RespMaterialListEntity.MaterialBase> {
    /**
     * Values for mTypeItem; any other value, including null, makes getCount return 0, so the list
     * shows no rows.
     */
    public static final String ITEM_SUBJECT = "ITEM_SUBJECT";
    public static final String ITEM_LIST = "ITEM_LIST";
    public static final String ITEM_FAVORITE = "ITEM_FAVORITE";
    /**
     * Values for type; in this class only TYPE_DETAILS is compared, where it hides the header
     * image in ITEM_SUBJECT mode.
     */
    public static final String TYPE_DETAILS = "details";
    public static final String TYPE_SUBJECT = "Subject";
    public static final String TYPE_FAVORITE = "favorite";
    /**
     * Target of the collection and share calls made from row taps, so it must be set before any
     * row is tapped.
     */
    public MaterialLibraryContract.Presenter mPresenter;
    /**
     * Rows for ITEM_LIST; each entry's mlist needs at least one Material because only index 0 is
     * displayed.
     */
    private List<RespMaterialListEntity.MaterialEntity> mMaterialEntitys = new ArrayList<>();
    /**
     * Rows for ITEM_FAVORITE and the row count for ITEM_SUBJECT; in favorite mode, un-collecting
     * an item removes it from this list.
     */
    private List<RespMaterialListEntity.Material> mMaterials = new ArrayList<>();
    public String type;
    public String mTypeItem;
    /**
     * Entity whose mlist supplies ITEM_SUBJECT rows and whose cimg, ctitle and cid fill the header
     * area.
     */
    private RespMaterialListEntity.MaterialEntity mMaterialEntity;
    /**
     * Passed on to MaterialLibraryClassifyActivity when a row's header image is tapped.
     */
    private String tid;
    /**
     * Passed to ChatMaterialActivity by the transmit handler.
     */
    private String roomid;
    private String cid;
    /**
     * Receives save-video results from mSaveMsg; while null, messages tagged library are ignored.
     */
    private MaterialLlibrarysFragment mMaterialLlibrarysFragment;

    public void setTypeItem(String typeItem) {
        mTypeItem = typeItem;
    }

    /**
     * mListView is kept so updateItem can map an adapter position to the row view on screen.
     */
    public MaterialLibraryAdapter(Context context, List<RespMaterialListEntity.MaterialBase> materialLibrarys, String type, MaterialLibraryContract.Presenter presenter, ListView listView) {
        super(context, materialLibrarys);
        this.mPresenter = presenter;
        this.mListView = listView;
        this.type = type;
    }

    public void setMaterialLlibrarysFragment(MaterialLlibrarysFragment materialLlibrarysFragment) {
        this.mMaterialLlibrarysFragment = materialLlibrarysFragment;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setCid(String s) {
        cid = s;
    }

    public void setRoomId(String roomId) {
        roomid = roomId;
    }


    public void setMaterialEntity(RespMaterialListEntity.MaterialEntity materialEntity) {
        this.mMaterialEntity = materialEntity;
    }


    /**
     * Replaces the ITEM_LIST data with the given list itself; a null list is stored without
     * calling postChange, and getCount then reports 0.
     */
    public void post(List<RespMaterialListEntity.MaterialEntity> materialLibrarys) {
        mMaterialEntitys = materialLibrarys;
        if (mMaterialEntitys != null)
            postChange();
    }

    /**
     * Appends a page in place, so the very list last passed to post() is modified by this call.
     */
    public void postAll(List<RespMaterialListEntity.MaterialEntity> materialLibrarys) {
        if (mMaterialEntitys != null) {
            mMaterialEntitys.addAll(materialLibrarys);
            postChange();
        }
    }

    /**
     * Replaces the ITEM_SUBJECT and ITEM_FAVORITE data with the given list; a null list is stored
     * without calling postChange.
     */
    public void postMaterial(List<RespMaterialListEntity.Material> mItems) {
        mMaterials = mItems;
        if (mMaterials != null)
            postChange();
    }

    /**
     * Appends to the current mMaterials in place; a null page is ignored and nothing is announced.
     */
    public void postMaterialAll(List<RespMaterialListEntity.Material> mItems) {
        if (mItems != null) {
            mMaterials.addAll(mItems);
            postChange();
        }
    }

    /**
     * Counts entities, not Materials, in ITEM_LIST: three entities give three rows even when an
     * entity's mlist holds several Materials.
     */
    @Override
    public int getCount() {
        if (TextUtils.equals(mTypeItem, ITEM_SUBJECT)) {
            return mMaterials != null ? mMaterials.size() : 0;
        } else if (TextUtils.equals(mTypeItem, ITEM_LIST)) {
            return mMaterialEntitys != null ? mMaterialEntitys.size() : 0;
        } else if (TextUtils.equals(mTypeItem, ITEM_FAVORITE)) {
            return mMaterials != null ? mMaterials.size() : 0;
        }
        return 0;
    }

    /**
     * A row is inflated only when no recycled view is offered, and its holder is kept as the
     * view's tag; because rows are reused, each bind below sets visibility and text explicitly so
     * values from the previous item do not linger.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_material_lilibrary_layout, parent, false);
            holder = new ViewHolder(mContext, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (TextUtils.equals(mTypeItem, ITEM_SUBJECT)) {
            // ITEM_SUBJECT rows come from mMaterialEntity.mlist at this position; with no entity
            // set, the row is returned unbound.
            if (mMaterialEntity != null) {
                setData(holder, mMaterialEntity, position);
            }
        } else if (TextUtils.equals(mTypeItem, ITEM_LIST)) {
            setData(holder, mMaterialEntitys.get(position), position);
            setDataList(holder, position);
        } else if (TextUtils.equals(mTypeItem, ITEM_FAVORITE)) {
            // Favorite rows hide the subject image and skip the header handling of the
            // three-argument setData.
            holder.ivSubject.setVisibility(View.GONE);
            setData(holder, mMaterials.get(position));
        }
        return convertView;
    }

    /**
     * Fills one row from a Material and installs new click listeners on every bind, replacing
     * those left from the view's previous item; each listener captures this Material, so a tap
     * always acts on the item currently shown.
     */
    public void setData(final ViewHolder viewHolder, final RespMaterialListEntity.Material materialEntity) {
        if (materialEntity != null && materialEntity.user != null) {
            ImageLoader.loadAvatar(materialEntity.user.avater, viewHolder.ivPortrait);
            viewHolder.tvNickname.setText(materialEntity.user.name);
        } else {
            ImageLoader.loadAvatar("", viewHolder.ivPortrait);
            viewHolder.tvNickname.setText("");
        }
        viewHolder.tvDate.setText(materialEntity.createTime);
        viewHolder.tvContent.setText(materialEntity.content);
        // A non-null object with a non-zero id shows the commodity block, using desc as its title,
        // and the share button; otherwise both are hidden.
        if (materialEntity.object != null && materialEntity.object.id != 0) {
            viewHolder.llCommodity.setVisibility(View.VISIBLE);
            viewHolder.tvCommodity.setText(materialEntity.object.desc);
            ImageLoader.loadNetImage(materialEntity.object.img, viewHolder.ivCommodity);
            viewHolder.rlShare.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rlShare.setVisibility(View.GONE);
            viewHolder.llCommodity.setVisibility(View.GONE);
        }
        // Only canCollect equal to 1 shows the favorite button.
        if (materialEntity.canCollect == 1) {
            viewHolder.rlFavorite.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rlFavorite.setVisibility(View.GONE);
        }
        // Object types 3 and 4 show the commodity block and share button whatever the id,
        // replacing the title with text and writing desc into the subtitle only when desc is
        // non-empty.
        if (materialEntity.object != null && (materialEntity.object.type == 4 || materialEntity.object.type == 3)) {
            viewHolder.llCommodity.setVisibility(View.VISIBLE);
            viewHolder.tvCommodity.setText(materialEntity.object.text);
            ImageLoader.loadNetImage(materialEntity.object.img, viewHolder.ivCommodity);
            viewHolder.rlShare.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(materialEntity.object.desc)) {
                viewHolder.tvSubCommodity.setText(materialEntity.object.desc);
            }
        }
        // setGrid reads the size of file, so a Material must carry a non-null file list.
        setGrid(viewHolder, materialEntity.file, "image");
        // countdown.type picks the time row: 1 shows the formatted countdown time with status text
        // and no clock, 2 and 4 show DateUtils.remainTime with the clock icon, 3 shows only status
        // text with an empty time, and 0 or any other value hides all three views.
        if (materialEntity.countdown != null) {
            switch (materialEntity.countdown.type) {
                case 0:
                default:
                    viewHolder.ivTime.setVisibility(View.GONE);
                    viewHolder.tvTime.setVisibility(View.GONE);
                    viewHolder.tvStatus.setVisibility(View.GONE);
                    break;
                case 1:
                    viewHolder.tvTime.setText(YHDXUtils.getFormatResString(R.string.materiallibraarys_session, materialEntity.countdown.time));
                    viewHolder.tvStatus.setText(YHDXUtils.getResString(R.string.materiallibraarys_session_status));
                    viewHolder.tvTime.setVisibility(View.VISIBLE);
                    viewHolder.tvStatus.setVisibility(View.VISIBLE);
                    viewHolder.ivTime.setVisibility(View.GONE);
                    break;
                case 2:
                    viewHolder.tvTime.setText(DateUtils.remainTime(materialEntity));
                    viewHolder.tvStatus.setText(YHDXUtils.getResString(R.string.materiallibraarys_activity_ing));
                    viewHolder.tvTime.setVisibility(View.VISIBLE);
                    viewHolder.tvStatus.setVisibility(View.VISIBLE);
                    viewHolder.ivTime.setVisibility(View.VISIBLE);
                    viewHolder.ivTime.setImageDrawable(mContext.getResources().getDrawable(R.drawable.good_stuff_clock));
                    break;
                case 3:
                    viewHolder.tvTime.setText("");
                    viewHolder.tvStatus.setText(YHDXUtils.getResString(R.string.materiallibraarys_foreshow));
                    viewHolder.tvTime.setVisibility(View.VISIBLE);
                    viewHolder.tvStatus.setVisibility(View.VISIBLE);
                    viewHolder.ivTime.setVisibility(View.GONE);
                    break;
                case 4:
                    viewHolder.tvTime.setText(DateUtils.remainTime(materialEntity));
                    viewHolder.tvStatus.setText(YHDXUtils.getResString(R.string.materiallibraarys_activitys_ing));
                    viewHolder.tvTime.setVisibility(View.VISIBLE);
                    viewHolder.tvStatus.setVisibility(View.VISIBLE);
                    viewHolder.ivTime.setVisibility(View.VISIBLE);
                    viewHolder.ivTime.setImageDrawable(mContext.getResources().getDrawable(R.drawable.good_stuff_clock));
                    break;
            }
        } else {
            viewHolder.ivTime.setVisibility(View.GONE);
            viewHolder.tvTime.setVisibility(View.GONE);
            viewHolder.tvStatus.setVisibility(View.GONE);
        }
        // collected equal to 1 shows the pressed favorite icon; any other value shows the plain
        // one.
        if (materialEntity.collected == 1) {
            viewHolder.ivFavorite.setImageResource(R.drawable.m_fav_p);
        } else {
            viewHolder.ivFavorite.setImageResource(R.drawable.m_fav);
        }
        // Flips collected locally before calling loadMaterialCollection, so the icon changes at
        // once; in ITEM_FAVORITE mode un-collecting removes the item from mMaterials and refreshes
        // the list instead of flipping the icon.
        viewHolder.rlFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (materialEntity.collected == 1) {
                    if (TextUtils.equals(mTypeItem, ITEM_FAVORITE)) {
                        if (mMaterials != null) {
                            mMaterials.remove(materialEntity);
                            notifyDataSetChanged();
                        }
                    } else {
                        materialEntity.collected = 0;
                        viewHolder.ivFavorite.setImageResource(R.drawable.m_fav);
                    }
                } else {
                    materialEntity.collected = 1;
                    viewHolder.ivFavorite.setImageResource(R.drawable.m_fav_p);
                }
                // Called on every tap whichever way the state went; only the material id is
                // passed.
                mPresenter.loadMaterialCollection(materialEntity.id);
            }
        });
        // Reports the share to the presenter, then acts by the first file: with no files the text
        // is copied, a first file without video opens ChatMaterialActivity with the content and
        // non-video image URLs, and a first file with video inserts a MaterialEngine task under
        // the tag library, the tag mSaveMsg listens for.
        viewHolder.rlTransmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.loadMaterialShare(materialEntity.id);
                if (materialEntity.file != null && materialEntity.file.size() != 0) {
                    if (TextUtils.isEmpty(materialEntity.file.get(0).video)) {
                        RespSellerStoryEntity.SellerStoryEntity sellerStoryEntity = new RespSellerStoryEntity.SellerStoryEntity();
                        RespSellerStoryEntity.Share share = new RespSellerStoryEntity.Share();
                        share.shareurl = "";
                        sellerStoryEntity.storybody = materialEntity.content;
                        sellerStoryEntity.share = share;
                        sellerStoryEntity.images = builderImages(materialEntity);
                        // mContext must be an Activity for this cast, as in the other handlers
                        // that start activities.
                        ChatMaterialActivity.gotoActivity((Activity) mContext, sellerStoryEntity, "素材库", "", roomid);
                    } else {
                        MaterialEngine.getInstante().insertTask("library", materialEntity.file.get(0).video);
                    }
                } else {
                    CopyUtils.copyTextShare((Activity) mContext, materialEntity.content);
                }
            }
        });
        // Object type 3 opens the subject dialog with 2, type 4 with 4, and any other type opens
        // the product share dialog with only the object id filled in.
        viewHolder.rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (materialEntity != null && materialEntity.object != null) {
                    if (materialEntity.object.type == 3) {
                        showSubjectDialog(2, materialEntity.object.id + "");
                    } else if (materialEntity.object.type == 4) {
                        showSubjectDialog(4, materialEntity.object.id + "");
                    } else {
                        showShareDialog("", "", "", "", materialEntity.object.id + "");
                    }
                }
            }
        });
        // Opens the page for the object's type and id through MessageCenterUtils; a row without an
        // object ignores the tap.
        viewHolder.llCommodity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (materialEntity.object == null) {
                    return;
                }
                MessageCenterUtils.jumpTopage(materialEntity.object.type, materialEntity.object.id);
            }
        });
    }

    /**
     * Picks the Material to show and sets the header. In ITEM_SUBJECT mode it takes
     * mMaterialEntity.mlist at position and shows the header only if cimg is non-empty and type is
     * not TYPE_DETAILS, so type "details" hides it even with an image; otherwise it takes the
     * entity's first Material and always shows the header. It then delegates to the two-argument
     * setData.
     */
    public void setData(ViewHolder viewHolder, final RespMaterialListEntity.MaterialEntity materialEntity, final int position) {
        RespMaterialListEntity.Material materials;
        if (TextUtils.equals(mTypeItem, ITEM_SUBJECT)) {//专题
            materials = mMaterialEntity.mlist.get(position);
            if (!TextUtils.isEmpty(mMaterialEntity.cimg) && !TextUtils.equals(TYPE_DETAILS, type)) {
                ImageLoader.loadClassItem(mMaterialEntity.cimg, viewHolder.ivSubject);
                viewHolder.rlImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rlImage.setVisibility(View.GONE);
            }
        } else {
            ImageLoader.loadClassItem(materialEntity.cimg, viewHolder.ivSubject);
            viewHolder.rlImage.setVisibility(View.VISIBLE);
            materials = materialEntity.mlist.get(0);
        }
        // The mode is checked at tap time; the header opens MaterialLibraryClassifyActivity with
        // the category title, cid as text, and tid.
        viewHolder.rlImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(mTypeItem, ITEM_SUBJECT)) {
                    MaterialLibraryClassifyActivity.gotoActivity((Activity) mContext, mMaterialEntity.ctitle, mMaterialEntity.cid + "", tid);
                } else {
                    MaterialLibraryClassifyActivity.gotoActivity((Activity) mContext, materialEntity.ctitle, materialEntity.cid + "", tid);
                }
            }
        });
        setData(viewHolder, materials);
    }

    /**
     * Binds the first Material of the entity at position, so that entity's mlist must be
     * non-empty.
     */
    public void setDataList(ViewHolder viewHolder, int position) {
        setData(viewHolder, mMaterialEntitys.get(position).mlist.get(0));
    }

    /**
     * Sizes the array to all files and puts each non-video file's url at that file's own index,
     * leaving video slots null; files [image a, video, image b] give [a, null, b].
     */
    public String[] builderImages(RespMaterialListEntity.Material materialEntity) {
        String[] imgStr = new String[materialEntity.file.size()];
        int i = 0;
        for (RespMaterialListEntity.FileforVideo fi : materialEntity.file) {
            if (TextUtils.isEmpty(fi.video)) {
                imgStr[i] = fi.url;
            }
            i++;
        }
        return imgStr;
    }

    /**
     * Uses 2 columns for 1, 2 or 4 files and 3 for any other count, including 0 and 3; 4 files
     * form a 2 by 2 grid, 5 files a row of 3 and a row of 2. A new image adapter is set on every
     * bind, replacing the one built in ViewHolder.
     */
    public void setGrid(ViewHolder viewHolder, List<RespMaterialListEntity.FileforVideo> imgUrl, String type) {
        if (imgUrl.size() == 1 || imgUrl.size() == 2 || imgUrl.size() == 4) {
            viewHolder.grids.setNumColumns(2);
        } else {
            viewHolder.grids.setNumColumns(3);
        }
        MaterialLibraryImageAdapter imageAdapter = new MaterialLibraryImageAdapter(mContext, imgUrl, "");
        viewHolder.grids.setAdapter(imageAdapter);
    }

    /**
     * Returns true as soon as one item in the current mode has countdown type 2 or 4, the types
     * whose time text comes from DateUtils.remainTime; in ITEM_LIST only each entity's first
     * Material is checked, and empty or null data gives false.
     */
    public boolean isCountTimer() {
        if (TextUtils.equals(mTypeItem, ITEM_LIST)) {
            if (mMaterialEntitys == null || mMaterialEntitys.size() == 0)
                return false;
            for (RespMaterialListEntity.MaterialEntity materialEntity : mMaterialEntitys) {
                if (materialEntity.mlist != null && materialEntity.mlist.get(0).countdown != null) {
                    if (materialEntity.mlist.get(0).countdown.type == 2 || materialEntity.mlist.get(0).countdown.type == 4) {
                        return true;
                    }
                }
            }
        } else if (TextUtils.equals(mTypeItem, ITEM_SUBJECT) || TextUtils.equals(mTypeItem, ITEM_FAVORITE)) {
            if (mMaterials == null || mMaterials.size() == 0) {
                return false;
            }
            for (RespMaterialListEntity.Material materialEntity : mMaterials) {
                if (materialEntity.countdown != null) {
                    if (materialEntity.countdown.type == 2 || materialEntity.countdown.type == 4) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    private ListView mListView;

    /**
     * Walks every position of the current mode; ITEM_LIST uses mMaterialEntitys and any other mode
     * mMaterials, and updateItem skips positions that are off screen.
     */
    public void updateView() {
        if (TextUtils.equals(mTypeItem, ITEM_LIST)) {
            for (int i = 0; i < mMaterialEntitys.size(); i++) {
                updateItem(i);
            }
        } else {
            for (int i = 0; i < mMaterials.size(); i++) {
                updateItem(i);
            }
        }
    }

    /**
     * Maps a position to a child of mListView by subtracting the first visible position; with rows
     * 5 to 9 visible, position 7 is child 2. Only tvTime is rewritten, and only for countdown type
     * 2 or 4, so the rest of the row stays as bound.
     */
    public void updateItem(int position) {
        int firstVisiblePosition = mListView.getFirstVisiblePosition();
        int lastVisiblePosition = mListView.getLastVisiblePosition();

        if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
            View view = mListView.getChildAt(position - firstVisiblePosition);
            boolean isCountTimer = false;
            long time = 0;
            RespMaterialListEntity.Material materialEntity = null;
            if (TextUtils.equals(mTypeItem, ITEM_LIST)) {
                RespMaterialListEntity.MaterialEntity materialListEntity = mMaterialEntitys.get(position);
                materialEntity = materialListEntity.mlist.get(0);
                if (materialListEntity.mlist.get(0).countdown != null) {
                    if (materialListEntity.mlist.get(0).countdown.type == 2 || materialListEntity.mlist.get(0).countdown.type == 4) {
                        isCountTimer = true;
                        time = materialListEntity.mlist.get(0).countdown.num;
                    }
                }
            } else if (TextUtils.equals(mTypeItem, ITEM_SUBJECT) || TextUtils.equals(mTypeItem, ITEM_FAVORITE)) {
                materialEntity = mMaterials.get(position);
                if (materialEntity.countdown != null) {
                    if (materialEntity.countdown.type == 2 || materialEntity.countdown.type == 4) {
                        isCountTimer = true;
                        time = materialEntity.countdown.num;
                    }
                }
            }
            if (isCountTimer) {
                TextView mTvTime = (TextView) view.findViewById(R.id.tvTime);
                mTvTime.setText(DateUtils.remainTime(materialEntity));
            }
        }
    }

    /**
     * Detaches mSaveMsg; until this is called, the subscriber registered at construction keeps
     * receiving messages and refers back to this adapter.
     */
    public void unsubscribe() {
        mSaveMsg.unsubscribe();
    }

    /**
     * Subscribed while the adapter is being constructed; a library-tagged message with status 1
     * asks the fragment to show its save-complete dialog, and any other status shows msg.message
     * as a failure toast.
     */
    private EventHub.Subscriber<SaveMaterialMsg> mSaveMsg = new EventHub.Subscriber<SaveMaterialMsg>() {
        @Override
        public void onPublish(final SaveMaterialMsg msg) {
            if (TextUtils.equals(msg.tag, "library") && mMaterialLlibrarysFragment != null) {
                if (msg.status == 1) {
                    mMaterialLlibrarysFragment.startCompleteSaveVideoDialog(true);
                } else {
                    BusinessUtils.optionFailToast(msg.message);
                }
            }
        }
    }.subsribe();

    /**
     * Keeps one ShareProductDetailDialog per adapter, created on first use against the app's
     * current activity; every call shows it first and then refills it with the given values.
     */
    private void showShareDialog(String type, String img, String share, String content,
                                 String productId) {
        if (mShareDialog == null) {
            mShareDialog = new ShareProductDetailDialog(AppContext.getApp()
                    .getcurrentActivity());
            mShareDialog.dialogShow();
            mShareDialog.fillData(share, content, productId, type, img, "");
        } else {
            mShareDialog.dialogShow();
            mShareDialog.fillData(share, content, productId, type, img, "");
        }
    }

    /**
     * Keeps one SubjectShareDialog per adapter, created on first use against the app's current
     * activity and reused for later type and id pairs.
     */
    private void showSubjectDialog(int type, String id) {
        if (subjectDialog == null) {
            subjectDialog = new SubjectShareDialog(AppContext.getApp().getcurrentActivity());
            subjectDialog.showDialog(type, id);
        } else {
            subjectDialog.showDialog(type, id);
        }
    }

    private ShareProductDetailDialog mShareDialog = null;
    private SubjectShareDialog subjectDialog = null;

    /**
     * Row views bound by ButterKnife from the inflated layout; getView stores the holder as the
     * row's tag and reuses it for recycled rows.
     */
    static class ViewHolder {
        @BindView(R.id.ivSubject)
        SimpleDraweeView ivSubject;
        @BindView(R.id.ivPortrait)
        SimpleDraweeView ivPortrait;
        @BindView(R.id.tvNickname)
        TextView tvNickname;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.grids)
        MyGridView grids;
        @BindView(R.id.tvSubCommodity)
        TextView tvSubCommodity;
        @BindView(R.id.ivCommodity)
        SimpleDraweeView ivCommodity;
        @BindView(R.id.tvCommodity)
        TextView tvCommodity;
        @BindView(R.id.ivFavorite)
        ImageView ivFavorite;
        @BindView(R.id.rlFavorite)
        LinearLayout rlFavorite;
        @BindView(R.id.ivTransmit)
        ImageView ivTransmit;
        @BindView(R.id.rlTransmit)
        LinearLayout rlTransmit;
        @BindView(R.id.ivShare)
        ImageView ivShare;
        @BindView(R.id.rlShare)
        LinearLayout rlShare;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.llCommodity)
        LinearLayout llCommodity;
        @BindView(R.id.rlImage)
        RelativeLayout rlImage;
        @BindView(R.id.ivTime)
        ImageView ivTime;
        MaterialLibraryImageAdapter imageAdapter;


        /**
         * Binding must come first because grids is null until ButterKnife.bind fills it; the
         * initial adapter with no images is replaced by setGrid on each bind.
         */
        ViewHolder(Context context, View view) {
            ButterKnife.bind(this, view);
            imageAdapter = new MaterialLibraryImageAdapter(context, null, "");
            grids.setAdapter(imageAdapter);
        }
    }


}
