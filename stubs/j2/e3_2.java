package j2;

import app.ads.g40;

/**
 * Stand-in for the Mobile Ads SDK (not served here), written from its callers: no network, no real ads.
 * A native ad loader's builder; this plain one is empty, with no ad unit and no listener.
 */
public class e3_2 {
    public String adUnitId;
    public g40 listener;
}
