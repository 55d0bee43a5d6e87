/*
 * Lists the device's media store videos in a three-column grid and passes the tapped one on.
 * loadVideos runs queryVideos on a plain background thread and posts the list to the adapter on
 * the UI thread, showing an empty prompt when nothing is found. A tap goes to onVideoSelected,
 * which either returns the video to a caller that started this screen for a result or opens the
 * publish page; both paths then finish.
 */
package com.pritefen.live.ui.video;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.ui.seek.SeekPublishActivity;
import com.pritefen.live.ui.video.bean.Video;
import com.pritefen.live.view.LoadingView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 从手机里选一个视频发布。
 * 以 startActivityForResult 打开时把选中的视频(extra "key_video")返回; 否则直接进入发布页。
 */
public class SelectVideoActivity extends BaseActivity {

    public static final String KEY_VIDEO = "key_video";

    private LoadingView mLoadingView;
    private VideoAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_video);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        if (mHeadView != null) {
            mHeadView.setTitle("选择视频");
        }
        mLoadingView = findViewById(R.id.loading_view);
        RecyclerView recyclerView = findViewById(R.id.select_video_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new VideoAdapter();
        recyclerView.setAdapter(mAdapter);
        loadVideos();
    }

    private void loadVideos() {
        // The loading view covers the grid until the background query posts its result.
        mLoadingView.prepareLoading().show();
        new Thread(() -> {
            // The media store query runs off the UI thread; only the adapter and loading view
            // updates are posted back.
            List<Video> videos = queryVideos();
            runOnUiThread(() -> {
                // A screen that is closing when the query ends drops the result instead of
                // touching its views.
                if (isFinishing()) return;
                mAdapter.setData(videos);
                if (videos.isEmpty()) {
                    mLoadingView.prepareEmptyPrompt(R.string.video_empty).shows();
                } else {
                    mLoadingView.hide();
                }
            });
        }).start();
    }

    /**
     * 媒体库里的视频, 新的在前
     */
    private List<Video> queryVideos() {
        List<Video> videos = new ArrayList<>();
        String[] projection = {
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DURATION
        };
        Cursor cursor = null;
        try {
            // Rows come newest first by DATE_ADDED, and no selection is applied, so every external
            // video row is read.
            cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                    null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Column indexes follow the projection order: 0 is DATA, 1 is SIZE, 2 is
                    // DURATION.
                    String path = cursor.getString(0);
                    long size = cursor.getLong(1);
                    long duration = cursor.getLong(2);
                    // Rows with no path or with a size of zero or less are skipped.
                    if (path != null && size > 0) {
                        videos.add(new Video(1, null, path, size, duration));
                    }
                }
            }
        } catch (Exception e) {
            // A failed query is logged and the videos gathered so far are returned; an empty list
            // leads to the empty prompt.
            Logger.exception(e);
        } finally {
            // Closed in finally so the cursor is released on both the normal and the exception
            // path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return videos;
    }

    private void onVideoSelected(Video video) {
        // getCallingActivity is non-null only when this screen was started for a result.
        // gotoActivity uses startActivity, so it takes the publish-page branch.
        if (getCallingActivity() != null) {
            Intent data = new Intent();
            data.putExtra(KEY_VIDEO, video);
            setResult(Activity.RESULT_OK, data);
        } else {
            SeekPublishActivity.gotoActivity(this, video);
        }
        finish();
    }

    private static String formatDuration(long durationMs) {
        // Whole seconds only; for example, 59999 ms becomes "00:59".
        long seconds = durationMs / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    private class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
        private final List<Video> mVideos = new ArrayList<>();

        /**
         * Copies into the adapter's own list, so the caller's list is not kept.
         */
        void setData(List<Video> videos) {
            mVideos.clear();
            mVideos.addAll(videos);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_video, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Video video = mVideos.get(position);
            ImageLoader.loadVideoImage(video.getPath(), holder.sdvCover);
            holder.tvDuration.setText(formatDuration(video.getDuration()));
            // The listener captures this position's video and is replaced on every bind, so a
            // recycled holder never selects a stale item.
            holder.itemView.setOnClickListener(v -> onVideoSelected(video));
        }

        @Override
        public int getItemCount() {
            return mVideos.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            SimpleDraweeView sdvCover;
            TextView tvDuration;

            ViewHolder(View itemView) {
                super(itemView);
                sdvCover = itemView.findViewById(R.id.item_select_video_sdv);
                tvDuration = itemView.findViewById(R.id.item_select_video_tv_duration);
            }
        }
    }

    public static void gotoActivity(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, SelectVideoActivity.class));
    }
}
