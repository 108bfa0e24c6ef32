/*
 * Shows the page named by the fbyorum string resource in a WebView that runs JavaScript, under an
 * action bar with a menu to share the app, open its store link, reload the page or go to
 * MainActivity. Back steps through the WebView history before it leaves the screen. A load error
 * shows a toast and opens Hata.
 */
package org.rennolor.altincisinif;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import org.rennolor.altincisinif.mains.MainActivity;

/**
 * Shows the ask-a-question page in a WebView, as SoruCevap does for the question-answer page.
 */
public class FbYorum extends AppCompatActivity {
    WebView web;

    @Override
    public void onBackPressed() {
        // Back walks the WebView's own history first. The activity closes only when there is no
        // earlier page.
        if (web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold a WebView with id web, which findViewById below casts.
        setContentView(R.layout.activity_soru_cevap);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setIcon(R.drawable.logo);
        actionBar.setTitle("Soru Sor");
        web = (WebView) findViewById(R.id.web);
        web.getSettings().setJavaScriptEnabled(true);
        // Setting a client keeps link clicks inside this WebView and lets load failures be caught
        // here.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(getApplicationContext(), "Yüklenemedi! İnternet bağlantınızı kontrol edin.",
                        Toast.LENGTH_LONG).show();
                // The toast and Hata open for every error the WebView reports. This activity stays
                // beneath Hata, so back from Hata returns to it.
                startActivity(new Intent(FbYorum.this, Hata.class));
            }
        });
        web.loadUrl(getString(R.string.fbyorum));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sorucevap, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.paylas:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                // The share text ends with the store link so the recipient can reach the app's
                // page.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Bu uygulamayı çok beğendim sende dene " + getString(R.string.playLink));
                startActivity(Intent.createChooser(shareIntent, "Paylaş"));
                return true;
            case R.id.puanver:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.playLink))));
                return true;
            case R.id.yenile:
                web.reload();
                return true;
            case R.id.anasayfa:
                // Starts MainActivity on top without finishing this screen.
                startActivity(new Intent(this, MainActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
