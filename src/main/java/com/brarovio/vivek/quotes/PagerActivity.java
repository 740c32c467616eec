/*
 * Shows the quotes one per page in a ViewPager. QuoteLoader parses the JSON string from the native
 * method into quotes off the main thread, while a non-cancelable dialog covers the hidden pager.
 * onPostExecute then attaches QuotePagerAdapter, which builds a QuoteFragment for each page.
 * currentIndex is shared by the page listener and the previous/next buttons, so swipes and taps
 * move through the same position. Selecting every tenth page asks the application object for an
 * interstitial.
 */
package com.brarovio.vivek.quotes;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PagerActivity extends AppCompatActivity {

    static {
        System.loadLibrary("native-lib");
    }

    ViewPager pager;
    ArrayList<String> quotes, quotesBackup;
    AdView adView;
    Typeface typeface;


    // Returns the quotes as a JSON array of objects with a "quote" field.
    public native String stringFromJNI();

    Button previousButton, nextButton, shareButton;
    ProgressDialog loadingDialog;

    TextView appTitle;
    boolean movedForward=false,movedBackward=false;
    int currentIndex = 0,lastPosition=0;

    boolean initialLoad=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentIndex=0;


        setContentView(R.layout.activity_pager);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading");

        appTitle = findViewById(R.id.app_title);

        quotes = new ArrayList<>();
        quotesBackup = new ArrayList<>();

        pager = findViewById(R.id.viewpager);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                initialLoad =false;
                // keep the buttons' index in step with swipes
                currentIndex = position;
                // show an interstitial every ten pages
                if(position%10==0) {
                    // Positions 0, 10, 20 and so on trigger an ad. For example, position 10 is the
                    // page labelled "11". Any exception from the cast or the ad call is caught and
                    // ignored, so paging goes on either way.
                    ApplicationClass appClass=null;
                    try{
                        appClass = (ApplicationClass) getApplication();
                        appClass.showInterstitial();
                    }catch(Exception e){
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The adapter is only set in onPostExecute, so the pager has no pages until loading
        // finishes.
        new QuoteLoader().execute();

        shareButton = findViewById(R.id.share);
        previousButton = findViewById(R.id.previous);
        nextButton = findViewById(R.id.next);


        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The quote is taken from pager.getCurrentItem(), the page on screen, rather than
                // from currentIndex.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, quotes.get(pager.getCurrentItem()).toString());
                startActivity(Intent.createChooser(sharingIntent, "Share with"));

            }
        });
        typeface = Typeface.createFromAsset(getAssets(), "Ramabhadra.ttf");
        appTitle.setTypeface(typeface);
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                movedBackward = true;
                movedForward = false;
                // Wraps at the start: pressing previous from index 0 gives -1, which becomes
                // quotes.size()-1, for example 199 with 200 quotes. setCurrentItem then fires
                // onPageSelected, which stores that same position back into currentIndex.
                currentIndex--;
                if (currentIndex< 0) {
                    currentIndex = quotes.size()-1;
                    pager.setCurrentItem(currentIndex);
                } else {
                    pager.setCurrentItem(currentIndex);
                }
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentIndex ++;
                movedBackward = false;
                movedForward = true;

                // Wraps at the end: pressing next from the last index, for example 199 of 200,
                // goes past size()-1 and returns to page 0.
                if (currentIndex >quotes.size()-1) {
                    currentIndex = 0;
                    pager.setCurrentItem(currentIndex);
                } else {
                    pager.setCurrentItem(currentIndex);
                }
            }
        });


        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    class QuoteLoader extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // New lists are assigned here, and each parsed quote is added to both quotes and
            // quotesBackup.
            quotes = new ArrayList<String>();
            quotesBackup = new ArrayList<String>();

            try {

                // The native string must be a JSON array; a parse failure lands in the catch below
                // and leaves the lists as they are.
                JSONArray quotesArray = new JSONArray(stringFromJNI());
                Log.d("log", quotesArray.toString());

                for (int i = 0; i <= quotesArray.length(); i++) {
                    JSONObject jobj = quotesArray.getJSONObject(i);
                    quotes.add(jobj.getString("quote"));
                    quotesBackup.add(jobj.getString("quote"));

                }
            } catch (Exception e) {
            }
            // The result is not used, because onPostExecute reads quotes directly.
            return null;
        }
        @Override
        protected void onPreExecute() {
            // The dialog cannot be dismissed by the user and the pager stays hidden while
            // doInBackground runs.
            loadingDialog.show();
            loadingDialog.setCancelable(false);
            pager.setVisibility(View.GONE);
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String s) {
            loadingDialog.setCancelable(true);
            loadingDialog.dismiss();
            pager.setVisibility(View.VISIBLE);
            // A new adapter is created once loading ends, so its page count reflects the quotes
            // loaded by then.
            pager.setAdapter(new QuotePagerAdapter(getSupportFragmentManager()));
            super.onPostExecute(s);
        }
    }


    /**
     * Page i shows quotes.get(i) with i+1 as its label. The page count is quotes.size().
     */
    class QuotePagerAdapter extends FragmentPagerAdapter {

        public QuotePagerAdapter(FragmentManager fm) {
            super(fm);
        }
        private final List<String> quoteList = new ArrayList<>();

        @Override
        public Fragment getItem(int position) {
           // The label is the one-based position as a string, so the first page gets "1".
           return new QuoteFragment(quotes.get(position),""+(position+1));
        }

        @Override
        public int getCount() {
            // There is one page per loaded quote; an empty list gives a pager with no pages.
            return quotes.size();
        }
    }
}
