/*
 * Empty h2.b_2 callback that MyApplication passes to MobileAds.a at startup.
 */
package com.lanvivo.smartdigital.clock;

public final class AppInitCallback implements h2.b_2 {
    @Override
    public void a() {
        //NoOp
    }
}
