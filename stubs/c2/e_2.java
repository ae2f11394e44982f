package c2;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Mobile Ads SDK (not served here), written from its callers: no network, no real ads.
 * An ad request, built from its builder a_2. Every answer of the stand-in comes once, on the main
 * looper, as a real load would.
 */
public final class e_2 {
    public e_2(a_2 builder) {
    }

    public static final class a_2 {
    }

    /**
     * Runs the answer on the main looper.
     */
    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /**
     * The load error for an ad unit id, or null when the id names an ad unit.
     */
    public static i_2 check(String adUnitId) {
        return adUnitId == null || adUnitId.trim().isEmpty() ? new i_2(1, "Ad unit id is blank", "stubs.ads") : null;
    }
}
