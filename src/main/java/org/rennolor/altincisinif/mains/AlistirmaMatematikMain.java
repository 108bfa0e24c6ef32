/*
 * Builds the matematik exercise list by parsing the embedded htmlContent with jsoup on a
 * background AsyncTask, then binds the rows to a ListView through a SimpleAdapter. onCreate has to
 * run first: it creates the items list, finds listView and prepares both ads, and only then starts
 * LoadItemsTask. doInBackground appends one map per anchor to items, and onPostExecute attaches
 * the adapter and the click listener. A tap reads items by its position, so the tapped row, the
 * preference key index and the "position" extra all refer to the same anchor. The back path
 * depends on the interstitial's listener to move on to AlistirmaMain.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;

import org.jsoup.Jsoup;
import org.jsoup.select.Elements;

import org.rennolor.altincisinif.ConnectionChecker;
import org.rennolor.altincisinif.R;

/**
 * Lists the matematik exercises taken from htmlContent, marks each as solved or not from saved
 * preferences, and opens the chosen one in AlistirmaViewer. It also shows a banner ad and may show
 * an interstitial ad when the user leaves with back.
 */
public class AlistirmaMatematikMain extends AppCompatActivity {

    /**
     * Replaced with a new checker on every tap in onItemClick, so it holds no state between taps.
     */
    ConnectionChecker connectionChecker;
    private ListView listView;

    /**
     * Holds the matematik block only. Each anchor's title becomes a row's text and its href becomes
     * the link the viewer opens. Its anchor order fixes each row's index, and that index is also
     * the suffix of the saved-result keys.
     */
    String htmlContent ="<div id=\"content\" class=\"cf\">" +
            "\t<div id=\"matematik\" class=\"frontier-widget\"><div class=\"maddelist\"><ul><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-NW1aNjVuRHdQdFU\" title=\"5.Sınıf Matematik Ardışık Sayılarla Toplama-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-dlY0OFdlZWFqaU0\" title=\"5.Sınıf Matematik Aritmetik Ortalama Etkinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-ZG1qU3VvbWRFdE0\" title=\"5.Sınıf Matematik Basamak ve Bölükler Etkinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bzlKWjNYQzNyS2s\" title=\"5.Sınıf Matematik Basamak ve Bölükler Etkinlik-2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-aXJpQ3RYYlFkY2M\" title=\"5.Sınıf Matematik Bileşik Kesirlerle Bölme-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-VXBLXzJkWG85ejA\" title=\"5.Sınıf Matematik Bileşik Kesirlerle Çarpma -1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-elJ2dUtOTUUwa0E\" title=\"5.Sınıf Matematik Bileşik Kesirlerle Çıkarma-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-UFlBN2lMXzdzMUU\" title=\"5.Sınıf Matematik Bileşik Kesirlerle Toplama-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-aEFJRXhJM2pVMXM\" title=\"5.sınıf Matematik Çıkarma Problemleri\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bktFelVETW55VDQ\" title=\"5.Sınıf Matematik Doğal Sayılar Okuma Yazma-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-WG5SckJaNmJzRkE\" title=\"5.Sınıf Matematik Doğal Sayılar Problemler-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-a2c4QWRzWkQwcjA\" title=\"5.Sınıf Matematik Doğal Sayılar Problemler-2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-akdPQnFXbGUxbGM\" title=\"5.Sınıf Matematik Doğal Sayılar Test\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-WS1qb3lnTUZfMHc\" title=\"5.Sınıf Matematik Karma Test\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bEZ3VXExRlBQTTg\" title=\"5.Sınıf Matematik Ondalık Kesirler Etinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bU9DVlpnNy1hV2s\" title=\"5.Sınıf Matematik Tam Sayılı Kesirlerle Bölme-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-VmlCdXU4bnZPT2s\" title=\"5.Sınıf Matematik Tam Sayılı Kesirlerle Çarpma-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-T3pRMFVhX2VwaEk\" title=\"5.Sınıf Matematik Tam Sayılı Kesirlerle Çıkarma-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-dHUtaGJxdkdmblU\" title=\"5.Sınıf Matematik Tam Sayılı Kesirlerle Toplama-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-ODduRC16NTZMWFE\" title=\"5.Sınıf Matematik Üslü Sayılar\"></a></center></ul> </div> </div></div>";

    /**
     * The banner view from the layout; it is loaded once in onCreate.
     */
    private AdView adView;
    /**
     * Created in onCreate before the first loadInterstitialAd call, which needs the ad unit id to
     * be set already.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Kept only so onDestroy can cancel the task started in onCreate.
     */
    AsyncTask loadTask;
    /**
     * Shared between threads in sequence: doInBackground appends to it, then onPostExecute and
     * onItemClick read it on the main thread. It must be created in onCreate before the task
     * starts, or the first add in the loop throws and the list stays empty.
     */
    ArrayList<HashMap<String,String>> items;
    /**
     * Starts an asynchronous interstitial load, and the ad reports isLoaded only after that load
     * completes. It is used by onCreate, by onBackPressed and by onAdClosed.
     */
    private void loadInterstitialAd() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Requests sent from the device registered here are served as test ads by the ads library.
        adRequestBuilder.addTestDevice("7F41E038F8BDEE6F0AAC9F92C9ED6334");
        AdRequest adRequest = adRequestBuilder.build();
        mInterstitialAd.loadAd(adRequest);
    }
    @Override
    public void onBackPressed() {

        // When an interstitial is ready, it is shown and the activity stays open, so leaving waits
        // for onAdClosed. When none is ready, the default back handling runs at once.
        if (mInterstitialAd.isLoaded())
            mInterstitialAd.show();
        else {
            super.onBackPressed();
        loadInterstitialAd();
        }
        loadInterstitialAd();

        // The listener is attached here, so only an ad shown through onBackPressed leads to
        // AlistirmaMain when it closes.
        mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                // Opens AlistirmaMain and finishes this activity.
                Intent intent = new Intent(AlistirmaMatematikMain.this,AlistirmaMain.class);
                startActivity(intent);
                finish();
                loadInterstitialAd();
            }
        });
    }


    /**
     * LoadItemsTask is an inner class, so it holds a reference to the activity. This annotation
     * silences lint's warning about that reference.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadItemsTask extends AsyncTask<Void,Void,Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Any exception stops the loop where it happens. The rows added before it remain in
            // items, and onPostExecute still shows them.
            try {
                // "#matematik" matches the id of the matematik block in htmlContent. If that id is
                // renamed, nothing matches and the list is empty.
                Elements links = Jsoup.parse(htmlContent).select("#matematik").select("a");
                //a with href
                links.attr("href");

                // The loop index i is the row position and also the preference key suffix. For
                // example, the third matematik anchor reads "alistirmamatcozuldumu2". Rows are added in
                // anchor order, so items.get(i) in onItemClick is the row that was tapped.
                for (int i=0; i<links.size(); i++)
                {
                    // When no key has been saved yet, getString returns the default "Çözülmedi".
                    // For example, on a fresh install every row shows that text and the yanlis
                    // icon.
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    String cozuldumu = preferences.getString("alistirmamatcozuldumu"+i ,"Çözülmedi");         // read value
                    Log.d(logTag, "cozuldumu "+cozuldumu);
                    Log.d("jsoup", " "+ links.get(i).attr("href"));
                    Log.d("title", links.get(i).attr("title"));

                    HashMap<String,String> map = new HashMap<>();
                    // replaceAll treats its first argument as a regular expression. The dot in
                    // "5.Sınıf" matches any single character, while "5. Sınıf" needs a separate
                    // pass because of its space. The text after a removed phrase keeps its
                    // surrounding spaces, so "Matematik X" becomes " X".
                    String title = links.get(i).attr("title").replaceAll("Testi Çöz","");
                    // Regex matching is case-sensitive. For example, "5.sınıf Matematik Çıkarma
                    // Problemleri" has a lowercase "s", so after the "Matematik" pass it reads
                    // "5.sınıf  Çıkarma Problemleri", and the "5.Sınıf" pass does not change it.
                    title = title.replaceAll("Matematik", "");
                    title = title.replaceAll("5.Sınıf", "");
                    title = title.replaceAll("5. Sınıf", "");

                    String url = links.get(i).attr("href");
                    map.put("title",title);
                    map.put("url",url);
                    map.put("low",cozuldumu);
                    // The drawable id is stored as a decimal string. SimpleAdapter binds a string
                    // to an ImageView by parsing it as a resource id. Only the exact value
                    // "Çözüldü" gets the dogru icon; any other saved text gets yanlis.
                    map.put("resim", cozuldumu.equals("Çözüldü") ? String.valueOf(R.drawable.dogru) : String.valueOf(R.drawable.yanlis));
                    items.add(map);
                }



                // Logs the anchor count. It equals items.size() only when the loop finished
                // without an exception.
                Log.d("jsoup","size: "+links.size());

            }

            catch (Exception e)
            {
                e.printStackTrace();
            }
            // AsyncTask<Void,Void,Void> needs a return value, so null is the only one.
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread after doInBackground, so it can touch listView.
            // SimpleAdapter pairs keys with view ids by position: "title" goes to name, "low" to
            // email and "resim" to person_photo. Keys that are missing from a row map bind as
            // empty text.
            SimpleAdapter adapter = new SimpleAdapter(AlistirmaMatematikMain.this,
                    items,
                    R.layout.cardview,
                    new String[]{"title","low","yanlis","puan","resim","dogru","yanlis","puan"},
                    new int[]{R.id.name,R.id.email, R.id.mobile,R.id.change,R.id.person_photo, R.id.dogru});
            listView.setAdapter(adapter);
            // The listener is set only after the adapter, so taps can only arrive once items is
            // fully filled.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


                    // The check happens at tap time, so a connection lost after the list loaded
                    // still stops the viewer from opening.
                    connectionChecker = new ConnectionChecker(AlistirmaMatematikMain.this);
                    if (!connectionChecker.isConnected()) {
                        Toast.makeText(getApplicationContext(), "İnternet bağlantınız yok,kontrol edip tekrar deneyin.", Toast.LENGTH_LONG).show();
                    } else {
                        //urlyi almak için intent başlat.
                        Intent intent = new Intent(AlistirmaMatematikMain.this, AlistirmaViewer.class);
                        // The extras are read from the tapped row's map, so the URL and title
                        // match the text that was shown.
                        intent.putExtra("urlgonder", items.get(i).get("url"));
                        // The same index used in the alistirmamatcozuldumu preference key read in
                        // doInBackground.
                        intent.putExtra("position", i);
                        intent.putExtra("baslik", items.get(i).get("title"));
                        // "matematik" here, where the Türkçe list sends "turkce", tells the two
                        // lists apart in the shared viewer.
                        intent.putExtra("ders", "matematik");
                        Log.d(logTag, "onItemClick: "+items.get(i).get("url"));
                        startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both lists use the same activity_deneme layout, which must contain the adView and list
        // ids looked up below.
        setContentView(R.layout.activity_deneme);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the title setup is
        // skipped in that case.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);

            actionBar.setIcon(R.drawable.logo);

            actionBar.setTitle("Matematik");
            actionBar.setSubtitle("Alıştırma ve Etkinlikler");
        }

        items = new ArrayList<>();
        adView = findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("7F41E038F8BDEE6F0AAC9F92C9ED6334");
        AdRequest adRequest = adRequestBuilder.build();
        adView.loadAd(adRequest);
        // The failure callback is empty, so a banner that fails to load leaves its area blank and
        // is not retried.
        adView.setAdListener(new com.google.android.gms.ads.AdListener(){
            @Override
            public void onAdFailedToLoad(int i) {
            }
        });

        listView = findViewById(R.id.list);
        // The ads library is initialized with the app id from resources before the interstitial is
        // built and loaded.
        MobileAds.initialize(this, getString(R.string.admobID));
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.gecisID));
        loadInterstitialAd();
        // This comes last, so items and listView already exist when the task's callbacks use them.
        loadTask= new LoadItemsTask().execute();

    }
    /**
     * The tag is taken from MainActivity's class name, so log lines from this screen appear under
     * that tag.
     */
    private String logTag = MainActivity.class.getSimpleName();
    @Override
    protected void onDestroy() {
        // After cancel, AsyncTask calls onCancelled instead of onPostExecute. This keeps the
        // adapter and listener from being set on a destroyed activity. Passing true also
        // interrupts the worker thread if it is still running.
        loadTask.cancel(true);

        super.onDestroy();
    }
}
