/*
 * Shows an HTML string instead of an address, reusing the parent's title and WebView setup and
 * overriding only show.
 */
package me.jessyan.armscomponent.commonres.ui;

import android.content.Context;
import android.webkit.WebView;

/**
 * An HTML text, such as an article, under a title.
 */
public class WebviewHtmlActivity extends WebviewActivity {

    public static void start(Context context, String title, String html) {
        open(context, WebviewHtmlActivity.class, title, html);
    }

    @Override
    protected void show(WebView webView, String content) {
        // A null text becomes an empty string, giving a blank page.
        webView.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "utf-8", null);
    }
}
