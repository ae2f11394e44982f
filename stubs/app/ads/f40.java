package app.ads;

/**
 * Stand-in for the Mobile Ads SDK (not served here), written from its callers: no network, no real ads.
 * A loaded native ad, with the headline that it shows.
 */
public final class f40 {
    public final String headline;

    public f40(String adUnitId) {
        this.headline = "Native ad for " + adUnitId;
    }
}
