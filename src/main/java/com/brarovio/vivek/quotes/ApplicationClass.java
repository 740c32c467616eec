package com.brarovio.vivek.quotes;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds one pending "show ad, then start" request. The listeners on both ad objects read
 * currentActivity, pendingIntent and skipStart when onAdClosed() fires, so each new call
 * overwrites the previous request.
 */
public class ApplicationClass extends Application {
    ApplicationClass instance;
    InterstitialAd backupInterstitialAd;
    InterstitialAd interstitialAd;
    Activity currentActivity;
    Intent pendingIntent;
    boolean showAd,finishAfterAd,skipStart;

    /**
     * The primary ad object is tried first, then the backup. If isLoaded() is false on both, the
     * intent starts at once. Both show branches act the same; finishCurrent only picks between them.
     */
    void showAdThenStart(Activity activity, Intent intentToStart, boolean showInterstitial, boolean finishCurrent) {
        currentActivity = activity;
        pendingIntent = intentToStart;
        showAd = showInterstitial;
        finishAfterAd = finishCurrent;
        // Cleared so that onAdClosed() starts pendingIntent; showInterstitial sets it back to true.
        skipStart = false;

        if (showAd && finishAfterAd) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else if (backupInterstitialAd.isLoaded()) {
                backupInterstitialAd.show();
            } else {
                activity.startActivity(intentToStart);
            }
        } else if (showAd && !finishAfterAd) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else if (backupInterstitialAd.isLoaded()) {
                backupInterstitialAd.show();
            } else {
                activity.startActivity(intentToStart);
            }
        } else if (!showAd && !finishAfterAd) {
            activity.startActivity(intentToStart);
        }
    }

    // Shows an interstitial if one is ready; no activity is started when it closes.
    void showInterstitial() {
        // Set before show() is called, because onAdClosed() reads it to decide whether to start
        // pendingIntent.
        skipStart = true;
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else if (backupInterstitialAd.isLoaded()) {
            backupInterstitialAd.show();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Built before the primary; both objects use the same R.string.inter_id.
        loadBackupAd();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.inter_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Calls loadAd() with a fresh AdRequest again, as at setup, so this object can serve
                // the next request.
                interstitialAd.loadAd(new AdRequest.Builder().build());
                if (!skipStart)
                    currentActivity.startActivity(pendingIntent);
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    void loadBackupAd() {
        backupInterstitialAd = new InterstitialAd(this);
        backupInterstitialAd.setAdUnitId(getResources().getString(R.string.inter_id));
        backupInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                backupInterstitialAd.loadAd(new AdRequest.Builder().build());
                if (!skipStart)
                    currentActivity.startActivity(pendingIntent);
            }
        });
        backupInterstitialAd.loadAd(new AdRequest.Builder().build());

    }

}
