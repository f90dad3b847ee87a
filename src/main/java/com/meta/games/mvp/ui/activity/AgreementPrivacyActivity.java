/*
 * Shows the agreement page in a WebView and keeps the user here until they accept or exit. The
 * page URL is built once in initData and reused by the retry view. setupWebView must run before
 * the first load so the stored token cookie goes out with that request. The two web clients share
 * state with the activity: pageError is set by load failures or by an error-like title and is read
 * when a page finishes, and load progress drives the overlay bar. Accepting stores a flag in the
 * "share_data" preferences and returns RESULT_OK to the caller; declining exits the app.
 */
package com.meta.games.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.meta.games.R;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.armscomponent.commonres.view.ScrollChangeLisWebView;
import me.jessyan.armscomponent.commonsdk.core.GlobalConfiguration;

public class AgreementPrivacyActivity extends BaseActivity {
    private     Context    context;
    private     String     url;
    private     Button     confirmButton;
    private     Button     cancelButton;
    private     boolean    pageError          = false;
    private     ProgressBar progressBar;
    Toolbar        toolbar;
    ScrollChangeLisWebView webView;
    LinearLayout errorPageView;

    /**
     * Uses request code 1, so the calling activity receives RESULT_OK in onActivityResult only
     * after the user confirms.
     */
    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, AgreementPrivacyActivity.class), 1);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        context = this;
        // The game id string resource is appended as a query parameter before serverUrl maps it;
        // the result in url is used for the cookie, the first load and every retry.
        url = GlobalConfiguration.serverUrl("https://service.example/index/user/xieyi?gameid=" + getString(R.string.public_game_id));

        Log.d(TAG, "url:" + url);
        toolbar = findViewById(R.id.public_toolbar);
        webView = findViewById(R.id.webView);
        errorPageView = findViewById(R.id.view_reset_error_page);
        confirmButton = findViewById(R.id.btn_confirm);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is persisted before finishing, so the choice outlives this activity;
                // the result code tells the caller directly.
                SPUtils.getInstance("share_data").put("agreement_privacy", true);
                setResult(Activity.RESULT_OK);
                finishPage();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes the whole app, not just this screen.
                ArmsUtils.exitApp();
            }
        });

        errorPageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared first so the next onPageFinished hides the retry view unless
                // the new load fails again.
                pageError = false;
                webView.loadUrl(url);
                errorPageView.setVisibility(View.GONE);
            }
        });

        // A horizontal bar 10 pixels tall, pinned to the top and added as a child of the WebView
        // so it overlays the page.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, 10, Gravity.TOP));
        // ClipDrawable draws a left-anchored share of the colour in proportion to its level, which
        // ProgressBar sets from the progress; for example, 40 of 100 fills 40% of the width.
        ClipDrawable drawable = new ClipDrawable(new ColorDrawable
          (getResources().getColor(android.R.color.holo_orange_light)), Gravity.LEFT, ClipDrawable.HORIZONTAL);
        progressBar.setProgressDrawable(drawable);
        webView.addView(progressBar);
        // Must come before loadUrl so the token cookie is already set for url when the first
        // request goes out.
        setupWebView();
        webView.loadUrl(url);

        // The confirm button is enabled once the page has been scrolled to the bottom
        webView.setOnCustomScrollChangeListener(new ScrollChangeLisWebView.OnCustomScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // The content height is in CSS pixels, so it is scaled to screen pixels before the
                // visible bottom edge is subtracted. Example: contentHeight 2000 at scale 1.5
                // gives 3000; with height 1200 and scrollY 1795 the gap is 5, under the 10 pixel
                // tolerance, so the button turns on. Nothing here disables it again.
                if(webView.getContentHeight() * webView.getScale() - (webView.getHeight() + webView.getScrollY()) < 10) {
                    confirmButton.setEnabled(true);
                }
            }
        });


    }

    /**
     * Sets "token=" plus the token saved in "share_data" as a cookie for url. It then flushes
     * cookies with the API that matches the SDK level (CookieSyncManager before API 21) and
     * installs the settings and both clients.
     */
    private void setupWebView() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String token = SPUtils.getInstance("share_data").getString("token");
        cookieManager.setCookie(url, "token=" + token);
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }
        configureWebSettings();
        webView.setWebViewClient(new PrivacyWebViewClient());
        webView.setWebChromeClient(new PrivacyWebChromeClient());
    }

    private void configureWebSettings() {
        WebSettings settings = webView.getSettings();

        // Enable JavaScript
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Enable local file system access
        settings.setAllowFileAccess(true);

        // Layout algorithm
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Wide viewport
        settings.setUseWideViewPort(true);

        // Multi-window support
        settings.setSupportMultipleWindows(true);

        // Cache settings
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);

        // Geolocation
        settings.setGeolocationEnabled(true);

        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes every load, retries included, fetch from the network instead of a
        // cached copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * Sends payment-app links out of the WebView and records load failures in pageError. The
     * referer field starts with a fixed value and afterwards holds the last payment-host URL
     * loaded, which becomes the Referer of the next such request.
     */
    public class PrivacyWebViewClient extends WebViewClient {

        // Referer sent with WeChat Pay H5 requests
        String referer = "商户申请H5时提交的授权域名";

        /**
         * The checks run in order and the first match wins; returning true means the WebView does
         * not load the URL itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Payment

            if (url.startsWith("weixin://")
                    || url.startsWith("alipays://")) {
                // Custom schemes go to whichever installed app claims them through ACTION_VIEW.
                Intent localIntent = new Intent();
                localIntent.setAction(Intent.ACTION_VIEW);
                localIntent.setData(Uri.parse(url));
                view.getContext().startActivity(localIntent);
                return true;
            }

            // Alipay app link
            if (isPaymentAppUrl(url)) {
                try {
                    Intent intent = null;
                    // intent: style links are parsed into an Intent. Adding the browsable category
                    // and clearing any explicit component leaves only apps that accept browser
                    // links able to handle it.
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    view.getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returns true even when parsing or launching fails, so the WebView never tries to
                // load the raw link.
                return true;
            }
            // payment
            if (url.contains("https://wx.tenpay.com")) {
                Map<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put("Referer", referer);
                // The URL loads with the previous referer as its header. This URL is then saved,
                // so a later load on the same host sends it as Referer.
                view.loadUrl(url, extraHeaders);
                referer = url;
                return true;
            }

            return super.shouldOverrideUrlLoading(view, url);
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // pageError is set by onReceivedError or by the title check, cleared by the retry
            // view, and decides whether the retry view shows once loading ends.
            errorPageView.setVisibility(pageError ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Only flags the failure; the retry view is shown in onPageFinished.
            pageError = true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (handler != null) {
                // Cancelling rejects the certificate, so the load stops on any SSL error.
                handler.cancel();
            }
        }
    }

    public class PrivacyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides. Any lower value shows it again and updates the fill, so a
            // reload started from the retry view brings the bar back.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE)
                    progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }

            super.onProgressChanged(view, newProgress);
        }
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // A title containing "error" (any case) is treated as a failed load; any other title
            // leaves the flag as it is, so one set by onReceivedError stands.
            if (!TextUtils.isEmpty(title) && title.toLowerCase().contains("error")) {
                pageError = true;
            }
        }
        /**
         * Returning true tells the WebView this client has taken the file chooser request.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            return true;
        }

    }

    // Alipay app launch links
    protected boolean isPaymentAppUrl(String url) {
        // intent://platformapi/startapp
        if (url.contains("platformapi/startapp") || url.contains("platformapi/startApp")) {
            // Both spellings are checked because contains is case-sensitive.
            return true;
        }
        return false;
    }

    /**
     * The empty body keeps the back key from closing the screen, leaving confirm and cancel as the
     * ways out.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_agreement_privacy;
    }

    private void finishPage() {
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {}

    @Override protected void onDestroy() {
        super.onDestroy();
        // Clears the cache, disk files included, before destroy releases the view; the view must
        // not be used after destroy.
        webView.clearCache(true);
        webView.destroy();
    }
}
