/*
 * Runs a screen that either creates a new delivery address or edits an existing one, chosen in
 * initData by whether the launching intent carries a non-empty "id" extra. In edit mode the
 * presenter fetches the address and answers through completeAddressDetail, which calls setData to
 * fill the form. The region can be filled three ways: the region picker (requested through
 * RegionEngine, opened by the RegionMsg subscriber, answered in onDialogSelectClick), a
 * FindLocationMsg tagged with this activity's hash code, or text recognition (findTextAddress
 * answered by completeFindTextAddress). All three write the shared mRegionNames/mRegionIDs arrays,
 * which isInput validates and the add or edit request copies. A successful save publishes an
 * AddressMsg and finishes the activity.
 */
package com.pritefen.live.ui.address;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.AddressMsg;
import com.pritefen.live.common.event.msg.FindLocationMsg;
import com.pritefen.live.common.event.msg.RegionMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.AddressCategoryEngine;
import com.pritefen.live.engine.RegionEngine;
import com.pritefen.live.protocol.entity.reqeust.ReqAddAddressEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqEditAddressEntity;
import com.pritefen.live.protocol.entity.resp.RespAddAddressEntity;
import com.pritefen.live.protocol.entity.resp.RespAddressCategoryEntity;
import com.pritefen.live.protocol.entity.resp.RespAddressDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespAddressListEntity;
import com.pritefen.live.protocol.entity.resp.RespDefaultAddressEntity;
import com.pritefen.live.protocol.entity.resp.RespDeleteAddressEntity;
import com.pritefen.live.protocol.entity.resp.RespEditAddressEntity;
import com.pritefen.live.protocol.entity.resp.RespGetAddressShoppingEntity;
import com.pritefen.live.protocol.entity.resp.RespGetAddressShoppingListEntity;
import com.pritefen.live.protocol.entity.resp.RespGetAiAddressEntity;
import com.pritefen.live.ui.address.adapter.AddressTagAdapter;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.DialogUtils;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.MyGridView;
import com.pritefen.live.view.PickerViewFragment;

import java.util.ArrayList;
import java.util.List;

public class AddressAddActivity extends BaseActivity implements AddressContract.View, PickerViewFragment.SelectDialogListener {

    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.edRegion)
    Button edRegion;
    @BindView(R.id.llcopy)
    LinearLayout llcopy;
    @BindView(R.id.product_tag)
    MyGridView productTag;
    @BindView(R.id.btnOperate)
    TextView btnOperate;
    @BindView(R.id.checkBox)
    CheckBox checkBox;


    @BindView(R.id.edRecipients)
    EditText edRecipients;
    @BindView(R.id.edPhone)
    EditText edPhone;
    @BindView(R.id.edDetail)
    EditText edDetail;
    @BindView(R.id.edFind)
    EditText edFind;
    @BindView(R.id.tvClear)
    TextView tvClear;
    @BindView(R.id.tvRecognition)
    TextView tvRecognition;


    /**
     * Slot 0 is the province, 1 the city and 2 the district; names here and the matching ids in
     * mRegionIDs are kept in step by every path that fills the region. isInput checks only the
     * names, while requests send only the ids.
     */
    private String[] mRegionNames = new String[3];
    private String[] mRegionIDs = new String[3];
    /**
     * 1 means add mode and 2 means edit mode, set in initData from the "id" extra; btnOperate and
     * the error-prompt refresh both branch on it.
     */
    private int mFromAdd;
    private AddressContract.Presenter mPresenter;
    private AddressTagAdapter mAddressTagAdapter;
    /**
     * Default-address flag sent with add and edit requests: the checkbox listener sets 1 when
     * checked and 0 otherwise, and setData first copies the loaded address's value.
     */
    private int mDefault = 1;
    private String mMerchandiseId;
    private List<String> mTags = new ArrayList<>();
    /**
     * Cleared on the first tag click whatever category is picked, so the category "50" notice can
     * appear at most once per screen instance.
     */
    private boolean mIsFirst = true;
    private Dialog mDialog;
    /**
     * The address being edited; null until completeAddressDetail delivers it, and btnOperate does
     * nothing in edit mode while it is null. completeEditAddress writes the saved values back into
     * this same object.
     */
    private RespAddressListEntity.AddressEntity mAddress;
    private Dialog mDialog1;

    /**
     * Receives location lookup results. A message whose tag is not this activity's hashCode as a
     * string belongs to another screen, so only the loading dialog is hidden. Otherwise each
     * location fills the region slots by position; any exception is logged and the loading dialog
     * is still hidden.
     */
    private EventHub.Subscriber<FindLocationMsg> mFindLocationMsg = new EventHub.Subscriber<FindLocationMsg>() {
        @Override
        public void onPublish(FindLocationMsg msg) {
            try {

                if (!TextUtils.equals(String.valueOf(AddressAddActivity.this.hashCode()), msg.tag)) {
                    AddressAddActivity.this.getLoadingDialog().hide();
                    return;
                }
                if (msg.locations != null && msg.locations.size() > 0) {
                    StringBuilder stringBuffer = new StringBuilder();
                    for (int i = 0; i < msg.locations.size(); i++) {
                        RegionEngine.Location location = msg.locations.get(i);
                        mRegionNames[i] = location.name;
                        mRegionIDs[i] = location.id;
                        // Names are joined with no separator, so locations A, B, C show as "ABC",
                        // unlike the "A/B/C" label the picker and recognition paths build.
                        stringBuffer.append(location.name);
                    }
                    edRegion.setText(stringBuffer.toString());
                    AddressAddActivity.this.getLoadingDialog().hide();
                } else {
                    AddressAddActivity.this.getLoadingDialog().hide();
                }

            } catch (Exception e) {
                Logger.exception(e);
                AddressAddActivity.this.getLoadingDialog().hide();
            }
        }
    }.subsribe();

    /**
     * Answers RegionEngine.regionPull: with province data it opens the picker, passing this
     * activity as listener so the choice comes back through onDialogSelectClick. The loading
     * dialog is hidden first in every case.
     */
    private EventHub.Subscriber<RegionMsg> mRegionMsg = new EventHub.Subscriber<RegionMsg>() {
        @Override
        public void onPublish(RegionMsg msg) {
            try {
                getLoadingDialog().hide();
                if (msg.mProvinceDatas != null) {
                    PickerViewFragment.newInstance(AddressAddActivity.this, msg.mProvinceDatas, msg.mCitisDatasMap, msg.mDistrictDatasMap, "regionDialog", AddressAddActivity.this);
                } else {
                    getLoadingDialog().hide();
                }
            } catch (Exception e) {
                Logger.exception(e);
                getLoadingDialog().hide();
            }

        }
    }.subsribe();

    /**
     * Puts the address under "data" with no "id" extra, so initData takes the empty-id branch and
     * the screen opens in add mode.
     */
    public static void gotoActivity(Activity activity, RespAddressListEntity.AddressEntity address) {
        Intent intent = new Intent(activity, AddressAddActivity.class);
        intent.putExtra("data", address);
        activity.startActivity(intent);
    }


    /**
     * A non-empty addressID switches initData to edit mode; merchandiseId is later forwarded to
     * regionPull and to the add request.
     */
    public static void gotoActivity(Activity activity, String addressID, String merchandiseId) {
        Intent intent = new Intent(activity, AddressAddActivity.class);
        intent.putExtra("id", addressID);
        intent.putExtra("key_productg_details_id", merchandiseId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_add_address_layout);
        AddressCategoryEngine.getInstante().resetPulladdress();
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    private void initHead() {
        mHeadView.setTitle(R.string.address_title);
    }

    @Override
    public void setPresenter(AddressContract.Presenter presenter) {
        this.mPresenter = presenter;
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
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showErrorView() {
        // Shows the embedded loadingView's I/O error prompt; its refresh action is handled by the
        // listener set in initData.
        loadingView.prepareIOErrPrompt().show();
    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void detach() {

    }

    /**
     * Builds the list entity from the server's addressId and expressfee plus the current form
     * values and region arrays, flags it with isAdd, then publishes it as AddressMsg code 1 before
     * finishing.
     */
    @Override
    public void completeAddAddress(RespAddAddressEntity entity) {
        new RespAddressListEntity();
        RespAddressListEntity.AddressEntity address = new RespAddressListEntity.AddressEntity();
        address.addressId = entity.data.addressId;
        address.expressfee = entity.data.expressfee;
        address.recipient = edRecipients.getText().toString();
        address.tel = edPhone.getText().toString();
        address.province = mRegionIDs[0];
        address.city = mRegionIDs[1];
        address.district = mRegionIDs[2];
        address.provinceName = mRegionNames[0];
        address.cityName = mRegionNames[1];
        address.districtName = mRegionNames[2];
        address.address = edDetail.getText().toString();
        address.type = mAddressTagAdapter.getCategpryID();
        address.typeName = mAddressTagAdapter.getName();
        address.isAdd = true;
        setAddressDefault(address);
        AddressMsg addressMsg = new AddressMsg(1, address, AddressMsg.FROM_EDIT);
        addressMsg.publish();
        finish();
    }

    /**
     * Updates mAddress in place instead of creating a new entity, so any holder of the same object
     * sees the saved values; the published AddressMsg uses code 6.
     */
    @Override
    public void completeEditAddress(RespEditAddressEntity respEditAddressEntity) {
        mAddress.recipient = edRecipients.getText().toString();
        mAddress.tel = edPhone.getText().toString();
        mAddress.province = mRegionIDs[0];
        mAddress.city = mRegionIDs[1];
        mAddress.district = mRegionIDs[2];
        mAddress.provinceName = mRegionNames[0];
        mAddress.cityName = mRegionNames[1];
        mAddress.districtName = mRegionNames[2];
        mAddress.address = edDetail.getText().toString();
        mAddress.type = mAddressTagAdapter.getCategpryID();
        mAddress.typeName = mAddressTagAdapter.getName();
        mAddress.defaultAddress = mDefault;
        setAddressDefault(mAddress);
        AddressMsg addressMsg = new AddressMsg(6, mAddress, AddressMsg.FROM_EDIT);
        addressMsg.publish();
        finish();
    }

    @Override
    public void completeDelete(RespDeleteAddressEntity respDeleteAddressEntity) {

    }

    @Override
    public void completeLoadAddress(boolean canLoadMore, boolean initSuccess, RespAddressListEntity respAddressListEntity) {

    }

    @Override
    public void completeAddressCategory(RespAddressCategoryEntity respAddressCategoryEntity) {

    }

    private void setAddressDefault(RespAddressListEntity.AddressEntity address) {
        checkBox.isChecked();
    }

    /**
     * Re-enables the head's right button that edit() and addAddress() disable. A null response
     * shows the error prompt, whose refresh button requests the detail again in edit mode.
     */
    @Override
    public void completeAddressDetail(RespAddressDetailEntity respAddressDetailEntity) {
        loadingView.hide();
        mHeadView.getRightButton().setEnabled(true);
        if (respAddressDetailEntity != null) {
            setData(respAddressDetailEntity.data);
        } else {
            loadingView.prepareIOErrPrompt().show();
        }
    }

    @OnClick(R.id.text_clear)
    public void onViewClicked() {

    }

    @Override
    public void completeAddressListShopping(RespGetAddressShoppingListEntity respGetAddressShoppingListEntity) {

    }

    @Override
    public void completeAddressShopping(RespGetAddressShoppingEntity respGetAddressShoppingEntity) {

    }

    @Override
    public void completeSetDefualt(RespDefaultAddressEntity respDefaultAddressEntity) {

    }

    /**
     * Handles the text recognition reply. A null entity only shows the manual-selection dialog.
     * Recipient, phone and detail are written before the region check, so they stay filled even
     * when the region is rejected. The region needs a province and a district name, while the city
     * may be empty.
     */
    @Override
    public void completeFindTextAddress(RespGetAiAddressEntity entity) {
        hideLoadingView();
        if (entity == null) {
            recognitiondialog();
            return;
        }
        RespGetAiAddressEntity.DataBean dataBean = entity.data;

        this.edRecipients.setText(dataBean.recipient);
        this.edPhone.setText(dataBean.tel);
        this.edDetail.setText(dataBean.address);
        if (TextUtils.isEmpty(dataBean.provinceName) || TextUtils.isEmpty(dataBean.districtName)) {
            recognitiondialog();
            return;
        }

        mRegionNames[0] = dataBean.provinceName;
        mRegionNames[1] = dataBean.cityName;
        mRegionNames[2] = dataBean.districtName;
        mRegionIDs[0] = dataBean.province;
        // Without a city, the province id is used as the city id
        if (TextUtils.isEmpty(dataBean.city)) {
            mRegionIDs[1] = dataBean.province;
        } else {
            mRegionIDs[1] = dataBean.city;
        }
        mRegionIDs[2] = dataBean.district;
        // Names P, C and D give the label "P/C/D".
        edRegion.setText(mRegionNames[0] + "/" + mRegionNames[1] + "/" + mRegionNames[2]);

        // Moves the cursor in the recognition box to the end of its text.
        edFind.setSelection(edFind.getText().toString().length());

    }

    /**
     * Listener for the category notice dialog; the left button dismisses mDialog, guarded because
     * it is only set once that dialog has been shown.
     */
    DialogUtils.ICommonClickListener mICommonClickListener = new DialogUtils.ICommonClickListener() {
        @Override
        public void leftClick() {
            if (mDialog == null) return;
            mDialog.dismiss();
        }

        @Override
        public void rightClick() {

        }
    };

    /**
     * Shows a message dialog under the tag "recognitiondialog" after recognition finds no usable
     * region, offering a manual choice of region.
     */
    private void recognitiondialog() {
        startMessageDialog("", "没有识别省/市/区\n请手动选择", "暂不处理", "去完善", "recognitiondialog");
    }

    @Override
    public void onDialogPositiveClick(String tag) {

    }

    /**
     * Ignores the tag: it shows loading, hides the keyboard and requests region data, just like
     * tapping edRegion, and the RegionMsg subscriber then opens the picker.
     */
    @Override
    public void onDialogNegativeClick(String tag) {
        getLoadingDialog().show();
        showInputSoftKey(false, edRegion);
        RegionEngine.getInstante().regionPull(mMerchandiseId);
    }

    /**
     * The picker's arrays are taken by reference and replace the fields. Any exception while
     * building the label is swallowed after the fields have already been replaced.
     */
    @Override
    public void onDialogSelectClick(CharSequence text, String[] regionNames, String[] regionIDs) {
        try {
            this.mRegionNames = regionNames;
            this.mRegionIDs = regionIDs;
            edRegion.setText(this.mRegionNames[0] + "/" + this.mRegionNames[1] + "/" + this.mRegionNames[2]);
        } catch (Exception e) {
        }
    }

    /**
     * Reads the merchandise id, creates the presenter and shows the loading view, then picks the
     * mode and wires every listener. The recognition input is capped last.
     */
    @Override
    protected void initData() {
        super.initData();
        initHead();
        mMerchandiseId = getIntent().getStringExtra("key_productg_details_id");
        mPresenter = new AddressPresenter(this);
        loadingView.prepareLoading().show();
        // Only the refresh action reloads, and only in edit mode, using the same "id" extra as the
        // first request.
        loadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(loadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    if (mFromAdd == 2) {
                        String id = getIntent().getStringExtra("id");
                        mPresenter.detailAddress(id);
                    }
                }
            }
        });
        // A non-empty id means edit mode: the detail request starts here and the llcopy section is
        // hidden. Add mode hides the loading view at once.
        String id = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(id)) {
            mFromAdd = 2;
            mPresenter.detailAddress(id);
            llcopy.setVisibility(View.GONE);
        } else {
            loadingView.hide();
            mFromAdd = 1;
        }
        // The adapter starts with "-1" as the selected category, which isInput rejects until a tag
        // is chosen.
        mAddressTagAdapter = new AddressTagAdapter(this, AddressCategoryEngine.getInstante().categoryList, "-1");
        productTag.setAdapter(mAddressTagAdapter);
        productTag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter holds the selection, so each click rebuilds it with the clicked
                // categoryId selected; getCategpryID later reads the choice from that new adapter.
                RespAddressCategoryEntity.Categpry item = (RespAddressCategoryEntity.Categpry) parent.getAdapter().getItem(position);
                mAddressTagAdapter = new AddressTagAdapter(AddressAddActivity.this, AddressCategoryEngine.getInstante().categoryList, item.categoryId);
                productTag.setAdapter(mAddressTagAdapter);
                if (mIsFirst) {
                    if (item == null) return;
                    mIsFirst = false;
                    if (item.categoryId.equals("50")) {
                        mDialog = DialogUtils.showCommonSingleBtnDialog(AddressAddActivity.this,getResources().getString(R.string.address_dialog_content),"知道了",mICommonClickListener);
                    }
                }
            }
        });

        // Hides the keyboard and asks for region data for the current merchandise id; the
        // RegionMsg subscriber later hides the loading dialog and opens the picker.
        edRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressAddActivity.this.getLoadingDialog().show();
                showInputSoftKey(false, edRegion);
                RegionEngine.getInstante().regionPull(mMerchandiseId);
            }
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mDefault = 1;
                } else {
                    mDefault = 0;
                }
            }
        });
        // Add mode validates and creates a new address; edit mode submits only once mAddress has
        // been loaded.
        btnOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFromAdd == 1) {
                    add();
                } else {
                    if (mAddress != null) {
                        edit();
                    }
                }
            }
        });

        // Clearing the text also resets the clear button and the grey recognition background
        // directly, not only through the text watcher.
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edFind.setText("");
                tvClear.setVisibility(View.INVISIBLE);
                tvRecognition.setBackgroundResource(R.drawable.address_recognition_gary_bg);
            }
        });

        // Keeps the controls in step with the text: empty text hides the clear button and greys
        // the recognition button, while any text shows the clear button and the active background.
        edFind.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    tvClear.setVisibility(View.INVISIBLE);
                    tvRecognition.setBackgroundResource(R.drawable.address_recognition_gary_bg);

                } else {
                    tvRecognition.setBackgroundResource(R.drawable.address_recognition_bg);
                    tvClear.setVisibility(View.VISIBLE);
                }
            }
        });
        // Does nothing for empty text; the presenter's reply arrives in completeFindTextAddress,
        // which hides the loading view.
        tvRecognition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(edFind.getText())) {
                    return;
                }
                if (mPresenter != null) {
                    showLoadingView();
                    mPresenter.findTextAddress(edFind.getText().toString());

                }

            }

        });
        // Limits the text sent for recognition to 200 characters.
        edFind.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
    }

    @Override
    public void alertMessage(String tag, String title, String leftText, String rightText) {

    }

    /**
     * Fills the form and region arrays from a loaded address, recreating an array only if it is
     * null. The tag adapter is rebuilt with the address type selected. mDefault takes the server
     * value first; setChecked fires the listener only when the checkbox state changes, and the
     * listener then rewrites mDefault to 1 or 0.
     */
    public void setData(RespAddressListEntity.AddressEntity address) {
        mAddress = address;
        if (mRegionNames == null) mRegionNames = new String[3];
        if (mRegionIDs == null) mRegionIDs = new String[3];
        mRegionNames[0] = address.provinceName;
        mRegionNames[1] = address.cityName;
        mRegionNames[2] = address.districtName;
        mRegionIDs[0] = address.province;
        mRegionIDs[1] = address.city;
        mRegionIDs[2] = address.district;
        edRecipients.setText(address.recipient);
        edPhone.setText(address.tel);
        edDetail.setText(address.address);

        mAddressTagAdapter = new AddressTagAdapter(this, AddressCategoryEngine.getInstante().categoryList, address.type);
        productTag.setAdapter(mAddressTagAdapter);

        // Joined with no separator, so names A, B, C show as "ABC".
        edRegion.setText(address.provinceName + "" + address.cityName + "" + address.districtName);
        mDefault = address.defaultAddress;
        if (BusinessUtils.isAddressDefault(address.defaultAddress)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    /**
     * Disables the head's right button while the request is out. The three region ids are sent as
     * one comma-joined pcd string, so ids a, b, c become "a,b,c".
     */
    public void edit() {
        if (isInput()) {
            showLoadingView();
            mHeadView.getRightButton().setEnabled(false);
            ReqEditAddressEntity addressEntity = new ReqEditAddressEntity();
            addressEntity.recipient = edRecipients.getText().toString();
            addressEntity.tel = edPhone.getText().toString();
            addressEntity.pcd = mRegionIDs[0] + "," + mRegionIDs[1] + "," + mRegionIDs[2];
            addressEntity.address = edDetail.getText().toString();
            addressEntity.type = mAddressTagAdapter.getCategpryID();
            addressEntity.addressId = mAddress.addressId;
            addressEntity.defaultAddress = mDefault;
            mPresenter.editAddress(addressEntity);
        }
    }

    public void add() {
        if (isInput()) {
            addAddress();
        }
    }

    /**
     * Checks run in order and the first failure shows its toast and returns false: recipient,
     * phone, province, city, district, detail, then tag.
     */
    public boolean isInput() {
        if (TextUtils.isEmpty(edRecipients.getText().toString().trim())) {
            ToastUtils.showToast(R.string.address_recipients_hint_t);

            return false;
        }
        if (TextUtils.isEmpty(edPhone.getText().toString())) {
            ToastUtils.showToast(R.string.address_phone_hint_t);

            return false;
        }
        // The untrimmed check above lets whitespace-only input such as "   " pass; this trimmed
        // check stops it before substring(0, 1), which would throw on an empty string.
        if (TextUtils.isEmpty(edPhone.getText().toString().trim())) {
            ToastUtils.showToast(R.string.address_phone_hint_t);

            return false;
        }
        // The trimmed phone must start with "1" and have exactly 11 characters: "13800000000"
        // passes, while "2380000000" fails on its first digit.
        if (!TextUtils.equals(edPhone.getText().toString().trim().substring(0, 1), "1")) {
            ToastUtils.showToast(R.string.verifytelephone_error_hint);
            return false;
        }
        if (!(edPhone.getText().toString().trim().toString().length() == 11)) {
            ToastUtils.showToast(R.string.verifytelephone_error_hint);
            return false;
        }
        if (TextUtils.isEmpty(mRegionNames[0])) {
            ToastUtils.showToast(R.string.address_region_hint_t);

            return false;
        }
        if (TextUtils.isEmpty(mRegionNames[1])) {
            ToastUtils.showToast(R.string.address_city_hint_t);

            return false;
        }
        if (TextUtils.isEmpty(mRegionNames[2])) {
            ToastUtils.showToast(R.string.address_area_hint_t);

            return false;
        }
        if (TextUtils.isEmpty(edDetail.getText().toString())) {
            ToastUtils.showToast(R.string.address_detail_hint_t);

            return false;
        }
        if (mAddressTagAdapter.getCategpryID().equals("-1")) {
            ToastUtils.showCustomTime(0,AppContext.getApp().getString(R.string.address_tag_select), 1);
            return false;
        }
        return true;
    }

    /**
     * Unlike edit(), the region is sent as three separate ids, along with the merchandise id from
     * the launching intent, which is null when it was never supplied.
     */
    private void addAddress() {
        showLoadingView();
        mHeadView.getRightButton().setEnabled(false);
        ReqAddAddressEntity addressEntity = new ReqAddAddressEntity();
        addressEntity.merchandiseId = mMerchandiseId;
        addressEntity.recipient = edRecipients.getText().toString();
        addressEntity.tel = edPhone.getText().toString();
        addressEntity.province = mRegionIDs[0];
        addressEntity.city = mRegionIDs[1];
        addressEntity.district = mRegionIDs[2];
        addressEntity.address = edDetail.getText().toString();
        addressEntity.type = mAddressTagAdapter.getCategpryID();
        addressEntity.defaultAddress = mDefault;
        mPresenter.addAddress(addressEntity);
    }
}
