/*
 * Inflates a bar holding a create button and a separate edit layout with update and close buttons,
 * binds them, and forwards their clicks to a CreateListener set by the host. refreshStatus swaps
 * which of the create button and the edit layout is visible. Clicks made before a listener is set
 * are dropped, and a create click reaches the listener only when BusinessUtils.checkSelectIdentity
 * passes.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritefen.live.R;
import com.pritefen.live.utils.BusinessUtils;

public class CreateSelectToolBar extends LinearLayout {

    @BindView(R.id.create_btn)
    Button mCreateBtn;
    @BindView(R.id.update_btn)
    Button mUpdateBtn;

    @BindView(R.id.close_btn)
    Button mCloseBtn;
    @BindView(R.id.create_edit_layout)
    LinearLayout mCreateEditLayout;

    private Context mContext;
    private AttributeSet mAttrs;

    /**
     * May be null; onClick then ignores every click.
     */
    private CreateListener mCreateListener;

    public void setCreateListener(CreateListener listener) {
        mCreateListener = listener;
    }

    public CreateSelectToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttrs = attrs;
        mContext = context;
        initView();
    }

    public CreateSelectToolBar(final Context context, AttributeSet attrs,
                               final int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mAttrs = attrs;
        initView();
    }

    /**
     * Inflates into this view before binding, since the bound ids exist only once the layout is
     * attached.
     */
    private void initView() {
        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li;
        li = (LayoutInflater) mContext.getSystemService(infService);
        li.inflate(R.layout.view_create_select_bar, this);
        ButterKnife.bind(this);
    }

    //刷新状态 true:显示创建 false:显示编辑
    public void refreshStatus(boolean isCreate) {
        if (isCreate) {
            mCreateBtn.setVisibility(VISIBLE);
            mCreateEditLayout.setVisibility(GONE);
        } else {
            mCreateBtn.setVisibility(GONE);
            mCreateEditLayout.setVisibility(VISIBLE);
        }
    }


    @OnClick({R.id.create_btn, R.id.update_btn, R.id.close_btn})
    public void onClick(View view) {
        if (mCreateListener == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.create_btn:
                //创建分享
                if (BusinessUtils.checkSelectIdentity()) {
                    mCreateListener.create();
                } else if (BusinessUtils.checkSeekIdentity()) {
                    BusinessUtils.seekShareTips(mContext);
                }
                break;
            case R.id.update_btn:
                //编辑分享
                mCreateListener.edit();
                break;
            case R.id.close_btn:
                //关闭VIEW
                mCreateListener.close();
                break;
        }
    }

    /**
     * Callbacks the host implements, one per button, each called from a click handled by onClick.
     */
    public interface CreateListener {
        void create();

        void edit();

        void close();
    }
}
