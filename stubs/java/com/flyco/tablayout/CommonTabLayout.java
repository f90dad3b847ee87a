/* Stand-in for FlycoTabLayout (com.flyco.tablayout), which no registry serves: a row of tab titles; a tap selects a tab and tells the listener. */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    private OnTabSelectListener mListener;
    private int mCurrentTab;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Only plain titles are shown here, red when selected and dark gray otherwise, unlike
     * FlycoTabLayout, which also draws icons and an indicator and rejects an empty list with an
     * exception.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(tabEntities.get(i).getTabTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            final int position = i;
            tab.setOnClickListener(v -> {
                if (mListener == null) {
                    setCurrentTab(position);
                } else if (position == mCurrentTab) {
                    mListener.onTabReselect(position);
                } else {
                    setCurrentTab(position);
                    mListener.onTabSelect(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setCurrentTab(Math.min(mCurrentTab, Math.max(0, tabEntities.size() - 1)));
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == currentTab ? Color.RED : Color.DKGRAY);
        }
    }
}
