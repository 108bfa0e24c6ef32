/*
 * Shows the "Bilişim" test list built from an HTML page and opens the chosen test in DenemeTest,
 * with banner and interstitial ads around navigation. onCreate sets up the ads and starts
 * QuestionLoader, which takes the page from the "responseStr" preference or fetches it. It
 * collects the links inside the element with id "bilisim" and builds one map per link, holding the
 * title, the URL and the per-index solved state, counts and score from preferences. onPostExecute
 * binds these maps to the list. A tap checks connectivity and then either shows the interstitial
 * or starts DenemeTest directly, and closing the ad starts it as well; back press follows the same
 * ad-or-navigate pattern toward TestCozMain.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;

import org.jsoup.Jsoup;
import org.jsoup.select.Elements;
import org.rennolor.altincisinif.ConnectionChecker;
import org.rennolor.altincisinif.Hata;
import org.rennolor.altincisinif.HtmlFetcher;
import org.rennolor.altincisinif.R;

public class BilisimMain extends AppCompatActivity {
    InterstitialAd interstitialAd;
    /**
     * Filled on the background thread in doInBackground and read on the UI thread afterwards;
     * AsyncTask runs onPostExecute only after doInBackground returns, so the list is complete when
     * it is bound.
     */
    ArrayList<HashMap<String, String>> items;
    private AdView adView;



    /**
     * Builds a request and loads the interstitial. It is called from onCreate after setAdUnitId,
     * because the ad unit id has to be set before loading.
     */
    private void loadAd() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("7F35B97FEEDA23737FE2BE0D1AB7D35C");
        AdRequest adRequest = adRequestBuilder.build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // When the interstitial is ready it is shown, and navigation waits for onAdClosed;
        // otherwise TestCozMain starts at once and this screen finishes.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Intent intent = new Intent(this, TestCozMain.class);
            startActivity(intent);
            finish();
        }
        // This listener replaces any set by a list tap, so closing the ad after a back press leads
        // to TestCozMain.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(BilisimMain.this, TestCozMain.class);
                startActivity(intent);
                finish();
            }

        });
    }

    AsyncTask loadTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deneme);
        // Action bar title
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setIcon(R.drawable.logo);
            ab.setTitle("Bilişim");
        }
        items = new ArrayList<>();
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
        MobileAds.initialize(this, getString(R.string.admobID));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gecisID));
        loadAd();
        // The task reference is kept so that onDestroy can cancel it.
        loadTask = new QuestionLoader().execute();
    }

    @Override
    protected void onDestroy() {
        // cancel(true) interrupts the background work. A cancelled AsyncTask calls onCancelled
        // instead of onPostExecute, so the list is not bound after destruction.
        loadTask.cancel(true);
        items.clear();
        adView.destroy();
        super.onDestroy();
    }

    @SuppressLint("StaticFieldLeak")
    private class QuestionLoader extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... params) {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // "N/A" marks that no page has been cached; any stored page is parsed without a
            // network fetch.
            String responseStr = sharedPref.getString("responseStr", "N/A");
            if (responseStr.equals("N/A")) {
                HtmlFetcher fetcher = new HtmlFetcher();
                responseStr = fetcher.fetch(getString(R.string.testURL));
                if (responseStr == null) {
                    Intent intent = new Intent(BilisimMain.this, Hata.class);
                    startActivity(intent);

                }
            }
            try {
                // Each anchor under the element with id "bilisim" becomes one row. Its index i is
                // the suffix for the preference keys and, as the list position, is later passed to
                // DenemeTest.
                Elements links = Jsoup.parse(responseStr).select("#bilisim").select("a");
                links.attr("href");
                String title, puan, url, low, dogru, yanlis;
                for (int i = 0; i < links.size(); i++) {
                    SharedPreferences sharedPref1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    // For index 2 the keys read are "bilcozuldumu2", "bildogru2", "bilyanlis2" and
                    // "bilpuan2". Absent values default to "Çözülmedi", or to "0" for the counts
                    // and score.
                    low = sharedPref1.getString("bilcozuldumu" + i, "Çözülmedi");
                    dogru = sharedPref1.getString("bildogru" + i, "0");
                    yanlis = sharedPref1.getString("bilyanlis" + i, "0");
                    puan = sharedPref1.getString("bilpuan" + i, "0");
                    HashMap<String, String> item = new HashMap<>();
                    // adding each child node to HashMap key => value
                    title = links.get(i).attr("title").replaceAll(getString(R.string.replace3), "").replaceAll(getString(R.string.replace1), "").replaceAll("Bilişim Teknolojileri ve Yazılım", "").replaceAll(getString(R.string.replace2), "");
                    url = links.get(i).attr("href");
                    item.put("title", title);
                    item.put("url", url);
                    item.put("low", low);
                    // Only solved rows carry dogru, yanlis and puan. Unsolved rows get only the
                    // other icon, so those fields have no values.
                    if (low.equals("Çözüldü")) {
                        // Drawable ids are stored as strings because the maps hold only String
                        // values. SimpleAdapter binds a numeric string to an ImageView as a
                        // resource id.
                        item.put("resim", String.valueOf(R.drawable.dogru));
                        item.put("dogru", dogru);
                        item.put("yanlis", yanlis);
                        item.put("puan", puan);
                    } else {
                        item.put("resim", String.valueOf(R.drawable.yanlis));
                    }
                    items.add(item);
                }
                Log.d("jsoup", "size: " + links.size());

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            ListView listView = (ListView) findViewById(R.id.list);
            SimpleAdapter adapter = new SimpleAdapter(BilisimMain.this, items, R.layout.cardview, new String[]{"title", "low", "yanlis", "puan", "resim", "dogru", "yanlis", "puan"}, new int[]{R.id.name, R.id.email, R.id.mobile, R.id.change, R.id.person_photo, R.id.dogru});
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    // Connectivity is checked on every tap. Without a connection only a toast
                    // appears and nothing is opened.
                    ConnectionChecker conn = new ConnectionChecker(BilisimMain.this);
                    if(!conn.isConnected()){
                        Toast.makeText(getApplicationContext(), "İnternet bağlantınız yok,kontrol edip tekrar deneyin.", Toast.LENGTH_LONG).show();

                    }else{
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        Intent intent = new Intent(BilisimMain.this, DenemeTest.class);
                        intent.putExtra("urlgonder", items.get(position).get("url"));
                        // The list position equals the preference index i from doInBackground,
                        // because rows were added in link order.
                        intent.putExtra("position", position);
                        intent.putExtra("baslik", items.get(position).get("title"));
                        intent.putExtra("ders", "bilisim");
                        startActivity(intent);
                    }
                    // Each tap installs a new listener, replacing both earlier tap listeners and
                    // the back-press listener. onAdClosed therefore opens the row tapped last.
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(BilisimMain.this, DenemeTest.class);
                            intent.putExtra("urlgonder", items.get(position).get("url"));
                            intent.putExtra("position", position);
                            intent.putExtra("baslik", items.get(position).get("title"));
                            intent.putExtra("ders", "bilisim");
                            startActivity(intent);
                        }

                    });
                }

                }
            });
        }
    }
}
