/*
 * Shows a statistics screen built from answer counts kept in the default SharedPreferences. For
 * each subject it shows the number of questions solved, right and wrong, plus a success percentage
 * and the overall totals. It pays one-time mission points, saves a combined score under "scorer",
 * and can submit that score to a Play Games leaderboard. All of this runs once, in order, inside
 * onCreate: ads, counts, percentages, mission checks with recreate(), the score write, then the
 * score read-back and the button wiring. onBackPressed returns to MainActivity, first showing the
 * interstitial when one has loaded.
 */
package org.rennolor.altincisinif.mains;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import org.rennolor.altincisinif.ConnectionChecker;
import org.rennolor.altincisinif.R;

/**
 * Only onCreate and onBackPressed act on the fields, and onBackPressed needs interstitialAd, which
 * onCreate creates.
 */
public class Istatistik extends AppCompatActivity {
    private AdView adView;
    InterstitialAd interstitialAd;
    ConnectionChecker networkChecker;
    /**
     * Stays null when there was no connection while onCreate ran, and the leaderboard button
     * checks for that.
     */
    GoogleApiClient gamesClient;
    private String tag=Istatistik.class.getSimpleName();

    @Override
    public void onBackPressed() {
        // When interstitialAd.isLoaded() is true, the ad is shown and MainActivity is opened from
        // onAdClosed instead of right away. The listener is attached after show() on every back
        // press.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // No ad is ready, so MainActivity opens at once; finish() removes this screen from the
            // back stack.
            Intent mainActivityIntent = new Intent(this, MainActivity.class);
            startActivity(mainActivityIntent);
            finish();
        }
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // setAdListener replaces the earlier listener, so repeated back presses still
                // leave only one navigation on close.
                Intent mainIntent = new Intent(Istatistik.this, MainActivity.class);
                startActivity(mainIntent);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_istatistik);
        MobileAds.initialize(this, getString(R.string.admobID));

        // Created and loaded in onCreate so the ad has the whole visit to load before the user
        // presses back.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gecisID));


        adView = (AdView) findViewById(R.id.adView);


        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Add a test device to show Test Ads
        adRequestBuilder.addTestDevice("7F41E038F8BDEE6F0AAC9F92C9ED6334");
        // A single built request loads both the banner and the interstitial.
        AdRequest adRequest =adRequestBuilder.build();
        adView.loadAd(adRequest);
        interstitialAd.loadAd(adRequest);

        adView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        });
        MobileAds.initialize(this, getString(R.string.admobID));



        // Each subject has four views, filled below: solved, correct, wrong and percentage.
        TextView tc=(TextView)findViewById(R.id.cozulenturkce);
        TextView dt=(TextView)findViewById(R.id.dogruturkce);
        TextView yt=(TextView)findViewById(R.id.yanlisturkce);
        TextView otu=(TextView)findViewById(R.id.oranturkce);

        TextView mc=(TextView)findViewById(R.id.cozulenmatematik);
        TextView dm=(TextView)findViewById(R.id.dogrumatematik);
        TextView ym=(TextView)findViewById(R.id.yanlismatematik);
        TextView om=(TextView)findViewById(R.id.oranmatematik);

        TextView sc=(TextView)findViewById(R.id.cozulensosyal);
        TextView ds=(TextView)findViewById(R.id.dogrusosyal);
        TextView ys=(TextView)findViewById(R.id.yanlissosyal);
        TextView ortalamasoy=(TextView)findViewById(R.id.oransosyal);

        TextView fc=(TextView)findViewById(R.id.cozulenfen);
        TextView df=(TextView)findViewById(R.id.dogrufen);
        TextView yf=(TextView)findViewById(R.id.yanlisfen);
        TextView oraf=(TextView)findViewById(R.id.oranfen);

        TextView ic=(TextView)findViewById(R.id.cozuleningilizce);
        TextView dİ=(TextView)findViewById(R.id.dogruingilizce);
        TextView yi=(TextView)findViewById(R.id.yanlisingilizce);
        TextView ortalamai=(TextView)findViewById(R.id.oraningilizce);

        TextView dnich=(TextView)findViewById(R.id.cozulendin);
        TextView dnicd=(TextView)findViewById(R.id.dogrudin);
        TextView dnicy=(TextView)findViewById(R.id.yanlisdin);
        TextView dnicort=(TextView)findViewById(R.id.orandin);

        TextView bc=(TextView)findViewById(R.id.cozulenbilisim);
        TextView db=(TextView)findViewById(R.id.dogrubilisim);
        TextView yb=(TextView)findViewById(R.id.yanlisbilisim);
        TextView ortalamabilisim=(TextView)findViewById(R.id.oranbilisim);


        TextView toplamcozulentest=(TextView)findViewById(R.id.cozulentoplam);
        TextView toplamdp=(TextView)findViewById(R.id.dogrutoplam);
        TextView toplamyp=(TextView)findViewById(R.id.yanlistoplam);
        TextView oranort=(TextView)findViewById(R.id.orantoplam);

        TextView gununPuanView=(TextView)findViewById(R.id.gununtestipuan);
        TextView gorevPuanView=(TextView)findViewById(R.id.gorevlerpuan);



        // Every key falls back to 0, so a fresh install shows zeros and skips every percentage.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        int dogruturkce = prefs.getInt("dogruturkce", 0); //0 is gecici deger(default )
        int yanlisturkce = prefs.getInt("yanlisturkce", 0); //0 is default

        int dogrumatematik=prefs.getInt("dogrumatematik",0);
        int yanlismatematik=prefs.getInt("yanlismatematik",0);

        int dogrusosyal=prefs.getInt("dogrusosyal",0);
        int yanlissosyal=prefs.getInt("yanlissosyal",0);

        int dogrufen=prefs.getInt("dogrufen",0);
        int yanlisfen=prefs.getInt("yanlisfen",0);

        int dogruingilizce=prefs.getInt("dogruingilizce",0);
        int yanlisingilizce=prefs.getInt("yanlisingilizce",0);


        int dogrudin=prefs.getInt("dogrudin",0);
        int yanlisdin=prefs.getInt("yanlisdin",0);

        int dogrubilisim=prefs.getInt("dogrubilisim",0);
        int yanlisbilisim=prefs.getInt("yanlisbilisim",0);


        // The "gununpuan" value is shown here and later added into the stored score.
        int gunpuan=prefs.getInt("gununpuan", 0);

        gununPuanView.setText(String.valueOf(gunpuan));

        Log.d(tag,"gununtestipuan"+gunpuan);

        //doğruları yaz
        dt.setText(String.valueOf(dogruturkce));
        dm.setText(String.valueOf(dogrumatematik));
        ds.setText(String.valueOf(dogrusosyal));
        df.setText(String.valueOf(dogrufen));
        dnicd.setText(String.valueOf(dogrudin));
        dİ.setText(String.valueOf(dogruingilizce));
        db.setText(String.valueOf(dogrubilisim));

        //yanlışları yaz
        yt.setText(String.valueOf(yanlisturkce));
        ym.setText(String.valueOf(yanlismatematik));
        ys.setText(String.valueOf(yanlissosyal));
        yf.setText(String.valueOf(yanlisfen));
        dnicy.setText(String.valueOf(yanlisdin));
        yi.setText(String.valueOf(yanlisingilizce));
        yb.setText(String.valueOf(yanlisbilisim));

        //çözülenler yaz
        int turkce=dogruturkce+yanlisturkce;
        tc.setText(String.valueOf(turkce));
        int mat=dogrumatematik+yanlismatematik;
        mc.setText(String.valueOf(mat));
        int sos=dogrusosyal+yanlissosyal;
        sc.setText(String.valueOf(sos));
        int fen=dogrufen+yanlisfen;
        fc.setText(String.valueOf(fen));
        int ing=dogruingilizce+yanlisingilizce;
        ic.setText(String.valueOf(ing));
        int din=dogrudin+yanlisdin;
        dnich.setText(String.valueOf(din));
        int bili=dogrubilisim+yanlisbilisim;
        bc.setText(String.valueOf(bili));

        // turkce already holds the Turkish pair, so each subject's correct and wrong counts are
        // added once. For example, 15 Turkish plus 10 maths counts give 25.
        int toplamcözülen=turkce+dogrumatematik+yanlismatematik+dogrusosyal+yanlissosyal+dogrufen+yanlisfen+dogruingilizce+yanlisingilizce+dogrudin+yanlisdin+dogrubilisim+yanlisbilisim;
        toplamcozulentest.setText(String.valueOf(toplamcözülen));

        int toplamdogru=dogruturkce+dogrumatematik+dogrusosyal+dogrufen+dogruingilizce+dogrudin+dogrubilisim;
        toplamdp.setText(String.valueOf(toplamdogru));

        int toplamyanlis=yanlisturkce+yanlismatematik+yanlissosyal+yanlisfen+yanlisingilizce+yanlisdin+yanlisbilisim;
        toplamyp.setText(String.valueOf(toplamyanlis));



        // The guard avoids dividing by zero when nothing has been solved; the view then keeps its
        // layout text.
        if (!(toplamcözülen==0)){
            // 100 divided by the solved count gives the percentage one question is worth.
            double soruBasinaYuzde= (100/(double)toplamcözülen);

            // Multiplying by the correct count and casting to int truncates the result. 7 correct
            // of 9 solved gives 11.11 × 7 = 77.77, shown as "%77". The parse of String.valueOf
            // only turns the int into a double.
            int toplamYuzde=(int) (soruBasinaYuzde*Double.parseDouble(String.valueOf(toplamdogru)));
            Log.d(tag,"ORANİLK"+soruBasinaYuzde+"   "+toplamYuzde);
            oranort.setText(String.valueOf("%"+toplamYuzde));
        }

        // Each subject is guarded on its correct count. A correct count above zero means the
        // solved count is above zero, so there is no division by zero. A subject with only wrong
        // answers keeps its layout text instead of showing "%0".
        if (!(dogruturkce==0)){
            otu.setText(String.valueOf("%"+ (int) (100/(double)turkce*Double.parseDouble(String.valueOf(dogruturkce)))));}

        if (!(dogrumatematik==0)){
            om.setText(String.valueOf("%"+ (int) (100/(double)mat*Double.parseDouble(String.valueOf(dogrumatematik)))));}

        if (!(dogrusosyal==0))  {
            ortalamasoy.setText(String.valueOf("%"+ (int) (100/(double)sos*Double.parseDouble(String.valueOf(dogrusosyal)))));}

        if (!(dogrufen==0))  {
            oraf.setText(String.valueOf("%"+ (int) (100/(double)fen*Double.parseDouble(String.valueOf(dogrufen)))));}

        if (!(dogruingilizce==0)){
            ortalamai.setText(String.valueOf("%"+(int)(100/(double)ing*Double.parseDouble(String.valueOf(dogruingilizce)))));}

        if (!(dogrudin==0))  {
            dnicort.setText(String.valueOf("%"+ (int) (100/(double)din*Double.parseDouble(String.valueOf(dogrudin)))));}

        if (!(dogrubilisim==0)){
            // The factors are in the other order, but double multiplication gives the same
            // product, so it matches the other subjects.
            ortalamabilisim.setText(String.valueOf("%"+ (int) (Double.parseDouble(String.valueOf(dogrubilisim))*(100/(double)bili))));}



        //görevi kontrol et tamamlanmışsa işaretle!
        SharedPreferences prefsl = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // Missions use flags: 0 means not yet paid and 1 means paid. prefsl opens the same default
        // preferences as prefs.
        int on = prefsl.getInt("on", 0); //0 is gecici deger(default )
        int elli = prefsl.getInt("elli", 0); //0 is default
        int yuz = prefsl.getInt("yuz", 0); //0 is gecici deger(default )
        int ikiyuz = prefsl.getInt("ikiyuz", 0); //0 is default
        int ucyuz = prefsl.getInt("ucyuz", 0); //0 is gecici deger(default )
        int besyuz = prefsl.getInt("besyuz", 0); //0 is default
        int bin = prefsl.getInt("bin", 0); //0 is gecici deger(default )
        int ucbin = prefsl.getInt("ucbin", 0); //0 is default

        // "gorevlertoplampuan" is the running mission total; the award blocks below are what add
        // to it.
        int puanGorev=prefsl.getInt("gorevlertoplampuan",0);
        prefs.getInt("scorer",0);

        // The dialog is built once, and its tick marks are set from the flags read above before
        // the button ever shows it.
        final Dialog d=new Dialog(this);
        d.setContentView(R.layout.gorevlerdialog);
        final ImageView onImage=(ImageView)d.findViewById(R.id.on);
        ImageView elliImage=(ImageView)d.findViewById(R.id.elli);
        ImageView yuzImage=(ImageView)d.findViewById(R.id.yuz);
        ImageView ikiyuzImage=(ImageView)d.findViewById(R.id.ikiyuz);
        ImageView ucyuzImage=(ImageView)d.findViewById(R.id.ucyuz);
        ImageView besyuzImage=(ImageView)d.findViewById(R.id.besyuz);
        ImageView binImage=(ImageView)d.findViewById(R.id.bin);
        ImageView ucbinImage=(ImageView)d.findViewById(R.id.ucbin);



        Log.d(tag,"gorevon"+on);
        // A flag of 1 gets the "dogru" drawable; any other value leaves the layout's image.
        if (on==1){
            onImage.setBackgroundResource(R.drawable.dogru);
        }

        if (elli==1){
            elliImage.setBackgroundResource(R.drawable.dogru);
        }
        if (yuz==1){
            yuzImage.setBackgroundResource(R.drawable.dogru);
        }
        if (ikiyuz==1){
            ikiyuzImage.setBackgroundResource(R.drawable.dogru);
        }
        if (ucyuz==1){
            ucyuzImage.setBackgroundResource(R.drawable.dogru);
        }
        if (besyuz==1){
            besyuzImage.setBackgroundResource(R.drawable.dogru);
        }
        if (bin==1){
            binImage.setBackgroundResource(R.drawable.dogru);
        }
        if (ucbin==1){
            ucbinImage.setBackgroundResource(R.drawable.dogru);
        }


        // One editor carries every mission write and the final score write.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();

        // A flag value of 1 marks a mission as paid so its points are not added again. Each award
        // adds its points to puanGorev, so two awards in one pass both count. commit() writes
        // synchronously, so the recreated activity reads the new flag and points.
        if (toplamcözülen>9 && on==0) {
            // This first mission counts total solved questions, right plus wrong, and needs at
            // least 10. The missions below count only correct answers.
            editor.putInt("on",1);
            editor.putInt("gorevlertoplampuan",puanGorev+=10);
            editor.commit();
            // recreate() only schedules a restart, so this onCreate keeps going. The later checks
            // and the score write still run in this pass, and the new instance sees the flag at 1
            // and pays nothing twice.
            recreate();
        }
        // Each mission is reached at its count of total correct answers (50, 100, 200, 300, 500,
        // 1000 and 3000) and stays reached above it, so a count that passes several at once pays
        // each of them.
        if (toplamdogru>49 && elli==0){
            // Example: 120 total correct, with elli and yuz both 0 and puanGorev 0, pays 50 here
            // and 100 below, leaving puanGorev at 150.
            editor.putInt("elli",1);
            editor.putInt("gorevlertoplampuan",puanGorev+=50);
            editor.commit();
            recreate();
        }
        if (toplamdogru>99&& yuz==0) {
            editor.putInt("yuz",1);
            editor.putInt("gorevlertoplampuan",puanGorev+=100);
            editor.commit();
            recreate();
        }
        if (toplamdogru>199 && ikiyuz==0) {
            editor.putInt("ikiyuz",1);
            editor.putInt("gorevlertoplampuan",puanGorev+=200);
            editor.commit();
            recreate();
        }
        if (toplamdogru>299 && ucyuz==0) {
            editor.putInt("ucyuz",1);
            editor.putInt("gorevlertoplampuan",puanGorev+=300);
            editor.commit();
            recreate();
        }
        if (toplamdogru>499 && besyuz==0) {
            editor.putInt("besyuz",1);
            editor.putInt("gorevlertoplampuan",puanGorev+=500);
            editor.commit();
            recreate();
        }
        if (toplamdogru>999 && bin==0) {
            editor.putInt("bin",1);
            editor.putInt("gorevlertoplampuan",puanGorev+=1000);
            editor.commit();
            recreate();
        }
        if (toplamdogru>2999 &&ucbin==0) {
            editor.putInt("ucbin",1);
            editor.putInt("gorevlertoplampuan",puanGorev+=3000);
            editor.commit();
            recreate();
        }

        //puan güncelle
        editor.putInt("scorer",(toplamdogru+gunpuan+puanGorev));
        // The score must be committed before the "scorer" read further down, so the screen and the
        // leaderboard get this pass's value.
        editor.commit();
        // Shows the mission total after any awards made in this pass.
        gorevPuanView.setText(String.valueOf(puanGorev));
        Button gorevdugme=(Button)findViewById(R.id.gorevbutton);
        gorevdugme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog's buttons get their listeners again on each open. setOnClickListener
                // replaces the old ones, so they don't pile up.
                d.setTitle("Görevler");

                Button kapat=(Button)d.findViewById(R.id.kapat);
                Button incele=(Button)d.findViewById(R.id.incele);

                incele.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

                kapat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // dismiss() only hides the dialog, so the same instance can open again on
                        // the next click.
                        d.dismiss();
                    }
                });

                d.show();
            }
        });


        // The games client is built only if ConnectionChecker reports a connection now. Otherwise
        // gamesClient stays null and the leaderboard button does nothing after its own connection
        // check.
        networkChecker=new ConnectionChecker(this);
        if (networkChecker.isConnected()) {
            GoogleApiClient.Builder gb= new GoogleApiClient.Builder(this);
            gb.addApi(Games.API);
            gb.addScope(Games.SCOPE_GAMES);
            // enableAutoManage links the client's connection to this activity's lifecycle. A
            // failure only logs and shows a toast.
            gb.enableAutoManage(Istatistik.this, new GoogleApiClient.OnConnectionFailedListener() {
                @Override
                public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
                    Log.e(tag, "Could not connect to Play games services");
                    Toast.makeText(Istatistik.this, "Giriş yapılamadı! Daha sonra tekrar deneyiniz.",
                            Toast.LENGTH_SHORT).show();
                }
            });
            gamesClient=gb.build();
        }

        //SCORE

        int score = prefsl.getInt("scorer", 0);
        // This reads back the value committed above, and the leaderboard listener captures it, so
        // the submitted score matches the one on screen.
        TextView skorView=(TextView)findViewById(R.id.finalscore);
        skorView.setText(String.valueOf(score));

        Button skorTablosuButton=(Button)findViewById(R.id.skortablosu);

        skorTablosuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Connectivity is checked again at click time, because it may have changed since
                // onCreate.
                networkChecker = new ConnectionChecker(Istatistik.this);
                if (!networkChecker.isConnected()) {
                    Toast.makeText(getApplicationContext(), "İnternet bağlantınız yok,kontrol edip tekrar deneyin.", Toast.LENGTH_LONG).show();
                } else if (gamesClient != null) {

                    // While still connecting, the click only shows a wait message. isConnected is
                    // false in that state, so nothing is submitted.
                    if (gamesClient.isConnecting()) {
                        Toast.makeText(Istatistik.this, "Giriş yapılıyor,bekleyiniz.", Toast.LENGTH_SHORT).show();

                    }

                    if (gamesClient.isConnected()) {
                        // This submits the captured score and then opens the leaderboard screen
                        // with request code 0. It runs only when gamesClient.isConnected() is true.
                        Games.Leaderboards.submitScore(gamesClient, getString(R.string.leaderboard_en_iyiler), score);
                        startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gamesClient,getString(R.string.leaderboard_en_iyiler)),0);

                    }
                }

            }
        });




    }
}
