package com.zallaNix.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * A RadioButton with the fontName attribute of CustomTextView.
 */
public class CustomRadioButton extends RadioButton {

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        CustomTextView.setCustomFont(this, context, attrs);
    }
}
