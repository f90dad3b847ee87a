/*
 * Passes each scroll-position change of the web view to one optional listener, after WebView's own
 * handling has run, so callers can react to scrolling without subclassing.
 */
package me.jessyan.armscomponent.commonres.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ScrollChangeLisWebView extends WebView {

    public ScrollChangeLisWebView(Context context) {
        super(context);
    }

    public ScrollChangeLisWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollChangeLisWebView(Context context, AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * Public as well as settable; null means no callback is made.
     */
    public OnCustomScrollChangeListener scrollListener;

    public void setOnCustomScrollChangeListener(
            OnCustomScrollChangeListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Receives the new horizontal and vertical scroll offsets, followed by the previous ones.
     */
    public interface OnCustomScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
