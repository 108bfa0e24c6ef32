/*
 * Shows the English worksheets embedded in a static HTML string as a card list, with each card's
 * solved state read from the default SharedPreferences, and opens the chosen worksheet in
 * AlistirmaViewer when a network connection is present. onCreate sets up the action bar, a banner
 * ad and an interstitial ad, then starts LinkLoaderTask. The task's background step parses the
 * HTML with Jsoup and fills the shared entries list, and its main-thread step binds that list to
 * the ListView through a SimpleAdapter and installs the click handler. Back presses go through the
 * interstitial ad: a loaded ad is shown and closing it leads to AlistirmaMain, otherwise the
 * default back handling runs. onDestroy cancels the loading task.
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
import org.rennolor.altincisinif.R;

public class AlistirmaIngilizceMain extends AppCompatActivity {
    /**
     * Created in onCreate before the first requestAd call; requestAd and onBackPressed dereference
     * it without a null check, so it must exist before either runs.
     */
    InterstitialAd interstitialAd;
    /**
     * Kept so onDestroy can cancel the task it started; onCreate assigns it, so it is set whenever
     * onDestroy runs.
     */
    AsyncTask loadTask;
    /**
     * One map per worksheet with the keys title, url, low and resim. List index, anchor index and
     * ListView position are the same number, which the click handler relies on.
     */
    ArrayList<HashMap<String, String>> entries;
    private ListView listView;
    private AdView adView;
    /**
     * Replaced with a fresh instance on every item click rather than built once.
     */
    ConnectionChecker networkChecker;

    // Worksheet links for every subject; only the #ingilizce section is listed here.
    String html = "<div id=\"content\" class=\"cf\">\t<div id=\"turkce\" class=\"frontier-widget\"><div class=\"maddelist\"><ul><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-aGFpbkdKS21aWmc\" title=\"5n1k\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-eEVhMld0TmJOLUk\" title=\"Ana düşünce-Konu-Ana duygu\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-MUZPT0hYLXd1dlU\" title=\"Anagram Bulmaca\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-M3VUQ3BqWFoybXc\" title=\"Anka Kuşu ve Oduncu\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-M2VVd3dzYUl5ODA\" title=\"Anlamlarına Göre Cümleler(Konu Anlatımı)\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-MWJqY1dydExWTnM\" title=\"Anlamlı ve Kurallı Cümle\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-UVhLQl9xWDd5X1k\" title=\"Depremle Birlikte Yaşamak Etkinliği\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-S0NKUExnSG9sREk\" title=\"Deyimler ve Özellikleri\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-dHJVSWpjSkdDMk0\" title=\"Duygusal ve Abartılı Anlatım (Test)\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-b2xZWF96Wk1mZlk\" title=\"Duygusal ve Abartılı İfadeler Etkinliği\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-SDdZdXVhR21zbXM\" title=\"Ek Kök 1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-V01HX3JDNzF6TzQ\" title=\"Ek Kök 2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-ZHBEWXUza2ZjLUk\" title=\"Ek Kök 3\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-aklRX2djQkZwNVk\" title=\"Ek Kök 4\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-amxISHg0QjB5Znc\" title=\"Eş ve Zıt Anlam Bulmacası\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-NTdnS1NLeU54Qk0\" title=\"Genel Tekrar\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-UnNyNkRORkltZTA\" title=\"Grafik Yorumlama\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-N0FQaXdKUmVwcG8\" title=\"Hal Ekleri\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-emJxSm0zMDY1SFU\" title=\"İkilemeler\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-V1lqU05tLXh4Mzg\" title=\"Okuma Becerileri 1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-ZHFSUDlWbjZiUG8\" title=\"Okuma Becerileri 2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bnpLUnhidldrem8\" title=\"Okuma Becerileri 3\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-T1AzcXBwalJ2WGc\" title=\"Okuma Becerileri 4\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-cTkxbkZJaGlJNVE\" title=\"Okuma Becerileri 5\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-ZDV5UlctYktVbE0\" title=\"Yapım Ekleri ile Kelime Türetme\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-VnViM3BtcDJLY1E\" title=\"Yazılı Anlatım Çalışmalarında Dikkat Edilecekler\"></a></center></ul> </div> </div></div>" +
            "<div id=\"content\" class=\"cf\">\t<div id=\"matematik\" class=\"frontier-widget\"><div class=\"maddelist\"><ul><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-NW1aNjVuRHdQdFU\" title=\"5.Sınıf Matematik Ardışık Sayılarla Toplama-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-dlY0OFdlZWFqaU0\" title=\"5.Sınıf Matematik Aritmetik Ortalama Etkinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-ZG1qU3VvbWRFdE0\" title=\"5.Sınıf Matematik Basamak ve Bölükler Etkinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bzlKWjNYQzNyS2s\" title=\"5.Sınıf Matematik Basamak ve Bölükler Etkinlik-2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-aXJpQ3RYYlFkY2M\" title=\"5.Sınıf Matematik Bileşik Kesirlerle Bölme-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-VXBLXzJkWG85ejA\" title=\"5.Sınıf Matematik Bileşik Kesirlerle Çarpma -1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-elJ2dUtOTUUwa0E\" title=\"5.Sınıf Matematik Bileşik Kesirlerle Çıkarma-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-UFlBN2lMXzdzMUU\" title=\"5.Sınıf Matematik Bileşik Kesirlerle Toplama-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-aEFJRXhJM2pVMXM\" title=\"5.sınıf Matematik Çıkarma Problemleri\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bktFelVETW55VDQ\" title=\"5.Sınıf Matematik Doğal Sayılar Okuma Yazma-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-WG5SckJaNmJzRkE\" title=\"5.Sınıf Matematik Doğal Sayılar Problemler-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-a2c4QWRzWkQwcjA\" title=\"5.Sınıf Matematik Doğal Sayılar Problemler-2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-akdPQnFXbGUxbGM\" title=\"5.Sınıf Matematik Doğal Sayılar Test\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-WS1qb3lnTUZfMHc\" title=\"5.Sınıf Matematik Karma Test\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bEZ3VXExRlBQTTg\" title=\"5.Sınıf Matematik Ondalık Kesirler Etinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bU9DVlpnNy1hV2s\" title=\"5.Sınıf Matematik Tam Sayılı Kesirlerle Bölme-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-VmlCdXU4bnZPT2s\" title=\"5.Sınıf Matematik Tam Sayılı Kesirlerle Çarpma-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-T3pRMFVhX2VwaEk\" title=\"5.Sınıf Matematik Tam Sayılı Kesirlerle Çıkarma-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-dHUtaGJxdkdmblU\" title=\"5.Sınıf Matematik Tam Sayılı Kesirlerle Toplama-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-ODduRC16NTZMWFE\" title=\"5.Sınıf Matematik Üslü Sayılar\"></a></center></ul> </div> </div></div>" +
            "<div id=\"content\" class=\"cf\">\t<div id=\"sosyalbil\" class=\"frontier-widget\"><div class=\"maddelist\"><ul><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-ZUxwMVRfZ0xyNU0\" title=\"Adım Adım Türkiye Etkinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-ZndjUFhMbmFhd1E\" title=\"Adım Adım Türkiye Etkinlik-2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bXo0bWtDbHZFUlU\" title=\"5.Sınıf Sosyal Bilgiler Adım Adım Türkiye Etkinlik-3\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bjliX0V6MmJJSlE\" title=\"Atatürk İlkeleri Etkinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-SWNkVm5NX0U0aDg\" title=\"Atatürk İlkeleri Etkinlik-2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-Q0VXQWpHQ1dlZTg\" title=\"Atatürk İnkilapları Etkinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-aF93SUFVRjBPdlU\" title=\"Atatürk İnkilapları Etkinlik-2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-SUVRQXFsQXg1dUU\" title=\"Atatürk İnkilapları Etkinlik-3\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-M3lVOVlMTjN1UEU\" title=\"Bölgemizi Tanıyalım Etkinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-RHF4OFNOWE5qMWs\" title=\"Bölgemizi Tanıyalım Etkinlik-2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-NXhXeGJZWFI1WDA\" title=\"Bölgemizi Tanıyalım Etkinlik-3\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-OWgzeDRjVFAya0k\" title=\"Bölgemizi Tanıyalım Etkinlik-4\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-Y3hVY0dtS3RKaFk\" title=\"Bölgemizi Tanıyalım Soru-Cevap-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-RlFHbjJzbUs5dlU\" title=\"Bölgemizi Tanıyalım Soru-Cevap-2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-MDN0eXdvNDZMUzA\" title=\"Dağlarımız Etkinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-T05hV1BxQ2ZvclU\" title=\"Doğal Afetler Etkinlik-3\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-dzJ3S0M0LXNUM2s\" title=\"Gerçekleşen Düşler Soru-Cevap-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-UHVxWG1hX1lTbHM\" title=\"Haklarımı Öğreniyorum Etkinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-MjZmLWt6ejR3alE\" title=\"Haklarımı Öğreniyorum Etkinlik-2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-WjJhdVViTHBFb0E\" title=\"Haklarımı Öğreniyorum Etkinlik-3\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-QXVkSWpxVlFVaTA\" title=\"Ovalarımız Etkinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-ZzAxMFVuVDJvNlE\" title=\"Platolarımız Etkinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-WXZ3TndNWEJZTUk\" title=\"Ürettiklerimiz Etkinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-WnVMSnlxZnI2eEk\" title=\"Ürettiklerimiz Etkinlik-2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-eGJtaFU2TWZvdTQ\" title=\"Ürettiklerimiz Etkinlik-3\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-N3RnaWtoeFhQcFU\" title=\"Ürettiklerimiz Etkinlik-4\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-dXJhS1dQVXhnWTQ\" title=\"Ürettiklerimiz Soru-Cevap-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-eUhySkhTa2tGVkk\" title=\"Toplum İçin Çalışanlar Soru-Cevap-1\"></a></center></ul> </div> </div></div>" +
            "<div id=\"content\" class=\"cf\">\t<div id=\"fen\" class=\"frontier-widget\"><div class=\"maddelist\"><ul><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bmNlUHNoa3JtakE\" title=\"Canlıların Dünyası Soru-Cevap-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-Q2Fjd3hhNmdfcGM\" title=\"Canlıların Dünyasını Gezelim Etkinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-UFlvQVBhdXAwMHc\" title=\"Canlıların Dünyasını Gezelim Etkinlik-2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-YmxFcHNBYjFpdm8\" title=\"Kuvvet ve Hareket Etkinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-THVhLWlYaTVjbHM\" title=\"Maddenin Değişimi Etkinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-aW4xeHFBSmdVaUU\" title=\"Maddenin Değişimi Etkinlik-2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-LVJuUGx5aGp3UmM\" title=\"Maddenin Değişimi Etkinlik-3\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-M0hoLU1GRDRYMlU\" title=\"Vücudumuzun Bilmecesi Etkinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-c1BobmpBblJac3c\" title=\"Vücudumuzun Bilmecesi Etkinlik-2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-Ml9tajZ5MmRodk0\" title=\"Vücudumuzun Bilmecesi Etkinlik-3\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-R2x4UlZqbHpPV0U\" title=\"Vücudumuzun Bilmecesi Etkinlik-4\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-VVc5dXBveWdJeVU\" title=\"Vücudumuzun Bilmecesi Etkinlik-5\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bUtNS1RGWjZ0REE\" title=\"Vücudumuzun Bilmecesi Soru-Cevap-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-TkVjOXZiRHh1NW8\" title=\"Yaşamımızdaki Elektrik Etkinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-cHR3ZFY0UWhkb0k\" title=\"Yaşamımızdaki Elektrik Etkinlik-2\"></a></center></ul> </div> </div></div>" +
            "<div id=\"content\" class=\"cf\">\t<div id=\"ingilizce\" class=\"frontier-widget\"><div class=\"maddelist\"><ul><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-WU9TUmNVRno5Tkk\" title=\"1. Ünite - My Daily Routine (Günlük Rutinlerim) Kelimeleri\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-VFJjOWFXR2E2LWs\" title=\"2. Ünite - My Town (Şehrim) Kelimeleri\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-Q3hSNHVBRllYMk0\" title=\"3. Ünite - Hello (Merhaba) Kelimeleri\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-WVUxV2VkWFNBTWc\" title=\"4. Ünite - Games and Hobbies (Oyunlar ve Hobiler) Kelimeleri\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-RTVzSWgwZXV1dzQ\" title=\"5. Ünite - Health (Sağlık) Kelimeleri\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-c3poM1FDc3poczQ\" title=\"6. Ünite - Movies (Filmler) Kelimleleri\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-UFBUel83c3MyaGs\" title=\"7. Ünite - Party Time (Parti Zamanı) Kelimeleri\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-VWRIU1AtYXdNd2M\" title=\"8. Ünite - Fitness (Zindelik) Kelimeleri\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-eElVYXd6aDZfa28\" title=\"9. Ünite - The Animal Shelter (Hayvan Barınağı) Kelimeleri\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-ek1zbFlBTWtTY00\" title=\"10. Ünite - Festivals (Bayramlar) Kelimeleri\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-OGdnNnAzbGVPV28\" title=\"Bayramlar-Festivals-Calisma-Kagidi\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-T3pEUlZrcmtBcDQ\" title=\"Kisisel-Ozellikler-Personal-Qualties\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-b3dSdUhSZ3psRVE\" title=\"Parti-Cesitleri-Party-Types\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-c21PZFQtMGRyUmM\" title=\"Renkler-Colours\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-Y082eEVxZDJONXM\" title=\"Saatler-Telling-The-Time\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-WUV5a1lDb1UzOXc\" title=\"Simple-Present-Tense-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bnk1bkt1RUFmMnM\" title=\"Simple-Present-Tense-2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-RV80X3NjcW1sbFk\" title=\"Ulkeler-Milletler\"></a></center></ul> </div> </div></div>" +
            "<div id=\"content\" class=\"cf\">\t<div id=\"din\" class=\"frontier-widget\"><div class=\"maddelist\"><ul><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-RDhqekx4Nnl1NlU\" title=\"Allah inanci 1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-Qk02bFRxTzN1eDg\" title=\"Allah inanci 2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-YXBSSGk3bTQtTTQ\" title=\"Allah inanci 3\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-c1hkNjVmRzlMbGs\" title=\"Hz. Muhammed-ve-aile-hayati 1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-TTVpQXh0dzNKT1E\" title=\"Hz. Muhammed-ve-aile-hayati 2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-cUV6U2d5eHdidzg\" title=\"Hz. Muhammed-ve-aile-hayati 3\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-b29wZDZQQ2ZhNXc\" title=\"Hz. Muhammed-ve-aile-hayati 4\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-NlNSYzZVaUVGMFE\" title=\"Hz. Muhammed-ve-aile-hayati 5\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-U3g1aTNSdU9HNXc\" title=\"Hz. Muhammed-ve-aile-hayati 6\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bVNGT09qVW1fZ3c\" title=\"Hz. Muhammed-ve-aile-hayati 7\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-SWtpSDdGMXRaeGc\" title=\"Hz. Muhammed-ve-aile-hayati 8\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-SDdIR0J3bUZtVDA\" title=\"Hz. Muhammed-ve-aile-hayati 9\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-ZG9ZUnNpb3hYTVk\" title=\"İbadet-konusunda-bilgilenelim 1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-VEQ4alJCR3FWNEE\" title=\"İbadet-konusunda-bilgilenelim 2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bWtyNHZGWHFhdTQ\" title=\"İbadet-konusunda-bilgilenelim 3\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-cmlLaVFvb014YlE\" title=\"Kuran-i-kerimin-temel-egitici-nitelikleri 1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-Y0hrQlAyQkhhNXc\" title=\"Kuran-i-kerimin-temel-egitici-nitelikleri 2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bEYxV01WdlgxVUE\" title=\"Kuran-i-kerimin-temel-egitici-nitelikleri 3\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-YlBBWjhXZEE5SGc\" title=\"Sevinc-ve-uzuntulerimizi-paylasalim 1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-akpGM0ZvQjJpYVk\" title=\"Sevinc-ve-uzuntulerimizi-paylasalim 2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-MlFfUkNFT0hVT28\" title=\"Sevinc-ve-uzuntulerimizi-paylasalim 3\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-U1pEX0Q3NW5ROHM\" title=\"Sevinc-ve-uzuntulerimizi-paylasalim 4\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-RnZjU2JkU2pNTnc\" title=\"Sevinc-ve-uzuntulerimizi-paylasalim 5\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-Z1Z1UGRLMS1tQm8\" title=\"Sevinc-ve-uzuntulerimizi-paylasalim 6\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-M3lZYmlab3Z2Z00\" title=\"Sevinc-ve-uzuntulerimizi-paylasalim 7\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-Rll3bk4xajI2aUk\" title=\"Sevinc-ve-uzuntulerimizi-paylasalim 8\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-NHJDcC1fTXB3ekk\" title=\"Sevinc-ve-uzuntulerimizi-paylasalim 9\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-eU5zVWJ1S3BrWlE\" title=\"Vatanimizi-ve-milletimizi-seviyoruz 1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-Q0dPb19Wa0xCTW8\" title=\"Vatanimizi-ve-milletimizi-seviyoruz 2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-OXg5WDdtNEdzQzQ\" title=\"Vatanimizi-ve-milletimizi-seviyoruz 3\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-c0pkSGtUemRDcmc\" title=\"Vatanimizi-ve-milletimizi-seviyoruz 4\"></a></center></ul> </div> </div></div>";
    /**
     * Tag for this class's debug log lines, taken from MainActivity's simple class name.
     */
    private String logTag = MainActivity.class.getSimpleName();
    /**
     * Builds a request that registers one test device and starts loading into interstitialAd.
     * Loading is asynchronous, so isLoaded() turns true only some time after this returns; that is
     * why it is called ahead of need, in onCreate and on back presses.
     */
    private void requestAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("7F35B97FEEDA23737FE2BE0D1AB7D35C");
        AdRequest adRequest = builder.build();
        interstitialAd.loadAd(adRequest);
    }
    @Override
    public void onBackPressed() {
        // With an ad ready, the press shows the ad instead of leaving; the screen change then
        // happens in onAdClosed below. show() returns before the user closes the ad, so the
        // listener attached a few lines down is in place by the time the close event fires.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // No ad ready: the normal back behaviour finishes this activity, and a new ad is
            // requested.
            super.onBackPressed();
            requestAd();
        }
        // Requests an ad for the next back press on either branch.
        requestAd();
        // Installs a new listener on each back press, replacing the one set on the previous press.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Navigates explicitly to AlistirmaMain instead of relying on the back stack, then
                // finish() takes this screen out of the stack so AlistirmaMain is what remains.
                Intent intent = new Intent(AlistirmaIngilizceMain.this, AlistirmaMain.class);

                startActivity(intent);
                finish();
                requestAd();
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order in this method matters: the layout must be set before any findViewById, entries
        // must exist before the task adds to it, and listView must be found before the task's
        // onPostExecute uses it.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_deneme);

        // The action bar can be null when the theme provides none, so every call on it is guarded.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setIcon(R.drawable.logo);
            actionBar.setTitle("Ingilizce");
            actionBar.setSubtitle("Alıştırma ve Etkinlikler");


        }

        // Fresh list for this activity instance; LinkLoaderTask appends to it and the adapter
        // reads from it.
        entries = new ArrayList<>();
        // Initializes the Mobile Ads SDK with the app ID from resources before either ad view or
        // the interstitial loads.
        MobileAds.initialize(this, getString(R.string.admobID));

        // Banner ad: loads once with a request that registers the same test device as requestAd.
        adView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("7F35B97FEEDA23737FE2BE0D1AB7D35C");
        AdRequest adviewRequest = adRequestBuilder.build();
        adView.loadAd(adviewRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        });
        listView = (ListView) findViewById(R.id.list);
        // The interstitial gets its unit ID from resources; it must be set before loadAd in
        // requestAd is called.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gecisID));

        requestAd();
        // Starts the background load; the list stays empty until onPostExecute binds the adapter.
        loadTask = new LinkLoaderTask().execute();
    }


    @Override
    protected void onDestroy() {
        // If the task is still running, cancelling it means onPostExecute is not called, so no
        // adapter or click listener is attached to a destroyed activity; true also interrupts the
        // worker thread.
        loadTask.cancel(true);

        super.onDestroy();
    }

    /**
     * The annotation only silences the lint warning about this inner class holding a reference to
     * the activity; the cancel in onDestroy keeps its onPostExecute from running after the
     * activity is gone.
     */
    @SuppressLint("StaticFieldLeak")
    private class LinkLoaderTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            try {

                // "#ingilizce" matches the div with that id, so the other subject sections in the
                // same string are skipped; "a" then picks its descendant anchors in document
                // order, 18 in the string as shown.
                org.jsoup.select.Elements anchorElements = org.jsoup.Jsoup.parse(html)
                        .select("#ingilizce")
                        .select("a");
                anchorElements.attr("href");

                // The index i is both the suffix of this worksheet's preference keys and its list
                // position. Reordering or inserting anchors in html would therefore pair
                // worksheets with other worksheets' stored results.
                for (int i = 0; i < anchorElements.size(); i++) {
                    // getDefaultSharedPreferences returns the same shared instance for the app
                    // context, so fetching it inside the loop reads the same store each time.
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

                    // Each value is stored as a string under the fixed prefix plus i. A worksheet
                    // with nothing stored reads the default shown here, and the count fields read
                    // "0".
                    final String cozuldumu = prefs.getString("alistirmaingcozuldumu" + i, "Çözülmedi");
                    final String dogru = prefs.getString("alistirmaingdogru" + i, "0");
                    final String yanlis = prefs.getString("alistirmaingyanlis" + i, "0");
                    final String puan = prefs.getString("alistirmaingpuan" + i, "0");
                    Log.d(logTag, "cozuldumu " + cozuldumu);
                    Log.d(logTag, "gelendogru " + dogru + "" + yanlis + "" + puan);
                    Log.d("jsoup", " " + anchorElements.get(i).attr("href"));
                    Log.d("title", anchorElements.get(i).attr("title"));

                    HashMap<String, String> item = new HashMap<>();

                    // The title comes from the anchor's title attribute, not its text; the anchors
                    // in html have no text.
                    String title =  anchorElements.get(i).attr("title");
                    String title1;
                    String title2;
                    String title3;
                    // Strips fixed phrases from the display title. replaceAll takes a regex, so
                    // the "." in "5.Sınıf" matches any single character; "5. Sınıf", with a space
                    // after the dot, has two characters between "5" and "Sınıf" and is removed
                    // separately on the next step. Example: "5.Sınıf Renkler" becomes " Renkler",
                    // with a leading space because nothing trims it. None of the English titles
                    // shown contain these phrases, so they pass through unchanged.
                    title1 = title.replaceAll("Testi Çöz","");
                    title2 = title1.replaceAll("İngilizce","");
                    title3 = title2.replaceAll("5.Sınıf","");
                    String title4;
                    title4 = title3.replaceAll("5. Sınıf","");

                    // href is the worksheet address that the click handler forwards to the viewer.
                    String adres = anchorElements.get(i).attr("href");

                    // title feeds the card's name view and the viewer's title extra, url feeds the
                    // click handler, and low puts the stored solved text on the card.
                    item.put("title", title4);
                    item.put("url", adres);
                    item.put("low", cozuldumu);

                    // Exact string match: only the stored value "Çözüldü" selects the dogru
                    // drawable; the default and any other stored text select yanlis.
                    if (cozuldumu.equals("Çözüldü"))
                    {
                        // The drawable id is stored as a string because SimpleAdapter's map holds
                        // strings here. For an ImageView, SimpleAdapter parses the string as an
                        // integer and calls setImageResource with it.
                        item.put("resim", String.valueOf(R.drawable.dogru));

                    }
                    else
                    {
                        item.put("resim", String.valueOf(R.drawable.yanlis));
                    }
                    // Added in loop order, which keeps list position equal to i.
                    entries.add(item);
                }

                // Logs the anchor count; it matches entries.size() only when no exception cut the
                // loop short.
                Log.d("jsoup", "size: " + anchorElements.size());


            } catch (Exception e) {
                e.printStackTrace();
            }

            // The result type is Void, so null is the only value to return; onPostExecute ignores
            // its argument and reads entries.
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // SimpleAdapter pairs keys and view ids by position: "title" fills R.id.name, "low"
            // fills R.id.email, and "resim" at index 4 fills R.id.person_photo with the icon. The
            // adapter reads entries directly, so items added to entries later would not show
            // without a data-change notification.
            SimpleAdapter adapter = new SimpleAdapter(AlistirmaIngilizceMain.this, entries, R.layout.cardview,
                    new String[]{"title", "low", "yanlis", "puan", "resim","dogru", "yanlis", "puan"},
                    new int[]{R.id.name, R.id.email, R.id.mobile,R.id.change, R.id.person_photo,R.id.dogru});

            listView.setAdapter(adapter);
            // The list has no header views, so position indexes entries directly.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    networkChecker= new ConnectionChecker(AlistirmaIngilizceMain.this);
                    // Checked on every tap, not once at load time. With no connection the tap only
                    // shows a long toast and the viewer is not opened.
                    if (!networkChecker.isConnected()) {
                        Toast.makeText(getApplicationContext(),"İnternet bağlantınız yok,kontrol edip tekrar deneyin.",Toast.LENGTH_LONG).show();
                    } else {
                        Intent intent = new Intent(AlistirmaIngilizceMain.this, AlistirmaViewer.class);
                        // Extras for the viewer: the worksheet URL, the title already stripped of
                        // the fixed phrases, and the subject tag "ingilizce".
                        intent.putExtra("urlgonder", entries.get(position).get("url"));
                        // position equals the loop index i used in this worksheet's preference
                        // keys in doInBackground.
                        intent.putExtra("position", position);
                        intent.putExtra("baslik", entries.get(position).get("title"));
                        intent.putExtra("ders", "ingilizce");
                        Log.d(logTag, "onItemClick: " + entries.get(position).get("url"));
                        AlistirmaIngilizceMain.this.startActivity(intent);
                    }
                }
            });
        }
    }
}
