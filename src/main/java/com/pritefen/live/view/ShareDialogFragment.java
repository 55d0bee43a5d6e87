/*
 * Shows a bottom share dialog for one merchandise item, with WeChat friend, WeChat circle,
 * copy-link and QR-code targets and an optional earnings row. The factory methods pack the share
 * data into the arguments Bundle. onCreateDialog then binds the layout, copies those arguments
 * into fields, dims the icons and starts a share-item request. While mLoding is true, onClick
 * ignores every tap. A successful response clears it and overwrites the goods id, links, icon,
 * slogan and earnings that later clicks use. onStop cancels requests tagged with this fragment,
 * and onStart resends the request if the stop came while one was pending.
 */
package com.pritefen.live.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqShareMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.ReseShareMerchandiseEntity;
import com.pritefen.live.ui.myselect.MySelectUserInfoQrcodeActivity;
import com.pritefen.live.ui.select.DialogEarningsTipsActivity;
import com.pritefen.live.ui.select.QRCodeShareActivity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.CopyUtils;
import com.pritefen.live.utils.DisplayMetricsUtils;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.WechatUtils;
import com.pritefen.live.utils.YHDXUtils;

/**
 * The lint suppression covers the constructor that takes a listener. When the system recreates the
 * fragment it uses the no-argument constructor, so only the arguments Bundle and onAttach restore
 * its state.
 */
@SuppressLint("ValidFragment")
public class ShareDialogFragment extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.share_wechat_tv)
    TextView mWechatText;
    @BindView(R.id.share_wechat_layout)
    LinearLayout mWechatLayout;
    @BindView(R.id.share_circle_tv)
    TextView mCircleText;
    @BindView(R.id.share_circle_layout)
    LinearLayout mCircleLayout;
    @BindView(R.id.share_copy_tv)
    TextView mCopyText;
    @BindView(R.id.share_copy_layout)
    LinearLayout mCopyLayout;
    @BindView(R.id.share_qrcode_tv)
    TextView mQrcodeText;
    @BindView(R.id.share_qrcode_layout)
    LinearLayout mQrcodeLayout;
    @BindView(R.id.share_cancel_layout)
    LinearLayout mCancelLayout;
    @BindView(R.id.tvEarnings)
    TextView tvEarnings;
    @BindView(R.id.llEarnings)
    LinearLayout llEarnings;

    @BindView(R.id.llShare)
    LinearLayout llShare;
    @BindView(R.id.ivQrocodes)
    ImageView ivQrocodes;
    @BindView(R.id.ivCircle)
    ImageView ivCircle;
    @BindView(R.id.ivWeacht)
    ImageView ivWeacht;
    @BindView(R.id.ivCopy)
    ImageView ivCopy;

    private Unbinder bind;

    /**
     * These are filled from the arguments in onCreateDialog. mDescribe, mUrl, copyurl and
     * mEarnings can later be replaced by the share-item response, so clicks after loading use the
     * server values.
     */
    private String mDescribe, mAvatar, mImage, mUrl, mPrice, mCount, mFrom, copyurl, abbreviation, mEarnings;
    private String mTitle;
    /**
     * Selects between two paths: the goods path when true and the my-page path when false. It
     * picks the title builder for both WeChat targets, the label on the QR item and which QR
     * activity opens.
     */
    private boolean mShowQrcode;

    /**
     * Set by the factory methods and never stored in the arguments Bundle. A fragment the
     * system rebuilds from its arguments gets it from the host activity in onAttach.
     */
    public BaseActivity mActivity;
    private String shareicon;
    //--------http parameter
    private String mTag, mGoodsId;
    /**
     * mStop is true from onStop until the next onStart. mLoding is true from request() until a
     * response arrives that is not dropped.
     */
    private boolean mStop, mLoding;

    /**
     * Stores no "form" value, so mFrom reads null. With no "earnings" key, onCreateDialog hides
     * the earnings row and shows llShare.
     */
    public static ShareDialogFragment builderInstance(BaseActivity activity, String title, String describe, String url, String image,
                                                      String avatar, String price, String count, boolean showQrcode, String shareicon, String abbreviation, String copyurl, String tag, String goodsId) {
        ShareDialogFragment dialogFragment = new ShareDialogFragment();
        dialogFragment.mActivity = activity;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("describe", describe);
        args.putString("url", url);
        args.putString("shareicon", shareicon);
        args.putString("avatar", avatar);
        args.putString("price", price);
        args.putString("count", count);
        args.putBoolean("showQrcode", showQrcode);
        args.getString("form", "");
        args.putString("image", image);
        args.putString("abbreviation", abbreviation);
        args.putString("copyurl", copyurl);
        args.putString("tag", tag);
        args.putString("goodsId", goodsId);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    /**
     * Same as the variant above, except that it also stores the form value read into mFrom.
     */
    public static ShareDialogFragment builderInstance(BaseActivity activity, String title, String describe, String url, String image,
                                                      String avatar, String price, String count, boolean showQrcode, String form, String shareicon, String abbreviation, String copyurl, String tag, String goodsId) {
        ShareDialogFragment dialogFragment = new ShareDialogFragment();
        dialogFragment.mActivity = activity;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("abbreviation", abbreviation);
        args.putString("describe", describe);
        args.putString("url", url);
        args.putString("image", image);
        args.putString("avatar", avatar);
        args.putString("price", price);
        args.putString("count", count);
        args.putBoolean("showQrcode", showQrcode);
        args.putString("form", form);
        args.putString("shareicon", shareicon);
        args.putString("copyurl", copyurl);
        args.putString("tag", tag);
        args.putString("goodsId", goodsId);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }


    /**
     * Also stores earnings. A non-empty value makes onCreateDialog build the earnings row instead
     * of forcing llShare visible.
     */
    public static ShareDialogFragment builderInstance(BaseActivity activity, String title, String describe, String url, String image,
                                                      String avatar, String price, String count, boolean showQrcode, String form, String shareicon, String abbreviation, String copyurl, String tag, String goodsId, String earnings) {
        ShareDialogFragment dialogFragment = new ShareDialogFragment();
        dialogFragment.mActivity = activity;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("abbreviation", abbreviation);
        args.putString("describe", describe);
        args.putString("url", url);
        args.putString("image", image);
        args.putString("avatar", avatar);
        args.putString("price", price);
        args.putString("count", count);
        args.putBoolean("showQrcode", showQrcode);
        args.putString("form", form);
        args.putString("shareicon", shareicon);
        args.putString("copyurl", copyurl);
        args.putString("tag", tag);
        args.putString("goodsId", goodsId);
        args.putString("earnings", earnings);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    /**
     * Delegates to the earnings builder with its arguments in the same order.
     */
    public static ShareDialogFragment newInstance(BaseActivity activity, String title, String describe, String url, String image,
                                                  String avatar, String price, String count, boolean showQrcode, String form, String shareicon, String abbreviation, String copyurl, String tag, String goodsId, String earnings) {
        return builderInstance(activity, title, describe, url, image, avatar, price, count, showQrcode, form, shareicon, abbreviation, copyurl, tag, goodsId, earnings);
    }

    public static ShareDialogFragment newInstance(BaseActivity activity, String title, String describe, String url, String image,
                                                  String avatar, String price, String count, boolean showQrcode, String form, String shareicon, String abbreviation, String copyurl, String tag, String goodsId) {
        return builderInstance(activity, title, describe, url, image, avatar, price, count, showQrcode, form, shareicon, abbreviation, copyurl, tag, goodsId);
    }

    /**
     * Has no showQrcode or form parameter. It forces showQrcode to true, which selects the goods
     * titles and the goods QR activity.
     */
    public static ShareDialogFragment newInstance(BaseActivity activity, String title, String describe, String url, String image,
                                                  String avatar, String price, String count, String shareicon, String abbreviation, String copyurl, String tag, String goodsId) {
        return builderInstance(activity, title, describe, url, image, avatar, price, count, true, shareicon, abbreviation, copyurl, tag, goodsId);
    }

    /**
     * The system uses this constructor when it recreates the fragment, and everything it needs
     * then comes from getArguments().
     */
    public ShareDialogFragment() {
    }

    /**
     * Only the listener constructor sets this field, so it is null for every instance made by the
     * factory methods or by the system.
     */
    ShareDialogFragment.SelectDialogListener mListener;

    public ShareDialogFragment(ShareDialogFragment.SelectDialogListener listener) {
        super();
        mListener = listener;
    }

    /**
     * bind is assigned in onCreateDialog. Unbinding nulls every bound view field, so isEnable or
     * onClick must not run against these views after this point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
    }

    @Override
    public void onClick(View view) {
        // The icons are dimmed by isEnable, but the click listeners sit on the row layouts. This
        // flag is what actually blocks taps until the share-item response arrives.
        if (isLoding()) {
            return;
        }

        switch (view.getId()) {
            case R.id.share_cancel_layout:
                this.dismiss();
                break;
            case R.id.share_wechat_layout:
                // Records the share before the share call, so the event is logged even if the
                // WeChat call fails.
                DataStatisticsEngine.getInstance().shareMerchandiseTo("share", BusinessUtils.getUserID(), "share", "wxfriend", mGoodsId);
                // Both branches build the content from mCount and mDescribe. Only the title
                // builder differs: a title from the description alone, or one combining mTitle
                // with the description.
                if (!mShowQrcode) {
                    String selectTitle = WechatUtils.builderSelectTitle(mDescribe);
                    String selectContent = WechatUtils.builderProduContent(mCount, mDescribe);
                    // The final false is the only argument that differs from the circle call
                    // below, which passes true.
                    WechatUtils.shareWeb(selectTitle, mUrl, shareicon, selectContent, false);
                } else {
                    String prodTitle = WechatUtils.builderProdutTitle(mTitle, mDescribe);
                    String prodContent = WechatUtils.builderProduContent(mCount, mDescribe);
                    WechatUtils.shareWeb(prodTitle, mUrl, shareicon, prodContent, false);
                }
                InformationStatisticsEngine.getInstante().selectSharePV(YHDXUtils.getResString(R.string.track_sharefirend_click_name), mTag);
                dismiss();
                break;
            case R.id.share_circle_layout:
                DataStatisticsEngine.getInstance().shareMerchandiseTo("share", BusinessUtils.getUserID(), "share", "wxCircle", mGoodsId);
                // Uses the same title choice as the friend branch, and it becomes the shareWeb
                // title argument.
                String summary = "";
                if (!mShowQrcode) {
                    summary = WechatUtils.builderSelectTitle(mDescribe);
                } else {
                    summary = WechatUtils.builderProdutTitle(mTitle, mDescribe);
                }
                String content = WechatUtils.builderProduContent(mCount, mDescribe);
                WechatUtils.shareWeb(summary, mUrl, shareicon, content, true);
                InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(YHDXUtils.getResString(R.string.track_sharecircle_click_name), mGoodsId, mTitle, String.valueOf(LoginEngine.getUser().userid), mTag);
                dismiss();
                break;
            case R.id.share_copy_layout:
                // copyurl holds the response's shortUrl when that was non-empty, otherwise the
                // factory value.
                CopyUtils.copyText(mActivity, copyurl);
                InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(YHDXUtils.getResString(R.string.track_copylinked_click_name), mGoodsId, mTitle, String.valueOf(LoginEngine.getUser().userid), mTag);
                dismiss();
                break;
            case R.id.share_qrcode_layout:
                // For the my-page path, only mImage is passed. For the goods path the QR screen
                // gets the abbreviation, image, copy link, price and avatar.
                if (!mShowQrcode) {
                    MySelectUserInfoQrcodeActivity.gotoActivity(mActivity, mImage);
                    InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(YHDXUtils.getResString(R.string.track_homeqrcode_click_name), mGoodsId, mTitle, String.valueOf(LoginEngine.getUser().userid), mTag);
                } else {
                    // mAvatar is never empty here unless mImage is too, because onCreateDialog
                    // falls back to mImage.
                    QRCodeShareActivity.gotoActivity(mActivity, abbreviation, mImage, copyurl, mPrice, mAvatar);
                    InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(YHDXUtils.getResString(R.string.track_sharegoodsqrcode_click_name), mGoodsId, mTitle, String.valueOf(LoginEngine.getUser().userid), mTag);
                }
                dismiss();
                break;
            default:
                break;
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keeps the activity set by a factory method. After the system recreates the fragment, the
        // field is null, so it takes the host when that host is a BaseActivity; any other host
        // leaves it null.
        if (mActivity == null && activity instanceof BaseActivity) {
            mActivity = (BaseActivity) activity;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Setting mStop first makes any callback that arrives during or after the cancel be
        // dropped. mLoding stays true, which lets onStart resend.
        mStop = true;
        RequestHandler.cancalTag(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // resend is computed before mStop is cleared. For example, if the dialog stops
        // mid-request, both flags are true, so resend is true and the request is sent again. After
        // a normal stop with no request pending, mLoding is false and nothing is sent.
        boolean resend = mStop && mLoding;
        mStop = false;
        if (resend) {
            request();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Binding must come before the listener calls and the setText calls below, because the
        // fields are null until ButterKnife fills them.
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.view_share_dialog, null);
        bind = ButterKnife.bind(this, view);
        mWechatLayout.setOnClickListener(this);
        mCircleLayout.setOnClickListener(this);
        mCopyLayout.setOnClickListener(this);
        mQrcodeLayout.setOnClickListener(this);
        mCancelLayout.setOnClickListener(this);
        mWechatLayout.setOnClickListener(this);
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(view);
        // Every factory method calls setArguments, so this Bundle is present for fragments made
        // through them and for system recreation.
        Bundle args = getArguments();

        mEarnings = args.getString("earnings");
        mTitle = args.getString("title");
        mImage = args.getString("image");
        mUrl = args.getString("url");
        mDescribe = args.getString("describe");
        mAvatar = args.getString("avatar");
        mPrice = args.getString("price");
        mCount = args.getString("count");
        mShowQrcode = args.getBoolean("showQrcode");
        mFrom = args.getString("form");
        shareicon = args.getString("shareicon");
        abbreviation = args.getString("abbreviation");
        copyurl = args.getString("copyurl");
        mTag = args.getString("tag");
        mGoodsId = args.getString("goodsId");

        // An empty or null avatar is replaced by the item image so the goods QR screen always gets
        // the same image source.
        if (TextUtils.isEmpty(mAvatar)) {
            mAvatar = mImage;
        }
        if (!mShowQrcode) {
            mQrcodeText.setText(YHDXUtils.getResString(R.string.share_item_qrcode_mypage));
        } else {
            mQrcodeText.setText(YHDXUtils.getResString(R.string.share_item_qrcode));
        }

        if (!TextUtils.isEmpty(mEarnings)) {
            String earnings = getContext().getString(R.string.share_title_earningsasd, mEarnings);
            SpannableString spannableString = new SpannableString(earnings);
            // Colors the text from index 12 to the end of the formatted string. For example, a
            // 20-character string gets color on characters 12 to 19.
            spannableString.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_991F5C)), 12, earnings.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvEarnings.setText(spannableString);
            llEarnings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogEarningsTipsActivity.gotoActivity(mActivity);
                }
            });
            // The row is shown only when one of the two BusinessUtils checks returns true. Its tap
            // opens the earnings tips screen for mActivity.
            if (BusinessUtils.isSelector() || BusinessUtils.checkSeekIdentity()) {
                llEarnings.setVisibility(View.VISIBLE);
            } else {
                llEarnings.setVisibility(View.GONE);
            }
        } else {
            // With no earnings value, llShare is forced visible and the earnings row is hidden
            // regardless of identity.
            llShare.setVisibility(View.VISIBLE);
            llEarnings.setVisibility(View.GONE);
        }


        // Dims the icons before sending so the dialog never appears enabled while mLoding is true.
        // mStop is false here, so isEnable does not return early.
        isEnable(false);
        request();

        Window win = dialog.getWindow();

        WindowManager.LayoutParams params = win.getAttributes();
        // Spans the full screen width at a fixed 250dp height, anchored to the bottom of the
        // window.
        params.width = DisplayMetricsUtils.getWidthPixels();
        params.height = DisplayMetricsUtils.dip2px(250f);        //设置对话框高
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.dialogAnim); // 添加动画
        win.setAttributes(params);
        return dialog;
    }

    /**
     * Returns early while stopped, when the response that would re-enable the icons has also been
     * dropped. It changes only the four icons' alpha and enabled state: 1 when enabled, 0.5 when
     * disabled.
     */
    public void isEnable(boolean isEnable) {
        if (mStop) {
            return;
        }
        if (isEnable) {
            ivQrocodes.setAlpha(1f);
            ivCircle.setAlpha(1f);
            ivCopy.setAlpha(1f);
            ivWeacht.setAlpha(1f);
        } else {
            ivQrocodes.setAlpha(0.5f);
            ivCircle.setAlpha(0.5f);
            ivCopy.setAlpha(0.5f);
            ivWeacht.setAlpha(0.5f);
        }
        ivQrocodes.setEnabled(isEnable);
        ivCircle.setEnabled(isEnable);
        ivCopy.setEnabled(isEnable);
        ivWeacht.setEnabled(isEnable);
    }

    /**
     * onClick uses this to ignore taps while the share-item request is pending.
     */
    public boolean isLoding() {
        return mLoding;
    }

    /**
     * Callback with a title, a description and a tag; the listener constructor stores an instance
     * in mListener.
     */
    public interface SelectDialogListener {
        void onDialogSelectClick(final CharSequence title, final CharSequence describe, String tag);
    }


    private void request() {
        // mLoding is set before sending so onClick blocks immediately. The request is tagged with
        // this fragment so RequestHandler.cancalTag in onStop can cancel it.
        mLoding = true;
        ReqShareMerchandiseEntity req = new ReqShareMerchandiseEntity(mGoodsId, 0, "");
        RequestHandler.shareGetmerchandiseshareitem(req, new HttpTaskListener<ReseShareMerchandiseEntity>(ReseShareMerchandiseEntity.class) {

            @Override
            public void onResponse(ReseShareMerchandiseEntity response, ResponseStatus status) {
                // A response that arrives while stopped is dropped and leaves mLoding true, so the
                // next onStart sends the request again.
                if (mStop) {
                    return;
                }

                if (ResponseStatus.isSucceed(status)) {
                    // Only the COMPLETE code re-enables the icons. Any other code or failed status
                    // clears mLoding, which unblocks onClick while the icons keep the dimmed look.
                    if (response.code == Constants.COMPLETE) {
                        mLoding = false;
                        isEnable(true);
                        // Later tracking calls use the server's merchandise id in place of the one
                        // passed to the factory.
                        mGoodsId = response.data.merchandiseId;
                        // The links are replaced only when the response has a non-empty value, so
                        // an empty field keeps the factory value.
                        if (!TextUtils.isEmpty(response.data.shortUrl)) {
                            copyurl = response.data.shortUrl;
                        }
                        if (!TextUtils.isEmpty(response.data.shareUrl)) {
                            mUrl = response.data.shareUrl;
                        }

                        // These three are overwritten whatever the response holds, including null
                        // or empty values.
                        mEarnings = response.data.brokerage;
                        shareicon = response.data.shareIcon;
                        mDescribe = response.data.slogan;
                    } else {
                        mLoding = false;
                    }
                } else {
                    mLoding = false;
                }
            }
        }, this);
    }
}
