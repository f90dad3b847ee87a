/*
 * Paints one-line dividers under and to the right of every visible grid cell in the onDraw pass,
 * with a line width fixed once from the screen density.
 */
package me.jessyan.armscomponent.commonres.view.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Thin lines between the cells of a grid, such as the number keypad.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int width;

    public DividerGridItemDecoration(Context context) {
        paint.setColor(0xFFDDDDDD);
        // One dp rounded to whole pixels and never below one: density 2.75 gives 3 px, 0.75 gives
        // 1 px.
        width = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // onDraw runs before the children draw, so a cell covering this strip hides the line.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + width, paint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + width, child.getBottom(), paint);
        }
    }
}
