/*
 * Screen that shows one page in a full-screen WebView; the URL arrives as the url extra set by
 * startActivity.
 */
package com.eltalin.xys.module.global.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * 网页界面
 */
public class BaseWebActivity extends Activity {

    public static void startActivity(Context context, String url) {
        context.startActivity(new Intent(context, BaseWebActivity.class).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // The WebView keeps its default settings, so JavaScript stays off for the loaded page.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
