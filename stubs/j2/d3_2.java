package j2;

/**
 * Stand-in for the Mobile Ads SDK (not served here), written from its callers: no network, no real ads.
 * What a native ad loader is built from: its builder.
 */
public final class d3_2 {
    public final e3_2 builder;

    public d3_2(e3_2 builder) {
        this.builder = builder;
    }
}
