/*
 * Builds the header of a practice task: it loads a background image, starts the embedded
 * PracticeCountDown from a remaining-time string, and fills a grid with the task's fans, padded up
 * to the invite count. setData reads everything from the entity's data object. destory passes on
 * to the countdown so its timer stops.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.ResePracticeTaskEntity;
import com.pritefen.live.ui.practice.adapter.PracticeUserAdapter;
import com.pritefen.live.utils.YHDXUtils;

public class PracticeZXSHeaderView extends LinearLayout {

    private Context mContext;
    @BindView(R.id.ivHeader)
    SimpleDraweeView ivHeader;
    @BindView(R.id.pracaticeCountDown)
    PracticeCountDown pracaticeCountDown;
    @BindView(R.id.gridview)
    MyGridView gridview;
    @BindView(R.id.llShare)
    LinearLayout llShare;
    private PracticeUserAdapter mAdapter;

    public PracticeZXSHeaderView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public PracticeZXSHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.practice_zxs_header_layout, this);
        ButterKnife.bind(this, view);
        // The adapter starts without a list; setData supplies one through update.
        mAdapter = new PracticeUserAdapter(mContext, null);
        gridview.setAdapter(mAdapter);

    }

    /**
     * Pads fansList inside the passed entity itself, so a second call with the same entity finds
     * the list already full and adds nothing more.
     */
    public void setData(ResePracticeTaskEntity resePracticeTaskEntity) {
        ImageLoader.loadBackground(resePracticeTaskEntity.data.imgUrl, ivHeader);

        // An empty or null diffTime leaves the countdown untouched, including any timer started by
        // an earlier call.
        if (!TextUtils.isEmpty(resePracticeTaskEntity.data.diffTime)) {
            try {
                // Parsed as seconds for PracticeCountDown; a non-numeric string lands in the
                // catch, where setData(0) cancels any running timer and starts none.
                long diffTime = Long.valueOf(resePracticeTaskEntity.data.diffTime);
                pracaticeCountDown.setData(diffTime);
            } catch (Exception e) {
                pracaticeCountDown.setData(0);
            }

        }

        //添加多余的
        if (resePracticeTaskEntity.data.fansList != null && resePracticeTaskEntity.data.fansList.size() < resePracticeTaskEntity.data.inviteNum) {
            // For example, inviteNum 5 with 2 fans adds 3 placeholder users. A null list skips
            // this block entirely, and update then receives null.
            int num = resePracticeTaskEntity.data.inviteNum - resePracticeTaskEntity.data.fansList.size();
            for (int i = 0; i < num; i++) {
                ResePracticeTaskEntity.User user = new ResePracticeTaskEntity.User();
                // Placeholder entries carry the drawable id as a string in avatar, the
                // practice_invite text as nickname and "0" as userId.
                user.avatar = String.valueOf(R.drawable.pic);
                user.nickname = YHDXUtils.getResString(R.string.practice_invite);
                user.userId = "0";
                resePracticeTaskEntity.data.fansList.add(user);
            }
        }
        mAdapter.update(resePracticeTaskEntity.data.fansList);

    }


    public void destory() {
        pracaticeCountDown.destory();
    }
}
