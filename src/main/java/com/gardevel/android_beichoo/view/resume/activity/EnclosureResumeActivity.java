/*
 * Shows an attached resume file in a WebView by loading it through an external document preview
 * address built from ApiConfig.appId and the file URL. The file path and resume id also build a
 * ForwardResumePresenter, which is bound for forwarding and has its owner set from the intent.
 * When opened from the user's own resume, the file URL is first fetched through UserInfoRequests
 * and loaded in onSuccess; otherwise the intent's URL is loaded at once. onDestroy detaches and
 * destroys the WebView this activity created.
 */
package com.gardevel.android_beichoo.view.resume.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.EnclosureResumeActivityBinding;
import com.gardevel.android_beichoo.config.ApiConfig;
import com.gardevel.android_beichoo.request.UserInfoRequests;
import com.gardevel.android_beichoo.callback.RequestCallback2;
import com.gardevel.android_beichoo.resume.presenter.ForwardResumePresenter;

public class EnclosureResumeActivity extends BaseActivity implements RequestCallback2 {

    private WebView webView;
    private LinearLayout container;
    private String enclosureUrl;
    private String resumeName;
    private String resumeId;
    private UserInfoRequests infoLoader;
    private EnclosureResumeActivityBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.enclosure_resume_activity);
        Intent intent = getIntent();
        enclosureUrl = intent.getStringExtra("enclosure_resume");
        resumeName = intent.getStringExtra("resume_name");
        resumeId = intent.getStringExtra("resume_id");
        String from = intent.getStringExtra("from");
        String userId = intent.getStringExtra("user_id");
        // The path is cut from the first "resume" up to the first question mark, so
        // x/resume/a.pdf?t=1 gives resume/a.pdf. The URL must therefore contain both, in that
        // order.
        int start = enclosureUrl.indexOf("resume");

        int end = enclosureUrl.indexOf("?");

        String filePath = enclosureUrl.substring(start,end);

        ForwardResumePresenter presenter = new ForwardResumePresenter(this,filePath,resumeId);
        presenter.setOwner(userId);
        binding.setForward(presenter);
        container = binding.webContainer;
        // Built with the application context and added to the container in code, so onDestroy has
        // to remove and destroy it itself.
        webView = new WebView(getApplicationContext());
        container.addView(webView);

        WebSettings wSet = webView.getSettings();
        // Wide viewport with overview mode fits the page to the screen width. Pinch zoom is
        // allowed, while setDisplayZoomControls(false) hides the on-screen zoom buttons.
        wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        wSet.setSupportZoom(true);
        wSet.setBuiltInZoomControls(true);
        wSet.setUseWideViewPort(true);
        wSet.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new ResumeWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);

        // The my_resume case loads no page yet; the WebView waits for onSuccess with the
        // enclosure_resume tag.
        if ("my_resume".equals(from)) {
            infoLoader = new UserInfoRequests(this, this);
            // 获取简历附件的URL
            infoLoader.getInformation("enclosure_resume");
        }else {
            webView.loadUrl("https://ow365.cn/?i=" + ApiConfig.appId + "&ssl=1&furl=" + enclosureUrl);
        }


    }

    @Override
    protected void setToolbarTitle(TextView titleView, String title) {
        titleView.setText(resumeName);
    }


    public class ResumeWebViewClient extends WebViewClient {
        /**
         * Returning true keeps the WebView on the preview page, so link taps inside it do not
         * navigate.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

    }

    @Override
    public void onSuccess(String tag, Object result) {

        // Only the tag requested in onCreate is handled, and the result's toString() is used as
        // the file URL.
        if ("enclosure_resume".equals(tag)) {

            webView.loadUrl("https://ow365.cn/?i=" + ApiConfig.appId + "&ssl=1&furl=" + result.toString());

        }


    }

    @Override
    public void onFailure(String tag, Object result) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because webView is set to null afterwards. Detaching it from its parent before
        // destroy() lets the view be released.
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
