/*
 * Drives the checkout screen for a member merchandise item. initData fills the type list from the
 * handed-in entity, shows prices with a "0.00" fee and asks the presenter for the shopping
 * address, which completeAddressShopping turns into either the empty-address view or a selected
 * address with freight. Three EventHub subscribers, created with the fragment and unsubscribed in
 * onDestroyView, apply address deletions, edits and picks, and the outcome of a payment. Submit
 * checks the address and type, disables itself and calls PayEngine. The pay-result subscriber
 * re-enables it and either opens BuySucceedActivity or maps the failure to a toast or a tagged
 * dialog, whose buttons the two dialog callbacks handle. setPresenter must run before
 * onCreateView, because initData calls mPresenter.
 */
package com.pritefen.live.ui.order;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.AddressMsg;
import com.pritefen.live.common.event.msg.AddressSelectMsg;
import com.pritefen.live.common.event.msg.PayResultMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.PayEngine;
import com.pritefen.live.enviroment.LocalActivityManager;
import com.pritefen.live.protocol.entity.resp.ReseAddressListhistoryIdCardEntity;
import com.pritefen.live.protocol.entity.resp.ReseBalancepayEntity;
import com.pritefen.live.protocol.entity.resp.ReseOrderMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.ReseOrderReceiptEntity;
import com.pritefen.live.protocol.entity.resp.ResePackagesEntity;
import com.pritefen.live.protocol.entity.resp.ReseVIPMerchadniseEntity;
import com.pritefen.live.protocol.entity.resp.ReseVerifySaveIdInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespAddressListEntity;
import com.pritefen.live.protocol.entity.resp.RespConfirmGoodsEntity;
import com.pritefen.live.protocol.entity.resp.RespDiscountInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespGetAddressShoppingEntity;
import com.pritefen.live.protocol.entity.resp.RespGetAddressShoppingListEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardEntity;
import com.pritefen.live.protocol.entity.resp.RespOrderRevokeEntity;
import com.pritefen.live.protocol.entity.resp.RespPayOrderDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespPayStatusEntity;
import com.pritefen.live.protocol.entity.resp.RespPayTradeOrderEntity;
import com.pritefen.live.protocol.entity.resp.RespRevokeOrderEntity;
import com.pritefen.live.protocol.entity.resp.RespRevokeOrderStatusEntity;
import com.pritefen.live.protocol.entity.resp.RespShareorderExistsShareEntity;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.ui.address.AddressManagerActivity;
import com.pritefen.live.ui.order.adapter.OrderSpecificationAdapter;
import com.pritefen.live.ui.verification.VerficationActivity;
import com.pritefen.live.utils.HeaderUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.AddressEmptyView;
import com.pritefen.live.view.AddressManagerView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.MyListView;
import com.pritefen.live.view.OrderInfoView;
import com.pritefen.live.view.OrderSubimtView;

public class OrderFragment extends BaseFragment implements OrderContract.View {

    private final static String TAG = OrderFragment.class.getName().toString();

    @BindView(R.id.addressEmpty)
    AddressEmptyView addressEmpty;
    @BindView(R.id.addressManager)
    AddressManagerView addressManager;
    @BindView(R.id.listviewType)
    MyListView listviewType;
    @BindView(R.id.orderInfoView)
    OrderInfoView orderInfoView;
    @BindView(R.id.orderSubimt)
    OrderSubimtView orderSubimt;
    @BindView(R.id.loading_view)
    LoadingView loadingView;

    /**
     * Set through setPresenter; it must be non-null before the view is created, since initData
     * ends by calling it.
     */
    private OrderContract.Presenter mPresenter;

    private OrderSpecificationAdapter mSpecificationAdapter;

    private Unbinder bind;

    /**
     * Held only on this instance, unlike from, which travels in the arguments Bundle; initData
     * dereferences its data field, so it must be non-null with data before onCreateView.
     */
    public ReseVIPMerchadniseEntity mVIPMerchadniseEntity;

    /**
     * Initial type id handed to the adapter as it is created.
     */
    private String mSelectID;

    /**
     * Address chosen for the order, or null until the presenter or an address event supplies one;
     * its addressId goes to payOrder and its expressfee into the totals.
     */
    private RespAddressListEntity.AddressEntity mSelectAddressEntity;

    /**
     * Read from the arguments in onCreate and passed on to BuySucceedActivity after a successful
     * payment.
     */
    private int mFrom;

    private int mFromDinding;

    public static OrderFragment newInstance(int from, ReseVIPMerchadniseEntity data, String selectID) {
        OrderFragment f = new OrderFragment();
        f.mVIPMerchadniseEntity = data;
        f.mSelectID = selectID;
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_order_layout, container, false);
        // Binding has to happen before initData, which touches every bound view; the Unbinder is
        // kept for onDestroyView.
        bind = ButterKnife.bind(this, root);
        initData();
        return root;
    }

    /**
     * Subscribed as the field is initialised and acts only on FROM_MANAGER events; any other
     * action value is ignored.
     */
    private EventHub.Subscriber<AddressMsg> AddressManagerMsg = new EventHub.Subscriber<AddressMsg>() {
        @Override
        public void onPublish(AddressMsg item) {
            if (item.tag != AddressMsg.FROM_MANAGER) {
                return;
            }
            // action 2 removes an address, 3 edits one
            switch (item.action) {
                case 2:
                    deleteAddress(item.entity);
                    break;
                case 3:
                    editAddress(item.entity);
                    break;
            }
        }
    }.subsribe();

    /**
     * When addressManager.isRefresh(entity) returns true, falls back to the empty-address state
     * and forgets the selection. Exceptions from the views are logged, not rethrown.
     */
    public void deleteAddress(RespAddressListEntity.AddressEntity entity) {
        if (entity == null) {
            return;
        }
        try {
            if (addressManager.isRefresh(entity)) {
                addressEmpty.setVisibility(View.VISIBLE);
                addressManager.setVisibility(View.GONE);
                mSelectAddressEntity = null;
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * Recomputes the submit total from the selected type's price and the edited address's fee,
     * then adopts the edited entity as the selection. If the adapter has no selected type,
     * data.price throws and the exception is only logged.
     */
    public void editAddress(RespAddressListEntity.AddressEntity entity) {
        if (entity == null) {
            return;
        }
        try {
            ReseVIPMerchadniseEntity.IntgMerchTypeList data = mSpecificationAdapter.getData();
            orderSubimt.setTotal(data.price, entity.expressfee);
            mSelectAddressEntity = entity;
            addressManager.isRefresh(entity);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * Handles an address picked elsewhere: shows the address view, stores the entity and updates
     * the freight in the info view. The view null checks cover events arriving after unbind has
     * cleared the bound fields.
     */
    private EventHub.Subscriber<AddressSelectMsg> mAddressMsg = new EventHub.Subscriber<AddressSelectMsg>() {
        @Override
        public void onPublish(AddressSelectMsg item) {
            if (addressEmpty != null) {
                addressEmpty.setVisibility(View.GONE);
            }
            if (addressManager != null) {
                addressManager.setVisibility(View.VISIBLE);
                mSelectAddressEntity = item.entity;
                addressManager.setData(item.entity);
                orderInfoView.setFreight(item.entity.expressfee);
            }
        }
    }.subsribe();

    /**
     * Ends a payment started by submit: the loading dialog is hidden and submit re-enabled for
     * every outcome before branching on isSucceed and serverCode.
     */
    private EventHub.Subscriber<PayResultMsg> mPayResultMsg = new EventHub.Subscriber<PayResultMsg>() {
        @Override
        public void onPublish(PayResultMsg item) {
            Logger.d(TAG, "code:" + item.serverCode + ",msg" + item.msg);
            getLoadingDialog().hide();
            orderSubimt.setEnabled(true);
            if (item.isSucceed()) {
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_vip_paysucceed_enter));
                // The 200 ms delay is posted on the submit view; BuySucceedActivity gets mFrom,
                // then the host activity is finished.
                orderSubimt.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BuySucceedActivity.gotoActivity(getActivity(), mFrom);
                        getActivity().finish();
                    }
                }, 200);
            } else if (item.serverCode == 310010) {
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_vip_order_count));

                // The tag "order_exist" lets the dialog callbacks below tell this case apart.
                startMessageDialog("", item.msg, YHDXUtils.getResString(R.string.dialog_notice_cancel), YHDXUtils.getResString(R.string.order_openwechat), "order_exist");

            } else if (item.serverCode == 310011) {
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_vip_count));

                // Tagged "order_date" for the dialog callbacks below.
                startMessageDialog("", item.msg, YHDXUtils.getResString(R.string.dialog_notice_cancel), YHDXUtils.getResString(R.string.order_backhome), "order_date");

            } else if (item.serverCode == 3) {
                ToastUtils.showToast(R.string.order_reset);
            } else if (item.serverCode == -2) {
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_vip_paysucceed_back));
                ToastUtils.showToast(item.msg);
            } else if (item.serverCode == 3001) {//没有安装支付软件
                ToastUtils.showToast(YHDXUtils.getResString(R.string.order_isnstall));
            } else {
                // Any other code is tracked and toasted with the server message, or with a fixed
                // fallback text when the message is empty.
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_vip_paysucceed_back));

                if (TextUtils.isEmpty(item.msg))
                    ToastUtils.showToast("支付失败");
                else
                    ToastUtils.showToast(item.msg);
            }
        }
    }.subsribe();

    public boolean checkLoginWithin() {
        return mFromDinding != 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires construction through newInstance; without arguments getArguments() returns null
        // and this line throws.
        mFrom = getArguments().getInt("from");
    }

    @Override
    public void initData() {
        super.initData();

        // The adapter starts with no items; update and setSelect further down fill it and pick the
        // initial row.
        mSpecificationAdapter = new OrderSpecificationAdapter(getActivity(), null, mSelectID);

        // Stays visible until completeAddressShopping hides it.
        loadingView.prepareLoading().show();

        listviewType.setAdapter(mSpecificationAdapter);

        // Opens the address manager with the merchandise id and the current address id, or "" when
        // none is selected; the filled address view below does the same.
        addressEmpty.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVIPMerchadniseEntity == null) {
                    return;
                }
                String id = "";
                if (mSelectAddressEntity != null) {
                    id = mSelectAddressEntity.addressId;
                }
                AddressManagerActivity.gotoActivity(getActivity(), "from_order", mVIPMerchadniseEntity.data.merchandiseId, id, "");
            }
        });

        addressManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVIPMerchadniseEntity == null) {
                    return;
                }
                String id = "";
                if (mSelectAddressEntity != null) {
                    id = mSelectAddressEntity.addressId;
                }
                AddressManagerActivity.gotoActivity(getActivity(), "from_order", mVIPMerchadniseEntity.data.merchandiseId, id, "");
            }
        });


        orderSubimt.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_vip_order_pay));
                // This visibility pair is the fragment's sign that no address is selected. Every
                // shown path that makes addressManager visible also sets mSelectAddressEntity,
                // which payOrder below dereferences.
                if (addressEmpty.getVisibility() == View.VISIBLE && addressManager.getVisibility() == View.GONE) {
                    ToastUtils.showToast(R.string.order_address_empty);
                    return;
                }

                if (!addressManager.isTag()) {
                    ToastUtils.showToast(R.string.order_address_tag_empty);
                    return;
                }

                ReseVIPMerchadniseEntity.IntgMerchTypeList data = mSpecificationAdapter.getData();
                if (data == null) {
                    ToastUtils.showToast(R.string.order_VIP_empty);
                    return;
                }

                if (mVIPMerchadniseEntity == null || mVIPMerchadniseEntity.data == null) {
                    return;
                }

                // Submit stays disabled until the pay-result subscriber re-enables it, so a second
                // tap cannot start another payment meanwhile.
                showLoadingView();
                orderSubimt.setEnabled(false);
                // Sends the merchandise id, the selected address id, a fixed "0", and a suborder
                // list built from the chosen type id with "1".
                PayEngine.getInstante().payOrder(mVIPMerchadniseEntity.data.merchandiseId,
                        mSelectAddressEntity.addressId, "0",
                        PayEngine.getInstante().builderSuborderList(
                                data.merchTypeId, "1"));
            }
        });

        listviewType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selecting a row moves the adapter selection and recomputes the total from that
                // row's price. The fee is the selected address's expressfee, or "0.00" with no
                // address, so price 99.00 and fee 10.00 give setTotal("99.00", "10.00").
                ReseVIPMerchadniseEntity.IntgMerchTypeList data = mSpecificationAdapter.getItem(position);

                mSpecificationAdapter.setSelect(position);


                if (mSelectAddressEntity != null) {
                    orderSubimt.setTotal(data.price, mSelectAddressEntity.expressfee);
                } else {
                    orderSubimt.setTotal(data.price, "0.00");
                }
                orderInfoView.setPrice(data.price);


            }
        });

        // Prices first show with a "0.00" fee; the real freight arrives with the address.
        mSpecificationAdapter.update(mVIPMerchadniseEntity.data.intgMerchTypeList);

        mSpecificationAdapter.setSelect();

        ReseVIPMerchadniseEntity.IntgMerchTypeList data = mSpecificationAdapter.getData();
        if (data != null) {
            orderInfoView.setData(data.price, "0.00");
            orderSubimt.setData(data.price);
        }
        // completeAddressShopping is the View callback that takes this shopping-address result.
        mPresenter.getShoppingAddress(mVIPMerchadniseEntity.data.merchandiseId);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

        }
    }

    @Override
    public void setPresenter(OrderContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void detach() {

    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        getLoadingDialog().hide();
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void alertMessage(String tlt, String msg, String leftBtnTxt, String rigthBtnTxt) {
        // Presenter alerts use the class name as their tag, so neither dialog callback below acts
        // on them.
        startMessageDialog(tlt, msg, leftBtnTxt, rigthBtnTxt, OrderFragment.class.getName());
    }

    @Override
    public Context contextView() {
        return getContext();
    }

    //dialog
    @Override
    public void onDialogPositiveClick(String tag) {
        if (!TextUtils.equals(tag, "order_exist")) {

        }
        // For "order_date", a failed LoginEngine.checkIdentity() clears header data before the
        // stack is reduced to MainActivity and VerficationActivity opens.
        if (TextUtils.equals(tag, "order_date")) {
            if (!LoginEngine.checkIdentity()) {
                HeaderUtils.clearData();
                LocalActivityManager.finishNotTragetActivity(MainActivity.class);
                VerficationActivity.gotoActivity(getActivity());
            }

        }

    }

    @Override
    public void onDialogNegativeClick(String tag) {
        // "order_exist" launches the external app. "order_date" marks the user valid, sets
        // usergroupid to 12, saves the user, resumes push and returns to MainActivity.
        if (TextUtils.equals(tag, "order_exist")) {
            startWechat();
        }
        if (TextUtils.equals(tag, "order_date")) {
            LoginEngine.setValid("1");
            LoginEngine.getUser().usergroupid = String.valueOf(12);
            LoginEngine.setUser(LoginEngine.getUser());
            JPushInterface.resumePush(AppContext.getApp());
            LocalActivityManager.finishNotTragetActivity(MainActivity.class);
            MainActivity.gotoActivity(getActivity());
        }

    }

    /**
     * Launches a fixed external component in a new task. If that app is not installed,
     * startActivity throws ActivityNotFoundException, which the catch only logs.
     */
    private void startWechat() {
        try {
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            Intent intent = new Intent();
            intent.setComponent(cmp);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * Unsubscribes all three subscribers so events stop reaching this fragment, then unbinds; a
     * second bind.unbind() would throw.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (addressManager != null) {
            addressManager.cancale();
        }
        mPayResultMsg.unsubscribe();
        mAddressMsg.unsubscribe();
        AddressManagerMsg.unsubscribe();
        bind.unbind();
        detach();
    }

    @Override
    public void computeVIPMerchadnise(ReseVIPMerchadniseEntity data) {

    }

    @Override
    public void completePackages(ResePackagesEntity data) {

    }

    @Override
    public void completeGoldTotalAmount(boolean bm, int goldAmount) {

    }

    @Override
    public void completeRevokeorder(RespOrderRevokeEntity data) {

    }

    @Override
    public void completeUserVerifySaveIdInfo(ReseVerifySaveIdInfoEntity data) {

    }

    @Override
    public void completeEvokeOrderstatus(RespRevokeOrderStatusEntity data) {

    }

    @Override
    public void completeOrderRevokeReason(RespRevokeOrderEntity data) {

    }

    @Override
    public void completeBalancepay(ReseBalancepayEntity data) {

    }

    @Override
    public void completeReceipt(ReseOrderReceiptEntity data) {

    }

    /**
     * isAdded drops results arriving after the fragment has left its activity. A null response,
     * null payload or empty addressId shows the empty state and leaves mSelectAddressEntity
     * unchanged. Otherwise the address becomes the selection and prices come from the selected
     * type, or "0.00" for both without one; price 99.00 with fee 10.00 gives setData and
     * setTotal("99.00", "10.00").
     */
    @Override
    public void completeAddressShopping(RespGetAddressShoppingEntity data) {
        if (!isAdded()) {
            return;
        }
        loadingView.hide();
        if (data == null || data.data == null || TextUtils.isEmpty(data.data.addressId)) {
            addressEmpty.setVisibility(View.VISIBLE);
            addressManager.setVisibility(View.GONE);
        } else {
            addressEmpty.setVisibility(View.GONE);
            addressManager.setVisibility(View.VISIBLE);
            mSelectAddressEntity = data.data;
            addressManager.setData(data.data);

            ReseVIPMerchadniseEntity.IntgMerchTypeList typeList = mSpecificationAdapter.getData();

            if (typeList != null) {
                orderInfoView.setData(typeList.price, data.data.expressfee);
                orderSubimt.setTotal(typeList.price, mSelectAddressEntity.expressfee);
            } else {
                orderInfoView.setData("0.00", "0.00");
                orderSubimt.setTotal("0.00", "0.00");
            }

        }
    }

    @Override
    public void completeAddressListShopping(RespGetAddressShoppingListEntity data) {
    }

    @Override
    public void completeConfirmgoods(RespConfirmGoodsEntity data) {

    }

    @Override
    public void completeAddressListHistoryIdcard(ReseAddressListhistoryIdCardEntity data) {
    }

    @Override
    public void completePayTradeOrder(RespPayTradeOrderEntity resp) {

    }

    @Override
    public void completeToPay(RespPayTradeOrderEntity resp) {

    }

    @Override
    public void completePayStatus(boolean isSuccess, boolean isFail, RespPayStatusEntity resp) {
    }

    @Override
    public void completePayDetail(RespPayOrderDetailEntity resp) {
    }

    @Override
    public void completeValidDiscountInfo(boolean isValid, int discount, int postage, RespDiscountInfoEntity.DiscountInfo data) {

    }

    @Override
    public void completeValidGiftCardInfo(boolean isValid, int discount, int postage, RespGiftCardEntity.GiftCard data) {

    }

    @Override
    public void completeShareorderExistsShare(RespShareorderExistsShareEntity entity) {

    }

    @Override
    public void completeShareMerchandise(ReseOrderMerchandiseEntity resp) {

    }
}
