package c2;

/**
 * Stand-in for the Mobile Ads SDK (not served here), written from its callers: no network, no real ads.
 * A load error: a code, a message and a domain.
 */
public final class i_2 {
    public final int a;
    public final String b;
    public final String c;

    public i_2(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }
}
