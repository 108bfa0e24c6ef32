/*
 * Subject menu, reached from MainActivity and from SosyalMain's back button. onCreate loads a
 * banner and one interstitial, then wires eight buttons to TurkceMain, MatematikMain, SosyalMain,
 * FenMain, IngilizceMain, DinMain, FbYorum and BilisimMain. All buttons share the single
 * interstitialAd, and each tap installs its own onAdClosed listener, so a closed ad opens the
 * screen of the latest tap. The options menu shares or opens the store link, and back returns to
 * MainActivity.
 */
package org.rennolor.altincisinif.mains;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import org.rennolor.altincisinif.FbYorum;
import org.rennolor.altincisinif.R;

/**
 * Subject picker. Each button opens its screen either right away or, when interstitialAd.isLoaded()
 * holds, from onAdClosed.
 */
public class TestCozMain extends AppCompatActivity {
    /**
     * Button references for the subject screens; each one is bound and given a click listener in
     * onCreate.
     */
    Button fbYorumButton,
            bilisimButton,
            ingilizceButton,
            turkceButton,
            matematikButton,

            dinButton,
            sosyalButton,
            fenButton;


    /**
     * One interstitial shared by all buttons; its listener belongs to whichever button was tapped
     * last.
     */
    InterstitialAd interstitialAd;
    private AdView adView;

    private String tag = TestCozMain.class.getSimpleName();

    /**
     * Requests a new interstitial with the listed test device marked; called in onCreate after the
     * unit id is set, and again on taps of the sosyal, fen, ingilizce, din, fbYorum and bilisim
     * buttons.
     */
    private void loadInterstitialAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("7F35B97FEEDA23737FE2BE0D1AB7D35C");
        AdRequest adRequest2 = builder.build();
        interstitialAd.loadAd(adRequest2);
    }

    @Override
    public void onBackPressed() {
        // Always starts MainActivity instead of the default back behaviour, and finishes this
        // screen.
        Intent i = new Intent(TestCozMain.this, MainActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_coz_main);
        // The cached page is only read for logging here; this screen does not parse it.
        SharedPreferences connectionpref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String strFromHtmlFethcer = connectionpref.getString("responseStr", "N/A");
        Log.d(tag, "Mainaa: " + strFromHtmlFethcer);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setIcon(R.drawable.logo);
            ab.setTitle("Ders seçiniz");
        }

        // Initializes the ads SDK with the app id from resources before the interstitial and
        // banner are created.
        MobileAds.initialize(this, getString(R.string.admobID));

        // The unit id is set before loadInterstitialAd, which needs it to request an ad.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gecisID));
        loadInterstitialAd();
        adView = (AdView) findViewById(R.id.adView);


        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("7F35B97FEEDA23737FE2BE0D1AB7D35C");
        AdRequest adRequest2 = builder.build();
        // The banner request marks the same test device as the interstitial requests.
        adView.loadAd(adRequest2);

        // Banner load failures are ignored and leave the banner empty.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        });
        turkceButton = (Button) findViewById(R.id.bturkce);
        turkceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With an ad loaded, a tap shows it and TurkceMain opens from onAdClosed; with
                // none loaded, TurkceMain opens at once and the listener set below waits for a
                // later ad.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();

                } else {
                    Intent i = new Intent(TestCozMain.this, TurkceMain.class);
                    startActivity(i);
                }
                // Set after show() on every tap, replacing the listener installed by any earlier
                // button.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Intent i = new Intent(TestCozMain.this, TurkceMain.class);
                        startActivity(i);
                    }
                });


            }
        });

        matematikButton = (Button) findViewById(R.id.bmatematik);
        matematikButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same show-or-open pattern as the Türkçe button, with MatematikMain as the
                // target.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();

                } else {
                    Intent i = new Intent(TestCozMain.this, MatematikMain.class);
                    startActivity(i);
                }
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Intent i = new Intent(TestCozMain.this, MatematikMain.class);
                        startActivity(i);
                    }
                });


            }
        });
        sosyalButton = (Button) findViewById(R.id.bsosyal);
        sosyalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SosyalMain is the target here; its own back button leads back to this screen.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();

                } else {
                    Intent i = new Intent(TestCozMain.this, SosyalMain.class);
                    startActivity(i);
                }
                // From here on, each tap requests a fresh interstitial after show() and before the
                // listener is replaced.
                loadInterstitialAd();
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Intent i = new Intent(TestCozMain.this, SosyalMain.class);
                        startActivity(i);
                    }
                });

            }
        });

        fenButton = (Button) findViewById(R.id.bfen);
        fenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The fen, ingilizce, din, fbYorum and bilisim handlers repeat the sosyal handler
                // and differ only in the target class.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();

                } else {
                    Intent i = new Intent(TestCozMain.this, FenMain.class);
                    startActivity(i);
                }
                loadInterstitialAd();
                // After show(), closing the ad opens FenMain through this listener; an ad that is
                // loaded but not yet shown keeps this listener until another tap replaces it.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Intent i = new Intent(TestCozMain.this, FenMain.class);
                        startActivity(i);
                    }
                });

            }
        });

        ingilizceButton = (Button) findViewById(R.id.bingilizce);
        ingilizceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();

                } else {
                    Intent i = new Intent(TestCozMain.this, IngilizceMain.class);
                    startActivity(i);
                }
                loadInterstitialAd();
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Intent i = new Intent(TestCozMain.this, IngilizceMain.class);
                        startActivity(i);
                    }
                });

            }
        });
        dinButton = (Button) findViewById(R.id.bdin);
        dinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();

                } else {
                    Intent i = new Intent(TestCozMain.this, DinMain.class);
                    startActivity(i);
                }
                loadInterstitialAd();
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Intent i = new Intent(TestCozMain.this, DinMain.class);
                        startActivity(i);
                    }
                });


            }
        });

        //fb yorum button
        fbYorumButton = (Button) findViewById(R.id.bsorusor);
        // Opens FbYorum through the same interstitial pattern as the subject buttons.
        fbYorumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();

                } else {
                    Intent i = new Intent(TestCozMain.this, FbYorum.class);
                    startActivity(i);
                }
                loadInterstitialAd();
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Intent i = new Intent(TestCozMain.this, FbYorum.class);
                        startActivity(i);
                    }
                });

            }
        });
        // The view with id bpuanver opens BilisimMain.
        bilisimButton = (Button) findViewById(R.id.bpuanver);
        bilisimButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();

                } else {
                    Intent i = new Intent(TestCozMain.this, BilisimMain.class);
                    startActivity(i);
                }
                loadInterstitialAd();
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Intent i = new Intent(TestCozMain.this, BilisimMain.class);
                        startActivity(i);
                    }
                });


            }
        });


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        // Menu items come from R.menu.ana; onOptionsItemSelected handles its paylas and puan ids.
        inflater.inflate(R.menu.ana, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent i;
        switch (id) {
            // Shares a plain-text message containing the store link through a chooser titled
            // "Paylaş".
            case R.id.paylas:
                i = new Intent(android.content.Intent.ACTION_SEND);
                i.setType("text/plain");

                String shareBody = "Bu uygulamayı çok beğendim sende dene " + getString(R.string.playLink);
                i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                i.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(i, "Paylaş"));

                return true;
            // Opens the store link as a URI with ACTION_VIEW, and the system picks the app that
            // handles it.
            case R.id.puan:
                Uri uri = Uri.parse(getString(R.string.playLink));
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
                return true;
            default:
                // Other items, including the up arrow enabled in onCreate, go to the default
                // handling.
                return super.onOptionsItemSelected(item);

        }


    }


}
