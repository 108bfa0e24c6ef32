/*
 * Builds the science exercise list from the anchors under the element with id "fen" in an embedded
 * HTML block and lets the user open one in AlistirmaViewer. onCreate sets up the action bar, the
 * banner and interstitial ads, and the list view, then starts LoadItemsTask. That task parses the
 * HTML off the main thread and pairs each anchor's title and URL with a solved flag read from the
 * default SharedPreferences under a key ending in the anchor's index. It then binds the rows to
 * the list and sets a click handler that checks connectivity before launching the viewer. Pressing
 * back shows the interstitial if one is ready, and closing that ad returns to AlistirmaMain.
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

import org.rennolor.altincisinif.ConnectionChecker;
import org.rennolor.altincisinif.R;

/**
 * Activity that owns the shared state used by its inner task and listeners: items is filled in the
 * background and read on the UI thread, and listView and mInterstitialAd are created in onCreate
 * before anything uses them.
 */
public class AlistirmaFenMain extends AppCompatActivity {

    /**
     * Replaced with a new checker on every row click, so it holds no state between clicks.
     */
    ConnectionChecker connectionChecker;
    private ListView listView;

    /**
     * Six blocks with ids turkce, matematik, sosyalbil, fen, ingilizce and din, each a list of
     * anchors that have only href and title and no link text. Only the fen block, with fifteen
     * anchors, is read here. The order of its anchors fixes each row's index, and that index is
     * the suffix of the preference keys for the row. Reordering, inserting or removing anchors
     * therefore moves saved results onto different rows.
     */
    String htmlContent ="<div id=\"content\" class=\"cf\">" +
            "\t<div id=\"turkce\" class=\"frontier-widget\"><div class=\"maddelist\"><ul><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-aGFpbkdKS21aWmc\" title=\"5n1k\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-eEVhMld0TmJOLUk\" title=\"Ana düşünce-Konu-Ana duygu\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-MUZPT0hYLXd1dlU\" title=\"Anagram Bulmaca\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-M3VUQ3BqWFoybXc\" title=\"Anka Kuşu ve Oduncu\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-M2VVd3dzYUl5ODA\" title=\"Anlamlarına Göre Cümleler(Konu Anlatımı)\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-MWJqY1dydExWTnM\" title=\"Anlamlı ve Kurallı Cümle\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-UVhLQl9xWDd5X1k\" title=\"Depremle Birlikte Yaşamak Etkinliği\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-S0NKUExnSG9sREk\" title=\"Deyimler ve Özellikleri\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-dHJVSWpjSkdDMk0\" title=\"Duygusal ve Abartılı Anlatım (Test)\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-b2xZWF96Wk1mZlk\" title=\"Duygusal ve Abartılı İfadeler Etkinliği\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-SDdZdXVhR21zbXM\" title=\"Ek Kök 1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-V01HX3JDNzF6TzQ\" title=\"Ek Kök 2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-ZHBEWXUza2ZjLUk\" title=\"Ek Kök 3\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-aklRX2djQkZwNVk\" title=\"Ek Kök 4\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-amxISHg0QjB5Znc\" title=\"Eş ve Zıt Anlam Bulmacası\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-NTdnS1NLeU54Qk0\" title=\"Genel Tekrar\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-UnNyNkRORkltZTA\" title=\"Grafik Yorumlama\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-N0FQaXdKUmVwcG8\" title=\"Hal Ekleri\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-emJxSm0zMDY1SFU\" title=\"İkilemeler\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-V1lqU05tLXh4Mzg\" title=\"Okuma Becerileri 1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-ZHFSUDlWbjZiUG8\" title=\"Okuma Becerileri 2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bnpLUnhidldrem8\" title=\"Okuma Becerileri 3\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-T1AzcXBwalJ2WGc\" title=\"Okuma Becerileri 4\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-cTkxbkZJaGlJNVE\" title=\"Okuma Becerileri 5\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-ZDV5UlctYktVbE0\" title=\"Yapım Ekleri ile Kelime Türetme\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-VnViM3BtcDJLY1E\" title=\"Yazılı Anlatım Çalışmalarında Dikkat Edilecekler\"></a></center></ul> </div> </div></div>" +
            "<div id=\"content\" class=\"cf\">" +
            "\t<div id=\"matematik\" class=\"frontier-widget\"><div class=\"maddelist\"><ul><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-NW1aNjVuRHdQdFU\" title=\"5.Sınıf Matematik Ardışık Sayılarla Toplama-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-dlY0OFdlZWFqaU0\" title=\"5.Sınıf Matematik Aritmetik Ortalama Etkinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-ZG1qU3VvbWRFdE0\" title=\"5.Sınıf Matematik Basamak ve Bölükler Etkinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bzlKWjNYQzNyS2s\" title=\"5.Sınıf Matematik Basamak ve Bölükler Etkinlik-2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-aXJpQ3RYYlFkY2M\" title=\"5.Sınıf Matematik Bileşik Kesirlerle Bölme-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-VXBLXzJkWG85ejA\" title=\"5.Sınıf Matematik Bileşik Kesirlerle Çarpma -1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-elJ2dUtOTUUwa0E\" title=\"5.Sınıf Matematik Bileşik Kesirlerle Çıkarma-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-UFlBN2lMXzdzMUU\" title=\"5.Sınıf Matematik Bileşik Kesirlerle Toplama-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-aEFJRXhJM2pVMXM\" title=\"5.sınıf Matematik Çıkarma Problemleri\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bktFelVETW55VDQ\" title=\"5.Sınıf Matematik Doğal Sayılar Okuma Yazma-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-WG5SckJaNmJzRkE\" title=\"5.Sınıf Matematik Doğal Sayılar Problemler-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-a2c4QWRzWkQwcjA\" title=\"5.Sınıf Matematik Doğal Sayılar Problemler-2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-akdPQnFXbGUxbGM\" title=\"5.Sınıf Matematik Doğal Sayılar Test\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-WS1qb3lnTUZfMHc\" title=\"5.Sınıf Matematik Karma Test\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bEZ3VXExRlBQTTg\" title=\"5.Sınıf Matematik Ondalık Kesirler Etinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bU9DVlpnNy1hV2s\" title=\"5.Sınıf Matematik Tam Sayılı Kesirlerle Bölme-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-VmlCdXU4bnZPT2s\" title=\"5.Sınıf Matematik Tam Sayılı Kesirlerle Çarpma-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-T3pRMFVhX2VwaEk\" title=\"5.Sınıf Matematik Tam Sayılı Kesirlerle Çıkarma-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-dHUtaGJxdkdmblU\" title=\"5.Sınıf Matematik Tam Sayılı Kesirlerle Toplama-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-ODduRC16NTZMWFE\" title=\"5.Sınıf Matematik Üslü Sayılar\"></a></center></ul> </div> </div></div>" +
            "<div id=\"content\" class=\"cf\">" +
            "\t<div id=\"sosyalbil\" class=\"frontier-widget\"><div class=\"maddelist\"><ul><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-ZUxwMVRfZ0xyNU0\" title=\"Adım Adım Türkiye Etkinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-ZndjUFhMbmFhd1E\" title=\"Adım Adım Türkiye Etkinlik-2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bXo0bWtDbHZFUlU\" title=\"5.Sınıf Sosyal Bilgiler Adım Adım Türkiye Etkinlik-3\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bjliX0V6MmJJSlE\" title=\"Atatürk İlkeleri Etkinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-SWNkVm5NX0U0aDg\" title=\"Atatürk İlkeleri Etkinlik-2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-Q0VXQWpHQ1dlZTg\" title=\"Atatürk İnkilapları Etkinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-aF93SUFVRjBPdlU\" title=\"Atatürk İnkilapları Etkinlik-2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-SUVRQXFsQXg1dUU\" title=\"Atatürk İnkilapları Etkinlik-3\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-M3lVOVlMTjN1UEU\" title=\"Bölgemizi Tanıyalım Etkinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-RHF4OFNOWE5qMWs\" title=\"Bölgemizi Tanıyalım Etkinlik-2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-NXhXeGJZWFI1WDA\" title=\"Bölgemizi Tanıyalım Etkinlik-3\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-OWgzeDRjVFAya0k\" title=\"Bölgemizi Tanıyalım Etkinlik-4\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-Y3hVY0dtS3RKaFk\" title=\"Bölgemizi Tanıyalım Soru-Cevap-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-RlFHbjJzbUs5dlU\" title=\"Bölgemizi Tanıyalım Soru-Cevap-2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-MDN0eXdvNDZMUzA\" title=\"Dağlarımız Etkinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-T05hV1BxQ2ZvclU\" title=\"Doğal Afetler Etkinlik-3\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-dzJ3S0M0LXNUM2s\" title=\"Gerçekleşen Düşler Soru-Cevap-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-UHVxWG1hX1lTbHM\" title=\"Haklarımı Öğreniyorum Etkinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-MjZmLWt6ejR3alE\" title=\"Haklarımı Öğreniyorum Etkinlik-2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-WjJhdVViTHBFb0E\" title=\"Haklarımı Öğreniyorum Etkinlik-3\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-QXVkSWpxVlFVaTA\" title=\"Ovalarımız Etkinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-ZzAxMFVuVDJvNlE\" title=\"Platolarımız Etkinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-WXZ3TndNWEJZTUk\" title=\"Ürettiklerimiz Etkinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-WnVMSnlxZnI2eEk\" title=\"Ürettiklerimiz Etkinlik-2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-eGJtaFU2TWZvdTQ\" title=\"Ürettiklerimiz Etkinlik-3\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-N3RnaWtoeFhQcFU\" title=\"Ürettiklerimiz Etkinlik-4\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-dXJhS1dQVXhnWTQ\" title=\"Ürettiklerimiz Soru-Cevap-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-eUhySkhTa2tGVkk\" title=\"Toplum İçin Çalışanlar Soru-Cevap-1\"></a></center></ul> </div> </div></div>" +
            "<div id=\"content\" class=\"cf\">" +
            "\t<div id=\"fen\" class=\"frontier-widget\"><div class=\"maddelist\"><ul><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bmNlUHNoa3JtakE\" title=\"Canlıların Dünyası Soru-Cevap-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-Q2Fjd3hhNmdfcGM\" title=\"Canlıların Dünyasını Gezelim Etkinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-UFlvQVBhdXAwMHc\" title=\"Canlıların Dünyasını Gezelim Etkinlik-2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-YmxFcHNBYjFpdm8\" title=\"Kuvvet ve Hareket Etkinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-THVhLWlYaTVjbHM\" title=\"Maddenin Değişimi Etkinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-aW4xeHFBSmdVaUU\" title=\"Maddenin Değişimi Etkinlik-2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-LVJuUGx5aGp3UmM\" title=\"Maddenin Değişimi Etkinlik-3\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-M0hoLU1GRDRYMlU\" title=\"Vücudumuzun Bilmecesi Etkinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-c1BobmpBblJac3c\" title=\"Vücudumuzun Bilmecesi Etkinlik-2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-Ml9tajZ5MmRodk0\" title=\"Vücudumuzun Bilmecesi Etkinlik-3\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-R2x4UlZqbHpPV0U\" title=\"Vücudumuzun Bilmecesi Etkinlik-4\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-VVc5dXBveWdJeVU\" title=\"Vücudumuzun Bilmecesi Etkinlik-5\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bUtNS1RGWjZ0REE\" title=\"Vücudumuzun Bilmecesi Soru-Cevap-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-TkVjOXZiRHh1NW8\" title=\"Yaşamımızdaki Elektrik Etkinlik-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-cHR3ZFY0UWhkb0k\" title=\"Yaşamımızdaki Elektrik Etkinlik-2\"></a></center></ul> </div> </div></div>" +
            "<div id=\"content\" class=\"cf\">" +
            "\t<div id=\"ingilizce\" class=\"frontier-widget\"><div class=\"maddelist\"><ul><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-WU9TUmNVRno5Tkk\" title=\"1. Ünite - My Daily Routine (Günlük Rutinlerim) Kelimeleri\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-VFJjOWFXR2E2LWs\" title=\"2. Ünite - My Town (Şehrim) Kelimeleri\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-Q3hSNHVBRllYMk0\" title=\"3. Ünite - Hello (Merhaba) Kelimeleri\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-WVUxV2VkWFNBTWc\" title=\"4. Ünite - Games and Hobbies (Oyunlar ve Hobiler) Kelimeleri\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-RTVzSWgwZXV1dzQ\" title=\"5. Ünite - Health (Sağlık) Kelimeleri\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-c3poM1FDc3poczQ\" title=\"6. Ünite - Movies (Filmler) Kelimleleri\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-UFBUel83c3MyaGs\" title=\"7. Ünite - Party Time (Parti Zamanı) Kelimeleri\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-VWRIU1AtYXdNd2M\" title=\"8. Ünite - Fitness (Zindelik) Kelimeleri\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-eElVYXd6aDZfa28\" title=\"9. Ünite - The Animal Shelter (Hayvan Barınağı) Kelimeleri\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-ek1zbFlBTWtTY00\" title=\"10. Ünite - Festivals (Bayramlar) Kelimeleri\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-OGdnNnAzbGVPV28\" title=\"Bayramlar-Festivals-Calisma-Kagidi\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-T3pEUlZrcmtBcDQ\" title=\"Kisisel-Ozellikler-Personal-Qualties\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-b3dSdUhSZ3psRVE\" title=\"Parti-Cesitleri-Party-Types\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-c21PZFQtMGRyUmM\" title=\"Renkler-Colours\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-Y082eEVxZDJONXM\" title=\"Saatler-Telling-The-Time\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-WUV5a1lDb1UzOXc\" title=\"Simple-Present-Tense-1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bnk1bkt1RUFmMnM\" title=\"Simple-Present-Tense-2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-RV80X3NjcW1sbFk\" title=\"Ulkeler-Milletler\"></a></center></ul> </div> </div></div>" +
            "<div id=\"content\" class=\"cf\">" +
            "\t<div id=\"din\" class=\"frontier-widget\"><div class=\"maddelist\"><ul><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-RDhqekx4Nnl1NlU\" title=\"Allah inanci 1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-Qk02bFRxTzN1eDg\" title=\"Allah inanci 2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-YXBSSGk3bTQtTTQ\" title=\"Allah inanci 3\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-c1hkNjVmRzlMbGs\" title=\"Hz. Muhammed-ve-aile-hayati 1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-TTVpQXh0dzNKT1E\" title=\"Hz. Muhammed-ve-aile-hayati 2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-cUV6U2d5eHdidzg\" title=\"Hz. Muhammed-ve-aile-hayati 3\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-b29wZDZQQ2ZhNXc\" title=\"Hz. Muhammed-ve-aile-hayati 4\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-NlNSYzZVaUVGMFE\" title=\"Hz. Muhammed-ve-aile-hayati 5\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-U3g1aTNSdU9HNXc\" title=\"Hz. Muhammed-ve-aile-hayati 6\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bVNGT09qVW1fZ3c\" title=\"Hz. Muhammed-ve-aile-hayati 7\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-SWtpSDdGMXRaeGc\" title=\"Hz. Muhammed-ve-aile-hayati 8\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-SDdIR0J3bUZtVDA\" title=\"Hz. Muhammed-ve-aile-hayati 9\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-ZG9ZUnNpb3hYTVk\" title=\"İbadet-konusunda-bilgilenelim 1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-VEQ4alJCR3FWNEE\" title=\"İbadet-konusunda-bilgilenelim 2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bWtyNHZGWHFhdTQ\" title=\"İbadet-konusunda-bilgilenelim 3\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-cmlLaVFvb014YlE\" title=\"Kuran-i-kerimin-temel-egitici-nitelikleri 1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-Y0hrQlAyQkhhNXc\" title=\"Kuran-i-kerimin-temel-egitici-nitelikleri 2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bEYxV01WdlgxVUE\" title=\"Kuran-i-kerimin-temel-egitici-nitelikleri 3\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-YlBBWjhXZEE5SGc\" title=\"Sevinc-ve-uzuntulerimizi-paylasalim 1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-akpGM0ZvQjJpYVk\" title=\"Sevinc-ve-uzuntulerimizi-paylasalim 2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-MlFfUkNFT0hVT28\" title=\"Sevinc-ve-uzuntulerimizi-paylasalim 3\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-U1pEX0Q3NW5ROHM\" title=\"Sevinc-ve-uzuntulerimizi-paylasalim 4\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-RnZjU2JkU2pNTnc\" title=\"Sevinc-ve-uzuntulerimizi-paylasalim 5\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-Z1Z1UGRLMS1tQm8\" title=\"Sevinc-ve-uzuntulerimizi-paylasalim 6\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-M3lZYmlab3Z2Z00\" title=\"Sevinc-ve-uzuntulerimizi-paylasalim 7\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-Rll3bk4xajI2aUk\" title=\"Sevinc-ve-uzuntulerimizi-paylasalim 8\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-NHJDcC1fTXB3ekk\" title=\"Sevinc-ve-uzuntulerimizi-paylasalim 9\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-eU5zVWJ1S3BrWlE\" title=\"Vatanimizi-ve-milletimizi-seviyoruz 1\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-Q0dPb19Wa0xCTW8\" title=\"Vatanimizi-ve-milletimizi-seviyoruz 2\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-OXg5WDdtNEdzQzQ\" title=\"Vatanimizi-ve-milletimizi-seviyoruz 3\"></a></center><center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-c0pkSGtUemRDcmc\" title=\"Vatanimizi-ve-milletimizi-seviyoruz 4\"></a></center></ul> </div> </div></div>";

    /**
     * Banner ad found in the layout and loaded once in onCreate.
     */
    private AdView adView;
    /**
     * Full-screen ad loaded in onCreate and reloaded after every back press and every close. It
     * must be constructed before loadInterstitialAd or onBackPressed run.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Handle to the running LoadItemsTask, kept so onDestroy can cancel it.
     */
    AsyncTask loadTask;
    /**
     * One map per list row with keys title, url, low (solved label) and resim (icon resource id as
     * a string). It is written by doInBackground and then read by the adapter and the click
     * handler by row position.
     */
    ArrayList<HashMap<String,String>> items;
    /**
     * Requests a new interstitial with the same test-device registration as the banner.
     * mInterstitialAd must already have its ad unit id set, which onCreate does first.
     */
    private void loadInterstitialAd() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("7F41E038F8BDEE6F0AAC9F92C9ED6334");
        AdRequest adRequest = adRequestBuilder.build();
        mInterstitialAd.loadAd(adRequest);
    }
    @Override
    public void onBackPressed() {

        // Only a loaded ad is shown. Otherwise the default back behaviour runs immediately and the
        // activity closes without showing an ad.
        if (mInterstitialAd.isLoaded())
            mInterstitialAd.show();
        else {
            // With no ad ready, the activity leaves right away and a fresh load is requested.
            super.onBackPressed();
        loadInterstitialAd();
        }
        // Whichever branch ran, another load is requested so an ad can be ready for a later back
        // press.
        loadInterstitialAd();

        // The listener is replaced on each back press. The navigation below runs only when a shown
        // ad is closed, not on the no-ad path.
        mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                // Opens AlistirmaMain and finishes this activity.
                Intent intent = new Intent(AlistirmaFenMain.this,AlistirmaMain.class);
                // Returns to AlistirmaMain explicitly, because the back press that showed the ad
                // did not call the default back behaviour.
                startActivity(intent);
                // Ends this activity so it is not left under the newly started AlistirmaMain.
                finish();
                // Prepares the next interstitial even though this activity is finishing.
                loadInterstitialAd();
            }
        });
    }


    /**
     * Background loader for the list. It touches items, htmlContent and listView from the outer
     * activity, so it keeps that activity reachable while it runs. onDestroy cancels it to cut
     * that short.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadItemsTask extends AsyncTask<Void,Void,Void> {


        /**
         * No setup is done before the background work. It only defers to the base class.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Any exception in parsing or reading preferences is printed and swallowed. items
            // keeps the rows added before the failure, and onPostExecute still binds them.
            try {
                // Parses the whole embedded block but keeps only anchors inside the element with
                // id "fen", in document order.
                org.jsoup.select.Elements links = org.jsoup.Jsoup.parse(htmlContent).select("#fen").select("a");
                //a with href
                links.attr("href");

                // Loop index i is both the row position and the preference key suffix. For
                // example, i = 3 reads "alistirmafencozuldumu3", "alistirmafendogru3",
                // "alistirmafenyanlis3" and "alistirmafenpuan3".
                for (int i=0; i<links.size(); i++)
                {
                    // Fetches the default preferences on each pass. An entry that was never saved
                    // falls back to "Çözülmedi" for the state and "0" for the counts.
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    String cozuldumu = preferences.getString("alistirmafencozuldumu"+i ,"Çözülmedi");         // read value
                    // The correct, wrong and score values are only logged. Of the saved data, only
                    // the solved state goes into the row map.
                    String dogru = preferences.getString("alistirmafendogru"+i,"0");
                    String yanlis = preferences.getString("alistirmafenyanlis"+i,"0");
                    String puan = preferences.getString("alistirmafenpuan"+i,"0");
                    Log.d(logTag, "cozuldumu "+cozuldumu);
                    Log.d(logTag, "gelendogru "+dogru + yanlis+puan);
                    Log.d("jsoup", " "+ links.get(i).attr("href"));
                    Log.d("title", links.get(i).attr("title"));

                    HashMap<String,String> map = new HashMap<>();
                    // Strips fixed phrases from the title with regex replaceAll. The dot in
                    // "5.Sınıf" matches any character, so "5 Sınıf" is removed as well. Removed
                    // text leaves its surrounding spaces: "5.Sınıf Fen Bilimleri X" becomes "  X".
                    // Titles without these phrases, like "Kuvvet ve Hareket Etkinlik-1", pass
                    // through unchanged.
                    String title = links.get(i).attr("title").replaceAll("Testi Çöz","");
                    title = title.replaceAll("Fen Bilimleri", "");
                    title = title.replaceAll("5.Sınıf", "");
                    title = title.replaceAll("5. Sınıf", "");

                    String url = links.get(i).attr("href");
                    map.put("title",title);
                    map.put("url",url);
                    // The raw stored label is shown as the row's second text line.
                    map.put("low",cozuldumu);
                    // Only the exact label "Çözüldü" selects the dogru icon, and any other value
                    // selects yanlis. The resource id is stored as a decimal string, which
                    // SimpleAdapter turns back into an image resource for an ImageView.
                    map.put("resim", cozuldumu.equals("Çözüldü") ? String.valueOf(R.drawable.dogru) : String.valueOf(R.drawable.yanlis));
                    items.add(map);
                }



                Log.d("jsoup","size: "+links.size());

            }

            catch (Exception e)
            {
                e.printStackTrace();
            }
            // No result is passed on. onPostExecute reads items directly.
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // SimpleAdapter pairs keys with view ids by position and binds as many pairs as there
            // are ids. Here that is title→name, low→email, yanlis→mobile, puan→change,
            // resim→person_photo and dogru→dogru, and the last two keys have no target. Each map
            // holds only title, url, low and resim, so the yanlis, puan and dogru keys find no
            // value.
            SimpleAdapter adapter = new SimpleAdapter(AlistirmaFenMain.this,
                    items,
                    R.layout.cardview,
                    new String[]{"title","low","yanlis","puan","resim","dogru","yanlis","puan"},
                    new int[]{R.id.name,R.id.email, R.id.mobile,R.id.change,R.id.person_photo, R.id.dogru});
            // Runs on the UI thread after doInBackground returns. It is skipped if the task was
            // cancelled, so a destroyed activity's list is not touched.
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


                    // Connectivity is checked at click time, so rows can be browsed offline but
                    // not opened.
                    connectionChecker = new ConnectionChecker(AlistirmaFenMain.this);
                    if (!connectionChecker.isConnected()) {
                        Toast.makeText(getApplicationContext(), "İnternet bağlantınız yok,kontrol edip tekrar deneyin.", Toast.LENGTH_LONG).show();
                    } else {
                        //urlyi almak için intent başlat.
                        Intent intent = new Intent(AlistirmaFenMain.this, AlistirmaViewer.class);
                        // The adapter is built directly on items, so the clicked position i
                        // indexes the same map shown in that row.
                        intent.putExtra("urlgonder", items.get(i).get("url"));
                        // Passes the row index, which matches the alistirmafen preference key
                        // suffix for this exercise.
                        intent.putExtra("position", i);
                        intent.putExtra("baslik", items.get(i).get("title"));
                        // Tells the viewer which subject this row belongs to. This screen always
                        // sends "fen".
                        intent.putExtra("ders", "fen");
                        Log.d(logTag, "onItemClick: "+items.get(i).get("url"));
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Setup order matters: items and listView must exist before LoadItemsTask starts. The
     * interstitial must be constructed and given its unit id before the first load request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deneme);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // The support action bar can be absent depending on the theme, so the title, subtitle,
        // icon and up button are set only when it exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);

            actionBar.setIcon(R.drawable.logo);

            actionBar.setTitle("Fen Bilimleri");
            actionBar.setSubtitle("Alıştırma ve Etkinlikler");
        }

        // Created before the task is started, because doInBackground adds to it without checking
        // for null.
        items = new ArrayList<>();
        adView = findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("7F41E038F8BDEE6F0AAC9F92C9ED6334");
        AdRequest adRequest = adRequestBuilder.build();
        // Loads the banner once. The listener below ignores load failures, so the banner just
        // stays empty.
        adView.loadAd(adRequest);
        adView.setAdListener(new com.google.android.gms.ads.AdListener(){
            @Override
            public void onAdFailedToLoad(int i) {
            }
        });

        listView = findViewById(R.id.list);
        // Initializes the ads SDK with the app id from resources before the interstitial is built
        // and loaded.
        MobileAds.initialize(this, getString(R.string.admobID));
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id comes from R.string.gecisID and must be set before loadInterstitialAd
        // calls loadAd.
        mInterstitialAd.setAdUnitId(getString(R.string.gecisID));
        loadInterstitialAd();
        // Starts the background load last, once everything it reads has been set up.
        loadTask= new LoadItemsTask().execute();

    }
    /**
     * Instance field initialised at construction, so it is ready before onCreate even though it is
     * declared later. Its value is MainActivity's simple name, so this screen's log lines carry
     * that tag.
     */
    private String logTag = MainActivity.class.getSimpleName();
    @Override
    protected void onDestroy() {
        // Requests cancellation and interrupts the background thread if it is running. loadTask is
        // set in onCreate, so this relies on onCreate having finished.
        loadTask.cancel(true);

        super.onDestroy();
    }
}
