/*
 * Cancelable, full-width dialog that shows a title and an HTML notice in a WebView. Both the
 * confirm button and the close button dismiss it. setupWebView enables JavaScript and autoplay,
 * then loads the login remark from the cached config. loadHtml puts an image-scaling script in
 * front of any HTML it loads. When content is also set, it is loaded afterwards and replaces the
 * config page.
 */
package com.meta.games.mvp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.meta.games.R;

import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.utils.ConfigCache;

public class NoticeDialog extends DialogFragment {
    private DialogFragment self;
    public Context context;
    private TextView titleView;
    private Button confirmButton;
    protected String title;
    protected String content;
    private WebView webView;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        self = this;
        // Unlike the agreement dialog, this one closes on back or an outside touch.
        self.setCancelable(true);
        context = getContext();
        View v = inflater.inflate(R.layout.dialog_notice, container);
        titleView = v.findViewById(R.id.tv_title);
        webView = v.findViewById(R.id.webView);
        confirmButton = v.findViewById(R.id.btn_confirm);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        setupWebView();
        // This load runs after setupWebView, so non-empty content replaces the cached login
        // remark.
        if (!TextUtils.isEmpty(content)) {
            loadHtml(content);
        }
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        v.findViewById(R.id.ibtn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return v;
    }

    private void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        // Media may start playing without a tap from the user.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        AppConfigInfo configInfo = ConfigCache.getInstance().getConfig();
        // With no cached config nothing is loaded here, and the page stays blank unless content is
        // set.
        if (null != configInfo) {
            loadHtml(configInfo.getLoginRemark());
        }
    }

    private void loadHtml(String html) {
        if (TextUtils.isEmpty(html)) {
            return;
        }
        Html.fromHtml(html).toString();
        // Script that scales every image to the page width
        String currentData = "<script type='text/javascript'> \n" +
                "window.onload = function()\n" +
                "{var $img = document.getElementsByTagName('img');" +
                "for(var p in  $img){" +
                "$img[p].style.width = '100%'; " +
                "$img[p].style.height ='auto'" +
                "}}" +
                "</script>";

        // The script sits ahead of the HTML, so its onload handler applies to the images in that
        // HTML.
        currentData += html;
        // The about:blank base gives relative links no real origin, and the null history URL
        // leaves no back entry.
        webView.loadDataWithBaseURL("about:blank", currentData, "text/html", "UTF-8", null);
    }

    @Override
    public void onResume() {
        // The window gets the same sizing as the agreement dialog: full width and wrapped height,
        // applied once the window exists.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(lp);
        super.onResume();
    }
}
