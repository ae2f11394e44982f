package c2;

import android.content.Context;

import app.ads.f40;
import j2.d3_2;
import j2.e3_2;

/**
 * Stand-in for the Mobile Ads SDK (not served here), written from its callers: no network, no real ads.
 * A native ad loader: a load hands a native ad to the builder's listener when the builder names
 * an ad unit, and nothing otherwise.
 */
public final class d_2 {
    public final e3_2 builder;

    public d_2(Context context, d3_2 loader) {
        this.builder = loader.builder;
    }

    public final void a(e_2 request) {
        if (builder.listener != null && e_2.check(builder.adUnitId) == null) {
            e_2.answer(() -> builder.listener.listener.a(new f40(builder.adUnitId)));
        }
    }
}
