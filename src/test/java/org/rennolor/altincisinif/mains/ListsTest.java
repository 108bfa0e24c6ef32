/*
 * Tests the online test lists against QuizSite. Each subject screen must show its own block of the
 * fetched page, with rows marked from results saved under that subject's key prefix. Tapping a row
 * opens DenemeTest with that test's page, and back returns to TestCozMain. A cached page is listed
 * as stored, an offline tap only shows a toast, and the fetcher yields null when nothing listens
 * on the port.
 */
package org.rennolor.altincisinif.mains;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.rennolor.altincisinif.HtmlFetcher;
import org.rennolor.altincisinif.R;
import org.rennolor.altincisinif.Waits;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import site.QuizSite;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    @BeforeClass
    public static void site() {
        QuizSite.start();
    }

    private static ListView loadedList(Activity activity) {
        ListView list = activity.findViewById(R.id.list);
        // Lists are filled after a fetch on another thread, so this waits until the adapter is
        // set.
        Waits.until(() -> list.getAdapter() != null);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int imageRes(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.person_photo)).getDrawable()).getCreatedFromResId();
    }

    /** Each list shows its own block of the fetched page, with the solved mark of its own keys, and opens the tapped test. */
    @Test
    public void eachListShowsItsBlockWithSavedResultsAndOpensTheTest() {
        // class, block file prefix, key prefix, ders extra, row count, title left after the strip phrases
        Object[][] lists = {
                {TurkceMain.class, "turkce", "", "turkce", 2, "Test 2"},
                {MatematikMain.class, "matematik", "mat", "matematik", 3, "Deneme Test 2"},
                {SosyalMain.class, "sosyal", "sos", "sosyal", 2, "Test 2"},
                {FenMain.class, "fen", "fen", "fen", 2, "Deneme Test 2"},
                {IngilizceMain.class, "ingilizce", "ing", "ingilizce", 2, "Deneme Test 2"},
                {DinMain.class, "din", "din", "din", 2, "Deneme Test 2"},
                {BilisimMain.class, "bilisim", "bil", "bilisim", 2, "Deneme Test 2"},
        };
        for (Object[] l : lists) {
            // Türkçe's prefix is empty, so its keys are plain "cozuldumu1", "dogru1" and so on.
            String p = (String) l[2];
            // clear() drops the previous subject's keys. Only position 1 then carries saved
            // results, stored as strings.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear()
                    .putString(p + "cozuldumu1", "Çözüldü").putString(p + "dogru1", "2")
                    .putString(p + "yanlis1", "1").putString(p + "puan1", "66").commit();
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) l[0]).setup().get();
            ListView list = loadedList(activity);
            String what = l[0] + ": ";
            assertEquals(what, (int) l[4], list.getAdapter().getCount());

            View unsolved = list.getAdapter().getView(0, null, list);
            assertEquals(what, "Çözülmedi", text(unsolved, R.id.email));
            assertEquals(what, R.drawable.yanlis, imageRes(unsolved));
            // An unsolved row leaves the score field empty.
            assertEquals(what, "", text(unsolved, R.id.change));

            View solved = list.getAdapter().getView(1, null, list);
            String title = text(solved, R.id.name);
            // Removing the title's phrases leaves extra spaces, so whitespace runs are collapsed
            // before comparing.
            assertEquals(what, l[5], title.trim().replaceAll("\\s+", " "));
            assertEquals(what, "Çözüldü", text(solved, R.id.email));
            assertEquals(what, R.drawable.dogru, imageRes(solved));
            // Row 1 shows the saved right count, wrong count in mobile and score in change.
            assertEquals(what, "2", text(solved, R.id.dogru));
            assertEquals(what, "1", text(solved, R.id.mobile));
            assertEquals(what, "66", text(solved, R.id.change));

            list.performItemClick(solved, 1, 1);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(what, DenemeTest.class.getName(), started.getComponent().getClassName());
            // Row 1 is the block's second test, so the URL ends in the block prefix followed by
            // "-2.html".
            assertEquals(what, "http://localhost:8765/test/" + l[1] + "-2.html", started.getStringExtra("urlgonder"));
            assertEquals(what, 1, started.getIntExtra("position", -1));
            assertEquals(what, title, started.getStringExtra("baslik"));
            assertEquals(what, l[3], started.getStringExtra("ders"));

            activity.onBackPressed(); // back opens the subject screen and closes the list
            assertEquals(what, TestCozMain.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(what, activity.isFinishing());
        }
    }

    /** A cached page is listed as is; a tap without a network only shows a toast. */
    @Test
    public void turkceListsTheCachedPageAndRefusesTapsOffline() {
        Context app = RuntimeEnvironment.getApplication();
        // The cached page holds a single Türkçe block with one link, so the list shows one row.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("responseStr",
                "<div id=\"turkce\"><a href=\"http://localhost:8765/test/onbellek.html\" "
                        + "title=\"Online 6. Sınıf Türkçe Önbellek Testi Çöz\">x</a></div>").commit();
        Activity activity = Robolectric.buildActivity(TurkceMain.class).setup().get();
        ListView list = loadedList(activity);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // The title "Online 6. Sınıf Türkçe Önbellek Testi Çöz" is stripped down to "Önbellek".
        assertEquals("Önbellek", text(row, R.id.name).trim());

        // The network is cut after the list has loaded, so only the tap sees the device offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        list.performItemClick(row, 0, 0);
        assertEquals("İnternet bağlantınız yok,kontrol edip tekrar deneyin.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * The lists open Hata when the fetch gives null. Their page URL is a fixed resource served by
     * the site, so the no-server case is checked on the fetcher itself (the error status case runs
     * through DenemeTest in TakeTestTest).
     */
    @Test
    public void fetchGivesNullWhenNoServerListens() throws Exception {
        int freePort;
        // Binding to port 0 gets a free port, and closing the socket leaves nothing listening
        // there.
        try (ServerSocket socket = new ServerSocket(0)) {
            freePort = socket.getLocalPort();
        }
        // A refused connection yields null from fetch rather than an exception.
        assertNull(new HtmlFetcher().fetch("http://localhost:" + freePort + "/liste.html"));
    }
}
