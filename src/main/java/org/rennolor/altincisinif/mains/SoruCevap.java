/*
 * Shows a question-and-answer web page inside a WebView, with a banner ad and an interstitial ad
 * offered on Back. onCreate loads the banner and sets up the WebView with a client that shows a
 * progress dialog while a page loads, hides four page elements once loading finishes, and opens
 * the Hata screen on a load error. It then creates the interstitial and starts its first load.
 * onBackPressed depends on web and interstitialAd having been set in onCreate: it shows the ad if
 * one is ready, and otherwise steps back through the page history before leaving.
 */
package org.rennolor.altincisinif.mains;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import org.rennolor.altincisinif.Hata;
import org.rennolor.altincisinif.R;

public class SoruCevap extends AppCompatActivity {
	InterstitialAd interstitialAd;
	private AdView adView;

	/**
	 * Each call sends a fresh interstitial request; interstitialAd must already have been created
	 * in onCreate.
	 */
	private void loadAd() {
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		adRequestBuilder.addTestDevice("7F41E038F8BDEE6F0AAC9F92C9ED6334");
		AdRequest mAdRequest = adRequestBuilder.build();
		interstitialAd.loadAd(mAdRequest);
	}

	@Override
	public void onBackPressed() {
		// isLoaded reports a load that has already finished, normally one started by onCreate or
		// by an earlier Back press.
		loadAd();
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			// With no ad ready, Back first walks the WebView history and leaves the activity only
			// when no earlier page remains.
			if (web.canGoBack()) {
				web.goBack();
			} else {
				super.onBackPressed();
			}
		}
		// Acts once the shown ad is closed: it takes the same history step, but with no history
		// left it opens MainActivity and finishes this screen instead of using the default Back.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				if (web.canGoBack()) {
					web.goBack();
				} else {
					Intent intent = new Intent(SoruCevap.this, MainActivity.class);
					startActivity(intent);
					finish();
				}
			}
		});
	}

	/**
	 * web and dialog are set in onCreate and used by the back handling, the WebView callbacks and
	 * onDestroy.
	 */
	WebView web;
	ProgressDialog dialog;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_soru_cevap);
		adView = (AdView) findViewById(R.id.adView);
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		adRequestBuilder.addTestDevice("7F41E038F8BDEE6F0AAC9F92C9ED6334");
		AdRequest mAdRequest = adRequestBuilder.build();
		adView.loadAd(mAdRequest);
		adView.setAdListener(new AdListener() {
			public void onAdFailedToLoad(int errorCode) {
			}
		});
		MobileAds.initialize(this, getString(R.string.admobID));

		final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setIcon(R.drawable.logo);
		actionBar.setTitle("Soru-Cevap");
		web = (WebView) findViewById(R.id.web);
		WebSettings ayar = web.getSettings();
		// JavaScript must be enabled for the javascript: URLs in onPageFinished to run.
		ayar.setJavaScriptEnabled(true);
		dialog = ProgressDialog.show(this, "Soru Cevap", "Bekleyiniz...", true);
		web.setWebViewClient(new WebViewClient());
		web.setWebChromeClient(new WebChromeClient());
		web.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				try {
					// Each element is hidden by setting its inline style to display:none; the
					// dialog is closed only after these four calls.
					view.loadUrl("javascript:document.getElementById(\"ads1\").setAttribute(\"style\",\"display:none;\");");
					view.loadUrl("javascript:document.getElementById(\"ads2\").setAttribute(\"style\",\"display:none;\");");
					view.loadUrl("javascript:document.getElementById(\"ads3\").setAttribute(\"style\",\"display:none;\");");
					view.loadUrl("javascript:document.getElementById(\"ads4\").setAttribute(\"style\",\"display:none;\");");
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				} catch (Exception e) {
				}
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// Every navigation, including link clicks inside the page, reopens the dialog that
				// onPageFinished closes.
				if (!dialog.isShowing()) {
					dialog.show();
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// On a load error the user is told to check the connection and sent to the Hata
				// screen, which opens on top of this activity.
				Toast.makeText(SoruCevap.this.getApplicationContext(), "Yüklenemedi! İnternet bağlantınızı kontrol edin.",
						Toast.LENGTH_LONG).show();
				Intent intent = new Intent(SoruCevap.this, Hata.class);
				startActivity(intent);
			}
		});
		// The start page always comes from the sorucevap string resource, so recreating the
		// activity reloads that page rather than the one last viewed.
		web.loadUrl(getString(R.string.sorucevap));
		MobileAds.initialize(this, getString(R.string.admobID));

		// The interstitial is created here and its first request sent, so that a later Back press
		// may find an ad ready.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.gecisID));
		loadAd();
	}

	@Override
	protected void onDestroy() {
		// The progress dialog belongs to this activity's window, so it is closed with it.
		dialog.dismiss();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.sorucevap, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent;
		switch (item.getItemId()) {
		// Share button clicked
			case R.id.paylas:
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				String shareText = "Bu uygulamayı çok beğendim sende dene " + getString(R.string.playLink);
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
				shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
				startActivity(Intent.createChooser(shareIntent, "Paylaş"));
				return true;
			// Rate button clicked
			case R.id.puanver:
				Uri uri = Uri.parse(getString(R.string.playLink));
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(goToMarket);
				return true;
			case R.id.yenile:
				// recreate rebuilds the activity, which runs onCreate again with a new dialog,
				// page load and ad requests.
				this.recreate();
				return true;
			case R.id.anasayfa:
				// MainActivity is started on top of this screen without finishing it.
				intent = new Intent(SoruCevap.this, MainActivity.class);
				startActivity(intent);
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
}
