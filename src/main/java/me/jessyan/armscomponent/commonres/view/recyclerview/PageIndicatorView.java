/*
 * Highlights one page dot by setting the selected state on the matching child; the dots are
 * whatever children the layout holds.
 */
package me.jessyan.armscomponent.commonres.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of page dots under a paged grid; the dot of the selected page is highlighted.
 */
public class PageIndicatorView extends LinearLayout {
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedPage(int page) {
        for (int i = 0; i < getChildCount(); i++) {
            // A page outside 0 to childCount-1 leaves every dot unselected.
            getChildAt(i).setSelected(i == page);
        }
    }
}
