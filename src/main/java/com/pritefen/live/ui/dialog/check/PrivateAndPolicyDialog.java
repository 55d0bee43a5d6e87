/*
 * Builder for a consent dialog whose text is an HTML string rendered by Html.fromHtml, with one
 * phrase in a link color. Taps report GOTOPOLICY for the text at position 0, AGREE at position 1
 * and NO (value security_no) at position 2 to the listener, always with a null extra value.
 */
package com.pritefen.live.ui.dialog.check;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.ui.dialog.builder.DialogBuilder;

public class PrivateAndPolicyDialog extends DialogBuilder implements View.OnClickListener {

    public static final String GOTOPOLICY = "GOTOPOLICY";
    public static final String AGREE = "AGREE";
    public static final String NO = "security_no";
    public static final String POLICY = "security_policy";

    TextView tv_content;
    TextView tvAgreee, tv_no;

    /**
     * Public, static and non-final, so other code can change it, and the change shows in any
     * dialog whose initView runs afterwards; the font tags are markup for Html.fromHtml.
     */
    public static String policy_content =
            "感谢您信任并使用友市的服务。本隐私政策为根据相关法律法规的要求制定，我们特别提醒您注意："
                    + "您在使用友市提供的各项服务之前，应仔细阅读"
                    + "<font color='#419FFF'>"
                    + "《隐私政策和用户协议》"+"</font>"
                    + "了解详细信息，特别是加粗的涉及您核心利益的条款、免除或者限制责任的条款、法律适用和争议解决条款。"
                    + "如你同意，请点击'同意'开始接受我们点服务";

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The whole content view, not just the colored phrase, triggers the policy action.
        if (id == R.id.tv_content) {
            if (mListener != null) {
                mListener.onItemClick(GOTOPOLICY, null, 0);
            }
        } else if (id == R.id.tv_agree) {
            if (mListener != null) {
                mListener.onItemClick(AGREE, null, 1);
            }
        } else if (id == R.id.tv_no) {
            if (mListener != null) {
                mListener.onItemClick(NO, null, 2);
            }
        }
    }

    @Override
    public void buildContentView() {
        dialog.setMyContentView(R.layout.dialog_policy_security_layout);
    }

    @Override
    public void initView() {
        tv_content = dialog.findViewById(R.id.tv_content);
        tvAgreee = dialog.findViewById(R.id.tv_agree);
        tv_no = dialog.findViewById(R.id.tv_no);
        // The text is set during view setup; this dialog does not use data from setData.
        tv_content.setText(Html.fromHtml(policy_content));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        tv_content.setOnClickListener(this);
        tvAgreee.setOnClickListener(this);
        tv_no.setOnClickListener(this);
    }
}
