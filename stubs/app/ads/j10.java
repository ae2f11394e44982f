package app.ads;

/**
 * Stand-in for the Mobile Ads SDK (not served here), written from its callers: no network, no real ads.
 * The adapter creator that a native ad loader is built with.
 */
public final class j10 {
}
