/*
 * Shows the personal growth level pop-up with an image. onCreateView inflates the layout, binds
 * views and loads the image passed under the "grow_up_image" argument at a width tied to the
 * screen, or shows a toast when that argument is absent. onActivityCreated then makes the window
 * full width with a transparent background. Clicks either upgrade or dismiss. An EventHub
 * subscriber can also close the dialog when a GrowUpDialogMsg asks it to, and every close goes
 * through dismissDialog.
 */
package com.pritefen.live.ui.mypage.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.easeui.utils.ScreenUtils;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.GrowUpDialogMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.ui.mypage.util.GrowUpUtil;
import com.pritefen.live.ui.video.utils.DeviceInfoUtils;

/**
 * GrowUpDialogFragment
 * <p>
 * " 个人成长等级弹框"
 */
public class GrowUpDialogFragment extends DialogFragment {


  @BindView(R.id.dialog_grow_up_content)
  SimpleDraweeView simpleDraweeView;

  private Unbinder bind;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The title feature has to be requested on the dialog before its content is set, which is why
    // this runs first.
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Inflating with no parent drops the root's layout params; the dialog's size is set on the
    // window in onActivityCreated instead.
    View view = inflater.inflate(R.layout.dialog_fragment_grow_up, null);
    bind = ButterKnife.bind(this, view);
    Bundle arguments = getArguments();
    if (arguments.containsKey("grow_up_image")) {
      String url = arguments.getString("grow_up_image");
      int screenWidth = DeviceInfoUtils.getScreenWidth(getContext());
      // The image width is the screen width minus 80dp. For example, a 1080px screen at a density
      // of 3 gives 1080 minus 240, which is 840px.
      int width = screenWidth - ScreenUtils.dip2px(getContext(),80.0F);
      ImageLoader.loadImageOrGifByDynamicHeight(simpleDraweeView, url, "", "", width);
    } else {
      ToastUtils.showToast("无内容图片，请重试");
    }
    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    this.setCancelable(true);
    Window window = getDialog().getWindow();
    // Full width and wrapped height, with a transparent background so only the layout's own
    // drawing shows.
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    window.setBackgroundDrawableResource(R.color.transparent);
  }


  @OnClick({R.id.dialog_grow_up_close, R.id.dialog_grow_up_button, R.id.dialog_grow_up_root})
  public void onViewClicked(View view) {
    // The upgrade button does not dismiss the dialog; the close button, the root and any other id
    // do.
    switch (view.getId()) {
      case R.id.dialog_grow_up_button:
        //升级
        GrowUpUtil.upgradeSaler();
        break;
      case R.id.dialog_grow_up_close:
      case R.id.dialog_grow_up_root:
        //关闭弹框
        dismissDialog();
        break;
      default:
        dismissDialog();
    }
  }

  @Override
  public void onDestroyView() {
    // The bindings are released before the fragment's view is torn down.
    bind.unbind();
    super.onDestroyView();
  }

  @Override
  public void show(FragmentManager manager, String tag) {
    // If the state has already been saved, the IllegalStateException is swallowed and the dialog
    // is simply not shown.
    try {
      super.show(manager, tag);
    } catch (IllegalStateException e) {
      //异常不显示给用户
    }
  }

  public void dismissDialog() {
    // Dismisses while allowing state loss, but only when the fragment is attached to an activity
    // that is not finishing.
    if (getActivity() != null && !getActivity().isFinishing()) {
      super.dismissAllowingStateLoss();
    }
  }

  /**
   * Subscribed while the field is initialised, so it receives messages from the moment the
   * fragment is constructed.
   */
  private EventHub.Subscriber<GrowUpDialogMsg> growUpDialogMsg = new EventHub.Subscriber<GrowUpDialogMsg>() {
    @Override
    public void onPublish(GrowUpDialogMsg growUpDialogMsg) {
      if (growUpDialogMsg.closeDialog) {
        dismissDialog();
      }
    }
  }.subsribe();
}
