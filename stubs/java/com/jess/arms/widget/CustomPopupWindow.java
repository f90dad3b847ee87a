/* Stand-in for MVPArms (com.jess.arms): a PopupWindow built around a content view. */
package com.jess.arms.widget;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class CustomPopupWindow extends PopupWindow {
    private CustomPopupWindow(Builder builder) {
        super(builder.contentView,
                builder.isWrap ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                builder.isWrap ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        if (builder.listener != null) {
            builder.listener.initPopupView(builder.contentView);
        }
        if (builder.animationStyle != -1) {
            setAnimationStyle(builder.animationStyle);
        }
        // The background, focus and outside touch are fixed here, whereas MVPArms's builder lets
        // the caller set each, with these as defaults.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
    }

    public static Builder builder() {
        return new Builder();
    }

    public interface CustomPopupWindowListener {
        void initPopupView(View contentView);
    }

    public static final class Builder {
        private View contentView;
        private boolean isWrap;
        private int animationStyle = -1;
        private CustomPopupWindowListener listener;

        private Builder() {
        }

        public Builder contentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder isWrap(boolean isWrap) {
            this.isWrap = isWrap;
            return this;
        }

        public Builder animationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder customListener(CustomPopupWindowListener listener) {
            this.listener = listener;
            return this;
        }

        public CustomPopupWindow build() {
            if (contentView == null) {
                throw new IllegalStateException("contentView is required");
            }
            return new CustomPopupWindow(this);
        }
    }
}
