/*
 * Builds and fills the invite-rewards screen from one presenter response. initData creates the
 * MyTeamContract presenter and calls load. The presenter answers through completeInvitedListInfo,
 * which hands the entity to setData. setData fills a banner sized to the screen width, up to three
 * step icons with captions, the user's avatar, name, reward amount and invite count, the invite
 * record rows and the rule text. It shows the empty prompt instead when the response carries no
 * data. The amount and count that setData stores are passed on when the user opens the full record
 * list, and the invite button opens the share screen.
 */
package com.pritefen.live.ui.rights;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.resp.FansListBean;
import com.pritefen.live.protocol.entity.resp.RespInvitedMemberInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespInvitedRecordEntity;
import com.pritefen.live.protocol.entity.resp.RespMyTeamInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespMyVipEntity;
import com.pritefen.live.ui.dialog.SuperVipShareDialog;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;

import java.util.List;

public class InviteToSuperVipActivity extends BaseActivity implements MyTeamContract.View {

    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.iv_top)
    SimpleDraweeView ivTop;
    @BindView(R.id.iv_header)
    SimpleDraweeView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_first)
    SimpleDraweeView ivFirst;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.iv_second)
    SimpleDraweeView ivSecond;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.iv_third)
    SimpleDraweeView ivThird;
    @BindView(R.id.tv_third)
    TextView tvThird;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    /**
     * This activity, kept as the context for inflating record rows, starting other screens and
     * answering contextView.
     */
    private Activity act;
    private MyTeamContract.Presenter mPresent;
    private SuperVipShareDialog mShareDialog = null;
    /**
     * Both are set by setData from the response and read by the tv_all click handler. Before the
     * first response arrives they are null and 0.
     */
    private String totalAmount;
    private int total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate runs. Any base-class
        // step that reaches initData therefore finds the bound fields already set.
        act = this;
        setContentView(R.layout.activity_invited_supervip_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        // Listeners are attached and the presenter is created before load, because load does
        // nothing while mPresent is null.
        super.initData();
        commonHeadView.setLayoutColor(R.color.white);
        commonHeadView.setTitle(R.string.invite_friend);
        setListener();
        mPresent = new PresenterTeamVip(this);
        load();
    }

    /**
     * Both views route their clicks to this activity's onClick override, which dispatches on the
     * view id.
     */
    private void setListener() {
        tvAll.setOnClickListener(this);
        tvInvite.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            //查看全部邀请记录
            case R.id.tv_all:
                // Passes the amount and count cached by the last setData call, with the count
                // converted to a string.
                MyInvitedVipAcitivity.gotoActivity(act, totalAmount, String.valueOf(total));
                break;
            //邀请开通
            case R.id.tv_invite:
                // The share screen opens only when checkScrdStorage returns true. Otherwise the
                // click has no effect here.
                if (checkScrdStorage()) {
                    InviteVipShareActivity.gotoActivity(act);
                }
                break;
        }
    }

    private void load() {
        // When no presenter exists, nothing is requested and no loading view is shown. The
        // response comes back through completeInvitedListInfo.
        if (mPresent != null) {
            showLoadingView();
            mPresent.loadInvitedListInfo();
        }
    }

    /**
     * 设置所有数据
     *
     * @param entity
     */
    private void setData(RespInvitedMemberInfoEntity entity) {
        // A null entity or null data shows the empty prompt, and the fields and views keep
        // whatever they held before.
        if (entity != null && entity.data != null) {
            String imgUrl = entity.data.imgUrl;
            List<RespInvitedMemberInfoEntity.flowImageListBean> list = entity.data.flowImageList;
            String avatar = entity.data.avatar;
            String nickname = entity.data.nickname;
            totalAmount = entity.data.totalAmount;
            total = entity.data.total;
            List<FansListBean> fansList = entity.data.fansList;
            String rule = entity.data.rule;
            // The banner is hidden when there is no URL. Otherwise setControllerListener resizes
            // it once the image arrives.
            if (!TextUtils.isEmpty(imgUrl)) {
                ivTop.setVisibility(View.VISIBLE);
                setControllerListener(ivTop, imgUrl);
            } else {
                ivTop.setVisibility(View.GONE);
            }
            fillThreeView(list);
            ImageLoader.loadCircleImageView(avatar, ivHeader, "!/fw/120", R.drawable.default_icon, 49, 49);
            tvName.setText(StringUtils.getString(nickname));
            String temp = YHDXUtils.getFormatResString(R.string.discount_money, StringUtils.getString(totalAmount));
            // An empty formatted amount falls back to "0元", so the styled last character is always
            // "元" in that case.
            setSpannableStr(tvAmount, TextUtils.isEmpty(temp) ? "0元" : temp);
            temp = YHDXUtils.getFormatResString(R.string.already_invited_count, String.valueOf(total));
            setSpannableStr(tvCount, temp);
            //邀请记录
            if (fansList == null || fansList.size() == 0) {
                llRecord.setVisibility(View.GONE);
                tvAll.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
            } else {
                tvEmpty.setVisibility(View.GONE);
                fillRecordList(fansList);
                llRecord.setVisibility(View.VISIBLE);
                // The decision uses the server total, not the number of rows. With total 8 and
                // five rows, tv_all is shown; with total 5 it stays hidden.
                if (total > 5) {
                    tvAll.setVisibility(View.VISIBLE);
                } else {
                    tvAll.setVisibility(View.GONE);
                }
            }
            //规则说明
            tvRule.setText(StringUtils.getString(rule));
        } else {
            loadingView.prepareEmptyPrompt().show();
        }
    }

    /**
     * 填充三个数据
     *
     * @param list
     */
    private void fillThreeView(List<RespInvitedMemberInfoEntity.flowImageListBean> list) {
        // A null or empty list hides the whole three-step block.
        if (list != null && list.size() != 0) {
            llThree.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                RespInvitedMemberInfoEntity.flowImageListBean bean = list.get(i);
                if (bean != null) {
                    // Only indexes 0 to 2 fill slots, and any further entries are ignored. A null
                    // entry or a short list leaves those slots with their layout defaults.
                    switch (i) {
                        case 0:
                            loadImageView(bean.image, ivFirst);
                            tvFirst.setText(StringUtils.getString(bean.text));
                            break;
                        case 1:
                            loadImageView(bean.image, ivSecond);
                            tvSecond.setText(StringUtils.getString(bean.text));
                            break;
                        case 2:
                            loadImageView(bean.image, ivThird);
                            tvThird.setText(StringUtils.getString(bean.text));
                            break;
                    }
                }
            }
        } else {
            llThree.setVisibility(View.GONE);
        }

    }

    /**
     * Uses the same transform and placeholder as the avatar, at 48 instead of 49.
     */
    private void loadImageView(String str, SimpleDraweeView simpleDraweeView) {
        ImageLoader.loadCircleImageView(str, simpleDraweeView, "!/fw/120", R.drawable.default_icon, 48, 48);
    }

    /**
     * 拼装动态文本
     *
     * @param textView
     * @param temp
     */
    private void setSpannableStr(TextView textView, String temp) {
        // The last character of temp gets a 9dp size and the grey color, and the rest keeps the
        // TextView's style. For "0元" (length 2), the spans cover index 1 to 2, the "元". Strings of
        // length 0 or 1 are set unstyled.
        int len = temp.length();
        SpannableString ss;
        if (len > 1) {
            ss = new SpannableString(temp);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(9, true);
            ss.setSpan(absoluteSizeSpan, len - 1, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //9是字体的大小，true表示前面的数字是dip为单位
            ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.color_666666));
            ss.setSpan(fcs, len - 1, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置颜色
            textView.setText(ss);
        } else {
            textView.setText(temp);
        }
    }

    /**
     * 填充
     *
     * @param fansList
     */
    private void fillRecordList(List<FansListBean> fansList) {
        // Rows from an earlier call are cleared first, so reloading does not duplicate records.
        llRecord.removeAllViews();
        for(int i = 0;  i< fansList.size(); i++){
            // Each row is inflated without a parent and is attached only below, once its bean is
            // known to be non-null.
            View view = LayoutInflater.from(act).inflate(R.layout.layout_item_invite, null);

            SimpleDraweeView header = view.findViewById(R.id.imageView);
            // This local tvName belongs to the row and shadows the activity's header name field.
            TextView tvName = view.findViewById(R.id.tv_name);
            ImageView icon = view.findViewById(R.id.iv_level);
            TextView tvLevel = view.findViewById(R.id.tv_level);
            TextView tvTime = view.findViewById(R.id.tv_date);
            TextView tvAmount = view.findViewById(R.id.tv_amount);
            TextView tvType = view.findViewById(R.id.tv_type);
            FansListBean it = fansList.get(i);
            // Null beans produce no row, so the list can hold fewer rows than fansList has
            // entries.
            if (it != null) {
                llRecord.addView(view);
                ImageLoader.loadCircleImageView(StringUtils.getString(it.avatar), header, "!/fw/120", R.drawable.default_icon, 49, 49);
                tvName.setText(StringUtils.getString(it.nickname));
                tvTime.setText(YHDXUtils.getFormatResString(R.string.rights_invited_date, StringUtils.getString(it.date)));
                // A negative level hides both the level icon and its number. Zero and above show
                // the number as text.
                if(it.level < 0) {
                    icon.setVisibility(View.GONE);
                    tvLevel.setVisibility(View.GONE);
                }else{
                    icon.setVisibility(View.VISIBLE);
                    tvLevel.setVisibility(View.VISIBLE);
                    tvLevel.setText(String.valueOf(it.level));

                }
                tvAmount.setText(YHDXUtils.getFormatResString(R.string.rights_invited_amount, StringUtils.getString(it.amount)));
                tvType.setText(StringUtils.getString(it.rebateText));
            }
        }
    }

    /**
     * Loads the image into the view and, once the final image is decoded, stretches the view to
     * the full screen width while keeping the image's aspect ratio.
     */
    public void setControllerListener(final SimpleDraweeView simpleDraweeView, String imageUrl) {
        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                if (imageInfo == null) {
                    return;
                }
                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                // Scale is screen width over image width. A 750×300 image on a 1080-pixel-wide
                // screen gives 1.44, so the view becomes 1080×432.
                float scale = YHDXUtils.m_widthPixels * 1.0f / width;
                ViewGroup.LayoutParams lp = simpleDraweeView.getLayoutParams();
                lp.width = YHDXUtils.m_widthPixels;
                lp.height = (int) (height * scale);
                simpleDraweeView.setLayoutParams(lp);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // A failed load only prints the stack trace, so the view keeps its layout size.
                throwable.printStackTrace();
            }
        };

        // The URL goes through ImageLoaderConfig.backgroundStyle before parsing, and the listener
        // is attached to the same controller.
        Uri uri = Uri.parse(ImageLoaderConfig.backgroundStyle(imageUrl));
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(uri)
                .build();
        simpleDraweeView.setController(controller);
    }

    /**
     * The dialog is created on first use and reused on later calls.
     */
    private void showDialog() {
        if (mShareDialog != null) {
            mShareDialog.dialogShow();
        } else {
            mShareDialog = new SuperVipShareDialog(this);
            mShareDialog.dialogShow();
        }
    }

    @Override
    public void alertMessage(String title, String message, String positiveText, String negativeText) {

    }

    @Override
    public void setPresenter(MyTeamContract.Presenter presenter) {
        // Replaces the presenter created in initData, so later load and detach calls use this one.
        mPresent = presenter;
    }

    @Override
    public void showLoadingView() {
        loadingView.prepareLoading().show();
    }

    @Override
    public void hideLoadingView() {
        loadingView.hide();
    }

    @Override
    public void showMessage(String s) {
        ToastUtils.showToast(s);
    }

    @Override
    public void detach() {
        mPresent.detach();
    }

    @Override
    public Context contextView() {
        // Returns the activity itself as the context for the presenter.
        return act;
    }

    @Override
    public void showErrorView() {
        loadingView.prepareIOErrPrompt().show();
    }

    @Override
    public void completeMyVipInfo(boolean empty, RespMyVipEntity respMyVipEntity) {

    }

    @Override
    public void completeMyTeamInfo(boolean empty, RespMyTeamInfoEntity respMyTeamInfoEntity) {

    }

    @Override
    public void completeInvitedListInfo(boolean empty, RespInvitedMemberInfoEntity respInvitedMemberInfoEntity) {
        // The empty flag is ignored. setData alone decides between content and the empty prompt.
        setData(respInvitedMemberInfoEntity);
    }

    @Override
    public void completeInvitedRecord(boolean empty, RespInvitedRecordEntity respInvitedRecordEntity) {

    }
}
