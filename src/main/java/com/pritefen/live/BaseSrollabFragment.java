/*
 * Abstract base for list fragments that can sit inside a scrollable layout; subclasses supply
 * refresh and group-buy completion callbacks. It keeps a current and a previous location city ID
 * so a screen can tell whether the location engine's city has changed. A loading dialog is made in
 * onCreate and hidden in onDestroyView, and EventHub is deactivated in onDestroy. UI work goes
 * through the host activity and is dropped when there is none.
 */
package com.pritefen.live;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.LocationEngine;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.ProductLine;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.UISerialTask;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingDialog;
import com.pritefen.live.view.NoticeDialogFragment;
import com.pritefen.live.view.scrollableLayout.ScrollableHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSrollabFragment extends BaseFragment implements NoticeDialogFragment.NoticeDialogListener, View.OnClickListener , ScrollableHelper.ScrollableContainer{

    private String mLocationCityID;
    public String mPreLocationCityID;
    public void setLocationCityID(String mLocationCityID) {
        this.mLocationCityID = mLocationCityID;
    }
    public String getLocationCityID(){
        return mLocationCityID;
    }
    /**
     * Compares the location engine's city ID with mPreLocationCityID; TextUtils.equals counts two
     * nulls as equal, so both unset gives false.
     */
    public boolean changeCityLocation(){
        return !TextUtils.equals(LocationEngine.getInstante().getCityID(),mPreLocationCityID);
    }
    public abstract void refreshComplete();  //下拉刷新完成
    public abstract void pullToRefresh();    //下拉刷新

    /**
     * These match RecyclerView's scroll-state values 0, 1 and 2, so newState can be switched on
     * directly.
     */
    public static final int SCROLL_STATE_IDLE      = 0;
    public static final int SCROLL_STATE_DRAGGING  = 1;
    public static final int SCROLL_STATE_SETTLING  = 2;
    private LoadingDialog mLoadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadingDialog = new LoadingDialog(getActivity());
    }

    /**
     * 商品列表促销标签
     * @param mProductList
     */
    public void ispromotion(List<ProductLine> mProductList){
        // Every Product whose ispromotion flag passes BusinessUtils gets the promotion string
        // appended, and other lines are skipped. No existing tag is checked, so calling this twice
        // on one list adds the tag twice.
        if (mProductList==null||mProductList.size()==0)return;
        // Any exception ends the loop quietly, leaving earlier entries tagged and later ones not.
        try {
            for (ProductLine productLine:mProductList){
                if (productLine instanceof Product){
                    if (BusinessUtils.ispromotion(((Product)productLine).ispromotion)){
                        // tags may be null on the entity, so the list is created before adding.
                        if (((Product)productLine).tags==null) {
                            ((Product)productLine).tags = new ArrayList<String>();
                        }
                        ((Product)productLine).tags.add( YHDXUtils.getResString(R.string.seek_promotion));
                    }
                }
            }
        }catch (Exception e){}
    }


    @Override
    public void initData() {

    }


    @Override
    public void onClick(View view) {
    }

    @Override
    public void onDestroyView() {
        // Hides the dialog built in onCreate before the view is torn down.
        getLoadingDialog().hide();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventHub.deactivate(this);
    }

    public abstract void completeCreategroupon(String object0, int status, String err_msg, boolean object1, String object2);

    public abstract void completeClosegroupon(String object0, String err_msg);



    @Override
    public void onDialogPositiveClick(String notice_tag) {

    }

    @Override
    public void onDialogNegativeClick(String notice_tag) {

    }

    @Override
    protected void showToast(String text) {
        ToastUtils.showToast(text);
    }

    @Override
    protected void showToast(int res_id) {
        ToastUtils.showToast(res_id);
    }

    @Override
    public LoadingDialog getLoadingDialog() {
        return mLoadingDialog;
    }

    @Override
    protected void startMessageDialog(Object message, Object pos_btn, Object neg_btn, Object btn_type, String tag) {
        // The tag lookup keeps a second dialog with the same tag from stacking;
        // commitAllowingStateLoss lets the add go through after state is saved.
        if (getFragmentManager().findFragmentByTag(tag) == null) {
            getFragmentManager()
                    .beginTransaction()
                    .add(NoticeDialogFragment.newInstance(message, pos_btn, neg_btn, btn_type, tag, this), tag)
                    .commitAllowingStateLoss();
            // Applies the add at once, so a call made right after already finds the tag and is
            // skipped.
            getFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null once the fragment is detached.
        return getActivity();
    }

    @Override
    public void postRun(Runnable runnable) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(runnable);
        }
    }

    @Override
    public void postRunDelayed(Runnable runnable, int delaytime){
        if (getActivity() != null) {
            // The runnable is queued on UISerialTask, then the queue runs with the given delay;
            // removeRunDelayed takes it back out.
            UISerialTask.add(runnable);
            UISerialTask.execute(delaytime);
        }
    }

    @Override
    public void removeRunDelayed(Runnable runnable){
        if (getActivity() != null) {
            UISerialTask.remove(runnable);
        }
    }

    @Override
    public View getScrollableView() {
        return null;
    }

    public void addOnScroControlImageLoader(RecyclerView recyclerView){
        // Each call adds another listener, so calling twice on one RecyclerView registers two.
        if (recyclerView==null)return;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle and dragging call BaseFragment's imageLoaderResume through super, bypassing
                // any override; settling does nothing.
                switch (newState) {
                    case SCROLL_STATE_IDLE:
                        BaseSrollabFragment.super.imageLoaderResume();
                        break;
                    case SCROLL_STATE_DRAGGING:
                        BaseSrollabFragment.super.imageLoaderResume();
                        break;
                    case SCROLL_STATE_SETTLING:
                        break;
                }
            }
        });
    }

    @Override
    public void startCompleteSaveDialog(boolean isNoti, boolean isShopcart) {
        super.startCompleteSaveDialog(isNoti, isShopcart);
    }
}
