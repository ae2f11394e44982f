package e2;

import android.app.Activity;
import android.content.Context;

import c2.FullScreenAd;
import c2.e_2;
import c2.i_2;

/**
 * Stand-in for the Mobile Ads SDK (not served here), written from its callers: no network, no real ads.
 * An app-open ad.
 */
public final class a_2 extends FullScreenAd {
    public static void b(Context context, String adUnitId, e_2 request, a_3 callback) {
        load(adUnitId, new a_2(), callback::j, callback::h);
    }

    public final void d(Activity activity) {
        show(activity);
    }

    /**
     * The load callback of an app-open ad.
     */
    public abstract static class a_3 {
        public abstract void j(Object loadedAd);

        public abstract void h(i_2 error);
    }
}
