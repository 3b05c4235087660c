/*
 * Gives a TextView, or another widget that calls the static helper, the typeface named by its
 * layout's fontName attribute; each constructor calls the helper after super so the view already
 * exists.
 */
package com.zallaNix.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zallaNix.R;
import com.zallaNix.framework.utils.CommonUtils;

/**
 * A TextView whose font is the assets/fonts file named by the layout's fontName attribute.
 */
public class CustomTextView extends TextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(this, context, attrs);
    }

    static void setCustomFont(TextView view, Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomFont);
        String font = a.getString(R.styleable.CustomFont_fontName);
        // The TypedArray is recycled as soon as the one string is read from it.
        a.recycle();
        // With no fontName, or a typeface that cannot be loaded, the widget keeps its default
        // typeface.
        if (font != null) {
            Typeface typeface = CommonUtils.getTypeFace(context, font);
            if (typeface != null) {
                view.setTypeface(typeface);
            }
        }
    }
}
