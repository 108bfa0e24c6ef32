/*
 * Lists the social-studies tests and opens the chosen one in DenemeTest. onCreate sets up the
 * banner and interstitial ads, then starts QuestionListTask. The task takes the page HTML that
 * SplashScreen cached under "responseStr", or fetches it when that key is missing. It turns each
 * link inside #sosyalbil into a row map in items and adds the per-test progress saved in default
 * SharedPreferences. onPostExecute binds items to the ListView; a tap checks connectivity, then
 * either shows the interstitial and opens the test when it closes, or opens it directly.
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

import org.rennolor.altincisinif.ConnectionChecker;
import org.rennolor.altincisinif.Hata;
import org.rennolor.altincisinif.HtmlFetcher;
import org.rennolor.altincisinif.R;

public class SosyalMain extends AppCompatActivity
{

    /**
     * Kept so onDestroy can cancel the list load if the screen goes away before it finishes.
     */
    AsyncTask loadTask;
    /**
     * Row data, one map per link in page order, appended by the background task and read by list
     * position in the adapter and the click handler; keys are title, url, low and resim, plus
     * dogru, yanlis and puan for solved tests.
     */
    ArrayList<HashMap<String, String>> items;
    private ListView listView;
    private AdView adView;
    InterstitialAd interstitialAd;
    ConnectionChecker connectionChecker;
    private String tag = MainActivity.class.getSimpleName();

    /**
     * Requests a new interstitial into interstitialAd with the listed test device marked; it needs
     * the ad unit id set in onCreate first.
     */
    private void loadInterstitialAd()
    {

        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("7F35B97FEEDA23737FE2BE0D1AB7D35C");
        AdRequest adRequest2 = builder.build();
        interstitialAd.loadAd(adRequest2);


    }

    @Override
    public void onBackPressed()
    {
        // Always starts TestCozMain rather than the default back behaviour, and finishes this
        // screen.
        Intent i = new Intent(SosyalMain.this, TestCozMain.class);
        startActivity(i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deneme);
        ActionBar ab = getSupportActionBar();
        if (ab != null)
        {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setIcon(R.drawable.logo);
            ab.setTitle("Sosyal Bilgiler");
        }
        // Created before the task starts, because doInBackground appends to this list rather than
        // creating it.
        items = new ArrayList<HashMap<String, String>>();

        adView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("7F35B97FEEDA23737FE2BE0D1AB7D35C");
        AdRequest adRequest2 = builder.build();
        adView.loadAd(adRequest2);
        adView.setAdListener(new AdListener()
        {
            @Override
            public void onAdFailedToLoad(int errorCode)
            {


            }
        });

        listView = (ListView) findViewById(R.id.list);
        MobileAds.initialize(this, getString(R.string.admobID));

        // The unit id must be set before loadInterstitialAd requests an ad.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gecisID));
        loadInterstitialAd();

        // Started last, so listView and interstitialAd already exist when onPostExecute and the
        // click handler use them.
        loadTask = new SosyalMain.QuestionListTask().execute();


    }

    @Override
    protected void onDestroy()
    {
        // With cancel(true) a running doInBackground is interrupted and onPostExecute is skipped,
        // so no adapter is attached to a destroyed screen.
        loadTask.cancel(true);
        super.onDestroy();

    }

    @SuppressLint("StaticFieldLeak")
    private class QuestionListTask extends AsyncTask<Void, Void, Void>
    {

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();


        }

        /**
         * Runs off the UI thread. Any exception during parsing is caught and logged, which leaves
         * items holding only the rows added before it, possibly none.
         */
        @Override
        protected Void doInBackground(Void... arg0)
        {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            String strFromHtmlFethcer = sharedPref.getString("responseStr", "N/A");
            Log.d(tag, "doInBackground: " + strFromHtmlFethcer);
            // The "N/A" default means SplashScreen has not stored a response, for example because
            // its request failed, so the page is fetched here from the same testURL.
            if (strFromHtmlFethcer.equals("N/A"))
            {
                strFromHtmlFethcer = new HtmlFetcher().fetch(getString(R.string.testURL));
                if (strFromHtmlFethcer == null)
                {

                    // A null result from HtmlFetcher opens the Hata screen.
                    Intent i = new Intent(SosyalMain.this, Hata.class);
                    startActivity(i);
                }
            }
            try
            {
                // links inside the #sosyalbil block
                org.jsoup.select.Elements links = org.jsoup.Jsoup.parse(strFromHtmlFethcer).select("#sosyalbil").select("a");
                links.attr("href");

                // The loop index is both the suffix of the progress keys read below and, through
                // items, the position passed to DenemeTest; for example the third link (i = 2)
                // reads soscozuldumu2, sosdogru2, sosyanlis2 and sospuan2.
                for (int i = 0; i < links.size(); i++)
                {
                    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

                    // Missing keys mean an unattempted test: status "Çözülmedi" and counts of "0".
                    String cozuldumu = pref.getString("soscozuldumu" + i, "Çözülmedi");
                    String dogruu = pref.getString("sosdogru" + i, "0");
                    String yanliss = pref.getString("sosyanlis" + i, "0");
                    String puann = pref.getString("sospuan" + i, "0");
                    Log.d(tag, "cozuldumu " + cozuldumu);
                    Log.d(tag, "gelendogru " + dogruu + yanliss + puann);


                    Log.d("jsoup", " " + links.get(i).attr("href"));

                    Log.d("title", links.get(i).attr("title"));


                    HashMap<String, String> item = new HashMap<String, String>();

                    // Removes four resource-defined strings and the subject name from the link
                    // title; replaceAll treats each of them as a regular expression.
                    String title = links.get(i).attr("title").replaceAll(getString(R.string.replace3), "").replaceAll(getString(R.string.replace1), "").replaceAll(getString(R.string.replace4), "").replaceAll("Sosyal Bilgiler", "").replaceAll(getString(R.string.replace2), "");
                    String url = links.get(i).attr("href");

                    item.put("title", title);
                    item.put("url", url);
                    item.put("low", cozuldumu);
                    // Only the exact value "Çözüldü" counts as solved, and only then are the score
                    // fields added to the row.
                    if (cozuldumu.equals("Çözüldü"))
                    {
                        // The drawable id is stored as a string because SimpleAdapter binds an
                        // ImageView from a numeric string by reading it as a resource id.
                        item.put("resim", String.valueOf(R.drawable.dogru));
                        item.put("dogru", dogruu);
                        item.put("yanlis", yanliss);
                        item.put("puan", puann);
                    } else
                    {
                        item.put("resim", String.valueOf(R.drawable.yanlis));
                    }

                    // Rows are only appended here; the adapter that reads them is built after the
                    // loop, in onPostExecute.
                    items.add(item);
                }
                Log.d("jsoup", "size: " + links.size());

            } catch (Exception ex)
            {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {

            // Runs on the UI thread once doInBackground returns, so items is complete when the
            // adapter reads it.
            SimpleAdapter adapter = new SimpleAdapter(SosyalMain.this, items, //data source
                    R.layout.cardview, //layout for a single row
                    new String[]{"title", "low", "yanlis", "puan", "resim", "dogru", "yanlis", "puan"}, //column names from data source
                    new int[]{R.id.name, R.id.email, R.id.mobile, R.id.change, R.id.person_photo, R.id.dogru} //view id's
            );
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(final AdapterView parent, View v, final int position, final long id)
                {
                    // Connectivity is checked on every tap; an offline tap only shows a toast and
                    // opens nothing.
                    connectionChecker = new ConnectionChecker(SosyalMain.this);
                    if (!connectionChecker.isConnected())
                    {
                        Toast.makeText(getApplicationContext(), "İnternet bağlantınız yok,kontrol edip tekrar deneyin.", Toast.LENGTH_LONG).show();
                    } else
                    {
                        // When interstitialAd.isLoaded() holds, DenemeTest is opened only from onAdClosed
                        // below. Otherwise it opens right away.
                        if (interstitialAd.isLoaded())
                        {
                            interstitialAd.show();

                        } else
                        {
                            Intent i = new Intent(SosyalMain.this, DenemeTest.class);
                            // DenemeTest receives the link, the list position used for the
                            // progress keys, the cleaned title and the subject tag "sosyal".
                            i.putExtra("urlgonder", (items.get(position).get("url")));
                            i.putExtra("position", position);
                            i.putExtra("baslik", items.get(position).get("title"));
                            i.putExtra("ders", "sosyal");

                            Log.d(tag, "onItemClick: " + items.get(position).get("url"));
                            startActivity(i);
                        }
                        // The listener is replaced on each tap, so onAdClosed opens the row
                        // captured by the most recent tap.
                        interstitialAd.setAdListener(new AdListener()
                        {
                            @Override
                            public void onAdClosed()
                            {
                                // Same extras as the direct path above; the two blocks must change
                                // together.
                                Intent i = new Intent(SosyalMain.this, DenemeTest.class);
                                i.putExtra("urlgonder", (items.get(position).get("url")));
                                i.putExtra("position", position);
                                i.putExtra("baslik", items.get(position).get("title"));
                                i.putExtra("ders", "sosyal");

                                Log.d(tag, "onItemClick: " + items.get(position).get("url"));
                                startActivity(i);
                            }
                        });
                    }
                }
            });


        }


    }

}
