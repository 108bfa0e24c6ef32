/*
 * Tests the exercise screens. AlistirmaMain's six buttons each open a subject list with its own
 * row count and first title. Solving through AlistirmaViewer's back dialog stores "Çözüldü" under
 * the subject's key prefix plus the row position, and the reopened list marks only that row. "Not
 * solved" leaves without storing anything, and a tap while offline shows a toast. The LISTS table
 * drives the first two tests, and the helpers read rows built by each list's adapter.
 */
package org.rennolor.altincisinif.mains;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.rennolor.altincisinif.R;
import org.rennolor.altincisinif.Waits;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlistirmaTest {
    /** Button on AlistirmaMain, list screen, ders sent to the viewer, solved-key prefix, rows, first title. */
    private static final Object[][] LISTS = {
            {R.id.aturkce, AlistirmaTurkceMain.class, "turkce", "alistirmacozuldumu", 26, "5n1k"},
            {R.id.amatematik, AlistirmaMatematikMain.class, "matematik", "alistirmamatcozuldumu", 20,
                    "Ardışık Sayılarla Toplama-1"},
            {R.id.asosyal, AlistirmaSosyalMain.class, "sosyal", "alistirmasosyalcozuldumu", 28,
                    "Adım Adım Türkiye Etkinlik-1"},
            {R.id.afen, AlistirmaFenMain.class, "fen", "alistirmafencozuldumu", 15,
                    "Canlıların Dünyası Soru-Cevap-1"},
            {R.id.aingilizce, AlistirmaIngilizceMain.class, "ingilizce", "alistirmaingcozuldumu", 18,
                    "1. Ünite - My Daily Routine (Günlük Rutinlerim) Kelimeleri"},
            {R.id.adin, AlistirmaDinMain.class, "din", "alistirmadincozuldumu", 31, "Allah inanci 1"}};

    /**
     * Lists are filled asynchronously, so this waits until the adapter is set.
     */
    private static ListView listOf(Activity screen) {
        ListView list = screen.findViewById(R.id.list);
        Waits.until(() -> list.getAdapter() != null);
        return list;
    }

    /**
     * Builds a fresh row view from the adapter with no recycled view, inflated as the list would
     * show it.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reads the drawable resource id the row's ImageView was created from, for comparison with
     * R.drawable.yanlis or R.drawable.dogru.
     */
    private static int image(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.person_photo)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void subjectButtonsOpenListsEachShowingItsOwnBlock() {
        AlistirmaMain main = Robolectric.buildActivity(AlistirmaMain.class).setup().get();
        for (Object[] l : LISTS) {
            // getNextStartedActivity consumes the Intent, so each iteration sees only its own
            // button's Intent.
            main.findViewById((Integer) l[0]).performClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) l[1]).getName(), opened.getComponent().getClassName());
            // Built with the opened Intent so any extras the button set reach the list screen.
            ListView list = listOf(Robolectric.buildActivity(((Class<? extends Activity>) l[1]), opened).setup().get());
            assertEquals(l[1] + " rows", l[4], list.getAdapter().getCount());
            View first = row(list, 0);
            // the title is cleaned of "5.Sınıf" and the subject name (kept spaces aside)
            assertEquals(l[5], text(first, R.id.name).trim());
            assertEquals("Çözülmedi", text(first, R.id.email));
            // An unsolved row shows the yanlis drawable next to "Çözülmedi".
            assertEquals(R.drawable.yanlis, image(first));
        }
    }

    @Test
    public void solvingAnExerciseMarksItsRowInItsOwnList() {
        // Preferences persist across iterations. Each subject writes under its own prefix, so
        // earlier subjects do not mark later lists.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        for (Object[] l : LISTS) {
            Class<? extends Activity> screen = (Class<? extends Activity>) l[1];
            Activity listScreen = Robolectric.buildActivity(screen).setup().get();
            ListView list = listOf(listScreen);
            // Row 1's title is read before the tap and compared with the "baslik" extra.
            String title = text(row(list, 1), R.id.name);
            // The tap uses a null view with position 1. The list's click handler must rely on the
            // position alone.
            list.performItemClick(null, 1, 1);
            Intent toViewer = shadowOf(listScreen).getNextStartedActivity();
            assertEquals(AlistirmaViewer.class.getName(), toViewer.getComponent().getClassName());
            assertTrue(toViewer.getStringExtra("urlgonder").startsWith("https://drive.google.com/open?id="));
            assertEquals(1, toViewer.getIntExtra("position", -1));
            assertEquals(title, toViewer.getStringExtra("baslik"));
            assertEquals(l[2], toViewer.getStringExtra("ders"));

            AlistirmaViewer viewer = Robolectric.buildActivity(AlistirmaViewer.class, toViewer).setup().get();
            // Back from the viewer opens the "Çözüldü mü?" dialog instead of leaving at once.
            viewer.onBackPressed();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Çözüldü mü?", shadowOf(dialog).getTitle().toString());
            assertEquals("Çözüldü", ((TextView) dialog.findViewById(R.id.incele)).getText().toString());
            dialog.findViewById(R.id.incele).performClick();
            // The key is prefix plus position. For Türkçe, row 1 gives "alistirmacozuldumu1".
            assertEquals("Çözüldü", prefs.getString(l[3] + "1", null));

            // Confirming restarts the list screen. Building it from that Intent reloads the list
            // with the stored mark.
            Intent back = shadowOf(viewer).getNextStartedActivity();
            assertEquals(screen.getName(), back.getComponent().getClassName());
            ListView after = listOf(Robolectric.buildActivity(screen, back).setup().get());
            assertEquals("Çözüldü", text(row(after, 1), R.id.email));
            assertEquals(R.drawable.dogru, image(row(after, 1)));
            // Row 0 stays unsolved, showing that only the tapped position was marked.
            assertEquals("Çözülmedi", text(row(after, 0), R.id.email));
        }
    }

    @Test
    public void notSolvedStoresNothingAndLeaves() {
        // The Intent is built by hand, so the viewer opens without going through a list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlistirmaViewer.class)
                .putExtra("urlgonder", "https://drive.google.com/open?id=x").putExtra("position", 3)
                .putExtra("baslik", "Ek Kök 1").putExtra("ders", "turkce");
        AlistirmaViewer viewer = Robolectric.buildActivity(AlistirmaViewer.class, intent).setup().get();
        viewer.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // kapat closes the dialog and finishes the viewer, without starting a screen or writing a
        // preference.
        dialog.findViewById(R.id.kapat).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(viewer.isFinishing());
        assertNull(shadowOf(viewer).getNextStartedActivity());
        // Each test starts with empty preferences, so any stored key would show up here.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(viewer).getAll().isEmpty());
    }

    @Test
    public void offlineTapShowsToastAndOpensNothing() {
        Activity screen = Robolectric.buildActivity(AlistirmaTurkceMain.class).setup().get();
        ListView list = listOf(screen);
        // The network is cut only after the list has loaded, so only the tap sees the device
        // offline.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        list.performItemClick(null, 0, 0);
        assertEquals("İnternet bağlantınız yok,kontrol edip tekrar deneyin.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
