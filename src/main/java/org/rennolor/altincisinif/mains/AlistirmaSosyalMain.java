/*
 * Shows a list of social studies exercises read from markup embedded in this class, marks each as
 * solved or not from saved preferences, and opens the chosen one in AlistirmaViewer, with a banner
 * ad and an interstitial ad around it. onCreate sets up the action bar and both ads, then starts
 * PageLoadTask. Its doInBackground parses the markup with Jsoup on a worker thread and fills
 * items, and its onPostExecute binds items to the ListView and installs the click handler. Each
 * entry's index within its section is both the suffix of its preference keys and the position
 * extra sent on click, so the order of anchors ties rows to saved results. Pressing back shows a
 * loaded interstitial, and closing it moves to AlistirmaMain.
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
 * The lifecycle methods and the inner task share these fields. items is created in onCreate,
 * filled by the task in the background, then read by the adapter and the click handler.
 * interstitialAd is created in onCreate and reused by loadAd and onBackPressed for the life of the
 * activity.
 */
public class AlistirmaSosyalMain extends AppCompatActivity {


    /**
     * Six sections, each a div with its own id (turkce, matematik, sosyalbil, fen, ingilizce,
     * din), hold anchors that carry an href and a title but no text. This activity reads only the
     * 28 anchors under sosyalbil and turns each into one list row. Inserting, removing or
     * reordering anchors in that section shifts the index that keys saved progress, so a row would
     * then show another entry's status.
     */
    String htmlContent =  "<div id=\"content\" class=\"cf\">" +
            "\t<div id=\"turkce\" class=\"frontier-widget\"><div class=\"maddelist\"><ul>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-aGFpbkdKS21aWmc\" " +
            "title=\"5n1k\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-eEVhMld0TmJOLUk\" " +
            "title=\"Ana düşünce-Konu-Ana duygu\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-MUZPT0hYLXd1dlU\" " +
            "title=\"Anagram Bulmaca\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-M3VUQ3BqWFoybXc\" " +
            "title=\"Anka Kuşu ve Oduncu\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-M2VVd3dzYUl5ODA\" " +
            "title=\"Anlamlarına Göre Cümleler(Konu Anlatımı)\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-MWJqY1dydExWTnM\" " +
            "title=\"Anlamlı ve Kurallı Cümle\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-UVhLQl9xWDd5X1k\" " +
            "title=\"Depremle Birlikte Yaşamak Etkinliği\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-S0NKUExnSG9sREk\" " +
            "title=\"Deyimler ve Özellikleri\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-dHJVSWpjSkdDMk0\" " +
            "title=\"Duygusal ve Abartılı Anlatım (Test)\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-b2xZWF96Wk1mZlk\" " +
            "title=\"Duygusal ve Abartılı İfadeler Etkinliği\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-SDdZdXVhR21zbXM\" " +
            "title=\"Ek Kök 1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-V01HX3JDNzF6TzQ\" " +
            "title=\"Ek Kök 2\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-ZHBEWXUza2ZjLUk\" " +
            "title=\"Ek Kök 3\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-aklRX2djQkZwNVk\" " +
            "title=\"Ek Kök 4\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-amxISHg0QjB5Znc\" " +
            "title=\"Eş ve Zıt Anlam Bulmacası\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-NTdnS1NLeU54Qk0\" " +
            "title=\"Genel Tekrar\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-UnNyNkRORkltZTA\" " +
            "title=\"Grafik Yorumlama\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-N0FQaXdKUmVwcG8\" " +
            "title=\"Hal Ekleri\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-emJxSm0zMDY1SFU\" " +
            "title=\"İkilemeler\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-V1lqU05tLXh4Mzg\" " +
            "title=\"Okuma Becerileri 1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-ZHFSUDlWbjZiUG8\" " +
            "title=\"Okuma Becerileri 2\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bnpLUnhidldrem8\" " +
            "title=\"Okuma Becerileri 3\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-T1AzcXBwalJ2WGc\" " +
            "title=\"Okuma Becerileri 4\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-cTkxbkZJaGlJNVE\" " +
            "title=\"Okuma Becerileri 5\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-ZDV5UlctYktVbE0\" " +
            "title=\"Yapım Ekleri ile Kelime Türetme\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-VnViM3BtcDJLY1E\" " +
            "title=\"Yazılı Anlatım Çalışmalarında Dikkat Edilecekler\"></a></center>" +
            "</ul> </div> </div>" +
            "</div>" +
            "<div id=\"content\" class=\"cf\">" +
            "\t<div id=\"matematik\" class=\"frontier-widget\"><div class=\"maddelist\"><ul>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-NW1aNjVuRHdQdFU\" " +
            "title=\"5.Sınıf Matematik Ardışık Sayılarla Toplama-1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-dlY0OFdlZWFqaU0\" " +
            "title=\"5.Sınıf Matematik Aritmetik Ortalama Etkinlik-1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-ZG1qU3VvbWRFdE0\" " +
            "title=\"5.Sınıf Matematik Basamak ve Bölükler Etkinlik-1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bzlKWjNYQzNyS2s\" " +
            "title=\"5.Sınıf Matematik Basamak ve Bölükler Etkinlik-2\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-aXJpQ3RYYlFkY2M\" " +
            "title=\"5.Sınıf Matematik Bileşik Kesirlerle Bölme-1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-VXBLXzJkWG85ejA\" " +
            "title=\"5.Sınıf Matematik Bileşik Kesirlerle Çarpma -1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-elJ2dUtOTUUwa0E\" " +
            "title=\"5.Sınıf Matematik Bileşik Kesirlerle Çıkarma-1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-UFlBN2lMXzdzMUU\" " +
            "title=\"5.Sınıf Matematik Bileşik Kesirlerle Toplama-1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-aEFJRXhJM2pVMXM\" " +
            "title=\"5.sınıf Matematik Çıkarma Problemleri\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bktFelVETW55VDQ\" " +
            "title=\"5.Sınıf Matematik Doğal Sayılar Okuma Yazma-1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-WG5SckJaNmJzRkE\" " +
            "title=\"5.Sınıf Matematik Doğal Sayılar Problemler-1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-a2c4QWRzWkQwcjA\" " +
            "title=\"5.Sınıf Matematik Doğal Sayılar Problemler-2\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-akdPQnFXbGUxbGM\" " +
            "title=\"5.Sınıf Matematik Doğal Sayılar Test\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-WS1qb3lnTUZfMHc\" " +
            "title=\"5.Sınıf Matematik Karma Test\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bEZ3VXExRlBQTTg\" " +
            "title=\"5.Sınıf Matematik Ondalık Kesirler Etinlik-1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bU9DVlpnNy1hV2s\" " +
            "title=\"5.Sınıf Matematik Tam Sayılı Kesirlerle Bölme-1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-VmlCdXU4bnZPT2s\" " +
            "title=\"5.Sınıf Matematik Tam Sayılı Kesirlerle Çarpma-1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-T3pRMFVhX2VwaEk\" " +
            "title=\"5.Sınıf Matematik Tam Sayılı Kesirlerle Çıkarma-1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-dHUtaGJxdkdmblU\" " +
            "title=\"5.Sınıf Matematik Tam Sayılı Kesirlerle Toplama-1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-ODduRC16NTZMWFE\" " +
            "title=\"5.Sınıf Matematik Üslü Sayılar\"></a></center>" +
            "</ul> </div> </div>" +
            "</div>" +
            "<div id=\"content\" class=\"cf\">" +
            "\t<div id=\"sosyalbil\" class=\"frontier-widget\"><div class=\"maddelist\"><ul>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-ZUxwMVRfZ0xyNU0\" " +
            "title=\"Adım Adım Türkiye Etkinlik-1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-ZndjUFhMbmFhd1E\" " +
            "title=\"Adım Adım Türkiye Etkinlik-2\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bXo0bWtDbHZFUlU\" " +
            "title=\"5.Sınıf Sosyal Bilgiler Adım Adım Türkiye Etkinlik-3\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bjliX0V6MmJJSlE\" " +
            "title=\"Atatürk İlkeleri Etkinlik-1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-SWNkVm5NX0U0aDg\" " +
            "title=\"Atatürk İlkeleri Etkinlik-2\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-Q0VXQWpHQ1dlZTg\" " +
            "title=\"Atatürk İnkilapları Etkinlik-1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-aF93SUFVRjBPdlU\" " +
            "title=\"Atatürk İnkilapları Etkinlik-2\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-SUVRQXFsQXg1dUU\" " +
            "title=\"Atatürk İnkilapları Etkinlik-3\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-M3lVOVlMTjN1UEU\" " +
            "title=\"Bölgemizi Tanıyalım Etkinlik-1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-RHF4OFNOWE5qMWs\" " +
            "title=\"Bölgemizi Tanıyalım Etkinlik-2\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-NXhXeGJZWFI1WDA\" " +
            "title=\"Bölgemizi Tanıyalım Etkinlik-3\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-OWgzeDRjVFAya0k\" " +
            "title=\"Bölgemizi Tanıyalım Etkinlik-4\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-Y3hVY0dtS3RKaFk\" " +
            "title=\"Bölgemizi Tanıyalım Soru-Cevap-1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-RlFHbjJzbUs5dlU\" " +
            "title=\"Bölgemizi Tanıyalım Soru-Cevap-2\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-MDN0eXdvNDZMUzA\" " +
            "title=\"Dağlarımız Etkinlik-1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-T05hV1BxQ2ZvclU\" " +
            "title=\"Doğal Afetler Etkinlik-3\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-dzJ3S0M0LXNUM2s\" " +
            "title=\"Gerçekleşen Düşler Soru-Cevap-1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-UHVxWG1hX1lTbHM\" " +
            "title=\"Haklarımı Öğreniyorum Etkinlik-1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-MjZmLWt6ejR3alE\" " +
            "title=\"Haklarımı Öğreniyorum Etkinlik-2\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-WjJhdVViTHBFb0E\" " +
            "title=\"Haklarımı Öğreniyorum Etkinlik-3\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-QXVkSWpxVlFVaTA\" " +
            "title=\"Ovalarımız Etkinlik-1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-ZzAxMFVuVDJvNlE\" " +
            "title=\"Platolarımız Etkinlik-1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-WXZ3TndNWEJZTUk\" " +
            "title=\"Ürettiklerimiz Etkinlik-1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-WnVMSnlxZnI2eEk\" " +
            "title=\"Ürettiklerimiz Etkinlik-2\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-eGJtaFU2TWZvdTQ\" " +
            "title=\"Ürettiklerimiz Etkinlik-3\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-N3RnaWtoeFhQcFU\" " +
            "title=\"Ürettiklerimiz Etkinlik-4\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-dXJhS1dQVXhnWTQ\" " +
            "title=\"Ürettiklerimiz Soru-Cevap-1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-eUhySkhTa2tGVkk\" " +
            "title=\"Toplum İçin Çalışanlar Soru-Cevap-1\"></a></center>" +
            "</ul> </div> </div>" +
            "</div>" +
            "<div id=\"content\" class=\"cf\">" +
            "\t<div id=\"fen\" class=\"frontier-widget\"><div class=\"maddelist\"><ul>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bmNlUHNoa3JtakE\" " +
            "title=\"Canlıların Dünyası Soru-Cevap-1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-Q2Fjd3hhNmdfcGM\" " +
            "title=\"Canlıların Dünyasını Gezelim Etkinlik-1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-UFlvQVBhdXAwMHc\" " +
            "title=\"Canlıların Dünyasını Gezelim Etkinlik-2\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-YmxFcHNBYjFpdm8\" " +
            "title=\"Kuvvet ve Hareket Etkinlik-1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-THVhLWlYaTVjbHM\" " +
            "title=\"Maddenin Değişimi Etkinlik-1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-aW4xeHFBSmdVaUU\" " +
            "title=\"Maddenin Değişimi Etkinlik-2\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-LVJuUGx5aGp3UmM\" " +
            "title=\"Maddenin Değişimi Etkinlik-3\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-M0hoLU1GRDRYMlU\" " +
            "title=\"Vücudumuzun Bilmecesi Etkinlik-1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-c1BobmpBblJac3c\" " +
            "title=\"Vücudumuzun Bilmecesi Etkinlik-2\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-Ml9tajZ5MmRodk0\" " +
            "title=\"Vücudumuzun Bilmecesi Etkinlik-3\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-R2x4UlZqbHpPV0U\" " +
            "title=\"Vücudumuzun Bilmecesi Etkinlik-4\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-VVc5dXBveWdJeVU\" " +
            "title=\"Vücudumuzun Bilmecesi Etkinlik-5\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bUtNS1RGWjZ0REE\" " +
            "title=\"Vücudumuzun Bilmecesi Soru-Cevap-1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-TkVjOXZiRHh1NW8\" " +
            "title=\"Yaşamımızdaki Elektrik Etkinlik-1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-cHR3ZFY0UWhkb0k\" " +
            "title=\"Yaşamımızdaki Elektrik Etkinlik-2\"></a></center>" +
            "</ul> </div> </div>" +
            "</div>" +
            "<div id=\"content\" class=\"cf\">" +
            "\t<div id=\"ingilizce\" class=\"frontier-widget\"><div class=\"maddelist\"><ul>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-WU9TUmNVRno5Tkk\" " +
            "title=\"1. Ünite - My Daily Routine (Günlük Rutinlerim) Kelimeleri\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-VFJjOWFXR2E2LWs\" " +
            "title=\"2. Ünite - My Town (Şehrim) Kelimeleri\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-Q3hSNHVBRllYMk0\" " +
            "title=\"3. Ünite - Hello (Merhaba) Kelimeleri\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-WVUxV2VkWFNBTWc\" " +
            "title=\"4. Ünite - Games and Hobbies (Oyunlar ve Hobiler) Kelimeleri\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-RTVzSWgwZXV1dzQ\" " +
            "title=\"5. Ünite - Health (Sağlık) Kelimeleri\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-c3poM1FDc3poczQ\" " +
            "title=\"6. Ünite - Movies (Filmler) Kelimleleri\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-UFBUel83c3MyaGs\" " +
            "title=\"7. Ünite - Party Time (Parti Zamanı) Kelimeleri\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-VWRIU1AtYXdNd2M\" " +
            "title=\"8. Ünite - Fitness (Zindelik) Kelimeleri\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-eElVYXd6aDZfa28\" " +
            "title=\"9. Ünite - The Animal Shelter (Hayvan Barınağı) Kelimeleri\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-ek1zbFlBTWtTY00\" " +
            "title=\"10. Ünite - Festivals (Bayramlar) Kelimeleri\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-OGdnNnAzbGVPV28\" " +
            "title=\"Bayramlar-Festivals-Calisma-Kagidi\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-T3pEUlZrcmtBcDQ\" " +
            "title=\"Kisisel-Ozellikler-Personal-Qualties\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-b3dSdUhSZ3psRVE\" " +
            "title=\"Parti-Cesitleri-Party-Types\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-c21PZFQtMGRyUmM\" " +
            "title=\"Renkler-Colours\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-Y082eEVxZDJONXM\" " +
            "title=\"Saatler-Telling-The-Time\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-WUV5a1lDb1UzOXc\" " +
            "title=\"Simple-Present-Tense-1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bnk1bkt1RUFmMnM\" " +
            "title=\"Simple-Present-Tense-2\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-RV80X3NjcW1sbFk\" " +
            "title=\"Ulkeler-Milletler\"></a></center>" +
            "</ul> </div> </div>" +
            "</div>" +
            "<div id=\"content\" class=\"cf\">" +
            "\t<div id=\"din\" class=\"frontier-widget\"><div class=\"maddelist\"><ul>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-RDhqekx4Nnl1NlU\" " +
            "title=\"Allah inanci 1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-Qk02bFRxTzN1eDg\" " +
            "title=\"Allah inanci 2\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-YXBSSGk3bTQtTTQ\" " +
            "title=\"Allah inanci 3\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-c1hkNjVmRzlMbGs\" " +
            "title=\"Hz. Muhammed-ve-aile-hayati 1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-TTVpQXh0dzNKT1E\" " +
            "title=\"Hz. Muhammed-ve-aile-hayati 2\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-cUV6U2d5eHdidzg\" " +
            "title=\"Hz. Muhammed-ve-aile-hayati 3\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-b29wZDZQQ2ZhNXc\" " +
            "title=\"Hz. Muhammed-ve-aile-hayati 4\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-NlNSYzZVaUVGMFE\" " +
            "title=\"Hz. Muhammed-ve-aile-hayati 5\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-U3g1aTNSdU9HNXc\" " +
            "title=\"Hz. Muhammed-ve-aile-hayati 6\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bVNGT09qVW1fZ3c\" " +
            "title=\"Hz. Muhammed-ve-aile-hayati 7\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-SWtpSDdGMXRaeGc\" " +
            "title=\"Hz. Muhammed-ve-aile-hayati 8\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-SDdIR0J3bUZtVDA\" " +
            "title=\"Hz. Muhammed-ve-aile-hayati 9\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-ZG9ZUnNpb3hYTVk\" " +
            "title=\"İbadet-konusunda-bilgilenelim 1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-VEQ4alJCR3FWNEE\" " +
            "title=\"İbadet-konusunda-bilgilenelim 2\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bWtyNHZGWHFhdTQ\" " +
            "title=\"İbadet-konusunda-bilgilenelim 3\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-cmlLaVFvb014YlE\" " +
            "title=\"Kuran-i-kerimin-temel-egitici-nitelikleri 1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-Y0hrQlAyQkhhNXc\" " +
            "title=\"Kuran-i-kerimin-temel-egitici-nitelikleri 2\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-bEYxV01WdlgxVUE\" " +
            "title=\"Kuran-i-kerimin-temel-egitici-nitelikleri 3\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-YlBBWjhXZEE5SGc\" " +
            "title=\"Sevinc-ve-uzuntulerimizi-paylasalim 1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-akpGM0ZvQjJpYVk\" " +
            "title=\"Sevinc-ve-uzuntulerimizi-paylasalim 2\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-MlFfUkNFT0hVT28\" " +
            "title=\"Sevinc-ve-uzuntulerimizi-paylasalim 3\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-U1pEX0Q3NW5ROHM\" " +
            "title=\"Sevinc-ve-uzuntulerimizi-paylasalim 4\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-RnZjU2JkU2pNTnc\" " +
            "title=\"Sevinc-ve-uzuntulerimizi-paylasalim 5\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-Z1Z1UGRLMS1tQm8\" " +
            "title=\"Sevinc-ve-uzuntulerimizi-paylasalim 6\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-M3lZYmlab3Z2Z00\" " +
            "title=\"Sevinc-ve-uzuntulerimizi-paylasalim 7\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-Rll3bk4xajI2aUk\" " +
            "title=\"Sevinc-ve-uzuntulerimizi-paylasalim 8\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-NHJDcC1fTXB3ekk\" " +
            "title=\"Sevinc-ve-uzuntulerimizi-paylasalim 9\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-eU5zVWJ1S3BrWlE\" " +
            "title=\"Vatanimizi-ve-milletimizi-seviyoruz 1\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-Q0dPb19Wa0xCTW8\" " +
            "title=\"Vatanimizi-ve-milletimizi-seviyoruz 2\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-OXg5WDdtNEdzQzQ\" " +
            "title=\"Vatanimizi-ve-milletimizi-seviyoruz 3\"></a></center>" +
            "<center><a href=\"https://drive.google.com/open?id=0B-s-3WGxoeZ-c0pkSGtUemRDcmc\" " +
            "title=\"Vatanimizi-ve-milletimizi-seviyoruz 4\"></a></center>" +
            "</ul> </div> </div>" +
            "</div>";
    /**
     * Log lines written through this tag carry the simple name of MainActivity, not of this class.
     */
    private String logTag = MainActivity.class.getSimpleName();
    /**
     * Replaced with a new instance on every list click; nothing reads it outside the click
     * handler.
     */
    ConnectionChecker connectionChecker ;
    /**
     * Kept so that onDestroy can cancel the page task.
     */
    AsyncTask loadTask;

    /**
     * Banner ad view from the layout; it is loaded once in onCreate.
     */
    private AdView reklam;
    private ListView listView;
    /**
     * One map per row with the keys title, url, low (the saved solved-status text) and resim (a
     * drawable id as a decimal string). A row's position in this list equals the anchor's index
     * within the sosyalbil section.
     */
    ArrayList<HashMap<String, String>> items;
    /**
     * Full-screen ad shown on back press; onCreate creates it and sets its unit id before the
     * first loadAd call.
     */
    InterstitialAd interstitialAd;
    /**
     * Builds a fresh request on each call. The ad unit id must already be set on interstitialAd
     * before this runs, which is why onCreate sets it first.
     */
    private void loadAd() {

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // The library serves test ads, not live ones, to a device whose id is registered here.
        adRequestBuilder.addTestDevice("7F35B97FEEDA23737FE2BE0D1AB7D35C");
        AdRequest adRequest = adRequestBuilder.build();
        interstitialAd.loadAd(adRequest);

    }

    /**
     * When an ad is ready, back does not leave at once: the ad is shown, and the listener below
     * starts AlistirmaMain and finishes this activity when the ad is closed. When no ad is ready,
     * the default back handling runs at once and the activity is finished without going through
     * AlistirmaMain.
     */
    @Override
    public void onBackPressed() {

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            super.onBackPressed();
            loadAd();
        }
        // Requests another ad after either branch so that a later back press may find one ready.
        loadAd();
        // Set again on every back press, replacing the previous listener. It runs only when a
        // shown interstitial is closed, so in the branch where no ad was shown it waits for a
        // later show.
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                // Starts AlistirmaMain as a new activity, then finishes this one so that back from
                // there does not return to this list.
                Intent intent = new Intent(AlistirmaSosyalMain.this, AlistirmaMain.class);
                startActivity(intent);
                finish();
                loadAd();
            }
        });



    }

    /**
     * Order matters here. The layout must be set before any findViewById call. The interstitial
     * needs its unit id before loadAd runs. The page task starts last, because its onPostExecute
     * uses listView and items, which must already be assigned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below looks up views in this layout, so it must come first.
        setContentView(R.layout.activity_deneme); //layout ekle


        // getSupportActionBar returns the bar supplied by the activity's theme; the calls below
        // set its up arrow, icon, title and subtitle.
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar(); //icon ekle
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setIcon(R.drawable.logo);

        actionBar.setTitle("Sosyal Bilgiler");
        actionBar.setSubtitle("Alıştırma ve Etkinlikler");
        // Created before the task starts, because doInBackground adds to it without checking for
        // null.
        items = new ArrayList<>();
        reklam = (AdView) findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("7F35B97FEEDA23737FE2BE0D1AB7D35C");
        AdRequest adRequest = adRequestBuilder.build();
        // The banner gets its own request built the same way as in loadAd, including the
        // registered test device.
        reklam.loadAd(adRequest);

        // A failed banner load is ignored: the view stays in the layout with no ad and no retry.
        reklam.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int hataKodu) {
            }
        });

        listView = (ListView) findViewById(R.id.list);

        // Initialises the ads library with the app id taken from string resources.
        MobileAds.initialize(this, getString(R.string.admobID)); //id admobID

        interstitialAd = new InterstitialAd(this);
        // The unit id comes from a string resource and must be set before any request is loaded on
        // this object.
        interstitialAd.setAdUnitId(getString(R.string.gecisID));

        // The first request is made here so that an ad can be ready by the first back press.
        loadAd();


        // execute() runs doInBackground on a worker thread and onPostExecute back on the main
        // thread. The returned task is kept for cancellation.
        loadTask = new PageLoadTask().execute();


    }

    @Override
    protected void onDestroy() {
        // loadTask is never null here because onCreate assigns it. cancel(true) may interrupt the
        // worker thread. A cancelled AsyncTask calls onCancelled instead of onPostExecute, so no
        // adapter or click listener is attached to a destroyed activity.
        loadTask.cancel(true);
        super.onDestroy();
    }

    /**
     * A non-static inner class, so it can read htmlContent, items, listView and logTag directly.
     * It keeps a reference to the activity while it runs, and the annotation silences the lint
     * warning about that.
     */
    @SuppressLint("StaticFieldLeak")
    private class PageLoadTask extends AsyncTask<Void, Void, Void> {
        /**
         * Scratch values overwritten on every loop pass; each pass copies them into its own row
         * map.
         */
        String title;
        String url;



        /**
         * Only calls the superclass, so nothing is shown before loading starts.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        /**
         * Runs on a worker thread and only appends to items. Views are touched later, in
         * onPostExecute on the main thread, so the list is complete before the adapter sees it.
         */
        @Override
        protected Void doInBackground(Void... params) {
            try {
                // The id selector picks the sosyalbil div, and the second select takes every
                // anchor under it in document order. The other five sections are never read.
                org.jsoup.select.Elements elements = org.jsoup.Jsoup.parse(htmlContent).select("#sosyalbil").select("a");
                elements.attr("href");
                // For the current markup, i runs from 0 to 27. The same i is the suffix of the
                // four preference keys read below. For example, the third anchor reads
                // alistirmasosyalcozuldumu2.
                for (int i = 0; i < elements.size(); i++) {

                    // Reads the app-wide default preferences, which is where these status keys are
                    // expected.
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    // With nothing stored, the default Çözülmedi applies, so an entry that was
                    // never solved shows as unsolved. getString throws ClassCastException when the
                    // key holds a non-string value. The catch below absorbs that exception and
                    // stops the loop at that row.
                    String cozuldumu = preferences.getString("alistirmasosyalcozuldumu" + i, "Çözülmedi");
                    // The correct, wrong and score values default to "0" and are only written to
                    // the log below.
                    String dogru = preferences.getString("alistirmasosyaldogru" + i, "0");
                    String yanlis = preferences.getString("alistirmasosyalyanlis" + i, "0");
                    String puan = preferences.getString("alistirmasosyalpuan" + i, "0");
                    Log.d(logTag, "cozuldumu " + cozuldumu);
                    Log.d(logTag, "gelendogru " + dogru + yanlis + puan);
                    // Jsoup returns an empty string, not null, when the attribute is absent, so
                    // url and title are never null.
                    url = elements.get(i).attr("href");

                    Log.d("jsoup", " " + elements.get(i).attr("href"));
                    title = elements.get(i).attr("title");
                    Log.d("title", "" + title);

                    HashMap<String, String> item = new HashMap<>();
                    // These four strings are passed to replaceAll, which treats them as regular
                    // expressions. The dot in pre3 matches any character, so pre3 also strips
                    // variants such as "5 Sınıf".
                    String pre = "Testi Çöz";
                    String pre2 = "Sosyal Bilgiler";
                    String pre3 = "5.Sınıf";
                    String pre4 = "5. Sınıf";

                    // Worked example: "5.Sınıf Sosyal Bilgiler Adım Adım Türkiye Etkinlik-3" loses
                    // "Sosyal Bilgiler", then "5.Sınıf", and leaves "  Adım Adım Türkiye
                    // Etkinlik-3". Its leading spaces are kept because nothing trims the result.
                    // Titles without these phrases pass through unchanged.
                    title= title.replaceAll(pre, "");
                    title= title.replaceAll(pre2 , "");
                    title= title.replaceAll(pre3 , "");
                    title= title.replaceAll(pre4 , "");
                    item.put("title", title);
                    item.put("url", url);
                    // low holds the raw saved status string, so the row shows exactly the stored
                    // text or the default.
                    item.put("low", cozuldumu);
                    // Only an exact match on Çözüldü picks the dogru drawable; the default or any
                    // other stored text picks yanlis. The id is stored as a string because
                    // SimpleAdapter parses a numeric string value as a resource id when it binds
                    // an ImageView.
                    item.put("resim", String.valueOf((cozuldumu.equals("Çözüldü") ? R.drawable.dogru : R.drawable.yanlis)));

                    // Rows are appended in anchor order, which is what keeps a row's list position
                    // equal to i.
                    items.add(item);
                }
                Log.d("jsoup", "size: " + elements.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result is Void; the output of this method is what it added to items.
            return null;
        }
        /**
         * Runs on the main thread after doInBackground returns, so the views can be set up here.
         */
        @Override
        protected void onPostExecute(Void result) {
            // SimpleAdapter pairs the keys with the view ids by position in the two arrays. From
            // the row maps, title fills name, low fills email and resim fills the person_photo
            // image.
            SimpleAdapter adapter = new SimpleAdapter(
                    AlistirmaSosyalMain.this, items, R.layout.cardview,
                    new String[]{"title","low","yanlis","puan","resim","dogru","yanlis","puan"},
                    new int[]{R.id.name,R.id.email,R.id.mobile,R.id.change,R.id.person_photo,R.id.dogru});
            // The adapter keeps items as its data, so the click handler's lookup by position reads
            // the same maps the rows were built from.
            listView.setAdapter(adapter);

            // Installed only after loading ends, so no click can arrive while items is still being
            // filled.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    connectionChecker = new ConnectionChecker(AlistirmaSosyalMain.this);
                    // Opens the viewer only when isConnected returns true; otherwise the toast
                    // below is the only result of the tap.
                    if (connectionChecker.isConnected()){

                        Intent intent = new Intent(org.rennolor.altincisinif.mains.AlistirmaSosyalMain.this, AlistirmaViewer.class);
                        // position indexes items directly because the adapter shows items in list
                        // order. The url is the anchor's href, passed unchanged.
                        intent.putExtra("urlgonder",items.get(position).get("url"));
                        // The same index that suffixes this entry's preference keys, so the
                        // receiving screen gets the slot number for this entry's saved status.
                        intent.putExtra("position",position);
                        // The title passed on is the stripped form shown in the row, not the raw
                        // title attribute.
                        intent.putExtra("baslik",items.get(position).get("title"));
                        // The ders extra names the subject as sosyal, alongside the position and
                        // the url.
                        intent.putExtra("ders","sosyal");

                        Log.d(logTag, "onItemClick: "+items.get(position).get("url"));
                        startActivity(intent);


                    }else {
                        // Shown when isConnected returns false. The tap then does nothing else,
                        // and the user can tap the row again once connected.
                        Toast.makeText(getApplicationContext(),"" +
                                "İnternet bağlantınız yok,kontrol edip tekrar deneyin.", Toast.LENGTH_LONG).show();
                    }



                }
            });
        }
    }
}
