/*
 * Runs the screen that shows the signed-in user's internship-selector invite summary and invite
 * records. onCreateView inflates the layout, binds the views and calls initData, which creates the
 * presenter, shows the loading view and requests the record. The presenter answers through
 * completeInternshipRecord, which fills the views in setData and keeps the entity in mEntity. The
 * click handlers read mEntity to open the full-list and share screens, so they do nothing until a
 * record has loaded. The remaining contract callbacks are left empty.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.resp.RespInternShipUserInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectRecordEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectorInternshipRecordEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectorIntershipDetailsEntity;
import com.pritefen.live.ui.rights.presenter.IntershipSelectorContract;
import com.pritefen.live.ui.rights.presenter.IntershipSelectorPresenter;
import com.pritefen.live.ui.rights.view.InvitedItemInfoView;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingView;

import java.util.List;

public class InviteInternShipSelectorFragment extends BaseFragment implements IntershipSelectorContract.View {

    /**
     * Holds the binding made in onCreateView; onDestroyView releases it, and a second unbind
     * throws IllegalStateException.
     */
    private Unbinder bind;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_avatar)
    SimpleDraweeView ivAvatar;
    @BindView(R.id.tv_selector_name)
    TextView tvSelectorName;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.rl_middle_info)
    RelativeLayout rlMiddleInfo;
    @BindView(R.id.tv_selector_total)
    TextView tvSelectorTotal;
    @BindView(R.id.tv_selector_failed)
    TextView tvSelectorFailed;
    @BindView(R.id.tv_selector_success)
    TextView tvSelectorSuccess;
    @BindView(R.id.ll_middle)
    RelativeLayout llMiddle;
    @BindView(R.id.ll_record_list)
    LinearLayout llRecordList;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.iv_invite_top_image)
    SimpleDraweeView ivInviteTopImage;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_continue_invite)
    TextView tvContinueInvite;
    @BindView(R.id.iv_img_rule)
    SimpleDraweeView ivImgRule;
    /**
     * Created in initData with this view; setPresenter can replace it, and load and detach skip
     * the call while it is null.
     */
    private IntershipSelectorContract.Presenter mPresent;
    /**
     * Set only after a non-null record has been shown; both click handlers return early while it
     * is null.
     */
    private RespSelectorInternshipRecordEntity.SelectorInternship mEntity;

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static InviteInternShipSelectorFragment newInstance(Activity activity) {
        InviteInternShipSelectorFragment fragment = new InviteInternShipSelectorFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without being attached to the container, because the fragment
        // manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.activity_invite_internselector_layout, container, false);
        // Binding must come before initData, since initData and setListener use the bound views
        // right away.
        bind = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        mPresent = new IntershipSelectorPresenter(this);
        // The loading view stays up until completeInternshipRecord hides it or replaces it with
        // the error prompt.
        mLoadingView.prepareLoading().show();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the loading or error view asks for the record again with refresh set to
                // true.
                load(true);
            }
        });
        load(true);
        setListener();
    }

    private void load(boolean isRefresh) {
        if (mPresent != null) {
            mPresent.loadInternshipRecord(isRefresh);
        }
    }

    /**
     * Fills the header, the counts, the images and the record rows from one record. Each text or
     * image is updated only when its source string is non-empty, so an empty field leaves the
     * previous value on screen.
     */
    private void setData(RespSelectorInternshipRecordEntity.SelectorInternship data) {
        if (!TextUtils.isEmpty(data.nickname)) {
            tvSelectorName.setText(data.nickname);
        }
        if (!TextUtils.isEmpty(data.avatar)) {
            ImageLoader.loadCircleImageView(data.avatar, ivAvatar, "!/fw/120", R.drawable.default_icon, YHDXUtils.dip2px(34), YHDXUtils.dip2px(34));
        }
        // The level icon and text are hidden when level is empty or when
        // BigDecimalUtils.compareTo(level, "-1") returns 0, and shown otherwise.
        if (!TextUtils.isEmpty(data.level) && BigDecimalUtils.compareTo(data.level, "-1") != 0) {
            ivLevel.setVisibility(View.VISIBLE);
            tvLevel.setVisibility(View.VISIBLE);
            tvLevel.setText(data.level);
        } else {
            ivLevel.setVisibility(View.GONE);
            tvLevel.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.total)) {
            // The three counts share one format resource and differ only in the number inserted
            // into it.
            String formatResString = YHDXUtils.getFormatResString(R.string.already_invited_count, data.total);
            setSpannableStr(tvSelectorTotal, formatResString);
        }
        if (!TextUtils.isEmpty(data.unfinishedNumber)) {
            String formatResString = YHDXUtils.getFormatResString(R.string.already_invited_count, data.unfinishedNumber);
            setSpannableStr(tvSelectorFailed, formatResString);
        }
        if (!TextUtils.isEmpty(data.finishedNumber)) {
            String formatResString = YHDXUtils.getFormatResString(R.string.already_invited_count, data.finishedNumber);
            setSpannableStr(tvSelectorSuccess, formatResString);
        }

        if (!TextUtils.isEmpty(data.imgUrl)) {
            setControllerListener(ivInviteTopImage, data.imgUrl);
        }


        if (data.recordList != null && data.recordList.size() > 0) {
            fillRecordList(data.recordList);
            tvEmpty.setVisibility(View.GONE);
            // With records present, the show-all link is made visible only when the comparison of
            // total against "5" returns 1.
            if (!TextUtils.isEmpty(data.total) && BigDecimalUtils.compareTo(data.total, "5") == 1) {
                tvAll.setVisibility(View.VISIBLE);
            }
        } else {
            tvAll.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            // With no records, the continue-invite button gets a fixed literal label instead of
            // its layout text.
            tvContinueInvite.setText("立即邀请");
        }

        if (!TextUtils.isEmpty(data.ruleImg)) {
            setTvRule(ivImgRule,data.ruleImg);
        }

    }

    /**
     * 往 Item层填充数据
     *
     * @param mList
     */
    private void fillRecordList(List<RespSelectorInternshipRecordEntity.RecordListBean> mList) {
        // The rows are cleared before the checks, so a reload rebuilds the list instead of
        // appending to it, and a missing context or empty list leaves it blank.
        llRecordList.removeAllViews();
        if (contextView() == null || mList == null || mList.isEmpty() || mList.size() == 0) {
            return;
        }
        for (int position = 0; position < mList.size(); position++) {
            // One row view is added per entry, in list order, each built from the current context.
            InvitedItemInfoView infoView = new InvitedItemInfoView(contextView());
            infoView.setData(mList.get(position));
            llRecordList.addView(infoView);
        }
    }

    /**
     * Shows the text with its last character drawn at 9 dip in the 666666 colour. For example, for
     * "12x" (length 3) both spans cover index 2 to 3. Text of length 0 or 1 is set without spans.
     */
    private void setSpannableStr(TextView textView, String string) {
        int length = string.length();
        if (length > 1) {
            SpannableString spannableString = new SpannableString(string);
            // The true flag makes 9 a dip size rather than pixels.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(9, true);
            spannableString.setSpan(sizeSpan, length - 1, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_666666));
            spannableString.setSpan(colorSpan, length - 1, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            textView.setText(string);
        }
    }

    /**
     * Loads the rule image and, once it arrives, sizes the view to the screen width less 24 dp,
     * keeping the image's aspect ratio.
     */
    public void setTvRule(final SimpleDraweeView mDraweeView, String url) {
        ControllerListener listener = new BaseControllerListener<ImageInfo>()
        {
            @Override
            public void onFinalImageSet(
                    String id,
                    ImageInfo imageInfo,
                    Animatable anim)
            {
                if (imageInfo == null) {
                    return;
                }
                int viewHeight = imageInfo.getHeight();
                int viewWidth = imageInfo.getWidth();
                // For example, on a 1080 px screen where dip2px(24) is 72, needWidth is 1008; a
                // 504 x 300 image gives a scale of 2.0 and a height of 600.
                int needWidth = YHDXUtils.m_widthPixels - YHDXUtils.dip2px(24);
                float size = ((needWidth * 1.0f) / (float) viewWidth);
                int realHeight = (int) (viewHeight * size);
                // The cast requires the view's parent to be a LinearLayout, or a
                // ClassCastException is thrown here.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mDraweeView.getLayoutParams();
                params.width = needWidth;
                params.height = realHeight;
                mDraweeView.setLayoutParams(params);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo)
            {
                Logger.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable)
            {
                throwable.printStackTrace();
            }
        };
        // The URL goes through backgroundRuleStyle before parsing, while the top image uses
        // backgroundStyle.
        Uri uri = Uri.parse(ImageLoaderConfig.backgroundRuleStyle(url));
        DraweeController controller = Fresco.newDraweeControllerBuilder().setControllerListener(listener).setUri(uri).build();
        mDraweeView.setController(controller);
    }

    /**
     * 根据屏幕宽度设置图片高度
     *
     * @param mDraweeView
     * @param url
     */
    public void setControllerListener(final SimpleDraweeView mDraweeView, String url) {
        // The listener resizes the view only after the final image is set; until then the view
        // keeps its layout size.
        ControllerListener listener = new BaseControllerListener<ImageInfo>()
        {
            @Override
            public void onFinalImageSet(
                    String id,
                    ImageInfo imageInfo,
                    Animatable anim)
            {
                if (imageInfo == null) {
                    return;
                }
                int viewHeight = imageInfo.getHeight();
                int viewWidth = imageInfo.getWidth();
                // For example, a 720 x 480 image on a 1080 px screen gives a scale of 1.5, so the
                // view becomes 1080 x 720.
                float size = ((YHDXUtils.m_widthPixels * 1.0f) / (float) viewWidth);
                int realHeight = (int) (viewHeight * size);
                // Unlike setTvRule, this uses plain ViewGroup.LayoutParams, so any parent layout
                // works.
                ViewGroup.LayoutParams params = mDraweeView.getLayoutParams();
                params.width = YHDXUtils.m_widthPixels;
                params.height = realHeight;
                mDraweeView.setLayoutParams(params);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo)
            {
                Logger.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable)
            {
                throwable.printStackTrace();
            }
        };
        Uri uri = Uri.parse(ImageLoaderConfig.backgroundStyle(url));
        DraweeController controller = Fresco.newDraweeControllerBuilder().setControllerListener(listener).setUri(uri).build();
        mDraweeView.setController(controller);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a presenter callback that arrives after this would find
        // them null.
        bind.unbind();
    }

    private void setListener() {
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEntity != null) {
                    // Opens the full list, passing the stored record and the application's current
                    // activity as the context.
                    InviteIntershipTotalActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), mEntity);
                }
            }
        });
        tvContinueInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEntity != null) {
                    // Opens the share screen only when checkScrdStorage, inherited from
                    // BaseFragment, returns true.
                    if (checkScrdStorage()) {
                        InviteInternShipShareActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), mEntity);
                    }
                }
            }
        });
    }

    @Override
    public void setPresenter(IntershipSelectorContract.Presenter presenter) {
        mPresent = presenter;
    }

    @Override
    public void showLoadingView() {
        // Any exception from getting or showing the dialog is caught and ignored, so it never
        // reaches the presenter.
        try {
            getLoadingDialog().show();
        } catch (Exception e) {
        }
    }

    @Override
    public void hideLoadingView() {
        try {
            getLoadingDialog().hide();
        } catch (Exception e) {
        }
    }

    @Override
    public void alertMessage(String title, String content, String yes, String no) {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void detach() {
        if (mPresent != null) {
            mPresent.detach();
        }
    }

    @Override
    public Context contextView() {
        // Returns null while the fragment is not attached, which fillRecordList checks before
        // building rows.
        return getContext();
    }

    @Override
    public void showErrorView() {
        if (mLoadingView != null) {
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void completeInternshipUserInfo(boolean successful, RespInternShipUserInfoEntity.InternShipUserInfo data) {

    }

    @Override
    public void completeInternshipRecord(boolean successful, boolean isLoadMore, boolean hasMore, RespSelectorInternshipRecordEntity.SelectorInternship data) {
        // Only the presence of data decides the outcome; the successful and paging flags are not
        // read.
        if (data != null) {
            mLoadingView.hide();
            // The views are filled before mEntity is set, so the click handlers see the new record
            // only after the screen shows it.
            setData(data);
            mEntity = data;
        } else {
            // A null record replaces the loading view with the error prompt, whose click handler
            // retries the load.
            mLoadingView.prepareIOErrPrompt().show();
        }

    }

    @Override
    public void completeInternshipRecordList(boolean successful, boolean isLoadMore, boolean hasMore, RespSelectRecordEntity data) {

    }

    @Override
    public void completeInternshipMemberDetails(boolean successful, boolean isLoadMore, boolean hasMore, RespSelectorIntershipDetailsEntity data) {

    }
}
