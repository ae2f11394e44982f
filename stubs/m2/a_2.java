package m2;

import android.app.Activity;
import android.content.Context;

import c2.FullScreenAd;
import c2.e_2;

/**
 * Stand-in for the Mobile Ads SDK (not served here), written from its callers: no network, no real ads.
 * An interstitial ad.
 */
public final class a_2 extends FullScreenAd {
    public static void b(Context context, String adUnitId, e_2 request, b_2 callback) {
        // The context and request are ignored here; the real SDK's interstitial load uses both.
        load(adUnitId, new a_2(), callback::j, callback::h);
    }

    public final void e(Activity activity) {
        show(activity);
    }
}
