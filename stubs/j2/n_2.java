package j2;

/**
 * Stand-in for the Mobile Ads SDK (not served here), written from its callers: no network, no real ads.
 * The client factory that a native ad loader is built with.
 */
public final class n_2 {
}
