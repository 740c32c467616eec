// Stand-in for the ad service's request, under the name the app calls; no ad service is reached.
package com.google.android.gms.ads;

public class c_2 {

    // Builds a request: new c_2.a().a().
    public static class a {
        public c_2 a() {
            return new c_2();
        }
    }
}
