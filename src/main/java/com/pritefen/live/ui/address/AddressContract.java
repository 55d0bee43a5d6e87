/*
 * Declares the two interfaces through which an address screen and its presenter talk. The view
 * calls the presenter for loading, adding, editing, deleting, setting a default and looking up
 * addresses. The presenter reports each outcome through a View callback that receives the matching
 * response entity. Every presenter method returns void, so results reach the screen only through
 * those callbacks.
 */
package com.pritefen.live.ui.address;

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
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public class AddressContract {
  public interface Presenter extends BasePresenter{
    /**
     * Takes only a refresh flag, yet completeLoadAddress receives an isFirstLoad flag as well, so
     * the presenter must work out that second flag itself.
     */
    public void loadAddress(boolean refresh);
    public void addressCategory(String address);
    public void addAddress(ReqAddAddressEntity reqAddAddressEntity);
    public void editAddress(ReqEditAddressEntity reqEditAddressEntity);
    public void deleteAddress(String addressid);
    public void findTextAddress(String address);
    public void detailAddress(String id);
    public void setDefualtAddress(String id);
    /**
     * Both shopping-address lookups take a single string named lon. The list lookup answers
     * through completeAddressListShopping and the single lookup through completeAddressShopping.
     */
    public void listShoppingAddress(String lon);
    public void getShoppingAddress(String lon);
  }

  /**
   * Typed to Presenter through BaseView, which ties any implementing screen to this contract's
   * presenter.
   */
  public interface View extends BaseView<Presenter>{
    public void completeAddAddress(RespAddAddressEntity respAddAddressEntity);
    public void completeEditAddress(RespEditAddressEntity respEditAddressEntity);
    public void completeSetDefualt(RespDefaultAddressEntity respDefaultAddressEntity);
    public void completeAddressCategory(RespAddressCategoryEntity respAddressCategoryEntity);
    /**
     * refresh is handed back alongside the list, so the view can tell a reload from a first load
     * when it updates its display.
     */
    public void completeLoadAddress(boolean isFirstLoad,boolean refresh,RespAddressListEntity respAddressListEntity);
    public void completeDelete(RespDeleteAddressEntity respDeleteAddressEntity);
    public void completeFindTextAddress(RespGetAiAddressEntity respGetAiAddressEntity);
    public void completeAddressDetail(RespAddressDetailEntity respAddressDetailEntity);
    public void completeAddressListShopping(RespGetAddressShoppingListEntity respAddressListShopping);
    public void completeAddressShopping(RespGetAddressShoppingEntity respAddressShopping);

  }
}
