/*
 * Chat row announcing that someone shared the live room or followed the host, with an optional
 * follow-up action label. The constructors chain to the three-argument form, which inflates the
 * layout into the view and binds its four child views; setData then fills them. The sender name is
 * compared with the logged-in nickname, so the action label is hidden on one's own messages.
 */
package com.pritefen.live.im.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.utils.StringUtils;

public class ImShareAndFocusTypeView extends RelativeLayout {
    @BindView(R.id.tv_name)
    TextView tvName ;
    @BindView(R.id.tv_message)
    TextView tvMessage ;
    @BindView(R.id.tv_message_type)
    TextView tvMessageType ;
    @BindView(R.id.ll_message)
    LinearLayout llMessage ;
    private Context mContext ;

    public static final int SHARE_TYPE = 6 ;
    public static final int FOCUSE_TYPE = 7 ;
    /**
     * Read once as the instance is created, before any constructor body runs, so a later nickname
     * change is not seen by this view.
     */
    private String mUserName = LoginEngine.getUser().nickname ;


    public ImShareAndFocusTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        mContext = context;
        initView();
    }


    public ImShareAndFocusTypeView(Context context) {
        this(context,null);
    }

    public ImShareAndFocusTypeView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }


    private void initView() {


        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.view_im_share_focus_layout, this);

        ButterKnife.bind(this, rowView);

    }

    /**
     * An empty sourceName changes nothing, so a reused view keeps its old content; a style other
     * than 6 or 7 sets only the name and its color.
     */
    public void setData(String sourceName,int style, boolean isFollowed, int color, boolean isFocuse){
        if(!TextUtils.isEmpty(sourceName)){
            tvName.setText(StringUtils.getImShareName(sourceName));
            tvName.setTextColor(color);
            // When isFocuse is false, the action label depends on who sent the message and, for
            // follows, also on isFollowed.
            if(!isFocuse){
                if(style == SHARE_TYPE){
                    tvMessage.setText("分享了直播间");
                    tvMessage.setTextColor(color);
                    // Example: a sourceName equal to mUserName hides the label; any other name
                    // shows 我也分享>.
                    if(TextUtils.equals(sourceName,mUserName)){
                        tvMessageType.setText("");
                        tvMessageType.setVisibility(GONE);
                    }else {
                        tvMessageType.setText("我也分享>");
                        tvMessageType.setVisibility(VISIBLE);
                    }

                }else if(style == FOCUSE_TYPE){
                    tvMessage.setText("关注了主播");
                    tvMessage.setTextColor(color);
                    // If the host is already followed the label is hidden; its text is set after
                    // hiding, so it stays invisible.
                    if(isFollowed){
                        tvMessageType.setVisibility(GONE);
                        tvMessageType.setText("我也关注>");
                    }else {
                        tvMessageType.setVisibility(VISIBLE);
                        if(TextUtils.equals(sourceName,mUserName)){
                            tvMessageType.setText("");
                            tvMessageType.setVisibility(GONE);
                        }else {
                            tvMessageType.setVisibility(VISIBLE);
                            tvMessageType.setText("我也关注>");
                        }
                    }
                }
            }else {
                // When isFocuse is true, both styles show only the message and hide the action
                // label.
                if(style == SHARE_TYPE){
                    tvMessage.setText("分享了直播间");
                    tvMessage.setTextColor(color);
                    tvMessageType.setText("");
                    tvMessageType.setVisibility(GONE);
                }else if(style == FOCUSE_TYPE){
                    tvMessage.setText("关注了主播");
                    tvMessage.setTextColor(color);
                    tvMessageType.setText("");
                    tvMessageType.setVisibility(GONE);
                }
            }
        }
    }
}
