package com.brarovio.vivek.quotes;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.g;

/**
 * Holds one pending "show ad, then start" request. The listeners on both ad objects read
 * currentActivity, pendingIntent and skipStart when c() fires, so each new call overwrites the
 * previous request.
 */
public class ApplicationClass extends Application {
    ApplicationClass instance;
    g backupInterstitialAd;
    g interstitialAd;
    Activity currentActivity;
    Intent pendingIntent;
    boolean showAd,finishAfterAd,skipStart;

    /**
     * The primary ad object is tried first, then the backup. If a() is false on both, the intent
     * starts at once. Both show branches act the same; finishCurrent only picks between them.
     */
    void showAdThenStart(Activity activity, Intent intentToStart, boolean showInterstitial, boolean finishCurrent) {
        currentActivity = activity;
        pendingIntent = intentToStart;
        showAd = showInterstitial;
        finishAfterAd = finishCurrent;
        // Cleared so that c() starts pendingIntent; showInterstitial sets it back to true.
        skipStart = false;

        if (showAd && finishAfterAd) {
            if (interstitialAd.a()) {
                interstitialAd.b();
            } else if (backupInterstitialAd.a()) {
                backupInterstitialAd.b();
            } else {
                activity.startActivity(intentToStart);
            }
        } else if (showAd && !finishAfterAd) {
            if (interstitialAd.a()) {
                interstitialAd.b();
            } else if (backupInterstitialAd.a()) {
                backupInterstitialAd.b();
            } else {
                activity.startActivity(intentToStart);
            }
        } else if (!showAd && !finishAfterAd) {
            activity.startActivity(intentToStart);
        }
    }

    // Shows an interstitial if one is ready; no activity is started when it closes.
    void showInterstitial() {
        // Set before b() is called, because c() reads it to decide whether to start pendingIntent.
        skipStart = true;
        if (interstitialAd.a()) {
            interstitialAd.b();
        } else if (backupInterstitialAd.a()) {
            backupInterstitialAd.b();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Built before the primary; both objects use the same R.string.inter_id.
        loadBackupAd();
        interstitialAd = new g(this);
        interstitialAd.a(getResources().getString(R.string.inter_id));
        interstitialAd.a(new a_2() {
            @Override
            public void c() {
                super.c();
                // Calls a() with a fresh c_2 again, as at setup, so this object can serve the next
                // request.
                interstitialAd.a(new c_2.a().a());
                if (!skipStart)
                    currentActivity.startActivity(pendingIntent);
            }
        });
        interstitialAd.a(new c_2.a().a());
    }

    void loadBackupAd() {
        backupInterstitialAd = new g(this);
        backupInterstitialAd.a(getResources().getString(R.string.inter_id));
        backupInterstitialAd.a(new a_2() {
            @Override
            public void c() {
                super.c();
                backupInterstitialAd.a(new c_2.a().a());
                if (!skipStart)
                    currentActivity.startActivity(pendingIntent);
            }
        });
        backupInterstitialAd.a(new c_2.a().a());

    }

}
