/*
 * Shows a vertical up button, value text and down button. The buttons call step, which wraps
 * within the range, stores the new value, redraws the text and calls the listener only when the
 * value really changed. The bound and value setters clamp and redraw but never call the listener.
 * updateText chooses the shown text from displayedValues by the value's offset from the minimum,
 * otherwise from the formatter, otherwise the plain number. It therefore runs after every change
 * to the value, the bounds, the labels or the formatter.
 */
package com.zalvara.android.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Picks an int between a minimum and a maximum with an up button, the current value and a down
 * button. Stepping past either end wraps round to the other end.
 */
public class NumberPicker extends LinearLayout {

    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    public interface Formatter {
        String format(int value);
    }

    private final TextView valueText;
    /**
     * Both bounds and the value start at 0, so the picker shows "0" until they are set.
     */
    private int minValue;
    private int maxValue;
    private int value;
    private String[] displayedValues;
    private Formatter formatter;
    private OnValueChangeListener onValueChangeListener;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        ImageButton up = new ImageButton(context);
        up.setImageResource(android.R.drawable.arrow_up_float);
        up.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                step(1);
            }
        });

        valueText = new TextView(context);
        valueText.setGravity(Gravity.CENTER);
        valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

        ImageButton down = new ImageButton(context);
        down.setImageResource(android.R.drawable.arrow_down_float);
        down.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                step(-1);
            }
        });

        addView(up, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(valueText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(down, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Fills the text once, so the picker is not blank before any setter runs.
        updateText();
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        // setMinValue only raises the value and setMaxValue only lowers it, while setValue clamps
        // against whatever bounds are current. So set the bounds before setValue; with bounds
        // still 0..0, setValue(5) stores 0.
        if (value < minValue) {
            value = minValue;
        }
        updateText();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (value > maxValue) {
            value = maxValue;
        }
        updateText();
    }

    public void setValue(int value) {
        // With min 1 and max 10, setValue(15) stores 10 and setValue(-3) stores 1.
        this.value = Math.min(Math.max(value, minValue), maxValue);
        updateText();
    }

    public int getValue() {
        return value;
    }

    /**
     * Labels shown instead of the numbers; index 0 belongs to the minimum value.
     */
    public void setDisplayedValues(String[] displayedValues) {
        this.displayedValues = displayedValues;
        updateText();
    }

    public void setFormatter(Formatter formatter) {
        this.formatter = formatter;
        updateText();
    }

    public void setOnValueChangedListener(OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }

    private void step(int delta) {
        // With an inverted range there is nothing to step through, so the clicks do nothing.
        if (maxValue < minValue) {
            return;
        }
        int oldValue = value;
        int newValue = value + delta;
        // Example with min 1 and max 3: stepping up from 3 gives 4, which wraps to 1; stepping
        // down from 1 gives 0, which wraps to 3.
        if (newValue > maxValue) {
            newValue = minValue;
        } else if (newValue < minValue) {
            newValue = maxValue;
        }
        value = newValue;
        updateText();
        // When min equals max a step lands on the same value, so no callback fires.
        if (onValueChangeListener != null && oldValue != newValue) {
            onValueChangeListener.onValueChange(this, oldValue, newValue);
        }
    }

    private void updateText() {
        String text;
        // The index is the offset from minValue: with min 18 and value 20 the label shown is
        // displayedValues[2]. A value outside the array falls through to the formatter or the
        // plain number.
        if (displayedValues != null && value - minValue >= 0 && value - minValue < displayedValues.length) {
            text = displayedValues[value - minValue];
        } else if (formatter != null) {
            text = formatter.format(value);
        } else {
            text = String.valueOf(value);
        }
        valueText.setText(text);
    }
}
