/*
 * Shows a web page in a WebView under a styled title bar. initView reads the "url" and "title"
 * extras from the starting intent, turns on JavaScript and DOM storage, and loads the url.
 * initTitle shows the title extra, or default text when it has none. A nested class exposes one
 * method that page scripts can call.
 */
package myyb.jxrj.com.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import butterknife.BindView;

import myyb.jxrj.com.R;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.widget.TitleBar;

/**
 * 链接
 */

public class WebActivity extends BaseActivity {


    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.webView)
    WebView webView;

    private String title;

    @Override
    protected void initTitle() {
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        mTitleBar.setLeftTextColor(0xffffffff);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleBar.setTitleSize(16f);
        // title is null until initView reads the extra, and stays null when no extra was passed;
        // in both cases the default text is shown.
        if (title == null) {
            mTitleBar.setTitle("星河助手");
        } else {
            mTitleBar.setTitle(title);
        }

        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        // A wide viewport together with overview mode lays the page out at its declared width and
        // zooms it out to fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Draws this WebView in software, which turns off hardware acceleration for this view
        // only.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);


    }

    @Override
    public int intiLayout() {
        return R.layout.activity_web;
    }

    @Override
    public void initData() {

    }


    public class JsInterface {
        @JavascriptInterface
        public void immediately() {
        }

    }

}
