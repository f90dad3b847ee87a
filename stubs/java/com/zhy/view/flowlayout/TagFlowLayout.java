/* Stand-in for zhy's flowlayout: a FlowLayout of the adapter's tags; a tap on a tag marks it as the one chosen (selected), or unmarks it when it was, and reaches the listener. */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = getTagView(adapter, i);
            final int position = i;
            tag.setOnClickListener(v -> {
                boolean chosen = !v.isSelected();
                // Every other tag is cleared, so at most one stays selected, unlike the library,
                // whose max_select defaults to -1 for no limit.
                for (int j = 0; j < getChildCount(); j++) getChildAt(j).setSelected(false);
                v.setSelected(chosen);
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(v, position, this);
                }
            });
            addView(tag);
        }
    }

    @SuppressWarnings("unchecked")
    private <T> View getTagView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
