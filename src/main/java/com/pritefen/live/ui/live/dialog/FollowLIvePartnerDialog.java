/*
 * Builds its whole view in the constructor, so fillData can set the name and avatar before or
 * after dialogShow displays the dialog. The confirm button dismisses it, and so does a touch
 * outside.
 */
package com.pritefen.live.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;

/**
 * 观众在直播间关注主播成功后的提示: 主播头像、昵称和"知道了"
 */
public class FollowLIvePartnerDialog extends Dialog {

    private SimpleDraweeView sdvAvatar;
    private TextView tvName;

    public FollowLIvePartnerDialog(Context context) {
        super(context, R.style.DialogCentre);
        // 先建好内容, dialogShow 与 fillData 的先后不影响显示
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_follow_live_partner, null, false);
        setContentView(view);
        sdvAvatar = view.findViewById(R.id.dialog_follow_partner_sdv);
        tvName = view.findViewById(R.id.dialog_follow_partner_tv_name);
        view.findViewById(R.id.dialog_follow_partner_tv_sure).setOnClickListener(v -> dismiss());
        // A touch outside cancels the dialog, which also dismisses it.
        setCanceledOnTouchOutside(true);
    }

    public void dialogShow() {
        show();
    }

    /**
     * 主播昵称和头像
     */
    public void fillData(String userName, String userAvatar) {
        // A null or empty name is shown as an empty string.
        tvName.setText(TextUtils.isEmpty(userName) ? "" : userName);
        // The avatar URL goes to ImageLoader.loadCircleImageView together with default_icon and
        // fixed size arguments; what happens with a null URL is up to that loader.
        ImageLoader.loadCircleImageView(userAvatar, sdvAvatar, "!/fw/120", R.drawable.default_icon, 60, 60);
    }
}
