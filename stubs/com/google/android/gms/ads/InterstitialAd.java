// Stand-in for the ad service's interstitial; no ad service is reached. A request makes it ready
// at once, and showing it closes it at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener listener;
    private boolean ready;

    public InterstitialAd(Context context) {
    }

    // No service is asked for the ad unit.
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        ready = true;
    }

    public boolean isLoaded() {
        return ready;
    }

    public void show() {
        ready = false;
        // Throws if no listener was set, even when not ready; the real ad does not throw here.
        listener.onAdClosed();
    }
}
