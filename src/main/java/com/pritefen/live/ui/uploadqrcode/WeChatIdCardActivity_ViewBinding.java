/*
 * Connects the activity's fields to views in its layout and routes clicks on four of them to
 * onClickView, which switches on the view id. The constructor looks up each view under the given
 * root, casts it to the field's type, and keeps the clickable ones so unbind can detach their
 * listeners and clear every field. unbind works once; a second call throws.
 */
package com.pritefen.live.ui.uploadqrcode;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class WeChatIdCardActivity_ViewBinding implements Unbinder {
  private WeChatIdCardActivity target;

  /**
   * Kept only so unbind can remove the click listeners later.
   */
  private View etWechatCodeView;
  private View ivWechatCodeDeleteView;
  private View tvWechatSdvUploadCodeView;
  private View btnSaveView;

  public WeChatIdCardActivity_ViewBinding(WeChatIdCardActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public WeChatIdCardActivity_ViewBinding(final WeChatIdCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, naming the field and method in its
    // message; castView checks the view's type.
    view = Utils.findRequiredView(source, R.id.et_wechat_code, "field 'mEditTextWXCode' and method 'onClickView'");
    target.mEditTextWXCode = Utils.castView(view, R.id.et_wechat_code, "field 'mEditTextWXCode'", EditText.class);
    etWechatCodeView = view;
    // DebouncingOnClickListener drops a click that follows the previous one too closely, then
    // forwards to onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_code_delete, "field 'mIvDelete' and method 'onClickView'");
    target.mIvDelete = Utils.castView(view, R.id.iv_wechat_code_delete, "field 'mIvDelete'", ImageView.class);
    ivWechatCodeDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_sdv_upload_code, "field 'mSDAdd' and method 'onClickView'");
    target.mSDAdd = Utils.castView(view, R.id.tv_wechat_sdv_upload_code, "field 'mSDAdd'", SimpleDraweeView.class);
    tvWechatSdvUploadCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // This view gets a field but no click listener, so nothing is stored for unbind.
    target.mTextViewTip = Utils.findRequiredViewAsType(source, R.id.tv_wechat_qr_code_click, "field 'mTextViewTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtSave' and method 'onClickView'");
    target.mBtSave = Utils.castView(view, R.id.btn_save, "field 'mBtSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeChatIdCardActivity target = this.target;
    // target is nulled first, so a later unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextWXCode = null;
    target.mIvDelete = null;
    target.mSDAdd = null;
    target.mTextViewTip = null;
    target.mBtSave = null;

    etWechatCodeView.setOnClickListener(null);
    etWechatCodeView = null;
    ivWechatCodeDeleteView.setOnClickListener(null);
    ivWechatCodeDeleteView = null;
    tvWechatSdvUploadCodeView.setOnClickListener(null);
    tvWechatSdvUploadCodeView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
