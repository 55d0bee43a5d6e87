/*
 * Shows one tab of the message center as a pull-to-refresh paging list for a single message type,
 * topped by a header built from the prompt text and URL passed to newInstance. The first load
 * starts only once the fragment both has its view and is visible to the user. reqLoad asks the
 * presenter for a page of 20, and the presenter answers through completeMessageCenterList, which
 * stores the next offset, decides whether more pages exist and then replaces or appends the
 * adapter rows. Rows of type 3 carry a phone number that can be saved to the device contacts, and
 * their saved flag is checked against the contacts before the rows are shown. A save blocked by a
 * missing permission is retried when a permission event arrives.
 */
package com.pritefen.live.ui.message;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.RequestPermissionsMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.protocol.entity.resp.MessageBean;
import com.pritefen.live.protocol.entity.resp.MessageCenterExtraData;
import com.pritefen.live.protocol.entity.resp.MessageListBean;
import com.pritefen.live.protocol.entity.resp.RespMessageCenterListEntity;
import com.pritefen.live.protocol.entity.resp.RespMessageCenterTitleEntity;
import com.pritefen.live.ui.message.adapter.MessageCenterAdapter;
import com.pritefen.live.utils.ContactUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.HeaderViewTeam;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.List;

/**
 * 消息中心item fragment
 */
public class MessageCenterFragment extends BaseFragment implements MessageCenterContract.View {
    private String TAG;
    private static final String TYPE = "type";
    private static final String PROMPT_MSG = "promptMsg";
    private static final String PROMPT_URL = "promptUrl";
    @BindView(R.id.pullToRefresh)
    PullToRefreshPagingListView pullToRefresh;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    private MessageCenterAdapter messageCenterAdapter;
    private PagingListView pagingListView;

    /**
     * Captured in onCreateView; used as the adapter context, for the contact lookups and as the
     * value of contextView.
     */
    private Activity act;
    private boolean visibleToUser;
    private int type;
    private String promptMsg;
    private String promptUrl;
    private List<MessageListBean> messageList;
    private MessageCenterContract.Presenter presenter;

    /**
     * Holds its default false until onCreateView sets it true, so a visibility hint that arrives
     * before the view exists cannot start a load; it is cleared once the first load is requested.
     */
    private boolean first;
    private Unbinder bind;
    /**
     * True means the next request starts from an empty offset and its rows replace the list; false
     * means the rows are appended. Each trigger sets it just before calling reqLoad.
     */
    private boolean refresh;
    /**
     * Cursor string taken from the last response and sent back on load-more; reqLoad resets it to
     * "" on refresh.
     */
    private String offset;
    /**
     * Message whose save was stopped by checkContactsPermission; the permission subscriber saves
     * it later.
     */
    private MessageBean unPermissionBean;

    /**
     * The values go into the arguments bundle, which the framework keeps when it recreates the
     * fragment, and onCreate reads them back.
     */
    public static MessageCenterFragment newInstance(int type, String promptMsg, String promptUrl) {
        MessageCenterFragment fragment = new MessageCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        bundle.putString(PROMPT_MSG, promptMsg);
        bundle.putString(PROMPT_URL, promptUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    public MessageCenterFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(TYPE);
            promptMsg = getArguments().getString(PROMPT_MSG);
            promptUrl = getArguments().getString(PROMPT_URL);
        }
        TAG = MessageCenterFragment.class.getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        act = getActivity();
        first = true;
        View root = inflater.inflate(R.layout.fragment_message_center, container, false);
        // Binding must come first because initListView and initListeners use pullToRefresh and
        // loadingView; initListView also creates the adapter that initListeners registers on, and
        // initData runs last.
        bind = ButterKnife.bind(this, root);
        initListView();
        initListeners();
        initData();
        return root;
    }

    private void initListView() {
        pagingListView = pullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(pullToRefresh, getResources());
        // Starts with no rows; they arrive later through update or addAll.
        messageCenterAdapter = new MessageCenterAdapter(act, null);
        HeaderViewTeam headerViewTeam = new HeaderViewTeam(act);
        // The header is added before setAdapter, which older ListView versions require. It also
        // shifts item positions by one, which the item click handler subtracts.
        pagingListView.addHeaderView(headerViewTeam);
        headerViewTeam.fillData(type, promptMsg, promptUrl);
        pagingListView.setAdapter(messageCenterAdapter);
        pagingListView.setSelector(R.color.transparent);
        // Paging stays off until judgeHasMore sees a full page.
        pagingListView.setHasMoreItems(false);
        pullToRefresh.isPullToRefreshEnabled();
    }

    private void initListeners() {
        loadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String actionText = loadingView.getActionText();
                // A tap retries only while the loading view shows the refresh button text; taps in
                // other states, such as the empty prompt, are ignored.
                if (TextUtils.equals(actionText, getString(R.string.common_refresh_btn_text))) {
                    showLoadingView();
                    refresh = true;
                    reqLoad();
                }
            }
        });
        pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                refresh = true;
                reqLoad();
            }
        });
        pagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                refresh = false;
                reqLoad();
            }
        });
        //保存到通讯录监听
        messageCenterAdapter.setOnSaveToContactsClickListener(new MessageCenterAdapter.OnSaveToContactsClickListener() {
            @Override
            public void onSaveToContactsClick(TextView tv, MessageBean messageBean) {
                if (YHDXUtils.isFastDoubleClick()) {
                    return;
                }
                // When the check returns false, the message is kept so the permission subscriber
                // can finish the save.
                if (!checkContactsPermission()) {
                    unPermissionBean = messageBean;
                    return;
                }
                saveContact(messageBean, tv);
            }
        });
        pagingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (messageCenterAdapter == null) {
                    return;
                }
                // Converts a list position to an adapter index. With the one header added above,
                // position 1 becomes index 0, and a tap on the header gives -1 and is ignored.
                int index = position - pagingListView.getHeaderViewsCount();
                if (index < 0) {
                    return;
                }
                MessageListBean item = null;
                if (index < messageCenterAdapter.getCount()) {
                    item = messageCenterAdapter.getItem(index);
                }
                if (item == null) {
                    return;
                }
                int type = item.type;
                MessageBean message = item.message;
                if (message == null) {
                    return;
                }
                InformationStatisticsEngine.getInstante().clickTrack(getString(R.string.track_message_detail));
                // The row type selects the action, which is given the message's platform URL and
                // extra data.
                MessageCenterUtils.dealItemClick(type, message.platformUrl, message.extraData, MessageCenterUtils.FROM_MESSAGE_CENTER);

            }
        });
    }

    /**
     * 保存通讯录
     */
    private void saveContact(MessageBean messageBean, TextView tv) {
        boolean isSave = messageBean.isSave;
        MessageCenterExtraData extraData = messageBean.extraData;
        // Acts only on unsaved messages that have extra data. After adding the contact, the number
        // is looked up again, and the flag and button change only when it is found and a TextView
        // was passed. The permission subscriber passes null, so its later changeSaveStatus call
        // sets the flag instead.
        if (!isSave) {
            if (extraData != null) {
                InformationStatisticsEngine.getInstante().clickTrack(getString(R.string.message_save_contact));
                String mobile = extraData.mobile;
                String linkInfo = extraData.linkInfo;
                ContactUtils.addContact(act, linkInfo, mobile);
                //添加通讯录之后再查询一次
                boolean judgeExistsByNumber = ContactUtils.judgeExistsByNumber(act, mobile);
                if (judgeExistsByNumber && tv != null) {
                    messageBean.setSave(true);
                    tv.setBackgroundResource(R.drawable.shape_saved);
                    tv.setText(getString(R.string.message_saved));
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.v(TAG, "isVisibleToUser::" + isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        // Covers the case where the view already exists when the fragment becomes visible. If the
        // hint arrives first, first is still false here, and initData starts the load instead.
        if (first && this.visibleToUser) {
            showLoadingView();
            refresh = true;
            reqLoad();
            first = false;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Covers the case where the visibility hint came before onCreateView. Both paths clear
        // first, so only one of them starts the initial load.
        if (first && visibleToUser) {
            showLoadingView();
            first = false;
            refresh = true;
            reqLoad();
        }
    }

    private void reqLoad() {
        // Without a presenter, which is set when MessageCenterPresenter is constructed, no request
        // is made.
        if (presenter != null) {
            if (refresh) {
                offset = "";
            }
            // The page size of 20 matches the threshold in judgeHasMore.
            presenter.getMessageCenterList(type, refresh, offset, 20);
        }
    }

    @Override
    public void alertMessage(String title, String message, String positiveText, String negativeText ) {

    }

    @Override
    public void setPresenter(MessageCenterContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);

    }

    @Override
    public Context contextView() {
        return act;
    }

    @Override
    public void showErrorView() {
        loadingView.prepareIOErrPrompt();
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
    public void completeMessageCenterTitleList(RespMessageCenterTitleEntity resp) {

    }

    @Override
    public void completeMessageCenterList(RespMessageCenterListEntity resp, boolean refresh) {
        RespMessageCenterListEntity.DataBean data = resp.data;
        // With no data, only the pull spinner is stopped; the offset, rows and paging state stay
        // as they were.
        if (data == null) {
            pullToRefresh.onRefreshComplete();
            return;
        }
        // The offset is stored even for an empty page, so the next load-more continues from the
        // server's cursor.
        offset = data.offset;
        messageList = data.data;
        // An empty page from a refresh shows the empty prompt; an empty load-more keeps the rows shown.
        if (refresh && (messageList == null || messageList.isEmpty())) {
            loadingView.prepareEmptyPrompt(R.drawable.message_empty_icon, R.string.message_empty).show();
        }
        //消息加载成功后将未读消息数目重置
        MessageCenterUtils.resetUnReadCount();
        MessageCenterUtils.readReport("", String.valueOf(this.type), MessageCenterUtils.FROM_MESSAGE_CENTER);

        judgeHasMore();
        // Only the refresh path stops the pull spinner; load-more goes through getMessageList,
        // which uses the refresh field, false in that case.
        if (refresh) {
            changeSaveStatus(messageList);
            updateAdapter(refresh, this.messageList);
            pullToRefresh.onRefreshComplete();
        } else {
            getMessageList();
        }
    }

    private void judgeHasMore() {
        // For example, a page of 20 rows turns paging on, while 19 rows or a null list turns it
        // off.
        if (messageList == null || messageList.size() < 20) {
            pagingListView.setHasMore(false);
        } else {
            pagingListView.setHasMore(true);
        }
    }

    private void getMessageList() {
        changeSaveStatus(messageList);
        updateAdapter(refresh, messageList);
    }

    private void updateAdapter(boolean isRefresh, List<MessageListBean> messageList) {
        // An empty or null page leaves the adapter untouched.
        if (messageList == null || messageList.isEmpty()) {
            return;
        }
        if (isRefresh) {
            // A refresh replaces all rows with update; load-more appends with addAll.
            messageCenterAdapter.update(messageList);
        } else {
            messageCenterAdapter.addAll(messageList);
        }
    }

    @Override
    public void detach() {

    }

    /**
     * 改变保存到通讯录状态
     */
    private void changeSaveStatus(List<MessageListBean> messageList) {
        if (messageList == null || messageList.isEmpty()) {
            return;
        }
        // Without READ_CONTACTS, no flags are changed and rows keep the saved values they arrived
        // with.
        boolean permission = checkReadContactPermission("android.permission.READ_CONTACTS");
        if (!permission) {
            return;
        }
        for (MessageListBean messageListBean : messageList) {
            if (messageListBean == null) {
                return;
            }
            int type = messageListBean.type;
            // Only type 3 rows carry a number to check; each of their flags is reset from a
            // contacts lookup of extraData.mobile.
            if (type != 3) {
                continue;
            }
            MessageBean messageBean = messageListBean.message;
            if (messageBean == null) {
                continue;
            }
            MessageCenterExtraData extraData = messageBean.extraData;
            if (extraData == null) {
                continue;
            }
            String mobile = extraData.mobile;
            boolean judgeExistsByNumber = ContactUtils.judgeExistsByNumber(act, mobile);
            if (judgeExistsByNumber) {
                messageBean.setSave(true);
            } else {
                messageBean.setSave(false);
            }
        }
    }

    /**
     * 请求权限监听
     */
    private EventHub.Subscriber<RequestPermissionsMsg> requestPermissionsMsgSubscriber = new EventHub.Subscriber<RequestPermissionsMsg>() {
        // Subscribed in the field initializer, so it is active from the moment the fragment is
        // constructed.
        @Override
        public void onPublish(RequestPermissionsMsg msg) {
            try {
                // On a granted request, saves the pending message first. It then rechecks the
                // saved flags of all rows now in the adapter and passes the same list back through
                // update so they redraw. Any exception is logged and not rethrown.
                if (msg.request) {
                    if (unPermissionBean != null) {
                        saveContact(unPermissionBean, null);
                    }
                    List<MessageListBean> list = messageCenterAdapter.getList();
                    changeSaveStatus(list);
                    updateAdapter(true, list);
                }
            } catch (Exception e) {
                Logger.exception(e);
            }
        }
    }.subsribe();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; a second unbind would throw.
        bind.unbind();

    }
}
