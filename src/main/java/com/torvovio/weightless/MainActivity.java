/*
 * Shows a menu screen of nine buttons, each opening its own activity, with a banner ad and a cycle
 * of interstitial ads that gates the buttons. onCreate shows a progress dialog, wires all nine
 * buttons in a disabled state, loads the banner and then creates and loads the first interstitial.
 * loadInterstitial disables the buttons and shows placeholder text until the ad listener reports
 * success or failure. Either callback re-enables the buttons, sets their labels and dismisses the
 * dialog. Each click opens its activity, shows the interstitial if it is ready, and then starts
 * the cycle again with a fresh ad; the options menu offers share, rate and more-apps actions.
 */
package com.torvovio.weightless;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {

    /**
     * Replaced by a new instance after every button click, so showAd and loadInterstitial always
     * act on whichever ad was created last.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * The enabled state and text of these nine buttons are driven by the interstitial load cycle
     * rather than by the layout.
     */
    Button bt3,bt1,bt2,bt4,bt5,bt6,bt7,bt8,bt9;
    /**
     * Visible from onCreate until the first ad callback; later load cycles leave it alone because
     * the callbacks dismiss it only while it is still showing.
     */
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);

        // ProgressDialog.show returns a dialog that is already on screen, so the next three calls
        // update it in place: the title becomes the app name and the message is filled in.
        dialog=ProgressDialog.show(this,"Loading...",null);
        dialog.setIcon(R.mipmap.ic_launcher);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading.....");




        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);



        bt1=findViewById(R.id.button1);
        // Each button starts disabled so that no activity can be opened before the first
        // interstitial request has finished, whether it succeeded or failed.
        bt1.setEnabled(false);
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The target activity is started first, and then any ready interstitial is shown.
                // If no ad is ready, the click still navigates.
                Intent i=new Intent(MainActivity.this,W1.class);
                startActivity(i);
                showAd();

                // A fresh ad replaces the current one and starts loading at once. This disables
                // all nine buttons again until the new request reports back, so this screen is
                // locked each time the user returns to it until that request is answered.
                mInterstitialAd=newInterstitialAd();
                loadInterstitial();

            }
        });




        bt2=findViewById(R.id.button2);
        bt2.setEnabled(false);
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(MainActivity.this,W2.class);
                startActivity(i);
                showAd();

                mInterstitialAd=newInterstitialAd();
                loadInterstitial();

            }
        });

        bt3=findViewById(R.id.button3);
        bt3.setEnabled(false);
        bt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(MainActivity.this,W3.class);
                startActivity(i);
                showAd();

                mInterstitialAd=newInterstitialAd();
                loadInterstitial();

            }
        });

        bt4=findViewById(R.id.button4);
        bt4.setEnabled(false);
        bt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(MainActivity.this,W4.class);
                startActivity(i);
                showAd();

                mInterstitialAd=newInterstitialAd();
                loadInterstitial();

            }
        });


        bt5=findViewById(R.id.button5);
        bt5.setEnabled(false);
        bt5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(MainActivity.this,W5.class);
                startActivity(i);
                showAd();

                mInterstitialAd=newInterstitialAd();
                loadInterstitial();

            }
        });

        bt6=findViewById(R.id.button6);
        bt6.setEnabled(false);
        bt6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(MainActivity.this,W6.class);
                startActivity(i);
                showAd();

                mInterstitialAd=newInterstitialAd();
                loadInterstitial();

            }
        });

        bt7=findViewById(R.id.button7);
        bt7.setEnabled(false);
        bt7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(MainActivity.this,W7.class);
                startActivity(i);
                showAd();

                mInterstitialAd=newInterstitialAd();
                loadInterstitial();

            }
        });

        bt8=findViewById(R.id.button8);
        bt8.setEnabled(false);
        bt8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(MainActivity.this,W8.class);
                startActivity(i);
                showAd();

                mInterstitialAd=newInterstitialAd();
                loadInterstitial();

            }
        });
        bt9=findViewById(R.id.button9);
        bt9.setEnabled(false);
        bt9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(MainActivity.this,W9.class);
                startActivity(i);
                showAd();

                mInterstitialAd=newInterstitialAd();
                loadInterstitial();

            }
        });


        // The banner loads on its own, and its outcome never affects the buttons or the dialog.
        AdView adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        adView.loadAd(adRequest);

        // Created only after all nine button fields are assigned, because loadInterstitial and the
        // listener callbacks use them; doing this earlier would hit null fields.
        mInterstitialAd = newInterstitialAd();
        loadInterstitial();


    }

    /**
     * Sends the store link as plain text through a system chooser, so the user picks the app that
     * receives it.
     */
    private void shareIt() {
        String shareBody = "https://play.google.com/store/apps/details?id=com.torvovio.weightless";
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share via Sample Studio"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items with no matching case reach the base class unchanged, and handled items also fall
        // through to it after their action.
        switch (item.getItemId()) {

            case R.id.share:
                shareIt();
                break;

            // Both market intents are caught on ActivityNotFoundException, so a device without a
            // handler for the scheme simply ignores the tap.
            case R.id.rate:
                // With no installed app for the market: scheme, the item does nothing.
                final Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.torvovio.weightless"));
                try {
                    startActivity(rateIntent);
                } catch (ActivityNotFoundException e) {
                }
                break;
            // Opens a market search by publisher name. Like the rate item, it fails silently when
            // no app can handle the URI.
            case R.id.more:
                final Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=SampleStudio"));
                try {
                    startActivity(moreAppsIntent);
                } catch (ActivityNotFoundException e) {
                }
                break;

        }
        // Returns the base class result instead of true, even for items handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds an interstitial bound to this activity and attaches the listener that unlocks the
     * buttons. It does not load anything; loadInterstitial must be called on the stored instance.
     */
    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                // Success and failure both unlock the buttons, so navigation never depends on an
                // ad arriving. The only difference is whether showAd later finds an ad ready.
                bt1.setEnabled(true);
                bt2.setEnabled(true);
                bt3.setEnabled(true);
                bt4.setEnabled(true);
                bt5.setEnabled(true);
                bt6.setEnabled(true);
                bt7.setEnabled(true);
                bt8.setEnabled(true);
                bt9.setEnabled(true);



                // These nine labels replace the placeholder text set by loadInterstitial. The same
                // strings are repeated in onAdFailedToLoad, so a label change must be made in both
                // places.
                bt1.setText("\u09e7\u09eb \u09a6\u09bf\u09a8\u09c7 \u0993\u099c\u09a8 \u0995\u09ae\u09be\u09a8\u09cb\u09b0 \u09e7\u09e8\u099f\u09bf \u09b8\u09b9\u099c \u09aa\u09b0\u09be\u09ae\u09b0\u09cd\u09b6");
                bt2.setText("\u09aa\u09c7\u099f\u09c7\u09b0 \u09ae\u09c7\u09a6 \u0995\u09ae\u09be\u09a8\u09cb\u09b0 \u09ec\u099f\u09bf \u09b8\u09b9\u099c \u09a7\u09be\u09aa");
                bt3.setText("\u0998\u09c1\u09ae\u09c7\u09b0 \u09ae\u09a7\u09cd\u09af\u09c7 \u0993\u099c\u09a8 \u0995\u09ae\u09be\u09a8\u09cb\u09b0 \u0989\u09aa\u09be\u09df");
                bt4.setText("\u09b8\u09b9\u099c\u09c7 \u0993\u099c\u09a8 \u0995\u09ae\u09be\u09ac\u09c7 \u09af\u09c7 \u09ec \u099f\u09bf \u0996\u09be\u09ac\u09be\u09b0");
                bt5.setText("\u09ac\u09be\u09dc\u09a4\u09bf \u0993\u099c\u09a8 \u0995\u09ae\u09be\u09a8\u09c7\u09be\u09b0 \u0995\u09bf\u099b\u09c1 \u09b8\u09b9\u099c \u098f\u0995\u09cd\u09b8\u09be\u09b0\u09b8\u09be\u0987\u099c");
                bt6.setText("\u0993\u099c\u09a8 \u0995\u09ae\u09be\u09a8\u09c7\u09be\u09b0 \u09e7 \u09ae\u09be\u09b8\u09c7\u09b0 \u09a1\u09be\u09df\u09c7\u099f \u09b0\u09c1\u099f\u09bf\u09a8");
                bt7.setText("\u0993\u099c\u09a8 \u0995\u09ae\u09be\u09a8 \u09aa\u09cd\u09b0\u09be\u0995\u09c3\u09a4\u09bf\u0995 \u09a8\u09bf\u09df\u09ae\u09c7");
                bt8.setText("\u0993\u099c\u09a8 \u0995\u09ae\u09be\u09a8\u09cb\u09b0 \u0995\u09be\u09b0\u09cd\u09af\u0995\u09b0 \u0995\u09df\u09c7\u0995\u099f\u09bf  \u0989\u09aa\u09be\u09df");
                bt9.setText("\u09ac\u09cd\u09af\u09be\u09df\u09be\u09ae \u098f\u09ac\u0982 \u09a1\u09be\u09df\u09c7\u099f \u099b\u09be\u09dc\u09be \u09b6\u09b0\u09c0\u09b0\u09c7\u09b0  \u0993\u099c\u09a8 \u0995\u09ae\u09be\u09a8");


                // The check keeps later load cycles from acting on a dialog that was already
                // dismissed by the first callback.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }




            }



            @Override
            public void onAdFailedToLoad(int errorCode) {


                // The error code is not used. The failure path restores the screen exactly as the
                // success path does.
                bt1.setEnabled(true);
                bt2.setEnabled(true);
                bt3.setEnabled(true);
                bt4.setEnabled(true);
                bt5.setEnabled(true);
                bt6.setEnabled(true);
                bt7.setEnabled(true);
                bt8.setEnabled(true);
                bt9.setEnabled(true);

                bt1.setText("\u09e7\u09eb \u09a6\u09bf\u09a8\u09c7 \u0993\u099c\u09a8 \u0995\u09ae\u09be\u09a8\u09cb\u09b0 \u09e7\u09e8\u099f\u09bf \u09b8\u09b9\u099c \u09aa\u09b0\u09be\u09ae\u09b0\u09cd\u09b6");
                bt2.setText("\u09aa\u09c7\u099f\u09c7\u09b0 \u09ae\u09c7\u09a6 \u0995\u09ae\u09be\u09a8\u09cb\u09b0 \u09ec\u099f\u09bf \u09b8\u09b9\u099c \u09a7\u09be\u09aa");
                bt3.setText("\u0998\u09c1\u09ae\u09c7\u09b0 \u09ae\u09a7\u09cd\u09af\u09c7 \u0993\u099c\u09a8 \u0995\u09ae\u09be\u09a8\u09cb\u09b0 \u0989\u09aa\u09be\u09df");
                bt4.setText("\u09b8\u09b9\u099c\u09c7 \u0993\u099c\u09a8 \u0995\u09ae\u09be\u09ac\u09c7 \u09af\u09c7 \u09ec \u099f\u09bf \u0996\u09be\u09ac\u09be\u09b0");
                bt5.setText("\u09ac\u09be\u09dc\u09a4\u09bf \u0993\u099c\u09a8 \u0995\u09ae\u09be\u09a8\u09c7\u09be\u09b0 \u0995\u09bf\u099b\u09c1 \u09b8\u09b9\u099c \u098f\u0995\u09cd\u09b8\u09be\u09b0\u09b8\u09be\u0987\u099c");
                bt6.setText("\u0993\u099c\u09a8 \u0995\u09ae\u09be\u09a8\u09c7\u09be\u09b0 \u09e7 \u09ae\u09be\u09b8\u09c7\u09b0 \u09a1\u09be\u09df\u09c7\u099f \u09b0\u09c1\u099f\u09bf\u09a8");
                bt7.setText("\u0993\u099c\u09a8 \u0995\u09ae\u09be\u09a8 \u09aa\u09cd\u09b0\u09be\u0995\u09c3\u09a4\u09bf\u0995 \u09a8\u09bf\u09df\u09ae\u09c7");
                bt8.setText("\u0993\u099c\u09a8 \u0995\u09ae\u09be\u09a8\u09cb\u09b0 \u0995\u09be\u09b0\u09cd\u09af\u0995\u09b0 \u0995\u09df\u09c7\u0995\u099f\u09bf  \u0989\u09aa\u09be\u09df");
                bt9.setText("\u09ac\u09cd\u09af\u09be\u09df\u09be\u09ae \u098f\u09ac\u0982 \u09a1\u09be\u09df\u09c7\u099f \u099b\u09be\u09dc\u09be \u09b6\u09b0\u09c0\u09b0\u09c7\u09b0  \u0993\u099c\u09a8 \u0995\u09ae\u09be\u09a8");

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

            }


            // Nothing happens when an ad is closed; the next ad has already been requested from
            // the click handler that showed this one.
            @Override
            public void onAdClosed() {



            }




        });
        return interstitialAd;
    }

    /**
     * When the current ad is still loading or its request failed, nothing is shown and the caller
     * carries on.
     */
    private void showAd() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Requires mInterstitialAd to be set and all nine buttons to be found. Buttons stay disabled
     * with placeholder text until the listener attached in newInterstitialAd fires.
     */
    private void loadInterstitial() {

        bt1.setEnabled(false);
        bt2.setEnabled(false);
        bt3.setEnabled(false);
        bt4.setEnabled(false);
        bt5.setEnabled(false);
        bt6.setEnabled(false);
        bt7.setEnabled(false);
        bt8.setEnabled(false);
        bt9.setEnabled(false);

        bt1.setText("Loading ....");
        bt2.setText("Loading ....");
        bt3.setText("Loading ....");
        bt4.setText("Loading ....");
        bt5.setText("Loading ....");
        bt6.setText("Loading ....");
        bt7.setText("Loading ....");
        bt8.setText("Loading ....");
        bt9.setText("Loading ....");

        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();

        // The result arrives asynchronously through that listener, which is the only code that
        // turns the buttons back on.
        mInterstitialAd.loadAd(adRequest);
    }
}
