package androidx.activity.result;

/**
 * Stand-in for the Mobile Ads SDK (not served here), written from its callers: no network, no real ads.
 * The events of a full-screen ad: g() dismissed, i() failed to show, k() shown.
 */
public abstract class c_2 {
    public abstract void g();

    public abstract void i(c2.a_2 error);

    public abstract void k();
}
