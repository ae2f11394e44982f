package app.ads;

/**
 * Stand-in for the Mobile Ads SDK (not served here), written from its callers: no network, no real ads.
 * Wraps the app's native-ad listener for the loader.
 */
public final class g40 {
    public final q2.b_2.c_2 listener;

    public g40(q2.b_2.c_2 listener) {
        this.listener = listener;
    }
}
