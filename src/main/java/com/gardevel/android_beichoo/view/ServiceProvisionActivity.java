/*
 * Shows the service terms in a WebView. The WebView is built in code, loads the bundled
 * clause.html asset and is added to the clause container; onDestroy detaches and destroys it.
 */
package com.gardevel.android_beichoo.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.base.MyApplication;

/**
 * 协议
 */
public class ServiceProvisionActivity extends BaseActivity{

    private WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_provision);
        LinearLayout clause = (LinearLayout) findViewById(R.id.clause);
        // The WebView is created on the application context instead of this activity.
        webView = new WebView(MyApplication.getInstance());
        webView.loadUrl("file:///android_asset/clause.html");
        clause.addView(webView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown order: detach from the parent, load an empty URL, drop child views, destroy,
        // then null the field so a repeated call skips all of it.
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.loadUrl("");
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }
}
