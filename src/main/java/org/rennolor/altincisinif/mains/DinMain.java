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
import org.rennolor.altincisinif.Hata;
import org.rennolor.altincisinif.HtmlFetcher;
import org.rennolor.altincisinif.R;

/**
 * Lists the religious culture tests linked from the "#din" section of the test page, shows each
 * row's saved result and opens the chosen test in DenemeTest.
 */
public class DinMain extends AppCompatActivity {
    ArrayList<HashMap<String, String>> items;
    private ListView listView;
    ConnectionChecker connectionChecker;
    InterstitialAd interstitialAd;
    AsyncTask loadTask;
    private AdView adView;

    private void loadInterstitialAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        // BURAYA TEST İÇİN KULLANDIĞINIZ TELEFONUNUZUN TANIMLAMASINI YAPMALISINIZ ! Bu şekilde yapılır :
        builder.addTestDevice("7F79A92E9922BCD981504051CD34E89B");
        AdRequest adRequest = builder.build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Back always starts TestCozMain instead of calling super, and finishes this activity.
        startActivity(new Intent(this,TestCozMain.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deneme);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setIcon(R.drawable.logo);
            actionBar.setTitle("Din Kültürü");

        }
        items = new ArrayList<>();

        //REKLAMLAR
        adView = (AdView) findViewById(R.id.adView);

        // Create an ad request.
        AdRequest.Builder adBuilder = new AdRequest.Builder();
        adBuilder.addTestDevice("7F79A92E9922BCD981504051CD34E89B");

        AdRequest adRequest = adBuilder.build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Failed banner loads are ignored.
            }
        });
        listView = findViewById(R.id.list);
        MobileAds.initialize(this, getString(R.string.admobID));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gecisID));
        loadInterstitialAd();
        // The task is kept so onDestroy can cancel it. onCreate always sets it, so the cancel
        // there never sees null.
        loadTask = new FetchQuestionsTask().execute();

    }

    @Override
    protected void onDestroy() {
        // Once cancelled, AsyncTask calls onCancelled instead of onPostExecute, so the list is
        // never bound on a destroyed activity.
        loadTask.cancel(true);
        super.onDestroy();
    }

    @SuppressLint("StaticFieldLeak")
    private class FetchQuestionsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // "N/A" means no page is cached under "responseStr", and only then is the page
            // fetched. The fetched page is not stored here, so the next run without a cache
            // fetches again.
            String gelen = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("responseStr", "N/A");
            if (gelen.equals("N/A")){
                HtmlFetcher fetcher = new HtmlFetcher();
                gelen = fetcher.fetch(getString(R.string.testURL));
                // Starting Hata does not end this method. A null page still reaches the parse
                // below, where any exception is caught and the list keeps whatever rows were added
                // before it.
                if(gelen==null){
                    Intent hata = new Intent(DinMain.this, Hata.class);
                    startActivity(hata);
                }
            }
            try {

                org.jsoup.select.Elements aTagleri = org.jsoup.Jsoup.parse(gelen).select("#din").select("a");

                aTagleri.attr("href");

                // Saved results are keyed by the link's index, so the link order on the page must
                // stay fixed. The third link (i = 2) reads "dincozuldumu2", "dindogru2",
                // "dinyanlis2" and "dinpuan2"; unsolved rows get "Çözülmedi" and "0".
                for (int i = 0; i < aTagleri.size(); i++) {
                    String cozuldumu;
                    String dogru;
                    String yanlis;
                    String puan;
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    cozuldumu = sharedPreferences.getString("dincozuldumu" + i,"Çözülmedi");
                    dogru = sharedPreferences.getString("dindogru" + i,"0");
                    yanlis = sharedPreferences.getString("dinyanlis" + i,"0");
                    puan = sharedPreferences.getString("dinpuan" + i,"0");

                     Log.d("jsoup",  " " + aTagleri.get(i).attr("href")); // a href="url" tag'inin url bölümünü alır.
                    Log.d("title", aTagleri.get(i).attr("title"));
                        HashMap<String, String> item = new HashMap<>();
                        // a href="title" tag'inin title bölümünü alır.
                    String title = aTagleri.get(i).attr("title");
                    // replaceAll takes regular expressions, so the resource strings act as
                    // patterns. Only the matched words are removed and surrounding spaces stay, so
                    // "Din Kültürü ve Ahlak Bilgisi Test 1" becomes " Test 1" when no resource pattern
                    // matches.
                    String title1 = title.replaceAll(getString(R.string.replace3),"");
                    String title2 = title1.replaceAll(getString(R.string.replace1),"");
                     String title3 = title2.replaceAll("Din Kültürü ve Ahlak Bilgisi","");
                    String title4 = title3.replaceAll(getString(R.string.replace2),"");
                    String link = aTagleri.get(i).attr("href");
                        item.put("title", title4);
                        item.put("url", link);
                    item.put("low", cozuldumu);

                    // Only an exact "Çözüldü" adds the score keys. Other rows lack them, and
                    // SimpleAdapter shows empty text for missing keys.
                    if (cozuldumu.equals("Çözüldü")){
                        // The drawable id is stored as a string; SimpleAdapter parses it back to a
                        // resource id when the bound view is an ImageView.
                        item.put("resim", String.valueOf(R.drawable.dogru));
                        item.put("dogru", dogru);
                        item.put("yanlis", yanlis);
                        item.put("puan", puan);
                    }else {
                        item.put("resim", String.valueOf(R.drawable.yanlis));
                    }

                        // One row is added per link, in order, so a list position equals the index
                        // i used in the preference keys.
                        items.add(item);

                }

                Log.d("jsoup", "size: " + aTagleri.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            /**
             * Updating parsed data into ListView
             * */
            SimpleAdapter adapter = new SimpleAdapter(DinMain.this,items,R.layout.cardview, new String[]{"title", "low", "yanlis", "puan","resim","dogru","yanlis","puan"},new int[]{R.id.name, R.id.email, R.id.mobile,R.id.change,R.id.person_photo,R.id.dogru});
            // SimpleAdapter binds only as many keys as there are view ids, so just the first six
            // pairs apply: title→name, low→email, yanlis→mobile, puan→change, resim→person_photo,
            // dogru→dogru.
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Connectivity is checked on every click, before any ad or navigation.
                    connectionChecker = new ConnectionChecker(DinMain.this);
                    if (!connectionChecker.isConnected()) {
                        Toast.makeText(getApplicationContext(), "İnternet bağlantınız yok,kontrol edip tekrar deneyin.", Toast.LENGTH_LONG).show();
                    } else {
                        // When interstitialAd.isLoaded() is true, the test opens only from onAdClosed
                        // below; otherwise it opens at once.
                        if (interstitialAd.isLoaded() ) {
                            interstitialAd.show();
                        } else {
                            // The extras must match the copy in onAdClosed. "position" is the
                            // preference index, and "ders" picks the "din" subject.
                            Intent i = new Intent(DinMain.this, DenemeTest.class);
                            i.putExtra("urlgonder", items.get(position).get("url"));
                            i.putExtra("position", position);
                            i.putExtra("baslik", items.get(position).get("title"));
                            i.putExtra("ders","din");
                            startActivity(i);
                        }
                        // The listener is replaced on every click, so closing the ad opens the row
                        // from the latest click. It is set after the tap, whether or not an ad was
                        // shown.
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                Intent i = new Intent(DinMain.this, DenemeTest.class);
                                i.putExtra("urlgonder", items.get(position).get("url"));
                                i.putExtra("position", position);
                                i.putExtra("baslik", items.get(position).get("title"));
                                i.putExtra("ders","din");
                                startActivity(i);
                            }
                        });
                    }
                }
            });
        }
    }
}
