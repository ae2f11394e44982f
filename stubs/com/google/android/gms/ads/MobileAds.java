package com.google.android.gms.ads;

import android.content.Context;

import c2.e_2;

/**
 * Stand-in for the Mobile Ads SDK (not served here), written from its callers: no network, no real ads.
 * Initialising needs nothing here: completion is reported on the main looper.
 */
public final class MobileAds {
    public static void a(Context context, h2.b_2 callback) {
        e_2.answer(callback::a);
    }
}
