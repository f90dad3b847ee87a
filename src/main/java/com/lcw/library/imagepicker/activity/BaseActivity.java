/*
 * Runs a fixed start-up order for each picker screen in onCreate: content view first, then views,
 * then listeners, then data.
 */
package com.lcw.library.imagepicker.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The picker's screens: the layout from bindLayout, then the views, their listeners and the data.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView so that its findViewById calls find the views.
        setContentView(bindLayout());
        initView();
        initListener();
        getData();
    }

    protected abstract int bindLayout();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void getData();
}
