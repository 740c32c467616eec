// Stand-in for the ad service's interstitial, under the name the app calls; no ad service is
// reached. A request makes it ready at once, and showing it closes it at once.
package com.google.android.gms.ads;

import android.content.Context;

public class g {

    private a_2 listener;
    private boolean ready;

    public g(Context context) {
    }

    // Sets the ad unit; no service is asked for it.
    public void a(String adUnitId) {
    }

    public void a(a_2 adListener) {
        listener = adListener;
    }

    // Loads an ad for the request.
    public void a(c_2 request) {
        ready = true;
    }

    // Whether an ad is loaded and not yet shown.
    public boolean a() {
        return ready;
    }

    // Shows the ad; it is closed at once.
    public void b() {
        ready = false;
        listener.c();
    }
}
