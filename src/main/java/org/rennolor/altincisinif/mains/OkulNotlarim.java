/*
 * Shows a school report card: thirteen course names and a grid of grade cells whose values are
 * free text kept in the app's default SharedPreferences. onCreate binds the views and reads the
 * names (keys dd1..dd13) and grades (keys n<column><index>) into them. It then gives each course
 * name, and each grade cell from the second row down, a click handler. Each handler rebinds one
 * shared dialog's confirm and cancel buttons to its own key and view before showing it, so confirm
 * commits the typed text and redraws that view. Ads load on creation, and back shows the
 * interstitial, when ready, before returning to MainActivity.
 */
package org.rennolor.altincisinif.mains;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import org.rennolor.altincisinif.R;

/**
 * Activity whose fields hold what every click handler shares: one Dialog, its confirm and cancel
 * buttons, its EditText, and the two ads. There are 91 editable views (13 course names plus 13
 * rows of 6 grades) but only one dialog. Whichever view was clicked last therefore decides what
 * confirm writes, until another view is clicked.
 */
public class OkulNotlarim extends AppCompatActivity {

    /**
     * The one edit dialog, created in onCreate with the notlarim layout and reused for both course
     * names and grades. A view's click handler shows it, that handler's confirm or cancel action
     * closes it, and onDestroy dismisses it.
     */
    Dialog dialog;
    /**
     * Looked up inside the dialog's layout, not the activity's, and relabelled in onCreate. Their
     * click listeners are not fixed: every opening handler calls setOnClickListener again and
     * replaces the previous listener. That is how the confirm action always writes to the key of
     * the view that opened the dialog most recently.
     */
    Button confirmButton,cancelButton;
    /**
     * The dialog's single input field, shared by every edit. Confirm reads it and then clears it,
     * whether or not anything was saved. Cancel only dismisses, so typed text stays in the field
     * and appears again the next time the dialog opens, for whichever view opens it.
     */
    EditText editText;
    /**
     * Banner view from the activity layout; it is loaded once in onCreate and not touched
     * afterwards.
     */
    private AdView adView;
    /**
     * Full-screen ad that is requested once in onCreate. onBackPressed checks whether it is ready,
     * and once a shown ad is closed its listener sends the user to MainActivity.
     */
    InterstitialAd interstitialAd;

    /**
     * Back press leads to MainActivity, either directly or after the interstitial. When the ad is
     * ready it is shown and this activity stays open, and navigation waits for the ad's close
     * callback. Otherwise MainActivity is started at once and this activity finishes.
     */
    @Override
    public void onBackPressed() {
        // isLoaded is false until the single request made in onCreate has completed successfully.
        // Nothing in this class calls loadAd again, so every later back press depends on that one
        // request.
        if (interstitialAd.isLoaded()) {
            // Showing the ad does not navigate anywhere by itself; the move to MainActivity
            // happens in onAdClosed below.
            interstitialAd.show();
        } else {
            // super.onBackPressed() is never called: MainActivity is started and this activity
            // is finished.
            startActivity(new Intent(OkulNotlarim.this, MainActivity.class));
            finish();
        }
        // The listener is attached on every back press, after the branch above, and replaces any
        // earlier one. It matters on the shown-ad path, where it carries out the navigation that
        // the if branch skipped.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Builds the same MainActivity intent as the direct path, so leaving through the
                // ad ends in the same place as leaving without it.
                Intent i = new Intent(OkulNotlarim.this,MainActivity.class);
                startActivity(i);
                // Finishing after starting MainActivity removes this screen from the back stack,
                // as on the direct path.
                finish();
            }
        });
    }

    /**
     * Builds the whole screen in one pass: layout and action bar, ads, view lookups, the edit
     * dialog, stored names and grades loaded into the views, a hint toast, and one click handler
     * per editable view. Order matters: views must be bound before setText, and the dialog's
     * buttons and field must be looked up before any handler can run. The displayed names and
     * grades come from the preferences, not from savedInstanceState, so a recreated activity shows
     * the last committed values.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below; every lookup of the name views,
        // the grade cells and adView searches this content view.
        setContentView(R.layout.activity_okul_notlarim);

        // Assumes the activity theme supplies an action bar; getSupportActionBar returns null
        // otherwise, and the next call would then throw.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setIcon(R.drawable.logo);
        // The title is a fixed string set in code, not a string resource.
        actionBar.setTitle("Okul Notlarım");

        // Initialises the mobile ads SDK with the app ID from the admobID string resource, before
        // any ad object below is created or loaded.
        MobileAds.initialize(this,getString(R.string.admobID));

        // The interstitial must have its ad unit ID set before loadAd is called; the ID comes from
        // the geriGecisID string resource.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId( getString(R.string.geriGecisID));

        // Bound from the activity layout. No ad unit ID is set on it in code, so the layout has to
        // provide one for loadAd to work.
        adView = findViewById(R.id.adView);
        // A plain request with no targeting options. It is built once and used for the banner
        // and the interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Starts the banner load asynchronously; loading continues while the rest of onCreate
        // builds the screen.
        adView.loadAd(adRequest);
        // The interstitial is requested only here, and onBackPressed tests isLoaded against this
        // one request.
        interstitialAd.loadAd(adRequest);
        // A failed banner load arrives here and nothing further happens. The rest of the screen
        // does not depend on the banner.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
            }
        });

        // Course-name views. dersler1..dersler13 line up one-to-one with preference keys
        // dd1..dd13, and each receives its own rename handler further down.
        TextView dersler = findViewById(R.id.dersler);
        TextView dersler1 = findViewById(R.id.dersler1);
        TextView dersler2 = findViewById(R.id.dersler2);
        TextView dersler3 = findViewById(R.id.dersler3);
        TextView dersler4 = findViewById(R.id.dersler4);
        TextView dersler5 = findViewById(R.id.dersler5);
        TextView dersler6 = findViewById(R.id.dersler6);
        TextView dersler7 = findViewById(R.id.dersler7);
        TextView dersler8 = findViewById(R.id.dersler8);
        TextView dersler9 = findViewById(R.id.dersler9);
        TextView dersler10 = findViewById(R.id.dersler10);
        TextView dersler11 = findViewById(R.id.dersler11);
        TextView dersler12 = findViewById(R.id.dersler12);
        TextView dersler13 = findViewById(R.id.dersler13);


        // Grade cells are named n<column>_<row>: six columns by fourteen rows. Row 1 uses ids
        // n1..n6. From row 2 on, the id is n + column + (row − 1), so n4_9 binds R.id.n48. The six
        // first-row views get no text and no listener in this method, so they show whatever the
        // layout sets.
        TextView n1_1 = findViewById(R.id.n1);
        TextView n2_1 = findViewById(R.id.n2);
        TextView n3_1 = findViewById(R.id.n3);
        TextView n4_1 = findViewById(R.id.n4);
        TextView n5_1 = findViewById(R.id.n5);
        TextView n6_1 = findViewById(R.id.n6);
        // Row 2 is the first editable row and maps to index 1: n1_2 (id n11) holds key n11, and
        // n6_2 (id n61) holds key n61. From this row on, each cell's id and its preference key are
        // the same string.
        TextView n1_2 = findViewById(R.id.n11);
        TextView n2_2 = findViewById(R.id.n21);
        TextView n3_2 = findViewById(R.id.n31);
        TextView n4_2 = findViewById(R.id.n41);
        TextView n5_2 = findViewById(R.id.n51);
        TextView n6_2 = findViewById(R.id.n61);
        // Row 3, index 2: ids n12..n62, matching the keys n12..n62 read below.
        TextView n1_3 = findViewById(R.id.n12);
        TextView n2_3 = findViewById(R.id.n22);
        TextView n3_3 = findViewById(R.id.n32);
        TextView n4_3 = findViewById(R.id.n42);
        TextView n5_3 = findViewById(R.id.n52);
        TextView n6_3 = findViewById(R.id.n62);
        // Row 4, index 3: ids n13..n63. Worked example: n + 2 + (4 − 1) gives n23 for column 2.
        TextView n1_4 = findViewById(R.id.n13);
        TextView n2_4 = findViewById(R.id.n23);
        TextView n3_4 = findViewById(R.id.n33);
        TextView n4_4 = findViewById(R.id.n43);
        TextView n5_4 = findViewById(R.id.n53);
        TextView n6_4 = findViewById(R.id.n63);
        // Row 5, index 4: ids n14..n64.
        TextView n1_5 = findViewById(R.id.n14);
        TextView n2_5 = findViewById(R.id.n24);
        TextView n3_5 = findViewById(R.id.n34);
        TextView n4_5 = findViewById(R.id.n44);
        TextView n5_5 = findViewById(R.id.n54);
        TextView n6_5 = findViewById(R.id.n64);
        // Row 6, index 5: ids n15..n65.
        TextView n1_6 = findViewById(R.id.n15);
        TextView n2_6 = findViewById(R.id.n25);
        TextView n3_6 = findViewById(R.id.n35);
        TextView n4_6 = findViewById(R.id.n45);
        TextView n5_6 = findViewById(R.id.n55);
        TextView n6_6 = findViewById(R.id.n65);
        // Row 7, index 6: ids n16..n66.
        TextView n1_7 = findViewById(R.id.n16);
        TextView n2_7 = findViewById(R.id.n26);
        TextView n3_7 = findViewById(R.id.n36);
        TextView n4_7 = findViewById(R.id.n46);
        TextView n5_7 = findViewById(R.id.n56);
        TextView n6_7 = findViewById(R.id.n66);
        // Row 8, index 7: ids n17..n67.
        TextView n1_8 = findViewById(R.id.n17);
        TextView n2_8 = findViewById(R.id.n27);
        TextView n3_8 = findViewById(R.id.n37);
        TextView n4_8 = findViewById(R.id.n47);
        TextView n5_8 = findViewById(R.id.n57);
        TextView n6_8 = findViewById(R.id.n67);
        // Row 9, index 8: ids n18..n68.
        TextView n1_9 = findViewById(R.id.n18);
        TextView n2_9 = findViewById(R.id.n28);
        TextView n3_9 = findViewById(R.id.n38);
        TextView n4_9 = findViewById(R.id.n48);
        TextView n5_9 = findViewById(R.id.n58);
        TextView n6_9 = findViewById(R.id.n68);
        // Row 10 is the last row with a single-digit index: n1_10 binds n19, and row 11 onward
        // uses two-digit indices.
        TextView n1_10 = findViewById(R.id.n19);
        TextView n2_10 = findViewById(R.id.n29);
        TextView n3_10 = findViewById(R.id.n39);
        TextView n4_10 = findViewById(R.id.n49);
        TextView n5_10 = findViewById(R.id.n59);
        TextView n6_10 = findViewById(R.id.n69);
        // Row 11, index 10: the id gains a fourth character, as in n110. The column is always the
        // single digit right after n (1 to 6), so n110 reads only as column 1, index 10.
        TextView n1_11 = findViewById(R.id.n110);
        TextView n2_11 = findViewById(R.id.n210);
        TextView n3_11 = findViewById(R.id.n310);
        TextView n4_11 = findViewById(R.id.n410);
        TextView n5_11 = findViewById(R.id.n510);
        TextView n6_11 = findViewById(R.id.n610);
        // Row 12, index 11: ids n111..n611, column digit first, then 11.
        TextView n1_12 = findViewById(R.id.n111);
        TextView n2_12 = findViewById(R.id.n211);
        TextView n3_12 = findViewById(R.id.n311);
        TextView n4_12 = findViewById(R.id.n411);
        TextView n5_12 = findViewById(R.id.n511);
        TextView n6_12 = findViewById(R.id.n611);
        // Row 13, index 12: ids n112..n612.
        TextView n1_13 = findViewById(R.id.n112);
        TextView n2_13 = findViewById(R.id.n212);
        TextView n3_13 = findViewById(R.id.n312);
        TextView n4_13 = findViewById(R.id.n412);
        TextView n5_13 = findViewById(R.id.n512);
        TextView n6_13 = findViewById(R.id.n612);
        // Row 14 binds ids n113..n613 (index 13), the row of the thirteenth course.
        TextView n1_14 = findViewById(R.id.n113);
        TextView n2_14 = findViewById(R.id.n213);
        TextView n3_14 = findViewById(R.id.n313);
        TextView n4_14 = findViewById(R.id.n413);
        TextView n5_14 = findViewById(R.id.n513);
        TextView n6_14 = findViewById(R.id.n613);


        // One dialog instance for the whole screen, created before any handler is attached so that
        // every handler reaches a live object through the field. Its notlarim layout supplies the
        // kapat and incele buttons and the edittext field, which are looked up further down.
        dialog=new Dialog(this);
        dialog.setContentView(R.layout.notlarim);
        // The application context's default SharedPreferences store all course names and grades.
        // Both the preferences object and the editor are final locals, so the anonymous listeners
        // below can capture them.
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // One Editor shared by all 91 handlers. Each confirm calls putString and then commit on it
        // at once, so when a commit runs, no value from another cell is waiting in the editor.
        final SharedPreferences.Editor editor=sharedPreferences.edit();


        // Grades are stored as text, not numbers, and a key that was never written reads as "G",
        // which is what an untouched cell shows. Keys are n + column + index: not11 is column 1,
        // index 1, key n11, and it lands in cell n1_2 below.
        String not11=sharedPreferences.getString("n11","G");
        String not21=sharedPreferences.getString("n21","G");
        String not31=sharedPreferences.getString("n31","G");
        String not41=sharedPreferences.getString("n41","G");
        String not51=sharedPreferences.getString("n51","G");
        String not61=sharedPreferences.getString("n61","G");
        // Index 2 keys, shown in row 3.
        String not12=sharedPreferences.getString("n12","G");
        String not22=sharedPreferences.getString("n22","G");
        String not32=sharedPreferences.getString("n32","G");
        String not42=sharedPreferences.getString("n42","G");
        String not52=sharedPreferences.getString("n52","G");
        String not62=sharedPreferences.getString("n62","G");
        // Index 3 keys, shown in row 4.
        String not13=sharedPreferences.getString("n13","G");
        String not23=sharedPreferences.getString("n23","G");
        String not33=sharedPreferences.getString("n33","G");
        String not43=sharedPreferences.getString("n43","G");
        String not53=sharedPreferences.getString("n53","G");
        String not63=sharedPreferences.getString("n63","G");
        // Index 4 keys, shown in row 5.
        String not14=sharedPreferences.getString("n14","G");
        String not24=sharedPreferences.getString("n24","G");
        String not34=sharedPreferences.getString("n34","G");
        String not44=sharedPreferences.getString("n44","G");
        String not54=sharedPreferences.getString("n54","G");
        String not64=sharedPreferences.getString("n64","G");
        // Index 5 keys, shown in row 6.
        String not15=sharedPreferences.getString("n15","G");
        String not25=sharedPreferences.getString("n25","G");
        String not35=sharedPreferences.getString("n35","G");
        String not45=sharedPreferences.getString("n45","G");
        String not55=sharedPreferences.getString("n55","G");
        String not65=sharedPreferences.getString("n65","G");
        // Index 6 keys, shown in row 7.
        String not16=sharedPreferences.getString("n16","G");
        String not26=sharedPreferences.getString("n26","G");
        String not36=sharedPreferences.getString("n36","G");
        String not46=sharedPreferences.getString("n46","G");
        String not56=sharedPreferences.getString("n56","G");
        String not66=sharedPreferences.getString("n66","G");
        // Index 7 keys, shown in row 8.
        String not17=sharedPreferences.getString("n17","G");
        String not27=sharedPreferences.getString("n27","G");
        String not37=sharedPreferences.getString("n37","G");
        String not47=sharedPreferences.getString("n47","G");
        String not57=sharedPreferences.getString("n57","G");
        String not67=sharedPreferences.getString("n67","G");
        // Index 8 keys, shown in row 9.
        String not18=sharedPreferences.getString("n18","G");
        String not28=sharedPreferences.getString("n28","G");
        String not38=sharedPreferences.getString("n38","G");
        String not48=sharedPreferences.getString("n48","G");
        String not58=sharedPreferences.getString("n58","G");
        String not68=sharedPreferences.getString("n68","G");
        // Index 9 keys, shown in row 10, the last single-digit index.
        String not19=sharedPreferences.getString("n19","G");
        String not29=sharedPreferences.getString("n29","G");
        String not39=sharedPreferences.getString("n39","G");
        String not49=sharedPreferences.getString("n49","G");
        String not59=sharedPreferences.getString("n59","G");
        String not69=sharedPreferences.getString("n69","G");
        // Index 10 keys: n110 is column 1, index 10, and n610 is column 6, index 10. They feed row
        // 11.
        String not110=sharedPreferences.getString("n110","G");
        String not210=sharedPreferences.getString("n210","G");
        String not310=sharedPreferences.getString("n310","G");
        String not410=sharedPreferences.getString("n410","G");
        String not510=sharedPreferences.getString("n510","G");
        String not610=sharedPreferences.getString("n610","G");
        // Index 11 keys, shown in row 12.
        String not111=sharedPreferences.getString("n111","G");
        String not211=sharedPreferences.getString("n211","G");
        String not311=sharedPreferences.getString("n311","G");
        String not411=sharedPreferences.getString("n411","G");
        String not511=sharedPreferences.getString("n511","G");
        String not611=sharedPreferences.getString("n611","G");
        // Index 12 keys, shown in row 13.
        String not112=sharedPreferences.getString("n112","G");
        String not212=sharedPreferences.getString("n212","G");
        String not312=sharedPreferences.getString("n312","G");
        String not412=sharedPreferences.getString("n412","G");
        String not512=sharedPreferences.getString("n512","G");
        String not612=sharedPreferences.getString("n612","G");
        // Index 13 keys feed row 14, whose handlers are attached in the loop at the end of this
        // method.
        String not113=sharedPreferences.getString("n113","G");
        String not213=sharedPreferences.getString("n213","G");
        String not313=sharedPreferences.getString("n313","G");
        String not413=sharedPreferences.getString("n413","G");
        String not513=sharedPreferences.getString("n513","G");
        String not613=sharedPreferences.getString("n613","G");

        // Course names use keys dd1..dd13. Each default here is repeated in the matching handler's
        // read-back, so a change to one default belongs in both places. The first nine defaults
        // are fixed subject names, and dd10..dd13 default to the numbered labels Seçmeli 1 to
        // Seçmeli 4.
        String ders1=sharedPreferences.getString("dd1","Türkçe");
        String ders2=sharedPreferences.getString("dd2","Matematik");
        String ders3=sharedPreferences.getString("dd3","Fen Bilimleri");
        String ders4=sharedPreferences.getString("dd4","Sosyal Bilgiler");
        String ders5=sharedPreferences.getString("dd5","İngilizce");
        String ders6=sharedPreferences.getString("dd6","Din Kültürü");
        String ders7=sharedPreferences.getString("dd7","Görsel Sanatlar");
        String ders8=sharedPreferences.getString("dd8","Müzik");
        String ders9=sharedPreferences.getString("dd9","Beden Eğitimi");
        String ders10=sharedPreferences.getString("dd10","Seçmeli 1");
        String ders11=sharedPreferences.getString("dd11","Seçmeli 2");
        String ders12=sharedPreferences.getString("dd12","Seçmeli 3");
        String ders13=sharedPreferences.getString("dd13","Seçmeli 4");





        // Names go into dersler1..dersler13 in key order, so dersler k shows dd k.
        dersler1.setText(ders1);
        dersler2.setText(ders2);
        dersler3.setText(ders3);
        dersler4.setText(ders4);
        dersler5.setText(ders5);
        dersler6.setText(ders6);
        dersler7.setText(ders7);
        dersler8.setText(ders8);
        dersler9.setText(ders9);
        dersler10.setText(ders10);
        dersler11.setText(ders11);
        dersler12.setText(ders12);
        dersler13.setText(ders13);


        // Fills rows 2..14 from the values read above. String.valueOf returns the text of a String
        // argument unchanged, so each cell shows exactly the stored string, or "G" when nothing
        // was stored. Row 2 takes index 1: n1_2 gets not11 and n6_2 gets not61.
        n1_2.setText(String.valueOf(not11));
        n2_2.setText(String.valueOf(not21));
        n3_2.setText(String.valueOf(not31));
        n4_2.setText(String.valueOf(not41));
        n5_2.setText(String.valueOf(not51));
        n6_2.setText(String.valueOf(not61));
        // Row 3 takes index 2 (keys n12..n62).
        n1_3.setText(String.valueOf(not12));
        n2_3.setText(String.valueOf(not22));
        n3_3.setText(String.valueOf(not32));
        n4_3.setText(String.valueOf(not42));
        n5_3.setText(String.valueOf(not52));
        n6_3.setText(String.valueOf(not62));
        // Row 4 takes index 3.
        n1_4.setText(String.valueOf(not13));
        n2_4.setText(String.valueOf(not23));
        n3_4.setText(String.valueOf(not33));
        n4_4.setText(String.valueOf(not43));
        n5_4.setText(String.valueOf(not53));
        n6_4.setText(String.valueOf(not63));
        // Row 5 takes index 4.
        n1_5.setText(String.valueOf(not14));
        n2_5.setText(String.valueOf(not24));
        n3_5.setText(String.valueOf(not34));
        n4_5.setText(String.valueOf(not44));
        n5_5.setText(String.valueOf(not54));
        n6_5.setText(String.valueOf(not64));
        // Row 6 takes index 5.
        n1_6.setText(String.valueOf(not15));
        n2_6.setText(String.valueOf(not25));
        n3_6.setText(String.valueOf(not35));
        n4_6.setText(String.valueOf(not45));
        n5_6.setText(String.valueOf(not55));
        n6_6.setText(String.valueOf(not65));
        // Row 7 takes index 6.
        n1_7.setText(String.valueOf(not16));
        n2_7.setText(String.valueOf(not26));
        n3_7.setText(String.valueOf(not36));
        n4_7.setText(String.valueOf(not46));
        n5_7.setText(String.valueOf(not56));
        n6_7.setText(String.valueOf(not66));
        // Row 8 takes index 7.
        n1_8.setText(String.valueOf(not17));
        n2_8.setText(String.valueOf(not27));
        n3_8.setText(String.valueOf(not37));
        n4_8.setText(String.valueOf(not47));
        n5_8.setText(String.valueOf(not57));
        n6_8.setText(String.valueOf(not67));
        // Row 9 takes index 8.
        n1_9.setText(String.valueOf(not18));
        n2_9.setText(String.valueOf(not28));
        n3_9.setText(String.valueOf(not38));
        n4_9.setText(String.valueOf(not48));
        n5_9.setText(String.valueOf(not58));
        n6_9.setText(String.valueOf(not68));
        // Row 10 takes index 9.
        n1_10.setText(String.valueOf(not19));
        n2_10.setText(String.valueOf(not29));
        n3_10.setText(String.valueOf(not39));
        n4_10.setText(String.valueOf(not49));
        n5_10.setText(String.valueOf(not59));
        n6_10.setText(String.valueOf(not69));
        // Row 11 is the first row with a two-digit index: n1_11 gets not110.
        n1_11.setText(String.valueOf(not110));
        n2_11.setText(String.valueOf(not210));
        n3_11.setText(String.valueOf(not310));
        n4_11.setText(String.valueOf(not410));
        n5_11.setText(String.valueOf(not510));
        n6_11.setText(String.valueOf(not610));
        // Row 12 takes index 11.
        n1_12.setText(String.valueOf(not111));
        n2_12.setText(String.valueOf(not211));
        n3_12.setText(String.valueOf(not311));
        n4_12.setText(String.valueOf(not411));
        n5_12.setText(String.valueOf(not511));
        n6_12.setText(String.valueOf(not611));
        // Row 13 takes index 12.
        n1_13.setText(String.valueOf(not112));
        n2_13.setText(String.valueOf(not212));
        n3_13.setText(String.valueOf(not312));
        n4_13.setText(String.valueOf(not412));
        n5_13.setText(String.valueOf(not512));
        n6_13.setText(String.valueOf(not612));
        // Row 14 shows keys n113..n613.
        n1_14.setText(String.valueOf(not113));
        n2_14.setText(String.valueOf(not213));
        n3_14.setText(String.valueOf(not313));
        n4_14.setText(String.valueOf(not413));
        n5_14.setText(String.valueOf(not513));
        n6_14.setText(String.valueOf(not613));

        // Runs on every onCreate, so the hint appears each time the activity is created, including
        // after a configuration change. It tells the user to tap a grade, says that course names
        // can be changed, and explains the S and K labels.
        Toast.makeText(this,"Girmek istediğiniz nota tıklayınız.\n Ders isimleri değiştirilebilir \n S: Sınav \n K: Katılım Puanı",Toast.LENGTH_LONG).show();


        // The dialog's controls live in the dialog's own view tree, so dialog.findViewById is
        // used; the activity's findViewById would not find them. This must come after
        // dialog.setContentView.
        cancelButton=dialog.findViewById(R.id.kapat);
        confirmButton=dialog.findViewById(R.id.incele);
        editText=dialog.findViewById(R.id.edittext);
        // The labels are set in code, so both name and grade edits show Tamam on confirm and İptal
        // on cancel, whatever text the layout gives the buttons.
        confirmButton.setText("Tamam");
        cancelButton.setText("İptal");


        // Course name 1, key dd1. A click sets the field to plain text input and sets the rename
        // title. It then rebinds confirm and cancel to this view and shows the dialog. Rebinding
        // on every click, rather than once, is what lets one pair of buttons serve every view on
        // the screen.
        dersler1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // Name handlers set TYPE_CLASS_TEXT on every opening. Grade handlers never set a type,
            // so after a rename the field stays in text mode for grade entry as well.
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            // The title shows which kind of edit is open; grade cells put a different title on the
            // same dialog.
            dialog.setTitle("Ders adı değiştir");
                // Replaces whatever confirm listener the previous opening left behind, so this
                // confirm writes dd1 and redraws dersler1.
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The raw text, untrimmed: a name made only of spaces is not empty and is
                        // saved as typed.
                        String yazi=editText.getText().toString();
                        // Empty input saves nothing, and the shown name and its stored value stay
                        // as they were. A short toast reports that nothing changed, and the dialog
                        // still closes below.
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"değiştirilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                            // Writes the new name under dd1, the key onCreate reads, so the name
                            // survives restarts.
                            editor.putString("dd1",String.valueOf(yazi));
                            // commit writes synchronously, so the getString on the next line
                            // already sees the new value.
                            editor.commit();
                            // The view is set from the stored value rather than from yazi. After
                            // the commit above they are the same string; the default Türkçe
                            // applies only when the key is absent.
                            String kayitli=sharedPreferences.getString("dd1","Türkçe");
                            dersler1.setText(String.valueOf(kayitli));
                        }

                        // Cleared on both paths, saved or empty, so the next opening, for any
                        // view, starts with an empty field.
                        editText.setText("");
                        // Confirm closes the dialog in every case; the dialog object stays alive
                        // for the next click.
                        dialog.dismiss();
                    }
                });
                // Cancel is rebound too, though every cancel listener does the same thing: it
                // dismisses and leaves any typed text in the field.
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // Shown only after both listeners are in place, so confirm already targets dd1
                // when the dialog appears.
                dialog.show();

            }
        });
        // Course name 2, key dd2. The steps match course name 1, with Matematik as the fallback
        // both in onCreate and in the read-back below.
        dersler2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                dialog.setTitle("Ders adı değiştir");
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi=editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"değiştirilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                            // Writes dd2, the key onCreate reads into dersler2.
                            editor.putString("dd2",String.valueOf(yazi));
                            editor.commit();
                            // The fallback here matches the one in onCreate, so both paths agree
                            // on what an unset dd2 shows.
                            String kayitli=sharedPreferences.getString("dd2","Matematik");
                            dersler2.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Course name 3, key dd3, fallback Fen Bilimleri. The input type is reset to text on every
        // opening, because grade cells leave it untouched.
        dersler3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                dialog.setTitle("Ders adı değiştir");
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi=editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"değiştirilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                            // Only a non-empty entry reaches this write, so dd3 is never
                            // overwritten with an empty name.
                            editor.putString("dd3",String.valueOf(yazi));
                            editor.commit();
                            String kayitli=sharedPreferences.getString("dd3","Fen Bilimleri");
                            dersler3.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Course name 4, key dd4, fallback Sosyal Bilgiler. An empty confirm shows değiştirilmedi
        // and keeps the old name on screen and in storage.
        dersler4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                dialog.setTitle("Ders adı değiştir");
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi=editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"değiştirilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                            // Same key as in onCreate; changing only one of the two would make a
                            // saved name disappear on the next launch.
                            editor.putString("dd4",String.valueOf(yazi));
                            editor.commit();
                            String kayitli=sharedPreferences.getString("dd4","Sosyal Bilgiler");
                            dersler4.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Course name 5, key dd5, fallback İngilizce. A cancel here leaves the typed name in the
        // field for the next opening, whether that is a name or a grade.
        dersler5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                dialog.setTitle("Ders adı değiştir");
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi=editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"değiştirilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                            editor.putString("dd5",String.valueOf(yazi));
                            editor.commit();
                            String kayitli=sharedPreferences.getString("dd5","İngilizce");
                            dersler5.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Course name 6, key dd6, fallback Din Kültürü. The committed name is shown by reading it
        // back from the store rather than copying the typed text.
        dersler6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                dialog.setTitle("Ders adı değiştir");
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi=editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"değiştirilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                            editor.putString("dd6",String.valueOf(yazi));
                            editor.commit();
                            String kayitli=sharedPreferences.getString("dd6","Din Kültürü");
                            dersler6.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Course name 7, key dd7, fallback Görsel Sanatlar. Names are free text and are saved
        // exactly as typed, spaces included.
        dersler7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                dialog.setTitle("Ders adı değiştir");
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi=editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"değiştirilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                            editor.putString("dd7",String.valueOf(yazi));
                            editor.commit();
                            String kayitli=sharedPreferences.getString("dd7","Görsel Sanatlar");
                            dersler7.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Course name 8, key dd8, fallback Müzik. The rename title set here stays on the dialog
        // until a grade cell replaces it.
        dersler8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                dialog.setTitle("Ders adı değiştir");
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi=editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"değiştirilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                            editor.putString("dd8",String.valueOf(yazi));
                            editor.commit();
                            String kayitli=sharedPreferences.getString("dd8","Müzik");
                            dersler8.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Course name 9, key dd9, fallback Beden Eğitimi, the last of the fixed subject defaults.
        dersler9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                dialog.setTitle("Ders adı değiştir");
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi=editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"değiştirilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                            editor.putString("dd9",String.valueOf(yazi));
                            editor.commit();
                            String kayitli=sharedPreferences.getString("dd9","Beden Eğitimi");
                            dersler9.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Course name 10, key dd10, fallback Seçmeli 1; from here to dd13 the defaults are
        // numbered labels.
        dersler10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                dialog.setTitle("Ders adı değiştir");
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi=editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"değiştirilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                            // dd10 is the first two-digit name key; it is a separate key from dd1,
                            // not a prefix match.
                            editor.putString("dd10",String.valueOf(yazi));
                            editor.commit();
                            String kayitli=sharedPreferences.getString("dd10","Seçmeli 1");
                            dersler10.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Course name 11, key dd11, fallback Seçmeli 2.
        dersler11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                dialog.setTitle("Ders adı değiştir");
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi=editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"değiştirilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                            editor.putString("dd11",String.valueOf(yazi));
                            editor.commit();
                            String kayitli=sharedPreferences.getString("dd11","Seçmeli 2");
                            dersler11.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Course name 12, key dd12, fallback Seçmeli 3.
        dersler12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                dialog.setTitle("Ders adı değiştir");
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi=editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"değiştirilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                            editor.putString("dd12",String.valueOf(yazi));
                            editor.commit();
                            String kayitli=sharedPreferences.getString("dd12","Seçmeli 3");
                            dersler12.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Course name 13, key dd13, fallback Seçmeli 4. This is the last name handler before the
        // grade cells.
        dersler13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                dialog.setTitle("Ders adı değiştir");
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi=editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"değiştirilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                            editor.putString("dd13",String.valueOf(yazi));
                            editor.commit();
                            String kayitli=sharedPreferences.getString("dd13","Seçmeli 4");
                            dersler13.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        // Grade cell in column 1, row 2, key n11: the first editable cell, and the pattern that
        // every grade handler below repeats with its own key and view. It sets only the title,
        // then rebinds confirm to write n11 and redraw n1_2. It rebinds cancel to a plain dismiss
        // and shows the dialog. Unlike the name handlers, it does not set an input type.
        n1_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title is set on every opening because a name handler may have changed it
                // last; the dialog keeps whichever title was set most recently.
                dialog.setTitle("Notunuzu giriniz");

                // This confirm listener captures n1_2 and the key n11, and it stays on the button
                // until another view is clicked.
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The typed text is taken as the grade with no parsing or range check. For
                        // example, 85, 4.5 and AA are all stored as typed, and so is a value made
                        // only of spaces.
                        String yazi =editText.getText().toString();
                        // An empty field leaves both the stored n11 and the cell unchanged. The
                        // toast reports that no grade was entered, then the field is cleared and
                        // the dialog closed, as on success.
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                            // Stores the text under n11. onCreate reads that key into not11 and
                            // from there into this same cell, so the value is shown again after a
                            // restart.
                            editor.putString("n11",String.valueOf(yazi));
                            // Synchronous write: by the time getString runs on the next line, the
                            // new value is in place.
                            editor.commit();
                            // Reads back the value just committed. "G" is returned only for a
                            // missing key, and n11 was put just before.
                            String kayitli=sharedPreferences.getString("n11","G");
                            // The cell shows the stored text, which is what onCreate would show on
                            // the next launch.
                            n1_2.setText(String.valueOf(kayitli));
                        }
                        // Cleared after every confirm so the next cell opened does not inherit
                        // this grade.
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                // Cancel only dismisses: the stored value and the cell stay unchanged, and any
                // text typed so far stays in the field for the next opening.
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // Shown after both listeners are set, so confirm already points at n11 when the
                // dialog appears.
                dialog.show();

            }
        });
        // Column 2, row 2, key n21. The flow matches n1_2; only the key string and the captured
        // view differ. Both must name the same cell, or a grade entered here would appear in
        // another cell after a restart.
        n2_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                            // Key n21 is read into not21 in onCreate and shown in n2_2, so this
                            // write and that read must use the same string.
                            editor.putString("n21",String.valueOf(yazi));
                            editor.commit();
                            String kayitli=sharedPreferences.getString("n21","G");
                            n2_2.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 3, row 2, key n31, redrawing n3_2. Worked key: "n" + column 3 + index 1 (row 2
        // minus one) gives n31.
        n3_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                            editor.putString("n31",String.valueOf(yazi));
                            editor.commit();
                            String kayitli=sharedPreferences.getString("n31","G");
                            n3_2.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 4, row 2, key n41. No grade handler sets an input type, so the keyboard offered
        // here is whatever the field last had: text after any rename, otherwise the layout's own
        // setting.
        n4_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                            editor.putString("n41",String.valueOf(yazi));
                            editor.commit();
                            String kayitli=sharedPreferences.getString("n41","G");
                            n4_2.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 5, row 2, key n51. An empty confirm keeps the old value. No handler here removes
        // a key, so the cell shows G again only if G itself is typed.
        n5_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                            editor.putString("n51",String.valueOf(yazi));
                            editor.commit();
                            String kayitli=sharedPreferences.getString("n51","G");
                            n5_2.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 6, row 2, key n61: the last column, closing the first editable row. The six
        // handlers of a row differ only in the column digit of the key and in the captured view.
        n6_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                            editor.putString("n61",String.valueOf(yazi));
                            editor.commit();
                            String kayitli=sharedPreferences.getString("n61","G");
                            n6_2.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Row 3 starts here: column 1, key n12, index 2, the same index as course key dd2.
        n1_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        // Only non-empty text reaches this write, so n12 is never set to an empty
                        // string from here.
                        editor.putString("n12",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n12","G");
                        n1_3.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });
        // Column 2, row 3, key n22. The key is written out both here and in onCreate; changing one
        // without the other would make the cell show G again on the next launch.
        n2_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n22",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n22","G");
                        n2_3.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 3, row 3, key n32. Each opening replaces the confirm and cancel listeners with
        // new objects bound to this cell, and the previous opening's listeners are dropped.
        n3_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n32",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n32","G");
                        n3_3.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 4, row 3, key n42. A cancel here leaves the typed text in the field, so the next
        // cell opened starts with that text already filled in.
        n4_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n42",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n42","G");
                        n4_3.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 5, row 3, key n52. The stored value is the text exactly as typed, including any
        // leading or trailing spaces.
        n5_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n52",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n52","G");
                        n5_3.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 6, row 3, key n62, the last cell of index 2.
        n6_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n62",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n62","G");
                        n6_3.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Row 4 begins, index 3: column 1 writes key n13 and redraws n1_4, whose layout id is also
        // n13.
        n1_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n13",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n13","G");
                        n1_4.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });
        // Column 2, row 4, key n23. A confirm with an empty field shows the not girilmedi toast
        // and leaves the cell unchanged.
        n2_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n23",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n23","G");
                        n2_4.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 3, row 4, key n33. The grade is committed before the cell is redrawn, so the cell
        // shows the value the store now holds.
        n3_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n33",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n33","G");
                        n3_4.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 4, row 4, key n43. Worked key: row 4 gives index 4 − 1 = 3, so n + 4 + 3 = n43.
        n4_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n43",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n43","G");
                        n4_4.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 5, row 4, key n53, the key read into not53 when the screen opens.
        n5_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n53",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n53","G");
                        n5_4.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 6, row 4, key n63, the last cell with index 3.
        n6_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n63",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n63","G");
                        n6_4.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Row 5, index 4, the same index as course key dd4: column 1 uses key n14 and cell n1_5.
        n1_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n14",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n14","G");
                        n1_5.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });
        // Column 2, row 5, key n24. The title set here replaces the rename title if a course name
        // was edited last.
        n2_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n24",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n24","G");
                        n2_5.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 3, row 5, key n34. The read-back uses the same default G as onCreate, so both
        // display paths agree.
        n3_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n34",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n34","G");
                        n3_5.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 4, row 5, key n44. The dialog closes after both confirm outcomes, so an empty
        // entry closes it instead of letting the user try again in place.
        n4_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n44",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n44","G");
                        n4_5.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 5, row 5, key n54. Text of any length is accepted; nothing in this handler limits
        // it.
        n5_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n54",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n54","G");
                        n5_5.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 6, row 5, key n64, the last cell of index 4.
        n6_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n64",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n64","G");
                        n6_5.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Row 6, index 5: column 1 stores under n15 and redraws n1_6.
        n1_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n15",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n15","G");
                        n1_6.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 2, row 6, key n25. The editor is the single one created in onCreate; since each
        // confirm puts one value and commits at once, only n25 is written here.
        n2_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n25",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n25","G");
                        n2_6.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 3, row 6, key n35. The id R.id.n35 and the key are the same string, as for every
        // cell from row 2 down.
        n3_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n35",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n35","G");
                        n3_6.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 4, row 6, key n45. Worked key: row 6 − 1 = 5 and column 4, so n45.
        n4_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n45",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n45","G");
                        n4_6.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 5, row 6, key n55. Cancelling here touches neither n55 nor the cell.
        n5_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n55",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n55","G");
                        n5_6.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 6, row 6, key n65, the last cell of index 5.
        n6_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n65",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n65","G");
                        n6_6.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Row 7, index 6, the same index as course key dd6: column 1 writes n16 into cell n1_7.
        n1_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n16",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n16","G");
                        n1_7.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });
        // Column 2, row 7, key n26. After confirm, the cell shows what onCreate will read from n26
        // next time.
        n2_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n26",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n26","G");
                        n2_7.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 3, row 7, key n36. Worked key: n + 3 + (7 − 1) = n36.
        n3_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n36",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n36","G");
                        n3_7.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 4, row 7, key n46. The field is cleared after confirm, so a value typed here is
        // not offered to the next cell.
        n4_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n46",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n46","G");
                        n4_7.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 5, row 7, key n56. The title asks for a grade, but any non-empty text is accepted
        // and saved.
        n5_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n56",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n56","G");
                        n5_7.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 6, row 7, key n66, the last cell of index 6.
        n6_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n66",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n66","G");
                        n6_7.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Row 8, index 7, the index of course key dd7: column 1 uses key n17 and view n1_8.
        n1_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n17",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n17","G");
                        n1_8.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });
        // Column 2, row 8, key n27. An empty confirm shows a toast, clears the field and closes
        // the dialog without writing.
        n2_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n27",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n27","G");
                        n2_8.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 3, row 8, key n37. The cell shows G until something is confirmed here.
        n3_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n37",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n37","G");
                        n3_8.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 4, row 8, key n47. Both the stored value and the displayed value are strings, and
        // no conversion happens between them.
        n4_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n47",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n47","G");
                        n4_8.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 5, row 8, key n57. Worked key: n + 5 + (8 − 1) = n57.
        n5_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n57",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n57","G");
                        n5_8.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 6, row 8, key n67, the last cell of index 7.
        n6_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n67",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n67","G");
                        n6_8.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Row 9, index 8: column 1 stores under n18 and redraws n1_9.
        n1_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n18",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n18","G");
                        n1_9.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });
        // Column 2, row 9, key n28. Because confirm is rebound here, a dialog opened from this
        // cell writes only n28.
        n2_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n28",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n28","G");
                        n2_9.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 3, row 9, key n38. Spaces are kept, so " 70" and "70" are stored as different
        // values.
        n3_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n38",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n38","G");
                        n3_9.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 4, row 9, key n48, the cell bound in onCreate from R.id.n48.
        n4_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n48",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n48","G");
                        n4_9.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 5, row 9, key n58. Cancel leaves both n58 and the cell as they were.
        n5_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n58",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n58","G");
                        n5_9.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 6, row 9, key n68, the last cell of index 8.
        n6_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n68",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n68","G");
                        n6_9.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Row 10, index 9, the last single-digit index: column 1 writes n19 into n1_10.
        n1_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n19",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n19","G");
                        n1_10.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });
        // Column 2, row 10, key n29, the key onCreate reads into not29.
        n2_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n29",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n29","G");
                        n2_10.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 3, row 10, key n39. A grade stored here survives restarts because onCreate reads
        // n39 into this cell.
        n3_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n39",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n39","G");
                        n3_10.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 4, row 10, key n49. Worked key: n + 4 + (10 − 1) = n49.
        n4_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n49",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n49","G");
                        n4_10.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 5, row 10, key n59. Text left in the field by a cancelled edit elsewhere is what
        // confirm saves here unless the user replaces it.
        n5_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n59",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n59","G");
                        n5_10.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 6, row 10, key n69, the last cell of index 9.
        n6_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n69",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n69","G");
                        n6_10.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Row 11 begins the two-digit indices: column 1, index 10, key n110. The single column
        // digit comes first, so n110 reads as column 1, index 10.
        n1_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n110",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n110","G");
                        n1_11.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });
        // Column 2, row 11, key n210, index 10.
        n2_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n210",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n210","G");
                        n2_11.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 3, row 11, key n310. Worked key: n + 3 + (11 − 1) = n310.
        n3_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n310",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n310","G");
                        n3_11.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 4, row 11, key n410, the same index as course key dd10.
        n4_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n410",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n410","G");
                        n4_11.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 5, row 11, key n510. A confirm on empty input keeps the stored value.
        n5_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n510",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n510","G");
                        n5_11.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 6, row 11, key n610, the last cell of index 10.
        n6_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n610",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n610","G");
                        n6_11.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        // Row 12, index 11: column 1 uses key n111, which is column 1 followed by index 11.
        n1_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n111",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n111","G");
                        n1_12.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });
        // Column 2, row 12, key n211, read into not211 when the screen opens.
        n2_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n211",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n211","G");
                        n2_12.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 3, row 12, key n311. Like every grade key, it is read in onCreate with the
        // default G.
        n3_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n311",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n311","G");
                        n3_12.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 4, row 12, key n411. Worked key: n + 4 + (12 − 1) = n411.
        n4_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n411",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n411","G");
                        n4_12.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 5, row 12, key n511, sharing index 11 with course key dd11.
        n5_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n511",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n511","G");
                        n5_12.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 6, row 12, key n611, the last cell of index 11.
        n6_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n611",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n611","G");
                        n6_12.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        // Cell n1_13 (id n112) edits key "n112", which is column 1 at index 12.
        n1_13.setOnClickListener(new View.OnClickListener() {
            // Row 13 is the last row with a handler written out for each cell; row 14 below is
            // wired in a loop that behaves the same way.
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n112",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n112","G");
                        n1_13.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });
        // Column 2, row 13, key n212.
        n2_13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n212",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n212","G");
                        n2_13.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 3, row 13, key n312. Worked key: n + 3 + (13 − 1) = n312.
        n3_13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n312",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n312","G");
                        n3_13.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 4, row 13, key n412, the index of course key dd12.
        n4_13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n412",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n412","G");
                        n4_13.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Column 5, row 13, key n512.
        n5_13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n512",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n512","G");
                        n5_13.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Cell n6_13 (id n612) edits key "n612".
        n6_13.setOnClickListener(new View.OnClickListener() {
            // The last handler written out by hand; its key n612 closes index 12.
            @Override
            public void onClick(View view) {
                dialog.setTitle("Notunuzu giriniz");

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yazi =editText.getText().toString();
                        if (yazi.equals("")){
                            Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                        }else {
                        editor.putString("n612",String.valueOf(yazi));
                        editor.commit();
                        String kayitli=sharedPreferences.getString("n612","G");
                        n6_13.setText(String.valueOf(kayitli));
                        }
                        editText.setText("");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Row 14 (ids n113..n613) edits keys "n" + column + "13" the same way.
        final TextView[] row14 = {n1_14, n2_14, n3_14, n4_14, n5_14, n6_14};
        // Walks columns 1 to 6 so the six row-14 cells get the same handler as the rows above,
        // each capturing its own key and view.
        for (int column = 1; column <= 6; column++) {
            // The array is zero-based while columns start at 1, hence column − 1: column 1 is
            // n1_14 and column 6 is n6_14.
            final TextView cell = row14[column - 1];
            // Worked key: for column 3, "n" + 3 gives "n3", and adding "13" gives n313, the key
            // onCreate reads into not313. String concatenation turns the int into its decimal
            // digit.
            final String key = "n" + column + "13";
            // cell and key are final locals declared inside the loop body, so each iteration's
            // listener captures its own pair rather than the last column's.
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.setTitle("Notunuzu giriniz");

                    confirmButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String yazi =editText.getText().toString();
                            if (yazi.equals("")){
                                Toast.makeText(OkulNotlarim.this,"not girilmedi",Toast.LENGTH_SHORT).show();
                            }else {
                            // Uses the captured key, so column 2's listener writes n213 even after
                            // the loop has moved on.
                            editor.putString(key,String.valueOf(yazi));
                            editor.commit();
                            String kayitli=sharedPreferences.getString(key,"G");
                            // Redraws the captured cell, the same view this handler is attached
                            // to.
                            cell.setText(String.valueOf(kayitli));
                            }
                            editText.setText("");
                            dialog.dismiss();
                        }
                    });
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });
        }

    }

    /**
     * dialog is assigned in onCreate, so it is set whenever onCreate has run that far. Calling
     * dismiss on a dialog that is not showing has no effect, so no isShowing check is needed.
     */
    @Override
    protected void onDestroy() {
        // The edit dialog belongs to this activity's window, so it is closed with it.
        dialog.dismiss();
        // super.onDestroy runs after the dismissal, the reverse of onCreate, where super ran
        // first.
        super.onDestroy();
    }

}
