/*
 * Shows a list of Turkish-subject tests scraped from an HTML page and opens the chosen test in
 * DenemeTest. PageLoadTask takes the page from default SharedPreferences under "responseStr", or
 * downloads it when nothing is cached. It parses the links under the "#turkce" element and merges
 * each link with the solved state and scores stored under index-suffixed keys. onPostExecute binds
 * the resulting items to the ListView. A tap checks connectivity, then shows the loaded
 * interstitial ad and opens the test when it closes, or opens the test directly.
 */
package org.rennolor.altincisinif.mains;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;

import org.rennolor.altincisinif.ConnectionChecker;
import org.rennolor.altincisinif.HtmlFetcher;
import org.rennolor.altincisinif.Hata;
import org.rennolor.altincisinif.R;

public class TurkceMain extends AppCompatActivity {

    private ListView listView;
    private AdView adView;
    /**
     * Log tag taken from MainActivity's simple name, so this screen's logs appear under that tag.
     */
    private String tag = MainActivity.class.getSimpleName();
    InterstitialAd interstitialAd;
    AsyncTask loadTask;
    /**
     * Filled on the background thread and then read on the UI thread by the adapter and click
     * handler; list positions match link order.
     */
    ArrayList<HashMap<String, String>> items;
    ConnectionChecker connectionChecker;

    private void requestInterstitialAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        // Requests from the registered test device receive test ads instead of live ones.
        builder.addTestDevice("7F35B97FEEDA23737FE2BE0D1AB7D35C");
        AdRequest adRequest = builder.build();
        interstitialAd.loadAd(adRequest);
    }
    @Override
    public void onBackPressed() {
        // This starts TestCozMain instead of calling the superclass method, and finishes this
        // activity so it does not stay on the back stack.
        Intent intent=new Intent(TurkceMain.this,TestCozMain.class);
        startActivity(intent);
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deneme);
        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setIcon(R.drawable.logo);
            getSupportActionBar().setTitle("Türkçe");
        }
        items=new ArrayList<>();
        adView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("7F35B97FEEDA23737FE2BE0D1AB7D35C");
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
            }
        });
        listView=(ListView)findViewById(R.id.list);

        //reklam ayarları

        MobileAds.initialize(this,getString(R.string.admobID) );

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gecisID));
        requestInterstitialAd();
        // Kept in a field so onDestroy can cancel it.
        loadTask=new TurkceMain.PageLoadTask().execute();


    }
    @Override
    protected void onDestroy() {
        // With cancel(true) the running background work is interrupted and AsyncTask calls
        // onCancelled instead of onPostExecute, so no adapter is bound to a destroyed activity.
        loadTask.cancel(true);
        super.onDestroy();
    }

    /**
     * Non-static inner task that holds the activity; the lint warning about this is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private class PageLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Use the cached page if there is one, else download it
            SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            String responsestr= sp.getString("responseStr","N/A");
            Log.d(tag, "doInBackground: "+responsestr);
            // "N/A" is the default for a missing key, so the page is downloaded only when nothing
            // is cached under "responseStr".
            if (responsestr.equals("N/A")) {
                HtmlFetcher fetcher = new HtmlFetcher();
                responsestr = fetcher.fetch(getString(R.string.testURL));
                // Hata is started but the method continues into the parse below; any exception
                // there is caught, leaving items as filled so far.
                if (responsestr == null) {
                    Intent intent = new Intent(TurkceMain.this, Hata.class);
                    startActivity(intent);

                }
            }


            try {
                // Keeps only anchor elements inside the element whose id is "turkce".
                org.jsoup.select.Elements links = org.jsoup.Jsoup.parse(responsestr).select("#turkce").select("a");
                links.attr("href");
                // The loop index is the key suffix for saved progress, so the third link (i = 2)
                // reads "cozuldumu2", "dogru2", "yanlis2" and "puan2".
                for (int i = 0; i < links.size(); i++) {
                    SharedPreferences sp2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    // Defaults mark a test unsolved with zero correct, wrong and score values when
                    // nothing was saved.
                    String cozuldumu= sp2.getString("cozuldumu"+i,"Çözülmedi");
                    String gelendogru= sp2.getString("dogru"+i,"0");
                    String gelenyanlis= sp2.getString("yanlis"+i,"0");
                    String gelenpuan= sp2.getString("puan"+i,"0");
                    Log.d(tag, "cozuldumu "+cozuldumu);
                    Log.d(tag, "gelendogru "+gelendogru+""+gelenyanlis+""+gelenpuan);

                    Log.d("jsoup", " "+links.get(i).attr("href"));
                    Log.d("title", links.get(i).attr("title"));

                    HashMap<String, String> item = new HashMap<String, String>();
                    String mesaj=links.get(i).attr("title");
                    // Each replaceAll treats its argument as a regular expression and strips
                    // matches from the link title to leave a short display name.
                    mesaj=mesaj.replaceAll(getString(R.string.replace3),"");
                    mesaj=mesaj.replaceAll("Türkçe","");
                    mesaj=mesaj.replaceAll(getString(R.string.replace1),"");
                    mesaj=mesaj.replaceAll(getString(R.string.replace4),"");
                    mesaj=mesaj.replaceAll(getString(R.string.replace2),"");
                    String url=links.get(i).attr("href");
                    item.put("title", mesaj);
                    item.put("url",url);
                    item.put("low", cozuldumu);
                    // Only the exact value "Çözüldü" counts as solved and carries score fields;
                    // any other value gets the "yanlis" drawable and no score keys.
                    if(cozuldumu.equals("Çözüldü")){
                        // Stored as a string because SimpleAdapter binds ImageViews from string
                        // data, parsing a numeric string as a drawable resource id.
                        item.put("resim",String.valueOf( R.drawable.dogru));
                        item.put("dogru",gelendogru);
                        item.put("yanlis",gelenyanlis);
                        item.put("puan",gelenpuan);
                    }
                    else {
                        item.put("resim",String.valueOf( R.drawable.yanlis));
                    }
                    items.add(item);
                }
                Log.d("jsoup", "size: " + links.size());
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            // SimpleAdapter pairs keys and view ids by index up to the number of ids, so title,
            // low, yanlis, puan, resim and dogru fill the six views and the last two keys are not
            // bound.
            SimpleAdapter adapter = new SimpleAdapter(
                    TurkceMain.this, items,R.layout.cardview,(new String[] {"title","low","yanlis","puan","resim",
                    "dogru","yanlis","puan"}), new int[] {R.id.name,
                    R.id.email, R.id.mobile,R.id.change ,R.id.person_photo,R.id.dogru});

            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    // Connectivity is checked on each tap, since the test screen loads its content
                    // from its URL.
                    connectionChecker = new ConnectionChecker(TurkceMain.this);
                    if (!connectionChecker.isConnected()) {
                        Toast.makeText(getApplicationContext(), "İnternet bağlantınız yok,kontrol edip tekrar deneyin.", Toast.LENGTH_LONG).show();
                    } else {
                        // When an ad is ready the test opens only after the ad closes; otherwise
                        // it opens at once.
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(TurkceMain.this, DenemeTest.class);
                            // Passes the test URL, its list position, display title and the
                            // subject key "turkce" to DenemeTest.
                            intent.putExtra("urlgonder", items.get(position).get("url"));
                            intent.putExtra("position",position);
                            intent.putExtra("baslik",items.get(position).get("title"));
                            intent.putExtra("ders","turkce");
                            Log.d(tag, "onItemClick: "+items.get(position).get("url"));
                            startActivity(intent);
                        }
                        // Set after show() still takes effect because closing happens later; each
                        // tap replaces the listener so it captures the current position.
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(TurkceMain.this, DenemeTest.class);
                                intent.putExtra("urlgonder", items.get(position).get("url"));
                                intent.putExtra("position",position);
                                intent.putExtra("baslik",items.get(position).get("title"));
                                intent.putExtra("ders","turkce");
                                Log.d(tag, "onItemClick: "+items.get(position).get("url"));
                                startActivity(intent);
                            }
                        });

                    }
                }
            });
        }
    }

}
