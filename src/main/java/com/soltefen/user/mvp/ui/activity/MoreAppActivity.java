/*
 * Plain screen with no presenter. It sets its title and shows the cached config's more-remark text
 * rendered from HTML.
 */
package com.soltefen.user.mvp.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.R;

import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.utils.ConfigCache;

/**
 * The config's note about the maker's other apps.
 */
public class MoreAppActivity extends BaseActivity {

    /**
     * Left empty because this screen has no component to build or inject.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_more_app;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.user_more_app);
        // A missing config or a null remark both give empty text, so null is never passed to
        // Html.fromHtml.
        AppConfigInfo config = ConfigCache.getInstance().getConfig();
        ((TextView) findViewById(R.id.tv_content)).setText(config == null || config.getMoreRemark() == null ? "" : Html.fromHtml(config.getMoreRemark()));
    }
}
