/*
 * Tabbed screen with two TransferRecordFragment pages, created with the keys "balance" and
 * "red_com" under the two TAB_TITLES tabs. A CommonTabLayout and a ViewPager are kept in step by
 * two listeners: choosing a tab moves the pager, and settling on a page marks the matching tab. It
 * extends the raw BaseActivity and its setupActivityComponent is empty, so nothing is injected
 * here.
 */
package com.soltefen.user.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.R;
import com.soltefen.user.mvp.ui.fragment.TransferRecordFragment;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.adapter.FragmentAdapter;
import me.jessyan.armscomponent.commonres.entity.TabEntity;

/**
 * Describe: 金币转账/红包转账
 */
public class TransferRecordActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Index order must match the fragment order in initViewPager, because tab i and page i are
     * linked only by position.
     */
    private static final String TAB_TITLES[] = {"金币", "红包"};
    private Context context;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle saveInstanceState) {
        return R.layout.public_activity_tablayout_viewpager;
    }

    @Override
    public void initData(@Nullable Bundle saveInstanceState) {
        // Stored here although the methods below read no context field.
        context = this;

        initTabLayout();
        initViewPager();
    }

    private void initTabLayout() {
        ArrayList<CustomTabEntity> tabEntries = new ArrayList<>();
        tabEntries.add(new TabEntity(TAB_TITLES[0]));
        tabEntries.add(new TabEntity(TAB_TITLES[1]));
        tabLayout.setTabData(tabEntries);
        // tabSelectListener is a field set when the activity is constructed, so it already exists
        // when initData calls this.
        tabLayout.setOnTabSelectListener(tabSelectListener);
    }

    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        // Index 0 gets "balance" and index 1 gets "red_com", matching TAB_TITLES[0] and
        // TAB_TITLES[1].
        fragments.add(TransferRecordFragment.newInstance("balance"));
        fragments.add(TransferRecordFragment.newInstance("red_com"));
        viewPager.addOnPageChangeListener(pageChangeListener);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state; the other stays started.
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments));
        // The limit equals the page count, 2, so neither fragment's view is torn down when the
        // other page is shown.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    OnTabSelectListener tabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // Moving the pager fires onPageSelected, which sets the same tab again.
            viewPager.setCurrentItem(position);
        }

        @Override
        public void onTabReselect(int position) {
        }
    };

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            // Keeps the tab bar in step when the user swipes instead of tapping a tab.
            tabLayout.setCurrentTab(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };
}
