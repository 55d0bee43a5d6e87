/*
 * Builds a dialog that shows a network image with a close button, using the dialog, data and
 * mListener members inherited from DialogBuilder. initView looks up the views that initData and
 * initListener use, so it has to run before them. initData takes the image URL from data, and
 * closing the dialog dismisses it and then asks the listener to refresh.
 */
package com.pritefen.live.ui.rightsandinterests.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.imageloader.LoadCompletedCallback;
import com.pritefen.live.ui.dialog.builder.DialogBuilder;

public class RightsPraizeDialogBuilder extends DialogBuilder {
    private String imageUrl;
    private SimpleDraweeView ivContent;
    private ImageView ivClose;
    private RelativeLayout rlRoot;

    public RightsPraizeDialogBuilder() {

    }

    @Override
    public void buildContentView() {
        dialog.setMyContentView(R.layout.dialog_praize_success_right);
    }

    @Override
    public void initView() {
        ivContent = (SimpleDraweeView) dialog.findViewById(R.id.iv_get_praize_success_rights);
        ivClose = (ImageView) dialog.findViewById(R.id.iv_close_praize_success_rights);
        rlRoot = (RelativeLayout) dialog.findViewById(R.id.rl_root_praize_success_rights);
    }

    @Override
    public void initData() {
        if (data instanceof String) {
            String text = (String) data;

            // Only a String beginning with "http" becomes the URL. Anything else leaves imageUrl
            // unchanged, so the loader receives whatever value it already held, which is null for
            // a fresh builder.
            if (text.startsWith("http") || text.startsWith("https")) {
                imageUrl = text;
            }
        }
        // The load waits for the image view's first layout change and removes the listener
        // straight away, so the image is requested only once.
        ivContent.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                ivContent.removeOnLayoutChangeListener(this);
                ImageLoader.loadNetImage(imageUrl, ivContent, null, new LoadCompletedCallback() {
                    @Override
                    public void loadCompleted(boolean isSuccess, int[] imgSize) {
                        //设置窗口大小
                        ivClose.requestLayout();
                        rlRoot.requestLayout();
                    }
                });
            }
        });
    }

    @Override
    public void initListener() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //会调用刷新数据的方法
                if (mListener != null) {
                    // The listener receives the "refreshData" key with a null item and position 0
                    // after the dialog has been dismissed.
                    mListener.onItemClick("refreshData", null, 0);
                }
            }
        });
    }
}
