// Stand-in for the ad service's banner view, under the name the app calls; no ad service is
// reached and no banner shows.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Loads a banner for the request.
    public void a(c_2 request) {
    }
}
