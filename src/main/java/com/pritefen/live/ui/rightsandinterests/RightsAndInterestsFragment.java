/*
 * Shows a two-column grid of recommended goods beneath a header view that holds the selection
 * rights and exclusive member rights cards, with pull-to-refresh and load-more. initData asks the
 * presenter for the recommendation page and both rights records, and the presenter answers through
 * the contract View callbacks in this class. Those callbacks update the header, the grid, the
 * shared error/empty LoadingView and the refresh spinner. Flags record which rights requests came
 * back, failed or came back empty, and together they decide which page the error view shows. The
 * stored selection rights record and the current header pager page decide whether the grid shows
 * recommendations, and EventHub subscribers created with the fragment call refreshData or start
 * follow-up requests.
 */
package com.pritefen.live.ui.rightsandinterests;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.ApplyPracticeSelectionApprovedMsg;
import com.pritefen.live.common.event.msg.ExclusiveRedemptionCodeMsg;
import com.pritefen.live.common.event.msg.ImmediatelyApplyPracticeSelectionMsg;
import com.pritefen.live.common.event.msg.InviteCodeBindSuccess;
import com.pritefen.live.common.event.msg.PracticeSelectionShareMsg;
import com.pritefen.live.common.event.msg.RefreshPracticeSelectionInfo;
import com.pritefen.live.common.event.msg.RightsCountDownMsg;
import com.pritefen.live.common.event.msg.RightsViewPagerNumMsg;
import com.pritefen.live.common.event.msg.VIPStatusMsg;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqNullEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPracticeSelectionOneShareEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqRightsEntity;
import com.pritefen.live.protocol.entity.resp.ResClassificationContentEntity;
import com.pritefen.live.protocol.entity.resp.ResePrivilegeInformationEntity;
import com.pritefen.live.protocol.entity.resp.RespApplyPracticeSelectionEntity;
import com.pritefen.live.protocol.entity.resp.RespExclusiveMemberRightsEntity;
import com.pritefen.live.protocol.entity.resp.RespPracticeSelectionOneShareEntity;
import com.pritefen.live.protocol.entity.resp.RespPracticeSelectionShareGoodStuffEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectionRightsEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectionTaskEntranceEntity;
import com.pritefen.live.ui.rightsandinterests.adapter.RightsAndInterestsAdapter;
import com.pritefen.live.ui.rightsandinterests.view.RightsConsultantView;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.DialogUtils;
import com.pritefen.live.utils.NetworkUtils;
import com.pritefen.live.utils.ViewUtility;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class RightsAndInterestsFragment extends BaseFragment implements RightsAndInterestsContract.View {
    private static final String TAG = "RightsAndInterestsFragm";

    /**
     * Built in initView with this fragment as its view, so every request below is skipped (null
     * guard) until onCreateView has run.
     */
    private RightsAndInterestsContract.Presenter mPresenter;
    private RightsAndInterestsAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private HeaderViewRightsAndInterests mHeaderView;
    private RightsConsultantView mConsultantView;
    private LoadingView mErrorView;
    private PullToRefreshView mPullToRefreshView;

    /**
     * Error flags are cleared when the rights requests go out, and the IO error needs both of them.
     */
    private boolean mSelectionErrorView;//甄选网络请求失败
    private boolean mExclusiveErrorView;//专享网络请求失败
    private boolean mSelectionBack;//甄选请求是否返回
    private boolean mExclusiveBack;//专享请求是否返回
    /**
     * Mirrors the grid rows the adapter was given, so item clicks can look up the tapped bean by
     * position and the rows can be put back after a page switch hides them.
     */
    private List<ResClassificationContentEntity.DataBean.ClassificationContentBean> mRecommendData;
    /**
     * Created empty, and nothing in this class adds to it, so replacing the adapter data with it
     * leaves no recommendation rows under the header.
     */
    private List<ResClassificationContentEntity.DataBean.ClassificationContentBean> mTempData;
    private List<Fragment> fragmentList;
    /**
     * Set only by emptyRecommendData and cleared by refreshData. showEmptyView reads it to choose
     * between an empty prompt and a simply hidden error view.
     */
    private boolean mHasNoRecommendData;//推荐数据空
    private boolean mHasNoSelectionData;//甄选数据空
    private boolean mHasNoExclusiveData;//专享数据空
    /**
     * Latest selection response, kept even when its data is null. Page switches, the consultant
     * button and the recommendation visibility check all read it.
     */
    private RespSelectionRightsEntity mSelectionRightsInfo;
    private RespExclusiveMemberRightsEntity mExclusiveMemberInfo;

    /**
     * Chooses which spinner finishReq stops and whether recommendations replace or append. It
     * starts true so the first load is treated as a refresh, load-more sets it false, and
     * refreshData sets it back to true.
     */
    private boolean refresh = true;
    /**
     * Header pager page index from RightsViewPagerNumMsg. It is compared with the selection data's
     * position to hide recommendations while that card is on screen.
     */
    private int mCurPage = 0;
    private static final int BEFORE = 0;
    private static final int AFTER = 1;
    /**
     * Compared with the showed field of the selection data. A card only counts as displayed when
     * showed equals 1.
     */
    private static final int SHOW = 1;
    private static final int HIDDEN = 0;
    /**
     * Cleared after the adviser dialog first opens and never set again, so that dialog pops up on
     * its own at most once for each fragment instance.
     */
    private boolean isFirst = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are built and the first requests are sent before the view is returned, so the
        // callbacks can arrive while the fragment is still being attached.
        View inflate = inflater.inflate(R.layout.fragment_rights_and_interests, container, false);
        initView(inflate);
        initData();
        return inflate;
    }

    private void initView(View v) {
        mRecommendData = new ArrayList<>();
        mTempData = new ArrayList<>();
        // The presenter is created before any request goes out, because getRecommendReq and
        // getRightsInfo do nothing while it is null.
        mPresenter = new RightsAndInterestsPresenter(this);
        mRecyclerView = (RecyclerView) v.findViewById(R.id.rights_and_interests_recyclerView);
        // Two spans, so recommendation items are laid out two per row under the full-width header.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mAdapter = new RightsAndInterestsAdapter(R.layout.item_recommend_home,getActivity());
        mRecyclerView.setAdapter(mAdapter);

        // Static setter, so the manager is held by the class and shared by every header instance
        // rather than given to this one.
        HeaderViewRightsAndInterests.setFragmentManager(getFragmentManager());

        mHeaderView = new HeaderViewRightsAndInterests(getActivity());
        // The header goes into the adapter as a header view. This is why an item count of 1 is
        // treated below as the header alone, with no recommendation rows.
        mAdapter.addHeaderView(mHeaderView);

        mConsultantView = (RightsConsultantView) v.findViewById(R.id.rights_and_interests_consultant);
        // The fragment itself handles the consultant button. See onClick, which matches on the
        // view id.
        mConsultantView.setOnClickListener(this);

        mErrorView = (LoadingView) v.findViewById(R.id.rights_and_interests_errorView);
        mPullToRefreshView = (PullToRefreshView) v.findViewById(R.id.rights_and_interests_pullToRefreshView);
        mPullToRefreshView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A zero-delay post on the current thread's looper lets the refresh callback
                // return first. The network check then either stops the spinner with a toast or
                // starts a full refresh.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetworkUtils.isOpenNetwork()) {
                            ToastUtils.showToast(getString(R.string.error_network_page));
                            mPullToRefreshView.finishRefreshing();
                        } else {
                            refreshData();
                        }
                    }
                },0);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing refresh makes the next recommendation response append rows and
                        // stop the load-more spinner instead of the refresh spinner.
                        refresh = false;
                        getRecommendReq();
                    }
                },0);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Lookup goes through mRecommendData, which is kept in step with the adapter rows
                // on every set and append. A null bean is ignored.
                ResClassificationContentEntity.DataBean.ClassificationContentBean bean = mRecommendData.get(position);
                if (bean == null) {
                    return;
                }
                //跳转到商品详情
                ViewUtility.skipToProductDetailActivity(getContext(),bean.merchandiseId);
            }
        });

        mErrorView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error view can show several prompts. Only when its action button carries the
                // refresh text does a tap re-run the first load; any other action text is ignored
                // here.
                if (TextUtils.equals(mErrorView.getActionText(),getString(R.string.common_refresh_btn_text))){
                    initData();
                }
            }
        });
        // Load-more is enabled at startup. hasNoMoreReCommendData turns it off later, and
        // refreshData turns it back on through this method.
        initPullToRefreshView();
        // The loading prompt stays up until a rights response hides it or replaces it with an
        // empty or network-error prompt.
        mErrorView.prepareLoading().show();
    }


    /**
     * Sends the recommendation request and then both rights requests. Nothing waits between them,
     * so the callbacks can arrive in any order.
     */
    public void initData() {
        getRecommendReq();
        getRightsInfo();
    }

    /**
     * 更新数据
     */
    private void refreshData(){
        // The header state, the empty flags and the load-more setting are reset before the new
        // requests go out. Otherwise a callback from the new round could act on results from the
        // last round.
        refresh = true;
        mHeaderView.clear();
        mHeaderView.setExclusiveReturnState(false);
        mHeaderView.setSelectionReturnState(false);
        // Rebuilds the header pager after clear(). The rights cards are filled in again when the
        // new rights responses arrive.
        mHeaderView.initViewPagerAdapter();
        mHasNoExclusiveData = false;
        mHasNoSelectionData = false;
        mHasNoRecommendData = false;
        getRecommendReq();
        getRightsInfo();
        // Re-enables load-more, which an earlier last page may have turned off.
        initPullToRefreshView();
    }

    private void hideErrorView() {
        //甄选或专享请求返回就隐藏错误页面
        if (mSelectionBack || mExclusiveBack) {
            mErrorView.hide();
        }
    }

    /**
     * 甄选和专享数据都为空
     */
    private void showEmptyView() {
        // The spinner is stopped on every empty report, even when only one side is empty and the
        // page stays as it is.
        finishReq();
        if (mHasNoSelectionData && mHasNoExclusiveData) {
            mErrorView.hide();
            // With both rights empty but recommendations present, the error view is only hidden so
            // the grid shows. The empty prompt needs all three to be empty.
            if (mHasNoRecommendData) {
                mErrorView.prepareEmptyPrompt().show();
            }
        }
    }

    /**
     * 甄选和专享的网络请求都失败了的情况
     */
    private void showRequestErrorView() {
        // The spinner stops on a single failure. The page itself switches only when the other
        // request has failed too.
        finishReq();
        if (mSelectionErrorView && mExclusiveErrorView) {
            mErrorView.hide();
            mErrorView.prepareIOErrPrompt().show();
        }
    }

    public void getRecommendReq(){
        if (mPresenter != null) {
            mPresenter.getReCommendToYouContent(refresh,8, BusinessUtils.getPriceType(),10);
        }
    }

    public void getRightsInfo() {
        // Flags are cleared before the requests start, so a failure from an earlier round cannot
        // pair with one new failure and show the network-error page.
        mSelectionErrorView = false;
        mExclusiveErrorView = false;
        if (mPresenter != null) {
            mPresenter.getExclusiveMemberRights();
            mPresenter.getSelectionRights();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is only built in onCreateView, so these lifecycle forwards guard against a
        // null header.
        if (mHeaderView != null) {
            mHeaderView.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mHeaderView != null) {
            mHeaderView.onStop();
        }
    }

    /**
     * 获取推荐数据
     *
     * @param entity
     */
    @Override
    public void completeReCommendList(ResClassificationContentEntity entity , boolean hasMore) {
        // A null entity or null data counts as an empty response. emptyRecommendData decides from
        // the adapter's current row count whether that means the whole page is empty.
        if (entity == null) {
            emptyRecommendData();
            return;
        }
        ResClassificationContentEntity.DataBean data = entity.data;
        if (data == null){
            emptyRecommendData();
            return;
        }
        List<ResClassificationContentEntity.DataBean.ClassificationContentBean> data1 = data.data;
        // An empty page hides the recommendation section. When only the header row is left,
        // load-more is also turned off, because there is nothing to page through.
        if (data1 == null || data1.size() == 0 ){
            mHeaderView.showRecommendedView(false);
            emptyRecommendData();
            if (mAdapter.getItemCount() == 1){
                hasNoMoreReCommendData();
            }
            return;
        }
        mHeaderView.showRecommendedView(true);
        hideErrorView();
        // When refreshing, the rows are replaced in both the mirror list and the adapter. After a
        // load-more, the new page is appended to both so that positions stay aligned for clicks.
        if (refresh) {
            if (data1!=null&&data1.size()>0) {
                mRecommendData.clear();
                mRecommendData.addAll(data1);
                mAdapter.setNewData(data1);
                mPullToRefreshView.finishRefreshing();
            } else {
                emptyRecommendData();
            }
        } else {
            mAdapter.addData(data1);
            mRecommendData.addAll(data1);
            mPullToRefreshView.finishLoadmore();
        }
        // The presenter reports the last page through hasMore, and load-more is then disabled
        // until the next refreshData.
        if (!hasMore) {
            hasNoMoreReCommendData();
        }
        // Runs last so a page that has just arrived is hidden again when the header pager is
        // sitting on the selection card.
        isShowRecommendToYouView();
    }
    /**
     * Matches the selection record against the current pager page. When the card is showing and
     * still valid, and it sits on the current page, the grid is emptied and the recommendation
     * section hidden. On any other page the stored recommendations are put back.
     */
    private void isShowRecommendToYouView() {
        if (mSelectionRightsInfo == null) {
            return;
        }
        if (mSelectionRightsInfo.data == null) {
            return;
        }
        // Runs only after a selection response with data has arrived. Until then, recommendations
        // stay as the recommendation callback left them.
        if (mSelectionBack) {
            // For salerStatus 1 the validity window comes from between.expireDate, in seconds.
            // Example: expireDate 1000 and a clock of 999500 ms gives 1000 - 999 = 1, so the card
            // is still valid. A difference of 0 also counts as valid.
            if ((mSelectionRightsInfo.data.showed == SHOW && mSelectionRightsInfo.data.salerStatus == 1)
                    && mSelectionRightsInfo.data.between != null
                    && (mSelectionRightsInfo.data.between.expireDate - (System.currentTimeMillis() / 1000) >= 0)) {
                if (mSelectionRightsInfo.data.position == mCurPage) {
                    //当前页不显示推荐，列表换为临时数据
                    mAdapter.replaceData(mTempData);
                    mHeaderView.showRecommendedView(false);
                } else {
                    //需要显示推荐数据
                    if (mRecommendData!=null && mRecommendData.size()>0){
                        mAdapter.setNewData(mRecommendData);
                        mHeaderView.showRecommendedView(true);
                    }
                }
            } else if (mSelectionRightsInfo.data.showed  == SHOW && mSelectionRightsInfo.data.salerStatus == 2) {
                if (mSelectionRightsInfo.data.after == null){
                    return;
                }
                if (mSelectionRightsInfo.data.after.expireDate - (System.currentTimeMillis() / 1000) >= 0){
                    if (mSelectionRightsInfo.data.position == mCurPage){
                        mHeaderView.showRecommendedView(false);
                        mAdapter.replaceData(mTempData);
                    } else {
                        if (mRecommendData!=null && mRecommendData.size()>0){
                            mAdapter.setNewData(mRecommendData);
                            mHeaderView.showRecommendedView(true);
                        }
                    }
                }
            }
        }
    }


    private void emptyRecommendData() {
        // A count of 0 marks the recommendations as empty and lets showEmptyView decide the page.
        // A count of 1, meaning the header alone, only hides the recommendation section.
        if (mAdapter != null && mAdapter.getItemCount() == 0) {
            mHeaderView.showRecommendedView(false);
            mHasNoRecommendData = true;
            showEmptyView();
        }
        if (mAdapter != null && mAdapter.getItemCount() == 1){
            mHeaderView.showRecommendedView(false);
        }
    }

    @Override
    public void hasNoMoreReCommendData() {
        // Stops whichever spinner is running before load-more is turned off, so a pending
        // load-more indicator does not stay on screen.
        finishReq();
        mPullToRefreshView.setAutoLoadMore(false);
        mPullToRefreshView.setEnableLoadmore(false);
    }


    @Override
    public void showReCommendEmptyView() {
        finishReq();
        mHeaderView.showRecommendedView(false);
    }

    /**
     * 甄选权益
     *
     * @param result
     */
    @Override
    public void completeSelectionRightsInfo(RespSelectionRightsEntity result) {
        if (result == null) {
            return;
        }
        // Stored before the data check, so later readers see the newest response even when its
        // data is null. They null-check data themselves.
        mSelectionRightsInfo = result;
        if (result.data == null) {
            return;
        }
        // Marked as returned only when data is present. This flag lets hideErrorView and
        // isShowRecommendToYouView act on the selection side.
        mSelectionBack = true;
        hideErrorView();
        finishReq();
        // The header gets one side at a time. A null for the exclusive side means this call only
        // updates the selection card.
        mHeaderView.setRightData(null, result.data);
        // For salerStatus 2 with an unexpired after period, the task entrance is fetched. When
        // after is null the method returns here, which skips the consultant, margin and
        // recommendation steps below.
        if (((result.data.showed == SHOW) && (result.data.salerStatus == 2))){
            if (result.data.after == null){
                return;
            }
            if (result.data.after.expireDate - (System.currentTimeMillis() / 1000) >= 0){
                requestSelectionTaskEntrance();
            }
        }
        if (((result.data.showed == SHOW) && (result.data.salerStatus == 1))) {
            // The consultant button is shown only for a non-empty QR code within an unexpired
            // between period. Otherwise its visibility is left as it was.
            if (result.data.between != null && !TextUtils.isEmpty(result.data.between.adviserQCode) && (result.data.between.expireDate - (System.currentTimeMillis() / 1000) >= 0)){
                mConsultantView.setVisibility(View.VISIBLE);
            }
            requestPracticeSelectionShareGoodStuff();
            // Posted to the header's queue so it runs after the current work. It loads the QR code
            // into the consultant view and opens the adviser dialog on the first valid response
            // only.
            mHeaderView.post(new Runnable() {
                @Override
                public void run() {
                    if (result.data.between != null) {
                        //设置二维码
                        mConsultantView.setData(result.data.between.adviserQCode);
                    }
                    if (isFirst) {
                        if (result.data.between == null){
                            return;
                        }
                        if (!TextUtils.isEmpty(result.data.between.adviserQCode) && (result.data.between.expireDate - (System.currentTimeMillis() / 1000) >= 0)){
                            DialogUtils.showSelectionConstant(getContext(),result.data.between.adviserQCode,TextUtils.isEmpty(result.data.between.adviserNickname)?"":"甄选顾问："+result.data.between.adviserNickname);
                            isFirst = false;
                        }
                    }
                }
            });
        }else {
            mConsultantView.setVisibility(View.GONE);
        }
        // The pager margin is updated after the header has handled the new data. Both rights
        // callbacks post this same update.
        mHeaderView.post(new Runnable() {
            @Override
            public void run() {
                mHeaderView.updateViewPagerMargin();
            }
        });
        // Reapplies the page-based recommendation rule now that the selection record has changed.
        isShowRecommendToYouView();
    }


    /**
     * 专享会员权益
     *
     * @param mExclusiveMemberInfo
     */
    @Override
    public void completeExclusiveMemberRightsInfo(RespExclusiveMemberRightsEntity mExclusiveMemberInfo) {
        // The parameter has the same name as the field, so the field is assigned explicitly
        // through this.
        if (mExclusiveMemberInfo == null){
            return;
        }
        this.mExclusiveMemberInfo = mExclusiveMemberInfo;
        if (mExclusiveMemberInfo.data == null) {
            return;
        }
        // Marked as returned only when data is present. This alone is enough for hideErrorView to
        // take down the loading page.
        mExclusiveBack = true;
        hideErrorView();
        finishReq();
        mHeaderView.setRightData(mExclusiveMemberInfo.data, null);
        mHeaderView.post(new Runnable() {
            @Override
            public void run() {
                mHeaderView.updateViewPagerMargin();
            }
        });
    }

    /**
     * Builds a bean with showed and bought set to 1. It goes through a new entity because the bean
     * is created with the entity.new inner-class syntax, which needs an enclosing entity instance.
     */
    public RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean getExclusiveBean(){
        RespExclusiveMemberRightsEntity entity = new RespExclusiveMemberRightsEntity();
        RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean bean = entity.new ExclusiveMemberRightsBean();
        bean.showed = 1;
        bean.bought = 1;
        return bean;
    }

    /**
     * 立即申请甄选
     */
    public void requestImmediatelyApplyPracticeSelection(){
        RequestHandler.immediatelyApplyPracticeSelection(new ReqRightsEntity(), new HttpTaskListener<RespApplyPracticeSelectionEntity>(RespApplyPracticeSelectionEntity.class) {
            @Override
            public void onResponse(RespApplyPracticeSelectionEntity entity, ResponseStatus status) {
                // On a successful status, a null body gets a generic toast. Code COMPLETE shows
                // the confirmation dialog and reloads the page, and any other code shows the
                // server message. A failed status toasts the message only when a body came back.
                if (ResponseStatus.isSucceed(status)){
                    if (entity == null){
                        ToastUtils.showToast("申请出错");
                        return;
                    }
                    if (entity.code == Constants.COMPLETE){
                        DialogUtils.showSingleMessage(getContext(),"申请提交成功","甄选师将在24小时内处理您的请求，稍等哦","好的");
                        refreshData();
                    }else {
                        ToastUtils.showToast(entity.msg);
                    }
                }else if (entity != null) {
                    ToastUtils.showToast(entity.msg);
                }
            }
        },this);
    }

    /**
     * 申请分享
     */
    public void requestPracticeSelectionOneShare(){
        // Same response handling as the apply request, except that success opens the WeChat share
        // dialog with the returned data before reloading.
        RequestHandler.practiceSelectionOneShare(new ReqPracticeSelectionOneShareEntity(1), new HttpTaskListener<RespPracticeSelectionOneShareEntity>(RespPracticeSelectionOneShareEntity.class) {
            @Override
            public void onResponse(RespPracticeSelectionOneShareEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)){
                    if (entity == null){
                        ToastUtils.showToast("申请出错");
                        return;
                    }
                    if (entity.code == Constants.COMPLETE){
                        DialogUtils.showShareWeChat(getContext(), entity.data);
                        refreshData();
                    }else {
                        ToastUtils.showToast(entity.msg);
                    }
                }else if (entity != null) {
                    ToastUtils.showToast(entity.msg);
                }
            }
        },this);
    }

    /**
     * Called only for a shown salerStatus 1 selection record. Its data goes to the header, while
     * error codes and failed statuses surface as toasts.
     */
    private void requestPracticeSelectionShareGoodStuff(){
        RequestHandler.practiceSelectionShareGoodStuff(new ReqRightsEntity(), new HttpTaskListener<RespPracticeSelectionShareGoodStuffEntity>(RespPracticeSelectionShareGoodStuffEntity.class) {
            @Override
            public void onResponse(RespPracticeSelectionShareGoodStuffEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)){
                    if (entity == null){
                        ToastUtils.showToast("申请出错");
                        return;
                    }
                    if (entity.code == Constants.COMPLETE){
                        if (entity.data!=null){
                            mHeaderView.setShareGoodStuffData(entity.data);
                        }
                    }else {
                        ToastUtils.showToast(entity.msg);
                    }
                }else if (entity != null) {
                    ToastUtils.showToast(entity.msg);
                }
            }
        },this);
    }

    private void requestSelectionTaskEntrance(){
        RequestHandler.getSelectionTaskEntrance(new ReqNullEntity(), new HttpTaskListener<RespSelectionTaskEntranceEntity>(RespSelectionTaskEntranceEntity.class) {
            @Override
            public void onResponse(RespSelectionTaskEntranceEntity entity, ResponseStatus status) {
                // COMPLETE with data sets the entrance icon, passing an empty string instead of
                // null when iconUrl is empty. Code 1 hides the entrance. A failed status toasts
                // the message, or an empty string when there is none.
                if (ResponseStatus.isSucceed(status)){
                    if (entity == null){
                        return;
                    }
                    if (entity.code == Constants.COMPLETE){
                        if (entity.data==null){
                            return;
                        }
                        mHeaderView.setSelectionTaskEntrance(!TextUtils.isEmpty(entity.data.iconUrl)?entity.data.iconUrl:"");
                    }else if (entity.code == 1){
                        mHeaderView.setSelectionTaskGone();
                    }
                }else {
                    if (entity == null){
                        return;
                    }
                    ToastUtils.showToast(!TextUtils.isEmpty(entity.msg)?entity.msg:"");
                }
            }
        },this);
    }

    /**
     * 甄选空
     */
    @Override
    public void hasNoSelectionRightsInfo() {
        // Each empty report sets its own flag. showEmptyView changes the page only once both
        // selection and exclusive are empty.
        mHasNoSelectionData = true;
        showEmptyView();
    }

    @Override
    public void hasNoExclusiveRightsInfo() {
        mHasNoExclusiveData = true;
        showEmptyView();
    }

    @Override
    public void showSelectionRightsErrorView() {
        // Each failure sets its own flag. showRequestErrorView shows the network-error page only
        // once both have failed in the same round.
        mSelectionErrorView = true;
        showRequestErrorView();
    }

    @Override
    public void showExclusiveRightsErrorView() {
        mExclusiveErrorView = true;
        showRequestErrorView();
    }

    @Override
    public void isReturnSelection() {
        // Tells the header the selection side has reported. refreshData clears this and the
        // exclusive state before sending new requests.
        mHeaderView.setSelectionReturnState(true);
    }

    @Override
    public void isReturnExclusive() {
        mHeaderView.setExclusiveReturnState(true);
    }

    @Override
    public void alertMessage(String title, String message, String positiveText, String negativeText) {

    }

    @Override
    public void showMessage(String message) {
        // A message from the presenter also hides the recommendation section of the header.
        ToastUtils.showToast(message);
        mHeaderView.showRecommendedView(false);
    }

    @Override
    public void completePrivilegeInformation(ResePrivilegeInformationEntity entity) {

    }

    @Override
    public void detach() {
    }

    @Override
    public Context contextView() {
        // The hosting activity serves as the context for the presenter side. It is null while the
        // fragment is detached.
        return getActivity();
    }

    @Override
    public void setPresenter(RightsAndInterestsContract.Presenter presenter) {
    }

    @Override
    public void showErrorView() {
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    /**
     * The refresh flag decides which spinner is stopped. Calling this when neither is running is
     * expected, because every result path calls it.
     */
    private void finishReq() {
        if (refresh) {
            mPullToRefreshView.finishRefreshing();
        } else {
            mPullToRefreshView.finishLoadmore();
        }
    }

    private void initPullToRefreshView(){
        // Turns auto load-more back on together with manual load-more, undoing
        // hasNoMoreReCommendData.
        mPullToRefreshView.setOverScrollBottomShow(false);
        mPullToRefreshView.setAutoLoadMore(true);
        mPullToRefreshView.setEnableLoadmore(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rights_and_interests_consultant){
            showConsultantDialog();
        }
    }

    private void showConsultantDialog(){
        // Opens the adviser dialog from the stored selection record, whatever its expiry. It needs
        // a non-empty QR code, and the nickname line is left blank when there is no nickname.
        if (mSelectionRightsInfo!=null && mSelectionRightsInfo.data!=null && mSelectionRightsInfo.data.between!=null){
            if (!TextUtils.isEmpty(mSelectionRightsInfo.data.between.adviserQCode)){
                DialogUtils.showSelectionConstant(getContext(),mSelectionRightsInfo.data.between.adviserQCode,TextUtils.isEmpty(mSelectionRightsInfo.data.between.adviserNickname)?"":"甄选顾问："+mSelectionRightsInfo.data.between.adviserNickname);
            }
        }
    }

    /**
     * Subscribers are created and subscribed as field initializers, which run when the fragment
     * instance is constructed, before onCreateView has built the header and views they use.
     */
    private EventHub.Subscriber<InviteCodeBindSuccess> inviteCodeBindSuccessSubscriber = new EventHub.Subscriber<InviteCodeBindSuccess>() {
        @Override
        public void onPublish(InviteCodeBindSuccess event) {
            if (event.status){
                refreshData();
            }
        }
    }.subsribe();

    /**
     * Starts the apply request only when the event reports status true. That request reloads the
     * page itself on success.
     */
    private EventHub.Subscriber<ImmediatelyApplyPracticeSelectionMsg> immediatelyApplyPracticeSelectionSubscriber = new EventHub.Subscriber<ImmediatelyApplyPracticeSelectionMsg>() {
        @Override
        public void onPublish(ImmediatelyApplyPracticeSelectionMsg event) {
            if (event.status){
                requestImmediatelyApplyPracticeSelection();
            }
        }
    }.subsribe();

    private EventHub.Subscriber<ApplyPracticeSelectionApprovedMsg> applyPracticeSelectionApprovedSubscriber = new EventHub.Subscriber<ApplyPracticeSelectionApprovedMsg>() {
        @Override
        public void onPublish(ApplyPracticeSelectionApprovedMsg event) {
            if (event.isApproved){
                refreshData();
            }
        }
    }.subsribe();

    /**
     * Reloads on every RefreshPracticeSelectionInfo without checking the event.
     * refreshPracticeSelectionSubscriber below listens for the same message type and also reloads.
     */
    private EventHub.Subscriber<RefreshPracticeSelectionInfo> approvedSubscriber = new EventHub.Subscriber<RefreshPracticeSelectionInfo>() {
        @Override
        public void onPublish(RefreshPracticeSelectionInfo event) {
            refreshData();
        }
    }.subsribe();

    private EventHub.Subscriber<PracticeSelectionShareMsg> practiceSelectionShareSubscriber = new EventHub.Subscriber<PracticeSelectionShareMsg>() {
        @Override
        public void onPublish(PracticeSelectionShareMsg event) {
            // With status true, type 1 reloads the page and any other type starts the one-time
            // share request, which opens the share dialog and then reloads.
            if (event.status){
                if (event.type != 1){
                    requestPracticeSelectionOneShare();
                }else {
                    refreshData();
                }
            }
        }
    }.subsribe();

    private EventHub.Subscriber<RightsViewPagerNumMsg> pagerNumSubscriber = new EventHub.Subscriber<RightsViewPagerNumMsg>() {
        @Override
        public void onPublish(RightsViewPagerNumMsg event) {
            // The page is stored before any check, so a later recommendation or selection response
            // still compares against the right page even when no selection record exists yet.
            mCurPage = event.curPager;
            if (mSelectionRightsInfo == null){
                return;
            }
            if (mSelectionRightsInfo.data == null){
                return;
            }
            // Same card validity tests as isShowRecommendToYouView, but without the returned-flag
            // check. For salerStatus 1 it also shows the consultant button on the card's page and
            // hides it elsewhere.
            if ((mSelectionRightsInfo.data.showed == SHOW && mSelectionRightsInfo.data.salerStatus == 1)
                    && mSelectionRightsInfo.data.between != null
                    && (mSelectionRightsInfo.data.between.expireDate - (System.currentTimeMillis() / 1000) >= 0)) {
                if (mSelectionRightsInfo.data.position == mCurPage) {
                    //当前页不显示推荐，列表换为临时数据
                    mConsultantView.setVisibility(View.VISIBLE);
                    mHeaderView.showRecommendedView(false);
                    mAdapter.replaceData(mTempData);
                } else {
                    //需要显示推荐数据
                    mConsultantView.setVisibility(View.GONE);
                    if (mRecommendData!=null && mRecommendData.size()>0){
                        mAdapter.setNewData(mRecommendData);
                        mHeaderView.showRecommendedView(true);
                    }
                }
            } else if (mSelectionRightsInfo.data.showed  == SHOW && mSelectionRightsInfo.data.salerStatus == 2) {
                if (mSelectionRightsInfo.data.after == null){
                    return;
                }
                if (mSelectionRightsInfo.data.after.expireDate - (System.currentTimeMillis() / 1000) >= 0){
                    if (mSelectionRightsInfo.data.position == mCurPage){
                        mHeaderView.showRecommendedView(false);
                        mAdapter.replaceData(mTempData);
                    } else {
                        if (mRecommendData!=null && mRecommendData.size()>0){
                            mAdapter.setNewData(mRecommendData);
                            mHeaderView.showRecommendedView(true);
                        }
                    }
                }
            }
        }
    }.subsribe();

    private EventHub.Subscriber<VIPStatusMsg> vipStatusSubscriber = new EventHub.Subscriber<VIPStatusMsg>() {
        @Override
        public void onPublish(VIPStatusMsg vipStatusMsg) {
            if (vipStatusMsg == null) return;
            // Posted to the header's queue with no delay, so the reload starts after the event's
            // publisher has returned.
            mHeaderView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshData();
                }
            }, 0);
        }
    }.subsribe();

    private EventHub.Subscriber<RightsCountDownMsg> rightsCountDownMsgSubscriber = new EventHub.Subscriber<RightsCountDownMsg>() {
        @Override
        public void onPublish(RightsCountDownMsg rightsCountDownMsg) {
            if (rightsCountDownMsg == null) return;
            // Reloads only when the countdown reports it has finished. Other countdown messages
            // are ignored.
            if (rightsCountDownMsg.isFinishCountDown) {
                refreshData();
            }
        }
    }.subsribe();

    private EventHub.Subscriber<RefreshPracticeSelectionInfo> refreshPracticeSelectionSubscriber = new EventHub.Subscriber<RefreshPracticeSelectionInfo>() {
        @Override
        public void onPublish(RefreshPracticeSelectionInfo event) {
            refreshData();
        }
    }.subsribe();

    private EventHub.Subscriber<ExclusiveRedemptionCodeMsg> exclusiveRedemptionCodeSubscriber = new EventHub.Subscriber<ExclusiveRedemptionCodeMsg>() {
        @Override
        public void onPublish(ExclusiveRedemptionCodeMsg event) {
            // Reloads only when the message sets isRefresh, and ignores a null event.
            if (event == null) return;
            if (event.isRefresh){
                refreshData();
            }
        }
    }.subsribe();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the header release what it holds when the fragment is destroyed.
        mHeaderView.destroy();
    }
}
