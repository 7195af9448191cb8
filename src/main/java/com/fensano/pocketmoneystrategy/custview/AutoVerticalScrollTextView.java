/*
 * Overrides setText so each new text enters with a short upward slide.
 */
package com.fensano.pocketmoneystrategy.custview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

/** A TextView whose new text slides in from below each time it is set once the view is laid out. */
public class AutoVerticalScrollTextView extends TextView {
    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Height is 0 before layout, including during the setText that XML inflation makes, so
        // those early calls skip the animation.
        if (getHeight() > 0) {
            // The slide starts one full view height lower, for example 40 px down in a 40 px view,
            // and reaches 0 after 300 ms.
            TranslateAnimation in = new TranslateAnimation(0, 0, getHeight(), 0);
            in.setDuration(300);
            startAnimation(in);
        }
    }
}
