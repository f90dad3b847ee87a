/*
 * Puts group "user" into the atlas: three activity routes and two fragment routes, each keyed by
 * its mixed-case path with the lowercased path stored inside the RouteMeta. ARouter$$Root$$user
 * maps "user" to this class, and the group string in every entry matches that name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.soltefen.user.mvp.ui.activity.AccountWithdrawalActivity;
import com.soltefen.user.mvp.ui.activity.InviteFriendsActivity;
import com.soltefen.user.mvp.ui.activity.SettingActivity;
import com.soltefen.user.mvp.ui.fragment.IncomeStatisticsFragment;
import com.soltefen.user.mvp.ui.fragment.UserFragment;

import java.util.Map;

/**
 * The routes of group "user", as arouter-compiler writes them.
 */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Entries are put in alphabetical order of key, mixing ACTIVITY and FRAGMENT types.
    atlas.put("/user/AccountWithdrawalActivity", RouteMeta.build(RouteType.ACTIVITY, AccountWithdrawalActivity.class, "/user/accountwithdrawalactivity", "user", null, -1, -2147483648));
    atlas.put("/user/IncomeStatisticsFragment", RouteMeta.build(RouteType.FRAGMENT, IncomeStatisticsFragment.class, "/user/incomestatisticsfragment", "user", null, -1, -2147483648));
    atlas.put("/user/InviteFriendsActivity", RouteMeta.build(RouteType.ACTIVITY, InviteFriendsActivity.class, "/user/invitefriendsactivity", "user", null, -1, -2147483648));
    // Path "/user/MyFragment" resolves to UserFragment; the class name does not appear in the
    // path.
    atlas.put("/user/MyFragment", RouteMeta.build(RouteType.FRAGMENT, UserFragment.class, "/user/myfragment", "user", null, -1, -2147483648));
    atlas.put("/user/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/user/settingactivity", "user", null, -1, -2147483648));
  }
}
