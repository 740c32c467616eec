/*
 * Lists the titles from one string array in a grid, and on a tap opens the store page of the
 * package at the same index in a second array. It tries the market scheme first and falls back to
 * the web store page when no app handles that scheme.
 */
package com.brarovio.vivek.quotes;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

/**
 * A grid of apps, opened by Back on HomeScreen. A tap opens the app's store page.
 */
public class AppsGrid extends Activity {

    GridView appsGrid;
    /**
     * These arrays are parallel: a tap at position i reads appPackages[i], so both arrays must
     * keep the same order, and a package array shorter than the title list makes that tap throw
     * ArrayIndexOutOfBoundsException.
     */
    String[] appTitles, appPackages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_apps_grid);

        appTitles = getResources().getStringArray(R.array.app_titles);
        appPackages = getResources().getStringArray(R.array.app_packages);

        appsGrid = findViewById(R.id.grid);
        appsGrid.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, appTitles));
        appsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackages[position]));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app takes the market URI, so the same package's page is opened
                    // through the https store address instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackages[position])));
                }

            }
        });
    }
}
