/*
 * Shows the result of a finished test, taken from the launching intent's extras, and records it in
 * the default shared preferences. onCreate fills the score views and picks a feedback message from
 * the score band. It builds share links for several targets from the same counts. It then branches
 * on the ders extra. Each lesson branch writes per-test strings keyed by a lesson prefix plus the
 * position extra, adds to that lesson's running correct and wrong totals and to a shared scorer
 * total, and points the Testler button back to the lesson's list.
 */
package org.rennolor.altincisinif.mains;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.rennolor.altincisinif.R;

/**
 * Everything shown comes from the intent extras and only the log tag and banner view are kept in
 * fields, so a recreated screen rebuilds its views from the same intent.
 */
public class Sonuc extends AppCompatActivity {
	/**
	 * Log lines from this screen are tagged with MainActivity's simple name, not Sonuc's.
	 */
	private String logTag = MainActivity.class.getSimpleName();
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sonuc);

		// Counts are turned into strings here, whatever type they were stored as, and parsed back
		// to ints further down for the blank count, the feedback band and the running totals.
		Bundle bundle = getIntent().getExtras();
		final String title = (String) bundle.get("baslik");
		final String testdogru = String.valueOf(bundle.get("testdogru").toString());
		final String testyanlis = String.valueOf(bundle.get("testyanlis").toString());
		final String testsorusayisi = String.valueOf(bundle.get("testsorusayisi"));
		final String testpuan = String.valueOf(bundle.get("testpuan"));
		final String urlgonder = (String) bundle.get("urlgonder");
		final String gelensure = (String) bundle.get("sure");
		Log.d(logTag, "gelensure: " + gelensure);
		Log.d(logTag, "gelenbaslik: " + title);
		// position identifies the test within its lesson and is appended to every per-test
		// preference key below; for example, position 3 gives keys such as dogru3 or matpuan3.
		final String achilan = String.valueOf(bundle.get("position"));

		final TextView testdogruView = (TextView) findViewById(R.id.testdogru);
		final TextView testyanlisView = (TextView) findViewById(R.id.testyanlis);
		final TextView testbosView = (TextView) findViewById(R.id.testbos);
		final TextView testsoruView = (TextView) findViewById(R.id.testsorusayi);
		final TextView testpuanView = (TextView) findViewById(R.id.testpuan);
		final TextView testSureView = (TextView) findViewById(R.id.sure);
		final TextView testGorusView = (TextView) findViewById(R.id.testgorus);
		final Button cevapButton = (Button) findViewById(R.id.cevaplar);
		final Button testlerButton = (Button) findViewById(R.id.testler);
		final Button anaButton = (Button) findViewById(R.id.ana);

		final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setIcon(R.drawable.logo);
		actionBar.setTitle(" Sonuç");
		actionBar.setSubtitle(title);

		cevapButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Goes back to the screen that started this one through normal back handling, then
				// tells the user to keep pressing Back to step through earlier questions.
				Sonuc.this.onBackPressed();
				Toast.makeText(Sonuc.this, "Önceki soru için geri butonunu kullanınız", Toast.LENGTH_LONG).show();
			}
		});

		adView = (AdView) findViewById(R.id.adView);
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		adRequestBuilder.addTestDevice("7F41E038F8BDEE6F0AAC9F92C9ED6334");
		AdRequest adRequest = adRequestBuilder.build();
		// Load the banner ad
		adView.loadAd(adRequest);
		// The listener is attached after loadAd and ignores load failures, so a banner that fails
		// to load just leaves the ad view empty.
		adView.setAdListener(new AdListener() {
			public void onAdFailedToLoad(int errorCode) {
			}
		});
		MobileAds.initialize(this, getString(R.string.admobID));

		final Button paylasButton = (Button) findViewById(R.id.paylas);
		paylasButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The chooser offers every app that accepts plain text; the message holds the
				// title, correct count, wrong count and score.
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				String shareText = title + " testini " + testdogru + " doğru, " + testyanlis + " yanlış " + testpuan + " puan ile bitirdim.";
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Test Sonucum");
				shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
				startActivity(Intent.createChooser(shareIntent, "Paylaş"));
			}
		});

		final Button whatsButton = (Button) findViewById(R.id.whatsapp);
		whatsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				// Pinning the package makes startActivity throw ActivityNotFoundException when
				// that app is not installed, and the catch turns this into a short toast.
				sendIntent.setPackage("com.whatsapp");
				sendIntent.putExtra(
						Intent.EXTRA_TEXT,
						title + " testini " + testdogru + " doğru, " + testyanlis + " yanlış, " + testpuan + " puan"
								+ " ile bitirdim.Daha iyisini yapabilir misin? " + getString(R.string.playLink));

				try {
					startActivity(sendIntent);
				} catch (ActivityNotFoundException ex) {
					Toast.makeText(Sonuc.this, "Whatsapp uygulaması yüklü değil.", Toast.LENGTH_SHORT).show();
				}
			}
		});

		final Button twitterButton = (Button) findViewById(R.id.twitter);
		twitterButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Opens a web share URL with ACTION_VIEW in whatever app handles it; unlike the
				// other share messages, this text leaves out the wrong count.
				Uri url = Uri.parse("https://twitter.com/intent/tweet?original_referer=http://quizapp.example&source=tweetbutton"
						+ "&text=" + title + " testini " + testdogru + " doğru, " + testpuan + " puan ile bitirdim"
						+ "&url=" + getString(R.string.playLink) + "/&via=quizappexample");
				Intent intent = new Intent(Intent.ACTION_VIEW, url);
				startActivity(intent);
			}
		});

		final Button facebookButton = (Button) findViewById(R.id.face);
		facebookButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The fixed wording in the name parameter is already percent-encoded, and the link
				// parameter is the urlgonder extra passed in by the caller.
				Uri url = Uri
						.parse("https://www.facebook.com/dialog/feed?picture=http://quizapp.example/wp-content/themes/quiztheme/images/facebitti.png&app_id=YOUR_FACEBOOK_APP_ID"
								+ "&link="
								+ urlgonder
								+ "&name="
								+ testdogru
								+ "%20do%C4%9Fru,%20"
								+ testyanlis
								+ "%20yanl%C4%B1%C5%9F,%20"
								+ testpuan
								+ "%20puan%20ile%20"
								+ title
								+ "%20testini%20tamamlad%C4%B1m.Daha%20iyisini%20yapabilir%20misin?"
								+ "&redirect_uri=http://quizapp.example/%3Fdo%3Dclose");
				Intent intent = new Intent(Intent.ACTION_VIEW, url);
				startActivity(intent);
			}
		});

		anaButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Starts a new MainActivity on top of this one without finishing it, so Back from
				// there returns here.
				Intent intent = new Intent(Sonuc.this, MainActivity.class);
				startActivity(intent);
			}
		});

		Log.d(logTag, "Durum gelendogru" + testdogru);
		Log.d(logTag, "Durum gelenyanlis" + testyanlis);
		Log.d(logTag, "Durum gelensorusayi" + testsorusayisi);
		Log.d(logTag, "Durum gelenpuan" + testpuan);
		Log.d(logTag, "Durum position" + achilan);

		testdogruView.setText("Doğru:" + testdogru);
		testyanlisView.setText("Yanlış:" + testyanlis);
		// The blank count is derived rather than passed in: total minus correct plus wrong. For
		// example, 20 questions with 12 correct and 5 wrong shows Boş:3. Integer.valueOf throws
		// NumberFormatException if any of the three values is not an integer.
		testbosView.setText("Boş:"
				+ String.valueOf((Integer.valueOf(testsorusayisi) - (Integer.valueOf(testdogru) + Integer.valueOf(testyanlis)))));
		testsoruView.setText("Toplam:" + testsorusayisi);
		testSureView.setText("Kullanılan Süre: " + gelensure + " dk.");
		testpuanView.setText("Puan:" + testpuan);
		String gorus;
		//puanlara göre yapılacak işlem
		if (Integer.parseInt(testpuan) < 51 && Integer.parseInt(testpuan) >= 0) {
			gorus = "Başarılı olmak için daha fazla çalışmalısın.";
			testGorusView.setText(gorus);
		} else if (Integer.parseInt(testpuan) < 70 && Integer.parseInt(testpuan) >= 51) {
			gorus = "Daha çok çalışarak başarını yükseltebilirsin.";
			testGorusView.setText(gorus);
		} else if (Integer.parseInt(testpuan) < 85 && Integer.parseInt(testpuan) >= 70) {
			gorus = "Güzel! Konu eksiklerini gidererek daha çok test çözmelisin.";
			testGorusView.setText(gorus);
		} else if (Integer.parseInt(testpuan) < 100 && Integer.parseInt(testpuan) >= 85) {
			gorus = "Harika! Başarılısın daha çok test çözerek başarını arttırabilirsin.";
			testGorusView.setText(gorus);
		} else if (Integer.parseInt(testpuan) == 100) {
			gorus = "Mükemmel! Sen daha iyisini yapana kadar en iyisi bu. :)";
			testGorusView.setText(gorus);
		}

		// ders selects which branch below stores the result and must match one of the exact lesson
		// strings, including the spaced and accented Günün Testi.
		final String derssonuc = getIntent().getStringExtra("ders");
		// The editor and myPrefs use the same default preferences. Every total is read here before
		// any edit, and each branch writes the old total plus this test's value. A screen recreated
		// from saved state (a rotation) has already stored this test, so it writes nothing again.
		final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
		final SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// A default of 0 means the first test of a lesson starts that lesson's totals from zero.
		final int turkcedogrutoplam = myPrefs.getInt("dogruturkce", 0);
		final int turkceyanlistoplam = myPrefs.getInt("yanlisturkce", 0);
		//matematik başarı puanı
		final int matdogrutoplam = myPrefs.getInt("dogrumatematik", 0);
		final int matyanlistoplam = myPrefs.getInt("yanlismatematik", 0);
		//sosyal başarı puanı
		final int sosdogrutoplam = myPrefs.getInt("dogrusosyal", 0);
		final int sosyanlistoplam = myPrefs.getInt("yanlissosyal", 0);
		//fen başarı puanı
		final int fendogrutoplam = myPrefs.getInt("dogrufen", 0);
		final int fenyanlistoplam = myPrefs.getInt("yanlisfen", 0);
		//din başarı puanı
		final int dindogrutoplam = myPrefs.getInt("dogrudin", 0);
		final int dinyanlistoplam = myPrefs.getInt("yanlisdin", 0);
		//ingilizce başarı puanı
		final int ingdogrutoplam = myPrefs.getInt("dogruingilizce", 0);
		final int ingyanlistoplam = myPrefs.getInt("yanlisingilizce", 0);
		//bilişim başarı puanı
		final int biltdogrutoplam = myPrefs.getInt("dogrubilisim", 0);
		final int biltyanlistoplam = myPrefs.getInt("yanlisbilisim", 0);

		// gununpuan is the daily test's running total, and scorer sums correct answers across
		// every lesson and the daily test.
		final int gununtestipuan = myPrefs.getInt("gununpuan", 0);
		final int scorer = myPrefs.getInt("scorer", 0);
		// Each branch that reaches setOnClickListener assigns this; the final else returns first,
		// so an unmatched ders leaves the Testler button with no handler.
		android.view.View.OnClickListener listener;
		if (derssonuc.equals("turkce")) {
			// Türkçe per-test keys carry no lesson prefix, so cozuldumu3, dogru3 and the rest
			// belong to Türkçe test 3, while the other lessons prefix mat, sos, fen, ing, din or
			// bil.
			editor.putString("cozuldumu" + achilan, "Çözüldü");
			editor.putString("dogru" + achilan, testdogru);
			editor.putString("yanlis" + achilan, testyanlis);
			editor.putString("puan" + achilan, testpuan);
			editor.putString("sorusayi" + achilan, testsorusayisi);
			//türkçe toplam puan hesaplamak için
			editor.putInt("dogruturkce", turkcedogrutoplam + Integer.parseInt(testdogru));
			editor.putInt("yanlisturkce", turkceyanlistoplam + Integer.parseInt(testyanlis));
			editor.putInt("scorer", scorer + Integer.parseInt(testdogru));
			// This branch writes asynchronously with apply, while the other branches use commit,
			// which writes synchronously; both write to the same default preferences.
			if (savedInstanceState == null) editor.apply();
			// Sends Testler to the Türkçe test list; the branches' listeners differ only in the
			// activity they open.
			listener = new View.OnClickListener() {
				public void onClick(View arg0) {
					Intent intent = new Intent(Sonuc.this, TurkceMain.class);
					startActivity(intent);
				}
			};

		} else if (derssonuc.equals("matematik")) {
			// Same steps as the Türkçe branch, using mat-prefixed per-test keys and the matematik
			// totals.
			editor.putString("matcozuldumu" + achilan, "Çözüldü");
			editor.putString("matdogru" + achilan, testdogru);
			editor.putString("matyanlis" + achilan, testyanlis);
			editor.putString("matpuan" + achilan, testpuan);
			editor.putString("matsorusayi" + achilan, testsorusayisi);

			editor.putInt("dogrumatematik", matdogrutoplam + Integer.parseInt(testdogru));
			editor.putInt("yanlismatematik", matyanlistoplam + Integer.parseInt(testyanlis));
			editor.putInt("scorer", scorer + Integer.parseInt(testdogru));
			if (savedInstanceState == null) editor.commit();
			listener = new View.OnClickListener() {
				public void onClick(View arg0) {
					Intent intent = new Intent(Sonuc.this, MatematikMain.class);
					startActivity(intent);
				}
			};

		} else if (derssonuc.equals("sosyal")) {
			// Sosyal uses sos-prefixed per-test keys and adds to dogrusosyal and yanlissosyal.
			editor.putString("soscozuldumu" + achilan, "Çözüldü");
			editor.putString("sosdogru" + achilan, testdogru);
			editor.putString("sosyanlis" + achilan, testyanlis);
			editor.putString("sospuan" + achilan, testpuan);
			editor.putString("sossorusayi" + achilan, testsorusayisi);

			editor.putInt("dogrusosyal", sosdogrutoplam + Integer.parseInt(testdogru));
			editor.putInt("yanlissosyal", sosyanlistoplam + Integer.parseInt(testyanlis));
			editor.putInt("scorer", scorer + Integer.parseInt(testdogru));
			if (savedInstanceState == null) editor.commit();
			listener = new View.OnClickListener() {
				public void onClick(View arg0) {
					Intent intent = new Intent(Sonuc.this, SosyalMain.class);
					startActivity(intent);
				}
			};

		} else if (derssonuc.equals("fen")) {
			// Fen uses fen-prefixed per-test keys and adds to dogrufen and yanlisfen.
			editor.putString("fencozuldumu" + achilan, "Çözüldü");
			editor.putString("fendogru" + achilan, testdogru);
			editor.putString("fenyanlis" + achilan, testyanlis);
			editor.putString("fenpuan" + achilan, testpuan);
			editor.putString("fensorusayi" + achilan, testsorusayisi);

			editor.putInt("dogrufen", fendogrutoplam + Integer.parseInt(testdogru));
			editor.putInt("yanlisfen", fenyanlistoplam + Integer.parseInt(testyanlis));
			editor.putInt("scorer", scorer + Integer.parseInt(testdogru));
			if (savedInstanceState == null) editor.commit();
			listener = new View.OnClickListener() {
				public void onClick(View arg0) {
					Intent intent = new Intent(Sonuc.this, FenMain.class);
					startActivity(intent);
				}
			};

		} else if (derssonuc.equals("ingilizce")) {
			// İngilizce uses ing-prefixed per-test keys and adds to dogruingilizce and
			// yanlisingilizce.
			editor.putString("ingcozuldumu" + achilan, "Çözüldü");
			editor.putString("ingdogru" + achilan, testdogru);
			editor.putString("ingyanlis" + achilan, testyanlis);
			editor.putString("ingpuan" + achilan, testpuan);
			editor.putString("ingsorusayi" + achilan, testsorusayisi);

			editor.putInt("dogruingilizce", ingdogrutoplam + Integer.parseInt(testdogru));
			editor.putInt("yanlisingilizce", ingyanlistoplam + Integer.parseInt(testyanlis));
			editor.putInt("scorer", scorer + Integer.parseInt(testdogru));
			if (savedInstanceState == null) editor.commit();
			listener = new View.OnClickListener() {
				public void onClick(View arg0) {
					Intent intent = new Intent(Sonuc.this, IngilizceMain.class);
					startActivity(intent);
				}
			};

		} else if (derssonuc.equals("din")) {
			// Din uses din-prefixed per-test keys and adds to dogrudin and yanlisdin.
			editor.putString("dincozuldumu" + achilan, "Çözüldü");
			editor.putString("dindogru" + achilan, testdogru);
			editor.putString("dinyanlis" + achilan, testyanlis);
			editor.putString("dinpuan" + achilan, testpuan);
			editor.putString("dinsorusayi" + achilan, testsorusayisi);

			editor.putInt("dogrudin", dindogrutoplam + Integer.parseInt(testdogru));
			editor.putInt("yanlisdin", dinyanlistoplam + Integer.parseInt(testyanlis));
			editor.putInt("scorer", scorer + Integer.parseInt(testdogru));
			if (savedInstanceState == null) editor.commit();
			listener = new View.OnClickListener() {
				public void onClick(View arg0) {
					Intent intent = new Intent(Sonuc.this, DinMain.class);
					startActivity(intent);
				}
			};

		} else if (derssonuc.equals("bilisim")) {
			// Bilişim uses bil-prefixed per-test keys and adds to dogrubilisim and yanlisbilisim.
			editor.putString("bilcozuldumu" + achilan, "Çözüldü");
			editor.putString("bildogru" + achilan, testdogru);
			editor.putString("bilyanlis" + achilan, testyanlis);
			editor.putString("bilpuan" + achilan, testpuan);
			editor.putString("bilsorusayi" + achilan, testsorusayisi);

			editor.putInt("dogrubilisim", biltdogrutoplam + Integer.parseInt(testdogru));
			editor.putInt("yanlisbilisim", biltyanlistoplam + Integer.parseInt(testyanlis));
			editor.putInt("scorer", scorer + Integer.parseInt(testdogru));
			if (savedInstanceState == null) editor.commit();
			listener = new View.OnClickListener() {
				public void onClick(View arg0) {
					Intent intent = new Intent(Sonuc.this, BilisimMain.class);
					startActivity(intent);
				}
			};

		} else if (derssonuc.equals("Günün Testi")) {
			// Here correct answers count twice. For example, a stored gununpuan of 10 with 7 correct
			// stores gununpuan 24, and scorer also grows by 14.
			final int toplam = gununtestipuan + Integer.parseInt(testdogru) + Integer.parseInt(testdogru);
			// No per-test keys or wrong-answer totals are written for the daily test, only
			// gununpuan and scorer.
			editor.putInt("gununpuan", toplam);
			editor.putInt("scorer", (scorer + Integer.parseInt(testdogru)) + Integer.parseInt(testdogru));
			if (savedInstanceState == null) editor.commit();
			Log.d(logTag, "sonucders" + derssonuc);
			Log.d(logTag, "sonucgununtestipuan" + gununtestipuan + Integer.parseInt(testdogru) + Integer.parseInt(testdogru));
			Log.d(logTag, "sonucguntoplam" + toplam);
			// The daily test has no lesson list, so Testler leads to MainActivity.
			listener = new View.OnClickListener() {
				public void onClick(View arg0) {
					Intent intent = new Intent(Sonuc.this, MainActivity.class);
					startActivity(intent);
				}
			};

		} else {
			// Nothing is stored for an unmatched ders, and the Testler button is left without a
			// listener.
			return;
		}
		// Testler butonunun yönlendirmesini ayarliyoruz
		testlerButton.setOnClickListener(listener);
	}
}
