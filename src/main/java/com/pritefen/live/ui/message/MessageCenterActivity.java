package com.pritefen.live.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.protocol.entity.resp.MessageCenterTitleEntity;
import com.pritefen.live.protocol.entity.resp.RespMessageCenterListEntity;
import com.pritefen.live.protocol.entity.resp.RespMessageCenterTitleEntity;
import com.pritefen.live.ui.message.adapter.FragmentAdapter;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 *  消息中心
 */
public class MessageCenterActivity extends BaseActivity implements MessageCenterContract.View{

    /**
     * This presenter loads the tab titles. Each tab's page gets its own presenter, kept in
     * presenterList.
     */
    private MessageCenterContract.Presenter presenter;
    private Activity act;
    private String TAG;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.loading_view)
    LoadingView loadingView;

    private List<MessageCenterTitleEntity> dataList; // 标题数据源
    private List<BaseFragment> fragments;            // 各种消息的Fragment
    private List<MessageCenterPresenter> presenterList;
    private int white;
    private int color_ffd720;
    /**
     * Set only after the first full tab build, so selections fired while tabs are being added do
     * not clear the red dots.
     */
    private boolean completeGenerateTabView;
    /**
     * Index of the tab to open on, taken from the intent extra; 0 when the extra is absent.
     */
    private int whichTab;
    private static final String WHICH_TAB = "tab";


    @Override
    protected void onCreate(Bundle bundle) {
        act = this;
        TAG = MessageCenterActivity.class.getSimpleName();
        // Views are bound before super.onCreate, so the fields are set for anything the base class
        // calls during it.
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
        super.onCreate(bundle);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        loadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 刷新
                if (TextUtils.equals(loadingView.getActionText(),
                        getString(R.string.common_refresh_btn_text))) {
                    // The action button reloads only while it shows the refresh text, not for
                    // other prompts.
                    reqLoad();
                }
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (null == tab){
                    return;
                }
                removeAllRedPoint(tab);
                getCustomViewByTab(tab,true);
                viewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                getCustomViewByTab(tab,false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Logger.e(TAG,"kkkkk");
            }
        });
    }

    /**
     * Restyles a tab's custom view: bold text and a colored line when selected, plain text and a
     * white line otherwise. The text is black either way. A tab without a custom view is left
     * alone.
     */
    private void getCustomViewByTab(TabLayout.Tab tab,boolean isSelectedTab){
        View customView = tab.getCustomView();
        if (null == customView){
            return;
        }
        View viewLine = customView.findViewById(R.id.view_line);
        TextView textView = (TextView) customView.findViewById(R.id.tv_title);
        if (isSelectedTab){
            // 选中
            textView.getPaint().setFakeBoldText(true);
            textView.setTextColor(ResourcesUtil.getResourcesColor(R.color.black));
            viewLine.setBackgroundColor(getResources().getColor(R.color.color_ff0000));
        }else{
            // 不选中
            textView.getPaint().setFakeBoldText(false);
            textView.setTextColor(ResourcesUtil.getResourcesColor(R.color.black));
            viewLine.setBackgroundColor(getResources().getColor(R.color.white));
        }

        // Selecting a tab hides its own red dot.
        if (isSelectedTab){
            redViewInVisible(customView);
        }
    }

    private void redViewInVisible(View customView){
        if (null == customView){
            return;
        }
        View red_view = customView.findViewById(R.id.red_view);
        red_view.setVisibility(View.INVISIBLE);
    }

    /**  当点击了0，全部红点消失  */
    private void removeAllRedPoint(TabLayout.Tab tab){
        // All red dots are hidden only when the user lands on tab 0 after the screen was opened on
        // another tab, and only once the tabs are built.
        if (0 == tab.getPosition() && 0 != whichTab
                && completeGenerateTabView){
            int tabCount = tabLayout.getTabCount();
            for (int i = 0 ; i < tabCount ; i++){
                TabLayout.Tab tabIndex = tabLayout.getTabAt(i);
                if (null != tabIndex){
                    redViewInVisible(tabIndex.getCustomView());
                }
            }
        }
    }

    @Override
    public void detach() {

    }

    @Override
    protected void initData() {
        super.initData();
        color_ffd720 = getResources().getColor(R.color.color_ffd720);
        white = getResources().getColor(R.color.white);
        // Read before reqLoad, because the tabs built from the response use it to pick the
        // selected one.
        whichTab = getIntent().getIntExtra(WHICH_TAB,0);
        presenter = new MessageCenterPresenter(this);
        InformationStatisticsEngine.getInstante().clickTrack(getString(R.string.track_message_enter));
        mHeadView.setTitle(R.string.message_title);
        reqLoad();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent. Tabs already built are not rebuilt
        // here, so the new whichTab only affects a later build or red dot clearing.
        setIntent(intent);
        whichTab = getIntent().getIntExtra(WHICH_TAB,0);
        tabLayout.setScrollPosition(3,0,false);
    }

    private void reqLoad(){
        if (null != presenter){
            presenter.getMessageCenterTitleList();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void setPresenter(MessageCenterContract.Presenter presenter) {
        this.presenter = presenter;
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
    public void showErrorView() {

        loadingView.prepareEmptyPrompt().show();
    }

    @Override
    public void alertMessage(String title, String message, String negativeText, String positiveText) {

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
    public void completeMessageCenterTitleList(RespMessageCenterTitleEntity respMessageCenterTitleEntity) {
        if (null == respMessageCenterTitleEntity){
            return;
        }
        // A null response or an empty title list leaves the existing tabs and pages as they are.
        dataList = respMessageCenterTitleEntity.data;
        if (null != dataList && !dataList.isEmpty()){
            // 填充TabLayout
            fillTabLayout();
        }
    }

    @Override
    public void completeMessageCenterList(RespMessageCenterListEntity respMessageCenterListEntity
            , boolean refresh) {
        
    }

    private void fillTabLayout(){
        generateFragments(dataList);
        // 设置适配器
        FragmentAdapter mPagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mPagerAdapter);
        // Keeps up to five pages on each side alive, so swiping between message types does not
        // recreate them.
        viewPager.setOffscreenPageLimit(5);
        // 绑定viewPager
        tabLayout.setupWithViewPager(viewPager);
        // 生成TabView
        generateTabView(whichTab);
        completeGenerateTabView = true;
    }

    private void generateTabView(int whichTab){
        // setupWithViewPager already made plain tabs from the adapter. They are replaced with
        // custom-view tabs, one per title, in the same order as the fragments, so tab i maps to
        // page i.
        tabLayout.removeAllTabs();
        for (int i = 0 ; i < dataList.size();i++){
            TabLayout.Tab tabCon = tabLayout.newTab();
            tabCon.setCustomView(R.layout.item_tab_layout);

            View customView = tabCon.getCustomView();
            if (null != customView){
                MessageCenterTitleEntity messageCenterTitleEntity = dataList.get(i);
                String name = messageCenterTitleEntity.name;
                int isNotRead = messageCenterTitleEntity.isNotRead;

                TextView tv_title = (TextView) customView.findViewById(R.id.tv_title);
                View red_view = customView.findViewById(R.id.red_view);
                View view_line = customView.findViewById(R.id.view_line);
                tv_title.setText(StringUtils.getString(name));

                if (i == whichTab){
                    // 对应的选项为选中状态
                    tv_title.getPaint().setFakeBoldText(true);
                    red_view.setVisibility(View.INVISIBLE);
                    view_line.setBackgroundColor(color_ffd720);
                }else{
                    // 对应的选项为不选中状态
                    tv_title.getPaint().setFakeBoldText(false);

                    // When opened on tab 0, no red dots show at all. Otherwise an unselected tab
                    // shows one when isNotRead is above 0.
                    if (0 == whichTab){
                        // 当前为0时
                        red_view.setVisibility(View.INVISIBLE);
                    }else{
                        if (isNotRead > 0){
                            red_view.setVisibility(View.VISIBLE);
                        }else{
                            red_view.setVisibility(View.INVISIBLE);
                        }
                    }
                    view_line.setBackgroundColor(white);
                }
            }

            // Adding with true selects the tab, which fires onTabSelected and moves the pager to
            // it.
            if (i == whichTab){
                tabLayout.addTab(tabCon,true);
            }else{
                tabLayout.addTab(tabCon,false);
            }

        }
    }

    private void generateFragments(List<MessageCenterTitleEntity> dataList){
        // The lists are reused and cleared, so a reload replaces all pages and presenters rather
        // than adding to them.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }else{
            fragments.clear();
        }

        if (null == presenterList){
            presenterList = new ArrayList<>();
        }else{
            presenterList.clear();
        }

        for (MessageCenterTitleEntity messageCenterTitleEntity : dataList) {
            MessageCenterFragment messageCenterFragment;

            int type = -1;
            String promptUrl = "";
            String promptMsg = "";
            // A null title still gets a page, with type -1 and empty prompts, so pages stay
            // aligned with tabs.
            if (null != messageCenterTitleEntity){
                type = messageCenterTitleEntity.type;
                promptMsg = messageCenterTitleEntity.promptMsg;
                promptUrl = messageCenterTitleEntity.promptUrl;
            }
            messageCenterFragment = MessageCenterFragment.newInstance(type,promptMsg,promptUrl);
            fragments.add(messageCenterFragment);
            presenterList.add(new MessageCenterPresenter(messageCenterFragment));

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.detach();
        }
        if (null != fragments){
            fragments.clear();
        }
        if (null != presenterList){
            // Every per-tab presenter is detached along with the main one.
            for (MessageCenterPresenter messageCenterPresenter : presenterList){
                if (null != messageCenterPresenter){
                    messageCenterPresenter.detach();
                }
            }
            presenterList.clear();
        }
    }

    public static void gotoActivity(Activity activity){
        gotoActivity(activity,0);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen; setFlags replaces any
     * other flags. whichTab is a position in the title list.
     */
    public static void gotoActivity(Context context,int whichTab){
        Intent intent = new Intent(context, MessageCenterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(WHICH_TAB,whichTab);
        context.startActivity(intent);
    }

}
