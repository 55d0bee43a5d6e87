/*
 * Header that, for level 3 with a non-empty prompt text, shows that text as a link opening a web
 * page, and otherwise shows only a separator line. Views are bound through ButterKnife, and
 * fillData records the URL that the click listener later reads.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.ui.web.WebViewActivity;

public class HeaderViewTeam extends LinearLayout {
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.line)
    View line;

    private String promptUrl;

    public HeaderViewTeam(Context context) {
        this(context,null);
    }

    public HeaderViewTeam(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HeaderViewTeam(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.header_team, this);
        // Fills the annotated fields; they are null until this runs, so it must come before the
        // listener is set on textView.
        ButterKnife.bind(this,view);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no URL recorded a tap does nothing.
                if(TextUtils.isEmpty(promptUrl)){
                    return;
                }

                WebViewActivity.gotoNewTaskActivity(HeaderViewTeam.this.getContext(), promptUrl,"");
            }
        });
    }

    /**
     * Only level 3 updates the stored URL; the text and the line are always set as opposites, one
     * visible and the other gone, with the line shown whenever the prompt text is empty or the
     * level is not 3.
     */
    public void  fillData(int level,String teamPromptText,String teamPromptUrl){
        if(level ==3){
            this.promptUrl = teamPromptUrl;

            textView.setVisibility(VISIBLE);
            if(!TextUtils.isEmpty(teamPromptText)){
                textView.setText(teamPromptText);
                line.setVisibility(GONE);
            }else{
                textView.setVisibility(GONE);
                line.setVisibility(VISIBLE);
            }

        }else{
            textView.setVisibility(GONE);
            line.setVisibility(VISIBLE);
        }
    }
}
