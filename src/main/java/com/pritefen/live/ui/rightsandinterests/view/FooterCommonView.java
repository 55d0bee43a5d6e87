/*
 * Shows a footer image in a WebView sized to the full screen width, or hides the whole view for
 * page type 0. The image is wrapped in inline HTML whose script reports the image's natural width
 * and height back through a Java object registered as "stub". The WebView height is then rescaled
 * on the UI thread so the aspect ratio is kept.
 */
package com.pritefen.live.ui.rightsandinterests.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.pritefen.live.R;
import com.pritefen.live.utils.UIHandlerUtils;
import com.pritefen.live.utils.YHDXUtils;

/**
 * 权益详情页底部View
 */

public class FooterCommonView extends LinearLayout {

    private static final String TAG = "FooterCommonView";
    // 用 WebView 显示底部图片，按图片原始宽高比自适应高度
    private WebView mWebView;


    /**
     * Page type that hides this footer instead of loading an image.
     */
    private static final int SELECTION = 0;

    public FooterCommonView(Context context) {
        this(context, null);
    }

    public FooterCommonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FooterCommonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.rights_common_foot_view_layout , this);
        mWebView = (WebView) view.findViewById(R.id.rights_common_webView);
    }


    /**
     * Entry point that applies the page-type rule; setDataUi below skips that rule and always
     * shows the image.
     */
    public void updateUI(int pageity , String url) {
        showByPageStyle(pageity ,url);
    }

    public void setDataUi(String url) {
        setVisibility(View.VISIBLE);
        showWebView(url);
    }

    private void showByPageStyle(int pagetype , String url) {
        if (pagetype == SELECTION) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            showWebView(url);
        }
    }


    /**
     * 以屏幕宽度显示图片，加载完成后通过 JS 取得图片原始宽高，再调整 webView 的高度
     */
    private void showWebView(String url) {
        // htmlEncode escapes quotes and angle brackets so the URL stays inside the src attribute's
        // quotes; a null url is concatenated as the text "null".
        String safeUrl = url == null ? null : TextUtils.htmlEncode(url);
        String img =   "<html><body>"
                +"   <style type=\"text/css\">"
                +"    body{ "
                +"    margin:0px;"
                +"    }"
                +"    </style>"
                +"  <img id=\"img\" src=\""+ safeUrl + "\" width=\"" + YHDXUtils.px2dip(YHDXUtils.getDisplayWidth()) + "\"/>" + "<script> function getsize(){ "
                +" var img = document.getElementById(\"img\");"
                +" javascript:stub.getNaturalSize(img.naturalWidth,img.naturalHeight);"
                + " }</script></body></html>";
        // getsize is called only from onPageFinished so the img element exists in the document
        // before the script reads its natural size.
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                view.loadUrl("javascript:getsize()");
            }
        });
        mWebView.getSettings().setJavaScriptEnabled(true); // 添加JS
        // The name "stub" must match the object the page script calls; JavaScript must be enabled
        // first or the script never runs.
        mWebView.addJavascriptInterface(new JavascriptInterface(getContext()), "stub"); // 添加 java 到JS 的接口
        mWebView.loadData(img , "text/html" , "utf-8");
    }


    public class JavascriptInterface {

        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * 供页面 JS 调用，回传图片原始宽高
         */
        @android.webkit.JavascriptInterface
        public void getNaturalSize(final int imgWidth, final int imgHeight) {


            // JavaScript interface methods run off the main thread, so the layout change is posted
            // to the UI thread.
            UIHandlerUtils.post(new Runnable() {

                @Override
                public void run() {

                    int width = YHDXUtils.getDisplayWidth();
                    // Scale factor from natural to displayed width; e.g. screen 1080 px and image
                    // 540×300 give times 2.0 and height 600.
                    float times = width * 1.0f / imgWidth;
                    ViewGroup.LayoutParams layoutParams = mWebView.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = (int) ((imgHeight) * times);
                    mWebView.setLayoutParams(layoutParams);
                }
            });
        }
    }
}
