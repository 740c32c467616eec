/*
 * Robolectric tests for PagerActivity, which loads its quotes in the background behind a loading
 * dialog. setUp swaps the AsyncTask executor so the loading work is captured rather than run. The
 * activity stays in its loading state until a test calls finishLoading, which runs that work and
 * idles the main looper to deliver the result. The tests cover the switch from dialog to pager,
 * page contents, survival across recreation, wrap-around navigation, sharing, and the interstitial
 * on page ten.
 */
package com.brarovio.vivek.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class PagerActivityTest {

    PagerActivity activity;
    /**
     * Holds only the latest runnable handed to the executor; each new activity's load overwrites
     * it, so finishLoading always runs the newest one.
     */
    Runnable loading;

    @Before
    public void setUp() {
        // Capturing instead of executing keeps the background part from running until
        // finishLoading.
        ShadowPausedAsyncTask.overrideExecutor(runnable -> loading = runnable);
        activity = Robolectric.setupActivity(PagerActivity.class);
    }

    void finishLoading() {
        loading.run();
        // Idling runs the result step posted to the main thread; without it the dialog stays up
        // and the pager stays GONE.
        shadowOf(Looper.getMainLooper()).idle();
    }

    QuoteFragment page(int position) {
        // Relies on the tag FragmentPagerAdapter gives its pages, which ends in the item id, and
        // that id equals the position by default. A page the pager has not created yet gives null.
        return (QuoteFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    @Test
    public void pagerLoadsOnePagePerQuote() {
        assertTrue(activity.loadingDialog.isShowing());
        assertEquals(View.GONE, activity.pager.getVisibility());
        finishLoading();
        assertFalse(activity.loadingDialog.isShowing());
        assertEquals(View.VISIBLE, activity.pager.getVisibility());
        assertEquals(12, activity.pager.getAdapter().getCount());
        assertTrue(activity.quotes.get(0).startsWith("Placeholder quote 1:"));

        activity.pager.setCurrentItem(4);
        // The fragment for position 4 is committed only when the main looper runs, so page(4)
        // would be null without this idle.
        shadowOf(Looper.getMainLooper()).idle();
        QuoteFragment page = page(4);
        assertEquals(activity.quotes.get(4), page.questionView.getText().toString());
        // For position 4 both the counter and the number read 5, so the shown number is position
        // plus one, and the counter is written over 200.
        assertEquals("5/200", page.padhyamView.getText().toString());
        assertEquals("5", page.answerView.getText().toString());
        assertEquals("Ramabhadra.ttf", shadowOf(page.questionView.getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void rebuiltPageKeepsItsQuoteAndNumber() {
        ActivityController<PagerActivity> controller = Robolectric.buildActivity(PagerActivity.class).setup();
        activity = controller.get();
        finishLoading();
        // recreate() destroys and rebuilds the activity so the fragment manager restores page 0
        // from saved state. The rebuilt activity starts a new load that replaces loading, so it
        // needs a second finishLoading.
        activity = controller.recreate().get();
        finishLoading();
        assertEquals(activity.quotes.get(0), page(0).questionView.getText().toString());
        assertEquals("1/200", page(0).padhyamView.getText().toString());
    }

    @Test
    public void nextAndPreviousWrapAtBothEnds() {
        finishLoading();
        // Previous from 0 wraps to 11, the last of 12 pages; the next click wraps from 11 back to
        // 0.
        activity.previousButton.performClick();
        assertEquals(11, activity.pager.getCurrentItem());
        activity.nextButton.performClick();
        assertEquals(0, activity.pager.getCurrentItem());
        activity.nextButton.performClick();
        assertEquals(1, activity.pager.getCurrentItem());
        activity.previousButton.performClick();
        assertEquals(0, activity.pager.getCurrentItem());
    }

    @Test
    public void shareSendsTheCurrentQuote() {
        finishLoading();
        // Moving to position 1 makes the expected text quotes.get(1), so sharing the first quote
        // regardless of position would fail.
        activity.nextButton.performClick();
        activity.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(activity.quotes.get(1), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void pageTenShowsAnInterstitialThatStartsNothing() {
        finishLoading();
        ApplicationClass app = (ApplicationClass) activity.getApplication();
        InterstitialAd primary = spy(app.interstitialAd);
        app.interstitialAd = primary;
        // The spy is placed after loading and before the clicks, so every show() from the ten
        // steps through page 10 is counted.
        for (int i = 0; i < 10; i++)
            activity.nextButton.performClick();
        assertEquals(10, activity.pager.getCurrentItem());
        // Exactly one show() across ten clicks ties the ad to reaching page ten, not to each
        // click. The null below shows that its close starts no activity.
        verify(primary, times(1)).show();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
