/*
 * Shows the start screen. It loads a banner ad, sets one font from assets on three labels, and
 * wires three buttons. Start asks the application object to show an interstitial before opening
 * the quote pager. Share sends a text with the store listing through a chooser. Rate opens the
 * store page. Back starts AppsGrid instead of the default behaviour.
 */
package com.brarovio.vivek.quotes;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class HomeScreen extends Activity


{
    LinearLayout startButton, rateButton, shareButton;
    RelativeLayout nativeAdContainer;

    /**
     * super.onBackPressed() is not called, so this activity is not finished; AppsGrid is started
     * on top of it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), AppsGrid.class);
        startActivity(intent);
    }

    TextView textView1, textView2, textView3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);

        nativeAdContainer = findViewById(R.id.native_ad_container);

        textView1 = findViewById(R.id.tv1);
        textView2 = findViewById(R.id.tv2);
        textView3 = findViewById(R.id.tv3);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The same asset font is also loaded by PagerActivity and by each quote page.
        Typeface typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "Ramabhadra.ttf");
        textView1.setTypeface(typeface);
        textView2.setTypeface(typeface);
        textView3.setTypeface(typeface);

        startButton = findViewById(R.id.start);
        shareButton = findViewById(R.id.share);
        rateButton = findViewById(R.id.rate);


        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cast succeeds only when the running Application object is an
                // ApplicationClass; otherwise it throws ClassCastException.
                ApplicationClass appClass = (ApplicationClass) getApplication();
                Intent intent=new Intent(getApplicationContext(),PagerActivity.class);
                // With showInterstitial true and finishCurrent false, an ad is shown if either ad
                // object is loaded, and PagerActivity starts when that ad closes. If neither is
                // loaded, PagerActivity starts at once. This activity is not finished in any
                // branch.
                appClass.showAdThenStart(HomeScreen.this,intent,true,false);
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/*");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TITLE, "Viekanandha Sookthulu");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Vivekanadha Sookthulu" + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(sharingIntent, "share"));

            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String appPackageName = getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                // The market URI throws ActivityNotFoundException when no installed app handles
                // that scheme, so the catch retries with the https address of the same listing.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }

            }
        });
    }

}
