/*
 * Hosts the material list of one merchandise in a single fragment and forwards photos or a video
 * picked from that screen to the publish screen. gotoActivity puts the merchandise id into an
 * intent extra, onCreate reads it back before calling the base onCreate, and initData builds the
 * fragment and its presenter from it and places the fragment into rl_root. Picker results arrive
 * in onActivityResult and go through takeSuccess, which starts SeekPublishActivity with either one
 * Video or a list of image paths. A network-state subscriber is created along with the activity
 * and, on mobile data, shows either a one-time dialog or a one-time toast.
 */
package com.pritefen.live.ui.product.third;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.NetStateChangeMsg;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.ui.dialog.NetStateDialogFragment;
import com.pritefen.live.ui.product.ProductMaterialNewFragment;
import com.pritefen.live.ui.product.ProductPresenter;
import com.pritefen.live.ui.seek.SeekPublishActivity;
import com.pritefen.live.ui.video.bean.Video;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailsThirdMaterialActivity extends BaseActivity{

    @BindView(R.id.rl_root)
    FrameLayout rlRoot;

    /**
     * Shows the material list; the same instance is passed to the ProductPresenter constructor as
     * the view that presenter drives.
     */
    private ProductMaterialNewFragment mMaterialFragment;
    /**
     * Kept in a field so the presenter built in initData stays referenced by the activity.
     */
    private ProductPresenter mProductMaterialPresent;
    /**
     * Merchandise id from the extra key_productg_details_id; it is null when the activity was
     * started without that extra.
     */
    private String merchandiseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_third_material_layout);
        ButterKnife.bind(this);

        // Read before super.onCreate so the id is already in place for any set-up that the base
        // onCreate triggers.
        merchandiseId = getIntent().getStringExtra("key_productg_details_id");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        mMaterialFragment = ProductMaterialNewFragment.newInstance(merchandiseId);
        mProductMaterialPresent = new ProductPresenter(mMaterialFragment);

        // replace rather than add, so any fragment already in rl_root is swapped out instead of
        // stacked.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.rl_root,mMaterialFragment)
                .commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled here, and only request code 188 among them. The base
        // handler is still called for every result so fragments can receive their own results.
        if (resultCode == Activity.RESULT_OK) {
            // 选择照片或者视频回调
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                takeSuccess(selectList);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Routes picker output. A list holding exactly one item whose MIME type has video becomes a
     * Video; anything else takes the image branch. Example: two items with a video first still go
     * to the image branch, because the video check needs a size of 1.
     */
    private void takeSuccess(List<LocalMedia> list) {
        if (list == null || list.size() == 0)
            return;

        // 视频文件处理
        if (list.size() == 1 && PictureMimeType.isHasVideo(list.get(0).getMimeType())) {
            LocalMedia localMedia = list.get(0);

            // The Video keeps both the compressed and the original path, and its size is worked
            // out from the original path.
            SeekPublishActivity.gotoActivity(this,
                    new Video(
                            1,
                            localMedia.getCompressPath(),
                            localMedia.getPath(),
                            Video.builderSize(localMedia.getPath()),
                            localMedia.getDuration()));

        } else {
            // 图片
            ArrayList<String> data = new ArrayList<>();
            // Each item adds its compressed path if present, otherwise its original path,
            // otherwise nothing. Example: (compress "a", path "b") and (compress empty, path "c")
            // give ["a", "c"].
            for (LocalMedia media : list) {
                if (!TextUtils.isEmpty(media.getCompressPath())) {
                    data.add(media.getCompressPath());
                } else {
                    if (!TextUtils.isEmpty(media.getPath())) {
                        data.add(media.getPath());
                    }
                }
            }
            // Nothing is started when every item lacked both paths.
            if (data.size() > 0) {
                SeekPublishActivity.gotoActivity(this, data);
            }
        }

    }

    /**
     * subsribe() runs in the field initializer, so this subscriber is registered as soon as the
     * activity object is constructed, before onCreate.
     */
    private EventHub.Subscriber<NetStateChangeMsg> netStateChangeMsg = new EventHub.Subscriber<NetStateChangeMsg>(){
        @Override
        public void onPublish(NetStateChangeMsg msg) {
            // Only netState 1 is acted on; every other state is ignored.
            if (msg.netState == 1) {
                //主动选择了4g网络的时候才会弹对话框，如果之前主动选择过，此后都不需要再弹，只需要提示
                if (!SharedPreferencesUtils.getParam("shared_key_net_state_dialog_fragment", false)
                        && !SharedPreferencesUtils.getParam("4G_2G_auto_play", false)) {
                    // The flag is set before the dialog is shown, so the dialog appears once ever
                    // while the stored flag stays true.
                    SharedPreferencesUtils.setParam("shared_key_net_state_dialog_fragment", true);
                    NetStateDialogFragment fragment = new NetStateDialogFragment();
                    fragment.show(getSupportFragmentManager(), "NetStateDialogFragment");
                } else {
                    // Once the dialog has been shown, a toast appears instead, but only while auto
                    // play on 4G/2G is off. The app-wide isShowNetToast flag limits it to one
                    // toast until something clears the flag.
                    if (!SharedPreferencesUtils.getParam("4G_2G_auto_play", false)
                            && !AppContext.getApp().isShowNetToast) {
                        AppContext.getApp().isShowNetToast = true;
                        ToastUtils.showToast(getString(R.string.common_net_warning));
                    }
                }
            }
        }
    }.subsribe();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and passes this activity to EventHub.deactivate.
        EventHub.deactivate(this);
    }

    /**
     * The extra key here must match the one read in onCreate, or merchandiseId arrives null.
     */
    public static void gotoActivity(Activity activity,String merchandiseId){
        Intent intent = new Intent(activity,ProductDetailsThirdMaterialActivity.class);
        intent.putExtra("key_productg_details_id",merchandiseId);
        activity.startActivity(intent);
    }
}
