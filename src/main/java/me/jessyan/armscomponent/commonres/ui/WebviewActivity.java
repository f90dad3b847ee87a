/*
 * Shows a full-screen WebView under the title passed in the launching Intent. This screen and
 * WebviewHtmlActivity both start through open, which packs the title and content extras. onCreate
 * then hands the content to show, which a subclass overrides to choose how it loads; here it goes
 * through GlobalConfiguration.serverUrl and is loaded as an address.
 */
package me.jessyan.armscomponent.commonres.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A web page, or an HTML text (WebviewHtmlActivity), under a title.
 */
public class WebviewActivity extends AppCompatActivity {

    public static void start(Context context, String title, String url) {
        open(context, WebviewActivity.class, title, url);
    }

    static void open(Context context, Class<?> screen, String title, String content) {
        Intent intent = new Intent(context, screen).putExtra("title", title).putExtra("content", content);
        // Starting an activity from a non-activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links followed in the page load inside this view instead of
        // going to a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        show(webView, getIntent().getStringExtra("content"));
    }

    protected void show(WebView webView, String content) {
        webView.loadUrl(me.jessyan.armscomponent.commonsdk.core.GlobalConfiguration.serverUrl(content));
    }
}
