/*
 * Shows one button per exercise subject, six in all. Each button opens that subject's list screen,
 * and back always goes to MainActivity.
 */
package org.rennolor.altincisinif.mains;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import org.rennolor.altincisinif.R;

/**
 * Exercise subject picker. Each button opens that subject's exercise list.
 */
public class AlistirmaMain extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // Back does not use the default behaviour. It starts MainActivity and finishes this
        // screen, so the picker is not left on the stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alistirma_main);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setIcon(R.drawable.logo);
            ab.setTitle("Alıştırma ve Etkinlikler");
        }
        opens(R.id.aturkce, AlistirmaTurkceMain.class);
        opens(R.id.amatematik, AlistirmaMatematikMain.class);
        opens(R.id.asosyal, AlistirmaSosyalMain.class);
        opens(R.id.afen, AlistirmaFenMain.class);
        opens(R.id.aingilizce, AlistirmaIngilizceMain.class);
        opens(R.id.adin, AlistirmaDinMain.class);
    }

    /**
     * Binds one button to one screen. The id must exist in activity_alistirma_main, or
     * findViewById returns null and setting the listener throws.
     */
    private void opens(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AlistirmaMain.this, screen));
            }
        });
    }
}
