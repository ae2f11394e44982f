/*
 * A RelativeLayout that adds nothing: its only constructor, the one XML inflation calls, passes
 * context and attributes straight to RelativeLayout.
 */
package com.lanvivo.smartdigital.clock.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * One row of the settings screen.
 */
public class CheckableRelativeLayout extends RelativeLayout {
    public CheckableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
