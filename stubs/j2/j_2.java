package j2;

import android.content.Context;

import app.ads.j10;

/**
 * Stand-in for the Mobile Ads SDK (not served here), written from its callers: no network, no real ads.
 * Starts the builder of a native ad loader for an ad unit.
 */
public final class j_2 {
    public final String adUnitId;

    public j_2(n_2 clientFactory, Context context, String adUnitId, j10 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public final Object d(Context context, boolean unused) {
        return new g0_2(adUnitId);
    }
}
