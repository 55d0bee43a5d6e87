/*
 * A full-screen viewer that pages through image strings passed in the intent and can save the
 * current image to the device gallery. onCreate wraps each string in an ImageModel for
 * ImageAdapter, keeps a one-based page counter in step with the pager, and wires the save and
 * close buttons. Saving stores the target in mSaveUrl and downloads it into the share image
 * directory under a name taken from its hash, then registers the file with the gallery. When
 * storage access has to be granted first, onRequestPermissionsResult calls save again with the
 * same mSaveUrl.
 */
package com.pritefen.live.ui.product;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.AppConfig;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.ui.product.adapter.ImageAdapter;
import com.pritefen.live.ui.product.adapter.ImageModel;
import com.pritefen.live.ui.product.adapter.ImageViewPager;
import com.pritefen.live.ui.seek.SeekPublishActivity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.GalleryUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 图片高清界面
 */
public class GalleryActivity extends BaseActivity {

    @BindView(R.id.viewpage)
    ImageViewPager mViewpage;
    @BindView(R.id.page_tv)
    TextView mPageText;
    @BindView(R.id.save_layout)
    LinearLayout mSaveLayout;
    @BindView(R.id.close_layout)
    LinearLayout closeLayout;

    private String mFromTag;
    /**
     * Image strings from the intent; indexes here line up with pager positions, and the size is
     * the total in the counter.
     */
    private List<String> list;
    private List<View> mPageView;
    private boolean local;
    /**
     * Set by the save button before save runs, so a later permission callback saves the same
     * image. save then replaces it with the converted download URL.
     */
    private String mSaveUrl;

    private List<ImageModel> imageModel;

    /**
     * Serves pages from mPageView by position and matches a page to its object by identity.
     */
    private PagerAdapter mPagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mPageView.size();
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mPageView.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mPageView.get(position);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(view, 0);
            return mPageView.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersionBarTransparent();
        setContentView(R.layout.activity_gallery_layout);
        ButterKnife.bind(this);

        mFromTag = getIntent().getStringExtra("key_from");
        // The list extra must be present, because a null list throws in the loop below.
        list = getIntent().getStringArrayListExtra("key_gallery_list");
        int mPageIndex = getIntent().getIntExtra("key_gallery_index", 0);
        local = getIntent().getBooleanExtra("key_edit_local", false);

        getLayoutInflater();
        mPageView = new ArrayList<>();
        imageModel = new ArrayList<>();
        for (String s : list) {
            ImageModel model = new ImageModel();
            model.setUri(s);
            imageModel.add(model);
        }

        mViewpage.setAdapter(new ImageAdapter(this, imageModel));

        // The counter is one-based: index 0 of 3 images shows "1/3".
        mPageText.setText(String.valueOf(mPageIndex + 1) + "/" + String.valueOf(list.size()));
        mViewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The counter updates when the pager starts settling and reads getCurrentItem
                // rather than a callback position.
                if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    mPageText.setText(String.valueOf(mViewpage.getCurrentItem() + 1) + "/" + String.valueOf(list.size()));
                }
            }
        });
        mViewpage.setCurrentItem(mPageIndex);

        mSaveLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int position = mViewpage.getCurrentItem();
                // If the current item is past the end of list, the tap does nothing.
                if (list.size() > position) {
                    String url = list.get(position);
                    mSaveUrl = url;
                    // When checkScrdStorage returns false, save is not called here; a 225 or 226
                    // permission result can call it later.
                    if (checkScrdStorage()) {
                        save();
                    }
                }
            }
        });

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Sends a goods-detail tracking event with the user id, only when
     * BusinessUtils.checkSelectIdentity passes.
     */
    private void trackClick() {
        if (BusinessUtils.checkSelectIdentity()) {
            InformationStatisticsEngine.getInstante().goodsDetailsTrack(YHDXUtils.getResString(R.string.track_goodsdetails_donwloadmaterial_click_name),
                    String.valueOf(LoginEngine.getUser().userid));
        }
    }

    /**
     * Uses the same gate as trackClick but with the gallery event name; it runs only after a
     * successful download.
     */
    private void trackDonwload() {
        if (BusinessUtils.checkSelectIdentity()) {
            InformationStatisticsEngine.getInstante().goodsDetailsTrack(YHDXUtils.getResString(R.string.track_gallert_click_name),
                    String.valueOf(LoginEngine.getUser().userid));
        }
    }


    private void save() {
        // With no target set there is nothing to save, and no loading dialog is shown.
        if (TextUtils.isEmpty(mSaveUrl)) {
            return;
        }
        // Each way out of this block (download error, download success, existing file, caught
        // exception) hides the loading dialog shown at its start.
        try {
            getLoadingDialog().show();
            final String mDirectory = AppConfig.getInstant().getShareImagePath();
            // 当前路径+图片uri的hashcode生成文件名
            File file = new File(mDirectory, String.valueOf(mSaveUrl.hashCode()) + ".jpg");
            // An existing file skips the download and only tells the user it is already there.
            if (!file.exists()) {
                // 下载文件
                mSaveUrl = ImageLoaderConfig.originalWatermarkUnification(mSaveUrl);
                RequestHandler.donwloadFile(mSaveUrl,
                        new FileCallBack(mDirectory, file.getName()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ToastUtils.showToast("图片下载失败");
                                getLoadingDialog().hide();
                            }

                            @Override
                            public void onResponse(File response, int id) {
                                ToastUtils.showToast("图片下载成功");
                                GalleryUtils.insertMedia(mDirectory + "/" + response.getName(), response.getName()); // 插入相册
                                GalleryUtils.refreshGallery(mDirectory);// 刷新相册
                                // The download event is recorded only after the file has been
                                // received.
                                trackDonwload();
                                getLoadingDialog().hide();
                            }
                        });
            } else {
                getLoadingDialog().hide();
                ToastUtils.showToast("图片已存在，请在相册中查看");
            }
        } catch (Exception e) {
            ToastUtils.showToast("图片下载失败");
            getLoadingDialog().hide();
            Logger.exception(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Codes 225 and 226 are handled the same way: on grant save runs again, and on denial
            // a toast is shown and the viewer closes.
            case 225:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    save();
                } else {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止,无法查看", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            case 226:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    save();
                } else {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止,无法查看", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from clearing the page list is swallowed so that destruction carries on.
        if (mPageView != null) {
            try {
                mPageView.clear();
            } catch (Exception e) {

            }
        }
    }

    /**
     * The list is cast to ArrayList, so a caller passing another List type gets a
     * ClassCastException. local is always false on this path.
     */
    public static void gotoActivity(Activity activity, List<String> list, int index, String fromTag) {
        Intent intent = new Intent(activity, GalleryActivity.class);
        intent.putStringArrayListExtra("key_gallery_list", (ArrayList<String>) list);
        intent.putExtra("key_gallery_index", index);
        intent.putExtra("key_edit_local", false);
        intent.putExtra("key_from", fromTag);
        activity.startActivity(intent);
    }

    /**
     * Entries equal to String.valueOf(SeekPublishActivity.mAddImage) are dropped before launch.
     * index is passed unchanged and is applied to the filtered list.
     */
    public static void gotoActivity(Activity activity, List<String> list, int index, boolean local, String fromTag) {
        Intent intent = new Intent(activity, GalleryActivity.class);
        List<String> tempList = new ArrayList<>();
        for (String s : list) {
            if (!TextUtils.equals(String.valueOf(SeekPublishActivity.mAddImage),s)){
                tempList.add(s);
            }
        }

        intent.putStringArrayListExtra("key_gallery_list", (ArrayList<String>) tempList);
        intent.putExtra("key_gallery_index", index);
        intent.putExtra("key_edit_local", local);
        intent.putExtra("key_from", fromTag);
        activity.startActivity(intent);
    }
}
