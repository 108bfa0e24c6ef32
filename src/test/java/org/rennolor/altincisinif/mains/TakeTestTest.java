/*
 * Runs the real test-taking flow, from a subject list through DenemeTest to Sonuc, against
 * QuizSite, a local HTTP server on port 8765. openMathsTest builds MatematikMain, waits for its
 * list to load, clicks a row, then builds DenemeTest from the intent the list started. It returns
 * once the question counter is filled in. The tests then click answer and navigation views and
 * read texts and background colours through small helpers. They check scoring, navigation, the
 * extras Sonuc receives, the drawing hand-off, picture questions and a missing page.
 */
package org.rennolor.altincisinif.mains;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.rennolor.altincisinif.Hata;
import org.rennolor.altincisinif.R;
import org.rennolor.altincisinif.Waits;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import site.QuizSite;

@RunWith(RobolectricTestRunner.class)
public class TakeTestTest {
    /**
     * These are full ARGB colours of a right and a wrong option, compared with
     * ColorDrawable.getColor(), which includes alpha.
     */
    private static final int GREEN = 0xFF5DB73D;
    private static final int RED = 0xFFB7272E;

    @BeforeClass
    public static void site() {
        // start returns early once it has run and tolerates a port already bound, so every test
        // class may call it.
        QuizSite.start();
    }

    /** Opens row {@code row} of the maths list as the app does and waits until its questions are shown. */
    private static DenemeTest openMathsTest(int row) {
        Activity list = Robolectric.buildActivity(MatematikMain.class).setup().get();
        ListView listView = list.findViewById(R.id.list);
        // The adapter appears only after the list page arrives from QuizSite, so the helper polls
        // instead of reading it at once.
        Waits.until(() -> listView.getAdapter() != null);
        // getView with no convertView builds a fresh row view to click, and row serves as both
        // position and id.
        listView.performItemClick(listView.getAdapter().getView(row, null, listView), row, row);
        // The list's started intent is used unchanged, so DenemeTest gets exactly the extras the
        // app sends.
        DenemeTest test = Robolectric.buildActivity(DenemeTest.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // hangisoru stays empty until the questions have been fetched and the first one shown.
        Waits.until(() -> !text(test, R.id.hangisoru).isEmpty());
        return test;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int colour(Activity a, int id) {
        Drawable background = a.findViewById(id).getBackground();
        // Any background that is not a plain colour yields 0, which matches neither GREEN nor RED.
        return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** matematik-1: answers C, D, A. Right, wrong; Back, then Next and a right answer go on from the shown question; Sonuc. */
    @Test
    public void textTestIsScoredAndEndsInSonuc() {
        // matematik-1 has 3 questions, and the shown score is right*100/3 with integer division: 1
        // right gives 33, 2 right give 66.
        DenemeTest test = openMathsTest(0);
        assertEquals("1/3", text(test, R.id.hangisoru));
        assertTrue(text(test, R.id.textsoru).contains("24 ile 36"));

        // Back before the test ends opens a "Test Bitmedi!" dialog; kapat closes it and leaves the
        // test open.
        test.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Test Bitmedi!", shadowOf(dialog).getTitle());
        dialog.findViewById(R.id.kapat).performClick();

        click(test, R.id.c);
        assertEquals(GREEN, colour(test, R.id.c));
        assertEquals("1", text(test, R.id.dogrusayi));
        assertEquals("33", text(test, R.id.puan));
        for (int option : new int[]{R.id.a, R.id.b, R.id.c, R.id.d}) {
            assertFalse(test.findViewById(option).isClickable()); // answered: locked until Next
        }

        click(test, R.id.ileri);
        assertEquals("2/3", text(test, R.id.hangisoru));
        assertTrue(text(test, R.id.textsoru).contains("2 üssü 5"));
        // The wrong answer A on question 2 turns A red and reveals the right D in green. The right
        // count stays 1 and the wrong count becomes 1.
        click(test, R.id.a);
        assertEquals("1", text(test, R.id.yanlissayi));
        assertEquals("1", text(test, R.id.dogrusayi));
        assertEquals(RED, colour(test, R.id.a));
        assertEquals(GREEN, colour(test, R.id.d));

        click(test, R.id.ileri);
        assertEquals("3/3", text(test, R.id.hangisoru));
        assertTrue(text(test, R.id.textsoru).contains("3/4 kesrinin"));

        // geri returns to question 2 with the colours it had when it was answered.
        click(test, R.id.geri);
        assertEquals("2/3", text(test, R.id.hangisoru));
        assertTrue(text(test, R.id.textsoru).contains("2 üssü 5"));
        assertEquals(GREEN, colour(test, R.id.d));
        assertEquals(RED, colour(test, R.id.a));

        click(test, R.id.ileri); // back on question 3, not on to Sonuc
        assertEquals("3/3", text(test, R.id.hangisoru));
        assertTrue(text(test, R.id.textsoru).contains("3/4 kesrinin"));
        click(test, R.id.a); // scored against question 3's key
        assertEquals(GREEN, colour(test, R.id.a));
        assertEquals("2", text(test, R.id.dogrusayi));

        // Next on the last answered question ends the test and starts Sonuc. position is the list
        // row as the String "0", and baslik may carry padding, hence trim().
        click(test, R.id.ileri);
        Intent result = shadowOf(test).getNextStartedActivity();
        assertEquals(Sonuc.class.getName(), result.getComponent().getClassName());
        assertEquals(2, result.getIntExtra("testdogru", -1));
        assertEquals(1, result.getIntExtra("testyanlis", -1));
        assertEquals("66", result.getStringExtra("testpuan"));
        assertEquals("3", result.getStringExtra("testsorusayisi"));
        assertEquals("0", result.getStringExtra("position"));
        assertEquals("matematik", result.getStringExtra("ders"));
        assertEquals("Deneme Test 1", result.getStringExtra("baslik").trim());
        assertEquals("http://localhost:8765/test/matematik-1.html", result.getStringExtra("urlgonder"));

        // Building Sonuc from the very intent DenemeTest started ties the two screens together:
        // counts, puan and the time label must agree.
        Activity sonuc = Robolectric.buildActivity(Sonuc.class, result).setup().get();
        assertEquals("Doğru:2", text(sonuc, R.id.testdogru));
        assertEquals("Yanlış:1", text(sonuc, R.id.testyanlis));
        assertEquals("Boş:0", text(sonuc, R.id.testbos));
        assertEquals("Toplam:3", text(sonuc, R.id.testsorusayi));
        assertEquals("Puan:66", text(sonuc, R.id.testpuan));
        assertEquals("Kullanılan Süre: " + result.getStringExtra("sure") + " dk.", text(sonuc, R.id.sure));
        // sure is two-digit minutes and seconds, such as 00:42.
        assertTrue(result.getStringExtra("sure").matches("\\d\\d:\\d\\d"));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Row 0 of the maths list stores its result under the mat prefix with suffix 0.
        assertEquals("Çözüldü", prefs.getString("matcozuldumu0", null));
        assertEquals("66", prefs.getString("matpuan0", null));

        // Once solved, Back leaves the test for its list without asking.
        test.onBackPressed();
        assertEquals(MatematikMain.class.getName(), shadowOf(test).getNextStartedActivity().getComponent().getClassName());
    }

    /** The "ciz" item hands the question area to Cizim as a PNG of its laid-out size. */
    @Test
    public void drawItemSendsTheQuestionAreaAsPng() {
        // The question area must have been laid out with a nonzero size for the captured image to
        // have pixels.
        DenemeTest test = openMathsTest(0);
        ScrollView area = test.findViewById(R.id.scsoru);
        assertTrue(area.getWidth() > 0 && area.getHeight() > 0);
        // Calling onOptionsItemSelected directly needs no inflated menu; RoboMenuItem only carries
        // the id.
        test.onOptionsItemSelected(new RoboMenuItem(R.id.ciz));
        Intent draw = shadowOf(test).getNextStartedActivity();
        assertEquals(Cizim.class.getName(), draw.getComponent().getClassName());
        byte[] png = draw.getByteArrayExtra("byteArray");
        // The bytes must decode as an image whose width and height equal the area's laid-out size.
        Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(area.getWidth(), bitmap.getWidth());
        assertEquals(area.getHeight(), bitmap.getHeight());
    }

    /** matematik-2 is a picture test: its first image is loaded into the soru view. */
    @Test
    public void pictureTestShowsItsImages() {
        // Picasso.get() takes its context from PicassoProvider, so the provider is set up before
        // any image is requested.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Row 1 is a picture test with 2 questions: the ImageView shows and the text question view
        // is gone.
        DenemeTest test = openMathsTest(1);
        assertEquals("1/2", text(test, R.id.hangisoru));
        ImageView soru = test.findViewById(R.id.soru);
        assertEquals(View.VISIBLE, soru.getVisibility());
        assertEquals(View.GONE, test.findViewById(R.id.textsoru).getVisibility());
        // Picasso batches its results with a delay on its own looper, which runs on Robolectric's
        // clock: let the clock move while waiting.
        Waits.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return soru.getDrawable() != null && soru.getDrawable().getIntrinsicWidth() == 120; // soru1.png is 120x60
        });
        assertEquals(60, soru.getDrawable().getIntrinsicHeight());
        // B is right for question 1, so 1 right of 2 gives 50.
        click(test, R.id.b);
        assertEquals(GREEN, colour(test, R.id.b));
        assertEquals("50", text(test, R.id.puan));
    }

    /** A test page that can't be had (404) opens Hata, then the app gives up on the test. */
    @Test
    public void missingTestPageOpensHata() {
        // QuizSite answers 404 for any path with no regular file under its root, which is what
        // this URL relies on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DenemeTest.class)
                .putExtra("urlgonder", "http://localhost:8765/test/yok.html")
                .putExtra("position", 0).putExtra("baslik", "Yok").putExtra("ders", "fen");
        DenemeTest test = Robolectric.buildActivity(DenemeTest.class, intent).setup().get();
        Set<String> started = new HashSet<>();
        Waits.until(() -> {
            // Each poll drains every intent started so far, since getNextStartedActivity returns
            // each only once. The wait ends when TestCozMain has been started.
            for (Intent i; (i = shadowOf(test).getNextStartedActivity()) != null; ) {
                started.add(i.getComponent().getClassName());
            }
            return started.contains(TestCozMain.class.getName());
        });
        // Hata must also have been started at some point during the wait.
        assertTrue(started.contains(Hata.class.getName()));
        assertEquals("Soruları getiremedim. Tekrar deneyiniz.", ShadowToast.getTextOfLatestToast());
    }
}
