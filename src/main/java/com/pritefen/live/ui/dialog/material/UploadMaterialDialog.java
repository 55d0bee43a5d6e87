/*
 * Shows dialog_material_select_layout with an image row, a video row and a close icon, and passes
 * the pick to the DialogBuilder listener. buildContentView installs the layout, initView finds the
 * three views in it, and initListener attaches this class as their click handler, so the three
 * must run in that order.
 */
package com.pritefen.live.ui.dialog.material;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pritefen.live.R;
import com.pritefen.live.ui.dialog.builder.DialogBuilder;

public class UploadMaterialDialog extends DialogBuilder implements View.OnClickListener {
    public static final String GO_TO_IMAGES = "GO_TO_IMAGES";
    public static final String GO_TO_VIDEO = "GO_TO_VIDEO";
    public static final String CLOSE = "CLOSE";
    ImageView iv_close;
    LinearLayout ll_upload_Image;
    LinearLayout ll_upload_video;

    @Override
    public void buildContentView() {
        dialog.setMyContentView(R.layout.dialog_material_select_layout);
    }

    @Override
    public void initView() {
        ll_upload_Image = (LinearLayout) dialog.findViewById(R.id.ll_upload_image);
        ll_upload_video = (LinearLayout) dialog.findViewById(R.id.ll_upload_video);
        iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
    }

    @Override
    public void onClick(View v) {
        // Image maps to GO_TO_IMAGES at 0, video to GO_TO_VIDEO at 1 and close to CLOSE at 2.
        // Clicks on any other view fall through with no callback, and a null listener turns every
        // tap into a no-op.
        switch (v.getId()) {
            case R.id.ll_upload_image:
                if (mListener != null) {
                    mListener.onItemClick(GO_TO_IMAGES, null, 0);
                }
                break;
            case R.id.ll_upload_video:
                if (mListener != null) {
                    mListener.onItemClick(GO_TO_VIDEO, null, 1);
                }
                break;
            case R.id.iv_close:
                if (mListener != null) {
                    mListener.onItemClick(CLOSE, null, 2);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initListener() {
        ll_upload_video.setOnClickListener(this);
        ll_upload_Image.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }
}
