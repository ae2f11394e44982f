package q2;

import app.ads.f40;

/**
 * Stand-in for the Mobile Ads SDK (not served here), written from its callers: no network, no real ads.
 * A native ad; c_2 hears when one has loaded.
 */
public interface b_2 {
    interface c_2 {
        void a(f40 nativeAd);
    }
}
