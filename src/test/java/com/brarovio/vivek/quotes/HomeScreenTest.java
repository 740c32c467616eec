/*
 * Robolectric tests for HomeScreen and the ApplicationClass it uses. setUp fetches the application
 * and a fully created HomeScreen, and each test clicks a button or presses Back, then reads the
 * next recorded Intent through nextStarted. The interstitial tests swap the app's ad fields for
 * Mockito spies or fresh, never-loaded ads. They rely on the stub InterstitialAd, which is ready
 * right after loadAd and calls its listener's onAdClosed inside show().
 */
package com.brarovio.vivek.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    ApplicationClass app;
    HomeScreen home;

    @Before
    public void setUp() {
        app = (ApplicationClass) RuntimeEnvironment.getApplication();
        home = Robolectric.setupActivity(HomeScreen.class);
    }

    /**
     * Robolectric removes the returned Intent from its queue, so consecutive calls see consecutive
     * starts, and null means nothing further was started.
     */
    Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void appStartLoadsBothInterstitials() {
        // With the stub, isLoaded is true only after loadAd, so these pass only if app start alone
        // has requested both ads.
        assertTrue(app.interstitialAd.isLoaded());
        assertTrue(app.backupInterstitialAd.isLoaded());
    }

    @Test
    public void homeScreenSetsTheFontOnItsButtons() {
        for (TextView textView : new TextView[]{home.textView1, home.textView2, home.textView3})
            assertEquals("Ramabhadra.ttf", shadowOf(textView.getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void startShowsTheReadyInterstitialThenOpensThePager() {
        InterstitialAd primary = spy(app.interstitialAd);
        // The spy has to go back into the field, because the click reaches the ad through
        // app.interstitialAd; verifying a spy left outside the field would miss the call.
        app.interstitialAd = primary;
        home.startButton.performClick();
        verify(primary).show();
        // Nothing runs between the click and this check, so the pager must be started within the
        // click itself, show() included, since the stub closes the ad synchronously.
        assertEquals(PagerActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void startFallsBackToTheBackupAdThenToNoAd() {
        // A new InterstitialAd was never loaded, so isLoaded is false and the click has to pass
        // over the primary to the backup.
        app.interstitialAd = new InterstitialAd(app);
        InterstitialAd backup = spy(app.backupInterstitialAd);
        app.backupInterstitialAd = backup;
        home.startButton.performClick();
        verify(backup).show();
        assertEquals(PagerActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Neither is ready: show() on a fresh object would throw, as no listener is set.
        app.backupInterstitialAd = new InterstitialAd(app);
        // With no ad shown at all, the click must still start the pager directly.
        home.startButton.performClick();
        assertEquals(PagerActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void interstitialAloneStartsNothingWhenClosed() {
        home.startButton.performClick();
        // Drains the pager Intent from the click, so the null check below covers only what
        // showInterstitial starts.
        nextStarted();
        InterstitialAd primary = spy(app.interstitialAd);
        app.interstitialAd = primary;
        // A Mockito spy copies the original's fields, listener included, so show() still calls
        // onAdClosed; the null that follows shows that this close starts no activity.
        app.showInterstitial();
        verify(primary).show();
        assertNull(nextStarted());
    }

    @Test
    public void shareSendsTheStoreLink() {
        home.shareButton.performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only a substring is checked, so any wording around the store link passes.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.brarovio.vivek.quotes"));
    }

    @Test
    public void rateOpensTheStorePage() {
        home.rateButton.performClick();
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.brarovio.vivek.quotes", intent.getDataString());
    }

    @Test
    public void backOpensAppsGridWhoseEntryOpensItsStorePage() {
        home.onBackPressed();
        Intent intent = nextStarted();
        assertEquals(AppsGrid.class.getName(), intent.getComponent().getClassName());

        // Building from the recorded Intent starts AppsGrid the way HomeScreen launched it, not
        // from a bare class.
        AppsGrid appsGrid = Robolectric.buildActivity(AppsGrid.class, intent).setup().get();
        GridView grid = appsGrid.appsGrid;
        assertEquals(1, grid.getAdapter().getCount());
        // Expects a single entry titled with the app name; the tap below shows that its package is
        // this app's own.
        assertEquals(app.getString(R.string.app_name), grid.getAdapter().getItem(0));
        grid.performItemClick(null, 0, 0);
        // Robolectric records the start without resolving a handler, so the web fallback in
        // AppsGrid is not taken here.
        assertEquals("market://details?id=com.brarovio.vivek.quotes", nextStarted().getDataString());
    }
}
