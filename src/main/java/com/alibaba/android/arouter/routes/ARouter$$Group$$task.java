/*
 * Fills the atlas with group "task": one ACTIVITY route and five FRAGMENT routes. Each key is the
 * mixed-case path and each RouteMeta carries the same path lowercased. ARouter$$Root$$task maps
 * "task" to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.soltefen.task.mvp.ui.activity.AdInterstitialFullActivity;
import com.soltefen.task.mvp.ui.fragment.GameAAFragment;
import com.soltefen.task.mvp.ui.fragment.GameAnswerFragment;
import com.soltefen.task.mvp.ui.fragment.GamePlaneFragment;
import com.soltefen.task.mvp.ui.fragment.GamePuzzleFragment2;
import com.soltefen.task.mvp.ui.fragment.ProfitFragment;

import java.util.Map;

/**
 * The routes of group "task", as arouter-compiler writes them.
 */
public class ARouter$$Group$$task implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/task/AdInterstitialFullActivity", RouteMeta.build(RouteType.ACTIVITY, AdInterstitialFullActivity.class, "/task/adinterstitialfullactivity", "task", null, -1, -2147483648));
    // The key names CyTaskFragment but the class built is GameAnswerFragment, so callers must use
    // this path to get it.
    atlas.put("/task/CyTaskFragment", RouteMeta.build(RouteType.FRAGMENT, GameAnswerFragment.class, "/task/cytaskfragment", "task", null, -1, -2147483648));
    atlas.put("/task/GameAAFragment", RouteMeta.build(RouteType.FRAGMENT, GameAAFragment.class, "/task/gameaafragment", "task", null, -1, -2147483648));
    atlas.put("/task/GamePlaneFragment", RouteMeta.build(RouteType.FRAGMENT, GamePlaneFragment.class, "/task/gameplanefragment", "task", null, -1, -2147483648));
    // The path drops the trailing 2: "/task/GamePuzzleFragment" resolves to GamePuzzleFragment2.
    atlas.put("/task/GamePuzzleFragment", RouteMeta.build(RouteType.FRAGMENT, GamePuzzleFragment2.class, "/task/gamepuzzlefragment", "task", null, -1, -2147483648));
    atlas.put("/task/ProfitFragment", RouteMeta.build(RouteType.FRAGMENT, ProfitFragment.class, "/task/profitfragment", "task", null, -1, -2147483648));
  }
}
