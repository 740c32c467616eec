// Stand-in for the ad service's listener, under the name the app calls; no ad service is reached.
package com.google.android.gms.ads;

public abstract class a_2 {

    // The ad was closed.
    public void c() {
    }
}
