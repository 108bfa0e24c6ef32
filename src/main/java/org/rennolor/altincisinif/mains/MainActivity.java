/*
 * Five buttons share one helper that only starts a screen, while the daily-test button builds its
 * own Intent with extras; every listener is attached once in onCreate.
 */
package org.rennolor.altincisinif.mains;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.rennolor.altincisinif.R;

/**
 * Home screen. Each button opens one part of the app; the daily test opens DenemeTest with ders
 * "Günün Testi", which Sonuc scores and Istatistik shows.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the button lookups below, or findViewById returns null and
        // setting a listener throws.
        setContentView(R.layout.activity_main);
        opens(R.id.btestcoz, TestCozMain.class);
        opens(R.id.balistirma, AlistirmaMain.class);
        opens(R.id.bsorucevap, SoruCevap.class);
        opens(R.id.bistatistik, Istatistik.class);
        opens(R.id.bokulnotlarim, OkulNotlarim.class);
        findViewById(R.id.bguntest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the subject lists, no "position" extra is added here.
                Intent i = new Intent(MainActivity.this, DenemeTest.class);
                i.putExtra("urlgonder", getString(R.string.gununtesti));
                i.putExtra("baslik", "Günün Testi");
                i.putExtra("ders", "Günün Testi");
                startActivity(i);
            }
        });
    }

    /**
     * screen is final so the anonymous listener can capture it; each tap starts a new Intent with
     * no extras.
     */
    private void opens(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
