package c2;

/**
 * Stand-in for the Mobile Ads SDK (not served here), written from its callers: no network, no real ads.
 * An error in showing a full-screen ad.
 */
public final class a_2 {
    public final String b;

    public a_2(String message) {
        this.b = message;
    }
}
