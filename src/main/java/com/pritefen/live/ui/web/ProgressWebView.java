/*
 * Web view that carries a horizontal ProgressBar as a child view, kept at the top of the visible
 * area as the page scrolls. It installs its own chrome client, which updates the bar from load
 * progress, calls the registered Observer when progress reaches 100, then forwards each progress
 * value to an optional external chrome client. Code that calls setWebChromeClient itself replaces
 * this logic; setExternalWebChromeClient keeps it while still receiving progress.
 */
package com.pritefen.live.ui.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.pritefen.live.common.view.nestedscroll.NSDWebView;
import com.pritefen.live.utils.DisplayMetricsUtils;

public class ProgressWebView extends NSDWebView{

    private ProgressBar mProgressBar;

    private WebChromeClient mExternalWebChromeClient;

    private Observer mObserver;

    public ProgressWebView(Context context) {
        super(context);
        initView(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void initView(Context context){
        mProgressBar = new ProgressBar(context,null, android.R.attr.progressBarStyleHorizontal);
        // Full width with a height and vertical offset from dip2px(0); onScrollChanged later sets
        // the bar's x and y.
        AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, DisplayMetricsUtils.dip2px(0), 0,-DisplayMetricsUtils.dip2px(0));
        mProgressBar.setLayoutParams(params);
        addView(mProgressBar);

        setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The observer is called each time progress reports 100, which can happen more
                // than once per page.
                if(newProgress == 100){
                    mProgressBar.setVisibility(GONE);
                    if(mObserver!=null){
                        mObserver.onLoadFinish();
                    }
                }else{
                    mProgressBar.setVisibility(GONE);
                    mProgressBar.setProgress(newProgress);
                }
                // Only onProgressChanged is forwarded to the external client; other chrome
                // callbacks are not.
                if(mExternalWebChromeClient!=null){
                    mExternalWebChromeClient.onProgressChanged(view,newProgress);
                }
            }
        });
    }



    public void setExternalWebChromeClient(WebChromeClient externalWebChromeClient) {
        this.mExternalWebChromeClient = externalWebChromeClient;
    }

    public void setObserver(Observer obs){
        this.mObserver = obs;
    }

    public interface Observer{
        void onLoadFinish();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Moves the bar with the scroll offset so it stays at the visible top: for a vertical
        // scroll t, y becomes t minus 2.5 dp converted to pixels.
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams)mProgressBar.getLayoutParams();
        lp.x = l;
        lp.y = t-DisplayMetricsUtils.dip2px(2.5f);
        mProgressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }



}
