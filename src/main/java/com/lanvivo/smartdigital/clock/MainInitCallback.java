package com.lanvivo.smartdigital.clock;

/**
 * Init callback for the Mobile Ads SDK; the app does nothing once init completes.
 */
public final class MainInitCallback implements h2.b_2 {
    @Override
    public void a() {
        //NoOp
    }
}
