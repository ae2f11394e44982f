package com.lanvivo.smartdigital.clock;

import android.content.Intent;

/**
 * This class handles the events of the settings menu ad.
 */
public final class SettingsLaunchCallback extends androidx.activity.result.c_2 {

    public final MainActivity.MainActivityHandler owner;

    /**
     * Creates a new instance of the SettingsLaunchCallback.
     */
    public SettingsLaunchCallback(MainActivity.MainActivityHandler owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void g() {
        // Ad was dismissed
        // Set the ad reference to null so you don't show the ad a second time
        owner.activity.interstitialAd = null;
    	
        // start settings activity
        Intent settingsIntent = new Intent(owner.activity, SettingsActivity.class);
        owner.activity.startActivity(settingsIntent);
        // Reload ad
        owner.activity.loadInterstitialAd();

    }

    @Override
    public final void k() {
        // Called when ad is shown.
    }

    @Override
    public final void i(c2.a_2 adError) {
        // Called when ad fails to show: settings opens without it.
        owner.activity.interstitialAd = null;
        owner.activity.startActivity(new Intent(owner.activity, SettingsActivity.class));
    }
}
