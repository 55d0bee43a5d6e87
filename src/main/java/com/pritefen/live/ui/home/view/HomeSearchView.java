/*
 * Horizontal search bar that inflates its search layout into itself and keeps the inner text view
 * so callers can change the hint text shown in it; the three constructors chain down to the last
 * one, which does all setup.
 */
package com.pritefen.live.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.live.R;

public class HomeSearchView extends LinearLayout {

    private TextView textView;
    private LinearLayout root;
    public HomeSearchView(Context context) {
        this(context,null);
    }

    public HomeSearchView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HomeSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);

        View inflate = LayoutInflater.from(context).inflate(R.layout.search_view_home, this);

        textView = (TextView) inflate.findViewById(R.id.textView);
        root = (LinearLayout) inflate.findViewById(R.id.root);

    }

    /**
     * Does nothing if the layout had no view with that id.
     */
    public void setTextContent(String tips){
        if (textView!=null)
        textView.setText(tips);
    }
}
