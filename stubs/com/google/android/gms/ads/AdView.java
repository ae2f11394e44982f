package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import c2.e_2;

/**
 * Stand-in for the Mobile Ads SDK (not served here), written from its callers: no network, no real ads.
 * A banner: a plain labelled box; a(...) loads it, b() pauses, c() resumes and d() destroys it.
 */
public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setText("Ad");
    }

    public void a(e_2 request) {
        e_2.answer(() -> setText("Banner ad"));
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
