/*
 * Puts the single route of group "app" into the atlas map handed to loadInto: the path
 * "/app/Main1Activity" opens Main1Activity as an activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.meta.games.mvp.ui.activity.Main1Activity;

import java.util.Map;

/**
 * The routes of group "app", as arouter-compiler writes them.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its mixed case while the path stored in the RouteMeta is lowercase. The
    // group "app" matches the name ARouter$$Root$$app maps to this class.
    atlas.put("/app/Main1Activity", RouteMeta.build(RouteType.ACTIVITY, Main1Activity.class, "/app/main1activity", "app", null, -1, -2147483648));
  }
}
