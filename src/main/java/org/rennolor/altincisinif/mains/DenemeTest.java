/*
 * Runs one multiple-choice test: an AsyncTask downloads the page named by the "urlgonder" extra
 * and parses it with Jsoup into question images or question texts, plus one answer map per
 * question. The buttons stay disabled until that parse ends. The zero-based index of the shown
 * question is kept as text in the sorutv view. The A–D handlers read that index to find the answer
 * map, while Next and Back move it and redraw the image or text. Correct and wrong counts, a
 * running score and a chronometer live in fields, and they go to Sonuc when Next passes the last
 * question. The back key, menu and ads lead to subject screens, a drawing screen or a share sheet.
 */
package org.rennolor.altincisinif.mains;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.rennolor.altincisinif.Hata;
import org.rennolor.altincisinif.HtmlFetcher;
import org.rennolor.altincisinif.R;

public class DenemeTest extends AppCompatActivity {
    Button optionAButton;
    Button optionBButton;
    Button optionCButton;
    Button optionDButton;
    Button backButton, nextButton;
    /**
     * questionIndexText and questionNumberText are both bound to R.id.sorutv in onCreate, so a
     * value written through one is the value read through the other.
     */
    TextView questionIndexText, questionNumberText, questionCounter, scoreView, correctCountView, wrongCountView;
    /**
     * Zero-based index of the shown question as last set by Next or Back. It stays 0 until the
     * first Next, which the Back handler treats as "on question 1".
     */
    int currentIndex;
    /**
     * Both counts are set to 0 in onCreate and afterwards are only incremented by the option
     * handlers. Going back to a question does not undo a count.
     */
    int correctCount;
    int wrongCount;
    /**
     * One map per question in page order, so index 0 is question 1. Keys cevapAA to cevapDD hold
     * the alt text of that question's four option markers, and the option whose value equals
     * "Doğru" is the right one.
     */
    ArrayList<HashMap<String, String>> answers;
    /**
     * One map per img element in the scroll container, in document order, with the image address
     * under "title". Index 0 is the first question's image.
     */
    ArrayList<HashMap<String, String>> imageUrls;
    /**
     * Set in onPostExecute: the image count in image mode, or the text entry count minus one in
     * text mode. It stays 0 when loading fails, and every division by it is guarded against that
     * case except the unreachable one.
     */
    int totalQuestions;
    PhotoView questionImage;
    ImageView smileyImage;
    /**
     * Boxed so that null can mean "detection never ran". onPostExecute takes a null that survives
     * its retry as a failed load.
     */
    Boolean imageMode;
    /**
     * Raw page HTML, kept so that onPostExecute can redo the image-mode detection if
     * doInBackground failed before it.
     */
    String pageHtml;
    String rawQuestionHtml;
    String currentQuestionText;
    /**
     * Log entries from this screen are tagged with MainActivity's simple name.
     */
    private String TAG = MainActivity.class.getSimpleName();
    private AdView mAdView;

    /**
     * Replaced by a new instance on every onResume. The unfinished-test dialog in onBackPressed
     * shows whichever instance is current.
     */
    InterstitialAd interstitialAd;

    // Metinde kelimenin tam (sınırlı) eşleşmesi var mı
    private boolean gorselmi(String parca, String cumle) {
        // cumle is inserted into the regex unquoted, so it must be a plain word. The \b on both
        // sides means a hit inside a longer word does not count. For example, "rennolor" matches
        // in "a/rennolor/b" but not in "testicozlar".
        Pattern p = Pattern.compile("\\b" + cumle + "\\b");
        Matcher m = p.matcher(parca);
        return m.find();
    }

    /**
     * Adds one registered test device id to the request and starts loading into interstitialAd. It
     * has to run after onResume has created interstitialAd and set its unit id, which is the only
     * place it is called.
     */
    private void requestNewInterstitial() {
        AdRequest.Builder adrequest = new AdRequest.Builder();
        {
            adrequest.addTestDevice("7F35B97FEEDA23737FE2BE0D1AB7D35C");
            AdRequest reklam = adrequest.build();
            interstitialAd.loadAd(reklam);
        }
    }

    @Override
    public void onBackPressed() {
        Bundle kontrol = getIntent().getExtras();
        final String position = String.valueOf(kontrol.get("position"));
        final String ders = String.valueOf(kontrol.get("ders"));
        // Completion is stored per subject under a subject prefix plus "cozuldumu" plus the test
        // position, with "cozulmedi" as the default. For example, maths test 3 reads
        // "matcozuldumu3".
        SharedPreferences cozulup = PreferenceManager.getDefaultSharedPreferences(this);
        String turkcebitis = cozulup.getString("cozuldumu" + position, "cozulmedi");
        String matbitis = cozulup.getString("matcozuldumu" + position, "cozulmedi");
        String sosbitis = cozulup.getString("soscozuldumu" + position, "cozulmedi");
        String fenbitis = cozulup.getString("fencozuldumu" + position, "cozulmedi");
        String ingbitis = cozulup.getString("ingcozuldumu" + position, "cozulmedi");
        String dinbitis = cozulup.getString("dincozuldumu" + position, "cozulmedi");
        String bilbitis = cozulup.getString("bilcozuldumu" + position, "cozulmedi");
        Intent subjectIntent;
        // A subject screen opens directly only when ders names that subject and its flag for this
        // position equals "Çözüldü". Every other case, including an unknown ders, shows the
        // unfinished-test dialog.
        if (turkcebitis.equals("Çözüldü") && ders.equals("turkce")) {
            subjectIntent = new Intent(this, TurkceMain.class);
        } else if (matbitis.equals("Çözüldü") && ders.equals("matematik")) {
            subjectIntent = new Intent(this, MatematikMain.class);
        } else if (sosbitis.equals("Çözüldü") && ders.equals("sosyal")) {
            subjectIntent = new Intent(this, SosyalMain.class);
        } else if (fenbitis.equals("Çözüldü") && ders.equals("fen")) {
            subjectIntent = new Intent(this, FenMain.class);
        } else if (ingbitis.equals("Çözüldü") && ders.equals("ingilizce")) {
            subjectIntent = new Intent(this, IngilizceMain.class);
        } else if (dinbitis.equals("Çözüldü") && ders.equals("din")) {
            subjectIntent = new Intent(this, DinMain.class);
        } else if (bilbitis.equals("Çözüldü") && ders.equals("bilisim")) {
            subjectIntent = new Intent(this, BilisimMain.class);
        } else {
            // The dialog comes from the dialog_custom layout. "İncele" leaves for the subject
            // screen, showing the interstitial first when one is loaded, and "Kapat" only closes
            // the dialog.
            final Dialog testbitis = new Dialog(this);
            testbitis.setContentView(R.layout.dialog_custom);
            testbitis.setTitle("Test Bitmedi!");
            Button btnincele = (Button) testbitis.findViewById(R.id.incele);
            Button btnkapat = (Button) testbitis.findViewById(R.id.kapat);
            btnincele.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While interstitialAd.isLoaded() is true, the subject screen opens only from
                    // onAdClosed below. Otherwise it opens at once.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();

                    } else {
                        Intent yon;
                        if (ders.equals("turkce")) {
                            yon = new Intent(DenemeTest.this, TurkceMain.class);
                        } else if (ders.equals("matematik")) {
                            yon = new Intent(DenemeTest.this, MatematikMain.class);
                        } else if (ders.equals("sosyal")) {
                            yon = new Intent(DenemeTest.this, SosyalMain.class);
                        } else if (ders.equals("fen")) {
                            yon = new Intent(DenemeTest.this, FenMain.class);
                        } else if (ders.equals("ingilizce")) {
                            yon = new Intent(DenemeTest.this, IngilizceMain.class);
                        } else if (ders.equals("din")) {
                            yon = new Intent(DenemeTest.this, DinMain.class);
                        } else if (ders.equals("bilisim")) {
                            yon = new Intent(DenemeTest.this, BilisimMain.class);
                        } else {
                            yon = new Intent(DenemeTest.this, MainActivity.class);
                        }
                        startActivity(yon);
                    }
                    // The listener is set in the same click that calls show(), so it is in place
                    // before the user can close the ad. onAdClosed then picks the same destination
                    // as the direct branch, with MainActivity for an unknown ders.
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent target;
                            if (ders.equals("turkce")) {
                                target = new Intent(DenemeTest.this, TurkceMain.class);
                            } else if (ders.equals("matematik")) {
                                target = new Intent(DenemeTest.this, MatematikMain.class);
                            } else if (ders.equals("sosyal")) {
                                target = new Intent(DenemeTest.this, SosyalMain.class);
                            } else if (ders.equals("fen")) {
                                target = new Intent(DenemeTest.this, FenMain.class);
                            } else if (ders.equals("ingilizce")) {
                                target = new Intent(DenemeTest.this, IngilizceMain.class);
                            } else if (ders.equals("din")) {
                                target = new Intent(DenemeTest.this, DinMain.class);
                            } else if (ders.equals("bilisim")) {
                                target = new Intent(DenemeTest.this, BilisimMain.class);
                            } else {
                                target = new Intent(DenemeTest.this, MainActivity.class);
                            }
                            startActivity(target);
                        }
                    });
                }


            });
            btnkapat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    testbitis.dismiss();
                }
            });
            testbitis.show();
            return;
        }
        // Reached only from the solved branches, since the dialog branch returns above.
        startActivity(subjectIntent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_denemetest);
        imageUrls = new ArrayList<>();
        answers = new ArrayList<>();
        // textQuestions is declared further down the class. It must be created here, before the
        // task below adds entries to it.
        textQuestions = new ArrayList<>();
        Intent intent = getIntent();
        final String baslik, ders;
        baslik = intent.getStringExtra("baslik");
        ders = intent.getStringExtra("ders");
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setIcon(R.drawable.logo);
            // The raw ders key is set first and then replaced with a display name by comparing
            // getTitle(). Keys outside the six listed, such as "din", stay as the raw key. A null
            // ders leaves getTitle() null, and the resulting exception is caught and printed.
            actionBar.setTitle(ders);
            actionBar.setSubtitle(baslik);

            try {
                if (actionBar.getTitle().equals("turkce")) {
                    actionBar.setTitle(" Türkçe");
                } else if (actionBar.getTitle().equals("matematik")) {
                    actionBar.setTitle(" Matematik");
                } else if (actionBar.getTitle().equals("sosyal")) {
                    actionBar.setTitle(" Sosyal Bilgiler");
                } else if (actionBar.getTitle().equals("fen")) {
                    actionBar.setTitle(" Fen Bilimleri");
                } else if (actionBar.getTitle().equals("ingilizce")) {
                    actionBar.setTitle(" İngilizce");
                } else if (actionBar.getTitle().equals("bilisim")) {
                    actionBar.setTitle(" Bilişim");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Started before the views below are looked up. That is enough because onPostExecute runs
        // later on the main thread, after onCreate has returned, so the button and text fields are
        // assigned by then.
        QuestionLoadTask questionLoader = new QuestionLoadTask();
        questionLoader.execute();


        backButton = (Button) findViewById(R.id.geri);
        nextButton = (Button) findViewById(R.id.ileri);
        optionAButton = (Button) findViewById(R.id.a);
        optionBButton = (Button) findViewById(R.id.b);
        optionCButton = (Button) findViewById(R.id.c);
        optionDButton = (Button) findViewById(R.id.d);
        questionNumberText = (TextView) findViewById(R.id.sorutv);
        questionCounter = (TextView) findViewById(R.id.hangisoru);
        scoreView = (TextView) findViewById(R.id.puan);
        correctCountView = (TextView) findViewById(R.id.dogrusayi);
        wrongCountView = (TextView) findViewById(R.id.yanlissayi);
        correctCount = 0;
        wrongCount = 0;
        smileyImage = (ImageView) findViewById(R.id.smiley);
        questionIndexText = (TextView) findViewById(R.id.sorutv);


        nextButton.setOnClickListener(new View.OnClickListener() {
            // These fields of the anonymous listener are set once, when onCreate creates it.
            // position becomes the string "null" if the extra is missing.
            Bundle extras = getIntent().getExtras();
            Intent intent = getIntent();
            final String position = (String.valueOf(extras.get("position")));

            @Override
            public void onClick(View arg0) {
                // sorutv holds the zero-based index of the shown question, so i is the index of
                // the next one. For example, with sorutv "0" on question 1, i becomes 1 and the
                // counter shows "2/N".
                int shownPosition = Integer.parseInt(questionIndexText.getText().toString());

                questionImage = (PhotoView) findViewById(R.id.soru);
                int i;
                i = shownPosition + 1;
                currentIndex = i;
                questionNumberText.setText(String.valueOf(i));

                Log.d(TAG, "ileri i: " + i);

                Log.d(TAG, "sizeeeee: " + imageUrls.size() + "    i=" + i);

                // With totalQuestions 10, pressing Next on the tenth question (index 9) gives i =
                // 10 and opens Sonuc. When loading failed and totalQuestions is 0, any Next goes
                // straight to results.
                if (i >= totalQuestions) {

                    String gidilecekyer = (String) (getIntent().getExtras().get("urlgonder"));
                    final Chronometer mediStopper = (Chronometer) findViewById(R.id.sure);
                    mediStopper.stop();
                    String elapsedTime = mediStopper.getText().toString();
                    Log.d(TAG, "sure" + elapsedTime);
                    Intent i2 = new Intent(DenemeTest.this, Sonuc.class);
                    i2.putExtra("testdogru", correctCount);
                    i2.putExtra("testyanlis", wrongCount);
                    if (totalQuestions != 0) {
                        // The score is an integer percentage of all questions, truncated. For
                        // example, 7 correct of 20 gives 35, and 2 of 3 gives 66. The extra is
                        // left out when totalQuestions is 0.
                        i2.putExtra("testpuan", String.valueOf(((correctCount * 100) / totalQuestions)));
                    }
                    i2.putExtra("position", position);
                    i2.putExtra("testsorusayisi", String.valueOf(totalQuestions));
                    i2.putExtra("sure", elapsedTime);
                    i2.putExtra("ders", ders);
                    i2.putExtra("baslik", baslik);
                    i2.putExtra("urlgonder", gidilecekyer);
                    startActivity(i2);
                } else {
                    // Image mode indexes imageUrls by i directly, because imageUrls is zero-based
                    // like the question index.
                    if (imageMode) {
                        RequestCreator olusan = Picasso
                                .get()
                                .load(imageUrls.get(i).get("title"));
                        olusan.placeholder(R.drawable.bekle);
                        olusan.error(R.drawable.hata);
                        olusan.into(questionImage);
                    } else {

                        if (i > totalQuestions) {
                            String gidilecekyer = (String) (getIntent().getExtras().get("urlgonder"));
                            final Chronometer mediStopper = (Chronometer) findViewById(R.id.sure);
                            mediStopper.stop();
                            String elapsedTime = (String) mediStopper.getText();
                            Log.d(TAG, "sure" + elapsedTime);
                            Intent i2 = new Intent(DenemeTest.this, Sonuc.class);
                            i2.putExtra("testdogru", correctCount);
                            i2.putExtra("testyanlis", wrongCount);
                            i2.putExtra("testpuan", String.valueOf(((correctCount * 100) / totalQuestions)));
                            i2.putExtra("position", position);
                            i2.putExtra("testsorusayisi", String.valueOf(totalQuestions));
                            i2.putExtra("sure", elapsedTime);
                            i2.putExtra("ders", ders);
                            i2.putExtra("baslik", baslik);
                            i2.putExtra("urlgonder", gidilecekyer);
                            startActivity(i2);
                        }
                        questionImage.setVisibility(View.GONE);
                        TextView yaziSoru = (TextView) findViewById(R.id.textsoru);
                        // textQuestions has an extra entry at index 0, so question index i sits at
                        // position i + 1. For example, i = 1 shows entry 2, which is question 2.
                        yaziSoru.setText(textQuestions.get(i + 1).get("yazisoru"));
                        Log.d(TAG, "TEXT İ: " + (i + 1));

                    }

                    // A new question starts with all four options in the accent colour and
                    // clickable again, and the feedback smiley hidden.
                    optionAButton.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    optionBButton.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    optionCButton.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    optionDButton.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    optionAButton.setClickable(true);
                    optionBButton.setClickable(true);
                    optionCButton.setClickable(true);
                    optionDButton.setClickable(true);
                    questionCounter.setText(String.valueOf(i + 1) + "/" + String.valueOf(totalQuestions));
                    smileyImage.setVisibility(View.GONE);

                }

            }
        });
        Log.d(TAG, "CEVAPLİSTA" + questionNumberText.getText().toString());
        // Scores the shown question against option A, using sorutv as the index into answers.
        optionAButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d(TAG, "TVGET "+questionNumberText.getText().toString());
                // Clicks on an index that has no answer map do nothing and leave the options
                // clickable.
                if (answers.size() > Integer.parseInt(questionNumberText.getText().toString())) {
                    if (answers.get(Integer.parseInt(questionNumberText.getText().toString())).get("cevapAA").equals("Doğru")) {
                        correctCount++;
                        Log.d(TAG, "DogruSay" + String.valueOf(correctCount));
                        correctCountView.setText(String.valueOf(correctCount));
                        optionAButton.setBackgroundColor(Color.parseColor("#5DB73D"));
                        optionAButton.setClickable(false);
                        optionBButton.setClickable(false);
                        optionCButton.setClickable(false);
                        optionDButton.setClickable(false);

                        // The running score uses all questions as its base, not the answered ones.
                        // For example, 3 correct of 20 shows 15.
                        if (totalQuestions != 0)
                            scoreView.setText(String.valueOf(((correctCount * 100) / (totalQuestions))));
                        smileyImage.setVisibility(View.VISIBLE);
                        smileyImage.setBackgroundResource(R.drawable.mutlu);

                    } else {
                        // The wrong branch increments only the wrong count. It colours the chosen
                        // option red and the option marked "Doğru" green, so the user sees the
                        // key. If no option is marked, nothing is recoloured.
                        int b = ++wrongCount;

                        wrongCountView.setText(String.valueOf(b));
                        correctCountView.setText(String.valueOf(correctCount));
                        if (answers.get(Integer.parseInt(questionNumberText.getText().toString())).get("cevapAA").equals("Doğru")) {

                            optionAButton.setBackgroundColor(Color.parseColor("#5DB73D"));

                        } else if (answers.get(Integer.parseInt(questionNumberText.getText().toString())).get("cevapBB").equals("Doğru")) {

                            optionAButton.setBackgroundColor(Color.parseColor("#B7272E"));
                            optionBButton.setBackgroundColor(Color.parseColor("#5DB73D"));

                        } else if (answers.get(Integer.parseInt(questionNumberText.getText().toString())).get("cevapCC").equals("Doğru")) {

                            optionAButton.setBackgroundColor(Color.parseColor("#B7272E"));
                            optionCButton.setBackgroundColor(Color.parseColor("#5DB73D"));

                        } else if (answers.get(Integer.parseInt(questionNumberText.getText().toString())).get("cevapDD").equals("Doğru")) {

                            optionAButton.setBackgroundColor(Color.parseColor("#B7272E"));
                            optionDButton.setBackgroundColor(Color.parseColor("#5DB73D"));

                        }
                    }
                    // All four options are locked after any scored answer, so one question cannot
                    // be counted twice. They are unlocked again only when Next moves on.
                    optionAButton.setClickable(false);
                    optionBButton.setClickable(false);
                    optionCButton.setClickable(false);
                    optionDButton.setClickable(false);
                }
            }


        });
        // Same scoring as option A, but checks cevapBB first and paints B red when it is wrong.
        optionBButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "TVGET "+questionNumberText.getText().toString());
                if (answers.size() > Integer.parseInt(questionNumberText.getText().toString())) {
                    if (answers.get(Integer.parseInt(questionNumberText.getText().toString())).get("cevapBB").equals("Doğru")) {

                        correctCount++;
                        Log.d(TAG, "DogruSay" + String.valueOf(correctCount));
                        correctCountView.setText(String.valueOf(correctCount));
                        optionBButton.setBackgroundColor(Color.parseColor("#5DB73D"));

                        optionAButton.setClickable(false);
                        optionBButton.setClickable(false);
                        optionCButton.setClickable(false);
                        optionDButton.setClickable(false);

                        if (totalQuestions != 0)
                            scoreView.setText(String.valueOf(((correctCount * 100) / (totalQuestions))));

                        smileyImage.setBackgroundResource(R.drawable.mutlu);
                        smileyImage.setVisibility(View.VISIBLE);


                    } else {
                        int b = ++wrongCount;
                        wrongCountView.setText(String.valueOf(b));
                        if (answers.get(Integer.parseInt(questionNumberText.getText().toString())).get("cevapAA").equals("Doğru")) {

                            optionAButton.setBackgroundColor(Color.parseColor("#5DB73D"));
                            optionBButton.setBackgroundColor(Color.parseColor("#B7272E"));

                        } else if (answers.get(Integer.parseInt(questionNumberText.getText().toString())).get("cevapBB").equals("Doğru")) {
                            optionBButton.setBackgroundColor(Color.parseColor("#5DB73D"));


                        } else if (answers.get(Integer.parseInt(questionNumberText.getText().toString())).get("cevapCC").equals("Doğru")) {

                            optionCButton.setBackgroundColor(Color.parseColor("#5DB73D"));

                            optionBButton.setBackgroundColor(Color.parseColor("#B7272E"));

                        } else if (answers.get(Integer.parseInt(questionNumberText.getText().toString())).get("cevapDD").equals("Doğru")) {


                            optionDButton.setBackgroundColor(Color.parseColor("#5DB73D"));
                            optionBButton.setBackgroundColor(Color.parseColor("#B7272E"));

                        }
                    }
                    optionAButton.setClickable(false);
                    optionBButton.setClickable(false);
                    optionCButton.setClickable(false);
                    optionDButton.setClickable(false);
                }
            }


        });
        // Same scoring as option A, but checks cevapCC first and paints C red when it is wrong.
        optionCButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "TVGET "+questionNumberText.getText().toString());
                if (answers.size() > Integer.parseInt(questionNumberText.getText().toString())) {
                    if (answers.get(Integer.parseInt(questionNumberText.getText().toString())).get("cevapCC").equals("Doğru")) {

                        correctCount++;
                        Log.d(TAG, "DogruSay" + String.valueOf(correctCount));
                        correctCountView.setText(String.valueOf(correctCount));
                        optionCButton.setBackgroundColor(Color.parseColor("#5DB73D"));


                        optionAButton.setClickable(false);
                        optionBButton.setClickable(false);
                        optionCButton.setClickable(false);
                        optionDButton.setClickable(false);


                        if (totalQuestions != 0)
                            scoreView.setText(String.valueOf(((correctCount * 100) / (totalQuestions))));

                        smileyImage.setBackgroundResource(R.drawable.mutlu);
                        smileyImage.setVisibility(View.VISIBLE);

                    } else {
                        int b = ++wrongCount;

                        wrongCountView.setText(String.valueOf(b));

                        if (answers.get(Integer.parseInt(questionNumberText.getText().toString())).get("cevapAA").equals("Doğru")) {

                            optionAButton.setBackgroundColor(Color.parseColor("#5DB73D"));
                            optionCButton.setBackgroundColor(Color.parseColor("#B7272E"));

                        } else if (answers.get(Integer.parseInt(questionNumberText.getText().toString())).get("cevapBB").equals("Doğru")) {

                            optionBButton.setBackgroundColor(Color.parseColor("#5DB73D"));
                            optionCButton.setBackgroundColor(Color.parseColor("#B7272E"));

                        } else if (answers.get(Integer.parseInt(questionNumberText.getText().toString())).get("cevapCC").equals("Doğru")) {
                            optionCButton.setBackgroundColor(Color.parseColor("#5DB73D"));

                        } else if (answers.get(Integer.parseInt(questionNumberText.getText().toString())).get("cevapDD").equals("Doğru")) {

                            optionDButton.setBackgroundColor(Color.parseColor("#5DB73D"));
                            optionCButton.setBackgroundColor(Color.parseColor("#B7272E"));

                        }
                    }
                    optionAButton.setClickable(false);
                    optionBButton.setClickable(false);
                    optionCButton.setClickable(false);
                    optionDButton.setClickable(false);
                }
            }


        });

        // Same scoring as option A, but checks cevapDD first and paints D red when it is wrong.
        optionDButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d(TAG, "TVGET "+questionNumberText.getText().toString());
                if (answers.size() > Integer.parseInt(questionNumberText.getText().toString())) {
                    if (answers.get(Integer.parseInt(questionNumberText.getText().toString())).get("cevapDD").equals("Doğru")) {
                        correctCount++;
                        Log.d(TAG, "DogruSay" + String.valueOf(correctCount));
                        correctCountView.setText(String.valueOf(correctCount));
                        optionDButton.setBackgroundColor(Color.parseColor("#5DB73D"));


                        optionAButton.setClickable(false);
                        optionBButton.setClickable(false);
                        optionCButton.setClickable(false);
                        optionDButton.setClickable(false);


                        if (totalQuestions != 0)
                            scoreView.setText(String.valueOf(((correctCount * 100) / (totalQuestions))));
                        smileyImage.setVisibility(View.VISIBLE);

                        smileyImage.setBackgroundResource(R.drawable.mutlu);
                    } else {
                        int b = ++wrongCount;

                        wrongCountView.setText(String.valueOf(b));

                        if (answers.get(Integer.parseInt(questionNumberText.getText().toString())).get("cevapAA").equals("Doğru")) {
                            optionAButton.setBackgroundColor(Color.parseColor("#5DB73D"));
                            optionDButton.setBackgroundColor(Color.parseColor("#B7272E"));

                        } else if (answers.get(Integer.parseInt(questionNumberText.getText().toString())).get("cevapBB").equals("Doğru")) {
                            optionBButton.setBackgroundColor(Color.parseColor("#5DB73D"));
                            optionDButton.setBackgroundColor(Color.parseColor("#B7272E"));
                        } else if (answers.get(Integer.parseInt(questionNumberText.getText().toString())).get("cevapCC").equals("Doğru")) {
                            optionCButton.setBackgroundColor(Color.parseColor("#5DB73D"));

                            optionDButton.setBackgroundColor(Color.parseColor("#B7272E"));

                        } else if (answers.get(Integer.parseInt(questionNumberText.getText().toString())).get("cevapDD").equals("Doğru")) {

                            optionDButton.setBackgroundColor(Color.parseColor("#5DB73D"));

                        }
                    }
                    optionAButton.setClickable(false);
                    optionBButton.setClickable(false);

                    optionCButton.setClickable(false);
                    optionDButton.setClickable(false);
                }

            }
        });
        // setOnClickListener makes a view clickable, so locking the buttons has to come after the
        // listeners are set. The buttons stay locked until onPostExecute, so no handler can read
        // lists that are still being filled.
        optionAButton.setClickable(false);
        optionBButton.setClickable(false);
        optionCButton.setClickable(false);
        optionDButton.setClickable(false);
        backButton.setClickable(false);
        nextButton.setClickable(false);
        Log.d(TAG, "HANGİSİ: ONCREATE");
    }

    /**
     * Fills pageHtml, imageMode, textQuestions, imageUrls and answers off the main thread, then
     * fixes totalQuestions and shows the first question in onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    private class QuestionLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                // The URL comes from the "urlgonder" extra. The same extra is passed on to Sonuc
                // when the test ends.
                String gidilecekyer = (String) (getIntent().getExtras().get("urlgonder"));


                HtmlFetcher sh = new HtmlFetcher();

                // Sayfayı almamızı sağlar
                pageHtml = sh.fetch(gidilecekyer);

                // A null page opens the Hata screen.
                if (pageHtml == null) {
                    Intent i2 = new Intent(DenemeTest.this, Hata.class);

                    startActivity(i2);

                }
                Element doc = Jsoup.parse(pageHtml);
                // Only img elements inside #mtq_scroll_items_container-1 count as question images.
                // Elements is an ArrayList of Element, so the assignment needs no conversion.
                ArrayList<Element> imageElements = doc.select("#mtq_scroll_items_container-1").select("img");

                // String.valueOf on the selection gives the outer HTML of the first question's
                // text div. That string is what the image-mode check looks at.
                rawQuestionHtml = String.valueOf(doc.select("#mtq_question_text-1-1"));
                String gelenhtmlparcasi = rawQuestionHtml;
                String cumle = "rennolor";

                // Image mode is chosen when "rennolor" appears as a whole word in the first
                // question's HTML. The whole test is then treated as image questions. An empty
                // selection gives an empty string and so text mode.
                imageMode = gorselmi(gelenhtmlparcasi, cumle);
                Log.d(TAG, "KONTROL" + rawQuestionHtml + "DURUM " + imageMode);


                Elements soruyaz;


                // Each element with class mtq_question_text counts as one text question. The count
                // bounds both the text loop and the text-mode answer loop.
                soruyaz = doc.select(".mtq_question_text");


                Log.d(TAG, "TEXTKACSORU" + soruyaz.size());
                // The loop runs from 0 to the question count inclusive, adding count + 1 entries.
                // Entry 0 holds whatever #mtq_question_text-0-1 selects, so question n sits at
                // index n. For example, 20 question divs give 21 entries and a totalQuestions of
                // 20.
                for (int a = 0; a < soruyaz.size() + 1; a++) {
                    HashMap<String, String> textsoru = new HashMap<>();
                    currentQuestionText = doc.select("#mtq_question_text-" + a + "-1").toString();
                    // Only these exact tag strings are removed, through replaceAll. Tags with
                    // other attributes, and HTML entities, stay in the text that is shown.
                    currentQuestionText = currentQuestionText.replaceAll("<div id=\"mtq_question_text-" + a + "-1\" class=\"mtq_question_text\">", "");
                    currentQuestionText = currentQuestionText.replaceAll("<strong>", "");
                    currentQuestionText = currentQuestionText.replaceAll("</strong>", "");
                    currentQuestionText = currentQuestionText.replaceAll("<p>", "");
                    currentQuestionText = currentQuestionText.replaceAll("</p>", "");
                    currentQuestionText = currentQuestionText.replaceAll("</div>", "");
                    currentQuestionText = currentQuestionText.replaceAll("<br>", "");
                    currentQuestionText = currentQuestionText.replaceAll("<br/>", "");
                    currentQuestionText = currentQuestionText.replaceAll("</br>", "");
                    Log.d(TAG, "TEXTSORU" + currentQuestionText);
                    textsoru.put("yazisoru", currentQuestionText);
                    textQuestions.add(textsoru);

                }


                // Image sources are stored in the same order as the elements, one map per image.
                for (int i = 0; i < imageElements.size(); i++) {
                    Element e = imageElements.get(i);
                    String el = e.attr("src");
                    HashMap<String, String> soru = new HashMap<>();
                    soru.put("title", el);

                    Log.d(TAG, "sorular1" + el);
                    imageUrls.add(soru);

                }

                // Answer maps are built for questions 1 to n. n is the image count in image mode
                // and the text question count otherwise, and the marker ids follow the pattern
                // mtq_marker-question-option-1. A missing marker gives an empty alt, which never
                // equals "Doğru".
                if (imageMode) {
                    for (int i = 1; i < imageElements.size() + 1; i++) {

                        Elements cevapA = doc.select("#mtq_marker-" + i + "-1-1");
                        String cvp = cevapA.attr("alt");

                        Elements cevapB = doc.select("#mtq_marker-" + i + "-2-1");
                        String cvpb = cevapB.attr("alt");

                        Elements cevapC = doc.select("#mtq_marker-" + i + "-3-1");
                        String cvpc = cevapC.attr("alt");

                        Elements cevapD = doc.select("#mtq_marker-" + i + "-4-1");
                        String cvpd = cevapD.attr("alt");

                        Log.d(TAG, "CEVAPA " + cevapA);
                        Log.d(TAG, "SORU " + i + "  CevapA  " + cvp);
                        Log.d(TAG, "SORU " + i + "  CevapB  " + cvpb);
                        Log.d(TAG, "SORU " + i + "  CevapC  " + cvpc);
                        Log.d(TAG, "SORU " + i + "  CevapD  " + cvpd);
                        HashMap<String, String> answer = new HashMap<>();

                        String cvptutu = cevapA.attr("alt");
                        String cvptutub = cevapB.attr("alt");
                        String cvptutuc = cevapC.attr("alt");
                        String cvptutud = cevapD.attr("alt");
                        answer.put("cevapAA", cvptutu);
                        answer.put("cevapBB", cvptutub);
                        answer.put("cevapCC", cvptutuc);
                        answer.put("cevapDD", cvptutud);

                        answers.add(answer);

                    }
                } else {
                    for (int i = 1; i < soruyaz.size() + 1; i++) {

                        Elements cevapA = doc.select("#mtq_marker-" + i + "-1-1");
                        String cvp = cevapA.attr("alt");

                        Elements cevapB = doc.select("#mtq_marker-" + i + "-2-1");
                        String cvpb = cevapB.attr("alt");

                        Elements cevapC = doc.select("#mtq_marker-" + i + "-3-1");
                        String cvpc = cevapC.attr("alt");

                        Elements cevapD = doc.select("#mtq_marker-" + i + "-4-1");
                        String cvpd = cevapD.attr("alt");

                        Log.d(TAG, "CEVAPA " + cevapA);
                        Log.d(TAG, "SORU " + i + "  CevapA  " + cvp);
                        Log.d(TAG, "SORU " + i + "  CevapB  " + cvpb);
                        Log.d(TAG, "SORU " + i + "  CevapC  " + cvpc);
                        Log.d(TAG, "SORU " + i + "  CevapD  " + cvpd);
                        HashMap<String, String> answer = new HashMap<>();

                        String cvptutu = cevapA.attr("alt");
                        String cvptutub = cevapB.attr("alt");
                        String cvptutuc = cevapC.attr("alt");
                        String cvptutud = cevapD.attr("alt");
                        answer.put("cevapAA", cvptutu);
                        answer.put("cevapBB", cvptutub);
                        answer.put("cevapCC", cvptutuc);
                        answer.put("cevapDD", cvptutud);

                        answers.add(answer);

                    }
                }

            } catch (
                    Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            // imageMode is still null only when doInBackground threw before detection. The check
            // is retried once on pageHtml, and a null or unparsable page leaves it null.
            if (imageMode == null) {
                try {
                    Element doc = Jsoup.parse(pageHtml);

                    rawQuestionHtml = String.valueOf(doc.select("#mtq_question_text-1-1"));
                    String gelenhtmlparcasi = rawQuestionHtml;
                    String cumle = "rennolor";

                    imageMode = gorselmi(gelenhtmlparcasi, cumle);
                    Log.d(TAG, "KONTROL" + rawQuestionHtml + "DURUM " + imageMode);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // A non-null imageMode picks which view is shown and how totalQuestions is counted.
            // Null goes to the failure toast and TestCozMain.
            if (imageMode != null) {


                if (imageMode) {
                    // In image mode the question count is the number of images, and the PhotoView
                    // shows image 0 while the text view is hidden.
                    totalQuestions = imageUrls.size();

                    PhotoView mPhotoView = (PhotoView) findViewById(R.id.soru);
                    mPhotoView.setVisibility(View.VISIBLE);
                    RequestCreator fotos = Picasso
                            .get()
                            .load(imageUrls.get(0).get("title"));
                    fotos.placeholder(R.drawable.bekle);
                    fotos.error(R.drawable.hata);

                    fotos.into(mPhotoView);

                    TextView yaziSoru = (TextView) findViewById(R.id.textsoru);
                    yaziSoru.setVisibility(View.GONE);


                } else {
                    try {

                        TextView yaziSoru = (TextView) findViewById(R.id.textsoru);
                        // The extra entry at index 0 is left out of the count, and entry 1 is the
                        // first question.
                        totalQuestions = textQuestions.size() - 1;


                        questionImage = (PhotoView) findViewById(R.id.soru);
                        questionImage.setVisibility(View.GONE);
                        yaziSoru.setText(textQuestions.get(1).get("yazisoru"));


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else {
                // On failure the user is sent to TestCozMain. The lines below still run, with
                // totalQuestions at 0.
                Toast.makeText(DenemeTest.this, "Soruları getiremedim. Tekrar deneyiniz.", Toast.LENGTH_SHORT).show();
                Intent diger = new Intent(DenemeTest.this, TestCozMain.class);
                startActivity(diger);
            }

            // The counter starts at question 1, which matches a sorutv index of 0.
            questionCounter.setText(String.valueOf(1) + "/" + String.valueOf(totalQuestions));

            // Unlocking all buttons here is what makes the test usable. Until now the lists were
            // not ready.
            optionAButton.setClickable(true);
            optionBButton.setClickable(true);
            optionCButton.setClickable(true);
            optionDButton.setClickable(true);
            backButton.setClickable(true);
            nextButton.setClickable(true);
            Log.d(TAG, "HANGİSİ: ONPOSTEXECUTE");


            // The timer starts only once questions are shown, so loading time is not counted. Next
            // stops it and sends its text to Sonuc as "sure".
            final Chronometer mediStopper = (Chronometer) findViewById(R.id.sure);
            mediStopper.start();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                PhotoView mPhotoView = (PhotoView) findViewById(R.id.soru);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    mPhotoView.setBackground(getResources().getDrawable(R.drawable.bekle));
                else
                    mPhotoView.setImageDrawable(getResources().getDrawable(R.drawable.bekle));


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Text of each question, stored under "yazisoru" and offset by one: index n is question n, and
     * index 0 comes from the -0-1 selector.
     */
    ArrayList<HashMap<String, String>> textQuestions;


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.testmenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.anasayfa:
                Intent homeIntent = new Intent(this, MainActivity.class);
                startActivity(homeIntent);
                return true;
            case R.id.puanver:
                String playLink = getString(R.string.playLink);
                Uri uri = Uri.parse(playLink);
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(rateIntent);
                return true;
            case R.id.paylas:
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String linksonu = getString(R.string.playLink);
                String pay = "Bu uygulamayı çok beğendim sende dene " + linksonu;
                String subject = getString(R.string.app_name);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);

                sendIntent.putExtra(Intent.EXTRA_TEXT, pay);
                startActivity(Intent.createChooser(sendIntent, "Paylaş"));
                return true;
            // recreate() rebuilds the activity, so onCreate runs again with fresh lists and counts
            // and starts a new download.
            case R.id.yenile:
                recreate();
                return true;
            case R.id.ciz:
                // Draws the scroll view holding the question into an ARGB_8888 bitmap of the same
                // size. It is then copied and passed to Cizim as PNG bytes in the "byteArray"
                // extra.
                ScrollView z = (ScrollView) findViewById(R.id.scsoru);
                Bitmap b = Bitmap.createBitmap(z.getWidth(), z.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);
                z.draw(c);
                Bitmap finalBitmap = Bitmap.createBitmap(b, 0, 0, z.getWidth(), z.getHeight());

                if (finalBitmap != null) {
                    try {
                        Intent intent = new Intent(this, Cizim.class);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();

                        // PNG is lossless, so the quality value of 50 has no effect on the bytes
                        // produced.
                        finalBitmap.compress(Bitmap.CompressFormat.PNG, 50, stream);
                        byte[] byteArray = stream.toByteArray();
                        intent.putExtra("byteArray", byteArray);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);


        // Banner load failures are ignored, so the screen works without the ad.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
            }
        });

        Log.d(TAG, "onResume: ONRESUME BAŞLADI");

        // The interstitial needs its unit id set before requestNewInterstitial loads it.
        MobileAds.initialize(this, getString(R.string.admobID));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.geriGecisID));
        requestNewInterstitial();



        Integer.parseInt(questionIndexText.getText().toString());

        // Back redraws the previous question with its answer key, and moves sorutv and
        // currentIndex back by one.
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                int suankiadet = Integer.parseInt(questionNumberText.getText().toString());
                // Reaching or passing the last question relabels Next as "SONÇ".
                if (suankiadet >= totalQuestions) {
                    Button btnileri = (Button) findViewById(R.id.ileri);
                    btnileri.setText("SONUÇ");
                }
                // currentIndex 0 means the first question is shown. For example, on question 3
                // (index 2), Back uses answers[1] and imageUrls[1] or text entry 2, shows "2/N",
                // and leaves index 1.
                if (currentIndex == 0) {
                    Toast.makeText(DenemeTest.this, "1.Sorudasınız.", Toast.LENGTH_SHORT).show();
                } else {

                    optionAButton = (Button) findViewById(R.id.a);
                    optionBButton = (Button) findViewById(R.id.b);
                    optionCButton = (Button) findViewById(R.id.c);
                    optionDButton = (Button) findViewById(R.id.d);
                    optionAButton.setBackgroundColor(Color.parseColor("#5b5959"));
                    optionBButton.setBackgroundColor(Color.parseColor("#5b5959"));
                    optionCButton.setBackgroundColor(Color.parseColor("#5b5959"));
                    optionDButton.setBackgroundColor(Color.parseColor("#5b5959"));

                    // currentIndex is clamped to totalQuestions so that answers.get(currentIndex -
                    // 1) stays within the list.
                    if (currentIndex > totalQuestions) {
                        currentIndex = totalQuestions;
                    }

                    // Back shows the key, not the user's earlier choice: the option marked "Doğru"
                    // is green and the other three are red. The options' clickable state is not
                    // changed here.
                    if (answers.get(currentIndex - 1).get("cevapAA").equals("Doğru")) {

                        optionAButton.setBackgroundColor(Color.parseColor("#5DB73D"));
                        optionBButton.setBackgroundColor(Color.parseColor("#B7272E"));

                        optionCButton.setBackgroundColor(Color.parseColor("#B7272E"));

                        optionDButton.setBackgroundColor(Color.parseColor("#B7272E"));


                    } else if (answers.get(currentIndex - 1).get("cevapBB").equals("Doğru")) {
                        optionAButton.setBackgroundColor(Color.parseColor("#B7272E"));
                        optionBButton.setBackgroundColor(Color.parseColor("#5DB73D"));


                        optionCButton.setBackgroundColor(Color.parseColor("#B7272E"));

                        optionDButton.setBackgroundColor(Color.parseColor("#B7272E"));


                    } else if (answers.get(currentIndex - 1).get("cevapCC").equals("Doğru")) {
                        optionAButton.setBackgroundColor(Color.parseColor("#B7272E"));
                        optionBButton.setBackgroundColor(Color.parseColor("#B7272E"));

                        optionCButton.setBackgroundColor(Color.parseColor("#5DB73D"));

                        optionDButton.setBackgroundColor(Color.parseColor("#B7272E"));


                    } else if (answers.get(currentIndex - 1).get("cevapDD").equals("Doğru")) {

                        optionAButton.setBackgroundColor(Color.parseColor("#B7272E"));
                        optionBButton.setBackgroundColor(Color.parseColor("#B7272E"));
                        optionCButton.setBackgroundColor(Color.parseColor("#B7272E"));
                        optionDButton.setBackgroundColor(Color.parseColor("#5DB73D"));

                    }
                    questionCounter.setText(String.valueOf(currentIndex) + "/" + String.valueOf(totalQuestions));
                    // Image mode uses the zero-based currentIndex - 1. Text mode uses
                    // currentIndex, because textQuestions is offset by one.
                    if (imageMode) {
                        RequestCreator imageRequest = Picasso
                                .get()
                                .load(imageUrls.get(currentIndex - 1).get("title"));
                        imageRequest.placeholder(R.drawable.bekle);
                        imageRequest.error(R.drawable.hata);
                        imageRequest.into(questionImage);
                    } else {
                        TextView yaziSoru = (TextView) findViewById(R.id.textsoru);
                        yaziSoru.setText(textQuestions.get(currentIndex).get("yazisoru"));
                    }


                    // sorutv follows currentIndex back, so the option handlers score the shown
                    // question and Next moves on to the one after it.
                    --currentIndex;
                    questionNumberText.setText(String.valueOf(currentIndex));
                }

            }
        });


    }

    @Override
    protected void onStart() {
        super.onStart();
    }

}
