/*
 * Activity built on the image picker library's base class that only supplies the activity_user
 * layout; its view, listener and data hooks do nothing.
 */
package com.soltefen.user.mvp.ui.activity;

import com.lcw.library.imagepicker.activity.BaseActivity;
import com.soltefen.user.R;

public class UserActivity extends BaseActivity {

    @Override
    protected int bindLayout() {
        return R.layout.activity_user;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void getData() {

    }
}
