/*
 * Starts SeekFragment in the root container when its data is set up. It also listens for the album
 * picker's result. Only a RESULT_OK album result is acted on, and the base class still sees every
 * result. On destroy it deactivates this activity's EventHub subscriptions.
 */
package com.pritefen.live.ui.seek;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.ui.video.bean.Video;
import com.pritefen.live.utils.PictureSelectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts SeekFragment and turns the pictures or the video picked with request code 188 into a
 * SeekPublishActivity launch.
 */
public class SeekActivity extends BaseActivity {

    private SeekFragment mSeekFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_seek_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        mSeekFragment = new SeekFragment();
        // Uses replace rather than add, so the container holds only this fragment after the
        // commit.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.message_activity_root_layout, mSeekFragment)
                .commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deactivates EventHub subscriptions tied to this activity once it is destroyed.
        EventHub.deactivate(this);
    }

    public static void gotoActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SeekActivity.class));
    }

    /**
     * Starts from the application context, which is not an activity, so FLAG_ACTIVITY_NEW_TASK is
     * required for startActivity to work.
     */
    public static void gotoActivityNetTask() {
        Intent intent = new Intent(AppContext.getApp(), SeekActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureSelectUtil.REQUEST_ALBUM:
                    // Results with other request codes, or without RESULT_OK, skip this and go
                    // straight to the super call below.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    takeSuccess(selectList);
                    break;
            }
        }
        // Always forwarded, so the base class and hosted fragments still get every result,
        // including the one handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A single video opens the video form. Otherwise prefers each item's compressed path and falls
     * back to the original path. Items with neither are skipped, and nothing opens when no path is
     * left.
     */
    private void takeSuccess(List<LocalMedia> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        // The video branch applies only to exactly one item. A video inside a larger selection
        // drops into the path loop below and is sent as an image path.
        if (list.size() == 1 && PictureMimeType.isHasVideo(list.get(0).getMimeType())) {
            LocalMedia m = list.get(0);
            // Size and duration come from the original path and the picker, while the compressed
            // path is passed alongside it.
            SeekPublishActivity.gotoActivity(this, new Video(1, m.getCompressPath(), m.getPath(), Video.builderSize(m.getPath()), m.getDuration()));
            return;
        }
        List<String> list1 = new ArrayList<>();
        for (LocalMedia localMedia : list) {
            if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                list1.add(localMedia.getCompressPath());
            } else if (!TextUtils.isEmpty(localMedia.getPath())) {
                list1.add(localMedia.getPath());
            }
        }
        if (list1.size() > 0) {
            // The cast holds because list1 was created as an ArrayList above.
            SeekPublishActivity.gotoActivity(this, (ArrayList<String>) list1);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }
}
