package h2;

/**
 * Stand-in for the Mobile Ads SDK (not served here), written from its callers: no network, no real ads.
 * The callback that hears when the SDK has initialised.
 */
public interface b_2 {
    void a();
}
