/*
 * A NumberPicker that can return the label shown for its current value.
 */
package com.fensano.pocketmoneystrategy.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class NumberPickerView extends NumberPicker {
    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The displayed text of the current value. */
    public String getContentByCurrValue() {
        // Labels are indexed from the minimum value: with min 1 and value 3 this reads index 2.
        // setDisplayedValues must have been called first.
        return getDisplayedValues()[getValue() - getMinValue()];
    }
}
