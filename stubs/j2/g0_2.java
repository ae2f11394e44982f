package j2;

import android.os.RemoteException;

import app.ads.g40;

/**
 * Stand-in for the Mobile Ads SDK (not served here), written from its callers: no network, no real ads.
 * The builder of a native ad loader for one ad unit.
 */
public final class g0_2 extends e3_2 {
    public g0_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final void X3(g40 listener) throws RemoteException {
        this.listener = listener;
    }

    public final d3_2 c() throws RemoteException {
        return new d3_2(this);
    }
}
