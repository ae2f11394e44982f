package c2;

import android.app.Activity;

import androidx.activity.result.c_2;

import java.util.function.Consumer;

/**
 * Stand-in for the Mobile Ads SDK (not served here), written from its callers: no network, no real ads.
 * A full-screen ad. Showing it reports it shown and then dismissed: the ad is closed at once.
 */
public abstract class FullScreenAd {
    public c_2 callback;

    /**
     * Answers a load: the ad for a non-blank ad unit id, else the load error.
     */
    protected static void load(String adUnitId, FullScreenAd ad, Consumer<Object> loaded, Consumer<i_2> failed) {
        i_2 error = e_2.check(adUnitId);
        e_2.answer(() -> {
            if (error == null) loaded.accept(ad);
            else failed.accept(error);
        });
    }

    public final void c(c_2 callback) {
        this.callback = callback;
    }

    protected final void show(Activity activity) {
        if (callback != null) {
            callback.k();
            callback.g();
        }
    }
}
