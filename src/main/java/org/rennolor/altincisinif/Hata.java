package org.rennolor.altincisinif;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Says that a page could not be loaded.
 */
public class Hata extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hata);
    }
}
