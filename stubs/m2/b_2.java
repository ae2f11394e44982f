package m2;

/**
 * Stand-in for the Mobile Ads SDK (not served here), written from its callers: no network, no real ads.
 * The load callback of an interstitial ad.
 */
public abstract class b_2 {
    public abstract void j(Object loadedAd);

    public abstract void h(c2.i_2 error);
}
