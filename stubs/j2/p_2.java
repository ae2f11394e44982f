package j2;

/**
 * Stand-in for the Mobile Ads SDK (not served here), written from its callers: no network, no real ads.
 * The SDK's shared parts: f.b is the client factory.
 */
public final class p_2 {
    public static final p_2 f = new p_2();

    public final n_2 b = new n_2();
}
