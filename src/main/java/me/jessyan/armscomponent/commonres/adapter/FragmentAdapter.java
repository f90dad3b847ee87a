/*
 * Pager adapter over a list the caller supplies. getItem and getCount read that list directly,
 * keeping the caller's reference. Positions must lie within 0 to size minus 1, and the behavior
 * flag goes straight to FragmentPagerAdapter.
 */
package me.jessyan.armscomponent.commonres.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * A pager over a fixed list of fragments.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public FragmentAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the list's own instance; the pager calls this only when no fragment exists yet
        // for the position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
