/*
 * Maps the ad module's two group names, "csj" and "service", to the classes whose loadInto fills
 * each group's routes. Each name equals the group string those classes build into every RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The ad module's route groups, as arouter-compiler writes them.
 */
public class ARouter$$Root$$ad_sigmob implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("csj", ARouter$$Group$$csj.class);
    routes.put("service", ARouter$$Group$$service.class);
  }
}
