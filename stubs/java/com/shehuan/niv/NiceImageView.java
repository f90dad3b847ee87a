/* Stand-in for NiceImageView (com.shehuan.niv), which no registry serves: the app uses it as a plain ImageView. */
package com.shehuan.niv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class NiceImageView extends AppCompatImageView {
    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
