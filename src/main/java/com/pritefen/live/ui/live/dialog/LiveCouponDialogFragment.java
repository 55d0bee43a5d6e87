/*
 * Shows a coupon list dialog for a live room, built from a coupon JSON string, the room id and the
 * source page passed in the fragment arguments. onCreateView inflates and binds the layout, parses
 * the JSON and hands the items, room id and source page to the adapter. onActivityCreated then
 * sizes the dialog window to its content with no default background. The close button dismisses
 * the dialog. Both dismissDialog and onDestroyView deactivate this fragment in EventHub.
 */
package com.pritefen.live.ui.live.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hyphenate.easeui.utils.ScreenUtils;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.protocol.entity.resp.ResLiveCouponEntity;
import com.pritefen.live.ui.live.adapter.LiveCouponAdapter;
import com.pritefen.live.utils.GsonUtils;

import java.util.List;

/**
 * 优惠券  dialogFragment
 *
 */

public class LiveCouponDialogFragment extends DialogFragment {

    /**
     * ButterKnife handle returned by bind in onCreateView and released in onDestroyView.
     */
    private Unbinder bind;

    private LiveCouponAdapter mAdapter;
    @BindView(R.id.live_coupon_recyclerView)
    RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;
    private String mRoomId;
    private String jsonString;
    private String mFromPage;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title bar is removed here, before the dialog gets its content view, because window
        // features cannot be requested after that point.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = inflater.inflate(R.layout.dialog_fragment_coupon_layout, container, false);
        bind = ButterKnife.bind(this, dialogView);

        Bundle arguments = getArguments();
        // Without the "live_coupon" key nothing is parsed and the RecyclerView gets no layout
        // manager or adapter, so the dialog opens with an empty list.
        if (arguments != null && arguments.containsKey("live_coupon")) {
            mRoomId = arguments.getString("live_coupon");
            jsonString = arguments.getString("live_coupon_data");
            mFromPage = arguments.getString("from_page");

            layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            // The adapter shows the data list of the parsed response and keeps the room id and
            // source page for use with its items.
            ResLiveCouponEntity resLiveCouponEntity = GsonUtils.fromJson(ResLiveCouponEntity.class, jsonString);
            List<ResLiveCouponEntity.LiveCouponItemEntity> data = resLiveCouponEntity.data;
            mAdapter = new LiveCouponAdapter(R.layout.item_live_coupon_layout, data);
            mAdapter.setLiveId(mRoomId);
            mAdapter.setFromPage(mFromPage);
            recyclerView.setAdapter(mAdapter);

            // With zero or one coupon the list keeps its layout height; with two or more it is
            // fixed at 200dp, so extra items scroll inside the dialog instead of making it taller.
            if (data.size() >= 2) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                layoutParams.height = ScreenUtils.dip2px(getContext(), 200.0F);
                recyclerView.setLayoutParams(layoutParams);
            }
        }

        return dialogView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setCancelable(true);

        // The window is sized here, once the dialog's window exists, so wrap_content applies to
        // the whole dialog rather than only the inflated view.
        Window window = getDialog().getWindow();
        window.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);
    }

    @OnClick(R.id.live_coupon_close)
    public void onViewClicked(View view) {
        // The id check matches the single id bound to this handler.
        if (view.getId() == R.id.live_coupon_close) {
            dismissDialog();
        }
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        // An IllegalStateException from showing, for example after the host has saved its state,
        // is swallowed, and the dialog is simply not shown.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
        }
    }

    public void dismissDialog() {
        // Dismissing allows state loss so it does not throw after the host saved its state; the
        // dismiss is skipped when the activity is gone or finishing, but EventHub is still
        // deactivated.
        if (getActivity() != null && !getActivity().isFinishing()) {
            super.dismissAllowingStateLoss();
        }
        EventHub.deactivate(this);
    }


    @Override
    public void onDestroyView() {
        // unbind clears the bound list view and the close listener; a second unbind would throw,
        // so this must run once per onCreateView.
        bind.unbind();
        EventHub.deactivate(this);
        super.onDestroyView();
    }
}
