/*
 * Drives the Sonuc result screen under Robolectric with intents shaped like the one DenemeTest
 * sends when a test ends. It then checks the screen's labels, the preference keys it writes and
 * the screens its buttons start. The helper sonuc builds and sets up one activity per call, so
 * several calls in one test share the default SharedPreferences and their totals add up. The
 * helper text reads a TextView, and clickAndFollow clicks a view and returns the class of the next
 * activity started. Robolectric gives each test method a fresh application, so totals start empty
 * in each test.
 */
package org.rennolor.altincisinif.mains;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.rennolor.altincisinif.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sonuc built with the intent DenemeTest sends at the end of a test. */
@RunWith(RobolectricTestRunner.class)
public class SonucTest {
    /**
     * testpuan is derived as right*100/questions with integer division, so 2 right of 3 gives 66,
     * not 67. The sure, baslik and urlgonder extras are the same for every call.
     */
    private static Activity sonuc(String ders, int right, int wrong, int questions) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Sonuc.class)
                .putExtra("testdogru", right).putExtra("testyanlis", wrong)
                .putExtra("testpuan", String.valueOf(right * 100 / questions))
                .putExtra("testsorusayisi", String.valueOf(questions))
                .putExtra("position", "1").putExtra("sure", "00:42").putExtra("ders", ders)
                .putExtra("baslik", " Deneme Test 2 ").putExtra("urlgonder", "http://localhost:8765/test/x-2.html");
        // setup() runs create, start, resume and layout, so by the time get() returns, Sonuc has
        // already filled its labels and written its preferences.
        return Robolectric.buildActivity(Sonuc.class, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String clickAndFollow(Activity a, int button) {
        a.findViewById(button).performClick();
        // getNextStartedActivity pops the oldest start not yet read, so each call consumes exactly
        // one started intent.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachScoreBandHasItsRemark() {
        String low = "Başarılı olmak için daha fazla çalışmalısın.";
        String fair = "Daha çok çalışarak başarını yükseltebilirsin.";
        String good = "Güzel! Konu eksiklerini gidererek daha çok test çözmelisin.";
        String great = "Harika! Başarılısın daha çok test çözerek başarını arttırabilirsin.";
        String perfect = "Mükemmel! Sen daha iyisini yapana kadar en iyisi bu. :)";
        // score = right of 100 questions
        Object[][] bands = {{0, low}, {50, low}, {51, fair}, {69, fair}, {70, good}, {84, good},
                {85, great}, {99, great}, {100, perfect}};
        // Each remark band is checked at both edges. With 100 questions the score equals the right
        // count, so the borders tested are 50/51, 69/70, 84/85 and 99/100.
        for (Object[] band : bands) {
            int score = (int) band[0];
            Activity a = sonuc("fen", score, 0, 100);
            assertEquals("Puan:" + score, text(a, R.id.testpuan));
            assertEquals("score " + score, band[1], text(a, R.id.testgorus));
        }
    }

    /** Each subject stores the keys its list reads, adds to its totals, and its Testler opens its list. */
    @Test
    public void eachSubjectStoresItsResultAndTotals() {
        // Each row gives the ders extra, the key prefix that subject's list reads, the suffix of
        // its running totals, and the list class Testler must open. Turkish has an empty prefix,
        // so its keys are bare, such as cozuldumu1.
        Object[][] subjects = {
                {"turkce", "", "turkce", TurkceMain.class},
                {"matematik", "mat", "matematik", MatematikMain.class},
                {"sosyal", "sos", "sosyal", SosyalMain.class},
                {"fen", "fen", "fen", FenMain.class},
                {"ingilizce", "ing", "ingilizce", IngilizceMain.class},
                {"din", "din", "din", DinMain.class},
                {"bilisim", "bil", "bilisim", BilisimMain.class},
        };
        // These are the same default preferences every Sonuc in the loop writes to, so per-subject
        // totals and scorer accumulate across iterations.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        for (Object[] s : subjects) {
            String p = (String) s[1];
            Activity a = sonuc((String) s[0], 2, 0, 3);
            // The second run overwrites the per-test keys with dogru 2, yanlis 1 and puan 66. The
            // totals sum both runs: dogru 2+2=4, yanlis 0+1=1.
            a = sonuc((String) s[0], 2, 1, 3); // solved again: keys overwritten, totals added
            // Boş is the question count minus right minus wrong, here 3-2-1=0.
            assertEquals(s[0] + "", "Boş:0", text(a, R.id.testbos));
            // The position extra "1" supplies the suffix of every per-test key.
            assertEquals("Çözüldü", prefs.getString(p + "cozuldumu1", null));
            assertEquals("2", prefs.getString(p + "dogru1", null));
            assertEquals("1", prefs.getString(p + "yanlis1", null));
            assertEquals("66", prefs.getString(p + "puan1", null));
            assertEquals("3", prefs.getString(p + "sorusayi1", null));
            assertEquals(4, prefs.getInt("dogru" + s[2], -1));
            assertEquals(1, prefs.getInt("yanlis" + s[2], -1));
            assertEquals(((Class<?>) s[3]).getName(), clickAndFollow(a, R.id.testler));
        }
        // There are 7 subjects, each solved twice with 2 right: 7×2×2=28, so an ordinary test adds
        // its right count once to scorer.
        assertEquals(28, prefs.getInt("scorer", -1));
    }

    /** A result screen recreated from saved state (a rotation) does not add its test to the totals again. */
    @Test
    public void recreatedResultAddsNothingAgain() {
        // The numbers are those of one run in the loop above, but without the sure, baslik or
        // urlgonder extras; setup still succeeds without them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Sonuc.class)
                .putExtra("testdogru", 2).putExtra("testyanlis", 1).putExtra("testpuan", "66")
                .putExtra("testsorusayisi", "3").putExtra("position", "1").putExtra("ders", "fen");
        // recreate() destroys the activity and rebuilds it from its saved instance state, as a
        // rotation does. The totals staying at one run's values show that the second creation
        // writes nothing.
        Robolectric.buildActivity(Sonuc.class, intent).setup().recreate();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertEquals(2, prefs.getInt("dogrufen", -1));
        assertEquals(1, prefs.getInt("yanlisfen", -1));
        assertEquals(2, prefs.getInt("scorer", -1));
    }

    @Test
    public void sonucShowsItsCountsAndLeavesForHomeOrWhatsapp() {
        // 1 right and 1 wrong of 4 leaves Boş:2, and the time label wraps the sure extra 00:42.
        Activity a = sonuc("din", 1, 1, 4);
        assertEquals("Doğru:1", text(a, R.id.testdogru));
        assertEquals("Yanlış:1", text(a, R.id.testyanlis));
        assertEquals("Boş:2", text(a, R.id.testbos));
        assertEquals("Toplam:4", text(a, R.id.testsorusayi));
        assertEquals("Kullanılan Süre: 00:42 dk.", text(a, R.id.sure));
        assertEquals(MainActivity.class.getName(), clickAndFollow(a, R.id.ana));

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true); // unresolvable intents throw, as on a device
        // Because unresolved intents now throw, tapping whatsapp must end in the toast, not in a
        // started activity.
        a.findViewById(R.id.whatsapp).performClick();
        assertEquals("Whatsapp uygulaması yüklü değil.", ShadowToast.getTextOfLatestToast());
    }

    /** Daily test: right answers count twice and add up in "gununpuan", shown on Istatistik. */
    @Test
    public void twoDailyTestsAddUpOnIstatistik() {
        // Right answers count twice on the daily test, so the 2 right here give 4 and the 3 right
        // next give 6. Both gununpuan and scorer reach 10; the one wrong answer takes nothing off.
        sonuc("Günün Testi", 2, 1, 3);
        Activity second = sonuc("Günün Testi", 3, 0, 3);
        // Testler on a daily result leads to MainActivity instead of a subject list.
        assertEquals(MainActivity.class.getName(), clickAndFollow(second, R.id.testler));
        // Istatistik is built without an intent and reads the same default preferences the two
        // results wrote.
        Activity stats = Robolectric.buildActivity(Istatistik.class).setup().get();
        assertEquals("10", text(stats, R.id.gununtestipuan));
        assertEquals(10, PreferenceManager.getDefaultSharedPreferences(stats).getInt("scorer", -1));
    }
}
