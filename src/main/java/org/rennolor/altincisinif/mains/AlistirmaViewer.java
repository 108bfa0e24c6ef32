/*
 * Displays one exercise page in a WebView, with a banner ad, a loading dialog and an options menu.
 * onCreate reads the URL, title and subject key ("ders") from the launching intent, sets the
 * action bar title from the subject and loads the page, while the WebViewClient shows the progress
 * dialog when each page starts and dismisses it when it finishes. Back navigation first walks the
 * WebView history. When that is empty, a dialog offers to store the exercise as solved in the
 * default SharedPreferences, under a subject-specific key plus the list position, and then opens
 * that subject's list screen. The options menu can reload, share, rate, go home, or pass a PNG
 * snapshot of the page to Cizim.
 */
package org.rennolor.altincisinif.mains;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;

import org.rennolor.altincisinif.Hata;
import org.rennolor.altincisinif.R;

public class AlistirmaViewer extends AppCompatActivity {
    private AdView adView;
    /**
     * Package-private and assigned in onCreate; onBackPressed and onOptionsItemSelected both use
     * it, so they rely on onCreate having run first.
     */
    WebView webView;
    private Context context;
    /**
     * A single dialog instance created in onCreate is reused: the page callbacks show and hide it
     * on every page load, and onDestroy dismisses it.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onBackPressed() {
        // Pages opened inside the WebView are left one step at a time, and the solved/unsolved
        // dialog appears only when no history is left.
        if(webView.canGoBack()) {
            webView.goBack();
        } else {
            Bundle extras = getIntent().getExtras();
            // String.valueOf accepts any extra type, so an int position 3 becomes "3", and an
            // absent key becomes the text "null".
            final String position = String.valueOf(extras.get("position"));
            final String ders = String.valueOf(extras.get("ders"));
            final Dialog dialog = new Dialog(AlistirmaViewer.this);
            dialog.setContentView(R.layout.dialog_custom);
            dialog.setTitle("Çözüldü mü?");
            final Button kapat = (Button) dialog.findViewById(R.id.kapat);
            Button btnCozuldu = (Button) dialog.findViewById(R.id.incele);
            TextView txtc = (TextView) dialog.findViewById(R.id.text);
            txtc.setText("Alıştırma çözüldü olarak işaretlensin mi?");
            btnCozuldu.setText("Çözüldü");
            kapat.setText("Çözülmedi");
            btnCozuldu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // The key is a subject prefix followed by the position, so matematik at
                    // position 3 writes "alistirmamatcozuldumu3" = "Çözüldü". Any ders value not
                    // listed falls to the last branch, with the "alistirmabil" prefix and
                    // AlistirmaMain. commit() writes synchronously, so the value is stored before
                    // the next screen starts.
                    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    SharedPreferences.Editor editor = sharedPref.edit();
                    if (ders.equals("turkce")) {
                        editor.putString("alistirmacozuldumu" + position, "Çözüldü");
                        editor.commit();
                        intent = new Intent(AlistirmaViewer.this, AlistirmaTurkceMain.class);
                    } else if (ders.equals("matematik")) {
                        editor.putString("alistirmamatcozuldumu" + position, "Çözüldü");
                        editor.commit();
                        intent = new Intent(AlistirmaViewer.this, AlistirmaMatematikMain.class);
                    } else if (ders.equals("sosyal")) {
                        editor.putString("alistirmasosyalcozuldumu" + position, "Çözüldü");
                        editor.commit();
                        intent = new Intent(AlistirmaViewer.this, AlistirmaSosyalMain.class);

                    } else if (ders.equals("fen")) {
                        editor.putString("alistirmafencozuldumu" + position, "Çözüldü");
                        editor.commit();
                        intent = new Intent(AlistirmaViewer.this, AlistirmaFenMain.class);


                    } else if (ders.equals("ingilizce")) {
                        editor.putString("alistirmaingcozuldumu" + position, "Çözüldü");
                        editor.commit();
                        intent = new Intent(AlistirmaViewer.this, AlistirmaIngilizceMain.class);


                    } else if (ders.equals("din")) {
                        editor.putString("alistirmadincozuldumu" + position, "Çözüldü");
                        editor.commit();
                        intent = new Intent(AlistirmaViewer.this, AlistirmaDinMain.class);

                    } else {
                        editor.putString("alistirmabilcozuldumu" + position, "Çözüldü");
                        editor.commit();
                        intent = new Intent(AlistirmaViewer.this, AlistirmaMain.class);
                    }
                    // Opens the subject's list screen as a new activity instead of returning to
                    // the previous one, and closes the dialog and this screen.
                    startActivity(intent);
                    dialog.dismiss();
                    finish();
                }
            });
            // "Çözülmedi" stores nothing. It calls the superclass back handling directly, because
            // calling this class's onBackPressed would only show the dialog again.
            kapat.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                    AlistirmaViewer.super.onBackPressed();
                }
            });
            dialog.show();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alistirma_viewer);

        adView = (AdView) this.findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("7F35B97FEEDA23737FE2BE0D1AB7D35C");
        AdRequest ad = builder.build();
        adView.loadAd(ad);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        });

        // ders selects the action bar title here and, in onBackPressed, which preference key and
        // list screen are used.
        final String url, baslik, ders;
        Intent intent = getIntent();
        url = intent.getStringExtra("urlgonder");
        baslik = intent.getStringExtra("baslik");
        ders = intent.getStringExtra("ders");
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setIcon(R.drawable.logo);

        // Subject keys that are not listed get the generic title "Alıştırma", matching the
        // fallback branch in onBackPressed.
        String derskonu = "";
        if (ders.equals("turkce")) {

            derskonu = "Türkçe";

        } else if (ders.equals("matematik")) {

            derskonu = "Matematik";

        } else if (ders.equals("sosyal")) {

            derskonu = "Sosyal Bilgiler";

        } else if (ders.equals("fen")) {

            derskonu = "Fen Bilimleri";

        } else if (ders.equals("ingilizce")) {

            derskonu = "İngilizce";

        } else if (ders.equals("din")) {

            derskonu = "Din Kültürü";

        } else {

            derskonu = "Alıştırma";

        }


        ab.setTitle(derskonu);
        ab.setSubtitle(baslik);
        context = getApplicationContext();

        Toast.makeText(context, "Büyüttükten sonra kalem kullanabilirsin. Oturum açmana gerek yok, ekrana bir kez dokun.", Toast.LENGTH_LONG).show();

        webView = (WebView) findViewById(R.id.web);
        webView.getSettings().setJavaScriptEnabled(true);

        // This indeterminate dialog is shown before loading begins and stays up until
        // onPageFinished dismisses it.
        progressDialog = ProgressDialog.show(AlistirmaViewer.this, "Alıştırma Hazırlanıyor", "Bekleyiniz...", true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Any exception raised while dismissing the dialog is swallowed, so a failure here
                // never reaches the WebView callback.
                try {
                    super.onPageFinished(view, url);
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception exception) {
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new page, including links followed inside the WebView, shows the same
                // dialog again, but only when it is not already visible.
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }

            }

            // On a load error a toast is shown and Hata is started on top of this activity, which
            // itself stays open.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(getApplicationContext(), "Alıştırma Yüklenemedi! İnternet bağlantınızı kontrol edin.", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(AlistirmaViewer.this, Hata.class);
                startActivity(intent);

            }

        });

        // Loading starts only after the client is attached, so the first page's start and finish
        // callbacks reach it.
        webView.loadUrl(url);

    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.testmenu, menu);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    protected void onDestroy() {
        // The progress dialog belongs to this activity's window, so it is closed with it.
        progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.anasayfa:
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                return true;
            case R.id.yenile:

                webView.reload();
                return true;
            case R.id.ciz:
                // The snapshot is drawn at the WebView's current width and height, so it holds
                // only the part of the page visible on screen.
                Bitmap bm = Bitmap.createBitmap(webView.getWidth(), webView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bm);
                webView.draw(canvas);
                Bitmap picture = Bitmap.createBitmap(bm, 0, 0, webView.getWidth(), webView.getHeight());
                if (picture != null) {
                    try {
                        Intent cizimIntent = new Intent(this, Cizim.class);

                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // PNG is lossless, so Android ignores the quality value 50. The bytes
                        // reach Cizim in the "byteArray" extra.
                        picture.compress(Bitmap.CompressFormat.PNG, 50, stream);
                        byte[] byteArray = stream.toByteArray();
                        cizimIntent.putExtra("byteArray", byteArray);
                        startActivity(cizimIntent);


                    } catch (Exception e) {
                    }

                }

                return true;
            case R.id.puanver:

                // The playLink string is opened with ACTION_VIEW here, and the share option below
                // sends the same link as plain text through a chooser.
                Uri yolumuz = Uri.parse(getString(R.string.playLink));
                Intent oyla = new Intent(Intent.ACTION_VIEW, yolumuz);
                startActivity(oyla);
                return true;
            case R.id.paylas:
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String shareBody = "Bu uygulamayı çok beğendim sende dene " + getString(R.string.playLink);
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(shareIntent, "Paylaş"));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
