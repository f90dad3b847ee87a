/*
 * Puts the two activity routes of group "login" into the atlas, keyed by mixed-case path with the
 * lowercase path inside each RouteMeta. ARouter$$Root$$login maps "login" to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.soltefen.login.mvp.ui.activity.NewLoginActivity;
import com.soltefen.login.mvp.ui.activity.WxLoginActivity;

import java.util.Map;

/**
 * The routes of group "login", as arouter-compiler writes them.
 */
public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path "/login/LoginActivity" opens NewLoginActivity, not a class named LoginActivity.
    atlas.put("/login/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, NewLoginActivity.class, "/login/loginactivity", "login", null, -1, -2147483648));
    atlas.put("/login/WxLoginActivity", RouteMeta.build(RouteType.ACTIVITY, WxLoginActivity.class, "/login/wxloginactivity", "login", null, -1, -2147483648));
  }
}
