/*
 * Formats product list rows on the home screens through one shared instance obtained from
 * getInstance. Each setTitle* overload reads the first merchandise tag of its entity type and
 * passes the abbreviation, that tag and the merchandise type to setTitle. setTitle builds a
 * SpannableString with rounded badge spans for the 优选/精选 markers and the tag text. The remaining
 * methods show or hide stock badges, rebate text and promotion label views from product state and
 * BusinessUtils flags, and getSearchHotWord fetches hot search words and publishes them as a
 * SearchHotWordMsg.
 */
package com.pritefen.live.ui.home;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.SearchHotWordMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.PromoteEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqNullEntity;
import com.pritefen.live.protocol.entity.resp.HomeProductBean;
import com.pritefen.live.protocol.entity.resp.ResClassificationContentEntity;
import com.pritefen.live.protocol.entity.resp.ReseCommodityEntity;
import com.pritefen.live.protocol.entity.resp.ReseRecommendMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.RespDiscountTagEntity;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.protocol.entity.resp.RespRecommendMerchandiseNewEntity;
import com.pritefen.live.protocol.entity.resp.RespSearchHotWorldEntity;
import com.pritefen.live.ui.home.view.HomeLabelView;
import com.pritefen.live.ui.home.view.HomeTagsView;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.RadiusBgSpan;
import com.pritefen.live.view.RoundBackgroundSpan;

import java.util.List;

public class HomeUtils {

    private final String TAG = HomeUtils.class.getSimpleName();
    /**
     * Lazily created by getInstance. Checking null before and inside the class lock means only the
     * first callers enter the synchronized block.
     */
    private static HomeUtils instance = null;

    /**
     * The colour fields are parsed once per instance and used as the background and text colours
     * of the badge spans that setTitle builds.
     */
    private int color_ff000000 = Color.parseColor("#FF0000");
    private int color_white = Color.parseColor("#FFFFFF");
    private int color_F2C065 = Color.parseColor("#FFE0AC");
    private int color_333333 = Color.parseColor("#333333");
    private int color_FFE0AC = Color.parseColor("#FFE0AC");
    private int color_FFD88D = Color.parseColor("#FFD88D");
    private int color_FF4444 = Color.parseColor("#FF4444");

    private HomeUtils() {

    }

    public static HomeUtils getInstance() {
        if(instance == null) {
            synchronized (HomeUtils.class) {
                if(instance == null) {
                    instance = new HomeUtils();
                }
            }
        }
        return instance;
    }


    /**
     * The setTitle* overloads differ only in the entity type they read. Each returns silently on a
     * null entity or view, uses the first merchandise tag's title, or "" when the tag list is null
     * or empty, and lets setTitle pick the layout.
     */
    public void setTitleContent(RespDiscountTagEntity.ProductEntity productEntity, TextView textView) {
        if (productEntity == null || textView == null) {
            return;
        }

        String productTagTitle = "";
        List<RespRecommendMerchandiseNewEntity.MerchandiseTagsBean> list = productEntity.merchandiseTags;
        if (list != null && !list.isEmpty()) {
            productTagTitle = list.get(0).merchandiseTagTitle;
        }
        setTitle(productEntity.abbreviation, productTagTitle, productEntity.merchandiseType, textView);
    }

    public void setTitleContent(RespRecommendMerchandiseNewEntity.RecommendEntity productEntity, TextView textView) {
        if (productEntity == null || textView == null) {
            return;
        }

        String productTagTitle = "";
        List<RespRecommendMerchandiseNewEntity.MerchandiseTagsBean> list = productEntity.merchandiseTags;
        if (list != null && !list.isEmpty()) {
            productTagTitle = list.get(0).merchandiseTagTitle;
        }
        setTitle(productEntity.abbreviation, productTagTitle, productEntity.merchandiseType, textView);
    }

    public void setTitleSingleContent(HomeProductBean productEntity, TextView textView) {
        if (productEntity == null || textView == null) {
            return;
        }

        String productTagTitle = "";
        List<HomeProductBean.MerchandiseTagsBean> list = productEntity.merchandiseTags;
        if (list != null && !list.isEmpty()) {
            productTagTitle = list.get(0).merchandiseTagTitle;
        }
        setTitle(productEntity.abbreviation, productTagTitle, productEntity.merchandiseType, textView);
    }


    public void setTitleContent(HomeProductBean productEntity, TextView textView) {
        if (productEntity == null || textView == null) {
            return;
        }

        String productTagTitle = "";
        List<HomeProductBean.MerchandiseTagsBean> list = productEntity.merchandiseTags;
        if (list != null && !list.isEmpty()) {
            productTagTitle = list.get(0).merchandiseTagTitle;
        }
        setTitle(productEntity.abbreviation, productTagTitle, productEntity.merchandiseType, textView);
    }

    /**
     * Like setTitleContent, but prefixes "友市" to the abbreviation when a tag exists, the type is
     * "6" and checkTitleFirst accepts the abbreviation. For example, tag "新品", type "6" and
     * "Apple" give the abbreviation "友市Apple", which is then laid out with the 优选 badge and the
     * tag.
     */
    public void setTitleSubjectContent(HomeProductBean productEntity, TextView textView) {
        if (productEntity == null || textView == null) {
            return;
        }

        String productTagTitle = "";
        List<HomeProductBean.MerchandiseTagsBean> list = productEntity.merchandiseTags;
        if (list != null && !list.isEmpty()) {
            productTagTitle = list.get(0).merchandiseTagTitle;
        }
        String abbreviation = productEntity.abbreviation;
        if (!TextUtils.isEmpty(productTagTitle) && TextUtils.equals("6",productEntity.merchandiseType) && checkTitleFirst(abbreviation)) {
            abbreviation = "友市" + abbreviation;
        }
        setTitle(abbreviation, productTagTitle, productEntity.merchandiseType, textView);
    }


    public void setRightsTitleContent(ResClassificationContentEntity.DataBean.ClassificationContentBean productEntity, TextView textView) {
        if (productEntity == null || textView == null) {
            return;
        }

        String productTagTitle = "";
        List<ResClassificationContentEntity.DataBean.ClassificationContentBean.GoodStuffTagBean> list = productEntity.merchandiseTags;
        if (list != null && !list.isEmpty()) {
            productTagTitle = list.get(0).merchandiseTagTitle;
        }
        setTitle(productEntity.abbreviation, productTagTitle, productEntity.merchandiseType, textView);
    }

    public void setTitleContent(ReseRecommendMerchandiseEntity.RecmmerdEntity productEntity, TextView textView) {
        if (productEntity == null || textView == null) {
            return;
        }

        String productTagTitle = "";
        List<ReseRecommendMerchandiseEntity.MerchandiseTags> list = productEntity.merchandiseTags;
        if (list != null && !list.isEmpty()) {
            productTagTitle = list.get(0).merchandiseTagTitle;
        }
        setTitle(productEntity.abbreviation, productTagTitle, productEntity.merchandiseType, textView);
    }

    /**
     * Fire-and-forget request with an empty request body; the result reaches listeners only
     * through the published message, and nothing is returned to the caller.
     */
    public void getSearchHotWord() {
        ReqNullEntity reqNullEntity = new ReqNullEntity();

        RequestHandler.searchHotWorld(reqNullEntity, new HttpTaskListener<RespSearchHotWorldEntity>(RespSearchHotWorldEntity.class) {
            @Override
            public void onResponse(RespSearchHotWorldEntity returnData, ResponseStatus responseStatus) {
                try {
                    // A message is published only when the transport reports success and the body
                    // code equals Constants.COMPLETE. A null returnData makes the field read
                    // throw, and the catch below only logs it.
                    if (ResponseStatus.isSucceed(responseStatus) && returnData.code == Constants.COMPLETE) {
                        SearchHotWordMsg searchHotWordMsg = new SearchHotWordMsg(returnData.data);
                        searchHotWordMsg.publish();
                    }
                } catch (Exception e) {
                    Logger.e(TAG, Log.getStackTraceString(e));
                }
            }
        }, null);
    }

    /**
     * Only commodityState 1 shows the view, with the seek_shouqin text if it is a TextView; any
     * other value hides it. Non-TextView views only change visibility.
     */
    public void showSaleOut(View tvSaleOut, int commodityState) {
        if (tvSaleOut == null) {
            return;
        }
        if (commodityState == 1) {
            tvSaleOut.setVisibility(View.VISIBLE);
            if (tvSaleOut instanceof TextView) {
                ((TextView) tvSaleOut).setText(AppContext.getApp().getString(R.string.seek_shouqin));
            }
        } else {
            tvSaleOut.setVisibility(View.GONE);
        }
    }

    /**
     * Same visibility rule as showSaleOut, but with the seek_none text.
     */
    public void showSaleOutBuy(View tvSaleOut, int commodityState) {
        if (tvSaleOut == null)
            return;
        if (commodityState == 1) {
            tvSaleOut.setVisibility(View.VISIBLE);
            if (tvSaleOut instanceof TextView) {
                ((TextView) tvSaleOut).setText(AppContext.getApp().getString(R.string.seek_none));
            }
        } else {
            tvSaleOut.setVisibility(View.GONE);
        }
    }

    /**
     * Reversed flag: isShow 0 shows the view with "已下架", and any other value hides it.
     */
    public void showOffShelve(View tvSaleOut, int isShow) {
        if (tvSaleOut == null)
            return;
        if (isShow == 0) {
            tvSaleOut.setVisibility(View.VISIBLE);
            if (tvSaleOut instanceof TextView) {
                ((TextView) tvSaleOut).setText("已下架");
            }
        } else {
            tvSaleOut.setVisibility(View.GONE);
        }
    }

    public void shoLivewNone(View tvPurchaseNone, int commodityState, int isShow) {
        if (tvPurchaseNone == null)
            return;
        if (BusinessUtils.isCommodityNone(commodityState)) {
            tvPurchaseNone.setVisibility(View.VISIBLE);
            if (tvPurchaseNone instanceof TextView) {
                ((TextView) tvPurchaseNone).setText("待补货");
            }
        } else {
            tvPurchaseNone.setVisibility(View.VISIBLE);
            if (tvPurchaseNone instanceof TextView) {
                ((TextView) tvPurchaseNone).setText("待补货");
            }
        }
    }

    /**
     * When BusinessUtils reports the commodity as none, the view shows has_gone. Otherwise it is
     * hidden first and then handed to showSaleOut, so a saleState of 1 shows it again with the
     * sold-out text.
     */
    public void showNone(View tvPurchaseNone, int commodityState, int saleState) {
        if (tvPurchaseNone == null)
            return;
        if (BusinessUtils.isCommodityNone(commodityState)) {
            tvPurchaseNone.setVisibility(View.VISIBLE);
            if (tvPurchaseNone instanceof TextView) {
                ((TextView) tvPurchaseNone).setText(AppContext.getApp().getString(R.string.has_gone));
            }
        } else {
            tvPurchaseNone.setVisibility(View.GONE);
            showSaleOut(tvPurchaseNone, saleState);
        }
    }

    public void showPurchaseNone(View tvPurchaseNone, int commodityState) {
        if (tvPurchaseNone == null)
            return;
        if (BusinessUtils.isCommodityNone(commodityState)) {
            tvPurchaseNone.setVisibility(View.VISIBLE);
            if (tvPurchaseNone instanceof TextView) {
                ((TextView) tvPurchaseNone).setText(AppContext.getApp().getString(R.string.seek_none));
            }
        } else {
            tvPurchaseNone.setVisibility(View.GONE);
        }
    }

    /**
     * Shown only in selector mode with a non-empty value that is not "0" after trimming. For
     * example, " 0 " or null stay hidden, while "12.5" is shown through the return_home format
     * string.
     */
    public void fillReturnView(TextView tvWhenSold, String sellingReturn) {
        if (tvWhenSold == null) {
            return;
        }
        boolean isHide = true;
        if (BusinessUtils.isSelector()) {
            if (!TextUtils.isEmpty(sellingReturn) && !"0".equals(sellingReturn.trim())) {
                isHide = false;
            }
        }

        if (isHide) {
            tvWhenSold.setVisibility(View.GONE);
        } else {
            tvWhenSold.setVisibility(View.VISIBLE);
            tvWhenSold.setText(YHDXUtils.getFormatResString(
                    R.string.return_home, sellingReturn));
        }
    }

    /**
     * Reads promotionFee, svipDiscount and tagTitle from the bean and delegates to the
     * HomeLabelView overload. Unlike the HomeTagsView overload below, it uses promotionFee rather
     * than promote_info.
     */
    public void fillLabelView(HomeLabelView promotionLabel, HomeProductBean item, boolean isShowTag) {
        if (item == null) {
            return;
        }
        String promotionFee = item.promotionFee;
        String svipDiscount = item.svipDiscount;
        String tagTitle = item.tagTitle;
        fillLabelView(promotionLabel, promotionFee, svipDiscount, tagTitle, isShowTag);
    }

    /**
     * Delegates with the bean's structured promote_info, so the emptiness check looks at its tag
     * list instead of a fee string.
     */
    public void fillLabelView(HomeTagsView promotionLabel, HomeProductBean item, boolean isShowTag) {
        if (item == null) {
            return;
        }
        String svipDiscount = item.svipDiscount;
        String tagTitle = item.tagTitle;
        fillLabelView(promotionLabel, item.promote_info, svipDiscount, tagTitle, isShowTag);
    }

    public void fillLabelView(HomeLabelView promotionLabel, String promotionFee, String svipDiscount, String tagTitle, boolean isShowTag) {
        if (promotionLabel == null) {
            return;
        }
        // The two emptiness tests differ only in svipDiscount. For a super VIP, the label stays
        // visible if any of the three values is set. For other users, svipDiscount is ignored, so
        // a row with only an svip discount is hidden.
        boolean isBothTagEmpty = TextUtils.isEmpty(promotionFee) && TextUtils.isEmpty(tagTitle);
        boolean isTagEmpty = TextUtils.isEmpty(promotionFee) && TextUtils.isEmpty(svipDiscount) && TextUtils.isEmpty(tagTitle);
        boolean isEmptyLabel;
        if ((BusinessUtils.isSuperVip() && isTagEmpty) || (!BusinessUtils.isSuperVip() && isBothTagEmpty)) {
            isEmptyLabel = true;
        } else {
            isEmptyLabel = false;
        }

        if (isEmptyLabel) {
            promotionLabel.setVisibility(View.GONE);
        } else {
            promotionLabel.setVisibility(View.VISIBLE);
            promotionLabel.setData(promotionFee, svipDiscount, tagTitle, isShowTag);
        }
    }

    public void fillLabelView(HomeTagsView promotionLabel, PromoteEntity promotionInfo, String svipDiscount, String tagTitle, boolean isShowTag) {
        if (promotionLabel == null) {
            return;
        }
        // A null promotionInfo, a null tag list and an empty tag list all count as no promotion.
        // Combined with an empty svipDiscount and tagTitle, this makes the tag set empty.
        boolean isTagEmpty = (promotionInfo == null || promotionInfo.tags == null || promotionInfo.tags.isEmpty()) && TextUtils.isEmpty(svipDiscount) && TextUtils.isEmpty(tagTitle);
        boolean isEmptyLabel;
        // only super VIPs get the label hidden when every tag is empty
        if (BusinessUtils.isSuperVip() && isTagEmpty) {
            isEmptyLabel = true;
        } else {
            isEmptyLabel = false;
        }

        if (isEmptyLabel) {
            promotionLabel.setVisibility(View.GONE);
        } else {
            promotionLabel.setVisibility(View.VISIBLE);
            promotionLabel.setData(promotionInfo, svipDiscount, tagTitle, isShowTag);
        }
    }

    /**
     * Applies the same visibility rule as the HomeTagsView overload to a specification's promotion
     * info. It fills the view through setSpecifyData, which takes no isShowTag flag.
     */
    public void fillLabelSpecifyView(HomeTagsView promotionLabel, RespProductSpecifyType.PromoteInfoBean myPromotPrice, String svipDiscount, String tagTitle, boolean isShowTag) {
        if (promotionLabel == null) {
            return;
        }
        boolean isTagEmpty = (myPromotPrice == null || myPromotPrice.tags == null || myPromotPrice.tags.isEmpty()) && TextUtils.isEmpty(svipDiscount) && TextUtils.isEmpty(tagTitle);
        boolean isEmptyLabel;
        if (BusinessUtils.isSuperVip() && isTagEmpty) {
            isEmptyLabel = true;
        } else {
            isEmptyLabel = false;
        }

        if (isEmptyLabel) {
            promotionLabel.setVisibility(View.GONE);
        } else {
            promotionLabel.setVisibility(View.VISIBLE);
            promotionLabel.setSpecifyData(myPromotPrice, svipDiscount, tagTitle);
        }
    }



    /**
     * Shows only the svip discount part of the label; see the private overload for the visibility
     * rule.
     */
    public void fillOnlySVipLabelView(HomeLabelView promotionLabel, HomeProductBean item) {
        if (item == null || promotionLabel == null) {
            return;
        }
        fillOnlySVipLabelView(promotionLabel, item.svipDiscount);
    }

    private void fillOnlySVipLabelView(HomeLabelView promotionLabel, String svipDiscount) {
        if (promotionLabel == null) {
            return;
        }
        // Visible only when the user is a super VIP and a discount string exists; every other
        // combination hides the label.
        if (BusinessUtils.isSuperVip() && !TextUtils.isEmpty(svipDiscount)) {
            promotionLabel.setVisibility(View.VISIBLE);
            promotionLabel.setOnlySVipData(svipDiscount);
        } else {
            promotionLabel.setVisibility(View.GONE);
        }
    }


    public void setTitleContent(ReseCommodityEntity.MerchandiseList productEntity, TextView textView) {
        if (productEntity == null || textView == null) {
            return;
        }

        String productTagTitle = "";
        List<ReseCommodityEntity.MerchandiseTags> list = productEntity.merchandiseTags;
        if (list != null && !list.isEmpty()) {
            productTagTitle = list.get(0).merchandiseTagTitle;
        }
        setTitle(productEntity.abbreviation, productTagTitle, productEntity.merchandiseType, textView);
    }

    /**
     * Picks one of four layouts. With no tag and type neither 6 nor 7/8, the plain abbreviation is
     * shown. The first branch is skipped whenever the tag is non-empty or the type is 6, 7 or 8.
     * So when youXuanString stays empty, productTagTitle is non-empty and its length calls are
     * safe. textView is not null-checked here, unlike in the public wrappers.
     */
    public void setTitle(String abbreviation, String productTagTitle, String productMerChandiseType, TextView textView, int size) {
        if (TextUtils.isEmpty(productTagTitle) && !isJingXuan(productMerChandiseType) && !isYouXuan(productMerChandiseType)) {
            // StringUtils.getString is used for the abbreviation on this path only; the span paths
            // below format the raw abbreviation.
            textView.setText(StringUtils.getString(abbreviation));
        } else {

            String youXuanString = "";
            if (isYouXuan(productMerChandiseType)) {
                youXuanString = "优选";
            } else if (isJingXuan(productMerChandiseType)) {
                youXuanString = "精选";
            }

            // Tag-only layout: a RadiusBgSpan in FFD88D and 333333, sized by size, covers indices
            // 0 to the tag length. That range assumes product_tag places its first argument at the
            // start of the string.
            if (TextUtils.isEmpty(youXuanString)) {
                String fullResultString = AppContext.getApp().getString(R.string.product_tag,
                        productTagTitle, abbreviation);
                SpannableString ss = new SpannableString(fullResultString);
                RadiusBgSpan span = new RadiusBgSpan(color_FFD88D,
                        color_333333, 1, size, productTagTitle);
                ss.setSpan(span, 0, productTagTitle.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(ss);
                // Wrapping the displayed text in a new SpannableString keeps the badge span
                // already set and adds bold over the same range.
                ss = new SpannableString(textView.getText());
                ss.setSpan(new StyleSpan(Typeface.BOLD),
                        0, productTagTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(ss);
            } else {
                // Badge without a tag. For example, type "7" gives "精选": a FF4444 badge with white
                // text covers indices 0 to 2, and type "6" gives "优选" with 333333 and FFE0AC
                // colours. Only this branch and the tag-only one use RadiusBgSpan.
                if (TextUtils.isEmpty(productTagTitle)) {

                    String fullResultString = AppContext.getApp().getString(R.string.product_tag,
                            youXuanString, abbreviation);
                    SpannableString ss = new SpannableString(fullResultString);
                    if (isJingXuan(productMerChandiseType)) {
                        RadiusBgSpan span = new RadiusBgSpan(color_FF4444,
                                color_white, 1);
                        ss.setSpan(span, 0, youXuanString.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        RadiusBgSpan span = new RadiusBgSpan(color_333333,
                                color_FFE0AC, 1);
                        ss.setSpan(span, 0, youXuanString.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    textView.setText(ss);
                    ss = new SpannableString(textView.getText());
                    ss.setSpan(new StyleSpan(Typeface.BOLD),
                            0, youXuanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(ss);
                } else {
                    // Badge and tag together, using product_tags with three arguments. For
                    // example, type "6" with tag "新品" gives a badge span over 0 to 2 and a tag
                    // span over 2 to 4. These offsets assume the format places the badge and the
                    // tag back to back at the start.
                    String fullResultString = AppContext.getApp().getString(R.string.product_tags,
                            youXuanString, productTagTitle, abbreviation);

                    SpannableString ss = new SpannableString(fullResultString);
                    if (isJingXuan(productMerChandiseType)) {
                        RoundBackgroundSpan span = new RoundBackgroundSpan(color_FF4444,
                                color_white, 1);
                        ss.setSpan(span, 0, youXuanString.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        RoundBackgroundSpan span = new RoundBackgroundSpan(color_333333,
                                color_FFD88D, 1);
                        ss.setSpan(span, 0, youXuanString.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    textView.setText(ss);

                    ss = new SpannableString(textView.getText());
                    // The tag gets its own RoundBackgroundSpan in FFD88D and 333333, starting
                    // right where the badge span ends.
                    RoundBackgroundSpan span2 = new RoundBackgroundSpan(color_FFD88D,
                            color_333333, 2);
                    ss.setSpan(span2, youXuanString.length(),
                            youXuanString.length() + productTagTitle.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(ss);
                    ss = new SpannableString(textView.getText());
                    // Both the badge and the tag are fixed at 8 dp through dip2px. The size
                    // parameter is not used on this path.
                    ss.setSpan(new AbsoluteSizeSpan(YHDXUtils.dip2px(8)),
                            0, youXuanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new AbsoluteSizeSpan(YHDXUtils.dip2px(8)),
                            youXuanString.length(), youXuanString.length() + productTagTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(ss);
                    ss = new SpannableString(textView.getText());
                    // Bold is applied to the badge range and then to the tag range, each on a copy
                    // of the text that already holds the earlier spans.
                    ss.setSpan(new StyleSpan(Typeface.BOLD), 0, youXuanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(ss);
                    ss.setSpan(new StyleSpan(Typeface.BOLD), youXuanString.length(), youXuanString.length() + productTagTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(ss);
                }
            }
        }
    }

    /**
     * Default entry point used by every setTitle* overload; it passes size 8 to the tag-only
     * RadiusBgSpan.
     */
    public void setTitle(String abbreviation, String productTagTitle, String productMerChandiseType, TextView textView) {
        setTitle(abbreviation, productTagTitle, productMerChandiseType, textView, 8);
    }

    /**
     * Types "7" and "8" get the 精选 badge; TextUtils.equals returns false for a null type.
     */
    public boolean isJingXuan(String merchandiseType) {
        return TextUtils.equals(merchandiseType, "7") || TextUtils.equals(merchandiseType, "8");
    }

    /**
     * Only type "6" gets the 优选 badge; it is also the type that setTitleSubjectContent checks for
     * its prefix.
     */
    public boolean isYouXuan(String merchandiseType) {
        return TextUtils.equals(merchandiseType, "6");
    }

    /**
     * 是否以字母A-Za-z开头
     */
    public static boolean checkTitleFirst(String title) {
        // Null or empty titles return false before the first character is read. Only ASCII letters
        // pass: "Apple" gives true, while "5G" or a full-width letter gives false.
        if (TextUtils.isEmpty(title))
            return false;
        char[] chars = title.toCharArray();
        char c = chars[0];
        return ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) ? true : false;
    }
}
